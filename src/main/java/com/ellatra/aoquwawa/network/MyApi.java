/*
 * Declares the backend HTTP endpoints as a Retrofit service interface, plus a URL prefix built
 * from a string resource. Each method issues a GET to a path relative to the Retrofit base URL and
 * passes its arguments as query parameters. It emits the parsed body as a ResponseBean wrapped in
 * an RxJava Observable, so nothing is sent until a caller subscribes. Every call carries the
 * account string as its first query parameter.
 */
package com.ellatra.aoquwawa.network;

import com.ellatra.aoquwawa.MyApplication;
import com.ellatra.aoquwawa.R;
import com.ellatra.aoquwawa.games.net_result.GamePeopleinfoBean;
import com.ellatra.aoquwawa.games.net_result.GameRecordBean;
import com.ellatra.aoquwawa.games.net_result.RoomTrophy;
import com.ellatra.aoquwawa.message.bean.MessageBean;
import com.ellatra.aoquwawa.trophy.net_result.Trophy;
import com.ellatra.aoquwawa.ui.free.bean.FreeBean;
import com.ellatra.aoquwawa.ui.main.bean.BabyDetailsBean;
import com.ellatra.aoquwawa.ui.main.bean.ChangeMacGiftBean;
import com.ellatra.aoquwawa.ui.main.bean.MainFragmentBean;
import com.ellatra.aoquwawa.ui.main.bean.OnePayBean;
import com.ellatra.aoquwawa.ui.main.bean.UserInfoBean;
import com.ellatra.aoquwawa.ui.my.bean.CardTypeBean;
import com.ellatra.aoquwawa.ui.my.bean.CardbagBean;
import com.ellatra.aoquwawa.ui.my.bean.CollectprogressBean;
import com.ellatra.aoquwawa.ui.my.bean.ExchangeShopBean;
import com.ellatra.aoquwawa.ui.my.bean.PostageBean;
import com.ellatra.aoquwawa.ui.my.bean.WxPayDataBean;
import com.ellatra.aoquwawa.ui.mydoll.bean.BigdollsBean;
import com.ellatra.aoquwawa.ui.mydoll.bean.MyScoreHeadBean;
import com.ellatra.aoquwawa.ui.mydoll.bean.ScoreDollBean;
import com.ellatra.aoquwawa.ui.ranking.bean.RankingChildBean;
import com.ellatra.aoquwawa.user.myorder.net_result.OrderItem;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class MyApi {
    public static final String BASE_URL = "";
    /**
     * PREFIX is computed once, when MyApi is first loaded, by reading a string resource through
     * the application context. The class must therefore not be touched before that context exists,
     * and a failure here surfaces as an error initializing the class.
     */
    public static final String  PREFIX = BASE_URL + MyApplication.getContext().getResources().getString(R.string.apiUrl);

    /**
     * Retrofit generates the implementation of this interface. Returning io.reactivex.Observable
     * only works if the Retrofit instance has an RxJava 2 call adapter registered, and the
     * ResponseBean bodies need a registered converter such as Gson.
     */
    public interface Api {
        /**
         * Paths are relative, so they are resolved against the base URL. A trailing slash is part
         * of the requested path, and get_order_list, get_ranking and get_score_store are sent
         * without one.
         */
        @GET("index/")
        Observable<ResponseBean<MainFragmentBean>> getIndex(@Query("account") String account);

        @GET("get_user_info/")
        Observable<ResponseBean<UserInfoBean>> getUserInfo(@Query("account") String account);

        @GET("get_gifts/")
        Observable<ResponseBean<ExchangeShopBean>> getGifts(@Query("account") String account, @Query("page") String page);

        /**
         * The three room-list calls share one result type and differ in path and in whether a type
         * or a classid selects the rooms. Retrofit leaves out any query parameter whose value is
         * null, so a null page or version_time is simply not sent.
         */
        @GET("get_room_list/")
        Observable<ResponseBean<List<FreeBean>>> getRoomList(@Query("account") String account, @Query("page") String page, @Query("type") String type,@Query("version_time") String version_time);

        @GET("get_mac_room/")
        Observable<ResponseBean<List<FreeBean>>> getFreeList(@Query("account") String account, @Query("page") String page, @Query("type") String type,@Query("version_time") String version_time);

        @GET("get_classroom_data/")
        Observable<ResponseBean<List<FreeBean>>> getClassRoomList(@Query("account") String account, @Query("page") String page, @Query("classid") String classid,@Query("version_time") String version_time);

        /**
         * These two calls are keyed by mac_id instead of a page. getOnePay adds a type value that
         * is passed through as given.
         */
        @GET("change_mac_gift/")
        Observable<ResponseBean<ChangeMacGiftBean>> getChangemacGift(@Query("account") String account, @Query("mac_id") String  mac_id);

        @GET("get_pay_once/")
        Observable<ResponseBean<OnePayBean>> getOnePay(@Query("account") String account, @Query("mac_id") String mac_id,@Query("type") String type);

        @GET("get_wawa_list/")
        Observable<ResponseBean<List<Trophy>>> getWawaList(@Query("account") String account, @Query("page") String page);

        @GET("get_my_wawa/")
        Observable<ResponseBean<List<Trophy>>> getMydoll(@Query("account") String account, @Query("page") String page);

        @GET("get_message_list/")
        Observable<ResponseBean<List<MessageBean>>> getMessage(@Query("account") String account, @Query("page") String page);

        /**
         * Calls declared with a raw ResponseBean give no type to its data payload. upStatus and
         * deleteMsg both name a single message by msg_id.
         */
        @GET("update_message_state/")
        Observable<ResponseBean> upStatus(@Query("account") String account, @Query("msg_id") String msg_id);

        @GET("delete_message/")
        Observable<ResponseBean> deleteMsg(@Query("account") String account, @Query("msg_id") String msg_id);

        /**
         * Here page is an int, which Retrofit writes as its decimal text, so it is always present.
         * A null good_id or state is dropped from the URL.
         */
        @GET("get_my_card/")
        Observable<ResponseBean<List<CardbagBean>>> getCardBagList(@Query("account") String account, @Query("page") int page, @Query("good_id") String goodid, @Query("state") String state);

        @GET("get_card_select/")
        Observable<ResponseBean<List<CardTypeBean>>> getCardType(@Query("account") String account);

        /**
         * No trailing slash here, unlike most paths, and page is again an int.
         */
        @GET("get_order_list")
        Observable<ResponseBean<List<OrderItem>>> myOrderResultCall(@Query("account") String account, @Query("page") int page);

        @GET("get_ranking")
        Observable<ResponseBean<List<RankingChildBean>>> getRanking(@Query("account") String account, @Query("type")String type);

        @GET("get_mac_ranking/")
        Observable<ResponseBean<List<RankingChildBean>>> getRankMacList(@Query("account") String account, @Query("mac_addr")String mac_addr);

        @GET("get_post_coins/")
        Observable<ResponseBean<PostageBean>> getPostage(@Query("account") String account, @Query("num") String num);

        /**
         * The two once calls are keyed by mac_id, and get_wechatPay and get_aliPay below are keyed
         * by item_id. The wechatPay paths return a structured WxPayDataBean, while the aliPay
         * paths return a bare string.
         */
        @GET("get_wechatPay_once/")
        Observable<ResponseBean<WxPayDataBean>> getOneWxPayData(@Query("account") String account, @Query("mac_id") String mac_id);

        @GET("get_aliPay_once/")
        Observable<ResponseBean<String>> getOneAliPayData(@Query("account") String account, @Query("mac_id") String mac_id);

        @GET("get_wechatPay/")
        Observable<ResponseBean<WxPayDataBean>> getWxPayData(@Query("account") String account, @Query("item_id") String item_id);

        @GET("get_aliPay/")
        Observable<ResponseBean<String>> getAliPayData(@Query("account") String account, @Query("item_id") String item_id);

        @GET("get_good_data/")
        Observable<ResponseBean<BabyDetailsBean>> getBabyDetails(@Query("account") String account, @Query("goodid") String goodid);

        @GET("get_success_records_in_room/")
        Observable<ResponseBean<List<RoomTrophy>>> getRoomTrophiesCall(@Query("account") String account, @Query("mac_addr") String mac);

        /**
         * Free text in msg and the good_arr value travel as query strings, which Retrofit
         * URL-encodes into the request URL because these are GET requests.
         */
        @GET("add_appeal/")
        Observable<ResponseBean> appealDoll(@Query("account") String account, @Query("record_id") String recordid, @Query("type") String type, @Query("msg") String msg);

        @GET("wawa_to_gift/")
        Observable<ResponseBean> dollstobigdoll(@Query("account") String account, @Query("good_arr") String goodArr, @Query("gift_id") String gift_id);

        @GET("get_play_records/")
        Observable<ResponseBean<List<GameRecordBean>>> getGameRecordCall(@Query("account") String account, @Query("page") String page);

        @GET("get_other_play_records/")
        Observable<ResponseBean<List<GamePeopleinfoBean>>> getGamePInfo(@Query("account") String account, @Query("userid") String id, @Query("page") String page);

        @GET("get_gift_info/")
        Observable<ResponseBean<List<CollectprogressBean>>> getGiftInfo(@Query("account") String account, @Query("gift_id") String id);

        /**
         * mc_id is an int, unlike the string ids elsewhere, so it can never be omitted.
         */
        @GET("change_card_state/")
        Observable<ResponseBean> changeCardstate(@Query("account") String account, @Query("mc_id") int mc_id);

        @GET("change_gift/")
        Observable<ResponseBean> changeGift(@Query("account") String account, @Query("gift_id") String gift_id);

        @GET("get_gift_list/")
        Observable<ResponseBean<List<BigdollsBean>>> getBigdolls(@Query("account") String account, @Query("page") String page);


        /**
         * Both score lists page with an int, whereas getGifts and the other list calls above pass
         * page as a string.
         */
        @GET("get_score_classroom/")
        Observable<ResponseBean<List<ScoreDollBean>>> getScoreClassroom(@Query("account") String account, @Query("page") int page, @Query("score_class_id") String score_class_id);

        //积分商店

        @GET("get_score_store")
        Observable<ResponseBean<List<ScoreDollBean>>> getScoreDollList(@Query("account") String account, @Query("page") int page);

        @GET("get_score_index/")
        Observable<ResponseBean<MyScoreHeadBean>> getMyScoreBanner(@Query("account") String account);

        /**
         * Takes only the account and returns a plain string as its data payload.
         */
        @GET("get_duiba_url/")
        Observable<ResponseBean<String>> getIntegralMallUrl(@Query("account") String account);
    }

}
