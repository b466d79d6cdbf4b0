package com.uerwkjgrodsafga.grioewio.htyotwe.hgrehyt;

import com.gamesdk.platform.web.page.WebPage;

/**
 * The customer-service and community pages: a plain WebPage whose script can only close it.
 */
public class WebActivity extends WebPage {
}
