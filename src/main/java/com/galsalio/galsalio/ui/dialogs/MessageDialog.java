/*
 * Shows a centered message dialog sized to its content, with an icon, a title and a description
 * filled from the string decoder and an icon index, and one view that dismisses it. show refuses
 * to display while the owning activity is finishing.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.StringDecoder;

public class MessageDialog extends BaseDialog {
    @BindView(R.id.dEwa)
    IconImageView iv_msg;

    @BindView(R.id.dgJW)
    TextView tv_title;
    @BindView(R.id.dKiR)
    TextView tv_desc;

    /**
     * The icon and both texts come from fixed indices, so the caller passes no message to this
     * dialog.
     */
    @Override
    public void applyTexts() {
        
        iv_msg.setMyImageDrawable(230);
        
        tv_desc.setText(StringDecoder.getInstance().decode(1188));
        tv_title.setText(StringDecoder.getInstance().decode(968));
    }

    public MessageDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.e7fade_default;
    }

    @Override
    public void show() {
        // context must be an Activity for this cast, and nothing is shown for one that is
        // finishing.
        if (((Activity)context).isFinishing()) {
            return;
        }
        super.show();
        Window dialogWindow = this.getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Both dimensions wrap the content, so the layout alone decides the window size.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    /**
     * This uses the same id that WelcomeDialog binds to its OK text.
     */
    @OnClick(R.id.dgcW)
    public void onClose() {
        this.dismiss();
    }
}
