package com.ellatra.aoquwawa;

import static org.junit.Assert.fail;

import java.util.concurrent.Callable;

import org.robolectric.shadows.ShadowLooper;

/**
 * Waits for the app's network answers: they come from OkHttp and RxJava threads and are handed to
 * the paused main looper, which this runs until the condition holds (10 s at most).
 */
public class Await {

    public static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not met in 10 s");
    }
}
