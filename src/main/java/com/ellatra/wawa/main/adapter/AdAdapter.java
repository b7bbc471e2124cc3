package com.ellatra.wawa.main.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;

/**
 * Pages of the ad pager above the machine list. MainActivity only declares one.
 */
public class AdAdapter extends PagerAdapter {

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
