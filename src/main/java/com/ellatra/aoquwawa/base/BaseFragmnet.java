/*
 * Gives fragments the same three-step setup as BaseActivity, keeping the inflated root in a field
 * subclasses read.
 */
package com.ellatra.aoquwawa.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

/**
 * Inflates the layout that the subclass names into {@link #view}, then runs initView, initData and
 * initEvent in order.
 */
public abstract class BaseFragmnet extends Fragment {
    protected View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // view is set before initView, so subclasses can look up children on it there;
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        view = inflater.inflate(setFragmentLayoutID(), container, false);
        initView();
        initData();
        initEvent();
        return view;
    }

    protected abstract int setFragmentLayoutID();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();

    public void showToast(String msg) {
        // Once the fragment is detached getActivity is null, so late callbacks skip the toast.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
