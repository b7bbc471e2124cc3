/*
 * Opens GamePeopleInfoActivity for one player and checks that the name extra appears at once. Once
 * the network answer is in, it checks that the records list holds two rows, with the expected name
 * and time on the second row.
 */
package com.ellatra.aoquwawa.games;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ellatra.aoquwawa.Await;
import com.ellatra.aoquwawa.R;
import com.ellatra.aoquwawa.user.UserSaveDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GamePeopleInfoActivityTest {

    @Test
    public void showsThePlayerAndTheirPlayRecords() throws Exception {
        // The account is saved before launch, so any read of "account" during setup gets u1001.
        UserSaveDate.getSaveDate().setDate("account", "u1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GamePeopleInfoActivity.class)
                .putExtra("userid", "2001").putExtra("name", "阿花").putExtra("image", "");
        GamePeopleInfoActivity info = Robolectric.buildActivity(GamePeopleInfoActivity.class, intent).setup().get();
        assertEquals("阿花", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());
        final RecyclerView records = info.findViewById(R.id.recyclerview);
        // Waits on laid-out rows, not adapter items, because the assertions below read the row
        // views.
        Await.until(() -> records.getChildCount() == 2);
        assertEquals("小熊", ((TextView) records.getChildAt(1).findViewById(R.id.item_tv_name)).getText().toString());
        assertEquals("2026-03-02 21:40", ((TextView) records.getChildAt(1).findViewById(R.id.item_tv_time)).getText().toString());
    }
}
