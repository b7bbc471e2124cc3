package com.ellatra.wawa.main;

import android.support.v7.app.AppCompatActivity;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.ellatra.wawa.main.net_result.MainResult;

/**
 *主页MVP View接口
 */

 public interface MainView extends MvpView {
     //网络输出
     void showData(MainResult mainResult);
     //网络状态
     void notNet();
     //垮界面
     void startActivity();
     //返回当前类的对象
     AppCompatActivity getActivity();
     //取消刷新
     void cancle();

 }
