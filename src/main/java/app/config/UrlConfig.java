/*
 * Holds base endpoint and page URLs as production and test pairs, plus the request URLs built from
 * them. getInstance lazily creates one shared instance. initUrls then fills the base pairs and
 * calls setTestMode, which reads each pair through its getter under the static testMode flag and
 * stores the joined results in the derived fields. Those fields are snapshots, so setTestMode must
 * run again after any base field or the mode changes.
 */
package app.config;

public class UrlConfig {


    /**
     * Static, so the mode chosen by setTestMode is seen by every getter on any instance.
     */
    public static boolean testMode = false;
    public static UrlConfig instance = null;

    public String acqUrl = "";
    public String acqTestUrl = "";
    public String orderUrl = "";
    public String orderTestUrl = "";
    public String accountUrl = "";
    public String accountTestUrl = "";
    public String iapUrl = "";
    public String iapTestUrl = "";
    public String payUrl = "";
    public String payTestUrl = "";
    public String loginUrl = "";
    public String loginTestUrl = "";
    public String customerServiceUrl = "";
    public String customerServiceTestUrl = "";
    public String groupUrl = "";
    public String groupTestUrl = "";

    /**
     * The derived URLs start empty and are filled only by setTestMode, so reading them before
     * initUrls or setTestMode yields an empty string.
     */
    public String switchSdkUrl = "";
    public String googlePlayChangeUrl = "";
    public String userLoginUrl = "";
    public String productIdUrl = "";
    public String initPayUrl = "";
    public String payFeedbackUrl = "";
    public String activeAccountUrl = "";
    public String payPageUrl = "";
    public String activeCustomerServiceUrl = "";
    public String activeGroupUrl = "";

    /**
     * Checks again inside the class lock so that concurrent first callers share one object;
     * initUrls is not called here, so all URLs stay empty until it runs.
     */
    public static UrlConfig getInstance() {
        if (instance == null) {
            synchronized (UrlConfig.class) {
                if (instance == null) {
                    instance = new UrlConfig();
                }
            }
        }
        return instance;
    }

    public String getAccountUrl() {
        if (testMode) {
            return accountTestUrl;
        } else {
            return accountUrl;
        }
    }


    public String getCustomerServiceUrl() {
        if (testMode) {
            return customerServiceTestUrl;
        } else {
            return customerServiceUrl;
        }
    }

    // Rebuilds the endpoint URLs for the selected environment.
    public void setTestMode(boolean test) {
        testMode = test;
        // Bases end with a slash and each suffix ends with a question mark, so callers can append
        // a query string directly; with empty bases these fields would hold the suffix alone.
        switchSdkUrl = getAcqUrl() + "switchSDK/index_all?";
        googlePlayChangeUrl = getAcqUrl() + "gpcc/v2/googleplay_change?";
        userLoginUrl = getOrderUrl() + "login/userPassportLogin?";
        // Copies the whole base through its getter with no suffix, as do payPageUrl and the two
        // below, so they change only when this method runs again.
        activeAccountUrl = getAccountUrl();
        productIdUrl = getIapUrl() + "iapGc/v2/getProductID?";
        initPayUrl = getIapUrl() + "iapGc/v2/initPayToGameGooglePay?";
        payFeedbackUrl = getIapUrl() + "iapGc/v2/googlePayFeedBack?";
        payPageUrl = getPayUrl();
        activeCustomerServiceUrl = getCustomerServiceUrl();
        activeGroupUrl = getGroupUrl();

    }

    public String getLoginPageUrl() {
        if (testMode) {
            return loginTestUrl;
        } else {
            return loginUrl;
        }
    }

    public String getIapUrl() {
        if (testMode) {
            return iapTestUrl;
        } else {
            return iapUrl;
        }
    }

    /**
     * The base pairs must be assigned before setTestMode, which reads them to build the derived
     * URLs; the final call leaves production values selected.
     */
    public void initUrls() {

        acqUrl = "https://api.example/acqddq/";
        acqTestUrl = "https://api.example/acqddq/";
        orderUrl = "https://api.example/qiwjdw/";
        orderTestUrl = "https://api.example/qiwjdw/";
        accountUrl = "https://api.example/iohjqw/";
        accountTestUrl = "https://api.example/iohjqw/";
        iapUrl = "https://api.example/xaliwq/";
        iapTestUrl = "https://api.example/xaliwq/";

        loginUrl = "https://pages.example/gc_file/andWebYyLogin/index.html?";
        loginTestUrl = "https://pages.example/gc_file/andWebYyLogin/index.html?";
        payUrl = "https://pages.example/gc_file/payForDeepYyAnd/index.html?";
        payTestUrl = "https://pages.example/gc_file/payForDeepYyAnd/index.html?";
        customerServiceUrl = "https://pages.example/cusYyppa/index.html#?";
        customerServiceTestUrl = "https://pages.example/cusYyppa/index.html#?";
        groupUrl = "https://pages.example/gc_file/groupPage/index.html?";
        groupTestUrl = "https://pages.example/gc_file/groupPage/index.html?";

        setTestMode(false);
    }

    public String getGroupUrl() {
        if (testMode) {
            return groupTestUrl;

        } else {
            return groupUrl;
        }
    }

    public String getOrderUrl() {
        if (testMode) {
            return orderTestUrl;
        } else {
            return orderUrl;
        }

    }

    public String getPayUrl() {
        if (testMode) {
            return payTestUrl;
        } else {
            return payUrl;
        }
    }

    public String getAcqUrl() {
        if (testMode) {
            return acqTestUrl;
        } else {
            return acqUrl;
        }
    }
}
