/*
 * Builds the score shop screen and fills it from presenter callbacks. initView finds the banner,
 * the nav row and a two-column grid whose BaseQuickAdapter binds each ScoreDollBean to an image, a
 * name and a score price. initData reads the saved account and asks a new MyScoreShopPresenter for
 * the header and for page 1 of the dolls. The View methods then fill the grid, the banner and the
 * nav row, so initView must have set mAdapter, mBanner and mLlNav before any answer is handled.
 */
package com.ellatra.aoquwawa.ui.mydoll;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellatra.aoquwawa.Common;
import com.ellatra.aoquwawa.R;
import com.ellatra.aoquwawa.base.BaseFragmnet;
import com.ellatra.aoquwawa.ui.mydoll.bean.MyScoreHeadBean;
import com.ellatra.aoquwawa.ui.mydoll.bean.ScoreDollBean;
import com.ellatra.aoquwawa.ui.mydoll.mvp.contract.MyScoreShopContract;
import com.ellatra.aoquwawa.ui.mydoll.mvp.presenter.MyScoreShopPresenter;
import com.ellatra.aoquwawa.user.UserSaveDate;

import java.util.ArrayList;
import java.util.List;

/**
 * The score shop: a banner, the nav row and the dolls sold for score.
 */
public class MyScoreShopFragment extends BaseFragmnet implements MyScoreShopContract.View {
    private BGABanner mBanner;
    private LinearLayout mLlNav;
    private BaseQuickAdapter<ScoreDollBean, BaseViewHolder> mAdapter;

    public static MyScoreShopFragment newInstance() {
        return new MyScoreShopFragment();
    }

    @Override
    protected int setFragmentLayoutID() {
        return R.layout.fragment_scoreshop;
    }

    @Override
    protected void initView() {
        mBanner = view.findViewById(R.id.banner_guide_content);
        mLlNav = view.findViewById(R.id.ll_nav);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Created with no data, so the grid starts empty until getScoreShopListSuccess supplies a
        // list.
        mAdapter = new BaseQuickAdapter<ScoreDollBean, BaseViewHolder>(R.layout.item_scoredoll, null) {
            @Override
            protected void convert(BaseViewHolder helper, ScoreDollBean item) {
                Common.glideimage(helper.<ImageView>getView(R.id.item_iv_image), item.getImg());
                helper.setText(R.id.item_tv_name, item.getName())
                        .setText(R.id.item_tv_price, getString(R.string.score_price, item.getScore()));
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // An account that was never saved reads as "", and that empty string is sent to both
        // requests unchanged.
        String account = UserSaveDate.getSaveDate().getDate("account");
        MyScoreShopPresenter presenter = new MyScoreShopPresenter(this);
        presenter.getMyScoreBanner(account);
        presenter.getScoreShop(account, 1);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void getScoreShopListSuccess(List<ScoreDollBean> scoreDollBeans) {
        // Replaces the whole list rather than appending, so each answer shows only the dolls it
        // carries.
        mAdapter.setNewData(scoreDollBeans);
    }

    @Override
    public void onFail() {

    }

    @Override
    public void getMyScoreBanner(List<MyScoreHeadBean.BannerListBean> bannerList) {
        // A new adapter is set on each call; each banner item's URL string is passed with its
        // ImageView to Common.glideimage.
        mBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                Common.glideimage(itemView, model);
            }
        });
        List<String> urls = new ArrayList<>();
        for (MyScoreHeadBean.BannerListBean banner : bannerList) {
            urls.add(banner.getImg_url());
        }
        mBanner.setData(urls, null);
    }

    @Override
    public void getMyScoreNav(List<MyScoreHeadBean.NavListBean> navList) {
        // Clears the old labels first, so a second answer does not add a duplicate set of them.
        mLlNav.removeAllViews();
        for (MyScoreHeadBean.NavListBean nav : navList) {
            TextView name = new TextView(getActivity());
            name.setText(nav.getName());
            // Width 0 with weight 1 gives each label an equal share of a horizontal row: four nav
            // entries get a quarter each.
            mLlNav.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
