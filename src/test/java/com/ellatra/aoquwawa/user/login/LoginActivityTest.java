/*
 * Exercises the login screen against a local backend that is reset before each test. The tests
 * fill fields or tap buttons, wait for a started activity, a toast or a finishing screen, and then
 * read the shared user store to see what was saved. They cover phone login, guest login, the three
 * social sign-ins (with the auth result preset on the share API), the sign-in error path, the
 * register and forgot links, and the default game settings.
 */
package com.ellatra.aoquwawa.user.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.widget.EditText;

import com.ellatra.aoquwawa.Await;
import com.ellatra.aoquwawa.R;
import com.ellatra.aoquwawa.ui.HomeActivity;
import com.ellatra.aoquwawa.user.UserSaveDate;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        Backend.ensureStarted().reset();
        login = Robolectric.setupActivity(LoginActivity.class);
    }

    private void phone(String mobile, String pwd) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(pwd);
        // performClick runs the click listener at once, but any server reply comes later, which is
        // why the callers wait.
        login.findViewById(R.id.btn_login).performClick();
    }

    private String opened() {
        return shadowOf(login).getNextStartedActivity().getComponent().getClassName();
    }

    private static String saved(String key) {
        return UserSaveDate.getSaveDate().getDate(key);
    }

    @Test
    public void phoneLoginStoresAccountAndOpensHome() throws Exception {
        phone("13800000001", "secret1");
        Await.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals("u1001", saved("account"));
        assertEquals(HomeActivity.class.getName(), opened());
    }

    @Test
    public void phoneChecksRunInOrderAndSendNothing() {
        // Each row holds a phone, a password and the expected toast. An empty phone is caught
        // first, then a 10-digit number, then a valid number with an empty password, which shows
        // the checks run in that order.
        String[][] cases = {{"", "", "请输入电话号码"}, {"1380000000", "a", "请输入正确的电话号码"}, {"13800000001", "", "请输入密码"}};
        for (String[] each : cases) {
            phone(each[0], each[1]);
            ShadowLooper.idleMainLooper();
            assertEquals(each[2], ShadowToast.getTextOfLatestToast());
            assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
        }
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void phoneLoginRefusedShowsServerErrmsg() throws Exception {
        phone("13800000001", "wrong");
        Await.until(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", saved("account"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void guestLoginStoresNewAccountAndOpensHome() throws Exception {
        login.findViewById(R.id.btn_youke).performClick();
        Await.until(login::isFinishing);
        // The saved guest account must exist as a user on the backend, not only in the local
        // store.
        assertNotNull(Backend.ensureStarted().user(saved("account")));
        assertEquals(HomeActivity.class.getName(), opened());
    }

    @Test
    public void socialSignInStoresProfileAndLoginType() {
        int[] buttons = {R.id.iv_login_qq, R.id.iv_login_wchat, R.id.iv_login_weibo};
        // The qq button expects login type "1", iv_login_wchat expects "0" and iv_login_weibo
        // expects "2".
        String[] types = {"1", "0", "2"};
        String[] given = {"uid", "openid", "accessToken", "name", "gender", "iconurl"};
        // stored[k] is the store key under which given[k] must appear; all three buttons share
        // these weixin_ keys.
        String[] stored = {"weixin_uid", "openid", "accessToken", "weixin_name", "weixin_gender", "weixin_icon"};
        for (int i = 0; i < buttons.length; i++) {
            Map<String, String> profile = new HashMap<>();
            for (String key : given) {
                // Appending the loop index makes each button's values distinct, for example "uid1"
                // for the second button. A value left over from the previous pass would therefore
                // fail.
                profile.put(key, key + i);
            }
            login = Robolectric.setupActivity(LoginActivity.class);
            // The preset profile must be set before the click that starts the authorization, since
            // it answers the next one.
            UMShareAPI.get(login).completeNextAuthWith(profile);
            login.findViewById(buttons[i]).performClick();
            // The dialog is already showing when the click returns, and it closes only once the
            // main looper runs the delivered result.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            ShadowLooper.idleMainLooper();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(types[i], saved("loginType"));
            for (int k = 0; k < given.length; k++) {
                assertEquals(given[k] + i, saved(stored[k]));
            }
            assertEquals(HomeActivity.class.getName(), opened());
            assertTrue(login.isFinishing());
        }
    }

    @Test
    public void socialSignInErrorShowsItsMessage() {
        login.findViewById(R.id.iv_login_qq).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("QQ 未安装或无法登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void registerAndForgotOpenTheirTitledScreens() {
        login.findViewById(R.id.tv_register).performClick();
        assertEquals(RegisterActivity.class.getName(), opened());
        login.findViewById(R.id.tv_forgetpwd).performClick();
        assertEquals(ForgetPwdActivity.class.getName(), opened());
        assertEquals("注册", Robolectric.setupActivity(RegisterActivity.class).getTitle());
        assertEquals("忘记密码", Robolectric.setupActivity(ForgetPwdActivity.class).getTitle());
    }

    @Test
    public void firstLaunchWritesDefaultSettingsOnce() {
        SharedPreferences game = login.getSharedPreferences("game_setting", Context.MODE_PRIVATE);
        // A TreeMap sorts the keys, so the whole default settings map can be compared as one fixed
        // string.
        assertEquals("{effectVolume=5, isGameBg=true, isGameVib=false, isGameVideo=true, isMusicBg=true,"
                + " isUsed=true, musicVolume=5}", new TreeMap<>(game.getAll()).toString());
        UserSaveDate.getSaveDate().setGameSetting("isMusicBg", false);
        UserSaveDate.getSaveDate().setGameInt("musicVolume", 2);
        // The second launch must not overwrite values that were changed after the first.
        Robolectric.setupActivity(LoginActivity.class);
        assertFalse(game.getBoolean("isMusicBg", true));
        assertEquals(2, game.getInt("musicVolume", 0));
    }
}
