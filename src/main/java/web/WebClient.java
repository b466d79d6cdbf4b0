/*
 * WebViewClient that passes each non-empty URL to WebPage.handleUrl, flagged by whether it
 * contains "vedio", then loads the URL itself.
 */
package web;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gamesdk.platform.web.page.WebPage;

public class WebClient extends WebViewClient {
	public final WebPage webPage;

	public WebClient(WebPage webPage) {
		this.webPage = webPage;
	}

	@Override
	public void onPageFinished(WebView webView, String url) {
		super.onPageFinished(webView, url);
		if (webView.getProgress() == 100) {
			Log.v("LGameSdk", "页面加载完成");
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView webView, String url) {
		if (!TextUtils.isEmpty(url)) {
			WebPage.handleUrl(webPage, url.contains("vedio"));
		}
		webView.loadUrl(url);
		// Returning true stops the WebView's own loading, leaving only the explicit loadUrl call
		// above.
		return true;
	}
}
