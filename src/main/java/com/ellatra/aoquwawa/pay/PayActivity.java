/*
 * Shows rechargeable items, lets the user pick one, and starts payment through the Alipay SDK, the
 * WeChat SDK or a URL opened in another app. The presenter delivers items to showData, which sorts
 * and displays them. A selection reaches change, which records item_id, and the two pay buttons
 * then ask the presenter for payment data for that id. Results come back through getaliPaydata,
 * getwchatPaydata or showWeb, while the coin balance is refreshed on resume and on each
 * UpdateSucessful event.
 */
package com.ellatra.aoquwawa.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import appUtil.BaseBarLayoutUtil;
import appUtil.BaseBarNavigation;
import appUtil.RecylerViewSupporInit;
import appUtil.UpdateSucessful;

import com.alipay.sdk.app.PayTask;
import com.hannesdorfmann.mosby.mvp.MvpActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ellatra.aoquwawa.R;
import com.ellatra.aoquwawa.bill.recharge.RechargeActivity;
import com.ellatra.aoquwawa.pay.adapter.PayAdapter;
import com.ellatra.aoquwawa.pay.net_result.Item;
import com.ellatra.aoquwawa.ui.my.alipay.PayResult;
import com.ellatra.aoquwawa.ui.my.bean.WxPayDataBean;
import com.ellatra.aoquwawa.user.UpdateUser;
import com.ellatra.aoquwawa.user.UserSaveDate;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 充值界面
 */
public class PayActivity extends MvpActivity<PayView, PayPresenter> implements View.OnClickListener, BaseBarNavigation, PayView {

    private LinearLayout linearLayout;
    private RecyclerView recyclerView;
    private TextView currency, zfb, weixin;
    private PayAdapter payAdapter;
    private List<Item> items;
    /**
     * Stays null until change runs, and both pay buttons refuse to start a payment while it is
     * null.
     */
    private String item_id;
    /**
     * Created in initView from the app id string resource; getwchatPaydata sends its request
     * through it.
     */
    private IWXAPI api;
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Set by showWeb and read in onActivityResult to query that order's outcome. Nothing in this
     * class clears it, so later activity results query the same order again.
     */
    private String payId;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(PayActivity.this, getResources().getString(R.string.payok), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(PayActivity.this, getResources().getString(R.string.payerror), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        initView();
        // Registration lets update receive UpdateSucessful; onDestroy unregisters, keeping the two
        // calls paired.
        EventBus.getDefault().register(this);

    }

    private void initView() {
        api = WXAPIFactory.createWXAPI(this, getString(R.string.wchatid));
        linearLayout = findViewById(R.id.init_layout);
        currency = findViewById(R.id.currency);
        zfb = findViewById(R.id.zfb);
        weixin = findViewById(R.id.wx);
        zfb.setOnClickListener(PayActivity.this);
        weixin.setOnClickListener(this);
        BaseBarLayoutUtil baseBarLayoutUtil = new BaseBarLayoutUtil();
        // The subhead set here becomes the clickable view whose id onClick routes to
        // RechargeActivity.
        baseBarLayoutUtil.initBar(this, R.id.toolbar, R.id.title, R.id.subhead, getResources().getString(R.string.rechangeBi), getResources().getString(R.string.rechangeList),getResources().getDrawable(R.drawable.icon_white_back_h), this);
        baseBarLayoutUtil.getSubheadView().setOnClickListener(this);
        zfb.setOnClickListener(this);
        weixin.setOnClickListener(this);
        recyclerView = findViewById(R.id.recycleView);
        RecylerViewSupporInit.getRecylerViewSupporInit().initGridLayoutManager(recyclerView, this, 2, RecyclerView.VERTICAL, true, getResources().getDimensionPixelSize(R.dimen.recyclerViewGirld_pandding), true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the coin value currently saved, and update rewrites it again whenever a refresh
        // event arrives.
        currency.setText(UserSaveDate.getSaveDate().getDate("coins"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.subhead:
                startActivity(new Intent(this, RechargeActivity.class));
                break;
            case R.id.wx:
                if (item_id == null) {
                    Toast.makeText(this, getResources().getString(R.string.rechageTishi), Toast.LENGTH_SHORT).show();
                } else {
                    getPresenter().getWxPayData(UserSaveDate.getSaveDate().getDate("account"), item_id);
                }
                break;
            case R.id.zfb:
                if (item_id == null) {
                    Toast.makeText(this, getResources().getString(R.string.rechageTishi), Toast.LENGTH_SHORT).show();
                } else {
                    getPresenter().getAlipay(UserSaveDate.getSaveDate().getDate("account"),item_id);
                }
            default:
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Every start posts UpdateUser and reloads the item list, so coming back from a payment
        // app refreshes both.
        EventBus.getDefault().post(new UpdateUser());
        getPresenter().getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(UpdateSucessful updateSucessful) {
        currency.setText(UserSaveDate.getSaveDate().getDate("coins"));
    }

    @NonNull
    @Override
    public PayPresenter createPresenter() {
        return new PayPresenter();
    }

    @Override
    public void navigationToDo() {
        finish();
    }

    @Override
    public void showData(List<Item> datas) {
        Log.i("ypz", "...................");
        try {
            // 按价格从高到低排序
            Collections.sort(datas, new Comparator<Item>() {
                @Override
                public int compare(Item o1, Item o2) {
                    double price1 = Double.valueOf(o1.getPrice());
                    double price2 = Double.valueOf(o2.getPrice());
                    int result = 0;
                    if (price2 > price1)
                        result = 1;
                    else if (price1 == price2)
                        result = 0;
                    else if (price2 < price1)
                        result = -1;
                    return result;
                }
            });
            payAdapter = new PayAdapter(datas, this, this);
            // items must be the same list the adapter displays, because change edits its entries
            // in place and then only asks the adapter to redraw.
            items = datas;
            recyclerView.setAdapter(payAdapter);
        } catch (Exception e) {
            Log.i("ypz", e.getMessage());
        }

    }


    @Override
    public void change(Item item) {
        // Clearing every flag first leaves exactly one item checked. The argument must be an
        // element of items (matched by equals), since indexOf returning -1 would make get throw.
        for (Item i : items) {
            i.setCheck(false);
        }
        Log.i("ypz", "" + items.indexOf(item));
        items.get(items.indexOf(item)).setCheck(true);
        item_id = items.get(items.indexOf(item)).getItem_id();
        payAdapter.notifyDataSetChanged();
    }


    @Override
    public void showWeb(String url, String orderid) {

        // A null url is reported the same way as a failed request.
        if (url != null) {
            // Stored before leaving so onActivityResult can later ask for this order's outcome.
            payId = orderid;
            Log.i("ypz", "url:" + url);
            // startActivity throws when no installed app handles the URL; the catch logs it and
            // the activity stays open.
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);

            } catch (Exception e) {
                Log.i("ypz", e.getMessage());
            }
        } else {
            showErrorMessage();
        }
    }

    @Override
    public void showErrorMessage() {
        Toast.makeText(this, getResources().getString(R.string.getRechangeError), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPayResult(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getaliPaydata(final String alipaydata) {
        // payV2 blocks until its payment screen finishes, so it runs on a new thread and hands the
        // result map to mHandler instead of touching views from the worker.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                Map<String, String> result = alipay.payV2(alipaydata, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void getwchatPaydata(WxPayDataBean data) {
        Log.e("dev微信参数1", data.getAppid());
        Log.e("dev微信参数2", data.getPartnerid());
        Log.e("dev微信参数3", data.getPrepayid());
        Log.e("dev微信参数4", data.getNoncestr());
        Log.e("dev微信参数5", data.getTimestamp());
        Log.e("dev微信参数6", data.getPackageX());
        Log.e("dev微信参数7", data.getSign());
        // Each field is copied unchanged from the server data, because the sign value was computed
        // over exactly these fields and any change would make the request invalid.
        PayReq request = new PayReq();
        request.appId = data.getAppid();
        request.partnerId = data.getPartnerid();
        request.prepayId = data.getPrepayid();
        request.nonceStr = data.getNoncestr();
        request.timeStamp = data.getTimestamp();
        request.packageValue = data.getPackageX();
        request.sign = data.getSign();
        Toast.makeText(this, getResources().getString(R.string.payokTishi), Toast.LENGTH_SHORT).show();
        // sendReq only hands the request to the WeChat app; no payment result comes back to this
        // method.
        api.sendReq(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("ypz", "payId" + payId);
        // Both steps run for any returning activity result, because requestCode and resultCode are
        // not checked; the query also needs payId from showWeb.
        if (payAdapter != null) {
            payAdapter.notifyDataSetChanged();
        }
        if (payId != null) {
            getPresenter().getPayResult(UserSaveDate.getSaveDate().getDate("account"), payId);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from delivering update to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


}
