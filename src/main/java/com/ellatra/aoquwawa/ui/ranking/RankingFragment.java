package com.ellatra.aoquwawa.ui.ranking;

import android.support.v4.app.Fragment;

public class RankingFragment extends Fragment {

    public static RankingFragment newInstance() {
        return new RankingFragment();
    }
}
