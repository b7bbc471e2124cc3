/*
 * Shows one doll's details in two stages. initView fills the title, price and ball lines straight
 * from intent extras. initData then asks getBabyDetails for the goodid extra with the saved
 * account and, on success, fills the image, name and description. A failure only shows a toast and
 * leaves those three views as the layout set them.
 */
package com.ellatra.aoquwawa.ui.main;

import android.widget.ImageView;
import android.widget.TextView;

import com.ellatra.aoquwawa.Common;
import com.ellatra.aoquwawa.R;
import com.ellatra.aoquwawa.base.BaseActivity;
import com.ellatra.aoquwawa.network.ApiCallBack;
import com.ellatra.aoquwawa.network.ApiDeliver;
import com.ellatra.aoquwawa.network.ApiUtils;
import com.ellatra.aoquwawa.ui.main.bean.BabyDetailsBean;
import com.ellatra.aoquwawa.user.UserSaveDate;

/**
 * A room's doll: name (the extra, as the title), the good's details from the server by goodid,
 * and the room's price and ball as given.
 */
public class BabyDetailsActivity extends BaseActivity {

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_baby_details;
    }

    @Override
    protected void initView() {
        // The name extra becomes the screen title, while price and ball are formatted into
        // room_price and room_ball as the raw strings passed in.
        setTitle(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.details_tv_price)).setText(getString(R.string.room_price, getIntent().getStringExtra("price")));
        ((TextView) findViewById(R.id.details_tv_ball)).setText(getString(R.string.room_ball, getIntent().getStringExtra("ball")));
    }

    @Override
    protected void initData() {
        ApiDeliver.deliver(ApiUtils.getApi().getBabyDetails(UserSaveDate.getSaveDate().getDate("account"), getIntent().getStringExtra("goodid")), new ApiCallBack<BabyDetailsBean>() {
            @Override
            protected void onSuccess(BabyDetailsBean responseData, String message) {
                // The server's name and content fill their own views, separate from the title
                // taken from the extra.
                Common.glideimage((ImageView) findViewById(R.id.details_iv_image), responseData.getImg());
                ((TextView) findViewById(R.id.details_tv_name)).setText(responseData.getName());
                ((TextView) findViewById(R.id.details_tv_content)).setText(responseData.getContent());
            }

            @Override
            protected void onFailure(String error) {
                showToast(error);
            }
        });
    }

    @Override
    protected void initEvent() {
    }
}
