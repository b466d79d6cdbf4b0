/*
 * Holds one in-app purchase record as plain strings: the store's order id, purchase token,
 * original JSON and signature, beside the game's own order id, server, passport, site, game, role,
 * product and price, plus consume, reported and verify values. Every field is public and also has
 * a plain getter and setter with no checks, so callers may use either. toString joins all sixteen
 * fields into one line of text.
 */
package billing;

public class GooglePayInfo {
    /**
     * Every field starts non-null, holding empty text except logTime and price, which start as
     * "0", so a partly filled record holds no null value unless a setter passes one in.
     */
    public String googleOrderId = "";
    public String purchaseToken = "";
    public String originalJson = "";

    public String signature = "";

    public String orderID = "";
    public String serverCode = "";
    public String passport = "";
    public String siteCode = "";
    public String gameCode = "";
    /**
     * logTime and price are kept as text, so any numeric use must parse them; the "0" defaults
     * parse as zero.
     */
    public String logTime = "0";
    public String consume = "";
    public String reported = "";
    public String verify = "";
    public String price = "0";
    public String productId = "";
    public String roleId = "";

    /**
     * Each setter stores its argument as given, null included; a null then shows as null in
     * toString.
     */
    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getGoogleOrderId() {
        return googleOrderId;
    }

    public void setGoogleOrderId(String googleOrderId) {
        this.googleOrderId = googleOrderId;
    }

    public void setConsume(String consume) {
        this.consume = consume;
    }

    public void setOriginalJson(String originalJson) {
        this.originalJson = originalJson;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProductId() {
        return productId;
    }

    public String getPassport() {
        return passport;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getLogTime() {
        return logTime;
    }

    public void setLogTime(String logTime) {
        this.logTime = logTime;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public String getReported() {
        return reported;
    }

    public void setReported(String reported) {
        this.reported = reported;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }

    public String getConsume() {
        return consume;
    }

    public void setServerCode(String serverCode) {
        this.serverCode = serverCode;
    }

    public String getPrice() {
        return price;
    }

    public String getServerCode() {
        return serverCode;
    }

    public String getVerify() {
        return verify;
    }

    public String getGameCode() {
        return gameCode;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public String getSignature() {
        return signature;
    }

    public String getRoleId() {
        return roleId;
    }

    /**
     * Values are wrapped in single quotes but not escaped, so a quote inside originalJson or
     * signature makes the line ambiguous to split; the result reads as text and is not meant to be
     * parsed back.
     */
    @Override
    public String toString() {
        return "GooglePayInfo{" +
                "googleOrderId='" + googleOrderId + '\'' +
                ", purchaseToken='" + purchaseToken + '\'' +
                ", originalJson='" + originalJson + '\'' +
                ", signature='" + signature + '\'' +
                ", orderID='" + orderID + '\'' +
                ", serverCode='" + serverCode + '\'' +
                ", passport='" + passport + '\'' +
                ", siteCode='" + siteCode + '\'' +
                ", gameCode='" + gameCode + '\'' +
                ", logTiem='" + logTime + '\'' +
                ", consume='" + consume + '\'' +
                ", reported='" + reported + '\'' +
                ", verify='" + verify + '\'' +
                ", price='" + price + '\'' +
                ", productId='" + productId + '\'' +
                ", roleId='" + roleId + '\'' +
                '}';
    }
}
