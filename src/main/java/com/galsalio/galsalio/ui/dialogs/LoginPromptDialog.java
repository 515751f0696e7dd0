/*
 * Shows a full-width dialog at the bottom of the screen that prompts the user to log in, with one
 * button handled by onYes. A user who is not logged in is sent to NavigationHelper.openSearch and
 * the dialog closes. A logged-in user whose ubt flag is false gets a ConfirmDialog; confirming it
 * asks BillingManager to verify the server subscription and shows a toast with the result. Every
 * dismissal reports event 4 and every button press reports event 3 through EventReporter. onCreate
 * also reports an event when source is 1.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.b.utils.ToastUtils;
import com.galsalio.galsalio.billing.BillingManager;
import com.galsalio.galsalio.b.account.UserSession;
import com.galsalio.galsalio.ui.widget.MyImageView;
import com.galsalio.galsalio.util.MyAnimationUtils;
import com.galsalio.galsalio.util.NavigationHelper;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.EventReporter;

public class LoginPromptDialog extends BaseDialog {


    /**
     * Only the value 1 changes behaviour, by adding a report in onCreate.
     */
    private final int source;

    /**
     * All reports from this dialog share first argument 8; the type tells a dismissal (4) from a
     * button press (3).
     */
    private void trackEvent(int type){
        EventReporter.reportIntPairG(8, type);
    }

    @Override
    public void dismiss(){
        super.dismiss();
        trackEvent(4);
    }

    /**
     * Builds the ConfirmDialog on the same context, not on this dialog, so it can stay up after
     * onYes dismisses this one; from is its second constructor argument and type becomes its
     * content.
     */
    private void showConfirm(String type,String from){

        ConfirmDialog dialog = new ConfirmDialog(context,from, StringDecoder.getInstance().getString(948),StringDecoder.getInstance().getString(941),StringDecoder.getInstance().getString(589), new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                // The result arrives only through PurchaseCallback; success and failure each show
                // a different toast and change nothing else here.
                BillingManager.getInstance().verifyServerSubscription(new BillingManager.PurchaseCallback() {
                    @Override
                    public void onSuccess() {
                        ToastUtils.show(StringDecoder.getInstance().getString(972));
                    }

                    @Override
                    public void onFailure() {
                        ToastUtils.show(StringDecoder.getInstance().getString(970));
                    }
                });
            }
            // Cancelling the confirm dialog has no effect beyond closing it.
            public void onCancel() {

            }
        });
        dialog.show();
        dialog.setContent(type);
    }

    @BindView(R.id.dAjX)
    TextView tv_Login;

    @BindView(R.id.dKiR)
    TextView tv_desc;


    @BindView(R.id.dkBy)
    MyImageView iv_login_header;

    @BindView(R.id.dmGE)
    MyImageView iv_s_icon_login_link;

    @BindView(R.id.dENC)
    MyImageView iv_login_music;


    public LoginPromptDialog(Context context,int _source) {
        super(context, R.style.NoBackGroundDialog);
        this.source=_source;
    }

    @Override
    public void applyTexts() {
        iv_login_header.setMyImageDrawable(219);
        iv_s_icon_login_link.setMyImageDrawable(250);
        iv_login_music.setMyImageDrawable(17);
        tv_desc.setText(StringDecoder.getInstance().getString(1251));
        tv_Login.setText(StringDecoder.getInstance().getString(421));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the header and music image animation as soon as the dialog is created.
        MyAnimationUtils.animateViews(iv_login_header, iv_login_music, 0, 2);
        if(source==1){
            EventReporter.reportSingleIntF(9);
        }
    }

    @OnClick({R.id.dAjX})
    public void onYes() {
        // Three outcomes: not logged in opens search with "2" and dismisses; logged in with ubt
        // false shows the confirm dialog and dismisses; logged in with ubt true leaves this dialog
        // open. Event 3 is reported in every case.
        if(!UserSession.isLoggedIn()){
            NavigationHelper.openSearch(context,"2");
            dismiss();
        }else  if(UserSession.isLoggedIn()){
            if(!UserSession.getUser().ubt){
                showConfirm(StringDecoder.getInstance().getString(958),"1");
                dismiss();
            }
        }
        trackEvent(3);
    }


    @Override
    public void show() {
        // Returns without showing when the host activity is finishing; context must be an Activity
        // for the cast.
        if(((Activity)context).isFinishing()){
            return;
        }
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full width and content height, anchored to the bottom edge by the gravity set below.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    @Override
    public int getLayoutId() {
        return R.layout.r11primary_invalid;
    }

}
