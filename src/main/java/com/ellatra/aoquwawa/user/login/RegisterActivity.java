package com.ellatra.aoquwawa.user.login;

import android.support.v7.app.AppCompatActivity;

public class RegisterActivity extends AppCompatActivity {
}
