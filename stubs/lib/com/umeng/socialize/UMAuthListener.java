/*
 * Stand-in for the Umeng social SDK (com.umeng.socialize), a sign-in and share service that is not
 * rebuilt here: only the members this app calls, written from its callers.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {
    void onStart(SHARE_MEDIA share_media);

    void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> data);

    void onError(SHARE_MEDIA share_media, int action, Throwable throwable);

    void onCancel(SHARE_MEDIA share_media, int action);
}
