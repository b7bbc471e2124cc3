/*
 * Stand-in for the Umeng social SDK (com.umeng.socialize), a sign-in and share service that is not
 * rebuilt here: only the members this app calls, written from its callers.
 */
package com.umeng.socialize;

public class UMShareConfig {
    private boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
        return this;
    }
}
