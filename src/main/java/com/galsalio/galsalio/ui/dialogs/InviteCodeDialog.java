/*
 * Shows a dialog anchored at the bottom of the screen with the user's invite code, copy and share
 * icons, and explanatory texts. onCreate sizes the window and attaches the click handlers.
 * applyTexts reads a string from SpUtils2 and splits it on "##". It shows the first part as the
 * code and uses the third part to pick the title and codeType, and every handler reports codeType
 * through EventReporter. show does nothing when the activity is finishing or the stored string is
 * empty. Copying goes to the clipboard, and sharing dismisses the dialog and opens a chooser for
 * an ACTION_SEND intent.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.base.App;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.Utility;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.UiHelper;

public class InviteCodeDialog extends BaseDialog implements DialogInterface.OnKeyListener{


    @BindView(R.id.dLzq)
    LinearLayout ly_all_view;
    @BindView(R.id.dmkI)
    IconImageView iv_code_copy;
    @BindView(R.id.dDpc)
    IconImageView iv_code_share;
    @BindView(R.id.difc)
    IconImageView iv_s_slogo;
    @BindView(R.id.dAJJ)
    TextView tv_code;
    @BindView(R.id.dnMM)
    TextView tv_pop_title;
    @BindView(R.id.dIqA)
    TextView tv_you_code_title;
    @BindView(R.id.dNBC)
    TextView tv_cash_flow;
    @BindView(R.id.dntj)
    TextView tv_cash_flow_des;
    @BindView(R.id.doBo)
    TextView tv_matters;
    @BindView(R.id.dKEb)
    TextView tv_matters_des;
    @BindView(R.id.dgcW)
    TextView tv_ok;
    /**
     * Set only in applyTexts, to 17 when the third stored part equals "7" and to 18 otherwise. It
     * is passed with every event this dialog reports.
     */
    private int codeType;

    public InviteCodeDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
        this.context = context;
    }
    @Override
    public void applyTexts() {
        iv_s_slogo.setMyImageDrawable(390);
        iv_code_share.setMyImageDrawable(364);
        iv_code_copy.setMyImageDrawable(285);
        // The stored value needs at least three "##"-separated parts, or index 2 throws
        // ArrayIndexOutOfBoundsException. For example, "ABC##x##7" shows ABC and takes the 17
        // branch. Trailing empty parts are dropped by split, so "ABC##x##" yields only two parts.
        String str_code =SpUtils2.getString2(App.getAppContext(), StringConstants.text127,"") ;
        String [] codeArr = str_code.split("##");
        tv_code.setText(codeArr[0]);
        if(TextUtils.equals(codeArr[2],"7")){
            codeType=17;
            tv_pop_title.setText(StringDecoder.getInstance().getString(1067));
        }else{
            codeType=18;
            tv_pop_title.setText(StringDecoder.getInstance().getString(1043));
        }
        tv_you_code_title.setText(StringDecoder.getInstance().getString(1087));
        tv_cash_flow.setText(StringDecoder.getInstance().getString(1031));
        tv_cash_flow_des.setText(StringDecoder.getInstance().getString(1064));
        tv_matters.setText(StringDecoder.getInstance().getString(1061));
        tv_matters_des.setText(StringDecoder.getInstance().getString(1032));
        // Reports the chosen codeType each time the texts are applied.
        EventReporter.reportSingleIntE(codeType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.x24control_glowered;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    private void initView() {
        bindListeners();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        dialogWindow.setAttributes(p);
        // The window takes the full screen width. Its height copies the root layout's height
        // parameter, which may be a fixed size or a MATCH_PARENT or WRAP_CONTENT constant.
        ViewGroup.LayoutParams lp = ly_all_view.getLayoutParams();
        p.width = ScreenUtils2.getScreenWidth(context);

        p.height = lp.height;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.buttom_to_up);

        dialogWindow.setAttributes(p);
    }

    @Override
    public void show() {
        if (((Activity) context).isFinishing()) {
            return;
        }


        // An empty stored code leaves the dialog hidden, so applyTexts never has to split an empty
        // value through this path.
        if(TextUtils.isEmpty(SpUtils2.getString2(App.getAppContext(), StringConstants.text127,""))){
            return;
        }
        super.show();


    }
    private void bindListeners() {
        iv_code_copy.setOnClickListener(v -> {
            EventReporter.reportIntPairD(10, codeType);
            String content = tv_code.getText().toString();
            Utility.copyToClipboard(context, content);
        });

        iv_code_share.setOnClickListener(view -> {
            EventReporter.reportIntPairD(11, codeType);
            this.dismiss();
            Intent intent = new Intent(Intent.ACTION_SEND);
            // The shared text is a decoded prefix followed by the code currently shown in tv_code.
            String code = StringDecoder.decode(new byte[]{}, new byte[]{}) + tv_code.getText().toString();
            intent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(Intent.EXTRA_TEXT, code);
            context.startActivity(Intent.createChooser(intent, UiHelper.getString3(R.string.app_name)));
        });
        tv_code.setOnLongClickListener(v -> {
            EventReporter.reportIntPairD(9, codeType);
            String content = tv_code.getText().toString();
            Utility.copyToClipboard(context, content);
            // Returning false leaves the long press unconsumed.
            return false;
        });

        tv_ok.setOnClickListener(view -> {
            EventReporter.reportIntPairD(2, codeType);
            this.dismiss();
        });
    }


}
