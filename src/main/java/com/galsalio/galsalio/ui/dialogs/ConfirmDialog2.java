/*
 * Shows a centered confirmation dialog with a title, a description, a cancel button and a confirm
 * button, and applyTexts fills all four from StringDecoder entries. Confirm calls the optional
 * OnConfirmListener and then dismisses, while cancel only dismisses. show refuses to open over a
 * finishing activity. After super.show() it stretches the window to the full screen width with
 * content height.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.StringDecoder;

public class ConfirmDialog2 extends BaseDialog {


  /**
   * Optional callback. When it is null, confirm simply dismisses the dialog.
   */
  private OnConfirmListener listener2 ;

  public interface OnConfirmListener {
    void onConfirm();
  }

  @BindView(R.id.dgJW)
  TextView tv_title;
  @BindView(R.id.dnhd)
  TextView tv_cancel;
  @BindView(R.id.dgJX)
  TextView tv_confirm;
    @BindView(R.id.dKiR)
    TextView tv_desc;

  public ConfirmDialog2(FragmentActivity activity, OnConfirmListener listener2) {
    super(activity, R.style.NoBackGroundDialog);
    this.listener2 = listener2;
  }

  @Override
  public void applyTexts() {
    tv_title.setText(StringDecoder.getInstance().getString(1238));
    tv_desc.setText(StringDecoder.getInstance().getString(1276));
    tv_cancel.setText(StringDecoder.getInstance().getString(589));
    tv_confirm.setText(StringDecoder.getInstance().getString(598));
  }

  @Override
  public int getLayoutId() {
    return R.layout.v15solemnly_horizon;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }


  /**
   * Both buttons reach this method through the click wiring in the binder. On confirm the listener
   * runs before dismiss().
   */
  @OnClick({R.id.dgJX, R.id.dnhd})
  public void onViewClick(View v) {
    switch (v.getId()) {
      case R.id.dgJX:
        if(listener2!=null){
          listener2.onConfirm();
        }
        dismiss();
        break;
      case R.id.dnhd:
        dismiss();
        break;
    }
  }


  @Override
  public void show() {
    // The context must be an Activity or this cast throws. Returning early keeps a window from
    // being added for an activity that is already going away.
    if (((Activity) context).isFinishing()) {
      return;
    }
    super.show();
    Window dialogWindow = getWindow();
    WindowManager.LayoutParams p = dialogWindow.getAttributes();
    p.width = ScreenUtils2.getScreenWidth(context);
    p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    dialogWindow.setAttributes(p);
    dialogWindow.setGravity(Gravity.CENTER);
  }


}
