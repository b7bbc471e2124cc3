/*
 * Lists the rooms of one class in a two-column grid, paging through MeanContentPresenter. intPage
 * starts at 1 and is sent along with the account and the classid extra. The adapter's load-more
 * callback advances the page before each further request, and each reply either appends and
 * reopens loading or ends it. initView must run before initData, because getPage uses the
 * presenter that initView creates.
 */
package com.ellatra.aoquwawa.ui.main;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellatra.aoquwawa.R;
import com.ellatra.aoquwawa.base.BaseActivity;
import com.ellatra.aoquwawa.ui.free.bean.FreeBean;
import com.ellatra.aoquwawa.ui.main.adapter.MainFragmentAdapter;
import com.ellatra.aoquwawa.ui.main.mvp.contract.MeanContentContract;
import com.ellatra.aoquwawa.ui.main.mvp.presenter.MeanContentPresenter;
import com.ellatra.aoquwawa.user.UserSaveDate;

import java.util.List;

/**
 * The rooms of one class (extras name and classid), a page at a time as the list is scrolled.
 */
public class MeanContentActivity extends BaseActivity implements MeanContentContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    private MeanContentPresenter mPresent;
    private MainFragmentAdapter mAdapter;
    /**
     * The page last requested. It is advanced before its request, and a failure ends loading, so a
     * failed page is not asked for again.
     */
    private int intPage = 1;

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_mean_content;
    }

    @Override
    protected void initView() {
        setTitle(getIntent().getStringExtra("name"));
        mPresent = new MeanContentPresenter(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new MainFragmentAdapter(null);
        mAdapter.setOnLoadMoreListener(this);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        getPage();
    }

    @Override
    protected void initEvent() {
    }

    private void getPage() {
        mPresent.getClassIfcationList(UserSaveDate.getSaveDate().getDate("account"), getIntent().getStringExtra("classid"), String.valueOf(intPage));
    }

    @Override
    public void onLoadMoreRequested() {
        // Page 1 comes from initData, so the first scroll to the end asks for page 2.
        intPage++;
        getPage();
    }

    @Override
    public void onGetClassIfcationListSuccess(List<FreeBean> freeBeans) {
        // Each page is appended; an empty page is the end of the class.
        mAdapter.addData(freeBeans);
        if (freeBeans.isEmpty()) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onFail(String error) {
        showToast(error);
        // Any failure ends loading on this screen, so the list stops at whatever pages had already
        // arrived.
        mAdapter.loadMoreEnd();
    }
}
