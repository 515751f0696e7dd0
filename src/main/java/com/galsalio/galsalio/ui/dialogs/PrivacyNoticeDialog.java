/*
 * Shows a privacy notice whose description is built from decoded text pieces, with two clickable
 * spans that each open WebActivity on a URL taken from string resources. Outside taps and every
 * key, back included, are blocked, so the dialog is closed through its buttons. The checkbox
 * stores NOTICE_KEY as it is toggled. The accept button also initialises analytics and sets both
 * text117 and NOTICE_KEY to true, while the other two buttons only dismiss. The window is centred
 * at four fifths of a screen dimension.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.base.App;
import com.galsalio.galsalio.mvc.activity.WebActivity;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.UiHelper;

public class PrivacyNoticeDialog extends BaseDialog implements DialogInterface.OnKeyListener {
  @BindView(R.id.dgJW)
  TextView tvDesc;
  @BindView(R.id.dCzu)
  TextView tv_button_text;
  @BindView(R.id.diOo)
  TextView tv_button_text_r;
  @BindView(R.id.dbwG)
  CheckBox cb_next;
  /**
   * Preference key written both by the checkbox and on acceptance.
   */
  public static final String NOTICE_KEY = "SHOW_NOTICE";
  /**
   * Context for every preference write and for the analytics init; it stays null if the dialog was
   * built with a non-Activity context and setActivity was never called.
   */
  private Activity activity;


  public PrivacyNoticeDialog(Context context) {
    super(context, R.style.NoBackGroundDialog);
    // the opener passes its activity; setActivity may still replace it
    if (context instanceof Activity) {
      this.activity = (Activity) context;
    }
  }

  @Override
  public void applyTexts() {
    tv_button_text.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
    tv_button_text_r.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
    String intro = StringDecoder.decode(new byte[]{}, new byte[]{});
    String serviceLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
    String separator = StringDecoder.decode(new byte[]{}, new byte[]{});
    String agreementLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
    String outro = StringDecoder.decode(new byte[]{}, new byte[]{});
    // setText comes before the appends, so a repeated applyTexts rebuilds the description instead
    // of adding to it.
    tvDesc.setText(intro);
    SpannableString spA = new SpannableString(serviceLabel);
    // A tap on this span opens WebActivity with the URL from R.string.Service; the second span
    // does the same with R.string.Agreement.
    spA.setSpan(new ClickableSpan() {
      @Override
      public void onClick(@NonNull View widget) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(WebActivity.BUNDLE_URL, UiHelper.getString3(R.string.Service));
        context.startActivity(intent);
      }

      @Override
      public void updateDrawState(@NonNull TextPaint ds) {
        // super applies the standard link colour and underline, and the colour is then replaced
        // with afY while the underline stays.
        super.updateDrawState(ds);
        ds.setColor(App.getAppContext().getResources().getColor(R.color.afY));
      }
    }, 0, spA.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    tvDesc.append(spA);
    tvDesc.append(" " + separator + " ");
    SpannableString spB = new SpannableString(agreementLabel);
    spB.setSpan(new ClickableSpan() {
      @Override
      public void onClick(@NonNull View widget) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(WebActivity.BUNDLE_URL, UiHelper.getString3(R.string.Agreement));
        context.startActivity(intent);
      }

      @Override
      public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(App.getAppContext().getResources().getColor(R.color.afY));
      }
    }, 0, spB.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    tvDesc.append(spB);
    tvDesc.append(outro);
    // Without LinkMovementMethod the spans are drawn but taps on them are not delivered.
    tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
  }

  public Activity getActivity() {
    return this.activity;
  }

  public void setActivity(Activity activity) {
    this.activity = activity;
  }

  @OnClick(R.id.djDs)
  public void onClose() {
    dismiss();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setCanceledOnTouchOutside(false);
    // With onKey consuming every key, back cannot cancel the dialog either.
    setOnKeyListener(this);
    cb_next.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each toggle overwrites the stored flag, so it keeps the last state.
        SpUtils2.putBoolean2(activity, NOTICE_KEY, isChecked);
      }
    });
  }

  @OnClick(R.id.dAzg)
  public void onSubmitClick() {
    dismiss();
  }

  @OnClick(R.id.dCRh)
  public void onSubmitClick2() {
    // Acceptance sets NOTICE_KEY to true whatever the checkbox shows.
    UMConfigure.init(activity, UMConfigure.DEVICE_TYPE_PHONE, null);
    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
    SpUtils2.putBoolean2(activity, StringConstants.text117, true);
    SpUtils2.putBoolean2(activity, NOTICE_KEY, true);
    dismiss();
  }

  @Override
  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
      // Returning true consumes every key event.
      return true;
  }

  @Override
  public void show() {
    if (((Activity) this.context).isFinishing()) {
      return;
    }
    super.show();
    Window window = getWindow();
    WindowManager.LayoutParams lp = window.getAttributes();
    if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
      // Integer division happens first: a width of 1080 gives 1080 / 5 = 216, then 864; 1082 also
      // gives 864.
      lp.width = ScreenUtils2.getScreenHeight(context) / 5 * 4;
    } else {
      lp.width = ScreenUtils2.getScreenWidth(context) / 5 * 4;    //设置为Dialog占屏幕宽度比例为0.8
    }
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    window.setAttributes(lp);
    window.setGravity(Gravity.CENTER);
  }

  @Override
  public int getLayoutId() {
    return R.layout.a2diplomats_number;
  }
}
