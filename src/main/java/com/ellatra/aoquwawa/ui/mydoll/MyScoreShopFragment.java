package com.ellatra.aoquwawa.ui.mydoll;

import android.support.v4.app.Fragment;

public class MyScoreShopFragment extends Fragment {

    public static MyScoreShopFragment newInstance() {
        return new MyScoreShopFragment();
    }
}
