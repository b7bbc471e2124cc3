/*
 * Retrofit GET calls for recharging, each with query parameters. itemCall lists Items, getPayUrl
 * takes one item's item_id and returns an orderid, and getPayState asks about that orderid.
 */
package com.ellatra.aoquwawa.pay.net_result;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PayApi {
    @GET("get_pay_items/")
    Call<PayItem> itemCall(@Query("account") String account, @Query("type") int type);

    @GET("get_pay_url/")
    Call<GetPayUrl> getPayUrl(@Query("account") String account, @Query("item_id") String item_id, @Query("mode") String mode);

    @GET("get_pay_state/")
    Call<GetPayState> getPayState(@Query("account") String account, @Query("orderid") String orderid);
}
