/*
 * Stand-in for the Umeng social SDK (com.umeng.socialize), a sign-in and share service that is not
 * rebuilt here: only the members this app calls, written from its callers.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {
    void onStart(SHARE_MEDIA share_media);

    void onResult(SHARE_MEDIA share_media);

    void onError(SHARE_MEDIA share_media, Throwable throwable);

    void onCancel(SHARE_MEDIA share_media);
}
