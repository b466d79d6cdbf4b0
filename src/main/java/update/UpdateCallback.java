package update;

/**
 * Answer of the tracker's one-time authorization.
 */
public interface UpdateCallback {
    void onUpdate(String updateTip, long totalSize, long currentProgress, long serverVersionCode, String downloadUrl, boolean forceUpdate);

    void onError(int errorCode, String errorMsg);
}
