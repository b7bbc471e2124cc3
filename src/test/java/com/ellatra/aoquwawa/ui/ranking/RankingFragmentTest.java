/*
 * Hosts the ranking fragment in a bare activity with a stored account and drives its view pager
 * one page at a time. Each page is a child fragment whose arguments carry a status string. page()
 * selects a tab, finds the child fragment for that status and waits until its list shows the
 * expected number of rows. The tests then read cells through cell() to check four things: medal
 * backgrounds on the top three rows, plain rank numbers below them, the header row shown only for
 * status "4", and that a tapped row opens the player info screen with that player's extras.
 */
package com.ellatra.aoquwawa.ui.ranking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ellatra.aoquwawa.Await;
import com.ellatra.aoquwawa.R;
import com.ellatra.aoquwawa.games.GamePeopleInfoActivity;
import com.ellatra.aoquwawa.user.UserSaveDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RankingFragmentTest {
    private AppCompatActivity host;
    private RankingFragment ranking;

    @Before
    public void setUp() {
        UserSaveDate.getSaveDate().setDate("account", "u1001");
        host = Robolectric.setupActivity(AppCompatActivity.class);
        ranking = RankingFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ranking).commitNow();
    }

    /** Shows page index; returns its list's root once that many rows show. */
    private View page(int index, final int rows) throws Exception {
        ((ViewPager) ranking.getView().findViewById(R.id.viewpager)).setCurrentItem(index, false);
        // Maps the page index to its child fragment's status argument: 0 gives "1", 1 gives "2"
        // and 2 gives "4". An index above 2 throws ArrayIndexOutOfBoundsException.
        final String status = new String[]{"1", "2", "4"}[index];
        // A one-element array lets the lambda store the found view, since a lambda can only
        // capture effectively final locals.
        final View[] root = new View[1];
        Await.until(() -> {
            for (Fragment each : ranking.getChildFragmentManager().getFragments()) {
                // Child fragments whose view has not been created yet are skipped, so the wait
                // keeps polling until the selected page is built.
                if (status.equals(each.getArguments().getString("status")) && each.getView() != null) {
                    root[0] = each.getView();
                }
            }
            return root[0] != null && ((RecyclerView) root[0].findViewById(R.id.recyclerview)).getChildCount() == rows;
        });
        return root[0];
    }

    private static TextView cell(View root, int row, int id) {
        return ((RecyclerView) root.findViewById(R.id.recyclerview)).getChildAt(row).findViewById(id);
    }

    @Test
    public void theDollListShowsMedalsThenRanksAndARowOpensThatPlayer() throws Exception {
        View wawa = page(0, 5);
        assertEquals(View.GONE, wawa.findViewById(R.id.ranking_title).getVisibility());
        int[] medals = {R.mipmap.one_ghj, R.mipmap.two_ghj, R.mipmap.three_ghj};
        for (int i = 0; i < 3; i++) {
            TextView rank = cell(wawa, i, R.id.item_tv_ranking);
            // Compares constant states because each getDrawable call returns a new Drawable
            // object, while drawables loaded from the same resource share one constant state.
            assertSame(host.getDrawable(medals[i]).getConstantState(), rank.getBackground().getConstantState());
            assertEquals("", rank.getText().toString());
        }
        assertEquals(null, cell(wawa, 3, R.id.item_tv_ranking).getBackground());
        assertEquals("4", cell(wawa, 3, R.id.item_tv_ranking).getText().toString());
        assertEquals("3", cell(wawa, 3, R.id.item_tv_dollnum).getText().toString());

        RecyclerView list = wawa.findViewById(R.id.recyclerview);
        float y = list.getChildAt(1).getTop() + 5;
        // A down and an up at one spot inside the second row form a tap. The asserts below expect
        // it to open the info screen with that row's player extras.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, 5, y, 0));
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(GamePeopleInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2002", opened.getStringExtra("userid"));
        assertEquals("大熊", opened.getStringExtra("name"));
        assertEquals("", opened.getStringExtra("image"));
    }

    @Test
    public void theGameListShowsTitlesAndStatus4ShowsItsHeader() throws Exception {
        View game = page(1, 2);
        assertEquals(View.GONE, game.findViewById(R.id.ranking_title).getVisibility());
        assertEquals("推币王", cell(game, 0, R.id.item_tv_dollnum).getText().toString());

        View rich = page(2, 2);
        assertEquals(View.VISIBLE, rich.findViewById(R.id.ranking_title).getVisibility());
        assertEquals("豪气值", ((TextView) rich.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("880", cell(rich, 0, R.id.item_tv_dollnum).getText().toString());
    }
}
