/*
 * Displays a notice built from a GdNstllBean: its body text, plus a title and two button labels
 * that fall back to StringDecoder strings when the bean leaves them empty. The update button
 * always opens the notice link in a browser. What the cancel button does depends on mode and the
 * notice status. Touches outside the dialog and every key are blocked, so in mode 1 with a status
 * other than 2, cancel does not dismiss: it opens the link when the context is a MainActivity and
 * otherwise does nothing.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.data.bean.NoticeResponse2;
import com.galsalio.galsalio.ui.activity.MainActivity;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.StoragePaths;
import com.galsalio.galsalio.util.StringDecoder;

public class UpdateNoticeDialog extends BaseDialog implements DialogInterface.OnKeyListener{
    @BindView(R.id.dMTb)
    TextView tv_txt;

    @BindView(R.id.dgJW)
    TextView tv_title;

    @BindView(R.id.dFaA)
    TextView tv_update;

    @BindView(R.id.dnhd)
    TextView tv_cancel;

    /**
     * In mode 1 the cancel action and the text colour depend on notice status; any other value
     * dismisses on cancel and always sets the text colour.
     */
    private int mode;
    /**
     * The context passed to the superclass, used here for colours, the MainActivity check and
     * opening links.
     */
    private Context context7;
    private NoticeResponse2.DataBean.GdNstllBean notice;

    @Override
    public void applyTexts() {
        // notice comes from the constructor and is used without a null check; the body text is
        // shown as given, even when empty.
        tv_txt.setText(notice.getText());
        if(TextUtils.isEmpty(notice.getTitle())){
            tv_title.setText(StringDecoder.getInstance().getString(883));
        }else{
            tv_title.setText(notice.getTitle());
        }
        if(TextUtils.isEmpty(notice.getUpdate())){
            tv_update.setText(StringDecoder.getInstance().getString(679));
        }else{
            tv_update.setText(notice.getUpdate());
        }
        if(TextUtils.isEmpty(notice.getCancel())){
            tv_cancel.setText(StringDecoder.getInstance().getString(589));
        }else{
            tv_cancel.setText(notice.getCancel());
        }
        // Example: mode 1 with status 2 gives colour aGB; mode 1 with status 3 keeps the layout's
        // colour; mode 0 gives aGB whatever the status.
        if(mode==1){
            if(notice.getStatus()==2){
                tv_txt.setTextColor(context7.getResources().getColor(R.color.aGB));
            }
        }else{
            tv_txt.setTextColor(context7.getResources().getColor(R.color.aGB));
        }

    }

    public UpdateNoticeDialog(Context context, NoticeResponse2.DataBean.GdNstllBean notice, int mode) {
        super(context, R.style.NoBackGroundDialog);
        this.context7 = context;
        this.notice=notice;
        this.mode = mode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With onKey returning true, neither back nor an outside touch can close the dialog.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consume every key, including back
        return true;
    }

    @OnClick({R.id.dFaA, R.id.dnhd})
    public void onViewClicked(View view) {
        // Both buttons share this handler, so the clicked view's id selects the action.
        switch (view.getId()) {
            case R.id.dFaA:
                // Does not dismiss, so the dialog stays up after the browser opens.
                StoragePaths.openUrlInBrowser(context7,notice.getLink());
                break;
            case R.id.dnhd:
                // Example: mode 1 with status 2 dismisses; mode 1 with status 1 opens the link
                // again; mode 0 always dismisses.
                if (mode == 1) {
                    if(notice.getStatus()==2){
                        dismiss();
                    }else{
                        // When the context is not a MainActivity, cancel in this branch does
                        // nothing.
                        if (this.context7 instanceof MainActivity) {
                            StoragePaths.openUrlInBrowser(context7,notice.getLink());
                        }
                    }

                }else{
                    dismiss();
                }
                break;
        }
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
        // Integer division first: width 720 gives 720 / 5 * 4 = 576.
        lp.width = ScreenUtils2.getScreenWidth(context) / 5 * 4;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.t21cloister_glowered;
    }
}
