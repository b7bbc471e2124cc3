package com.ellatra.wawa.setting;

import android.support.v7.app.AppCompatActivity;

public class SettingActivity extends AppCompatActivity {
}
