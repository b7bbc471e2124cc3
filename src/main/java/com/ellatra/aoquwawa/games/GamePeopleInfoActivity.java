/*
 * initView fills the header from the launch extras and installs an empty list adapter; initData
 * asks the server for that player's records with the stored account. BaseActivity runs initView
 * before initData, so the adapter exists before the request starts, and ApiDeliver returns the
 * answer on the main thread, where it fills the list or becomes a toast.
 */
package com.ellatra.aoquwawa.games;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellatra.aoquwawa.Common;
import com.ellatra.aoquwawa.R;
import com.ellatra.aoquwawa.base.BaseActivity;
import com.ellatra.aoquwawa.games.net_result.GamePeopleinfoBean;
import com.ellatra.aoquwawa.network.ApiCallBack;
import com.ellatra.aoquwawa.network.ApiDeliver;
import com.ellatra.aoquwawa.network.ApiUtils;
import com.ellatra.aoquwawa.user.UserSaveDate;

import java.util.List;

/**
 * Another player, from the extras userid, name and image: their name, image and play records.
 */
public class GamePeopleInfoActivity extends BaseActivity {
    private BaseQuickAdapter<GamePeopleinfoBean, BaseViewHolder> mAdapter;

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_gamepeopleinfo;
    }

    @Override
    protected void initView() {
        Common.glideimage((ImageView) findViewById(R.id.iv_image), getIntent().getStringExtra("image"));
        ((TextView) findViewById(R.id.tv_name)).setText(getIntent().getStringExtra("name"));
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Built with null data, so the list is empty until the server answers; each row binds one
        // record's image, name and time.
        mAdapter = new BaseQuickAdapter<GamePeopleinfoBean, BaseViewHolder>(R.layout.item_gamepeopleinfo, null) {
            @Override
            protected void convert(BaseViewHolder helper, GamePeopleinfoBean item) {
                Common.glideimage(helper.<ImageView>getView(R.id.item_iv_image), item.getImg());
                helper.setText(R.id.item_tv_name, item.getName()).setText(R.id.item_tv_time, item.getTime());
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // The request takes the stored account, the viewed player's userid extra, and the fixed
        // value "1".
        ApiDeliver.deliver(ApiUtils.getApi().getGamePInfo(UserSaveDate.getSaveDate().getDate("account"),
                getIntent().getStringExtra("userid"), "1"), new ApiCallBack<List<GamePeopleinfoBean>>() {
            @Override
            protected void onSuccess(List<GamePeopleinfoBean> responseData, String message) {
                // The server's list replaces the adapter's data as a whole.
                mAdapter.setNewData(responseData);
            }

            @Override
            protected void onFailure(String error) {
                // Shows either the server's errmsg or the network error's message, as ApiCallBack
                // passes them.
                showToast(error);
            }
        });
    }

    @Override
    protected void initEvent() {

    }
}
