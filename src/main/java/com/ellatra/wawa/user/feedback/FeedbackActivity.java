/*
 * Opens a screen that only sets its title to wawa_feedback and sets no content view.
 */
package com.ellatra.wawa.user.feedback;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ellatra.aoquwawa.R;

public class FeedbackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.wawa_feedback);
    }
}
