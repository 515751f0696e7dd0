/*
 * Shows two options, each with its own enabled flag, plus a close text that is underlined.
 * applyTexts sets the texts and colours each option row as enabled or disabled. A click on a row
 * acts only when that row is enabled and a callback exists: it calls onFirstAction or
 * onSecondAction and then dismisses. Close calls onCancel and dismisses.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.UiHelper;

public class DualChoiceDialog extends BaseDialog {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_close)
    TextView tv_close;

    @BindView(R.id.rl_bg)
    RelativeLayout rl_bg;

    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_1_1)
    TextView tv_1_1;

    @BindView(R.id.ll_2)
    LinearLayout ll_2;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_2_1)
    TextView tv_2_1;


    /**
     * Fixed at construction; each flag picks the row's colours in applyTexts and decides whether a
     * click on that row does anything.
     */
    boolean firstEnabled;
    boolean secondEnabled;
    private String first;
    private String second;
    /**
     * With a null callback, no click dismisses the dialog.
     */
    private DualChoiceListener callback;

    public DualChoiceDialog(Context context, String first, boolean firstEnabled, String second, boolean secondEnabled, DualChoiceListener callback) {
        super(context, R.style.NoBackGroundDialog);
        this.firstEnabled = firstEnabled;
        this.secondEnabled = secondEnabled;
        this.first = first;
        this.second = second;
        this.callback = callback;

    }

    @OnClick(R.id.tv_close)
    public void onClose() {
        if (callback != null) {
            callback.onCancel();
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void applyTexts() {
        tv_1.setText(first);
        tv_2.setText(second);
        // Only tv_1 and tv_2 show caller text; the title and the two subtexts are always the same
        // decoded strings.
        tv_title.setText(StringDecoder.getInstance().getText(944));
        tv_1_1.setText(StringDecoder.getInstance().getText(967));
        tv_2_1.setText(StringDecoder.getInstance().getText(949));
        tv_close.setText(UiHelper.getString3((R.string.CLOSE)));
        tv_close.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        rl_bg.setBackgroundColor(UiHelper.getColor(R.color.dialog_background));
        // Each row's two texts and its background switch together, so a row never looks half
        // enabled.
        if (firstEnabled) {
            tv_1.setTextColor(context.getResources().getColor(R.color.option_enabled_text));
            tv_1_1.setTextColor(context.getResources().getColor(R.color.option_enabled_text));
            ll_1.setBackgroundResource(R.drawable.bg_option_enabled);
        } else {
            tv_1.setTextColor(context.getResources().getColor(R.color.option_disabled_text));
            tv_1_1.setTextColor(context.getResources().getColor(R.color.option_disabled_text));
            ll_1.setBackgroundResource(R.drawable.bg_option_disabled);
        }

        if (secondEnabled) {
            tv_2.setTextColor(context.getResources().getColor(R.color.option_enabled_text));
            tv_2_1.setTextColor(context.getResources().getColor(R.color.option_enabled_text));
            ll_2.setBackgroundResource(R.drawable.bg_option_enabled);
        } else {
            tv_2.setTextColor(context.getResources().getColor(R.color.option_disabled_text));
            tv_2_1.setTextColor(context.getResources().getColor(R.color.option_disabled_text));
            ll_2.setBackgroundResource(R.drawable.bg_option_disabled);
        }


    }

    @OnClick(R.id.ll_1)
    public void onContinueClick1() {
        // A click on a disabled row is ignored and the dialog stays open, so the styling is the
        // only feedback.
        if (firstEnabled) {
            if (callback != null) {
                callback.onFirstAction();
                dismiss();
            }
        }
    }


    @OnClick(R.id.ll_2)
    public void onContinueClick2() {
        if (secondEnabled) {
            if (callback != null) {
                callback.onSecondAction();
                dismiss();

            }
        }
    }

    @Override
    public void show() {
        // context must be an Activity; a finishing one skips the show.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window spans the full screen width, with its height wrapped to the content.
        lp.width = (ScreenUtils2.getScreenWidth(context));
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_dual_choice;
    }




    public interface DualChoiceListener {
        public void onCancel();

        public void onFirstAction();

        public void onSecondAction();
    }
}
