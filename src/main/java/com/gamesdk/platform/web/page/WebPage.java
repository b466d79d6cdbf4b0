package com.gamesdk.platform.web.page;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import web.WebClient;

/**
 * Base of the SDK's web pages: shows the "url" extra in a WebView with JavaScript on. The page's
 * script reaches the SDK through the bridge named "LGameSdk".
 */
public class WebPage extends Activity {

    public WebView webView;
    /**
     * Whether the page shows a video; set at each navigation by handleUrl.
     */
    public boolean isVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebClient(this));
        webView.addJavascriptInterface(bridge(), "LGameSdk");
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * The object the page's script calls. Plain pages only close themselves.
     */
    protected Object bridge() {
        return this;
    }

    @JavascriptInterface
    public void close() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    public static void handleUrl(WebPage page, boolean isVideo) {
        page.isVideo = isVideo;
    }

    /**
     * The back key steps back from a video, and closes any other page.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (isVideo && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
        return true;
    }
}
