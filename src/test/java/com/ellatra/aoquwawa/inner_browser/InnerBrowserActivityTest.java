/*
 * Starts the in-app browser activity with a url extra and a title extra. It then checks two
 * things: the title extra becomes the activity title, and the WebView with id webview was last
 * asked to load the given url, which is read through the WebView's Robolectric shadow.
 */
package com.ellatra.aoquwawa.inner_browser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.ellatra.aoquwawa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InnerBrowserActivityTest {

    @Test
    public void loadsTheUrlUnderTheTitle() {
        Intent intent = new Intent().putExtra("url", "http://localhost:18765/notice/1").putExtra("title", "新年活动");
        InnerBrowserActivity activity = Robolectric.buildActivity(InnerBrowserActivity.class, intent).setup().get();
        assertEquals("新年活动", activity.getTitle());
        assertEquals("http://localhost:18765/notice/1", shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
