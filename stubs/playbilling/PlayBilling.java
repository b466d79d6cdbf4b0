package playbilling;

import android.app.Activity;
import android.util.Base64;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for Google Play billing. A purchase answers "user cancelled" unless a test's own call
 * to setNextResponse says otherwise. A paid purchase gets an order id, a purchase token, its
 * original JSON and a signature made from that JSON; a product stays owned until consumed.
 */
public class PlayBilling {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int ERROR = 6;
    public static final int ITEM_ALREADY_OWNED = 7;

    public interface PurchaseListener {
        void onPurchased(Purchase purchase);

        void onCancelled();

        void onStoreError(int responseCode, String message);
    }

    public static class Purchase {
        public final String orderId;
        public final String productId;
        public final String purchaseToken;
        public final String originalJson;
        public final String signature;

        Purchase(String orderId, String productId, String purchaseToken, String originalJson, String signature) {
            this.orderId = orderId;
            this.productId = productId;
            this.purchaseToken = purchaseToken;
            this.originalJson = originalJson;
            this.signature = signature;
        }
    }

    public static PlayBilling instance;

    private int nextResponse = USER_CANCELED;
    private int orderCount;
    /** Owned, not yet consumed purchases by token. */
    public final Map<String, Purchase> owned = new HashMap<>();

    public static PlayBilling getInstance() {
        if (instance == null) {
            instance = new PlayBilling();
        }
        return instance;
    }

    /** What the player does at the next purchase: OK pays, USER_CANCELED cancels, ERROR fails. */
    public void setNextResponse(int responseCode) {
        nextResponse = responseCode;
    }

    public void launchPurchase(Activity activity, String productId, PurchaseListener listener) {
        int response = nextResponse;
        nextResponse = USER_CANCELED;
        for (Purchase purchase : owned.values()) {
            if (purchase.productId.equals(productId)) {
                response = ITEM_ALREADY_OWNED;
            }
        }
        Log.i("PlayBilling", "purchase of " + productId + " answers " + response);
        if (response == USER_CANCELED) {
            listener.onCancelled();
            return;
        }
        if (response != OK) {
            listener.onStoreError(response, "purchase failed: " + response);
            return;
        }
        try {
            String orderId = "GPA." + (++orderCount);
            String token = UUID.randomUUID().toString();
            JSONObject json = new JSONObject();
            json.put("orderId", orderId);
            json.put("packageName", activity.getPackageName());
            json.put("productId", productId);
            json.put("purchaseTime", System.currentTimeMillis());
            json.put("purchaseToken", token);
            String originalJson = json.toString();
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(originalJson.getBytes(StandardCharsets.UTF_8));
            Purchase purchase = new Purchase(orderId, productId, token, originalJson, Base64.encodeToString(digest, Base64.NO_WRAP));
            owned.put(token, purchase);
            listener.onPurchased(purchase);
        } catch (JSONException | NoSuchAlgorithmException e) {
            listener.onStoreError(ERROR, e.toString());
        }
    }

    /** Consumes a purchase so its product can be bought again; false for an unknown token. */
    public boolean consume(String purchaseToken) {
        return owned.remove(purchaseToken) != null;
    }
}
