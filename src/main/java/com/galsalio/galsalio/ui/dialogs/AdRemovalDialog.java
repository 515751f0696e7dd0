/*
 * Shows a centered dialog with no background that holds a cover bitmap, a close icon and a text
 * line with the device's Android ID, and reports taps on the cover or the action view to an
 * optional listener. The bitmap is given at construction and placed into the cover view each time
 * show runs, and the window is sized there too. Cover and action taps notify the listener and then
 * dismiss, while taps on the root layout or the close icon only dismiss. show does nothing while
 * the owning activity is finishing.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.base.App;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.AppInfoUtils;
import com.galsalio.galsalio.util.ScreenUtils2;

public class AdRemovalDialog extends BaseDialog {
    
    @BindView(R.id.dIHZ)
    ImageView ivCover;
    @BindView(R.id.dNdS)
    IconImageView ivClose;


    @BindView(R.id.dDlc)
    RelativeLayout lay_root;
    @BindView(R.id.daCf)
    TextView tv_item_remove_ad_dev;

    /**
     * Bitmap for ivCover, kept from construction and applied again on every show.
     */
    private Bitmap cover;
    private Context context6;

    public AdRemovalDialog(Context context, Bitmap cover) {
        super(context, R.style.NoBackGroundDialog);
        this.cover = cover;
        context6 = context;
    }

    @Override
    public void applyTexts() {
        
        ivClose.setMyImageDrawable(388);
        
        // The Android ID is looked up through the application instance, not through the dialog's
        // own context.
        tv_item_remove_ad_dev.setText(AppInfoUtils.getAndroidId(App.getInstance()));
    }

    /**
     * Optional: without a listener, cover and action taps still dismiss the dialog.
     */
    public void setActionListener(ActionListener listener) {
        this.listener = listener;
    }

    private ActionListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A tap outside the window cancels the dialog, in addition to the root-layout tap handled
        // in onViewClicked.
        this.setCanceledOnTouchOutside(true);
     
    }

    @OnClick({R.id.dIHZ, R.id.dNdS, R.id.dDlc, R.id.dJft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dIHZ:
            // There is no break here: after the listener runs, control falls into the dismiss
            // case, so an action tap both notifies and closes.
            case R.id.dJft:
                if (listener != null) {
                    listener.onAction();
                }
            case R.id.dDlc:
            case R.id.dNdS:
                dismiss();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.s12insertion_insets;
    }

    @Override
    public void show() {
        // context must be an Activity for this cast, and no window is shown for an activity that
        // is finishing.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window dialogWindow = this.getWindow();

        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //Get the parameter values of the dialog
        // The division runs first and drops the remainder: a 1080 px width gives 1080 / 5 = 216,
        // and 216 * 4 = 864 px.
        p.width = ScreenUtils2.getPortraitScreenWidth(context) / 5 * 4;
        // -1 is MATCH_PARENT, so the window fills the height and gravity centers it across.
        p.height = -1;
        dialogWindow.setAttributes(p);
        dialogWindow.setGravity(Gravity.CENTER);

        ivCover.setImageBitmap(cover);
    }

    public interface ActionListener {
        void onAction();
    }
}
