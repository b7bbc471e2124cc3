package com.ellatra.aoquwawa.bill.recharge;

import android.support.v7.app.AppCompatActivity;

public class RechargeActivity extends AppCompatActivity {
}
