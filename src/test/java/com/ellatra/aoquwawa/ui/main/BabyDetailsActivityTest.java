/*
 * Opens BabyDetailsActivity with a goodid plus price, ball and name extras. For good 11, the test
 * waits for the content text to fill in and then checks several fields. The title comes from the
 * name extra, and the name and description come from the backend. The price and ball text are
 * built from the extras as 20币/次 and 在线球：2. For good 99, the backend's error message must appear
 * as a toast.
 */
package com.ellatra.aoquwawa.ui.main;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ellatra.aoquwawa.Await;
import com.ellatra.aoquwawa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BabyDetailsActivityTest {

    private BabyDetailsActivity open(String goodid) {
        Intent intent = new Intent().putExtra("goodid", goodid).putExtra("price", "20").putExtra("ball", "2").putExtra("name", "娃娃详情");
        return Robolectric.buildActivity(BabyDetailsActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheGoodsDetailsWithPriceAndBall() throws Exception {
        final BabyDetailsActivity activity = open("11");
        // The details arrive after setup, so the test waits for non-empty content before reading
        // any field.
        Await.until(() -> text(activity, R.id.details_tv_content).length() > 0);
        assertEquals("娃娃详情", activity.getTitle());
        assertEquals("小熊", text(activity, R.id.details_tv_name));
        assertEquals("高30厘米，毛绒填充", text(activity, R.id.details_tv_content));
        assertEquals("20币/次", text(activity, R.id.details_tv_price));
        assertEquals("在线球：2", text(activity, R.id.details_tv_ball));
    }

    @Test
    public void saysSoWhenTheServerHasNoSuchGood() throws Exception {
        open("99");
        Await.until(() -> "no such good".equals(ShadowToast.getTextOfLatestToast()));
    }
}
