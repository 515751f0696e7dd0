/*
 * Shows a frameless progress dialog with one optional message line. The content is set in the
 * constructor, so the message setters work before show. show displays the dialog only when its
 * context is an Activity that is not finishing.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.galsalio.galsalio.R;

public class LoadingDialog extends Dialog {

    private Context context;

    TextView messageView;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.progress_dialog_no_frame);

        this.context = context;
        // Requested before setContentView, because window features must be set before content is
        // added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.p0brittle_politics);

        messageView = (TextView) findViewById(R.id.dctm);
    }

    /**
     * resId must name a real string resource. BaseDialog.showLoading maps 0 to default text before
     * calling here.
     */
    public void setMessageRes(@StringRes int resId) {
        if (messageView != null) {
            messageView.setText(resId);
        }
    }

    public void setMessage(CharSequence msg) {
        // Null or empty text hides the message line instead of leaving a blank gap.
        if (!TextUtils.isEmpty(msg)) {
            if (messageView != null) {
                messageView.setText(msg);
                messageView.setVisibility(View.VISIBLE);
                return;
            }
        }
        messageView.setVisibility(View.GONE);
    }

    public void setMessageText(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            if (messageView != null) {
                messageView.setText(msg);
                messageView.setVisibility(View.VISIBLE);
                return;
            }
        }
        messageView.setVisibility(View.GONE);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        // A dialog with a non-Activity context is never shown. A finishing Activity is skipped so
        // no window is added with a token that is going away.
        if (!(context instanceof Activity)) {
            return;
        }
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
    }
}
