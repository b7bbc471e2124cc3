/*
 * Binds SigninBean days to item_sign cells, each optionally sized to a third of the dialog width
 * and marked as signed by list position.
 */
package com.ellatra.aoquwawa.ui.main.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellatra.aoquwawa.R;
import com.ellatra.aoquwawa.ui.main.bean.SigninBean;

import java.util.List;

/**
 * The sign-in grid. Each day shows its reward; the first `type` days are marked as signed.
 */
public class SignAdapter extends BaseQuickAdapter<SigninBean, BaseViewHolder> {
    private final int dialogWith;

    public SignAdapter(List<SigninBean> data, int dialogWith) {
        super(R.layout.item_sign, data);
        this.dialogWith = dialogWith;
    }

    @Override
    protected void convert(BaseViewHolder helper, SigninBean item) {
        // A width of 0 or less keeps the layout's own width; a dialogWith of 900 gives each cell
        // 300, three across.
        if (dialogWith > 0) {
            ViewGroup.LayoutParams params = helper.itemView.getLayoutParams();
            params.width = dialogWith / 3;
            helper.itemView.setLayoutParams(params);
        }
        // With type 3, positions 0 to 2 are signed and show the signed label instead of the
        // reward. indexOf finds the item by scanning the data on every bind.
        boolean signed = getData().indexOf(item) < item.getType();
        helper.setText(R.id.item_tv_day, "第" + item.getDay() + "天")
                .setText(R.id.item_tv_coins, signed ? "已签到" : item.getGift_coins() + "娃娃币");
        helper.itemView.setSelected(signed);
    }
}
