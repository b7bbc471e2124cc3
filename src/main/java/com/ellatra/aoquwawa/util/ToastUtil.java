/*
 * Both public methods post a short toast to the main thread through one Handler; showCenter also
 * centres it on the screen.
 */
package com.ellatra.aoquwawa.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toasts that may be asked for from any thread: they are shown on the main thread.
 */
public class ToastUtil {
    private static final Handler main = new Handler(Looper.getMainLooper());

    public static void show(Context context, String msg) {
        show(context, msg, false);
    }

    public static void showCenter(Context context, String msg) {
        show(context, msg, true);
    }

    private static void show(final Context context, final String msg, final boolean center) {
        // The toast is posted even when the call is made on the main thread, so it appears only
        // after the current work finishes.
        main.post(new Runnable() {
            @Override
            public void run() {
                // Only the application context is used; context itself must not be null.
                Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
                if (center) {
                    toast.setGravity(Gravity.CENTER, 0, 0);
                }
                toast.show();
            }
        });
    }
}
