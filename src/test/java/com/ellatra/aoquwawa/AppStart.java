/*
 * Starts SplashActivity under Robolectric and runs the main looper for 2 s. It then builds the
 * activity that the splash started, using the splash's intent, and lets it settle for 500 ms.
 * Finally it draws that activity's window into a bitmap and saves the bitmap as a PNG.
 */
package com.ellatra.aoquwawa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ellatra.aoquwawa.ui.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README): the backend stand-in (started by TestMyApplication) and
 * SplashActivity in Robolectric. Prints the screen that the splash opens and writes a PNG of it to
 * target/start.png. Not one of the tests: run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Activity splash = Robolectric.setupActivity(SplashActivity.class);
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        // This is null if the splash started nothing within the 2 s, and the next line then fails.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> screenClass = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        // The splash's intent is passed on, so the screen gets the same extras.
        Activity screen = Robolectric.buildActivity(screenClass, next).setup().get();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        View decor = screen.getWindow().getDecorView();
        // The decor must already be laid out, because a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and its target folder must exist.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Reached " + screenClass.getName() + "; screenshot " + png.getAbsolutePath());
    }
}
