/*
 * Shows a centered prompt with a title, a description built by formatting the given content into a
 * stored text, a button that opens the device's internal storage settings, and an underlined
 * cancel text. The storage button first notifies the SubmitListener, then starts the settings
 * screen and dismisses. Width is four fifths of the screen width, or of the screen height when
 * dialogType is 2, and the height wraps the content.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.TextFormatter;
import com.galsalio.galsalio.util.UiHelper;

public class StorageSettingsDialog extends BaseDialog {
    @BindView(R.id.dgJW)
    TextView tv_title;
    @BindView(R.id.dLjJ)
    TextView tv_go_storage;
    @BindView(R.id.dgpy)
    TextView tv_calcel;
    @BindView(R.id.dKiR)
    TextView tv_desc;


    private SubmitListener listener;
    private int dialogType;
    private String content;

    public StorageSettingsDialog(Context context, SubmitListener listener, int dialogType, String content) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
        this.dialogType = dialogType;
        this.content = content;
    }


    @Override
    public int getLayoutId() {
        return R.layout.v16list_regain;
    }

    @Override
    public void applyTexts() {
        tv_title.setText(StringDecoder.getOne().getText(986));
        tv_desc.setText(TextFormatter.format(StringDecoder.getOne().getText(989),content));
        // setFlags replaces every paint flag with underline only, so setAntiAlias adds
        // anti-aliasing back afterwards.
        tv_calcel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_calcel.getPaint().setAntiAlias(true);
        tv_calcel.setText(UiHelper.getString(R.string.cancel));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @OnClick(R.id.dLjJ)
    public void onSubmitClick() {
        // The callback, the settings launch and the dismiss all happen only when a listener was
        // passed; without one the click does nothing.
        if (listener != null) {
            listener.onSubmit();
            Intent back = new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
            context.startActivity(back);
            dismiss();
        }
    }

    @OnClick(R.id.dgpy)
    public void onVipSubmitClick() {
        // Cancel likewise dismisses only when a listener exists, and it makes no callback.
        if (listener != null) {
            dismiss();
        }
    }


    @Override
    public void show() {
        if (((Activity) context).isFinishing()) return;
        super.show();

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        if (dialogType == 2) {
            // Integer math divides before it multiplies, so a height of 2341 gives 2341 / 5 = 468,
            // times 4 = 1872 pixels.
            lp.width = (ScreenUtils2.getScreenHeight(context)) / 5 * 4;
        } else {
            lp.width = (ScreenUtils2.getScreenWidth(context)) / 5 * 4;
        }
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    public interface SubmitListener {
        void onSubmit();
    }

}
