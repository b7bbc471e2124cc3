/*
 * Shows the user's avatar, name and coin balance, all read from UserSaveDate by showUser, and
 * opens TrophyActivity when my_doll is tapped. initView finds the three views that showUser fills,
 * and nothing here makes a network request.
 */
package com.ellatra.aoquwawa.ui.my;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellatra.aoquwawa.Common;
import com.ellatra.aoquwawa.R;
import com.ellatra.aoquwawa.base.BaseFragmnet;
import com.ellatra.aoquwawa.trophy.TrophyActivity;
import com.ellatra.aoquwawa.user.UserSaveDate;

/*我的*/
public class MyFragment extends BaseFragmnet {
    private ImageView mIvAvator;
    private TextView mTvName;
    private TextView mTvCoins;

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    protected int setFragmentLayoutID() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView() {
        mIvAvator = view.findViewById(R.id.icon);
        mTvName = view.findViewById(R.id.name);
        mTvCoins = view.findViewById(R.id.coins);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        view.findViewById(R.id.my_doll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), TrophyActivity.class));
            }
        });
    }

    // Read each time the tab shows: sign-in and payment change them.
    @Override
    public void onResume() {
        super.onResume();
        showUser();
    }

    /**
     * A fragment switched by hide and show gets this call instead of onResume, so both paths
     * refresh the values.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showUser();
        }
    }

    /**
     * Needs initView to have run first; each call rewrites all three views from the stored values.
     */
    private void showUser() {
        // The avatar comes from the saved weixin_icon value, loaded by Common.glideimage.
        Common.glideimage(mIvAvator, UserSaveDate.getSaveDate().getDate("weixin_icon"));
        mTvName.setText(UserSaveDate.getSaveDate().getDate("name"));
        mTvCoins.setText(getString(R.string.my_coins, UserSaveDate.getSaveDate().getDate("coins")));
    }
}
