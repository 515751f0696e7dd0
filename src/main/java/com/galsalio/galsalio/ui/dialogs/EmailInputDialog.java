/*
 * Asks for an account, validates it locally, then sends it with HttpApi.fetchPrivacy while a
 * LoadingDialog is shown. The constructor inflates and binds the views at once, so setAccount
 * works before show. A text watcher swaps the confirm button background between empty and filled
 * states and clears the error line while the user types. A reply with status 200 opens
 * ResetPasswordActivity2 for that account and closes this dialog; other outcomes leave it open
 * with an error or a toast.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.activities.AccountValidator;
import com.galsalio.galsalio.b.network.ExtendedCallback;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.b.utils.ToastUtils;
import com.galsalio.galsalio.data.bean.ApiResponse2;
import com.galsalio.galsalio.mvc.activity.ResetPasswordActivity2;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.UiHelper;

public class EmailInputDialog extends Dialog implements View.OnClickListener {
    private Context context;

    private TextView confirmView;
    private EditText inputView;
    private ImageView closeView;
    private TextView errorView;

    /**
     * Uses the NoBackGroundDialog style and builds the layout here rather than in onCreate.
     */
    public EmailInputDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
        this.context = context;
        initView();
    }

    private void dismissLoading(LoadingDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void bindViews(View content) {
        confirmView = content.findViewById(R.id.djtQ);
        inputView = content.findViewById(R.id.dgCl);
        closeView = (ImageView) content.findViewById(R.id.dNdS);
        errorView = content.findViewById(R.id.dIMp);
        confirmView.setText(StringDecoder.getInstance().getString(774));

        confirmView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input restores the initial button background and label. Any text clears a
                // previous error but leaves the label unchanged.
                if (TextUtils.isEmpty(s.toString())) {
                    confirmView.setBackgroundResource(R.drawable.k19agreeably_overlay);
                    confirmView.setText(StringDecoder.getInstance().getString(774));
                } else {
                    errorView.setText("");
                    confirmView.setBackgroundResource(R.drawable.h18controls_reward);

                }
            }
        });
    }

    private void initView() {
        // Back presses and outside taps are ignored, so only the close button or a successful
        // submit dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View content = LayoutInflater.from(context).inflate(R.layout.i15windings_oakland, null, false);
        // Requested before setContentView, because Android rejects feature requests once content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(content);
        bindViews(content);
    }

    private void submitAccount() {
        // The value is trimmed, so input made only of spaces counts as empty.
        final String account = inputView.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            errorView.setText(StringDecoder.getInstance().getString(521));
            return;
        }
        // An invalid account clears the field as well as showing an error, while the empty case
        // keeps the field.
        if (!AccountValidator.isValid(account)) {
            inputView.setText("");
            errorView.setText(StringDecoder.getInstance().getString(536));
            return;
        }

        // Created on each submit, and every callback path dismisses it. LoadingDialog.show does
        // not display it unless the context is a non-finishing Activity.
        final LoadingDialog loading = new LoadingDialog(context);
        loading.setMessageText(StringDecoder.getInstance().getString(344));

        loading.show();
        HttpApi.fetchPrivacy(account, "1", new ExtendedCallback() {
            @Override
            public void onResult(int status, String data, String message) {
                dismissLoading(loading);
                // Only status 501 shows a message here; other onResult statuses just close the
                // loading dialog.
                if (status == 501) {
                    errorView.setText(StringDecoder.getInstance().getString(946));
                }
            }

            @Override
            public void onFailed(int status, String error) {
                // A failure closes the loading dialog without any message, leaving this dialog
                // open for another try.
                dismissLoading(loading);
            }

            @Override
            public void onSuccess(int status, String data) {
                dismissLoading(loading);
                ApiResponse2 response3 = JsonUtils.fromJson2(data, ApiResponse2.class);
                // A null parse result or any status other than 200 falls through to the toast. For
                // example, status 500 keeps the dialog open.
                if (response3 != null && response3.status == 200) {
                    // Passes the trimmed, validated account, not the raw field text.
                    ResetPasswordActivity2.startActivity(context, account);
                    dismiss();
                } else {
                    ToastUtils.showShortToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    public void setAccount(String account) {
        if (inputView == null) return;
        if (!TextUtils.isEmpty(account)) {
            inputView.setText(account);
            // Places the cursor after the prefilled text.
            inputView.setSelection(account.length());
        } else {
            // With no account, the field text is left as it is and only its hint changes.
            inputView.setHint(StringDecoder.getInstance().getString(596));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dNdS:
                // The keyboard is hidden first, while the input view is still in a shown window.
                UiHelper.hideKeyboard(context, inputView);
                dismiss();
                break;
            case R.id.djtQ:
                submitAccount();
                break;
        }
    }


    @Override
    public void show() {
        // Attributes are changed after super.show, once the window exists and is displayed.
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is three quarters of the screen, dividing first in integers: 1080 gives 270 * 3 =
        // 810, and 1081 also gives 810.
        lp.width = ScreenUtils2.getScreenWidth(context) / 4 * 3;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
    }
}
