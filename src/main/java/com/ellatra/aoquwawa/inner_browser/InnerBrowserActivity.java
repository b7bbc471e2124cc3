package com.ellatra.aoquwawa.inner_browser;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ellatra.aoquwawa.R;
import com.ellatra.aoquwawa.base.BaseActivity;

/**
 * Shows the page at the extra url under the extra title.
 */
public class InnerBrowserActivity extends BaseActivity {

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_inner_browser;
    }

    @Override
    protected void initView() {
        setTitle(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.webview);
        // Links the page follows open here too, not in another browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
    }
}
