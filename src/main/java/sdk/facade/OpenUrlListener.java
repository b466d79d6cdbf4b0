/*
 * Handles the positive button of that same fallback dialog by passing the PaymentCallback URL to
 * whatever app resolves ACTION_VIEW.
 */
package sdk.facade;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class OpenUrlListener implements DialogInterface.OnClickListener {
    private final OrderCallback orderCallback;

    public OpenUrlListener(OrderCallback orderCallback) {
        this.orderCallback = orderCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 打开服务端下发的链接
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(orderCallback.paymentCallback.url));
        // The dialog is not dismissed here. The context is the Activity stored by SdkManager.init,
        // so init must have run.
        orderCallback.paymentCallback.sdkManager.context.startActivity(intent);
    }
}
