/*
 * Lets the user pick how many of each selected trophy to ship, and shows the postage for the
 * overall count. Each trophy from the data_ss extra gets a ShipmentChangge that starts at 1. Row
 * holders receive this activity as their ShipmentsView, and chanage stores the new quantity,
 * redraws the list and asks the server for postage again. The views are found in initView, so
 * initData and chanage need that to have run first.
 */
package com.ellatra.aoquwawa.trophy.shipments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellatra.aoquwawa.R;
import com.ellatra.aoquwawa.base.BaseActivity;
import com.ellatra.aoquwawa.network.ApiCallBack;
import com.ellatra.aoquwawa.trophy.net_result.Trophy;
import com.ellatra.aoquwawa.trophy.shipments.adapter.ShipmentChangge;
import com.ellatra.aoquwawa.trophy.shipments.adapter.ShipmentsViewHolder;
import com.ellatra.aoquwawa.ui.my.bean.PostageBean;
import com.ellatra.aoquwawa.ui.mydoll.mvp.model.MydollModel;
import com.ellatra.aoquwawa.user.UserSaveDate;

import java.util.ArrayList;
import java.util.List;

/*发货*/
public class ShipmentsActivity extends BaseActivity implements ShipmentsView {
    /**
     * Filled once in initData, in the order of the incoming trophies; after that, only the
     * quantities inside it change.
     */
    private List<ShipmentChangge> changes = new ArrayList<>();
    private RecyclerView mRecyclerview;
    private TextView mTvPostage;

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_selection;
    }

    @Override
    protected void initView() {
        mRecyclerview = findViewById(R.id.recyclerview);
        mTvPostage = findViewById(R.id.total);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        List<Trophy> trophies = getIntent().getParcelableArrayListExtra("data_ss");
        for (Trophy trophy : trophies) {
            // Every trophy starts at 1, so the first postage request asks for as many items as
            // were selected.
            changes.add(new ShipmentChangge(trophy, 1));
        }
        mRecyclerview.setAdapter(new RecyclerView.Adapter<ShipmentsViewHolder>() {
            @Override
            public ShipmentsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ShipmentsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shipments, parent, false), ShipmentsActivity.this);
            }

            @Override
            public void onBindViewHolder(ShipmentsViewHolder holder, int position) {
                holder.init(changes.get(position));
            }

            @Override
            public int getItemCount() {
                return changes.size();
            }
        });
        getPostage();
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void chanage(ShipmentChangge shipmentChangge, int quantity) {
        shipmentChangge.setInitQuantity(quantity);
        // The whole list is redrawn, not just the changed row, so every holder re-reads its
        // quantity through init.
        mRecyclerview.getAdapter().notifyDataSetChanged();
        getPostage();
    }

    /**
     * Sums the chosen quantities: rows set to 1 and 3 give 4, which is sent to the server as the
     * string "4".
     */
    private int total() {
        int num = 0;
        for (ShipmentChangge change : changes) {
            num += change.getInitQuantity();
        }
        return num;
    }

    /**
     * Each call starts a new request with the current total. The postage label changes only on
     * success, and a failure shows the error as a toast.
     */
    private void getPostage() {
        new MydollModel().getPostage(UserSaveDate.getSaveDate().getDate("account"), "" + total(), new ApiCallBack<PostageBean>() {
            @Override
            protected void onSuccess(PostageBean responseData, String message) {
                mTvPostage.setText(getString(R.string.postage, responseData.getCoins()));
            }

            @Override
            protected void onFailure(String error) {
                showToast(error);
            }
        });
    }
}
