/*
 * Shows a modal dialog with a description and two buttons, and reports the user's choice through
 * SelectionCallback. The tv_Hydrax button picks one of four stored links by priority and passes it
 * with an integer type code. The close button calls onClose. Both buttons then dismiss the dialog.
 * Touches outside the dialog and every key, including back, are blocked, so the buttons are the
 * only way out. Texts are looked up in StringDecoder by numeric id: initTexts runs from onCreate,
 * and applyTexts sets the close label.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.StringDecoder;

public class LinkChoiceDialog extends BaseDialog implements DialogInterface.OnKeyListener {
    @BindView(R.id.dgJW)
    TextView tvDesc;
    
    @BindView(R.id.dkWS)
    LinearLayout ly_Hydrax_view;

    @BindView(R.id.dbZi)
    TextView tv_Hydrax;

    @BindView(R.id.dEPv)
    TextView tv_close;

    private String message;

    /**
     * Candidate links from highest to lowest priority; any of them may be null or empty, and
     * onAddNext skips those.
     */
    private String primaryLink;
    private String secondaryLink;
    private String tertiaryLink;
    private String fallbackLink;

    private Activity activity;
    /**
     * May be null; both click handlers then just dismiss without reporting anything.
     */
    private SelectionCallback callback;

    /**
     * onSelected gets the chosen link and its type code, or an empty string and 0 when all four
     * links are empty; onClose is reached only from the close button.
     */
    public interface SelectionCallback {
        void onSelected(String link, int linkType);
        void onClose();
    }


    private void initTexts(){
        tvDesc.setText(StringDecoder.getInstance().getString(696));
        tv_Hydrax.setText(StringDecoder.getInstance().getString(360));
    }

    @Override
    public void applyTexts() {
        tv_close.setText(StringDecoder.getInstance().getString(589));
    }


    /**
     * Only stores the arguments; no view or text is touched here.
     */
    public LinkChoiceDialog(Context context, String msg, String pLink, String sLink, String tLink, String fallLink, SelectionCallback listener) {
        super(context, R.style.NoBackGroundDialog);
        this.callback = listener;
        this.message = msg;
        this.secondaryLink = sLink;
        this.tertiaryLink = tLink;
        this.fallbackLink = fallLink;
        this.primaryLink =

                pLink;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @OnClick(R.id.dbZi)
    public void onAddNext(){
        // 按优先级返回链接: primary > secondary > tertiary > fallback
        if (callback != null) {
            // Defaults sent when every link is null or empty: the callback still fires, with an
            // empty link and type 0.
            String selectedLink = "";
            int linkType = 0;

            // TextUtils.isEmpty treats null and "" alike; for example, primary null and secondary
            // "x" yields ("x", 1).
            if (!TextUtils.isEmpty(this.primaryLink)) {
                selectedLink = this.primaryLink;
                linkType = 5;
            } else if (!TextUtils.isEmpty(this.secondaryLink)) {
                selectedLink = this.secondaryLink;
                linkType = 1;
            } else if (!TextUtils.isEmpty(this.tertiaryLink)) {
                selectedLink = this.tertiaryLink;
                linkType = 4;
            } else if (!TextUtils.isEmpty(this.fallbackLink)) {
                selectedLink = this.fallbackLink;
                linkType = 2;
            }
            callback.onSelected(selectedLink, linkType);
        }
        // Dismisses whether or not a callback is set.
        dismiss();
    }

    @OnClick(R.id.dEPv)
    public void onClose(){
        if (callback != null) {
            callback.onClose();
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with setOnKeyListener and onKey returning true, this leaves the two buttons as
        // the only exits.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
        initTexts();
    }

    @Override
    public void show() {
        // Returns without showing when the host activity is finishing; context must be an
        // Activity, or this cast throws ClassCastException.
        if(((Activity)context).isFinishing()){
            return;
        }
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Integer division runs first: a width of 1080 gives 1080 / 5 = 216, then 216 * 4 = 864;
        // 1084 also gives 864, because the remainder is dropped before multiplying.
        lp.width = ScreenUtils2.getScreenWidth(context) / 5 * 4;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.y15paused_been;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consume every key, including back
        return true;
    }
}
