/*
 * Runs the home screen: it shows the coin balance, a banner, a horizontal menu and a two-column
 * grid of machines, and routes taps to game, category, detail, payment and browser screens. It is
 * the view for MainFragmentPresenter, which initView creates and the refresh, resume and load-more
 * paths call; the presenter answers through callbacks such as getInDexSuccess and
 * getInDexListSuccess. Sign-in requests go straight through HttpUtils, whose OkHttp callbacks fill
 * shared fields and post to handler so the sign dialog is built and updated on the handler's
 * thread. intPage is the page counter that refresh resets and load-more advances.
 */
package com.ellatra.aoquwawa.ui.main;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import appUtil.DownLoadUtils;
import appUtil.DownloadApk;
import appUtil.MyStatusUtil;

import appView.CustomDialog;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.ellatra.aoquwawa.Common;
import com.ellatra.aoquwawa.MyApplication;
import com.ellatra.aoquwawa.R;
import com.ellatra.aoquwawa.base.BaseFragmnet;
import com.ellatra.aoquwawa.games.CoinFactoryGameActivity;
import com.ellatra.aoquwawa.games.WawaGameActivity;
import com.ellatra.aoquwawa.inner_browser.InnerBrowserActivity;
import com.ellatra.aoquwawa.network.MyApi;
import com.ellatra.aoquwawa.pay.PayActivity;
import com.ellatra.aoquwawa.ui.free.bean.FreeBean;
import com.ellatra.aoquwawa.ui.main.adapter.MainFragmentAdapter;
import com.ellatra.aoquwawa.ui.main.adapter.MeanAdapter;
import com.ellatra.aoquwawa.ui.main.adapter.SignAdapter;
import com.ellatra.aoquwawa.ui.main.bean.MainFragmentBean;
import com.ellatra.aoquwawa.ui.main.bean.SigninBean;
import com.ellatra.aoquwawa.ui.main.bean.UserInfoBean;
import com.ellatra.aoquwawa.ui.main.mvp.contract.MainFragmentContract;
import com.ellatra.aoquwawa.ui.main.mvp.presenter.MainFragmentPresenter;
import com.ellatra.aoquwawa.user.UserSaveDate;
import com.ellatra.aoquwawa.util.HttpUtils;
import com.ellatra.aoquwawa.util.SPUtils;
import com.ellatra.aoquwawa.util.WrapContentLinearLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainFragment extends BaseFragmnet implements MainFragmentContract.View, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    public static String TAG = "colin1";
    private MainFragmentPresenter mPresent;
    private SimpleDraweeView mIvAvator;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSrFresh;
    private MainFragmentAdapter mAdapter;
    private TextView mTvDollMoney;
    private BGABanner mBgaBanner;
    /**
     * Page number sent with every list request; it starts at 1, refresh and the refresh button
     * reset it to 1, and onLoadMoreRequested adds one.
     */
    private int intPage = 1;
    private String logs = "";
    private RecyclerView meanRecyclerview;
    /**
     * Filled by showSignList on the OkHttp callback thread and read by the sign dialog's adapter,
     * so the dialog and the list share the same objects.
     */
    private List<SigninBean> signinBeanList = new ArrayList<>();
    SignAdapter signAdapter;
    /**
     * Day count from the presenter; each sign bean starts with this as its type, and a sign-in
     * attempt sets them all to this plus one.
     */
    private int signDayNum;
    private String signTitle = "";
    /**
     * Holds the sign dialog so message 1 can dismiss it after a sign-in attempt.
     */
    AlertDialog dialog;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 0 comes from showSignList once the sign list has been parsed.
                case 0:
                    showSignDialog();
                    break;
                // Message 1 comes from Sign after any outcome; signCoins already holds the text to
                // show.
                case 1:
                    // Every bean gets the same type, signDayNum + 1; with signDayNum 3 each item
                    // becomes type 4, which the adapter reads on the redraw below.
                    for (int i = 0; i < signinBeanList.size(); i++) {
                        signinBeanList.get(i).setType(signDayNum + 1);
                    }
                    signAdapter.notifyDataSetChanged();
                    // The dialog stays up for 2000 ms so the updated grid is seen before it
                    // closes.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                        }
                    }, 2000);
                    Toast.makeText(getActivity(), signCoins, Toast.LENGTH_SHORT).show();
                    // Reloads the user info so getUserInfoSuccess shows the new coin balance.
                    mPresent.getUserinfo();
                    break;
            }
        }
    };
    private int dialogWith;
    /**
     * Kept so getInDexSuccess can remove the previous menu listener before adding the new one.
     */
    private OnItemClickListener meanListener;
    /**
     * Result text of the last sign-in attempt, written on the OkHttp thread before message 1 is
     * sent.
     */
    String signCoins = "";

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    protected int setFragmentLayoutID() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initView() {
        // The presenter must exist before downAPK, JushInit and the account branch below, since
        // later callbacks and clicks call it.
        mPresent = new MainFragmentPresenter(this);
        mIvAvator = view.findViewById(R.id.icon);
        mRecyclerView = view.findViewById(R.id.recyclerview);
        mSrFresh = view.findViewById(R.id.sr_fresh);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mTvDollMoney = view.findViewById(R.id.tv_wawabi);
        view.findViewById(R.id.iv_refresh).setOnClickListener(this);
        view.findViewById(R.id.iv_share).setOnClickListener(this);
        view.findViewById(R.id.RL_pay).setOnClickListener(this);
        // The avatar is hidden here, so the image loaded into it below is not visible unless
        // something shows the view later.
        mIvAvator.setVisibility(View.GONE);
        // The update check and push alias run on every initView, from values already saved in
        // UserSaveDate.
        downAPK();
        JushInit();
        // A saved account shows the cached coin count at once and then asks the server for fresh
        // user data; with no account saved a new user is created instead.
        if (!"".equals(UserSaveDate.getSaveDate().getDate("account"))) {
            mTvDollMoney.setText(UserSaveDate.getSaveDate().getDate("coins"));
            Common.glideimage(mIvAvator, UserSaveDate.getSaveDate().getDate("weixin_icon"));
            mPresent.getUserDate(UserSaveDate.getSaveDate().getDate("account"));
        } else {
            mPresent.createUser();
        }
    }


    @Override
    protected void initData() {
        // Needs mRecyclerView from initView. The adapter starts with no data; the list arrives
        // through getInDexListSuccess.
        mAdapter = new MainFragmentAdapter(null);
        // The header holds the banner and the menu list, so both scroll with the grid.
        View headView = getLayoutInflater().inflate(R.layout.headview_main, null);
        mAdapter.addHeaderView(headView);
        mRecyclerView.setAdapter(mAdapter);
        mBgaBanner = headView.findViewById(R.id.banner_guide_content);
        meanRecyclerview = headView.findViewById(R.id.headview_recyclerview);
        WrapContentLinearLayoutManager ms = new WrapContentLinearLayoutManager(getActivity());
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        meanRecyclerview.setLayoutManager(ms);
        mSrFresh.setOnRefreshListener(this);
        mAdapter.setOnLoadMoreListener(this);

        // Routing order: a negative state means maintenance and nothing opens; a class_id above 0
        // opens that category; otherwise game_type 0 opens a machine game, game_type 1 opens the
        // web game, and any other game_type does nothing.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mAdapter.getItem(position).getState() < 0) {
                    Toast.makeText(getActivity(), "机器维护中...", Toast.LENGTH_SHORT).show();
                } else {
                    if (mAdapter.getItem(position).getClass_id() > 0) {
                        Intent intent = new Intent(getActivity(), MeanContentActivity.class);
                        intent.putExtra("name", mAdapter.getItem(position).getName());
                        intent.putExtra("classid", mAdapter.getItem(position).getClass_id() + "");
                        startActivity(intent);
                    } else {
                        if (mAdapter.getItem(position).getGame_type() == 0) {
                            Log.e("gaotag", mAdapter.getItem(position).getClassify() + "------------");
                            // Classify 12 opens the coin game screen; every other classify opens
                            // the doll game screen with the same extras.
                            Intent intent = new Intent(getActivity(), 12 == mAdapter.getItem(position).getClassify() ? CoinFactoryGameActivity.class : WawaGameActivity.class);
                            intent.putExtra("mac_add", mAdapter.getItem(position).getMac_addr());
                            intent.putExtra("mac_id", mAdapter.getItem(position).getMac_id());
                            intent.putExtra("good_id", mAdapter.getItem(position).getGood_id() + "");
                            intent.putExtra("mac_no", mAdapter.getItem(position).getMac_no());
                            intent.putExtra("name", mAdapter.getItem(position).getName());
                            intent.putExtra("img", mAdapter.getItem(position).getImg());
                            intent.putExtra("url1", mAdapter.getItem(position).getRd_url1());
                            intent.putExtra("url2", mAdapter.getItem(position).getRd_url2());
                            intent.putExtra("state", mAdapter.getItem(position).getState());
                            intent.putExtra("msg", mAdapter.getItem(position).getMsg());
                            // Price goes out twice, as the string "pirce" and as the raw value
                            // "priceValue"; the receiving screen reads the keys as spelled here.
                            intent.putExtra("pirce", String.valueOf(mAdapter.getItem(position).getPrice()));
                            intent.putExtra("classify", mAdapter.getItem(position).getClassify());
                            intent.putExtra("priceValue", mAdapter.getItem(position).getPrice());
                            intent.putExtra("boll",String.valueOf(mAdapter.getItem(position).getBall()));
                            startActivity(intent);
                        } else if (mAdapter.getItem(position).getGame_type() == 1) {
                            Intent intent = new Intent(getActivity(), CattleGameWebActivity.class);
                            intent.putExtra("macid", String.valueOf(mAdapter.getItem(position).getMac_id()));
                            intent.putExtra("image", mAdapter.getItem(position).getImg());
                            intent.putExtra("title", mAdapter.getItem(position).getName());
                            startActivity(intent);
                        }
                    }
                }
            }
        });

        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_tv_babydetails:
                        // Details open only for machine items; category entries with class_id
                        // above 0 ignore the tap.
                        if (mAdapter.getItem(position).getClass_id() <= 0) {
                            Intent intent = new Intent(getActivity(), BabyDetailsActivity.class);
                            intent.putExtra("goodid", String.valueOf(mAdapter.getItem(position).getGood_id()));
                            intent.putExtra("price", String.valueOf(mAdapter.getItem(position).getPrice()));
                            intent.putExtra("ball", String.valueOf(mAdapter.getItem(position).getBall()));
                            // The title is the baby-details string only when classify is below 3
                            // and game_type is not 1. Example: classify 2 with game_type 0 gives
                            // baby details; classify 5, or game_type 1, gives the game-shows
                            // title.
                            intent.putExtra("name", 3 > mAdapter.getItem(position).getClassify() && 1 != mAdapter.getItem(position).getGame_type() ? getResources().getString(R.string.babyDetails) : getResources().getString(R.string.gameShows));
                            startActivity(intent);
                        }
                        break;
                }
            }
        });

        // The guide shows until one of its buttons saves "true" under "guide", so it appears on
        // each start until then.
        if (SPUtils.get("guide", "").equals("")) {
            showGuideDialog();
        }

    }

    @Override
    protected void initEvent() {
    }


    @Override
    public void getInDexSuccess(final List<MainFragmentBean.NoticeBean> noticeBeans, final List<MainFragmentBean.MacListBean> macListBeans, List<MainFragmentBean.NavArrBean> navArrBeans) {
        // The balance comes from the saved "coins" value, not from the response lists.
        mTvDollMoney.setText(UserSaveDate.getSaveDate().getDate("coins"));
        setBanner(noticeBeans);
        // The menu adapter and its click listener are rebuilt from navArrBeans on every index
        // response; the listener replaces the previous one.
        final MeanAdapter meanAdapter = new MeanAdapter(navArrBeans);
        meanRecyclerview.setAdapter(meanAdapter);
        meanRecyclerview.removeOnItemTouchListener(meanListener);
        meanRecyclerview.addOnItemTouchListener(meanListener = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), MeanContentActivity.class);
                intent.putExtra("name", meanAdapter.getItem(position).getName());
                intent.putExtra("classid", meanAdapter.getItem(position).getClass_id() + "");
                startActivity(intent);
            }
        });
    }

    @Override
    public void getInDexListSuccess(List<FreeBean> freeBeans) {
        // Each page replaces the adapter data instead of adding to it, and loadMoreEnd follows at
        // once, so the load-more footer shows the end state after every response.
        mAdapter.setNewData(freeBeans);
        mAdapter.loadMoreEnd();


        // Walks backwards so removing an item does not shift indexes still to be visited; items
        // with classify above 13 are dropped, so 13 stays and 14 goes.
        for (int i = mAdapter.getData().size() - 1; i >= 0; i--) {
            if (13 < mAdapter.getData().get(i).getClassify()) {
                mAdapter.getData().remove(i);
            }
        }
        // A full refresh is needed because the removals went straight to the data list and
        // bypassed the adapter's notify calls.
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void setBanner(final List<MainFragmentBean.NoticeBean> noticeBeans) {
        // Each banner page loads its image URL with Glide, showing the loading image while waiting
        // and on error.
        mBgaBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                Glide.with(getActivity())
                        .load(model)
                        .placeholder(R.mipmap.lodingimage)
                        .error(R.mipmap.lodingimage)
                        .centerCrop()
                        .dontAnimate()
                        .into(itemView);
            }
        });
        List<String> views = new ArrayList<>();
        for (int i = 0; i < noticeBeans.size(); i++) {
            views.add(noticeBeans.get(i).getImg_url());
        }
        // The second list is the tips list, passed as one empty string.
        mBgaBanner.setData(views, Arrays.asList(""));
        mBgaBanner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                Intent intent = new Intent(getActivity(), InnerBrowserActivity.class);
                // The click position indexes noticeBeans directly, which matches because the image
                // list was built from it in the same order.
                intent.putExtra("url", noticeBeans.get(position).getTargetUrl());
                intent.putExtra("title", noticeBeans.get(position).getTitle());
                startActivity(intent);
            }
        });
    }

    @Override
    public void JushInit() {
        // Registers the saved user id as the push alias; the callback only logs the result code.
        JPushInterface.setAlias(getActivity().getApplicationContext(), UserSaveDate.getSaveDate().getDate("userid"), new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                Log.e("colin1", i + "--" + s + "----" + set + "---" + UserSaveDate.getSaveDate().getDate("account"));
                switch (i) {
                    // Code 0 is success, 6002 is the timeout case the message suggests retrying
                    // after 60 s, and any other code is logged as an error.
                    case 0:
                        logs = "Set tag and alias success" + "极光推送别名设置成功";
                        Log.i(TAG, logs);
                        break;
                    case 6002:
                        logs = "Failed to set alias and tags due to timeout. Try again after 60s." + "极光推送别名设置失败，60秒后重试";
                        Log.i(TAG, logs);
                        break;
                    default:
                        logs = "极光推送设置失败，Failed with errorCode = " + i;
                        Log.e(TAG, logs);
                }
            }
        });
    }

    @Override
    public void downAPK() {
        // The download broadcast receiver is registered before any check, even when no update is
        // offered.
        DownloadApk.registerBroadcast(getActivity());
        Log.e("ljf", MyStatusUtil.getVersion(getActivity())+"***"+UserSaveDate.getSaveDate().getDate("newversion"));
        // Both versions start at 0 and only change if parsing works. With "1.5" installed and
        // "1.6" saved the dialog shows; if either value fails to parse, newV stays 0 and no dialog
        // appears.
        float nowV = 0,newV = 0;
        try {
            nowV = Float.parseFloat(MyStatusUtil.getVersion(getActivity()));
            newV = Float.parseFloat(UserSaveDate.getSaveDate().getDate("newversion"));
            Log.e("colin版本",nowV + "-----" + newV);
        } catch (Exception e1) {
            Log.e("versionE", "not float");
        }
        if(nowV < newV){
            // The dialog also needs a non-empty saved apk URL and an attached activity.
            if (UserSaveDate.getSaveDate().getDate("apkurl") != null && !UserSaveDate.getSaveDate().getDate("apkurl").equals("") && getActivity() != null) {
                ShowAppUpdate("更新内容", "确定", "取消", UserSaveDate.getSaveDate().getDate("apkurl"));
            }
        }

    }

    @Override
    public void onFail(String error) {
        showToast(error);
    }

    @Override
    public void onGetInDexListFail() {
        // A failed list load ends the load-more state so the footer stops spinning.
        mAdapter.loadMoreEnd();
    }

    @Override
    public void showFirstLogin(String content) {
        showToast(content);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.dialog).setView(R.layout.dialog_firstlogin_layout).create();
        dialog.show();
        TextView textView = dialog.findViewById(R.id.message);
        textView.setText(content);
        dialog.findViewById(R.id.positiveButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.negativeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void showSignList(final String signTitle, final int signDayNum) {
        // The title and day count are stored for showSignDialog and handler, which run after the
        // request returns.
        this.signTitle = signTitle;
        this.signDayNum = signDayNum;
        // A network failure is ignored, so no sign dialog appears.
        HttpUtils.doGet(MyApi.PREFIX + "get_qd_list?account=" + UserSaveDate.getSaveDate().getDate("account"), new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Each entry in "data" becomes a SigninBean with type set to the current day
                // count, added to the shared list; a response that is not JSON prints the error
                // and no dialog appears.
                String info = response.body().string();
                try {
                    JSONArray jsonArray = new JSONObject(info).getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        SigninBean signinBean = new SigninBean();
                        signinBean.setQd_id(jsonObject1.getInt("id"));
                        signinBean.setDay(jsonObject1.getInt("day"));
                        signinBean.setGift_coins(jsonObject1.getInt("gift_coins"));
                        signinBean.setType(signDayNum);
                        signinBeanList.add(signinBean);
                    }
                    // The dialog must be built on the handler's thread, so only a message is sent
                    // from here.
                    handler.sendEmptyMessage(0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void getUserInfoSuccess(UserInfoBean userInfoBean) {
        mTvDollMoney.setText(String.valueOf(userInfoBean.getCoins()));
    }

    @Override
    public void showNotsDialog() {
        NotsDialog dialog = new NotsDialog(getActivity(), R.style.dialog,1);
        dialog.show();

    }

    @Override
    public void showSignDialog() {
        dialog = new AlertDialog.Builder(getActivity(), R.style.dialog).setView(R.layout.dialog_signin).setCancelable(false).create();
        dialog.show();
        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerview);
        // The sign days are shown three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        TextView textView = dialog.findViewById(R.id.dialog_tv_signtitle);
        // dialogWith is never assigned in this class, so the adapter receives its default of 0.
        signAdapter = new SignAdapter(signinBeanList, dialogWith);
        recyclerView.setAdapter(signAdapter);
        textView.setText(signTitle);
        dialog.findViewById(R.id.dialog_btn_sign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog cannot be cancelled, so this button is the way forward; the dialog
                // closes 2 s after the result, through handler.
                Sign();
            }
        });
    }

    private void Sign() {
        // The reward request uses only the saved account; the answer is handled on the OkHttp
        // thread and passed on through signCoins and message 1.
        HttpUtils.doGet(MyApi.PREFIX + "get_qd_coins?account=" + UserSaveDate.getSaveDate().getDate("account"), new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                signCoins = "签到失败";
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String info = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(info);
                    // errcode 0 carries the coin reward in data; any other code, an answer that
                    // is not JSON and a network failure are reported as a failure. Message 1 is
                    // sent in every case, so the dialog closes either way.
                    if (jsonObject.getInt("errcode") == 0) {
                        // Example: errcode 0 with data 5 builds a message with the 5 coins between
                        // the fixed Chinese text.
                        signCoins = "签到获得" + jsonObject.getInt("data") + "娃娃币";
                    } else {
                        signCoins = "签到失败";
                    }
                    handler.sendEmptyMessage(1);
                } catch (JSONException e) {
                    e.printStackTrace();
                    signCoins = "签到失败";
                    handler.sendEmptyMessage(1);
                }
            }
        });
    }

    /**
     * Builds a two-button dialog; the confirm button picks the update path by Android version and
     * then closes the dialog.
     */
    public void ShowAppUpdate(String Message, String rightText, String leftText, final String url) {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setMessage(Message);
        builder.setPositiveButton(rightText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // On Android 8.0 and later the store page for this app's process name is opened;
                // before that the apk is downloaded through the download manager when it is
                // usable, or the user is sent to its settings.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    openApplicationMarket(Common.getAppProcessName(MyApplication.mContext)) ;
                } else {
                    if (DownLoadUtils.getInstance(getActivity().getApplicationContext()).canDownload()) {
                        DownloadApk.downloadApk(getActivity().getApplicationContext(), url, getString(R.string.app_name) + "更新", "aoquwawa");
                    } else {
                        DownLoadUtils.getInstance(getActivity().getApplicationContext()).skipToDownloadManager();
                    }
                }
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(leftText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void openShare() {
        UMImage image = new UMImage(getActivity(), R.mipmap.ic_launcher);//资源文件
        UMWeb web = new UMWeb(getString(R.string.apploadUrl));
        web.setTitle(getString(R.string.app_name));//标题
        web.setThumb(image);  //缩略图
        web.setDescription("我在用手机在线抓娃娃,大家一起来抓娃娃吧");//描述
        // Opens the share panel for five targets with a web link from resources, the app name as
        // title, the launcher icon as thumbnail and a fixed description; every result callback is
        // empty.
        new ShareAction(getActivity()).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_FAVORITE)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                })
                .open();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.RL_pay:
                startActivity(new Intent(getActivity(), PayActivity.class));
                break;
            case R.id.iv_refresh:
                // Same steps as a pull refresh but with no delay: back to page 1, then reload the
                // index and the list.
                intPage = 1;
                mPresent.getInDex(UserSaveDate.getSaveDate().getDate("account"));
                mPresent.getInDexList(UserSaveDate.getSaveDate().getDate("account"), String.valueOf(intPage), "0");
                break;
            case R.id.iv_share:
                openShare();
                break;

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads whatever page intPage points to, so returning to the screen does not reset
        // paging.
        mPresent.getInDexList(UserSaveDate.getSaveDate().getDate("account"), String.valueOf(intPage), "0");
    }

    @Override
    public void onPause() {
        super.onPause();

    }


    private void aa() {

    }

    @Override
    public void onRefresh() {
        // The reload waits one second, then resets the page, requests the index and the list, and
        // stops the spinner without waiting for the answers.
        mSrFresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                intPage = 1;
                mPresent.getInDex(UserSaveDate.getSaveDate().getDate("account"));
                mPresent.getInDexList(UserSaveDate.getSaveDate().getDate("account"), String.valueOf(intPage), "0");
                mSrFresh.setRefreshing(false);
            }
        }, 1 * 1000);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number goes up before the request, so the server gets the next page.
        intPage++;
        mPresent.getInDexList(UserSaveDate.getSaveDate().getDate("account"), String.valueOf(intPage), "0");
    }


    private void openApplicationMarket(String packageName) {
        try {
            // Opens this package in a market app; if no app can handle it or starting fails, a
            // toast appears and a web page opens in the browser instead.
            String str = "market://details?id=" + packageName;
            Intent localIntent = new Intent(Intent.ACTION_VIEW);
            localIntent.setData(Uri.parse(str));
            startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity().getApplicationContext(), "打开应用商店失败", Toast.LENGTH_SHORT).show();
            String url = "http://app.mi.com/detail/163525?ref=search";
            openLinkBySystem(url);
        }
    }

    private void openLinkBySystem(String url) {
        // Opens the link with whatever app handles an ACTION_VIEW for it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    //引导dialog
    private void showGuideDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(R.layout.dialog_guide_one).create();
        // The empty BitmapDrawable replaces the default window background, and the width is set
        // after show so the dialog spans the full screen width.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();

        WindowManager windowManager = getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = display.getWidth(); //设置宽度
        dialog.getWindow().setAttributes(lp);

        dialog.findViewById(R.id.dialog_bt_skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skip and a successful Next both save "guide" as "true", which stops the guide
                // from showing again.
                SPUtils.put("guide", "true");
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.dialog_bt_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Only the first item's state is checked for maintenance, even though the game
                    // launched may be another item.
                    if (mAdapter.getItem(0).getState() < 0) {
                        Toast.makeText(getActivity(), "机器维护中...", Toast.LENGTH_SHORT).show();
                    } else {
                        int position = 0;
                        // The loop keeps the last index with game_type 0; if none has it, position
                        // stays 0.
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            if (mAdapter.getItem(i).getGame_type() == 0) {
                                position = i;
                            }
                        }
                        // The doll game screen always opens here, whatever the classify, and no
                        // "boll" extra is sent.
                        Intent intent = new Intent(getActivity(), WawaGameActivity.class);
                        intent.putExtra("mac_add", mAdapter.getItem(position).getMac_addr());
                        intent.putExtra("mac_id", mAdapter.getItem(position).getMac_id());
                        intent.putExtra("good_id", mAdapter.getItem(position).getGood_id() + "");
                        intent.putExtra("mac_no", mAdapter.getItem(position).getMac_no());
                        intent.putExtra("name", mAdapter.getItem(position).getName());
                        intent.putExtra("img", mAdapter.getItem(position).getImg());
                        intent.putExtra("url1", mAdapter.getItem(position).getRd_url1());
                        intent.putExtra("url2", mAdapter.getItem(position).getRd_url2());
                        intent.putExtra("state", mAdapter.getItem(position).getState());
                        intent.putExtra("msg", mAdapter.getItem(position).getMsg());
                        intent.putExtra("pirce", String.valueOf(mAdapter.getItem(position).getPrice()));
                        intent.putExtra("classify", mAdapter.getItem(position).getClassify());
                        intent.putExtra("priceValue", mAdapter.getItem(position).getPrice());
                        startActivity(intent);
                        SPUtils.put("guide", "true");
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    // Any exception while reading the list, such as when it is still empty, is
                    // printed, and the dialog stays open.
                    e.printStackTrace();
                }
            }
        });

    }

}
