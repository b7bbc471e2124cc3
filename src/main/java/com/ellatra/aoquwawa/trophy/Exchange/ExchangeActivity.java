package com.ellatra.aoquwawa.trophy.Exchange;

import android.support.v7.app.AppCompatActivity;

public class ExchangeActivity extends AppCompatActivity {
}
