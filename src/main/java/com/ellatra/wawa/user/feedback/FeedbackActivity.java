package com.ellatra.wawa.user.feedback;

import android.support.v7.app.AppCompatActivity;

public class FeedbackActivity extends AppCompatActivity {
}
