/*
 * Opens the class-content screen through an intent that carries a display name and a class id, and
 * waits until its list adapter holds three entries. It then checks that the title comes from the
 * "name" extra and that the rows show the expected doll name and price.
 */
package com.ellatra.aoquwawa.ui.main;

import static org.junit.Assert.assertEquals;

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
public class MeanContentActivityTest {

    @Test
    public void showsEveryPageOfTheClassItWasOpenedFor() throws Exception {
        Intent intent = new Intent().putExtra("name", "毛绒").putExtra("classid", "3");
        MeanContentActivity activity = Robolectric.buildActivity(MeanContentActivity.class, intent).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerview);
        Await.until(() -> list.getAdapter().getItemCount() == 3);
        // The adapter count can reach three before any rows are laid out. Idling the main looper
        // lets the RecyclerView attach its children, so getChildAt finds them.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("毛绒", activity.getTitle());
        assertEquals(3, list.getChildCount());
        assertEquals("皮卡丘", ((TextView) list.getChildAt(0).findViewById(R.id.item_tv_name)).getText().toString());
        assertEquals("30币/次", ((TextView) list.getChildAt(2).findViewById(R.id.item_tv_price)).getText().toString());
    }
}
