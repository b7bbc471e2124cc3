package appUtil;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.ellatra.aoquwawa.main.UserScokeLogin;
import com.ellatra.aoquwawa.network.ApiCallBack;
import com.ellatra.aoquwawa.network.ApiDeliver;
import com.ellatra.aoquwawa.network.ApiUtils;
import com.ellatra.aoquwawa.ui.main.bean.UserInfoBean;
import com.ellatra.aoquwawa.user.UpdateUser;
import com.ellatra.aoquwawa.user.UserSaveDate;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The long-lived part bound by the home screen. It receives the user events: UpdateUser refreshes
 * the stored coins from the server and then posts UpdateSucessful; UserScokeLogin names the user
 * for the game's socket, which belongs to the game's server and is not opened here.
 */
public class ScoketServer extends Service {
    private final ScoketBinder binder = new ScoketBinder();

    public class ScoketBinder extends Binder {
        public ScoketServer scoketServer() {
            return ScoketServer.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUser(UpdateUser updateUser) {
        ApiDeliver.deliver(ApiUtils.getApi().getUserInfo(UserSaveDate.getSaveDate().getDate("account")), new ApiCallBack<UserInfoBean>() {
            @Override
            protected void onSuccess(UserInfoBean responseData, String message) {
                UserSaveDate.getSaveDate().setDate("coins", String.valueOf(responseData.getCoins()));
                EventBus.getDefault().post(new UpdateSucessful());
            }

            @Override
            protected void onFailure(String error) {
                Log.e("ScoketServer", "update user: " + error);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userScokeLogin(UserScokeLogin userScokeLogin) {
        Log.i("ScoketServer", "user " + userScokeLogin.getUserid());
    }
}
