/*
 * Runs a choice dialog in one of two modes, picked by the constructor. The four-argument mode uses
 * dialog_choice, relies on bound fields for its click handlers and reports each choice with
 * trackId. The context-only mode sets isChoice, uses another layout, finds its views by hand in
 * bindViews and reports its answer through OnChoiceListener. applyTexts, show and getLayoutId each
 * branch on isChoice, so the two modes share no view setup.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.base.App;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.IntValueListener;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.SpUtils;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.SpanHighlighter;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.StringDecoder;

public class ChoiceDialog extends BaseDialog implements View.OnClickListener {
    @BindView(R.id.tv_btn2)
    TextView tv_btn2;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.tv_s)
    TextView tv_s;

    @BindView(R.id.iv_close)
    ImageView iv_close;




    private String description;
    private ChoiceListener listener;
    private String trackId;

    private OnChoiceListener choiceListener;
    /**
     * Set only by the context-only constructor; it stays false for the four-argument one.
     */
    private boolean isChoice;

    /**
     * These are filled only by bindViews, so they stay null in the four-argument mode.
     */
    private TextView titleView;
    private TextView tipView;
    private TextView confirmButton;
    private TextView cancelButton;

    public ChoiceDialog(Context context, String description, String trackId, ChoiceListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
        this.trackId = trackId;
        this.description = description;
    }

    /**
     * In this mode listener, trackId and description stay null, and the dialog can't be cancelled
     * by back or an outside touch.
     */
    public ChoiceDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
        this.isChoice = true;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Finds the four views under root, sets their texts, routes both buttons to onClick, and shows
     * the tip only when either preference flag is set.
     */
    private void bindViews(View root) {
        titleView = root.findViewById(R.id.dgJW);
        tipView = root.findViewById(R.id.dKEX);
        confirmButton = root.findViewById(R.id.djtQ);
        cancelButton = root.findViewById(R.id.dnhd);

        cancelButton.setText(StringDecoder.getInstance().getText(589));
        confirmButton.setText(StringDecoder.getInstance().getText(634));

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        titleView.setText(StringDecoder.getInstance().getText(532));
        tipView.setText(StringDecoder.getInstance().getText(232));

        boolean showTip = SpUtils2.getBoolean2(context, StringConstants.text032, false);
        boolean isVip = (boolean) SpUtils.get(context, StringConstants.text010, false);
        // Both reads default to false, so on a fresh install the tip stays hidden.
        if (showTip || isVip) {
            tipView.setVisibility(View.VISIBLE);
        } else {
            tipView.setVisibility(View.GONE);
        }
        EventReporter.noOpHookR();
    }

    public void setOnChoiceListener(OnChoiceListener listener) {
        this.choiceListener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Confirm dismisses first and then passes (1, 1) to choiceListener if one was set; the
        // report runs whether or not a listener exists.
        if (id == R.id.djtQ) {
            dismiss();
            if (choiceListener != null) {
                choiceListener.onChoice(1, 1);
            }
            EventReporter.noOpHookQ(2);
        } else if (id == R.id.dnhd) {
            dismiss();
            EventReporter.noOpHookQ(1);
        }
    }

    @OnClick(R.id.iv_close)
    public void onClose() {
        // The report codes are fixed per exit: "2" for close, "1" for tv_s and "3" for tv_btn2.
        EventReporter.reportTextPairJ(trackId, "2");
        dismiss();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.tv_s)
    public void onMoreClick() {
        // The listener is optional here, unlike in the other dialogs; the report and dismiss
        // happen either way.
        if (listener != null) {
            listener.onFirstChoice();
        }

        EventReporter.reportTextPairJ(trackId, "1");
        dismiss();
    }

    @OnClick(R.id.tv_btn2)
    public void onMoreClick2() {
        if (listener != null) {
            listener.onThirdChoice();
        }

        EventReporter.reportTextPairJ(trackId, "3");
        dismiss();
    }

    @Override
    public void applyTexts() {
        // Manual mode binds its views on the decor view, which exists once the layout is set, and
        // skips the texts of the other layout.
        if (isChoice) {
            bindViews(getWindow().getDecorView());
            return;
        }
        tv_des.setText(description);

        // The span's callback runs onMoreClick, so a tap on the highlighted text reports "1" and
        // calls onFirstChoice.
        SpannableString ss = SpanHighlighter.highlightClickableText(App.getAppContext().getResources().getColor(R.color.link_highlight), StringDecoder.getInstance().getText(1303), StringDecoder.decode(new byte[]{}, new byte[]{}), new IntValueListener() {
            @Override
            public void onValue(int value) {
                onMoreClick();
            }
        });
        tv_btn2.setText(ss);


    }

    @Override
    public void show() {
        // Manual mode skips the isFinishing check and uses three quarters of the screen width,
        // e.g. 1080 / 4 = 270, then 270 * 3 = 810.
        if (isChoice) {
            super.show();
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ScreenUtils2.getScreenWidth(context) / 4 * 3;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setGravity(Gravity.CENTER);
            return;
        }
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int i = context.getResources().getConfiguration().orientation;
        // In landscape the width comes from the screen height: a height of 1080 gives 1080 / 10 *
        // 9 = 972.
        if (i == Configuration.ORIENTATION_LANDSCAPE) {
            lp.width = (ScreenUtils2.getScreenHeight(context) / 10 * 9);
        } else {
            lp.width = (ScreenUtils2.getScreenWidth(context) / 10 * 9);
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        this.setCanceledOnTouchOutside(false);
        // The show report runs only after the window has been sized, so a show stopped by a
        // finishing Activity sends no report.
        EventReporter.reportTextOnlyL(trackId);
    }

    @Override
    public int getLayoutId() {
        if (isChoice) {
            return R.layout.q16name_header;
        }
        return R.layout.dialog_choice;
    }

    public interface ChoiceListener {
        void onFirstChoice();

        void onThirdChoice();
    }

    public interface OnChoiceListener {
        void onChoice(int type, Object obj);
    }
}
