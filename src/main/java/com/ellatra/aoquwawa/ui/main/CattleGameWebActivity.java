/*
 * Displays a room screen from two intent extras only: title becomes the screen title, and image is
 * loaded into cattle_iv_image through Common.glideimage. It makes no request and handles no
 * events.
 */
package com.ellatra.aoquwawa.ui.main;

import android.widget.ImageView;

import com.ellatra.aoquwawa.Common;
import com.ellatra.aoquwawa.R;
import com.ellatra.aoquwawa.base.BaseActivity;

/**
 * A room of game_type 1: its title and image (extras title and image).
 */
public class CattleGameWebActivity extends BaseActivity {

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_cattle_game_web;
    }

    @Override
    protected void initView() {
        setTitle(getIntent().getStringExtra("title"));
        Common.glideimage((ImageView) findViewById(R.id.cattle_iv_image), getIntent().getStringExtra("image"));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
    }
}
