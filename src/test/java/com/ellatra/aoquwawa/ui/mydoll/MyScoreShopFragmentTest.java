/*
 * Stores an account, attaches the score-shop fragment to a bare activity and waits for two doll
 * rows and three navigation labels to appear. It then checks that the banner holds two pages,
 * checks the first and last nav labels, and checks the name and price text on the doll rows.
 */
package com.ellatra.aoquwawa.ui.mydoll;

import static org.junit.Assert.assertEquals;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.ellatra.aoquwawa.Await;
import com.ellatra.aoquwawa.R;
import com.ellatra.aoquwawa.user.UserSaveDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyScoreShopFragmentTest {

    /**
     * Casts the view to TextView and returns a String, so assertEquals compares strings rather
     * than CharSequence objects.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void showsTheBannerTheNavRowAndTheScoreDolls() throws Exception {
        UserSaveDate.getSaveDate().setDate("account", "u1001");
        MyScoreShopFragment shop = MyScoreShopFragment.newInstance();
        Robolectric.setupActivity(AppCompatActivity.class).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, shop).commitNow();
        final View root = shop.getView();
        final RecyclerView dolls = root.findViewById(R.id.recyclerview);
        final LinearLayout nav = root.findViewById(R.id.ll_nav);
        // Both counts are awaited together because every assert below reads one or the other, and
        // each must already be filled.
        Await.until(() -> dolls.getChildCount() == 2 && nav.getChildCount() == 3);
        assertEquals(2, ((BGABanner) root.findViewById(R.id.banner_guide_content)).getItemCount());
        assertEquals("热门", text(nav.getChildAt(0)));
        assertEquals("大娃娃", text(nav.getChildAt(2)));
        assertEquals("兔子", text(dolls.getChildAt(0).findViewById(R.id.item_tv_name)));
        assertEquals("500积分", text(dolls.getChildAt(1).findViewById(R.id.item_tv_price)));
    }
}
