/*
 * Shows the trophies passed in as data_ss, with the total they would exchange for. The total is in
 * score when the type extra is "1" and in coins for any other value, including a missing one. The
 * layout is shared with the shipping screen, and this activity loads no data and wires no events.
 */
package com.ellatra.aoquwawa.trophy.Exchange;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ellatra.aoquwawa.R;
import com.ellatra.aoquwawa.base.BaseActivity;
import com.ellatra.aoquwawa.trophy.net_result.Trophy;
import com.ellatra.aoquwawa.ui.mydoll.adapter.MydollAdapter;

import java.util.List;

/*兑换: type "1" for score, "2" for coins*/
public class ExchangeActivity extends BaseActivity {

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_selection;
    }

    @Override
    protected void initView() {
        // The intent must carry data_ss, because the loop below walks the list without a null
        // check.
        List<Trophy> trophies = getIntent().getParcelableArrayListExtra("data_ss");
        boolean score = "1".equals(getIntent().getStringExtra("type"));
        int total = 0;
        for (Trophy trophy : trophies) {
            // Only the unexchanged count, total minus change_num, earns the per-item rate:
            // change_score 10 with total 5 and change_num 2 adds 10 × 3 = 30.
            total += (score ? trophy.getChange_score() : trophy.getChange_coins()) * (trophy.getTotal() - trophy.getChange_num());
        }
        ((TextView) findViewById(R.id.total)).setText(getString(score ? R.string.exchange_score : R.string.exchange_coins, total));
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new MydollAdapter(trophies));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
    }
}
