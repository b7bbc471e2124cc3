/*
 * Sets up a ViewPager whose FragmentPagerAdapter builds one RankingChildFragment per ranking list
 * from three parallel arrays, and titles each tab with the matching string resource. The pages use
 * the child fragment manager because they are nested inside this fragment; initData and initEvent
 * do nothing.
 */
package com.ellatra.aoquwawa.ui.ranking;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.ellatra.aoquwawa.R;
import com.ellatra.aoquwawa.base.BaseFragmnet;

/**
 * One page per ranking list: dolls caught, games, and status "4" (豪气值).
 */
public class RankingFragment extends BaseFragmnet {
    /**
     * STATUS, TYPE and TITLE are read at the same index, so all three must keep the same length;
     * page 2, for example, gets status "4", an empty type and ranking_haoqi.
     */
    private static final String[] STATUS = {"1", "2", "4"};
    private static final String[] TYPE = {"wawa", "game", ""};
    private static final int[] TITLE = {R.string.ranking_wawa, R.string.ranking_game, R.string.ranking_haoqi};

    public static RankingFragment newInstance() {
        return new RankingFragment();
    }

    @Override
    protected int setFragmentLayoutID() {
        return R.layout.fragment_ranking;
    }

    @Override
    protected void initView() {
        ((ViewPager) view.findViewById(R.id.viewpager)).setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return RankingChildFragment.newInstance(STATUS[position], TYPE[position]);
            }

            @Override
            public int getCount() {
                return STATUS.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TITLE[position]);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }
}
