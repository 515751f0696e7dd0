/*
 * Shows a centered dialog that opens a Firebase dynamic link when the cover or the watch view is
 * tapped, built from one of two configured URL lists with the entry chosen by mode. The title uses
 * the first entry of one list, formatted into a string that depends on the mode. The post list
 * supplies the link target, index 0 for mode 0 and index 1 otherwise, with shareUrl as the Android
 * fallback. Every cover or watch tap sets App.needsRefresh and dismisses, whether or not a link
 * opened, while root or close taps only dismiss.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.app.Activity;
import android.net.Uri;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.base.App;
import com.galsalio.galsalio.ui.activity.PlaylistPlayerActivity;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.TextFormatter;

import java.util.List;

public class WatchDialog extends BaseDialog {
    @BindView(R.id.dIHZ)
    IconImageView ivCover;
    @BindView(R.id.dNdS)
    IconImageView ivClose;


    @BindView(R.id.dDlc)
    RelativeLayout lay_root;
    @BindView(R.id.dgJW)
    TextView tv_title;
    @BindView(R.id.dJft)
    TextView tv_watch;

    /**
     * 0 selects the first title format and link entry, and any other value selects the second.
     */
    private int mode;
    /**
     * Used only as the dynamic link's Android fallback URL.
     */
    private String shareUrl;
    private Activity activity;

    @Override
    public void applyTexts() {
        
        ivClose.setMyImageDrawable(388);
        ivCover.setMyImageDrawable(176);
        
        tv_watch.setText(StringDecoder.getInstance().decode(1274));

      
        // If this list is empty, an empty string goes into the title format instead of failing on
        // get(0).
        List<String> linksTitle = com.hdl.m3u8.e.b.c(activity, StringConstants.text138);

        if (mode == 0) {

            tv_title.setText(TextFormatter.format(StringDecoder.getInstance().decode(1277), linksTitle.size() > 0 ? linksTitle.get(0) : ""));
        } else {
            tv_title.setText(TextFormatter.format(StringDecoder.getInstance().decode(1271), linksTitle.size() > 0 ? linksTitle.get(0) : ""));
        }
    }

    public void setActionListener(ActionListener listener) {
        this.listener = listener;
    }

    private ActionListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCanceledOnTouchOutside(true);
        
    }

    public interface ActionListener {
        void onAction();
    }

    @OnClick({R.id.dIHZ, R.id.dNdS, R.id.dDlc, R.id.dJft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dIHZ:
            case R.id.dJft:
                // Both lists are fetched again on each tap, so they hold the values at the time of
                // the click.
                List<String> linksTitle = com.hdl.m3u8.e.b.c(activity, StringConstants.text138);
                List<String> linksTitlePost = com.hdl.m3u8.e.b.c(activity, StringConstants.text139);

                // The post list must hold the index about to be read: mode 0 needs at least 1
                // entry and other modes at least 2. For example, mode 1 with one entry opens
                // nothing.
                if (linksTitle.size() > 0 && linksTitlePost.size() > (mode == 0 ? 0 : 1)) {
                    if (mode == 0) {

                        // The point is sent only when context is a PlaylistPlayerActivity.
                        if (context instanceof PlaylistPlayerActivity)
                            ((PlaylistPlayerActivity) context).sentPoint("11");

                        ScreenUtils2.openUrl(activity, buildDynamicLink(linksTitlePost.get(0)));
                    } else {

                        if (context instanceof PlaylistPlayerActivity)
                            ((PlaylistPlayerActivity) context).sentPoint("12");

                        ScreenUtils2.openUrl(activity, buildDynamicLink(linksTitlePost.get(1)));
                    }
                }
                // This is set on every cover or watch tap, even when no link opened, and with no
                // break control then falls into dismiss.
                App.needsRefresh = true;
            case R.id.dDlc:
            case R.id.dNdS:
                dismiss();
                break;
        }
    }

    public WatchDialog(Activity context, int mode, String shareUrl) {
        super(context, R.style.NoBackGroundDialog);
        this.activity = context;
        this.mode = mode;
        this.shareUrl = shareUrl;
    }

    /**
     * Builds the long dynamic-link URI locally, with url as the link and shareUrl as the Android
     * fallback. No network call is made.
     */
    private String buildDynamicLink(String url) {
        return FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLink(Uri.parse(url))
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder()
                        .setFallbackUrl(Uri.parse(shareUrl))
                        .build())
                .buildDynamicLink()
                .getUri()
                .toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.u0onerous_quaver;
    }

    @Override
    public void show() {
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window dialogWindow = this.getWindow();

        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //Get the parameter values of the dialog
        // The division runs first: a 1080 px width gives 1080 / 5 = 216, and 216 * 4 = 864 px.
        p.width = ScreenUtils2.getPortraitScreenWidth(context) / 5 * 4;
        // -1 is MATCH_PARENT, so the window fills the height.
        p.height = -1;
        dialogWindow.setAttributes(p);
        dialogWindow.setGravity(Gravity.CENTER);

        // This replaces whatever cover icon was set earlier, so the image matches the mode.
        if (mode == 0) {
            ivCover.setMyImageDrawable(176);
        } else {
            ivCover.setMyImageDrawable(150);
        }
    }
}
