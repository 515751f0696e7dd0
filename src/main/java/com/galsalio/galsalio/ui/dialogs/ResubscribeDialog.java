package com.galsalio.galsalio.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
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
import com.galsalio.galsalio.base.App;
import com.galsalio.galsalio.data.bean.PriceBean;
import com.galsalio.galsalio.b.utils.ToastUtils;
import com.galsalio.galsalio.billing.PurchaseManager;
import com.galsalio.galsalio.billing.ResultCallback;
import com.galsalio.galsalio.ads.AdManager;
import com.galsalio.galsalio.ui.widget.MyImageView;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.StringDecoder;

/**
 * Dialog: shows a subscription price and lets the user subscribe again.
 */
public class ResubscribeDialog extends BaseDialog {

    /**
     * All the fields below are filled by the generated binder.
     */
    @BindView(R.id.dNKM)
    TextView tv_price;

    @BindView(R.id.dfSH)
    TextView tv_price_des;

    @BindView(R.id.dobV)
    MyImageView iv_logo;

    @BindView(R.id.dGoe)
    TextView tv0;

    @BindView(R.id.dLns)
    TextView tv_re_sub;

    @BindView(R.id.dgJW)
    TextView tv_title;

    @BindView(R.id.dNdS)
    MyImageView iv_close;

    private PriceBean.PriceData priceData;
    /**
     * Both values stay null until a price with a "##" part arrives, so the views can show null
     * text.
     */
    String price;
    String priceDesc;
    private String productId;

    /**
     * Constructs the dialog with the given context and product identifier.
     *
     * @param context   The application context.
     * @param productId The identifier used to query the price.
     */
    public ResubscribeDialog(Context context, String productId) {
        super(context, R.style.NoBackGroundDialog);
        this.productId = productId;
    }

    /**
     * Initializes the dialog when it is created.
     * Retrieves and sets the price data.
     *
     * @param savedInstanceState The saved instance state bundle.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The price query is sent on every create, so a recreated dialog asks for the price again.
        loadPrice();
    }

    /**
     * Sets up the texts and images for the dialog.
     */
    @Override
    public void applyTexts() {
        iv_close.setMyImageDrawable(247);
        iv_logo.setMyImageDrawable(323);
        tv0.setText(StringDecoder.getInstance().getString(1186));
        tv_title.setText(StringDecoder.getInstance().getString(1183));
    }

    /**
     * Retrieves the price data and sets the price text and price description.
     */
    private void loadPrice() {
        // Query price information for the product
        PurchaseManager.getInstance().queryProduct(productId, new ResultCallback() {
            @Override
            public void onSuccess(Object obj) {
                if (obj != null) {
                    // The result must be a PriceBean.PriceData or this cast throws.
                    priceData = (PriceBean.PriceData) obj;
                    // Split the price string at "##"
                    if (!TextUtils.isEmpty(priceData.getCntNew())) {
                        // The string must contain "##"; with no separator, index 1 is missing and
                        // the line below throws.
                        price = priceData.getCntNew().split("##")[0];
                        priceDesc = priceData.getCntNew().split("##")[1];
                    }
                    // Set price and price description texts
                    tv_price.setText(price);
                    // A decoded prefix is put before the description part of the price string.
                    tv_price_des.setText(StringDecoder.decode(new byte[] { 108, 56, 120, 119, 126, 63, 111, 119 }, new byte[] { 10, 87 }) + priceDesc);
                }
            }

            @Override
            public void onFailure(Object obj) {
                // do nothing
            }
        });
    }

    @OnClick(R.id.dNdS)
    public void onClose() {
        // Reports the close action; the numbers are passed as they stand.
        EventReporter.reportDialogAction(2, 20,2);
        dismiss();
    }

    @OnClick(R.id.dLns)
    public void onSub() {
        // A tap that comes before the price has loaded starts another query and shows a toast, and
        // purchase does not start.
        if (priceData == null) {
            loadPrice();
            ToastUtils.show(StringDecoder.getInstance().getString(1018));
        } else {
            EventReporter.reportDialogAction(5, 20,2);
            // The context must be an Activity; the dialog closes only when the purchase succeeds.
            PurchaseManager.getInstance().purchaseItem((Activity) context, AdManager.getInstance().typeOneValue, priceData, new ResultCallback() {
                @Override
                public void onSuccess(Object obj) {
                    dismiss();
                }

                @Override
                public void onFailure(Object obj) {
                    // do nothing
                }
            });
        }
    }

    /**
     * Displays the dialog with the specified window dimensions and gravity.
     */
    @Override
    public void show() {
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // In landscape the width is based on the screen height, so the dialog keeps the same size
        // as in portrait. For example, a height of 1080 gives 864.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            lp.width = ScreenUtils2.getScreenHeight(context) / 5 * 4;
        else
            lp.width = ScreenUtils2.getScreenWidth(context) / 5 * 4;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        // The show time is saved only when the dialog is really shown, after the finishing check.
        SpUtils2.putLong2(App.getAppContext(), StringConstants.GUIDE_RESUB_SHOW_TIME, System.currentTimeMillis());
        EventReporter.reportDialogShow(20);
    }

    /**
     * Returns the layout resource ID for the dialog.
     *
     * @return The layout resource ID.
     */
    @Override
    public int getLayoutId() {
        return R.layout.q25collection_banish;
    }
}
