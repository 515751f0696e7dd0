package com.galsalio.galsalio.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.util.AnalyticsReporter;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.SpUtils;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.StringDecoder;

public class ChoiceDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private OnChoiceListener listener;

    private TextView titleView;
    private TextView tipView;
    private TextView confirmButton;
    private TextView cancelButton;

    public ChoiceDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
        this.context = context;
        setupWindow();
    }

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
        if (showTip || isVip) {
            tipView.setVisibility(View.VISIBLE);
        } else {
            tipView.setVisibility(View.GONE);
        }
        AnalyticsReporter.noOpHookR();
    }

    private void setupWindow() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.q16name_header, null, false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
        bindViews(contentView);
    }

    public void setOnChoiceListener(OnChoiceListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.djtQ) {
            dismiss();
            if (listener != null) {
                listener.onChoice(1, 1);
            }
            AnalyticsReporter.noOpHookQ(2);
        } else if (id == R.id.dnhd) {
            dismiss();
            AnalyticsReporter.noOpHookQ(1);
        }
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtils2.getScreenWidth(context) / 4 * 3;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
    }

    public interface OnChoiceListener {
        void onChoice(int type, Object obj);
    }
}
