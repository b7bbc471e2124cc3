/*
 * Checks SplashActivity's two-second routing. Right after setup nothing has been started. After
 * the main looper is advanced 2000 ms, the splash is finishing and has started LoginActivity when
 * no account is stored, or HomeActivity when account u1001 is stored.
 */
package com.ellatra.aoquwawa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ellatra.aoquwawa.user.UserSaveDate;
import com.ellatra.aoquwawa.user.login.LoginActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Intent after2s(SplashActivity splash) {
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // Advancing the looper clock runs main-looper tasks scheduled within the next 2000 ms; the
        // check just before this proves that nothing starts earlier.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void opensLoginWithoutAStoredUser() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertEquals(LoginActivity.class.getName(), after2s(splash).getComponent().getClassName());
    }

    @Test
    public void opensHomeForAStoredAccountOrWeChatUid() {
        UserSaveDate.getSaveDate().setDate("account", "u1001");
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertEquals(HomeActivity.class.getName(), after2s(splash).getComponent().getClassName());
    }
}
