package com.ellatra.aoquwawa.games;

import android.support.v7.app.AppCompatActivity;

public class CoinFactoryGameActivity extends AppCompatActivity {
}
