/*
 * Exercises the trophy list. setUp resets the backend, stores account u1001 and a display name,
 * opens TrophyActivity, and waits until its MydollAdapter holds a ten-item first page with more
 * than three children laid out. The row helpers shift positions by one because child 0 is the
 * header, so position -1 reads the header itself. Checkboxes are tapped with a synthetic down/up
 * touch at their on-screen spot, which goes through the list's touch handling rather than calling
 * the CheckBox. The static TrophyActivity.save collects checked items; the ship, exchange and
 * redeem buttons read it, and it must be empty again once they start the next screen.
 */
package com.ellatra.aoquwawa.trophy;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import com.ellatra.aoquwawa.Await;
import com.ellatra.aoquwawa.R;
import com.ellatra.aoquwawa.ui.mydoll.adapter.MydollAdapter;
import com.ellatra.aoquwawa.user.UserSaveDate;

import backend.Backend;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class TrophyActivityTest {
    private TrophyActivity activity;
    private RecyclerView list;
    private MydollAdapter adapter;

    @Before
    public void setUp() throws Exception {
        Backend.ensureStarted().reset();
        UserSaveDate.getSaveDate().setDate("account", "u1001");
        UserSaveDate.getSaveDate().setDate("name", "小明");
        activity = Robolectric.setupActivity(TrophyActivity.class);
        list = activity.findViewById(R.id.recyclerview);
        adapter = (MydollAdapter) list.getAdapter();
        Await.until(() -> adapter.getData().size() == 10 && list.getChildCount() > 3);
    }

    // -1: the header
    private View row(int position) {
        ShadowLooper.idleMainLooper();
        // getChildAt counts laid-out children only, so this mapping holds while the first rows are
        // on screen, as setUp's wait ensures.
        return list.getChildAt(position + 1);
    }

    private String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    private boolean checked(int position) {
        return ((CheckBox) row(position).findViewById(R.id.checkbox)).isChecked();
    }

    private void tapCheckbox(int position) {
        // A zero-size rect 5 px inside the checkbox's top-left corner; offsetting converts it into
        // the list's coordinates so the touch lands on the checkbox.
        Rect r = new Rect(5, 5, 5, 5);
        list.offsetDescendantRectToMyCoords(row(position).findViewById(R.id.checkbox), r);
        for (int action = 0; action < 2; action++) { // down, up
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, r.left, r.top, 0));
        }
    }

    @Test
    public void loadsPages() throws Exception {
        assertEquals("小明 共抓到15次", text(-1, R.id.name) + " " + text(-1, R.id.num));
        // Row 0 holds two of one doll; its exchange text shows points and coins per item times the
        // count, 10*2 and 5*2.
        assertEquals("寄存中  2个 可换积分\n10*2\n可换娃娃币\n5*2", text(0, R.id.num) + " " + text(0, R.id.exchange));
        Object first = adapter.getItem(0);
        activity.onRefresh(); // the refresh layout's listener
        // A refresh must replace the first item object and keep a ten-item page; scrolling to
        // position 10 then loads the next page, which adds one item for a total of 11.
        Await.until(() -> adapter.getItem(0) != first && adapter.getData().size() == 10);
        list.scrollToPosition(10);
        Await.until(() -> adapter.getData().size() == 11);
    }

    @Test
    public void checkboxAndSelectAllToggle() {
        tapCheckbox(0);
        assertTrue(checked(0) && TrophyActivity.save.contains(adapter.getItem(0)));
        activity.findViewById(R.id.tv_click).performClick();
        // tv_click toggles every row: row 0 was already checked, so it unchecks, while the other
        // nine become checked and are added to save.
        assertFalse(checked(0) || adapter.getItem(0).ischeck());
        assertTrue(checked(1));
        assertEquals(9, TrophyActivity.save.size()); // row 0 left it
    }

    private Intent click(int button) {
        // In the bar: rows have an "exchange" too.
        ((View) activity.findViewById(R.id.shipments).getParent()).findViewById(button).performClick();
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void shipAndExchangeTheSelection() {
        for (int button : new int[]{R.id.shipments, R.id.exchange}) {
            ShadowToast.reset();
            // With nothing selected, shipments and exchange start nothing and show the same hint
            // toast; the toast is reset first so each button's own toast is read.
            assertNull(click(button));
            assertEquals(activity.getString(R.string.fahuoduihuantishi), ShadowToast.getTextOfLatestToast());
        }
        tapCheckbox(1); // a big doll
        // Redeeming while the big doll at row 1 is selected is refused with outBigDoll; the next
        // tap unchecks it again before the loop.
        assertNull(click(R.id.toredeem));
        assertEquals(activity.getString(R.string.outBigDoll), ShadowToast.getTextOfLatestToast());
        tapCheckbox(1);
        for (int button : new int[]{R.id.toredeem, R.id.shipments}) {
            tapCheckbox(0);
            tapCheckbox(2);
            Intent intent = click(button);
            // Redeem opens ExchangeActivity with type 2, and shipments opens ShipmentsActivity
            // with no type. Both pass data_ss, empty save and uncheck the rows, so the loop must
            // reselect rows 0 and 2 on each pass.
            assertEquals(button == R.id.toredeem ? "ExchangeActivity 2" : "ShipmentsActivity null",
                    intent.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + intent.getStringExtra("type"));
            assertTrue(intent.hasExtra("data_ss") && TrophyActivity.save.isEmpty());
            assertFalse(checked(0) || checked(2));
        }
    }
}
