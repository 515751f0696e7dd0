/*
 * Collects a free-text description from the user, posts it to the server and hands RESULT_OK back
 * to the activity that started this screen for a result. The submit control starts disabled. A
 * text watcher enables and restyles it only while the description field holds at least one
 * character. The keyboard is raised after a short delay once the field has focus. Either close
 * control finishes without setting a result, while submit posts the text with the session email
 * and finishes at once.
 */
package com.galsalio.galsalio.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.b.account.UserSession;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.base.BaseActivity;
import com.galsalio.galsalio.util.StringDecoder;

public class FeedbackActivity extends BaseActivity {
  /**
   * Request code passed to startActivityForResult, so a caller's onActivityResult can recognise
   * the reply from this screen.
   */
  public static int FEEDBACK_CODE = 151;
  @BindView(R.id.dgJW)
  TextView tv_title;
  @BindView(R.id.dgNz)
  TextView tv_cancel_des;
  @BindView(R.id.dMHA)
  EditText et_desc;
  @BindView(R.id.dEdm)
  TextView tv_continue;

  /**
   * The caller must be an Activity because the result is delivered back to it. download_id travels
   * as an int extra under the decoded key.
   */
  public static void startActivity(Activity context, int download_id) {
    Intent intent = new Intent(context, FeedbackActivity.class);
    intent.putExtra(StringDecoder.decodeBytes(new byte[]{}, new byte[]{}), download_id);
    context.startActivityForResult(intent, FEEDBACK_CODE);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
  }

  private void initView() {
    // Starts disabled so an empty description cannot be sent; only the watcher below turns it back
    // on.
    tv_continue.setEnabled(false);
    et_desc.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Runs on every edit, so deleting all the text puts the button back into its disabled look
        // and state.
        if (charSequence.length() > 0) {
          tv_continue.setEnabled(true);
          tv_continue.setBackgroundResource(R.drawable.a3auto_weakens);
          tv_continue.setTextColor(getResources().getColor(R.color.aAi));
        } else {
          tv_continue.setEnabled(false);
          tv_continue.setBackgroundResource(R.drawable.y0list_flags);
          tv_continue.setTextColor(getResources().getColor(R.color.aAa));
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    });
    et_desc.requestFocus();
    // The keyboard is requested 500 ms later, which gives the focus request above time to apply
    // and the view time to be attached before showSoftInput runs.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        InputMethodManager inputManager =
          (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(et_desc, 0);
      }
    }, 500);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.u17popularly_number;
  }

  @Override
  protected String pageName() {
    return null;
  }

  @Override
  protected void setViewText() {
    tv_title.setText(StringDecoder.getInstance().getString(891));
    tv_cancel_des.setText(StringDecoder.getInstance().getString(893));
    tv_continue.setText(StringDecoder.getInstance().getString(774));
  }

  @OnClick({R.id.dKwq, R.id.dfbO, R.id.dEdm})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.dKwq:
      case R.id.dfbO:
        finish();
        break;
      case R.id.dEdm:
        cancelSub();
        break;
    }
  }

  private void cancelSub() {
    // Disabled first so a second tap cannot post again while the activity is finishing.
    tv_continue.setEnabled(false);
    // Both callbacks are empty, so the reply is not observed. The result and finish below run
    // right after the post is issued and do not wait for the server.
    HttpApi.postSession(18, "", 0, "", et_desc.getText().toString(), UserSession.getInstance().email, new ResponseCallback() {
      @Override
      public void onSuccess(int i, String s) {
      }

      @Override
      public void onFailed(int i, String s) {
      }
    });
    setResult(RESULT_OK);
    finish();
  }
}
