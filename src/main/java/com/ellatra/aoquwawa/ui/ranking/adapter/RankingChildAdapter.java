/*
 * Renders one leaderboard row: an avatar through Common.glideimage, a name, a value column and a
 * rank badge. The value column shows the title for the "game" type and the count for any other
 * type. The rank field starts at 0: ranks 0 to 2 get a medal image with no text, and every later
 * rank gets its number.
 */
package com.ellatra.aoquwawa.ui.ranking.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellatra.aoquwawa.Common;
import com.ellatra.aoquwawa.R;
import com.ellatra.aoquwawa.ui.ranking.bean.RankingChildBean;

import java.util.List;

public class RankingChildAdapter extends BaseQuickAdapter<RankingChildBean, BaseViewHolder> {
    /**
     * Set by the constructor. A null type fails the "game" check, so the count is shown.
     */
    private String type = "";

    public RankingChildAdapter(List<RankingChildBean> data, String type) {
        super(R.layout.item_rankingchild, data);
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, RankingChildBean item) {
        ImageView mIvavator = helper.getView(R.id.item_iv_iamge);
        TextView mTvRaning = helper.getView(R.id.item_tv_ranking);
        Common.glideimage(mIvavator, item.getHeadimg());
        helper.setText(R.id.item_tv_name, item.getName()).setText(R.id.item_tv_dollnum, "game".equals(type) ? item.getTitle() : String.valueOf(item.getCnt()));
        if (item.getRanking() == 0) {
            mTvRaning.setBackgroundResource(R.mipmap.one_ghj);
            mTvRaning.setText("");
        } else if (1 == item.getRanking()) {
            mTvRaning.setBackgroundResource(R.mipmap.two_ghj);
            mTvRaning.setText("");
        } else if (2 == item.getRanking()) {
            mTvRaning.setBackgroundResource(R.mipmap.three_ghj);
            mTvRaning.setText("");
        } else {
            // Background 0 clears a medal left over from a recycled row. The text is rank plus
            // one, so index 3 prints 4.
            mTvRaning.setBackgroundResource(0);
            mTvRaning.setText(String.valueOf(item.getRanking()+1));
        }
    }
}
