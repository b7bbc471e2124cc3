/*
 * Shows one leaderboard, chosen by the status and type fragment arguments. initView builds the
 * presenter and adapter and requests the ranking for the saved account. ongetRankingSuccess
 * numbers the rows from zero in list order and hands them to RankingChildAdapter, which turns that
 * index into a medal or a number. Pull to refresh repeats the same request, and tapping a row
 * opens GamePeopleInfoActivity for that user.
 */
package com.ellatra.aoquwawa.ui.ranking;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ellatra.aoquwawa.R;
import com.ellatra.aoquwawa.base.BaseFragmnet;
import com.ellatra.aoquwawa.games.GamePeopleInfoActivity;
import com.ellatra.aoquwawa.ui.ranking.adapter.RankingChildAdapter;
import com.ellatra.aoquwawa.ui.ranking.bean.RankingChildBean;
import com.ellatra.aoquwawa.ui.ranking.mvp.contract.RankingChildContract;
import com.ellatra.aoquwawa.ui.ranking.mvp.presenter.RankingChildPresenter;
import com.ellatra.aoquwawa.user.UserSaveDate;

import java.util.List;

public class RankingChildFragment extends BaseFragmnet implements RankingChildContract.View, SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView mRecyclerview;
    private SwipeRefreshLayout mSrFresh;
    private RankingChildAdapter mAdapter;
    private RankingChildPresenter mPresent;
    private TextView mTvName;

    /**
     * Arguments travel in a Bundle, so a fragment recreated by the system keeps the same status
     * and type.
     */
    public static RankingChildFragment newInstance(String status, String type) {

        Bundle args = new Bundle();
        args.putString("status", status);
        args.putString("type", type);
        RankingChildFragment fragment = new RankingChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private String getStatus() {
        // Concatenating with "" turns a missing status into the text "null", so the result is
        // never a null reference.
        return "" + getArguments().getString("status");
    }

    @Override
    protected int setFragmentLayoutID() {
        return R.layout.fragment_rankingchild;
    }

    @Override
    protected void initView() {
        mPresent = new RankingChildPresenter(this);
        // The title row is hidden only for the "game" and "wawa" types.
        view.findViewById(R.id.ranking_title).setVisibility("game".equals(getArguments().getString("type")) || "wawa".equals(getArguments().getString("type"))?View.GONE:View.VISIBLE);

        mTvName = view.findViewById(R.id.tv_name);
        mRecyclerview = view.findViewById(R.id.recyclerview);
        mSrFresh = view.findViewById(R.id.sr_fresh);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts without data; rows appear only after setNewData in
        // ongetRankingSuccess. The type decides which value fills the adapter's count column.
        mAdapter = new RankingChildAdapter(null, getArguments().getString("type"));
        mAdapter.openLoadAnimation(2);
        mRecyclerview.setAdapter(mAdapter);
        mSrFresh.setOnRefreshListener(this);
        mPresent.getRanking(UserSaveDate.getSaveDate().getDate("account"), getStatus());
        mRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), GamePeopleInfoActivity.class);
                // Each extra is built by string concatenation, so a null field arrives as the text
                // "null".
                intent.putExtra("userid", ("" + mAdapter.getItem(position).getUser_id()));
                intent.putExtra("name", ("" + mAdapter.getItem(position).getName()));
                intent.putExtra("image", ("" + mAdapter.getItem(position).getHeadimg()));
                startActivity(intent);
            }
        });
        if ("4".equals(getStatus())) {
            mTvName.setText("豪气值");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void ongetRankingSuccess(List<RankingChildBean> rankingChildBeans) {
        // Ranks are list positions starting at 0, so the server's order decides placement. The
        // adapter adds one when it prints a number.
        for (int i = 0; i < rankingChildBeans.size(); i++) {
            rankingChildBeans.get(i).setRanking(i);
        }
        mAdapter.setNewData(rankingChildBeans);
    }

    @Override
    public void onFail(String error) {

    }

    @Override
    public void onRefresh() {
        mPresent.getRanking(UserSaveDate.getSaveDate().getDate("account"), getStatus());
        // The refresh indicator is cleared as soon as the request is sent, before any result comes
        // back.
        mSrFresh.setRefreshing(false);
    }

}
