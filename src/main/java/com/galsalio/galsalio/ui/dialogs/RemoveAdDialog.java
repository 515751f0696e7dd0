/*
 * Presents an ad-removal offer that can be closed only through its three buttons, because onCreate
 * blocks outside taps and the key listener swallows every key. Each button sends its own tracking
 * event and then dismisses. "Remove now" also calls the RemoveAdListener, and "not again" stores
 * false under KEY_SHOW_REMOVE_AD. show records a display event and sizes the window to four fifths
 * of the screen width.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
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
import com.galsalio.galsalio.base.App;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.AppInfoUtils;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.StringDecoder;

public class RemoveAdDialog extends BaseDialog implements DialogInterface.OnKeyListener {
    /**
     * The context given to the constructor; the preference write in onViewClicked uses it.
     */
    private Context ownerContext;
    @BindView(R.id.dgJW)
    TextView tvTitle;
    @BindView(R.id.dFav)
    TextView tvRemoveNow;
    @BindView(R.id.dFxg)
    TextView tvNotAgain;
    @BindView(R.id.dEPv)
    TextView tvClose;
    @BindView(R.id.daCf)
    TextView tv_item_remove_ad_dev;

    private RemoveAdListener listener;

    @Override
    public void applyTexts() {
        tvTitle.setText(StringDecoder.getInstance().getString(362));
        tvRemoveNow.setText(StringDecoder.getInstance().getString(498));
        tvNotAgain.setText(StringDecoder.getInstance().getString(603));
        tvClose.setText(StringDecoder.getInstance().getString(589));
        // Shows the device's Android ID read through the application instance, rather than decoded
        // text.
        tv_item_remove_ad_dev.setText(AppInfoUtils.getAndroidId(App.getInstance()));
    }


    public RemoveAdDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
        ownerContext = context;
    }

    public void setListener(RemoveAdListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside taps no longer cancel the dialog; with the key listener added next, only the
        // three buttons close it.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.l11stream_next;
    }

    // Consumes every key so the dialog cannot be dismissed with back
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    @OnClick({R.id.dFav, R.id.dFxg, R.id.dEPv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tracking pairs are (1, 1) for remove now, (3, 1) for not again and (2, 1) for close.
            // The listener is null-checked, but dismiss runs either way.
            case R.id.dFav:
                EventReporter.sendTrack(1, 1);
                if (listener != null) {
                    listener.onClick();
                }
                dismiss();
                break;
            case R.id.dFxg:
                EventReporter.sendTrack(3, 1);
                // Only this branch writes the preference; remove now and close leave
                // KEY_SHOW_REMOVE_AD unchanged.
                SpUtils2.putBoolean2(ownerContext, StringConstants.KEY_SHOW_REMOVE_AD, false);
                dismiss();
                break;
            case R.id.dEPv:
                EventReporter.sendTrack(2, 1);
                dismiss();
                break;
        }
    }

    @Override
    public void show() {
        // Skips showing while the owning Activity is finishing; context must be an Activity for
        // the cast.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Integer division comes first: 1080 / 5 = 216, times 4 = 864 pixels wide.
        params.width = ScreenUtils2.getScreenWidth(context) / 5 * 4;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        // Sent only after the window was actually shown, because a finishing Activity returns
        // earlier.
        EventReporter.sendShowTrack(1);
    }

    public interface RemoveAdListener {
        void onClick();
    }
}
