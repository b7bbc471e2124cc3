/*
 * Drives the main screen against a reset local backend, with a social profile preset in the user
 * store. start() opens the screen and waits for a banner header plus three machines. emptyList()
 * clears the data, so a later count of 4 proves a reload happened. drag() sends a down, a move and
 * an up to the refresh layout. reloaded() checks that the refresh button is off while loading and
 * on again afterwards, with refresh and load-more both stopped. The tests cover login from the
 * stored profile, pull and button reloads, the update prompt, and the pay, profile and share
 * actions.
 */
package com.ellatra.wawa.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ellatra.aoquwawa.Await;
import com.ellatra.aoquwawa.R;
import com.ellatra.aoquwawa.inner_browser.InnerBrowserActivity;
import com.ellatra.aoquwawa.pay.PayActivity;
import com.ellatra.aoquwawa.user.UserSaveDate;
import com.ellatra.wawa.main.adapter.MainRecyclerAdapter;
import com.ellatra.wawa.user.MyActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import appView.CustomDialog;
import backend.Backend;
import cn.bingoogolapple.bgabanner.BGABanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final UserSaveDate saved = UserSaveDate.getSaveDate();
    private MainActivity main;
    private RecyclerView list;
    private SmartRefreshLayout layout;
    private View refresh;

    @Before
    public void setUp() throws Exception {
        Backend.ensureStarted().reset();
        saved.setDate("weixin_uid", "wx9");
        saved.setDate("weixin_name", "阿九");
        saved.setDate("weixin_gender", "男");
        saved.setDate("weixin_icon", "");
    }

    /** Starts the screen and waits for its list: the banner header and three machines. */
    private void start() throws Exception {
        main = Robolectric.setupActivity(MainActivity.class);
        list = main.findViewById(R.id.recycleView);
        layout = main.findViewById(R.id.refresh);
        refresh = main.findViewById(R.id.iv_refresh);
        Await.until(() -> list.getAdapter().getItemCount() == 4);
    }

    private void emptyList() {
        ((MainRecyclerAdapter) list.getAdapter()).setDataList(null);
    }

    /** Waits for the reload that the last gesture or click began: the button is off until it answers. */
    private void reloaded(int items) throws Exception {
        // This is checked before waiting, so the button must already be off when the gesture or
        // click returns. Otherwise the wait below could pass on a reload that never began.
        assertFalse(refresh.isClickable());
        Await.until(() -> refresh.isClickable());
        stopped();
        // The count includes the header, so 4 means the banner plus three machines and 1 means the
        // header alone.
        assertEquals(items, list.getAdapter().getItemCount());
    }

    private void stopped() {
        assertTrue(refresh.isClickable());
        assertFalse(layout.isRefreshing() || layout.isLoading());
    }

    private void drag(float dy) {
        // Every gesture starts at y = 200. A positive dy drags down to refresh at the top, and a
        // negative dy drags up to load more at the bottom.
        float y = 200;
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, y + dy, 0));
    }

    @Test
    public void createsLogsInAndShowsNoticesAndMachines() throws Exception {
        start();
        // The account is the stored uid with a "wx_" prefix, so "wx9" becomes "wx_wx9". The stored
        // gender is saved as sex "0".
        assertEquals("wx_wx9", saved.getDate("account"));
        assertEquals("阿九", saved.getDate("name"));
        assertEquals("0", saved.getDate("sex"));
        assertEquals("皮卡丘", ((TextView) main.findViewById(R.id.item_tv_name)).getText().toString());
        // The banner header spans the grid; the machines sit in two columns below it.
        View header = list.getChildAt(0), first = list.getChildAt(1), second = list.getChildAt(2);
        assertTrue(header.getWidth() > first.getWidth() + second.getWidth());
        assertEquals(first.getTop(), second.getTop());
        assertTrue(first.getTop() >= header.getBottom() && second.getLeft() > first.getRight());
        BGABanner banner = main.findViewById(R.id.banner_guide_content);
        // The click goes to page 1, the second notice, and the asserts expect that notice's title
        // and a url ending in /notice/2.
        banner.setCurrentItem(1);
        banner.getItemImageView(1).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(InnerBrowserActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("充值有礼", intent.getStringExtra("title"));
        assertEquals("http://localhost:18765/notice/2", intent.getStringExtra("url"));
    }

    /** Pulling down at the top and up at the bottom reload; for the account com.ellatra.wawa they only stop. */
    @Test
    public void pullsReloadTheListExceptForTheWawaAccount() throws Exception {
        start();
        emptyList();
        drag(300);
        reloaded(4);
        // With this account the pulls below must end without any reload, so stopped() is checked
        // straight away instead of reloaded().
        saved.setDate("account", "com.ellatra.wawa");
        drag(300);
        stopped();
        // Scrolling far past the end leaves the list at its bottom, so the upward drag asks for
        // more rows rather than a refresh.
        list.scrollBy(0, 10000);
        drag(-300);
        stopped();
        saved.setDate("account", "wx_wx9");
        emptyList();
        drag(-300);
        reloaded(4);
    }

    @Test
    public void refreshButtonReloadsAndStopsWhenTheServerRefuses() throws Exception {
        start();
        emptyList();
        refresh.performClick();
        reloaded(4);
        // The backend refuses this account, so after the reload the list holds only the header and
        // the count is 1. The button must still be clickable again.
        saved.setDate("account", "nobody");
        emptyList();
        refresh.performClick();
        reloaded(1);
    }

    /** The stored version is checked on start, before the login stores the server's. */
    @Test
    public void offersAnUpdateOnlyForANewerVersionWithAnotherApkUrl() throws Exception {
        String apk = "http://localhost:18765/app/wawa.apk";
        saved.setDate("newversion", "1.0");
        saved.setDate("apkurl", apk);
        start();
        // Between the second and third starts only the stored apkurl differs, so whether the
        // dialog appears depends on that value alone.
        saved.setDate("newversion", "2.0");
        saved.setDate("apkurl", "wjwl.com.wawa");
        start();
        assertNull(ShadowDialog.getLatestDialog());
        saved.setDate("newversion", "2.0");
        saved.setDate("apkurl", apk);
        start();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CustomDialog);
    }

    @Test
    public void opensPayMyAndTheShareBoard() throws Exception {
        start();
        main.findViewById(R.id.RL_pay).performClick();
        assertEquals(PayActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.icon).performClick();
        assertEquals(MyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.iv_share).performClick();
        AlertDialog board = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(6, board.getListView().getAdapter().getCount());
        assertEquals("WEIXIN", board.getListView().getAdapter().getItem(2));
    }
}
