/*
 * Checks the total that ExchangeActivity shows for two trophies built from JSON and passed as the
 * data_ss parcelable list, under types 1 and 2. Both expected figures match each trophy counting
 * total minus change_num, with change_num absent read as 0. For type 1 that gives (3-1)*10 + 2*20
 * = 60 points, and for type 2 it gives (3-1)*5 + 2*8 = 26 coins.
 */
package com.ellatra.aoquwawa.trophy.Exchange;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.ellatra.aoquwawa.R;
import com.ellatra.aoquwawa.trophy.net_result.Trophy;
import com.google.gson.Gson;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ExchangeActivityTest {

    private String total(String type) {
        Trophy[] two = new Gson().fromJson("[{img:'',total:3,change_num:1,change_score:10,change_coins:5},"
                + "{img:'',total:2,change_score:20,change_coins:8}]", Trophy[].class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExchangeActivity.class).putExtra("type", type)
                .putParcelableArrayListExtra("data_ss", new ArrayList<>(Arrays.asList(two)));
        return ((TextView) Robolectric.buildActivity(ExchangeActivity.class, intent).setup().get().findViewById(R.id.total)).getText().toString();
    }

    @Test
    public void totalsUnderItsType() {
        assertEquals("共可换积分60", total("1"));
        assertEquals("共可换娃娃币26", total("2"));
    }
}
