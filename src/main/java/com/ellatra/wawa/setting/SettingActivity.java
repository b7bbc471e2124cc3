/*
 * Opens a screen that only sets its title to wawa_setting and sets no content view.
 */
package com.ellatra.wawa.setting;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ellatra.aoquwawa.R;

public class SettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.wawa_setting);
    }
}
