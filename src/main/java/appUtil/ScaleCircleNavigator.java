/*
 * A View that drives a ViewPager with a self-rescheduling Runnable: addRunnable first stops any
 * earlier cycle, then schedules the next turn on the new pager.
 */
package appUtil;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * The ad pager's page indicator. addRunnable starts turning the pager one page every few seconds;
 * removeRunnable stops it.
 */
public class ScaleCircleNavigator extends View {
    private static final long PERIOD = 3000;
    private ViewPager pager;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (pager.getAdapter() != null && pager.getAdapter().getCount() > 0) {
                // Wraps to the first page: with four pages, current 3 goes to 0. With no adapter
                // or no pages it only reschedules.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % pager.getAdapter().getCount());
            }
            pager.postDelayed(this, PERIOD);
        }
    };

    public ScaleCircleNavigator(Context context) {
        super(context);
    }

    public void addRunnable(ViewPager viewPager) {
        removeRunnable();
        pager = viewPager;
        pager.postDelayed(turn, PERIOD);
    }

    public void removeRunnable() {
        if (pager != null) {
            pager.removeCallbacks(turn);
        }
    }
}
