package com.ellatra.aoquwawa.ui.free;

import android.support.v4.app.Fragment;

public class FreeFragment extends Fragment {

    public static FreeFragment newInstance() {
        return new FreeFragment();
    }
}
