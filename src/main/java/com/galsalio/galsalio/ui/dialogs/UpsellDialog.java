/*
 * Shows a centered dialog whose message depends on a reason code, with a continue action and an
 * underlined cancel link, and reports the choice to UpsellListener. Each stage is logged through
 * EventReporter with the reason: once when shown, then with "1" for continue or "2" for cancel.
 * Both actions notify the listener first, then log, then dismiss.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ads.AdManager;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.EventReporter;

public class UpsellDialog extends BaseDialog {

@BindView(R.id.dnhd)
TextView tv_cancel;

@BindView(R.id.dckR)
TextView tv_des;

@BindView(R.id.dJzB)
TextView tv_s;

@BindView(R.id.dfDZ)
IconImageView iv_s_icon_free;

@BindView(R.id.djQf)
LinearLayout ll_continue;

private UpsellListener listener;

/**
 * Not read anywhere in this class.
 */
public static final int DEFAULT_CODE = 108;

private String reason;


public UpsellDialog(Context context, String reason,  UpsellListener listener) {
    super(context, R.style.NoBackGroundDialog);
    this.listener = listener;
    this.reason = reason;
}

@Override
public void applyTexts() {
    iv_s_icon_free.setMyImageDrawable(80);

    // setFlags replaces every paint flag with underline alone, so anti-aliasing is turned back on
    // in the next line.
    tv_cancel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    tv_cancel.getPaint().setAntiAlias(true);
    tv_cancel.setText(StringDecoder.getInstance().getString(902));
    tv_s.setText(StringDecoder.getInstance().getString(912));

    // The reason picks the message string; any reason other than "2", "3", "7" or "8" keeps
    // whatever text the layout gives tv_des.
    if ( TextUtils.equals(reason, "2") ) {
        tv_des.setText(StringDecoder.getInstance().getString(900));
    } else if ( TextUtils.equals(reason, "3") )
    {
        tv_des.setText(StringDecoder.getInstance().getString(899));

    }else if ( TextUtils.equals(reason, "7") )
    {
        tv_des.setText(StringDecoder.getInstance().getString(905));

    }else if ( TextUtils.equals(reason, "8") )
    {
        // For reason "8", a remaining count of 2 picks string 904, and a count of 3 or more picks
        // 905.
        if(AdManager.getInstance().getRemainingCountA()<3){
            tv_des.setText(StringDecoder.getInstance().getString(904));
        }else {
            tv_des.setText(StringDecoder.getInstance().getString(905));
        }
    }
}

@OnClick(R.id.dnhd)
public void onClose()
{
    // A null listener is allowed; the tap is then only logged and the dialog closed.
    if (listener != null) {
        listener.onClose2();
    }
    EventReporter.reportTextPairJ(reason, "2");
    dismiss();
}

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
}

@OnClick(R.id.djQf)
public void onMoreClick() {
    if (listener != null) {
        listener.onMore();
    }
    EventReporter.reportTextPairJ(reason, "1");
    dismiss();
}

@Override
public void show() {

    // context must be an Activity; when it is finishing, nothing is shown and nothing is logged.
    if ( ((Activity) context).isFinishing() ) return;

    super.show();

    Window window = getWindow();
    WindowManager.LayoutParams lps = window.getAttributes();
    // In landscape the width comes from the screen height at nine tenths: a height of 1080 gives
    // 1080 / 10 * 9 = 972 px.
    if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {// 当前为横屏
        lps.width = ScreenUtils2.getScreenHeight(context) / 10 * 9;
    } else {
        lps.width = ScreenUtils2.getScreenWidth(context) / 10 * 9;
    }
    lps.height = WindowManager.LayoutParams.WRAP_CONTENT;
    window.setAttributes(lps);
    window.setGravity(Gravity.CENTER);

    // Logged only after the window is shown, so a skipped show reports nothing.
    EventReporter.reportTextOnlyL(reason);
}

@Override
public int getLayoutId() {
    return R.layout.a11stared_player;
}


public interface UpsellListener {
    void onClose2();
    void onMore();
}
}
