/*
 * Static helpers: loading an image URL into an ImageView through Glide, checking for a hardware
 * H.264 decoder, and finding the name of the running process.
 */
package com.ellatra.aoquwawa;

import android.app.ActivityManager;
import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Process;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class Common {

    public static void glideimage(ImageView imageView, String url) {
        // The same lodingimage resource shows while loading and when the load fails.
        Glide.with(imageView.getContext()).load(url).placeholder(R.mipmap.lodingimage).error(R.mipmap.lodingimage).into(imageView);
    }

    /**
     * True when an H.264 decoder that is not one of the platform's software codecs is present.
     */
    public static boolean isSupportMediaCodecHardDecoder() {
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
            // Encoders, and decoders named with the platform's software prefixes, are skipped, so
            // only other decoders count.
            if (info.isEncoder() || info.getName().startsWith("OMX.google.") || info.getName().startsWith("c2.android.")) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if ("video/avc".equalsIgnoreCase(type)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String getAppProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                if (process.pid == Process.myPid()) {
                    return process.processName;
                }
            }
        }
        // Falls back to the package name when the service or its process list is missing or no
        // entry has this pid.
        return context.getPackageName();
    }
}
