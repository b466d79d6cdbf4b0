package dispatch;

import pay.callback.PayCallback;

import java.util.UUID;

/**
 * Opens payment sessions.
 */
public class PaymentDispatcher {

    public static PaymentDispatcher instance;

    public static PaymentDispatcher getInstance() {
        if (instance == null) {
            synchronized (PaymentDispatcher.class) {
                if (instance == null) {
                    instance = new PaymentDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * Opens a session and hands its new unique id to the callback.
     */
    public void dispatch(PayCallback callback) {
        callback.onSuccess(UUID.randomUUID().toString());
    }
}
