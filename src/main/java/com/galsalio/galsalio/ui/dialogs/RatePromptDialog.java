/*
 * Offers three choices, and each one dismisses the dialog and also finishes the host activity when
 * one is set. Close just finishes the activity. Feedback opens HostActivity on the FEEDBACK page.
 * The third choice opens an ACTION_VIEW link ending in this app's package name. The dialog ignores
 * outside touches and consumes all key events, so only these buttons close it. Each show that gets
 * past the finishing check stores false under SHOW_PROMPT_DIALOG in SpUtils2.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.activity.HostActivity;
import com.galsalio.galsalio.ui.activity.PageType;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.StringDecoder;

public class RatePromptDialog extends BaseDialog implements DialogInterface.OnKeyListener {
    @BindView(R.id.dgJW)
    TextView tvTitle;
    @BindView(R.id.ddCe)
    TextView tv_love_it;
    @BindView(R.id.dbXb)
    TextView tv_feed_back;
    @BindView(R.id.dEPv)
    TextView tvClose;


    /**
     * Host activity that the click handlers launch from and then finish.
     */
    private Activity activity;

    public RatePromptDialog(Activity activity) {
        super(activity, R.style.NoBackGroundDialog);
        this.activity = activity;

    }

    @Override
    public void applyTexts() {
        tvTitle.setText(StringDecoder.getInstance().getString(712));
        tv_love_it.setText(StringDecoder.getInstance().getString(710));
        tv_feed_back.setText(StringDecoder.getInstance().getString(709));
        tvClose.setText(StringDecoder.getInstance().getString(589));

    }

    @Override
    public int getLayoutId() {
        return R.layout.z0handle_showing;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with onKey returning true, this leaves the three buttons as the only way to
        // close the dialog, including when the back key is pressed.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    @OnClick({R.id.dEPv, R.id.dbXb, R.id.ddCe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dEPv:
                if (activity != null) {
                    activity.finish();
                }
                dismiss();
                break;
            case R.id.dbXb:

                if (activity != null) {
                    Intent intent = new Intent(activity, HostActivity.class);
                    intent.putExtra(HostActivity.BUNDLE_KEY_PAGE, PageType.FEEDBACK.getValue());
                    activity.startActivity(intent);
                    // The host is finished right after it starts the feedback page, so leaving
                    // that page does not return to the host.
                    activity.finish();

                }
                dismiss();
                break;
            case R.id.ddCe:
                if (activity != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})+ activity.getPackageName()));
                    activity.startActivity(intent);
                    activity.finish();

                }
                dismiss();
                break;
        }
    }

    @Override
    public void show() {
        if (activity.isFinishing()) {
            return;
        }


        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Four fifths of the screen width, with integer division first. For example, 720 gives 720
        // / 5 * 4 = 576.
        p.width = ScreenUtils2.getScreenWidth(activity) / 5 * 4;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        dialogWindow.setGravity(Gravity.CENTER);
        // Written only after super.show() has run, so an early return for a finishing activity
        // leaves the stored flag unchanged.
        SpUtils2.putBoolean2(context, StringConstants.SHOW_PROMPT_DIALOG, false);

    }
}
