package pay.callback;

/**
 * @ClassName: PayCallback
 * @Description: 支付结果回调
 */
public abstract class PayCallback {

	/**
	 * 支付回调successJson
	 */
	public abstract void onSuccess(String successJson);

	/**
	 * 支付回调errorJson
	 */
	public abstract void onError(int errorCode, String errorMsg);

}
