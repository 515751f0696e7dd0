/*
 * Shows a centered, content-sized card with a description, two join buttons and a close icon;
 * icons and text are filled in applyTexts from numeric keys. Every tap is only forwarded to the
 * Listener given in the constructor. None of the handlers dismiss the dialog themselves, so
 * closing is up to the listener.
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
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.StringDecoder;

public class JoinGroupDialog extends BaseDialog {

	@BindView(R.id.dKiR)
	TextView tvDesc;
	@BindView(R.id.dNdS)
	IconImageView iv_close;
	@BindView(R.id.doaD)
	IconImageView iv_s_teleg;
	@BindView(R.id.ddLm)
	IconImageView iv_s_wa;

	@Override
	public void applyTexts() {
		iv_s_wa.setMyImageDrawable(130);
		iv_s_teleg.setMyImageDrawable(259);
		iv_close.setMyImageDrawable(205);
		tvDesc.setText(StringDecoder.getInstance().getString(936));
	}

	private Listener listener;

	/**
	 * listener may be null; each click handler then does nothing.
	 */
	public JoinGroupDialog(Context context, Listener listener) {
		super(context, R.style.NoBackGroundDialog);
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public int getLayoutId() {
		return R.layout.h13indefinite_invalid;
	}


	@OnClick(R.id.dgaH)
	public void onJoinWhatsapp() {
		if (null != listener) {
			listener.onJoinWhatsapp2();
		}
	}

	@OnClick(R.id.dDdp)
	public void onJoinTelegram() {
		if (null != listener) {
			listener.onJoinTelegram2();
		}
	}

	/**
	 * Does not call dismiss; with a null listener the close icon has no effect.
	 */
	@OnClick(R.id.dNdS)
	public void onClose() {
		if (null != listener) {
			listener.onClose();
		}
	}

	@Override
	public void show() {
		// Skips showing while the owning Activity is finishing; context must be an Activity for
		// the cast to succeed.
		if (((Activity) context).isFinishing()) {
			return;
		}
		super.show();
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// Unlike the picker dialogs, the window takes both its width and height from the layout.
		params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		window.setAttributes(params);
		window.setGravity(Gravity.CENTER);
	}


	public interface Listener {
		void onJoinWhatsapp2();

		void onJoinTelegram2();

		void onClose();
	}
}
