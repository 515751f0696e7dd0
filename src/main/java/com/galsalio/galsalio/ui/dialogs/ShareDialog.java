/*
 * Offers to share a text to one of two fixed target apps, each through its own button, and shows a
 * notice next to each target that is not installed. On a tap, shareToApp either sends the text to
 * that app through a chooser or, if the app is missing, opens a link for the package. Both paths
 * report an event with the source tag, name and type given to the constructor, and the dialog
 * dismisses afterwards. The dialog spans the screen width and wraps its height.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ads.AdManager;
import com.galsalio.galsalio.share.SharePackages;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.AppInfoUtils;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.StringDecoder;

public class ShareDialog extends BaseDialog {


    @BindView(R.id.daFL)
    TextView tv_gp_1;
    @BindView(R.id.dafg)
    TextView tv_gp_2;
    @BindView(R.id.dEHY)
    TextView tv_txt_1;
    @BindView(R.id.dEhY)
    TextView tv_txt_2;
    @BindView(R.id.ddiH)
    IconImageView iv_s_1;
    @BindView(R.id.dEOv)
    IconImageView iv_s_2;
    @BindView(R.id.dNdS)
    IconImageView iv_close;
    @BindView(R.id.dGuv)
    TextView tv_cast_app_notice;
    @BindView(R.id.dnqb)
    TextView tv_cast_app_notice2;
    /**
     * Both package names are static. applyTexts uses them for the install checks, and shareToApp
     * compares against firstAppPackage to pick the event code, so the two must stay distinct for
     * the second app's codes to be reported.
     */
    public static final String firstAppPackage = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String secondAppPackage = StringDecoder.decode(new byte[]{}, new byte[]{});

    private String shareText, sourceTag, sourceName;
    private int sourceType;

    public ShareDialog(Context context, String shareText, String sourceTag, String sourceName, int sourceType) {
        super(context, R.style.NoBackGroundDialog);
        this.shareText = shareText;
        this.sourceTag = sourceTag;
        this.sourceName = sourceName;
        this.sourceType = sourceType;
    }


    @Override
    public int getLayoutId() {
        return R.layout.p7tearless_dialog;
    }

    @Override
    public void applyTexts() {
        iv_close.setMyImageDrawable(115);
        iv_s_1.setMyImageDrawable(318);
        iv_s_2.setMyImageDrawable(340);
        // Notice visibility follows the install state at the moment applyTexts runs. shareToApp
        // checks the install state again on each click.
        if (SharePackages.isAppInstalled(context, firstAppPackage)) {
            tv_gp_1.setVisibility(View.GONE);
        } else {
            tv_gp_1.setVisibility(View.VISIBLE);
        }
        if (SharePackages.isAppInstalled(context, secondAppPackage)) {
            tv_gp_2.setVisibility(View.GONE);
        } else {
            tv_gp_2.setVisibility(View.VISIBLE);
        }
        tv_txt_1.setText(StringDecoder.getOne().getText(1066));
        tv_txt_2.setText(StringDecoder.getOne().getText(1070));
        tv_cast_app_notice.setText(StringDecoder.getOne().getText(1079));
        tv_cast_app_notice2.setText(StringDecoder.getOne().getText(1370));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @OnClick(R.id.dAsv)
    public void onContinueClick1() {
        shareToApp(firstAppPackage);
        // dismiss runs after shareToApp whichever branch it took, so the dialog closes even when
        // the user was sent to get the app.
        dismiss();
    }

    /**
     * TextUtils.equals against firstAppPackage chooses the event code. The first package reports
     * 80 when installed and 79 when not, and any other package reports 82 or 81.
     */
    private void shareToApp(String pkg) {
        if (SharePackages.isAppInstalled(context, pkg)) {
            // The ad counter advances only on the installed path, before the event is reported and
            // the chooser is started.
            AdManager.getInstance().incrementSecondCounter();
            EventReporter.reportExtendedStatsD(sourceTag, sourceName, sourceType, TextUtils.equals(pkg, firstAppPackage) ? 80 : 82, "", "", 1, 0, "");
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // setPackage limits the share to that app, and shareText travels in EXTRA_TEXT. The
            // MIME type and the chooser title come from StringDecoder.decode.
            shareIntent.setPackage(pkg);
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            shareIntent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            context.startActivity(Intent.createChooser(shareIntent,StringDecoder.decode(new byte[]{},new byte[]{})));
        }else {
            // app not installed: report it and send the user to get it
            EventReporter.reportExtendedStatsD(sourceTag, sourceName, sourceType, TextUtils.equals(pkg, firstAppPackage) ? 79 : 81, "", "", 1, 0, "");
            AppInfoUtils.openLink(context, pkg);
        }
    }

    @OnClick(R.id.dAti)
    public void onContinueClick2() {
        shareToApp(secondAppPackage);
        dismiss();
    }

    @OnClick(R.id.dNdS)
    public void onClose() {
        dismiss();
    }


    @Override
    public void show() {
        // Only an Activity context can show this dialog; when that Activity is finishing, the
        // method returns without showing.
        if (((Activity) context).isFinishing()) return;
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (ScreenUtils2.getScreenWidth(context));
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

}
