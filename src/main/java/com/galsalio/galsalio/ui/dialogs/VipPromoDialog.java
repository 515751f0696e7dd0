/*
 * Shows a centered promotional dialog with a submit button, an underlined secondary button and a
 * close icon, and forwards taps to VipPromoListener. A type code decides which texts and buttons
 * appear. type, description and sourceTag go into every EventReporter call: one when shown, then
 * "1" for submit, "4" for the secondary button and "2" for close. applyTexts has three layouts:
 * types "1" and "4", type "5", and every other type.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ads.AdManager;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.StoragePaths;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.TextFormatter;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.UiHelper;

public class VipPromoDialog extends BaseDialog {


@BindView(R.id.dgJW)
TextView tvDesc;
@BindView(R.id.doex)
TextView tvDesc1;
@BindView(R.id.dFDo)
TextView tv_eps;
@BindView(R.id.dhPe)
TextView tv_remove_ads;
@BindView(R.id.dLcT)
TextView tv_as_vip;
@BindView(R.id.dNdS)
IconImageView iv_close;
@BindView(R.id.dobV)
IconImageView iv_logo;

private String description;
private String type;

private String sourceTag;
private VipPromoListener listener;
/**
 * In show, 2 selects sizing from the screen height; any other value uses the width.
 */
private int widthMode;

/**
 * Shown only for type "4"; the constructor without it leaves it null.
 */
private String extra;

public VipPromoDialog(Context context, String type, String description, String extra, String sourceTag, VipPromoListener listener, int widthMode) {
    super(context, R.style.NoBackGroundDialog);
    this.listener = listener;
    this.description = description;
    this.sourceTag = sourceTag;
    this.type = type;
    this.widthMode = widthMode;
    this.extra = extra;
}

/**
 * Same as the first constructor but leaves extra unset, which fits every type except "4".
 */
public VipPromoDialog(Context context, String type, String description, String sourceTag, VipPromoListener listener, int widthMode) {
    super(context, R.style.NoBackGroundDialog);
    this.listener = listener;
    this.description = description;
    this.sourceTag = sourceTag;
    this.type = type;
    this.widthMode = widthMode;
}

@Override
public int getLayoutId() {
    return R.layout.g25billows_ratings;
}

@Override
public void applyTexts() {
    iv_close.setMyImageDrawable(205);
    // Types "1" and "4" share one layout; "4" also makes the tv_eps line visible and fills it with
    // extra.
    if (TextUtils.equals("1", type) || TextUtils.equals("4", type)) {

        if (TextUtils.equals("4", type))
        {
            tv_eps.setVisibility(View.VISIBLE);
            tv_eps.setText(extra);
        }

        tvDesc1.setText(StringDecoder.getInstance().getString(767));
        tvDesc1.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        tvDesc.setText(description);
        tvDesc.setVisibility(View.VISIBLE);
        tv_remove_ads.setText(StringDecoder.getInstance().getString(765));
        tv_as_vip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_as_vip.getPaint().setAntiAlias(true);
        // An empty StoragePaths.tempPath gives the fixed string 766; otherwise string 763 is
        // formatted with tempPath.
        if (TextUtils.isEmpty(StoragePaths.tempPath)) {
            tv_as_vip.setText(StringDecoder.getInstance().getString(766));
        } else {
            tv_as_vip.setText(TextFormatter.format(StringDecoder.getInstance().getString(763), StoragePaths.tempPath));
        }

        // INVISIBLE keeps the button's space, so the layout does not shift when shouldShowAd is
        // false.
        if ( !AdManager.getInstance().shouldShowAd() ) tv_as_vip.setVisibility(View.INVISIBLE);

    } else if (TextUtils.equals("5", type)) {
        tvDesc1.setText(StringDecoder.getInstance().getString(1192));

        // Type "5" never shows the secondary button, so onVipSubmitClick cannot run for it.
        tv_as_vip.setVisibility(View.INVISIBLE);
        // Same empty check as above, but here it sets the submit button's text, which starts with
        // tempPath when tempPath is set.
        if (TextUtils.isEmpty(StoragePaths.tempPath)) {
            tv_remove_ads.setText(StringDecoder.getInstance().getString(766));
        } else {
            tv_remove_ads.setText(StoragePaths.tempPath + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    } else {
        // Other types put description into string 914 and label the secondary button with the
        // app's cancel string.
        tvDesc1.setText(TextFormatter.format(StringDecoder.getInstance().getString(914), description));
        tv_remove_ads.setText(StringDecoder.getInstance().getString(774));
        tv_as_vip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_as_vip.getPaint().setAntiAlias(true);
        tv_as_vip.setText(UiHelper.getString3(R.string.cancel));

    }
    iv_logo.setMyImageDrawable(56);

}

@OnClick(R.id.dNdS)
public void onClose() {
    // Close logs and dismisses without notifying the listener.
    EventReporter.reportTextQuadC(type, sourceTag, description, "2");
    dismiss();
}

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

}

@OnClick(R.id.dhPe)
public void onSubmitClick() {
    // Without a listener the tap does nothing: no logging and no closing.
    if (listener != null) {
        EventReporter.reportTextQuadC(type, sourceTag, description, "1");
        listener.onSubmit();
        // Type "5" stays open after submit, so the listener must close it.
        if (!TextUtils.equals(type, "5")) dismiss();
    }
}

@OnClick(R.id.dLcT)
public void onVipSubmitClick() {
    if (listener != null) {
        EventReporter.reportTextQuadC(type, sourceTag, description, "4");
        listener.onVipSubmit();
        dismiss();
    }
}


@Override
public void show() {

    // context must be an Activity; when it is finishing, the dialog is neither shown nor logged.
    if ( ((Activity) context).isFinishing() ) return;

    super.show();

    Window window = getWindow();
    WindowManager.LayoutParams lps = window.getAttributes();
    // Both choices use four fifths with integer division first: 1080 / 5 * 4 = 864 px.
    if (widthMode == 2) {
        lps.width = ScreenUtils2.getScreenHeight(context) / 5 * 4;
    } else {
        lps.width = ScreenUtils2.getScreenWidth(context) / 5 * 4;
    }
    lps.height = WindowManager.LayoutParams.WRAP_CONTENT;
    window.setAttributes(lps);
    window.setGravity(Gravity.CENTER);

    EventReporter.reportTextTripleF(type, sourceTag, description);
}

public interface VipPromoListener {
    void onSubmit();

    void onVipSubmit();
}
}
