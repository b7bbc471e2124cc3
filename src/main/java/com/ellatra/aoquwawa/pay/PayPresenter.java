/*
 * Drives the pay screen. It loads the list of items that can be bought, asks the server for a
 * payment URL and order id, checks an order's payment state, and fetches the data that getAlipay
 * and getWxPayData need, then passes each result to PayView. The first three use PayApi Retrofit
 * calls, each enqueued with its own callback field, and Retrofit on Android runs those callbacks
 * on the main thread. The last two use ApiUtils RxJava requests that run on the io scheduler and
 * are observed on the main thread.
 */
package com.ellatra.aoquwawa.pay;

import android.util.Log;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;
import com.ellatra.aoquwawa.net.NetClient;
import com.ellatra.aoquwawa.network.ApiCallBack;
import com.ellatra.aoquwawa.network.ApiUtils;
import com.ellatra.aoquwawa.network.ResponseBean;
import com.ellatra.aoquwawa.pay.net_result.GetPayState;
import com.ellatra.aoquwawa.pay.net_result.GetPayUrl;
import com.ellatra.aoquwawa.pay.net_result.Item;
import com.ellatra.aoquwawa.pay.net_result.PayApi;
import com.ellatra.aoquwawa.pay.net_result.PayItem;
import com.ellatra.aoquwawa.ui.my.bean.WxPayDataBean;
import com.ellatra.aoquwawa.user.UserSaveDate;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayPresenter extends MvpNullObjectBasePresenter<PayView> {

    /**
     * Obtained once in the constructor, so every request from this presenter goes through the same
     * PayApi instance.
     */
    private PayApi payApi;
    /**
     * Holds the last item list that arrived with errcode 0; it is replaced on each later success
     * and stays null until the first one.
     */
    private List<Item> items;
    private Call<PayItem> payItemCall;
    private Call<GetPayUrl> getPayUrlCall;
    private Call<GetPayState> getPayStateCall;

    public PayPresenter() {
        payApi = NetClient.getNetClient().payApi();
    }

    public void getData(){
        Log.i("ypz","get");
        // The account comes from the saved user data, and the second argument is always 2.
        payItemCall = payApi.itemCall(UserSaveDate.getSaveDate().getDate("account"), 2);
        payItemCall.enqueue(payItemCallback);
        // request() builds the HTTP request before any response exists, so the URL can be logged
        // right after enqueue.
        Log.i("ypz",payItemCall.request().url().toString());
    }

    public void getPayUrl(String account ,String item_id ,String mode) {
        getPayUrlCall = payApi.getPayUrl(account, item_id, mode);
        Log.i("ypz",getPayUrlCall.request().url().toString());
        getPayUrlCall.enqueue(getPayUrlCallback);
    }

    public void getPayResult(String account,String payId){
        getPayStateCall = payApi.getPayState(account, payId);
        getPayStateCall.enqueue(getPayStateCallback);
    }
    public void getAlipay(String account,String itemid){
        getAlipay(account,itemid,new ApiCallBack<String>() {
            @Override
            protected void onSuccess(String responseData, String message) {
                // The base presenter supplies a no-op view when none is attached, so calls on
                // getView() do nothing instead of throwing when the screen has gone.
                if(getView()==null){
                    return;
                }else{
                    getView().getaliPaydata(responseData);
                }
            }

            @Override
            protected void onFailure(String error) {
                // Errors are only logged, and the view gets no call.
                Log.e("colin",error+"吊起支付宝参数失败");
            }
        });
    }

    private Callback<PayItem> payItemCallback = new Callback<PayItem>() {
        @Override
        public void onResponse(Call<PayItem> call, Response<PayItem> response) {
            // The view is updated only on an HTTP success with a body and errcode 0; any other
            // response, and onFailure, leave the view unchanged.
            if(response.isSuccessful()&&response.body()!=null){
                if(response.body().getErrcode()==0){
                    items = response.body().getDatas();
                    Log.i("ypz","..............");
                    getView().showData(items);
                }
            }
        }

        @Override
        public void onFailure(Call<PayItem> call, Throwable t) {

        }
    };

    private Callback<GetPayUrl> getPayUrlCallback = new Callback<GetPayUrl>() {
        @Override
        public void onResponse(Call<GetPayUrl> call, Response<GetPayUrl> response) {
            // On HTTP success with errcode 0, the view gets the URL and the order id together; any
            // other response, or a network failure, shows the generic error message.
            if(response.isSuccessful()&&response.body().getErrcode()==0){
                getView().showWeb(response.body().getUrl(),response.body().getOrderid());
            }else {
                getView().showErrorMessage();
            }
        }
        @Override
        public void onFailure(Call<GetPayUrl> call, Throwable t) {
            getView().showErrorMessage();
        }
    };

    private Callback<GetPayState> getPayStateCallback = new Callback<GetPayState>() {
        @Override
        public void onResponse(Call<GetPayState> call, Response<GetPayState> response) {
            // There are three outcomes: errcode 0 gives the success text, any other errcode gives
            // the failure text, and a non-success HTTP status or a null body calls nothing.
            if(response.isSuccessful()){
                if(response.body()!=null){
                    if(response.body().getErrcode()==0){
                        getView().showPayResult("充值成功");
                    }else {
                        getView().showPayResult("充值失败");
                    }
                }

            }
        }

        @Override
        public void onFailure(Call<GetPayState> call, Throwable t) {
            // A transport failure tells the user to check the result later, because the order
            // state is still unknown.
            getView().showPayResult("网络查询失败请稍候到充值账单中查询");
        }
    };

    //获取支付宝参数
    private void getAlipay(String account,String itemid,ApiCallBack<String> callBack){
        // Runs the request on the io scheduler and switches to the main thread. It gives the whole
        // ResponseBean, or the error, to the ApiCallBack, which then calls the overridden
        // onSuccess or onFailure hooks.
        ApiUtils.getApi().getAliPayData(account,itemid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<String>>() {
                    @Override
                    public void accept(ResponseBean<String> stringResponseBean) throws Exception {
                        callBack.onResponse(stringResponseBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(throwable);
                    }
                });
    }

    //弹起微信支付
    public void getWxPayData(String account,String itemid){
        getWxPayData(account,itemid,new ApiCallBack<WxPayDataBean>() {
            @Override
            protected void onSuccess(WxPayDataBean responseData, String message) {
                // Passes the decoded WxPayDataBean straight to the view.
                getView().getwchatPaydata(responseData);
            }

            @Override
            protected void onFailure(String error) {

            }
        });
    }

    private void getWxPayData(String account,String itemid,ApiCallBack<WxPayDataBean> callBack){
        // Built the same way as the getAlipay chain, only with a WxPayDataBean payload.
        ApiUtils.getApi().getWxPayData(account,itemid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<WxPayDataBean>>() {
                    @Override
                    public void accept(ResponseBean<WxPayDataBean> wxPayDataBeanResponseBean) throws Exception {
                        callBack.onResponse(wxPayDataBeanResponseBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(throwable);
                    }
                });

    }
}
