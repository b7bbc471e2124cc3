package com.ellatra.wawa.user;

import android.support.v7.app.AppCompatActivity;

public class MyActivity extends AppCompatActivity {
}
