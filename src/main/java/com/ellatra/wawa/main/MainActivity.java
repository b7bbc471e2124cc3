/*
 * Shows the home screen: a two-column grid of machine rooms under a banner header, with
 * pull-to-refresh, a pay entry, a profile icon and share actions. onCreate builds the views and
 * wires the clicks and refresh listeners. It may then offer an APK update by comparing version
 * strings as floats, and asks MainPresenter to create the user. The presenter's create, login and
 * room-list chain later answers through showData, or through cancle on error. Refresh and
 * load-more both go through refreshRoomList, which disables the refresh button until stopRefresh
 * turns it back on. The download broadcast receiver is registered in onCreate and unregistered in
 * onDestroy.
 */
package com.ellatra.wawa.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import appUtil.DownLoadUtils;
import appUtil.DownloadApk;
import appUtil.MyStatusUtil;
import appUtil.RecylerViewSupporInit;
import appUtil.ScaleCircleNavigator;

import appView.CustomDialog;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hannesdorfmann.mosby.mvp.MvpActivity;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.header.FunGameBattleCityHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.ellatra.aoquwawa.R;
import com.ellatra.aoquwawa.inner_browser.InnerBrowserActivity;
import com.ellatra.wawa.main.adapter.AdAdapter;
import com.ellatra.wawa.main.adapter.MainRecyclerAdapter;
import com.ellatra.wawa.main.net_result.Machineries;
import com.ellatra.wawa.main.net_result.MainResult;
import com.ellatra.wawa.main.net_result.Notice;
import com.ellatra.aoquwawa.pay.PayActivity;
import com.ellatra.wawa.setting.SettingActivity;
import com.ellatra.wawa.user.MyActivity;
import com.ellatra.aoquwawa.user.UserSaveDate;
import com.ellatra.wawa.user.feedback.FeedbackActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * Implements MainView so the presenter can push results back; Mosby builds the presenter through
 * createPresenter, and getPresenter returns it.
 */
public class MainActivity extends MvpActivity<MainView, MainPresenter> implements MainView, View.OnClickListener {
    public static String TAG = "tag_a";
    private RecyclerView recyclerView;
    private SmartRefreshLayout smartRefreshLayout;
    private FunGameBattleCityHeader funGameBattleCityHeader;
    private BGABanner mBgaBanner;
    private ImageView errorIamge, iv_share;
    private View mBanner;
    private ViewPager adPager;
    private MagicIndicator magicIndicator;
    /**
     * Still null when initView hands it to the adapter; each successful showData replaces it and
     * passes the new list to the adapter through setDataList.
     */
    private List<Machineries> machineries;
    private List<Notice> notices;
    private AdAdapter adAdapter;
    private ScaleCircleNavigator scaleCircleNavigator;
    private View refresh;
    /**
     * Holds the message from the latest push alias callback; each result overwrites it.
     */
    private String logs = "";
    private SimpleDraweeView icon;
    private RelativeLayout RL_pay;
    private TextView tv_wawabi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // initView must run first, because initEvent attaches listeners to icon, RL_pay and
        // iv_share, which initView looks up.
        initView();
        initEvent();

        // init smartrefreshlayout
        smartRefreshLayout = findViewById(R.id.refresh);
        // The layout is looked up here, after initView, so the refresh button's handler set in
        // initView depends on this assignment having run before it is clicked. Content touches are
        // blocked while a refresh or load-more is in progress.
        smartRefreshLayout.setDisableContentWhenLoading(true);
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.stopNestedScroll();
        // With auto load-more off, loading fires only when the user pulls up past the end of the
        // list.
        smartRefreshLayout.setEnableAutoLoadmore(false);
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                Log.i("tag_b", "isLoad");
                // When the stored account equals this value, the gesture is ended at once and no
                // request is made. Otherwise the room list is requested again, and stopRefresh
                // closes the indicator once the presenter answers.
                if (UserSaveDate.getSaveDate().getDate("account").equals("com.ellatra.wawa")) {
                    smartRefreshLayout.finishLoadmore();
                } else {
                    refreshRoomList();
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Uses the same account check as load-more, and both gestures issue the same full
                // room-list request rather than paging.
                if (UserSaveDate.getSaveDate().getDate("account").equals("com.ellatra.wawa")) {
                    smartRefreshLayout.finishRefresh();
                } else {
                    refreshRoomList();
                }
            }
        });
        //注册下载Apk监听器
        DownloadApk.registerBroadcast(MainActivity.this);

        //版本升级
        Log.e("tag_c", MyStatusUtil.getVersion(this) + "***" + UserSaveDate.getSaveDate().getDate("newversion"));
        // Both versions default to 0, and a parse exception skips the rest of the block. If the
        // current version fails, newV also stays 0 and 0 < 0 shows nothing. The float comparison
        // means "1.2" against "1.3" offers an update, but "1.10" parses as 1.1 and counts as older
        // than "1.9".
        float nowV = 0;
        float newV = 0;
        try {
            nowV = Float.parseFloat(MyStatusUtil.getVersion(this));
            newV = Float.parseFloat(UserSaveDate.getSaveDate().getDate("newversion"));
        } catch (Exception e) {
            Log.e("versionE", "not float");
        }
        if (nowV < newV) {
            // The dialog is shown only when a download URL is stored and differs from the single
            // value excluded here.
            if (UserSaveDate.getSaveDate().getDate("apkurl") != null && !UserSaveDate.getSaveDate().getDate("apkurl").equals("wjwl.com.wawa")) {
                ShowAppUpdate("更新内容", "确定", "取消", UserSaveDate.getSaveDate().getDate("apkurl"));

            }
        }
        // Starts the presenter chain of create user, login, then room list; the list arrives later
        // through showData.
        getPresenter().createUser();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Wrapped because the navigator can be null; the exception is only logged, so
        // unregistering the download receiver still runs.
        try {
            scaleCircleNavigator.removeRunnable();
        } catch (Exception e) {
            Log.i("tag_b", e.getMessage());
        }
        //反注册下载Apk监听器
        DownloadApk.unregisterBroadcast(MainActivity.this);
    }

    @NonNull
    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }

    /**
     * Inflates the banner header on its own and finds its pager, banner and indicator inside it,
     * then installs a two-column grid adapter with that header. One catch covers every step, so a
     * failure part way through leaves later fields unset and is only logged. The push alias
     * registration after the try runs in either case.
     */
    private void initView() {
        try {
            mBanner = View.inflate(this, R.layout.banner_main, null);
            recyclerView = findViewById(R.id.recycleView);
            errorIamge = findViewById(R.id.error_iv);
            adPager = mBanner.findViewById(R.id.ad);
            mBgaBanner = mBanner.findViewById(R.id.banner_guide_content);
            magicIndicator = mBanner.findViewById(R.id.indicator);
            RL_pay = findViewById(R.id.RL_pay);
            icon = findViewById(R.id.icon);
            tv_wawabi = findViewById(R.id.tv_wawabi);
            iv_share = findViewById(R.id.iv_share);
            // The avatar and coin count come from values stored earlier; the login response that
            // refreshes them arrives only after createUser, so these views show the previous
            // values until the activity is rebuilt.
            icon.setImageURI(Uri.parse(UserSaveDate.getSaveDate().getDate("weixin_icon")));
            tv_wawabi.setText(UserSaveDate.getSaveDate().getDate("coins"));
            ViewPagerHelper.bind(magicIndicator, adPager);
            StatusBarUtil.setColor(this, getResources().getColor(R.color.colorStatusMain), 0);
            RecylerViewSupporInit
                    .getRecylerViewSupporInit()
                    .initGridLayoutManager(recyclerView, this, 2, RecyclerView.VERTICAL, true, getResources().getDimensionPixelSize(R.dimen.recyclerViewGirld_pandding), true);
            // The adapter starts with the still-null machineries list; showData supplies the real
            // list later through setDataList.
            MainRecyclerAdapter adapter = new MainRecyclerAdapter(machineries, this, MainActivity.this);
            adapter.setHeaderView(mBanner);
            recyclerView.setAdapter(adapter);
            refresh = findViewById(R.id.iv_refresh);
            refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // autoRefresh fires the OnRefreshListener set in onCreate, so the button and
                    // the pull gesture share one request path.
                    smartRefreshLayout.autoRefresh();
                }
            });
        } catch (Exception e) {
            Log.i("tag_b", e.getMessage());
        }
        // Registers the stored user id as the push alias. The callback only logs, treating code 0
        // as success and 6002 as a timeout according to its messages, and makes no retry itself.
        JPushInterface.setAlias(getApplicationContext(), UserSaveDate.getSaveDate().getDate("userid"), new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                Log.e(TAG, i + "--" + s + "----" + set + "---" + UserSaveDate.getSaveDate().getDate("account"));
                switch (i) {
                    case 0:
                        logs = "Set tag and alias success极光推送别名设置成功";
                        Log.i(TAG, logs);
                        break;

                    case 6002:
                        logs = "Failed to set alias and tags due to timeout. Try again after 60s.极光推送别名设置失败，60秒后重试";
                        Log.i(TAG, logs);
                        break;

                    default:
                        logs = "极光推送设置失败，Failed with errorCode = " + i;
                        Log.e(TAG, logs);
                }
            }
        });
    }

    public void initEvent() {
        icon.setOnClickListener(this);
        RL_pay.setOnClickListener(this);
        iv_share.setOnClickListener(this);
    }

    /**
     * Disables the refresh button so another request can't start from it until stopRefresh runs
     * from showData or cancle.
     */
    private void refreshRoomList() {
        getPresenter().getDate(UserSaveDate.getSaveDate().getDate("account"));
        refresh.setClickable(false);
    }

    /**
     * Ends whichever indicator is active, load-more or refresh, and re-enables the button; both
     * the success and the error paths call it.
     */
    private void stopRefresh() {
        if (smartRefreshLayout != null) {
            if (smartRefreshLayout.isLoading()) {
                smartRefreshLayout.finishLoadmore();
            }
            if (smartRefreshLayout.isRefreshing()) {
                smartRefreshLayout.finishRefresh();
            }
        }
        refresh.setClickable(true);
    }

    @Override
    public void notNet() {
    }

    @Override
    public void showData(MainResult mainResult) {
        try {
            notices = mainResult.getDate().getNotices();
            machineries = mainResult.getDate().getMachineries();
            showData(notices, machineries);
            stopRefresh();
        } catch (NullPointerException e) {
            Log.i("tag_b", e.getMessage());
            stopRefresh();
        }
    }

    /**
     * Rebuilds the banner on every response. Each notice becomes one image URL, loaded with Glide
     * into a center-cropped view without animation. A tap opens that notice's target URL and title
     * in InnerBrowserActivity. The machinery list then goes to the existing grid adapter.
     */
    private void showData(final List<Notice> notices, final List<Machineries> machineries) {
        //轮播图广告
        mBgaBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                Glide.with(getActivity())
                        .load(model).centerCrop().dontAnimate()
                        .into(itemView);
            }
        });
        List<String> views = new ArrayList<>();
        for (int i = 0; i < notices.size(); i++) {
            views.add(notices.get(i).getImg_url());
        }
        // views and notices share indices, so a banner position maps straight back to its notice
        // in the click delegate; the second argument is a one-element list holding an empty
        // string.
        mBgaBanner.setData(views, Arrays.asList(""));
        mBgaBanner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                Intent intent = new Intent(MainActivity.this, InnerBrowserActivity.class);
                intent.putExtra("url", notices.get(position).getTargetUrl());
                intent.putExtra("title", notices.get(position).getTitle());
                startActivity(intent);
            }
        });

        // The cast holds only because initView installed a MainRecyclerAdapter; if initView failed
        // before setAdapter, this line throws and the NullPointerException catch in the caller
        // handles it.
        MainRecyclerAdapter mainRecyclerAdapter = (MainRecyclerAdapter) recyclerView.getAdapter();
        mainRecyclerAdapter.setDataList(machineries);
    }

    @Override
    public void startActivity() {
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }

    @Override
    public void cancle() {
        stopRefresh();
    }


    @Override
    protected void onStart() {
        super.onStart();
        try {
            // The null check lets the banner auto-scroll restart on each return to the foreground
            // only when a navigator exists.
            if (scaleCircleNavigator != null) {
                scaleCircleNavigator.addRunnable(adPager);
            }
        } catch (Exception e) {
            Log.i("tag_b", e.getMessage());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        // Each case opens a screen or the share panel, and the item is still passed to super
        // afterwards.
        switch (item.getItemId()) {  //处理事件
            case R.id.main_Rearge:
                intent = new Intent(this, PayActivity.class);
                startActivity(intent);
                break;
            case R.id.main_f_b:
                intent = new Intent(this, FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.main_setting:
                intent = new Intent(this, SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.main_share:
                //友盟分享
                UMImage image = new UMImage(this, R.mipmap.ic_launcher);//资源文件
                // The shared link carries a title, a description and the launcher icon as
                // thumbnail, and is offered on six platforms.
                UMWeb web = new UMWeb("https://fir.im/s5k8");
                web.setTitle("爱趣抓娃娃");//标题
                web.setThumb(image);  //缩略图
                web.setDescription("下载爱趣抓娃娃");//描述
                // Every listener method is empty, so success, error and cancel give no feedback
                // and trigger no follow-up.
                new ShareAction(this)
                        .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_FAVORITE)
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
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Calls the hidden setOptionalIconsVisible through reflection so overflow items show
        // icons. Only an exact MenuBuilder class matches, and any reflection failure is swallowed,
        // which leaves the icons hidden.
        if (menu != null) {
            if (menu.getClass() == MenuBuilder.class) {
                try {
                    Method m = menu.getClass().getDeclaredMethod(
                            "setOptionalIconsVisible", boolean.class);
                    m.setAccessible(true);
                    m.invoke(menu, true);
                } catch (Exception e) {
                }
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Message is the dialog body, and ZQ_Button and XJ_Button label the positive and negative
     * buttons. Only the positive button uses url.
     */
    public void ShowAppUpdate(String Message, String ZQ_Button, String XJ_Button, final String url) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage(Message);
        builder.setPositiveButton(ZQ_Button, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // If DownLoadUtils reports that downloading is possible, the APK is fetched
                // through DownloadApk, whose completion broadcast the receiver registered in
                // onCreate listens for. Otherwise the user is sent to the download manager. The
                // dialog is dismissed in both cases.
                if (DownLoadUtils.getInstance(MainActivity.this.getApplicationContext()).canDownload()) {

                    DownloadApk.downloadApk(MainActivity.this.getApplicationContext(), url, "爱趣抓娃娃更新", "爱趣抓娃娃");

                } else {
                    DownLoadUtils.getInstance(MainActivity.this.getApplicationContext()).skipToDownloadManager();
                }
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(XJ_Button, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void onClick(View v) {
        // Handles the three views registered in initEvent; the share branch builds the same link
        // and platform list as the options-menu share.
        UMImage image = null;//资源文件
        UMWeb web = null;
        switch (v.getId()) {
            case R.id.RL_pay:
                startActivity(new Intent(MainActivity.this, PayActivity.class));
                break;
            case R.id.icon:
                startActivity(new Intent(MainActivity.this, MyActivity.class));
                break;
            case R.id.iv_share:
                //友盟分享
                image = new UMImage(this, R.mipmap.ic_launcher);//资源文件
                web = new UMWeb("https://fir.im/s5k8");
                web.setTitle("爱趣抓娃娃");//标题
                web.setThumb(image);  //缩略图
                web.setDescription("下载爱趣抓娃娃");//描述
                new ShareAction(this)
                        .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_FAVORITE)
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
                break;
            default:
                break;
        }
    }
}
