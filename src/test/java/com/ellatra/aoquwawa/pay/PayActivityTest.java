/*
 * Drives the coin recharge screen under Robolectric against the Backend. Before each test, setUp
 * resets the backend, stores account u1001 with 120 coins, opens PayActivity and waits until the
 * item RecyclerView shows three rows, so every test starts with the items bound. The helpers read
 * a row's price, tap a row and flush the main looper, or wait for a string resource to be the
 * latest toast. Tests cover the item grid, selection, both pay buttons, the alipay and wechat
 * results, the bill link, the coin refresh event and the web-payment result check. tearDown clears
 * the PayTask test flag so a paid state set in one test cannot carry into the next.
 */
package com.ellatra.aoquwawa.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.TextView;

import appUtil.UpdateSucessful;

import com.alipay.sdk.app.PayTask;
import com.ellatra.aoquwawa.Await;
import com.ellatra.aoquwawa.R;
import com.ellatra.aoquwawa.bill.recharge.RechargeActivity;
import com.ellatra.aoquwawa.user.UserSaveDate;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    private PayActivity pay;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        Backend.ensureStarted().reset();
        UserSaveDate.getSaveDate().setDate("account", "u1001");
        UserSaveDate.getSaveDate().setDate("coins", "120");
        pay = Robolectric.setupActivity(PayActivity.class);
        list = pay.findViewById(R.id.recycleView);
        // The items arrive after the activity is set up, and getChildAt returns null for an index
        // that is not yet laid out, so this wait must come before any test reads rows 0 to 2.
        Await.until(() -> list.getChildCount() == 3);
    }

    @After
    public void tearDown() {
        PayTask.setPaidForTest(false);
    }

    private String text(int id) {
        return ((TextView) pay.findViewById(id)).getText().toString();
    }

    private String price(int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.item_tv_price)).getText().toString();
    }

    private void tap(int row) {
        list.getChildAt(row).performClick();
        // Idling the main looper runs any work the click queued, so the selection state has
        // settled before the next tap or assertion.
        ShadowLooper.idleMainLooper();
    }

    private void awaitToast(int id) throws Exception {
        Await.until(() -> pay.getString(id).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void opensWithCoinsAndItemsHighestPriceFirstAndBackFinishes() {
        assertEquals("120", text(R.id.currency));
        assertEquals(pay.getString(R.string.rechangeBi), text(R.id.title));
        assertEquals(pay.getString(R.string.rechangeList), text(R.id.subhead));
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // The backend's three items must be listed highest price first, two per grid row; row 0 is
        // the 30 yuan item, which shows 320 coins.
        assertEquals("¥30 ¥12 ¥6", price(0) + " " + price(1) + " " + price(2));
        assertEquals("320娃娃币", ((TextView) list.getChildAt(0).findViewById(R.id.item_tv_coins)).getText().toString());
        Toolbar toolbar = pay.findViewById(R.id.toolbar);
        // The toolbar's navigation icon is an ImageButton child; clicking each ImageButton found
        // must finish the activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(pay.isFinishing());
    }

    @Test
    public void tappingAnItemChecksItAloneAndKeepsItsId() throws Exception {
        tap(0);
        tap(2);
        assertFalse(list.getChildAt(0).isSelected());
        assertFalse(list.getChildAt(1).isSelected());
        assertTrue(list.getChildAt(2).isSelected());
        // item_id is private, so it is read by reflection; after tapping row 0 and then row 2, it
        // must hold row 2's id, "2".
        java.lang.reflect.Field itemId = PayActivity.class.getDeclaredField("item_id");
        itemId.setAccessible(true);
        assertEquals("2", itemId.get(pay));
    }

    @Test
    public void payingWithNoItemChosenToastsAndSendsNothing() {
        // With no item tapped, each pay button must only toast the hint, so exactly two toasts
        // appear.
        pay.findViewById(R.id.wx).performClick();
        pay.findViewById(R.id.zfb).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(pay.getString(R.string.rechageTishi), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alipayResultPicksPayokOrPayerror() throws Exception {
        tap(1);
        pay.findViewById(R.id.zfb).performClick();
        // PayTask's test flag starts false, so the first alipay attempt on row 1 ends in payerror;
        // setting the flag to true makes the second attempt end in payok.
        awaitToast(R.string.payerror);
        PayTask.setPaidForTest(true);
        pay.findViewById(R.id.zfb).performClick();
        awaitToast(R.string.payok);
    }

    @Test
    public void wechatPaySendsTheOrderToTheSdk() throws Exception {
        tap(0);
        pay.findViewById(R.id.wx).performClick();
        awaitToast(R.string.payokTishi);
        // The wechat order fields are logged under numbered tags; for row 0, the tag ending 6 must
        // hold Sign=WXPay and the tag ending 3 must hold wx_p2 from the backend's order.
        assertEquals("Sign=WXPay", ShadowLog.getLogsForTag("dev微信参数6").get(0).msg);
        assertEquals("wx_p2", ShadowLog.getLogsForTag("dev微信参数3").get(0).msg);
    }

    @Test
    public void subheadOpensTheTitledRechargeBills() {
        pay.findViewById(R.id.subhead).performClick();
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());
        // The intent is replayed into a real RechargeActivity so that the title it ends up with
        // can be compared with the subhead text.
        RechargeActivity bills = Robolectric.buildActivity(RechargeActivity.class, next).setup().get();
        assertEquals(pay.getString(R.string.rechangeList), bills.getTitle().toString());
    }

    @Test
    public void updateSucessfulRefreshesTheCoins() {
        UserSaveDate.getSaveDate().setDate("coins", "200");
        // The activity must reread the coins from UserSaveDate on UpdateSucessful. The assertion
        // directly after post relies on delivery having happened by the time post returns.
        EventBus.getDefault().post(new UpdateSucessful());
        assertEquals("200", text(R.id.currency));
    }

    @Test
    public void payStateAfterAWebPaymentToastsItsResult() throws Exception {
        // getPayResult asks the backend about an order: p1 must produce the success toast and p9
        // the failure toast.
        pay.getPresenter().getPayResult("u1001", "p1");
        Await.until(() -> "充值成功".equals(ShadowToast.getTextOfLatestToast()));
        pay.getPresenter().getPayResult("u1001", "p9");
        Await.until(() -> "充值失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
