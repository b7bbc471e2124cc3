/*
 * Main screen that hosts five tab fragments in one container, switched by a RadioGroup. initView
 * stores a decoding preference once and binds the socket service. It then sets scaledDensity to
 * density, defaults the screenshot preference, renumbers the radio buttons 0 to 4 so their ids
 * match fragmentList indexes, and adds all five fragments. initData shows index 0, and initEvent
 * routes later checks to showFragment. Back needs two presses within two seconds to finish,
 * onDestroy unbinds the service, and permission results are forwarded to every fragment.
 */
package com.ellatra.aoquwawa.ui;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import appUtil.ScoketServer;

import com.ellatra.aoquwawa.Common;
import com.ellatra.aoquwawa.R;
import com.ellatra.aoquwawa.base.BaseActivity;
import com.ellatra.aoquwawa.ui.free.FreeFragment;
import com.ellatra.aoquwawa.ui.main.MainFragment;
import com.ellatra.aoquwawa.ui.my.MyFragment;
import com.ellatra.aoquwawa.ui.mydoll.MyScoreShopFragment;
import com.ellatra.aoquwawa.ui.ranking.RankingFragment;
import com.ellatra.aoquwawa.util.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomeActivity extends BaseActivity {


    FrameLayout mFlContent;
    RadioGroup mRgMain;

    /**
     * The order here must match the radio buttons' renumbered ids, because showFragment uses the
     * checked id as the list index.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private MainFragment mMainFragment;
    private FreeFragment mFreeFragment;
    private MyScoreShopFragment myScoreShopFragment;
    private RankingFragment mRankingFragment;
    private MyFragment mMyFragment;
    /**
     * Kept so onDestroy can unbind the same connection object that was passed to bindService.
     */
    private ServiceConnection connection;

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_home;
    }


    @Override
    protected void initView() {

         // Written only while unset, so the first value persists across launches: "false" when a
         // hardware decoder is reported, "true" otherwise.
         if("".equals(SPUtils.get("decoding",""))){
          SPUtils.put("decoding"  ,  Common.isSupportMediaCodecHardDecoder() ? "false" : "true");
             Log.e("decoding",Common.isSupportMediaCodecHardDecoder()+"--");
         }

        try {
            Intent intent = new Intent(this,  ScoketServer.class);
          // BIND_AUTO_CREATE creates the service if it is not running. On connection the binder is
          // cast to ScoketBinder, and the same intent is handed to the service's onBind.
          bindService(intent, connection = new ServiceConnection() {
              @Override
              public void onServiceConnected(ComponentName name, IBinder service) {
                  Log.i("ypz","binder");
                 ScoketServer.ScoketBinder  binder = (ScoketServer.ScoketBinder) service;
                  binder.scoketServer().onBind(intent);

              }

              @Override
              public void onServiceDisconnected(ComponentName name) {
                  Log.i("ypz","not");
              }
          },BIND_AUTO_CREATE);
        }catch (Exception e){
            Log.i("ypz","exB"+e.getMessage());
        }

        DisplayMetrics dm = getResources().getDisplayMetrics();
        float density = dm.density;
         // Making scaledDensity equal to density makes sp units scale like dp, so text size
         // ignores the system font scale.
         dm.scaledDensity = density;

        // Any stored value other than "true", including an unset one, is normalized to "false".
        if(!"true".equals(SPUtils.get("screenshot",""))){
            SPUtils.put("screenshot","false");
        }
        mFlContent = findViewById(R.id.fl_content);
        mRgMain = findViewById(R.id.rg_main);
        //修改R.id.xxx为 0,1,2,3,4
        for (int i = 0; i < mRgMain.getChildCount(); i++) {
            // Ids become 0 to n-1 in child order, replacing the layout ids, so a checkedId equals
            // the matching fragment's list index.
            mRgMain.getChildAt(i).setId(i);
        }
         //创建5个fragment
        if (mMainFragment == null) {
            mMainFragment = MainFragment.newInstance();
        }
        if (mFreeFragment == null) {
            mFreeFragment = FreeFragment.newInstance();
        }
        if (myScoreShopFragment == null) {
            myScoreShopFragment = MyScoreShopFragment.newInstance();
        }
        if (mRankingFragment == null) {
            mRankingFragment = RankingFragment.newInstance();
        }
        if (mMyFragment == null) {
            mMyFragment = MyFragment.newInstance();
        }


        //将5个fragment添加到数组中
        fragmentList.add(mMainFragment);
        fragmentList.add(mFreeFragment);
        fragmentList.add(myScoreShopFragment);
        fragmentList.add(mRankingFragment);
        fragmentList.add(mMyFragment);

        //初始化并提交事务
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content,mMyFragment)
                .add(R.id.fl_content,mRankingFragment)
                .add(R.id.fl_content,myScoreShopFragment)
                .add(R.id.fl_content,mFreeFragment)
                .add(R.id.fl_content, mMainFragment).commit();
    }

    /**
     * Selects tab 0. showFragment also checks the first radio button.
     */
    @Override
    protected void initData() {
        //设置默认选中第一个fragment
        showFragment(0);
    }

    @Override
    protected void initEvent() {
          // Checking an already checked button does not fire this listener again, so the check
          // call inside showFragment causes no loop.
          mRgMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
              @Override
              public void onCheckedChanged(RadioGroup group, int checkedId) {
                    showFragment(checkedId);
              }
          });
    }

    /**
     * Shows the fragment at index checkedId and hides the rest, so an id outside 0 to 4 hides all
     * five. It then checks the matching button.
     */
    private void showFragment(int checkedId) {
        //显示或隐藏
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            if (checkedId == i) {
                fragmentTransaction.show(fragmentList.get(i));
            } else {
                fragmentTransaction.hide(fragmentList.get(i));
            }
        }

        // Permits committing even after state has been saved, at the cost that the change may be
        // lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
        mRgMain.check(checkedId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SPUtils.put("appbarrage_g","true");
    }

    /**
     * True during the two seconds after a first back press.
     */
    private boolean isExit;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here, and other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            press2Back();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void press2Back() {
        if (isExit) {
            finish();
        } else {
            isExit = true;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            // A new Timer is made on each first press. Its task clears the flag on the timer's
            // thread after 2000 ms.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);//2秒
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the binding made in initView before the activity is torn down.
        unbindService(connection);
        super.onDestroy();
    }

    /**
     * Request code passed to requestPermissions in request.
     */
    private static final int REQUEST_INSTALL_PACKAGES = 1;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every fragment gets every result regardless of request code, so each one must filter by
        // code itself.
        for(Fragment f : fragmentList){
            f.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    // 申请安装应用权限
    @SuppressLint("NewApi")
    private void request() {

        // Asks only when the permission is not already granted. The answer arrives in
        // onRequestPermissionsResult with code 1.
        if (ActivityCompat.checkSelfPermission(HomeActivity.this, android.Manifest.permission.REQUEST_INSTALL_PACKAGES) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(HomeActivity.this, new String[]{android.Manifest.permission.REQUEST_INSTALL_PACKAGES}, REQUEST_INSTALL_PACKAGES);
        }
    }

}
