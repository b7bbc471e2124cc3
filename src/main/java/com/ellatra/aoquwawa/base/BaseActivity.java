package com.ellatra.aoquwawa.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

/**
 * Sets the layout that the subclass names, then runs initView, initData and initEvent in order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setActivityLayoutID());
        initView();
        initData();
        initEvent();
    }

    protected abstract int setActivityLayoutID();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
