/*
 * Shows a content-sized, centered notice with a title, body text and two actions, whose texts are
 * set in applyTexts. Both actions dismiss the dialog first and then tell the optional
 * SubErrorListener which one was chosen.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.util.StringDecoder;

public class SubErrorDialog extends BaseDialog {
	private SubErrorListener listener;

	@BindView(R.id.dgJW)
	TextView tv_title;
	@BindView(R.id.diTM)
	TextView tv_content;
	@BindView(R.id.dBlZ)
	TextView tv_view_my_family;
	@BindView(R.id.dnhd)
	TextView tv_cancel;

	@Override
	public void applyTexts() {
		tv_title.setText(StringDecoder.getInstance().getString(968));
		tv_content.setText(StringDecoder.getInstance().getString(943));
		tv_view_my_family.setText(StringDecoder.getInstance().getString(939));
		tv_cancel.setText(StringDecoder.getInstance().getString(589));
		// Underline the cancel text
		tv_cancel.getPaint().setFlags(8);
		tv_cancel.getPaint().setAntiAlias(true);
	}

	/**
	 * With this constructor listener stays null, and both buttons only dismiss.
	 */
	public SubErrorDialog(Context context) {
		super(context, R.style.NoBackGroundDialog);
	}

	public SubErrorDialog(Context context, SubErrorListener listener) {
		super(context, R.style.NoBackGroundDialog);
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public int getLayoutId() {
		return R.layout.g2fatigue_overlay;
	}

	@OnClick(R.id.dnhd)
	public void onClose() {
		// The dialog is dismissed before the listener runs, so the callback finds it already
		// closed.
		dismiss();
		if (null != listener) {
			listener.onCancel();
		}
	}

	@OnClick(R.id.dBlZ)
	public void onViewMyFamily() {
		dismiss();
		if (null != listener) {
			listener.onViewMyFamily2();
		}
	}

	@Override
	public void show() {
		// Skips showing while the owning Activity is finishing; context must be an Activity for
		// the cast.
		if (((Activity) context).isFinishing()) {
			return;
		}
		super.show();
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		window.setAttributes(params);
		window.setGravity(Gravity.CENTER);
	}

	public interface SubErrorListener {

		void onViewMyFamily2();

		void onCancel();

	}
}
