/*
 * Shows a message as a long toast centered on screen, using a layout and text view looked up by
 * name through ResourceUtil. The work is posted to a main-Looper Handler, so showToast can be
 * called from any thread. The static currentToast holds the toast on screen, and each new call
 * cancels it before showing its own, so rapid calls replace one another rather than queue.
 */
package device;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtil {

    public static Toast currentToast;

    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Toast setCurrentToast(Toast toast) {
        ToastUtil.currentToast = toast;
        return toast;
    }

    public static final void showToast(final Context context ,final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (null != ToastUtil.getCurrentToast()) {
                    ToastUtil.getCurrentToast().cancel();
                    ToastUtil.setCurrentToast(null);
                }

                setCurrentToast(new Toast(context.getApplicationContext()));
                View toastView = LayoutInflater.from(context).inflate(ResourceUtil.getResourceId(context,"layout","eidowqewq_nbotoyhkrtkrt_nnhrvpclq_jkrbaoowz"), null);

                // If the inflated layout has no view with this id, tv is null and setText throws
                // on the main thread.
                TextView tv = toastView.findViewById(ResourceUtil.getResourceId(context,"id","eidowqewq_nbotoyhkrtkrt_fmrrvfmzi_wnchmazem"));
                tv.setText(msg);
                ToastUtil.getCurrentToast().setDuration(Toast.LENGTH_LONG);
                ToastUtil.getCurrentToast().setGravity(Gravity.CENTER,0,0);
                ToastUtil.getCurrentToast().setView(toastView);
                ToastUtil.getCurrentToast().show();
            }
        });
    }

    public static Toast getCurrentToast() {
        return currentToast;
    }
}
