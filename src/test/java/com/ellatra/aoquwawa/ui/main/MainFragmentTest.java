/*
 * Hosts MainFragment in a bare AppCompatActivity held by an ActivityController, so tests can pause
 * and resume it. The backend is reset and the guide preference set before each test. Helpers read
 * the room names from MainFragmentAdapter, the coin text, a view inside whichever dialog is
 * showing, and the next started activity with chosen extras. Tests cover first-run account
 * creation with the greeting and sign-in dialogs, a sign-in reply that is not JSON, cached coins
 * shown before login, the taps that open each screen, paging and refresh, and the update prompt.
 * PAGE1 and PAGE2 are compared as printed lists of room names.
 */
package com.ellatra.aoquwawa.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.graphics.Rect;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ellatra.aoquwawa.Await;
import com.ellatra.aoquwawa.R;
import com.ellatra.aoquwawa.ui.main.adapter.MainFragmentAdapter;
import com.ellatra.aoquwawa.user.UserSaveDate;
import com.ellatra.aoquwawa.util.SPUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import cn.bingoogolapple.bgabanner.BGABanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    /** Page 1 less its rooms of classify > 13, page 2. */
    private static final String PAGE1 = "[小熊, 推币机, 维护中, 精品区, 斗牛]", PAGE2 = "[小兔]";
    private final UserSaveDate saved = UserSaveDate.getSaveDate();
    private ActivityController<AppCompatActivity> host;
    private MainFragment fragment;

    @Before
    public void setUp() throws Exception {
        Backend.ensureStarted().reset();
        SPUtils.put("guide", "true");
    }

    private void open() {
        // setup takes the activity through create, start and resume; the fragment is then added
        // with commitNow, so find works right after open returns.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        fragment = MainFragment.newInstance();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private void openAsU1001() throws Exception {
        saved.setDate("account", "u1001");
        open();
        awaitRooms(PAGE1);
    }

    private <T extends View> T find(int id) {
        return fragment.getView().findViewById(id);
    }

    private MainFragmentAdapter adapter() {
        return (MainFragmentAdapter) this.<RecyclerView>find(R.id.recyclerview).getAdapter();
    }

    private String rooms() {
        // Maps each adapter item to its name and prints the list, giving the form [a, b] used by
        // PAGE1 and PAGE2.
        return adapter().getData().stream().map(room -> room.getName()).toList().toString();
    }

    private String coins() {
        return "" + this.<TextView>find(R.id.tv_wawabi).getText();
    }

    private static TextView inDialog(int id) {
        // Walks every dialog shown so far and returns the view from the first one still showing
        // that contains the id, or null when none does; tests use null to prove a dialog has
        // closed.
        for (var d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d.findViewById(id);
            }
        }
        return null;
    }

    /** The next screen started and the extras named. */
    private String opened(String... extras) {
        var started = shadowOf(host.get()).getNextStartedActivity();
        // Null when nothing was started. getNextStartedActivity consumes the intent, so a second
        // call sees only a later start. getShortClassName gives the name relative to the package,
        // with a leading dot.
        String s = started == null ? null : started.getComponent().getShortClassName();
        for (String key : extras) {
            s += " " + started.getExtras().get(key);
        }
        return s;
    }

    /** Taps row i of a list (rooms are under a header row), or its details button. */
    private void tap(int list, int i, boolean details) {
        RecyclerView rv = find(list);
        // Scrolling and idling first ensure the view holder for position i is bound, since
        // findViewHolderForAdapterPosition returns null for positions that are not laid out.
        rv.scrollToPosition(i);
        ShadowLooper.idleMainLooper();
        View row = rv.findViewHolderForAdapterPosition(i).itemView, target = details ? row.findViewById(R.id.item_tv_babydetails) : row;
        Rect r = new Rect();
        target.getDrawingRect(r);
        // The target's own drawing rect is moved into the list's coordinates so that the down and
        // up events land on its centre and pass through the list's touch handling as a real tap
        // would.
        rv.offsetDescendantRectToMyCoords(target, r);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            rv.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, r.centerX(), r.centerY(), 0));
        }
    }

    private void awaitRooms(String page) throws Exception {
        Await.until(() -> page.equals(rooms()));
    }

    @Test
    public void aNewUserIsMadeGreetedAndSignsIn() throws Exception {
        SPUtils.put("guide", "");
        saved.setDate("weixin_uid", "9");
        saved.setDate("loginType", "1");
        open();
        // A weixin_uid with loginType 1 and no stored account makes the fragment create an
        // account; the wait needs both the sign-in dialog and page 1 to be present.
        Await.until(() -> inDialog(R.id.dialog_btn_sign) != null && PAGE1.equals(rooms()));
        // The created account is wx_ plus the uid, and jifenguize is stored as 1.
        assertEquals("wx_9 1", saved.getDate("account") + " " + SPUtils.get("jifenguize", ""));
        assertEquals("欢迎来抓娃娃！", inDialog(R.id.message).getText() + "");
        // The greeting, then nots_close, then the guide's skip are closed in turn; afterwards
        // guide is true and only the sign-in dialog is still showing.
        inDialog(R.id.negativeButton).performClick();
        inDialog(R.id.nots_close).performClick();
        inDialog(R.id.dialog_bt_skip).performClick();
        assertEquals("true 1", SPUtils.get("guide", "") + " " + ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()).count());

        assertEquals("每日签到送娃娃币", inDialog(R.id.dialog_tv_signtitle).getText() + "");
        // Signing in must raise the shown coins to 5, toast the reward and mark the day as signed.
        inDialog(R.id.dialog_btn_sign).performClick();
        Await.until(() -> "5".equals(coins()));
        assertEquals("签到获得5娃娃币", getTextOfLatestToast());
        assertEquals("已签到", inDialog(R.id.item_tv_coins).getText() + "");
        // A second sign-in on one day is refused; the dialog closes 2 s on.
        inDialog(R.id.dialog_btn_sign).performClick();
        Await.until(() -> "签到失败".equals(getTextOfLatestToast()));
        // Advancing 2000 ms reaches the delayed close, after which no showing dialog holds the
        // sign button.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertNull(inDialog(R.id.dialog_btn_sign));
    }

    @Test
    public void aSignInAnswerThatIsNotJsonStillClosesTheDialog() throws Exception {
        // The backend answers get_qd_coins with plain text that is not JSON; the fragment must
        // toast the failure and still close the dialog 2000 ms later.
        Backend.ensureStarted().on("get_qd_coins", params -> "busy");
        saved.setDate("weixin_uid", "9");
        saved.setDate("loginType", "1");
        open();
        Await.until(() -> inDialog(R.id.dialog_btn_sign) != null);
        inDialog(R.id.dialog_btn_sign).performClick();
        Await.until(() -> "签到失败".equals(getTextOfLatestToast()));
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertNull(inDialog(R.id.dialog_btn_sign));
    }

    @Test
    public void aStoredAccountShowsItsCacheThenLogsIn() throws Exception {
        SPUtils.put("guide", "");
        saved.setDate("coins", "77");
        saved.setDate("account", "u1001");
        open();
        // The cached 77 coins must already be shown when open returns, before the login reply
        // replaces them with 120.
        assertEquals("77", coins());
        Await.until(() -> PAGE1.equals(rooms()) && "120".equals(coins()));
        // Seeded as greeted, notified and signed in today: only the guide shows.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        inDialog(R.id.dialog_bt_next).performClick();
        // dialog_bt_next on the guide opens WawaGameActivity and stores guide as true.
        assertEquals(".games.WawaGameActivity true", opened() + " " + SPUtils.get("guide", ""));
    }

    @Test
    public void tapsOpenTheirScreens() throws Exception {
        openAsU1001();
        BGABanner banner = find(R.id.banner_guide_content);
        Await.until(() -> banner.getItemCount() > 1);
        banner.setCurrentItem(1);
        // Banner item 1 opens the inner browser with its news url and the title 充值有礼.
        banner.getItemView(1).performClick();
        assertEquals(".inner_browser.InnerBrowserActivity http://localhost:18765/news/2 充值有礼", opened("url", "title"));
        // A reloaded index replaces the menu; one tap still opens one screen.
        RecyclerView menu = find(R.id.headview_recyclerview);
        Object first = menu.getAdapter();
        find(R.id.iv_refresh).performClick();
        // Waits until the refresh gives the menu a new adapter, then taps its row 1; the later
        // bare opened() must return null, so one tap started only one screen.
        Await.until(() -> menu.getAdapter() != first);
        tap(R.id.headview_recyclerview, 1, false);
        assertEquals(".ui.main.MeanContentActivity 新品 4", opened("name", "classid"));
        assertNull(opened());
        // Room rows sit under a header at adapter position 0, so position 3 is the third room,
        // 维护中, which only toasts. Position 4 opens its class list, 2 the coin pusher, 1 the doll
        // game with its mac, price and ball extras, and 5 the cattle web game.
        tap(R.id.recyclerview, 3, false);
        assertEquals("机器维护中... null", getTextOfLatestToast() + " " + opened());
        tap(R.id.recyclerview, 4, false);
        assertEquals(".ui.main.MeanContentActivity 3", opened("classid"));
        tap(R.id.recyclerview, 2, false);
        assertEquals(".games.CoinFactoryGameActivity", opened());
        tap(R.id.recyclerview, 1, false);
        assertEquals(".games.WawaGameActivity m1 20 2", opened("mac_add", "pirce", "boll"));
        // With details true, the tap lands on the row's details button and opens
        // BabyDetailsActivity instead of the game.
        tap(R.id.recyclerview, 1, true);
        assertEquals(".ui.main.BabyDetailsActivity 11 20 2 娃娃详情", opened("goodid", "price", "ball", "name"));
        tap(R.id.recyclerview, 5, false);
        assertEquals(".ui.main.CattleGameWebActivity 7", opened("macid"));
        find(R.id.iv_share).performClick();
        assertEquals("抓娃娃", inDialog(R.id.alertTitle).getText() + "");
        find(R.id.RL_pay).performClick();
        assertEquals(".pay.PayActivity", opened());
    }

    @Test
    public void pagingLoadsTheRightPages() throws Exception {
        openAsU1001();
        // Loading more must show page 2. After the adapter is cleared, a pause and resume reloads
        // the current page, which is still 2. A refresh returns to page 1 once 1000 ms of looper
        // time pass, and the refresh icon also reloads page 1.
        fragment.onLoadMoreRequested();
        awaitRooms(PAGE2);
        adapter().setNewData(null);
        host.pause().resume();
        awaitRooms(PAGE2);
        fragment.onRefresh();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        awaitRooms(PAGE1);
        adapter().setNewData(null);
        find(R.id.iv_refresh).performClick();
        awaitRooms(PAGE1);
    }

    @Test
    public void aNewerVersionPromptsTheUpdate() throws Exception {
        // A stored newversion of 2.0 together with an apk url brings up the update dialog; its 确定
        // button must open the market page for this app's package.
        saved.setDate("apkurl", "http://localhost:18765/app.apk");
        saved.setDate("newversion", "2.0");
        open();
        ArrayList<View> ok = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        assertEquals("market://details?id=com.ellatra.aoquwawa", shadowOf(host.get()).getNextStartedActivity().getDataString());
    }
}
