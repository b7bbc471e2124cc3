/*
 * Stand-in for StatusBarUtil (com.jaeger.library), which no registry here serves: setColor tints
 * the status bar with the colour darkened by the given alpha (0 keeps the colour).
 */
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.WindowManager;

public class StatusBarUtil {

    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        if (Build.VERSION.SDK_INT >= 21) {
            float a = 1 - statusBarAlpha / 255f;
            int tinted = Color.argb(255, (int) (Color.red(color) * a), (int) (Color.green(color) * a), (int) (Color.blue(color) * a));
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(tinted);
        }
    }
}
