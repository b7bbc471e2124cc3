package com.ellatra.aoquwawa.ui.my;

import android.support.v4.app.Fragment;

public class MyFragment extends Fragment {

    public static MyFragment newInstance() {
        return new MyFragment();
    }
}
