/*
 * Shows a centered dialog with a name field and confirm and close buttons, and reports the result
 * through RenameListener. setInitialName and setListener should be called before show: onCreate
 * reads the initial name, and the buttons read the listener when tapped. Confirm passes the
 * field's text to onConfirm, close calls onCancel, and both then dismiss.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.StringDecoder;

public class RenameDialog extends BaseDialog {

public interface RenameListener {
    void onCancel();

    void onConfirm(String name);
}

@BindView(R.id.dgJW)
TextView tv_title;
@BindView(R.id.dmCU)
TextView tv_yes;
@BindView(R.id.dbIU)
TextView tv_cloae;
@BindView(R.id.dnNf)
EditText ed_name;
private RenameListener listener;
private String initialName;

public RenameDialog(Context context) {
    super(context, R.style.NoBackGroundDialog);
}

@Override
public void applyTexts() {
    tv_yes.setText(StringDecoder.getInstance().getString(619));
    tv_cloae.setText(StringDecoder.getInstance().getString(589));
    tv_title.setText(StringDecoder.getInstance().getString(553));
    ed_name.setHint(StringDecoder.getInstance().getString(553));
}

public void setInitialName(String name) {
    this.initialName = name;
}

public void setListener(RenameListener listener) {
    this.listener = listener;
}

@OnClick(R.id.dbIU)
public void onClose() {
    if (listener != null) {
        listener.onCancel();
    }
    dismiss();
}

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // With outside touches disabled, only the two buttons or the back key close the dialog.
    this.setCanceledOnTouchOutside(false);
    // The name is trimmed before display and the cursor goes to its end; a name that trims to
    // empty leaves the field blank so the hint shows.
    if (ed_name != null && !TextUtils.isEmpty(initialName.trim())) {
        ed_name.setText(initialName.trim());
        ed_name.setSelection(initialName.trim().length());
    }
    // Tapping the right compound drawable clears the text
    ed_name.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Index 2 of getCompoundDrawables is the right drawable; with none set, touches pass
            // straight through.
            Drawable drawable = ed_name.getCompoundDrawables()[2];
            if (drawable == null) {
                return false;
            }
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return false;
            }
            // Hit test on the drawable's area: width 600, right padding 20 and a 48 px icon put
            // the edge at 532, so an up event at x 540 clears the text.
            if (event.getX() > ed_name.getWidth() - ed_name.getPaddingRight()
                    - drawable.getIntrinsicWidth()) {
                ed_name.setText("");
            }

            // Returning false lets the EditText still handle the touch, so focus and cursor
            // placement work as usual.
            return false;
        }
    });
}

@OnClick(R.id.dmCU)
public void onYes() {
    if (listener != null) {
        // The text is passed untrimmed and may be empty.
        listener.onConfirm(ed_name.getText().toString());
    }
    dismiss();
}

public void onShown() {
}

public void onHidden() {

}

@Override
public void show() {

    // context must be an Activity; when it is finishing, nothing is shown.
    if (((Activity) context).isFinishing()) {
        return;
    }

    super.show();

    Window window = this.getWindow();
    WindowManager.LayoutParams lps = window.getAttributes();
    // Four fifths of the screen width, with integer division first.
    lps.width = ScreenUtils2.getScreenWidth(context) / 5 * 4;
    lps.height = WindowManager.LayoutParams.WRAP_CONTENT;
    window.setAttributes(lps);
    window.setGravity(Gravity.CENTER);

}

@Override
public int getLayoutId() {
    return R.layout.n16popularly_bawled;
}
}
