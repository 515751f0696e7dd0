/*
 * Shows a centered, content-sized dialog with a reply notice, the replying user's name in angle
 * brackets and an image loaded from a URL. The view button and the close icon both dismiss first,
 * then call onView2 or onCancel on the ReplyListener. The image load runs in onCreate after the
 * base onCreate, so iv_msg is expected to be bound by then.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.ImageLoader;
import com.galsalio.galsalio.util.StringDecoder;

public class ReplyDialog extends BaseDialog {
    @BindView(R.id.dbxN)
    TextView tv_reply_content;
    @BindView(R.id.daGL)
    TextView tv_feed_back_tips;
    @BindView(R.id.dbBE)
    TextView tv_view;
    @BindView(R.id.dEwa)
    ImageView iv_msg;
    @BindView(R.id.dNdS)
    IconImageView iv_close;
    private ReplyListener listener;
    private String replyUserName, imageUrl;

    /**
     * Although the parameter is typed as Context, it must be an Activity, because show casts it.
     */
    public ReplyDialog(Context context, String replyUserName, String imageUrl, ReplyListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
        this.replyUserName = replyUserName;
        this.imageUrl = imageUrl;
    }


    @Override
    public int getLayoutId() {
        return R.layout.v14index_positions;
    }

    @Override
    public void applyTexts() {
        iv_close.setMyImageDrawable(205);
        tv_reply_content.setText(StringDecoder.getOne().getText(1180));
        tv_view.setText(StringDecoder.getOne().getText(765));
        // A null name shows as "< null >" through string concatenation.
        tv_feed_back_tips.setText("< " + replyUserName + " >");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadMessageImage();
    }

    private void loadMessageImage() {
        ImageLoader.loadImage(getContext(), iv_msg, imageUrl, 0);
    }

    @OnClick(R.id.dbBE)
    public void onView() {
        // Because dismiss comes first, the listener runs with the dialog already closed. The
        // callback is skipped when listener is null.
        dismiss();
        if (listener != null) {
            listener.onView2();
        }
    }

    @OnClick(R.id.dNdS)
    public void onClose() {
        dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }


    @Override
    public void show() {
        // Returns without showing when the Activity is finishing. Size and gravity are applied to
        // the window only after super.show.
        if (((Activity) context).isFinishing()) return;
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    public interface ReplyListener {
        void onView2();
        void onCancel();
    }
}
