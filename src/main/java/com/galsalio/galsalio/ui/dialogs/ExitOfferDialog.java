/*
 * Presents a dialog with a title and a description in which SpanHighlighter combines two decoded
 * strings in the aIL colour. It also has a continue button, an underlined text link, a close icon
 * and a toggle icon. Close, continue and the link each notify the OnExitOfferListener and then
 * dismiss. The toggle only flips csSelected and its icon, and callers read that state through
 * isCsSelected. show sizes the window to four fifths of a screen width, with the width source
 * chosen by widthMode.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.SpanHighlighter;
import com.galsalio.galsalio.util.StringDecoder;

public class ExitOfferDialog extends BaseDialog {


    @BindView(R.id.dgJW)
    TextView tvDesc;


    @BindView(R.id.dEdm)
    TextView tv_continue;
    @BindView(R.id.dFet)
    TextView tv_more;


    @BindView(R.id.doex)
    TextView tv_title1;
    @BindView(R.id.diwK)
    TextView tv_cs;

    @BindView(R.id.dJwf)
    LinearLayout cb_sub;
    @BindView(R.id.dNdS)
    IconImageView iv_close;
    @BindView(R.id.dNsz)
    IconImageView iv_cs;


    private OnExitOfferListener listener;

    /**
     * Starts true to match icon 93, which applyTexts sets. onCsClick keeps the flag and the icon
     * in step.
     */
    boolean csSelected = true;
    /**
     * A value of 2 makes show use ScreenUtils2.getScreenWidthCompat. Any other value uses
     * getScreenWidth.
     */
    private int widthMode;


    public interface OnExitOfferListener {
        void onClosed();
        void onContinue();
        void onMore();
    }


    public ExitOfferDialog(Context context, int widthMode, OnExitOfferListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
        this.widthMode=widthMode;
    }

    @Override
    public void applyTexts() {
        iv_close.setMyImageDrawable(205);
        iv_cs.setMyImageDrawable(93);
        tv_title1.setText(StringDecoder.getInstance().getString(776));
        SpannableString ss = SpanHighlighter.highlightText(context.getResources().getColor(R.color.aIL), StringDecoder.getInstance().getString(1059),StringDecoder.getInstance().getString(1049));
        tvDesc.setText(ss);
        tv_continue.setText(StringDecoder.getInstance().getString(774));
        tv_more.setText(StringDecoder.getInstance().getString(770));
        tv_cs.setText(StringDecoder.getInstance().getString(784));
        // setFlags replaces every paint flag with the underline flag alone, which is why
        // anti-aliasing is switched back on in the next line.
        tv_more.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_more.getPaint().setAntiAlias(true);

    }

    public boolean isCsSelected() {
        return csSelected;
    }


    @Override
    public int getLayoutId() {
        return R.layout.n22playback_error;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * With a null listener the click does nothing and the dialog stays open. Otherwise the
     * listener is called first and the dialog is then dismissed. The same rule holds for the
     * continue and link handlers.
     */
    @OnClick(R.id.dNdS)
    public void onClose() {
        if (null != listener) {
            listener.onClosed();
            dismiss();
        }
    }

    @OnClick(R.id.dEdm)
    public void onContinueClick() {
        if (null != listener) {
            listener.onContinue();
            dismiss();
        }
    }

    @OnClick(R.id.dFet)
    public void onMoreClick() {
        if (null != listener) {
            listener.onMore();
            dismiss();
        }
    }

    @OnClick(R.id.dNsz)
    public void onCsClick() {
        // Each tap flips the flag, then shows icon 93 when the toggle is selected and icon 81 when
        // it is not.
        csSelected = !csSelected;
        if (csSelected) {
            iv_cs.setMyImageDrawable(93);

        } else {
            iv_cs.setMyImageDrawable(81);
        }
    }


    @Override
    public void show() {
        // The constructor accepts any Context, but this cast requires it to be an Activity.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        if(widthMode==2){
            // Integer division runs before the multiplication. A width of 1080 gives 1080 / 5 * 4
            // = 864, and 1083 also gives 864 because the remainder is dropped.
            p.width = ScreenUtils2.getScreenWidthCompat(context) / 5 * 4;
        }else {
            p.width = ScreenUtils2.getScreenWidth(context) / 5 * 4;
        }
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        dialogWindow.setGravity(Gravity.CENTER);
    }
}
