/*
 * Stand-in for the Umeng social SDK (com.umeng.socialize), a sign-in and share service that is not
 * rebuilt here: only the members this app calls, written from its callers.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE, SINA
}
