/*
 * Delivers results to subclass code on the main thread: postResult and postError each queue a
 * Runnable on a static Handler bound to the main Looper, which later calls onResult or onError, so
 * callers may post from any thread.
 */
package callback;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadCallback {

    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public abstract void onResult(String result);
    public abstract void onError(int errorCode,String errorMsg);
    public void postResult(final String result){
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onResult(result);
            }
        });
    }
    public void postError(final int errorCode, final String errorMsg){
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onError(errorCode,errorMsg);
            }
        });
    }
}
