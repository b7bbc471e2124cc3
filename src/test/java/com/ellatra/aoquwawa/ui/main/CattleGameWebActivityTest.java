/*
 * Starts CattleGameWebActivity with a macid, an empty image and a title. It checks that the title
 * becomes the activity title and that the image view still ends up holding a drawable when the
 * image string is empty.
 */
package com.ellatra.aoquwawa.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.ImageView;

import com.ellatra.aoquwawa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CattleGameWebActivityTest {

    @Test
    public void showsTheTitleAndImageItIsGiven() {
        Intent intent = new Intent().putExtra("macid", "21").putExtra("image", "").putExtra("title", "斗牛");
        CattleGameWebActivity activity = Robolectric.buildActivity(CattleGameWebActivity.class, intent).setup().get();
        assertEquals("斗牛", activity.getTitle());
        assertNotNull(((ImageView) activity.findViewById(R.id.cattle_iv_image)).getDrawable());
    }
}
