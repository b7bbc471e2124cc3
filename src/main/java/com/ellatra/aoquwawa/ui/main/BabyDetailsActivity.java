package com.ellatra.aoquwawa.ui.main;

import android.support.v7.app.AppCompatActivity;

public class BabyDetailsActivity extends AppCompatActivity {
}
