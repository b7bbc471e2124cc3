/*
 * Shows the free rooms in a two-column grid. onRefresh serves as both the first load, called from
 * initData, and the swipe handler. It requests getFreeList with the saved account and
 * version_time, then replaces the grid's data with the reply.
 */
package com.ellatra.aoquwawa.ui.free;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ellatra.aoquwawa.R;
import com.ellatra.aoquwawa.base.BaseFragmnet;
import com.ellatra.aoquwawa.network.ApiCallBack;
import com.ellatra.aoquwawa.network.ApiDeliver;
import com.ellatra.aoquwawa.network.ApiUtils;
import com.ellatra.aoquwawa.ui.free.bean.FreeBean;
import com.ellatra.aoquwawa.ui.main.adapter.MainFragmentAdapter;
import com.ellatra.aoquwawa.user.UserSaveDate;

import java.util.List;

/**
 * The free rooms (get_mac_room/), reloaded by a swipe; the spinner stops when the answer comes.
 */
public class FreeFragment extends BaseFragmnet implements SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout mSrFresh;
    private MainFragmentAdapter mAdapter;

    public static FreeFragment newInstance() {
        return new FreeFragment();
    }

    @Override
    protected int setFragmentLayoutID() {
        return R.layout.fragment_free;
    }

    @Override
    protected void initView() {
        mSrFresh = view.findViewById(R.id.sr_fresh);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Starts with no data; the first reply fills it through setNewData.
        mAdapter = new MainFragmentAdapter(null);
        recyclerView.setAdapter(mAdapter);
        mSrFresh.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        // Called directly rather than through the swipe layout, so the first load shows no
        // spinner, and setRefreshing(false) on the reply then does nothing visible.
        onRefresh();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onRefresh() {
        ApiDeliver.deliver(ApiUtils.getApi().getFreeList(UserSaveDate.getSaveDate().getDate("account"), "1", "0",
                UserSaveDate.getSaveDate().getDate("version_time")), new ApiCallBack<List<FreeBean>>() {
            @Override
            protected void onSuccess(List<FreeBean> responseData, String message) {
                mSrFresh.setRefreshing(false);
                // setNewData replaces the data rather than appending, so a refresh drops rows the
                // server no longer returns.
                mAdapter.setNewData(responseData);
            }

            @Override
            protected void onFailure(String error) {
                // On failure, the grid keeps whatever it showed before.
                mSrFresh.setRefreshing(false);
                showToast(error);
            }
        });
    }
}
