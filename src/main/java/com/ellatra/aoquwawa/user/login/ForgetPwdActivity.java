/*
 * Opens a screen that only sets its title to the forget_pwd string and sets no content view.
 */
package com.ellatra.aoquwawa.user.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ellatra.aoquwawa.R;

public class ForgetPwdActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.forget_pwd);
    }
}
