/*
 * Stand-in for the Umeng social SDK (com.umeng.socialize), a sign-in and share service that is not
 * rebuilt here: only the members this app calls, written from its callers.
 * No platform app or sign-in server is here, so getPlatformInfo reports an error, unless a
 * test's own call to completeNextAuthWith hands it a profile to complete with. Either answer
 * comes on the main thread after onStart, as the SDK's would.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UMShareAPI {
    private static UMShareAPI instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Map<String, String> nextProfile;
    private UMShareConfig config = new UMShareConfig();

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** For tests only: the next sign-in completes with this profile instead of failing. */
    public void completeNextAuthWith(Map<String, String> profile) {
        nextProfile = profile;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> profile = nextProfile;
        nextProfile = null;
        listener.onStart(platform);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (profile != null) {
                    listener.onComplete(platform, 2, profile);
                } else {
                    listener.onError(platform, 2, new Throwable(platform + " 未安装或无法登录"));
                }
            }
        });
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void release() {
    }
}
