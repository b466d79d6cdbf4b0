/*
 * Builds and shows a full-screen, non-cancelable dialog from a layout supplied by LayoutFactory.
 * Callers set title, message, button labels and listeners on the Builder, then call create(),
 * which inflates the layout and shows or hides each part depending on whether its field is
 * non-null. It wires the buttons and displays the dialog itself before returning it. The Builder's
 * fields stay public and live after create(), and the input field writes its edited text back into
 * inputText.
 */
package popup;

import device.DeviceInfo;
import device.ResourceUtil;

import ui.LayoutFactory;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class PopUpDialog extends Dialog {

	public PopUpDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	public void onStop() {
		super.onStop();

	}

	/**
	 * Each setter returns the builder, so calls can be chained before create().
	 */
	public static class Builder {
		public Context context;
		public String title;
		public int titleSize;
		public String message;
		public int messageSize;
		public String inputText;
		public String positiveText, negativeText;
		public OnClickListener positiveListener, negativeListener;
		public View positiveLayout, negativeLayout;

		public Builder(Context context) {
			this.context = context;
		}

		/**
		 * 设置对话框标题的文本
		 */
		public Builder setTitle(String title, int textSize) {
			this.title = title;
			// A size of zero or less leaves the stored size unchanged; with the default of 0,
			// create() keeps the text view's own size.
			if(textSize>0){
				this.titleSize = textSize;
			}
			return this;
		}

		/**
		 * 设置对话框提醒的文字
		 */
		public Builder setMessage(String message, int textSize) {
			this.message = message;
			if(textSize>0){
				this.messageSize = textSize;
			}
			return this;
		}

		public Builder setPositiveButton(String text, OnClickListener listener) {
			positiveText = text;
			// Before create() positiveLayout is still null, so this call only stores the text and
			// listener for create() to apply; after create() it also makes the existing button row
			// visible.
			if (positiveLayout != null)
				positiveLayout.setVisibility(View.VISIBLE);
			positiveListener = listener;
			return this;
		}

		public Builder setNegativeButton(String text, OnClickListener listener) {
			negativeText = text;
			// The same rule as the positive button: before create() only the label and listener
			// are recorded.
			if (negativeLayout != null)
				negativeLayout.setVisibility(View.VISIBLE);
			negativeListener = listener;
			return this;
		}

		/**
		 * Called by create(), so the dialog is already on screen when create() returns.
		 */
		public final void showDialog(PopUpDialog dialog) {
			Log.e("PopUpWindowAlertDialog", "popUpWindow show");
			dialog.show();
			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			// The window is resized after show to the screen width and height from DeviceInfo, so
			// the dialog covers the whole screen instead of wrapping its content.
			lp.width = DeviceInfo.getScreenWidth(context);
			lp.height = DeviceInfo.getScreenHeight(context);
			dialogWindow.setAttributes(lp);

		}

		public PopUpDialog create() {
			// instantiate the dialog with the custom Theme
			// 实例化对话框并设置自定义样式
			final PopUpDialog dialog = new PopUpDialog(context,ResourceUtil.getResourceId(context, "style", "eidowqewq_nbotoyhkrtkrt_mnzttmvnd_kmhjlxovc"));

			View layout = LayoutFactory.getInstance().createView(context, null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			// The button rows are found here, so from this point setPositiveButton and
			// setNegativeButton can toggle their visibility.
			negativeLayout = layout.findViewById(ResourceUtil.getResourceId(
					this.context, "id",
							"eidowqewq_nbotoyhkrtkrt_rochrpala_hlybcmvgl"));
			positiveLayout = layout.findViewById(ResourceUtil.getResourceId(
					this.context, "id",
							"eidowqewq_nbotoyhkrtkrt_oehxrkjnk_kuflnbhkn"));

			// Set TV_Title
			if (title != null) {
				TextView txt = layout.findViewById(ResourceUtil.getResourceId(
						this.context, "id",
								"eidowqewq_nbotoyhkrtkrt_emncaibhn_orvsnbola"));
				txt.setText(title);
				if(titleSize>0){
					txt.setTextSize(titleSize);
				}
				txt.setVisibility(View.VISIBLE);
			} else {
				layout.findViewById(
						ResourceUtil.getResourceId(this.context, "id",
								"eidowqewq_nbotoyhkrtkrt_emncaibhn_orvsnbola"))
						.setVisibility(View.GONE);
			}

			// The input field is shown only when inputText was set beforehand; otherwise it is
			// hidden.
			if (inputText != null) {
				EditText inEt = layout.findViewById(ResourceUtil.getResourceId(
						this.context, "id",
								"eidowqewq_nbotoyhkrtkrt_fzvkvgfvx_jvirunaft"));
				inEt.setVisibility(View.VISIBLE);
				inEt.setText(inputText);

				inEt.addTextChangedListener(new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {
					}

					@Override
					public void afterTextChanged(Editable s) {
						// Each edit stores the trimmed text back into the builder, so for example
						// typing "  abc " leaves inputText as "abc" for the caller to read.
						inputText = s.toString().trim();
					}
				});
			} else {
				layout.findViewById(
						ResourceUtil.getResourceId(this.context, "id",
								"eidowqewq_nbotoyhkrtkrt_fzvkvgfvx_jvirunaft"))
						.setVisibility(View.GONE);
			}
			// 设置确定按钮
			if (positiveText != null) {
				positiveLayout.setVisibility(View.VISIBLE);
				((Button) layout.findViewById(ResourceUtil.getResourceId(
						this.context, "id",
								"eidowqewq_nbotoyhkrtkrt_oizpxkmhh_adlbsxgmi")))
						.setText(positiveText);
				// Without a listener the button is still shown with its label but has no click
				// handler.
				if (positiveListener != null) {
					layout.findViewById(ResourceUtil.getResourceId(
							this.context, "id",
									"eidowqewq_nbotoyhkrtkrt_oizpxkmhh_adlbsxgmi"))
							.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									positiveListener.onClick(dialog,
											DialogInterface.BUTTON_POSITIVE);
									// The positive button runs the listener first and then
									// dismisses the dialog.
									dialog.dismiss();
								}
							});
				}
			} else {
				// With no positive label, both the button and its row are hidden.
				layout.findViewById(ResourceUtil.getResourceId(this.context, "id",
						"eidowqewq_nbotoyhkrtkrt_oizpxkmhh_adlbsxgmi")).setVisibility(
						View.GONE);
				positiveLayout.setVisibility(View.GONE);
			}

			if (negativeText != null) {
				negativeLayout.setVisibility(View.VISIBLE);
				((Button) layout.findViewById(ResourceUtil.getResourceId(
						this.context, "id",
								"eidowqewq_nbotoyhkrtkrt_igblkocql_rgptqajlf")))
						.setText(negativeText);
				if (negativeListener != null) {
					layout.findViewById(ResourceUtil.getResourceId(
							this.context, "id",
									"eidowqewq_nbotoyhkrtkrt_igblkocql_rgptqajlf"))
							.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// Unlike the positive button, the negative button does not
									// dismiss; the listener must close the dialog itself if that
									// is wanted.
									negativeListener.onClick(dialog,
											DialogInterface.BUTTON_NEGATIVE);
								}
							});
				}
			} else {
				layout.findViewById(ResourceUtil.getResourceId(this.context, "id",
						"eidowqewq_nbotoyhkrtkrt_igblkocql_rgptqajlf")).setVisibility(
						View.GONE);
				negativeLayout.setVisibility(View.GONE);
			}

			// set the content message
			// 设置内容消息
			if (message != null) {
				TextView msgTv= layout.findViewById(ResourceUtil.getResourceId(
						this.context, "id",
								"eidowqewq_nbotoyhkrtkrt_lefexggwc_clpbnufkh"));
				msgTv.setText(message);
				if(messageSize>0){
					msgTv.setTextSize(messageSize);
				}
			} else {
				layout.findViewById(ResourceUtil.getResourceId(
						this.context, "id",
								"eidowqewq_nbotoyhkrtkrt_urzjsbexl_fxqcfzdxr"))
						.setVisibility(View.GONE);
			}

			// Not cancelable, so the back key cannot close the dialog; only the button handlers
			// can.
			dialog.setCancelable(false);
			dialog.setContentView(layout);

			showDialog(dialog);
			return dialog;
		}
	}
}
