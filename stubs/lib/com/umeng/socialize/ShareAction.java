/*
 * Stand-in for the Umeng social SDK (com.umeng.socialize), a sign-in and share service that is not
 * rebuilt here: only the members this app calls, written from its callers.
 * open() shows the share board: one row per platform in the display list. No platform app is
 * here, so choosing one reports onStart, then onError.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMWeb web;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < displayList.length; i++) {
            names[i] = displayList[i].name();
        }
        new AlertDialog.Builder(activity)
                .setTitle(web != null ? web.getTitle() : null)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onStart(displayList[which]);
                            callback.onError(displayList[which], new Throwable(displayList[which] + " 未安装"));
                        }
                    }
                })
                .show();
    }
}
