/*
 * Opens the doll room and the coin room activities with the extras a room reads, and waits until
 * each lists its expected catch records. It then checks the title, the price text and the row
 * texts. open does the shared setup and checks; the two tests differ only in screen, machine,
 * price, classify and record count.
 */
package com.ellatra.aoquwawa.games;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ellatra.aoquwawa.Await;
import com.ellatra.aoquwawa.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WawaGameActivityTest {

    /** Opens the room as the main tab does and waits for its catch records; returns the rows. */
    private RecyclerView open(Class<? extends Activity> screen, String macAdd, String name, int price, int classify, int records) throws Exception {
        // The price goes in twice: as a string under "pirce" and as an int under "priceValue".
        Intent intent = new Intent().putExtra("mac_add", macAdd).putExtra("mac_id", 11).putExtra("good_id", "11")
                .putExtra("mac_no", "N1").putExtra("name", name).putExtra("img", "").putExtra("url1", "rtmp://a")
                .putExtra("url2", "rtmp://b").putExtra("state", 0).putExtra("msg", "").putExtra("pirce", String.valueOf(price))
                .putExtra("classify", classify).putExtra("priceValue", price).putExtra("boll", "2");
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Waits for the adapter items first, then idles 100 ms more so the rows get laid out
        // before getChildCount is checked.
        Await.until(() -> list.getAdapter().getItemCount() == records);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(name, activity.getTitle());
        // A price of 20 must show as "20币/次".
        assertEquals(price + "币/次", ((TextView) activity.findViewById(R.id.game_tv_price)).getText().toString());
        assertEquals(records, list.getChildCount());
        return list;
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void dollRoomShowsItsCatchRecords() throws Exception {
        RecyclerView list = open(WawaGameActivity.class, "m1", "小熊", 20, 1, 2);
        assertEquals("小明", text(list, 0, R.id.item_tv_name));
        assertEquals("2018-02-10 21:30", text(list, 1, R.id.item_tv_time));
    }

    @Test
    public void coinRoomShowsItsCatchRecords() throws Exception {
        // Classify 12 with machine m2 is expected to give exactly one record.
        RecyclerView list = open(CoinFactoryGameActivity.class, "m2", "推币机", 10, 12, 1);
        assertEquals("小刚", text(list, 0, R.id.item_tv_name));
    }
}
