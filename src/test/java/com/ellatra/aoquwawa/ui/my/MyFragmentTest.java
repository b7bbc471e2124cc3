/*
 * Puts a name and a coin count in the shared user store, adds the fragment to a bare host activity
 * and checks that both are shown. It then changes the coins while the fragment is hidden and
 * checks that showing it again brings the new count. Last, it checks that the my-dolls entry
 * starts the trophy screen.
 */
package com.ellatra.aoquwawa.ui.my;

import static org.junit.Assert.assertEquals;

import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.ellatra.aoquwawa.R;
import com.ellatra.aoquwawa.trophy.TrophyActivity;
import com.ellatra.aoquwawa.user.UserSaveDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    @Test
    public void showsUserAndOpensMyDolls() {
        UserSaveDate.getSaveDate().setDate("name", "小明");
        UserSaveDate.getSaveDate().setDate("coins", "120");
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        MyFragment fragment = MyFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TextView name = host.findViewById(R.id.name), coins = host.findViewById(R.id.coins);
        assertEquals("小明 娃娃币：120", name.getText() + " " + coins.getText());
        // The coins change only while the fragment is hidden. So the later assert proves the count
        // is read again on show, not only when the fragment is created.
        host.getSupportFragmentManager().beginTransaction().hide(fragment).commitNow();
        UserSaveDate.getSaveDate().setDate("coins", "90");
        host.getSupportFragmentManager().beginTransaction().show(fragment).commitNow();
        assertEquals("娃娃币：90", coins.getText().toString());
        host.findViewById(R.id.my_doll).performClick();
        assertEquals(TrophyActivity.class.getName(), Shadows.shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
