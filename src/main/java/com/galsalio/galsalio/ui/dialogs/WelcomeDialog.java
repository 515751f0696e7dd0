/*
 * Shows a full-width welcome dialog with decoded title, description, OK and detail texts, and
 * reports its display and continue taps under an optional page id. The OK view dismisses it. The
 * continue view reports, opens an ACTION_VIEW intent for a URI decoded from byte arrays, and then
 * dismisses. The width follows the screen width for the current orientation, and nothing is shown
 * while the owning activity is finishing.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.StringDecoder;

public class WelcomeDialog extends BaseDialog {
    @BindView(R.id.dgcW)
    TextView tv_ok;
    @BindView(R.id.diiD)
    TextView tv_mo_detail;
    @BindView(R.id.dBdE)
    IconImageView iv_mo_detail;

    @BindView(R.id.dgJW)
    TextView tv_title;
    @BindView(R.id.dKiR)
    TextView tv_desc;

    /**
     * Empty means no events are reported, and the constructor replaces it with the given id, which
     * may itself be null or empty.
     */
    private String pageId = "";

    @Override
    public void applyTexts() {
       
        iv_mo_detail.setMyImageDrawable(225);
        
        tv_title.setText(StringDecoder.getInstance().decode(976));
        tv_desc.setText(StringDecoder.getInstance().decode(975));
        tv_ok.setText(StringDecoder.getInstance().decode(586));
        tv_mo_detail.setText(StringDecoder.getInstance().decode(973));
    }

    public WelcomeDialog(Context context, String id) {
        super(context, R.style.NoBackGroundDialog);
        pageId = id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.k24welcomed_rendered;
    }

    @Override
    public void show() {
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window dialogWindow = this.getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The orientation is read from the context's configuration when show runs, so the width
        // uses landscape or portrait measurements to match.
        int activityOrientation = context.getResources().getConfiguration().orientation;
        if (activityOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.width = ScreenUtils2.getLandscapeScreenWidth(context);
        }else{
            lp.width = ScreenUtils2.getPortraitScreenWidth(context);
        }

        // The height wraps the content, while the width is set to the full screen width.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);

        // TextUtils.isEmpty treats both null and empty ids as absent, so the show event is skipped
        // for them.
        if (!TextUtils.isEmpty(pageId)) {
            EventReporter.reportTextOnlyO(pageId);
        }
    }

    @OnClick(R.id.dgcW)
    public void onClose() {
        this.dismiss();
    }

    @OnClick(R.id.dJEf)
    public void onContinueClick() {
        if (!TextUtils.isEmpty(pageId)) {
            // This event is reported before the intent starts, so it is sent even if opening the
            // URI fails.
            EventReporter.reportTextPairM(pageId, "1");
        }
        byte[] encode = {};
        byte[] key = {};
        // ACTION_VIEW needs an activity that can handle the URI. If none exists, startActivity
        // throws and the dismiss below is not reached.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(StringDecoder.decodeBytes(encode, key))));
        dismiss();
    }
}
