/*
 * Handles the negative button of the dialog that OrderCallback shows when launching the other
 * package fails. Unless the PaymentCallback status is 1, it places the order through PayManager
 * with the parameters OrderCallback prepared, and in every case it dismisses the dialog.
 */
package sdk.facade;

import android.content.DialogInterface;

import game.pay.PayManager;

import java.util.HashMap;

public class DismissListener implements DialogInterface.OnClickListener {
    private final OrderCallback orderCallback;
    private final HashMap<String, String> map;

    public DismissListener(OrderCallback orderCallback, HashMap<String, String> map) {
        this.orderCallback = orderCallback;
        this.map = map;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (orderCallback.paymentCallback.status != 1) {
            PayManager.getInstance().placeOrder(orderCallback.paymentCallback.sdkManager.activity, map);
        }
        dialog.dismiss();
    }
}
