/*
 * Runs HomeActivity with a real ScoketServer bound. setUp resets the backend, stores account
 * u1001, sets the guide preference, and registers the service's binder with the shadow application
 * so that a bindService call from the activity connects to it; tearDown destroys that service. One
 * test checks the tab shown on opening and after a tab click, the stored settings, the single
 * service binding and the double-back exit. The other registers this test on EventBus, posts
 * UpdateUser, and waits for the UpdateSucessful reply before reading the refreshed coins.
 */
package com.ellatra.aoquwawa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.view.KeyEvent;

import appUtil.ScoketServer;
import appUtil.UpdateSucessful;

import com.ellatra.aoquwawa.Await;
import com.ellatra.aoquwawa.Common;
import com.ellatra.aoquwawa.R;
import com.ellatra.aoquwawa.user.UpdateUser;
import com.ellatra.aoquwawa.user.UserSaveDate;
import com.ellatra.aoquwawa.util.SPUtils;

import backend.Backend;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A new service is created for each test instance, and setUp hands that service's binder to
     * the shadow application.
     */
    private final ScoketServer service = Robolectric.setupService(ScoketServer.class);
    private boolean updated;

    /** Robolectric starts no service for bindService: the real one is bound. */
    @Before
    public void setUp() throws Exception {
        Backend.ensureStarted().reset();
        UserSaveDate.getSaveDate().setDate("account", "u1001");
        SPUtils.put("guide", "true");
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ScoketServer.class), service.onBind(null));
    }

    @After
    public void tearDown() {
        service.onDestroy();
    }

    private static String shownTabs(HomeActivity home) {
        // Idling first runs queued main-looper work such as pending fragment transactions. The
        // loop then joins the simple names of the fragments in fl_content that are not hidden, so
        // one visible tab yields one name.
        ShadowLooper.idleMainLooper();
        String shown = "";
        for (var tab : home.getSupportFragmentManager().getFragments()) {
            shown += tab.getId() == R.id.fl_content && !tab.isHidden() ? tab.getClass().getSimpleName() : "";
        }
        return shown;
    }

    @Test
    public void openingShowsTabOneStoresSettingsBindsAndBackTwiceExits() {
        SPUtils.put("screenshot", "yes");
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        assertEquals("MainFragment", shownTabs(home));
        home.findViewById(3).performClick();
        assertEquals("RankingFragment", shownTabs(home));
        // Opening must store defaults: decoding is the negation of hardware decoder support, the
        // screenshot value of yes set above is overwritten to false, and appbarrage_g becomes
        // true.
        assertEquals(!Common.isSupportMediaCodecHardDecoder() + " false true", SPUtils.get("decoding", "") + " " + SPUtils.get("screenshot", "") + " " + SPUtils.get("appbarrage_g", ""));
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        // The first back press only toasts and leaves the activity running; the second finishes
        // it.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals("再按一次退出程序 false", ShadowToast.getTextOfLatestToast() + " " + home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(home.isFinishing());
    }

    @Subscribe
    public void onUpdated(UpdateSucessful event) {
        updated = true;
    }

    @Test
    public void updateUserRefreshesTheCoins() throws Exception {
        UserSaveDate.getSaveDate().setDate("coins", "0");
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new UpdateUser());
        // updated is set by onUpdated when UpdateSucessful arrives; unregistering afterwards stops
        // this test object from receiving later events. The coins must go from 0 to the backend's
        // 120.
        Await.until(() -> updated);
        EventBus.getDefault().unregister(this);
        assertEquals("120", UserSaveDate.getSaveDate().getDate("coins"));
    }
}
