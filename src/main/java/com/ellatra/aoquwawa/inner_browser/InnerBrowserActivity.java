package com.ellatra.aoquwawa.inner_browser;

import android.support.v7.app.AppCompatActivity;

public class InnerBrowserActivity extends AppCompatActivity {
}
