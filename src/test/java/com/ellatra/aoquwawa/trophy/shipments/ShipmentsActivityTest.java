/*
 * Opens ShipmentsActivity with two trophies passed as data_ss and checks the first row's count
 * stepper against stock, along with the postage line. The count starts at 1, and sub is refused
 * there with a toast. sum raises the count to 2, which matches the first trophy's total of 3 less
 * its change_num of 1, and a further sum is refused. Postage must fall from 100 coins at count 1
 * to 0 at count 2, so it waits on the text rather than reading it once. The tap helper idles the
 * main looper before reading the count so that the click's effect is visible.
 */
package com.ellatra.aoquwawa.trophy.shipments;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ellatra.aoquwawa.Await;
import com.ellatra.aoquwawa.R;
import com.ellatra.aoquwawa.trophy.net_result.Trophy;
import com.ellatra.aoquwawa.user.UserSaveDate;
import com.google.gson.Gson;

import java.util.*;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ShipmentsActivityTest {
    private RecyclerView list;

    private void tap(int id, String count) {
        list.getChildAt(0).findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(count, ((TextView) list.getChildAt(0).findViewById(R.id.exchange)).getText().toString());
    }

    @Test
    public void countsWithinStockAndPostage() throws Exception {
        Backend.ensureStarted().reset();
        UserSaveDate.getSaveDate().setDate("account", "u1001");
        Trophy[] two = new Gson().fromJson("[{img:'',total:3,change_num:1},{img:'',total:2}]", Trophy[].class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShipmentsActivity.class);
        intent.putParcelableArrayListExtra("data_ss", new ArrayList<>(Arrays.asList(two)));
        ShipmentsActivity activity = Robolectric.buildActivity(ShipmentsActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.recyclerview);
        TextView postage = activity.findViewById(R.id.total);
        Await.until(() -> "邮费：100娃娃币".equals(postage.getText().toString()));
        tap(R.id.sub, "1");
        assertEquals("最少数量为一个不能在减啦", ShadowToast.getTextOfLatestToast());
        tap(R.id.sum, "2");
        Await.until(() -> "邮费：0娃娃币".equals(postage.getText().toString()));
        tap(R.id.sum, "2");
        assertEquals("已达最大数量了客官", ShadowToast.getTextOfLatestToast());
    }
}
