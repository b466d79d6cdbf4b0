package listener;

/**
 * The game's answers to the SDK: init, login, exit and pay results.
 */
public interface SdkInitListener {
    void onInitSuccess();

    void onInitFailed();

    void onLoginSuccess(String uid, String token, String sign, String timestamp);

    void onLoginFailed(String msg);

    void onLoginCancel();

    void doExitGame();

    void onPaySuccess();

    void onPayFailed();

    void onPayCancel();
}
