package listener;

import billing.GooglePayInfo;

import android.os.Bundle;

/**
 * Results of one Google Play purchase.
 */
public interface PayResultListener {
    void onSuccess();

    void onInfo(GooglePayInfo payInfo);

    void onFailed(Bundle bundle);

    void onError(int state, String msg);

    void onCancel();
}
