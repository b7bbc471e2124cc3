/*
 * Hosts FreeFragment in a bare AppCompatActivity against the reset backend. start stores the given
 * account, adds a new fragment to the content view and commits it with commitNow, so the
 * fragment's view exists as soon as start returns. One test waits for two free rooms, the first
 * named 皮卡丘, then refreshes and expects two rooms again. The other uses an unknown account and
 * expects the server's message as a toast, the spinner stopped and an empty list.
 */
package com.ellatra.aoquwawa.ui.free;

import static org.junit.Assert.assertEquals;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ellatra.aoquwawa.Await;
import com.ellatra.aoquwawa.R;
import com.ellatra.aoquwawa.user.UserSaveDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class FreeFragmentTest {

    @Before
    public void setUp() throws Exception {
        Backend.ensureStarted().reset();
    }

    private FreeFragment start(String account) {
        UserSaveDate.getSaveDate().setDate("account", account);
        FreeFragment free = FreeFragment.newInstance();
        Robolectric.setupActivity(AppCompatActivity.class).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, free).commitNow();
        return free;
    }

    @Test
    public void showsTheFreeRoomsAndReloadsOnSwipe() throws Exception {
        FreeFragment free = start("u1001");
        final RecyclerView list = free.getView().findViewById(R.id.recyclerview);
        Await.until(() -> list.getChildCount() == 2);
        assertEquals("皮卡丘", ((TextView) list.getChildAt(0).findViewById(R.id.item_tv_name)).getText().toString());

        final SwipeRefreshLayout refresh = free.getView().findViewById(R.id.sr_fresh);
        // The spinner is switched on by hand so that the wait below shows onRefresh's completion
        // turning it off, while the list keeps its two rooms.
        refresh.setRefreshing(true);
        free.onRefresh();
        Await.until(() -> !refresh.isRefreshing());
        assertEquals(2, list.getChildCount());
    }

    @Test
    public void anUnknownAccountGetsTheServersMessageAndStopsTheSpinner() throws Exception {
        FreeFragment free = start("nobody");
        final SwipeRefreshLayout refresh = free.getView().findViewById(R.id.sr_fresh);
        // Set before the failing load returns, so the error path must clear it as well.
        refresh.setRefreshing(true);
        Await.until(() -> "no such account".equals(ShadowToast.getTextOfLatestToast()));
        Await.until(() -> !refresh.isRefreshing());
        assertEquals(0, ((RecyclerView) free.getView().findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }
}
