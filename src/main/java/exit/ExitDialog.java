/*
 * Shows a non-cancelable exit confirmation dialog whose layout, style and three clickable views
 * are looked up by resource name through ResourceUtil. The views are kept in static fields and
 * their click handlers capture the local dialog and listener, so each call wires a fresh dialog.
 */
package exit;

import device.ResourceUtil;

import sdk.facade.SdkManager;

import listener.SdkInitListener;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public class ExitDialog extends View {
	/**
	 * These static fields are shared by every call, so opening a second exit dialog replaces the
	 * references held for the first.
	 */
	public static Button confirmButton, cancelButton;
	public static ImageView closeImage;

	public ExitDialog(Context context) {
		super(context);
	}

	public static void showExitDialog(final Context context,
			final SdkInitListener initListener) {
		View view = LayoutInflater.from(context).inflate(
				ResourceUtil.getResourceId(context, "layout",
						"eidowqewq_nbotoyhkrtkrt_fdryrjdic_jlczcgliz"), null);
		final Dialog dialog = new Dialog(context, ResourceUtil.getResourceId(
				context, "style",
				"eidowqewq_nbotoyhkrtkrt_ceyhsiiib_othppkhru"));
		// Because the dialog is not cancelable, the back key does not close it; only the confirm,
		// cancel and close views do.
		dialog.setCancelable(false);
		dialog.setContentView(view);
		confirmButton = view.findViewById(ResourceUtil.getResourceId(
				context, "id",
				"eidowqewq_nbotoyhkrtkrt_mlzdsigiq_glypqtpps"));
		cancelButton = view.findViewById(ResourceUtil.getResourceId(
				context, "id",
				"eidowqewq_nbotoyhkrtkrt_wxnevmedz_zieezwwke"));

		closeImage = view.findViewById(ResourceUtil.getResourceId(
				context, "id",
				"eidowqewq_nbotoyhkrtkrt_ntrwzgctl_chfwufuns"));

		dialog.show();

		confirmButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				// With a null listener the confirm button does nothing and the dialog stays open.
				// Close and cancel always dismiss it.
				if (initListener != null) {
					// The facade is told of the exit before the listener performs it, and the
					// dialog is dismissed last.
					SdkManager.getInstance().onExitGame();
					initListener.doExitGame();
					dialog.dismiss();
				}
			}
		});
		// The close image and the cancel button behave the same: they dismiss without notifying
		// the facade or the listener.
		closeImage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
		cancelButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
	}

}
