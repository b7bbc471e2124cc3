/*
 * Shows the user's trophies in a paged list with pull-to-refresh, loaded through MydollPresenter,
 * and keeps the checked items in the static save list. The exchange and redeem buttons open
 * ExchangeActivity with type "1" or "2", and the shipments button opens ShipmentsActivity. Both
 * paths send the selection as the "data_ss" parcelable extra and then clear every check. The value
 * of intPage decides whether a loaded page replaces the list or is added to it.
 */
package com.ellatra.aoquwawa.trophy;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ellatra.aoquwawa.Common;
import com.ellatra.aoquwawa.R;
import com.ellatra.aoquwawa.base.BaseActivity;
import com.ellatra.aoquwawa.trophy.Exchange.ExchangeActivity;
import com.ellatra.aoquwawa.trophy.net_result.Trophy;
import com.ellatra.aoquwawa.trophy.shipments.ShipmentsActivity;
import com.ellatra.aoquwawa.ui.mydoll.adapter.MydollAdapter;
import com.ellatra.aoquwawa.ui.mydoll.mvp.contract.MydollContract;
import com.ellatra.aoquwawa.ui.mydoll.mvp.presenter.MydollPresenter;
import com.ellatra.aoquwawa.user.UserSaveDate;

import java.util.ArrayList;
import java.util.List;

/*奖杯页面*/
public class TrophyActivity extends BaseActivity implements View.OnClickListener, MydollContract.View, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Mirrors the checked flags through issave. Because it is static, it is emptied on resume, on
     * refresh, on destroy and after each launch, so stale items are not sent.
     */
    public static List<Trophy> save = new ArrayList<>();
    /**
     * Set by the click handlers and then read by the private startActivity(), which attaches the
     * selection before launching.
     */
    private Intent intent;
    private SwipeRefreshLayout mSrFresh;
    private MydollPresenter mPresent;
    private MydollAdapter mAdapter;
    private TextView mTvName;
    private TextView mTvNum;
    private TextView mTvGameRecord;
    private ImageView mIvAvator;
    private RecyclerView mRecyclerview;
    /**
     * 1 means the next result replaces the adapter data; any higher value means it is added at the
     * end.
     */
    private int intPage = 1;

    @Override
    protected int setActivityLayoutID() {
        return R.layout.fragment_mydoll;
    }

    @Override
    protected void initView() {
        setTitle(getResources().getString(R.string.MyWawa));
        mPresent = new MydollPresenter(this);
        mTvGameRecord = findViewById(R.id.tv_click);
        mTvGameRecord.setText(getResources().getString(R.string.selectAll));
        mRecyclerview = findViewById(R.id.recyclerview);
        mSrFresh = findViewById(R.id.sr_fresh);
        findViewById(R.id.exchange).setOnClickListener(this);
        findViewById(R.id.toredeem).setOnClickListener(this);
        findViewById(R.id.shipments).setOnClickListener(this);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mTvGameRecord.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The adapter starts with no data, and the header with the avatar, name and total count is
        // added above the items.
        mAdapter = new MydollAdapter(null);
        View headview = getLayoutInflater().inflate(R.layout.headview_mydoll, null);
        mIvAvator = headview.findViewById(R.id.icon);
        mTvName = headview.findViewById(R.id.name);
        mTvNum = headview.findViewById(R.id.num);
        mAdapter.addHeaderView(headview);
        mRecyclerview.setAdapter(mAdapter);
        mSrFresh.setOnRefreshListener(this);
        mAdapter.setOnLoadMoreListener(this);
        Common.glideimage(mIvAvator, UserSaveDate.getSaveDate().getDate("weixin_icon"));
        mTvName.setText(UserSaveDate.getSaveDate().getDate("name"));
    }

    @Override
    protected void initEvent() {
        mRecyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.checkbox:
                        // The flag has to be flipped before issave, because issave reads it to
                        // decide whether to add the item or remove it.
                        mAdapter.getItem(position).setIscheck(!mAdapter.getItem(position).ischeck());
                        issave(mAdapter.getItem(position));
                        mAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the page and the selection, because page 1 replaces the adapter's objects and the
        // old references in save would otherwise be sent.
        intPage = 1;
        save.removeAll(save);
        mPresent.getMydoll(UserSaveDate.getSaveDate().getDate("account"), "" + intPage);
        // Stops the refresh indicator at once instead of waiting for the response.
        mSrFresh.setRefreshing(false);

    }

    @Override
    public void ongetMydollSuccess(List<Trophy> mydollBeans) {
        for (int i = 0; i < mydollBeans.size(); i++) {
            // Loaded items always start unchecked, which matches a selection that no longer holds
            // them.
            mydollBeans.get(i).setIscheck(false);
        }
        // The total catch count shown in the header is read from the first item of the page.
        mTvNum.setText(getResources().getString(R.string.gongzhuadao)+mydollBeans.get(0).getSum()+ getResources().getString(R.string.ci));
        // For example, after a refresh intPage is 1 and the list is replaced; after one load-more
        // it is 2, so the page is added and the load-more footer is finished.
        if (intPage == 1) {
            mAdapter.setNewData(mydollBeans);
        } else {
            mAdapter.addData(mydollBeans);
            mAdapter.loadMoreComplete();
        }

    }

    @Override
    public void onFail(String error) {

    }

    @Override
    public void onGetMydollFail() {
        // A failed page marks loading as ended, so the adapter stops asking for more.
        mAdapter.loadMoreEnd();
    }

    @Override
    public void onRefresh() {
        intPage = 1;
        save.removeAll(save);
        mPresent.getMydoll(UserSaveDate.getSaveDate().getDate("account"), "" + intPage);
        mSrFresh.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // intPage is raised before the request, so ongetMydollSuccess sees a value above 1 and
        // adds the page.
        intPage++;
        mPresent.getMydoll(UserSaveDate.getSaveDate().getDate("account"), "" + intPage);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_click:
                // Each item's check is inverted, not set. With three items where only the first is
                // checked, the result is the other two checked.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    mAdapter.getItem(i).setIscheck(!mAdapter.getItem(i).ischeck());
                    issave(mAdapter.getItem(i));
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.toredeem:
                exchangeType("2");

                break;
            case R.id.exchange:
                exchangeType("1");
                break;
            case R.id.shipments: //发货
                if(getSave().size()==0){//判断有没有选中
                    Toast.makeText(this, getResources().getString(R.string.fahuoduihuantishi), Toast.LENGTH_SHORT).show();
                    return;
                }
                intent = new Intent(this, ShipmentsActivity.class);
                // Sends the current save list as the "data_ss" extra.
                startActivity();

                // The checks are cleared only after the launch call, so the extra is built from
                // the full selection.
                getSave().clear();
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    mAdapter.getData().get(i).setIscheck(false);
                }
                mAdapter.notifyDataSetChanged();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        getSave().clear();

    }

    public void issave(Trophy data) {
        if (data.ischeck()) {
            // Adding or removing follows the item's current flag, so a toggled item ends up in the
            // list exactly when it is checked.
            save.add(data);
        } else {
            save.remove(data);
        }

    }

    public List<Trophy> getSave() {
        return save;
    }

    private void startActivity(){
        try {
            Log.i("ypz",String.valueOf(getSave()==null));
            // The static list is cast to a Parcelable list for the extra. Any exception while
            // casting, filling the extra or launching is caught and only logged, and then no
            // activity starts.
            ArrayList<? extends Parcelable> parcelables = (ArrayList<? extends Parcelable>) getSave();
            Log.i("ypz",String.valueOf(parcelables==null)+parcelables.size());
            intent.putParcelableArrayListExtra("data_ss",parcelables);
            Log.i("ypz",String.valueOf(intent));
            startActivity(intent);
        }catch (Exception e){
            Log.i("ypz",e.getMessage());
        }
    }

    private void exchangeType(String type){
        // An empty selection shows the same prompt as shipments and stops there.
        if(getSave().size()==0){
            Toast.makeText(this, getResources().getString(R.string.fahuoduihuantishi), Toast.LENGTH_SHORT).show();
            return;
        }
        List<Trophy> trophies = getSave();
        for (int i = 0; i < trophies.size(); i++) {
            // If any selected item has type 1, a toast is shown and nothing is launched. For
            // example, if the second of two checked items has type 1, the selection is kept and no
            // screen opens.
            if (1 == trophies.get(i).getType()) {
                showToast(getResources().getString(R.string.outBigDoll));
                return;
            }
        }
        intent = new Intent(this, ExchangeActivity.class);
        // The type is "1" from the exchange button and "2" from the redeem button.
        intent.putExtra("type",type);
        startActivity();

        getSave().clear();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            mAdapter.getData().get(i).setIscheck(false);
        }
        mAdapter.notifyDataSetChanged();
    }
}
