/*
 * Shows a centered confirmation dialog with a title and up to three text buttons, and reports the
 * choice through ResultListener as RESULT_REMOVE_NOW or RESULT_DISMISS.
 * RemoveConfirmDialog_ViewBinding binds the views to the fields, and applyTexts fills them from
 * StringDecoder. Outside touches and every key are ignored, so only the buttons end the dialog.
 * The remove button leaves closing to the listener, while the other two buttons close the dialog
 * themselves.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.SpUtils2;

public class RemoveConfirmDialog extends BaseDialog implements DialogInterface.OnKeyListener {

/**
 * Result codes passed to ResultListener.onResult; both the close button and the not-again button
 * report RESULT_DISMISS.
 */
public static final int RESULT_REMOVE_NOW = 0;
public static final int RESULT_DISMISS = 1;

public interface ResultListener { void onResult(int result); }

public static final int REQUEST_CODE = 1111;
/**
 * When false, show hides the not-again button after the window is shown.
 */
private boolean showNotAgain;
@BindView(R.id.dgJW) TextView tvTitle;
@BindView(R.id.dFav) TextView tvRemoveNow;
@BindView(R.id.dFxg) TextView tvNotAgain;
@BindView(R.id.dEPv) TextView tvClose;

private ResultListener listener;
/**
 * Kept for writing the preference in onViewClicked; show reads the inherited context instead.
 */
private Context context2;

public RemoveConfirmDialog(Context context, boolean showNotAgain ) {
    super(context, R.style.NoBackGroundDialog );
    context2 = context;
    this.showNotAgain = showNotAgain;
}

@Override
public void applyTexts() {

    tvTitle.setText(StringDecoder.getInstance().getString(544));
    tvRemoveNow.setText(StringDecoder.getInstance().getString(498));
    tvNotAgain.setText(StringDecoder.getInstance().getString(603));
    tvClose.setText(StringDecoder.getInstance().getString(589));
}

public void setListener( ResultListener listener ) { this.listener = listener; }

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Together with the key listener below, this leaves the three buttons as the only way out of
    // the dialog.
    setCanceledOnTouchOutside(false);
    setOnKeyListener(this);
}

@OnClick({ R.id.dFav, R.id.dFxg, R.id.dEPv })
public void onViewClicked(View view) {
    switch (view.getId()) {
        // Only notifies; the dialog stays open until the listener dismisses it.
        case R.id.dFav: if (listener != null) listener.onResult(RESULT_REMOVE_NOW); break;
        // Stores false under the preference key StringConstants.text084 before notifying the
        // listener, then closes.
        case R.id.dFxg: SpUtils2.putBoolean2(context2, StringConstants.text084, false); if (listener != null) listener.onResult(RESULT_DISMISS); dismiss(); break;
        case R.id.dEPv: if (listener != null) listener.onResult(RESULT_DISMISS); dismiss(); break;
    }
}

@Override
public void show() {

    // context must be an Activity or the cast throws; when the activity is finishing, show does
    // nothing, so no window is added to it.
    if ( ((Activity) context).isFinishing() ) return;

    super.show();

    Window window = getWindow();
    WindowManager.LayoutParams lps = window.getAttributes();
    // Integer division runs first: a 1082 px wide screen gives 1082 / 5 = 216, times 4 = 864 px.
    lps.width = ScreenUtils2.getScreenWidth(context) / 5 * 4;
    lps.height = WindowManager.LayoutParams.WRAP_CONTENT;
    window.setAttributes(lps);
    window.setGravity(Gravity.CENTER);

    // GONE, not INVISIBLE, so a hidden button takes no layout space.
    if ( !showNotAgain ) tvNotAgain.setVisibility(View.GONE);
}


@Override public int getLayoutId() { return R.layout.s8screen_attributes; }
// Consumes every key, so the back key cannot close the dialog
@Override public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) { return true; }
}
