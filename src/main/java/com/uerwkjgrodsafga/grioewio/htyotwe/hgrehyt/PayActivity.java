package com.uerwkjgrodsafga.grioewio.htyotwe.hgrehyt;

import android.webkit.JavascriptInterface;

import com.gamesdk.platform.web.page.WebPage;

import sdk.facade.SdkManager;

/**
 * The pay page. Its script picks Google Play through googlePay(), or closes the page.
 */
public class PayActivity extends WebPage {

    @JavascriptInterface
    public void googlePay() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SdkManager.getInstance().goToPayItem(getIntent().getStringExtra("payJson"));
                finish();
            }
        });
    }
}
