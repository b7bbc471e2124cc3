package com.ellatra.aoquwawa.bill.recharge;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ellatra.aoquwawa.R;

/**
 * The recharge bills: no endpoint serves them, so only the titled screen.
 */
public class RechargeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.rechangeList);
    }
}
