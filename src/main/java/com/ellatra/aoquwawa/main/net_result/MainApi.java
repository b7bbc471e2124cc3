/*
 * Retrofit GET endpoints relative to the base URL that NetClient gives them, each passing its
 * arguments as query parameters and returning a Call. createUser and createWxUser both answer with
 * Create, login with UserResult.
 */
package com.ellatra.aoquwawa.main.net_result;

import com.ellatra.wawa.main.net_result.MainResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MainApi {
    @GET("create_user/")
    Call<Create> createUser(@Query("weixin_uid") String uid, @Query("openid") String openid, @Query("accessToken") String accessToken, @Query("loginType") int loginType);

    @GET("user_login/")
    Call<UserResult> login(@Query("account") String account);

    @GET("create_wx_user/")
    Call<Create> createWxUser(@Query("weixin_uid") String uid, @Query("name") String name, @Query("gender") int gender, @Query("headimg") String icon);

    @GET("main/")
    Call<MainResult> mainCall(@Query("account") String account);
}
