package com.uerwkjgrodsafga.grioewio.htyotwe.hgrehyt;

import android.content.Intent;

import com.gamesdk.platform.web.page.WebPage;

import sdk.facebook.FacebookLoginManager;

/**
 * The login page. Its script calls LoginBridge; Facebook's sign-in answers through
 * onActivityResult.
 */
public class LoginActivity extends WebPage {

    @Override
    protected Object bridge() {
        return new LoginBridge(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FacebookLoginManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs a function of the page's script with the given arguments, already written as script.
     */
    public void callScript(String function, String arguments) {
        webView.evaluateJavascript(function + "(" + arguments + ")", null);
    }
}
