/*
 * Binds each Trophy to one trophy_item row: the icon, name, stored count and exchange text all
 * come from the item, and the checkbox mirrors the item's check flag. The checkbox is registered
 * as a child click target, so taps go to the adapter's child click listener, which handles any
 * change to the item.
 */
package com.ellatra.aoquwawa.ui.mydoll.adapter;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ellatra.aoquwawa.R;
import com.ellatra.aoquwawa.trophy.net_result.Trophy;

import java.util.List;

public class MydollAdapter extends BaseQuickAdapter<Trophy, BaseViewHolder> {

    /**
     * These fields hold only the views of the row bound last, because convert reassigns every one
     * of them on each call.
     */
    private SimpleDraweeView simpleDraweeView;
    private TextView name;
    private TextView num;
    private TextView exchange;
    private CheckBox checkBox;

    public MydollAdapter(List<Trophy> data) {
        super(R.layout.trophy_item,data);
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void convert(BaseViewHolder helper, Trophy item) {
        simpleDraweeView = helper.getView(R.id.icon);
        name = helper.getView(R.id.name);
        num = helper.getView(R.id.num);
        exchange = helper.getView(R.id.exchange);
        checkBox = helper.getView(R.id.checkbox);
        checkBox.setChecked(item.ischeck());
        name.setText(item.getName());
        // The count still in storage is total minus change_num; total 5 and change_num 2 show 3.
        num.setText(String.format("寄存中  %d个",item.getTotal()-item.getChange_num()));
        // Type 1 gets a fixed label; any other type shows the score rate and the coin rate, each
        // times that same remaining count.
        exchange.setText(1 == item.getType()?"大娃娃":String.format("可换积分\n%d*%d\n",item.getChange_score(),item.getTotal()-item.getChange_num())+
                String.format("可换娃娃币\n%d*%d",item.getChange_coins(),item.getTotal()-item.getChange_num()));
        simpleDraweeView.setImageURI(Uri.parse(item.getImg()));
        helper.addOnClickListener(R.id.checkbox);
    }
}
