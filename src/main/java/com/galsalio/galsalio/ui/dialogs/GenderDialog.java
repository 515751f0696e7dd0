/*
 * Shows a two-option picker whose rows each hold an icon box and a label; tapping either part of a
 * row stores "1" or "2" in gender and repaints both boxes. The caller sets the starting value with
 * setGender and a GenderListener before showing. onCreate captures an unchecked box image, paints
 * the starting state and wires the rows. The confirm button reports the stored value to the
 * listener and closes the dialog, and show sizes the window to four fifths of the screen width.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.StringDecoder;

public class GenderDialog extends BaseDialog {
    private GenderListener listener;

    /**
     * Holds "1", "2" or whatever setGender passed; any other value, including null, leaves both
     * boxes as drawn by the layout and makes confirm report nothing.
     */
    private String gender;
    @BindView(R.id.ddTd)
    IconImageView cb_male;
    @BindView(R.id.dMFe)
    IconImageView cb_female;
    @BindView(R.id.dDSc)
    TextView tv_male;
    @BindView(R.id.dhcY)
    TextView tv_female;

    // "1" checks the female box, "2" the male box
    private void showSelectedGender() {
        if (TextUtils.equals(gender, "1")) {
            cb_female.setMyImageDrawable(272);
            cb_male.setImageDrawable(uncheckedBox);
        } else if (TextUtils.equals(gender, "2")) {
            cb_male.setMyImageDrawable(272);
            cb_female.setImageDrawable(uncheckedBox);
        }
    }

    /**
     * Image used for whichever box is not selected; it is captured in onCreate before either box
     * is repainted.
     */
    private android.graphics.drawable.Drawable uncheckedBox;

    private void selectGender(String value) {
        gender = value;
        showSelectedGender();
    }

    @Override
    public void applyTexts() {
        tv_female.setText(StringDecoder.getInstance().getString(454));
        tv_male.setText(StringDecoder.getInstance().getString(374));
    }

    public GenderDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
    }

    public void setListener(GenderListener listener) {
        this.listener = listener;
    }

    /**
     * Shapes the first drawn state only if called before the dialog is created; after that it
     * changes the stored value without repainting.
     */
    public void setGender(String gender) {
        this.gender = gender;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before showSelectedGender. With "1" the male box is still untouched, otherwise
        // the female box is, so that box's current image is taken as the unchecked look. The views
        // must already be bound when super.onCreate returns.
        uncheckedBox = TextUtils.equals(gender, "1") ? cb_male.getDrawable() : cb_female.getDrawable();
        showSelectedGender();
        // each row picks its value; confirm hands the picked one to the listener
        cb_female.setOnClickListener(v -> selectGender("1"));
        tv_female.setOnClickListener(v -> selectGender("1"));
        cb_male.setOnClickListener(v -> selectGender("2"));
        tv_male.setOnClickListener(v -> selectGender("2"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.q13timeout_blur;
    }


    @OnClick(R.id.dlQr)
    public void onClose() {
        dismiss();
    }

    @OnClick(R.id.dGFm)
    public void onYes() {
        // the value "1" is the one the profile shows as text 454, "2" as text 374
        if (TextUtils.equals(gender, "1")) {
            listener.onSelectMale();
        } else if (TextUtils.equals(gender, "2")) {
            listener.onSelectFemale();
        }
        dismiss();
    }

    @Override
    public void show() {
        // Skips showing while the owning Activity is finishing; context must be an Activity or the
        // cast throws ClassCastException.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Integer math divides first: a 1080-pixel screen gives 216 * 4 = 864, and 1084 gives the
        // same 864. Height follows the content.
        params.width = ScreenUtils2.getScreenWidth(context) / 5 * 4;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
    }

    public interface GenderListener {
        void onSelectFemale();

        void onSelectMale();
    }
}
