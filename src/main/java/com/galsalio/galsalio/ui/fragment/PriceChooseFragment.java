/*
 * Shows a subscription offer and starts the purchase. onViewCreated reads the source from the
 * arguments, reports a view event unless the source is 7, sets the texts and asks PurchaseManager
 * for prices; setPriceShow renders them and stores the entry to buy in trialData. Tapping the
 * trial row reports an event, then buys trialData, or fetches prices again if none has loaded.
 * Buying runs restorePurchase through verifySp first and calls purchaseItem only from its success
 * callback. The two other click targets close the activity, one of them after opening
 * SearchContainerActivity with the same source.
 */
package com.galsalio.galsalio.ui.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ads.AdManager;
import com.galsalio.galsalio.base.BaseFragment;
import com.galsalio.galsalio.billing.PurchaseManager;
import com.galsalio.galsalio.billing.ResultCallback;
import com.galsalio.galsalio.data.bean.PriceResponse;
import com.galsalio.galsalio.ui.activity.SearchContainerActivity;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.TextFormatter;
import com.galsalio.galsalio.util.UiHelper;

public class PriceChooseFragment extends BaseFragment {
    @BindView(R.id.dmdU)
    TextView tvIndTrialPrice;
    @BindView(R.id.dNMZ)
    TextView tvIndTrialBtn;
    @BindView(R.id.dmyL)
    LinearLayout llIndTrial;
    @BindView(R.id.dekM)
    TextView tvChoose;
    @BindView(R.id.dHgk)
    TextView t1;
    @BindView(R.id.dHFL)
    TextView t2;
    @BindView(R.id.dHFO)
    TextView t3;
    @BindView(R.id.dHey)
    TextView t4;
    @BindView(R.id.dHEp)
    TextView t5;
    @BindView(R.id.doex)
    TextView tv_title1;
    @BindView(R.id.doed)
    TextView tv_title2;
    @BindView(R.id.dHbq)
    IconImageView iv_s_icon_p_bg_new;

    @Override
    protected int getLayoutId() {
        return R.layout.l21cellular_three;
    }

    /**
     * Entry the trial row buys: setPriceShow sets it to the trial entry or the monthly entry, and
     * it stays null until prices have loaded.
     */
    private PriceResponse.PriceData trialData;

    @OnClick({R.id.dNdS, R.id.dekM, R.id.dmyL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dNdS:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.dekM:
                // Passes mSource on, so the next screen gets the same entry-point value.
                SearchContainerActivity.startActivity(getActivity(),mSource);
                if (getActivity() != null) getActivity().finish();
                break;
            case R.id.dmyL:
                // Reported on every tap, before it is known whether prices have loaded.
                EventReporter.reportTripleInt(9, mSource, 1);
                buyProduct(trialData);
                break;
        }
    }

    /**
     * Stays 1 when no arguments were set; if arguments exist without the key, Bundle.getInt yields
     * 0.
     */
    private int mSource=1;

    /**
     * 获取支持内购
     */
    private void getPriceData() {
        // Only a PriceResponse.Data result is rendered; other result types and failures leave the
        // views and trialData unchanged.
        PurchaseManager.getInstance().checkPurchase(new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                // 更新订阅相关信息
                if (result instanceof PriceResponse.Data) {
                    setPriceShow((PriceResponse.Data) result);
                }
            }

            @Override
            public void onFailure(Object result) {
                // success = false

            }
        });
    }

    /**
     * With no price loaded, a tap only starts a fresh fetch; the user has to tap again once it
     * arrives to buy.
     */
    private void buyProduct(PriceResponse.PriceData priceBean) {
        if (priceBean == null) {
            getPriceData();
        } else {
            getProductUrl(priceBean);
        }
    }

    private void getProductUrl(final Object priceBean) {
        // The purchase starts whenever the restore succeeds, whatever the flag value; a restore
        // error or failure starts nothing.
        verifySp(new PurchaseManager.ResultListener() {
            @Override
            public void onResult(boolean flag) {
                PurchaseManager.getInstance().purchaseItem(getActivity(), AdManager.getInstance().typeOneValue, priceBean, new ResultCallback() {
                    @Override
                    public void onSuccess(Object result) {
                    }

                    @Override
                    public void onFailure(Object result) {
                        // success = false
                    }
                });
            }

            @Override
            public void onError(String error) {
            }
        });

    }

    private void initView() {
        tvChoose.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvChoose.setText(StringDecoder.getInstance().getString(924));
    }

    /**
     * Stores both values in the argument bundle under decoded keys; onViewCreated reads the source
     * back through the same decode call.
     */
    public static PriceChooseFragment newInstance(boolean showCancel,int source) {
        Bundle args = new Bundle();
        String showCancelk = StringDecoder.decode(new byte[]{}, new byte[]{});
        args.putBoolean(showCancelk, showCancel);
        String sourceK = StringDecoder.decode(new byte[]{}, new byte[]{});
        args.putInt(sourceK, source);
        PriceChooseFragment fragment = new PriceChooseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setPriceShow(PriceResponse.Data data) {
        PriceResponse.PriceData tempMonthPrice = data.getMonth();
        PriceResponse.PriceData tempIndPrice = data.getTrail();// 内购试用
        // The trial entry is shown only when its show field is exactly "1"; any other value offers
        // the monthly price and hides the trial price label.
        if (TextUtils.equals("1", tempIndPrice.getShow())) {
            tvIndTrialPrice.setVisibility(View.VISIBLE);
            try {
                if (!TextUtils.isEmpty(tempIndPrice.getCntNew())) {
                    // cntNew holds two parts joined by "##": "3##7" fills the two placeholders of
                    // intr_price with "3" and "7". Without "##", cnt[1] throws and the catch shows
                    // the raw cntNew text instead.
                    String[] cnt = tempIndPrice.getCntNew().split("##");
                    tvIndTrialBtn.setText(String.format(UiHelper.getString(R.string.intr_price), cnt[0], cnt[1]));
                }
            } catch (Exception e) {
                tvIndTrialBtn.setText(tempIndPrice.getCntNew());
            }
            String text = StringDecoder.getInstance().getString(1170);
            // The template is filled with price and name joined by a slash, so a price of "4.99"
            // and a name of "week" give "4.99/week".
            tvIndTrialPrice.setText(TextFormatter.format(text, tempIndPrice.getPrice() + "/" + tempIndPrice.getName()));
            trialData = tempIndPrice;
        } else {
            // Monthly fallback: the button text is the monthly price plus a decoded suffix, and
            // that monthly entry becomes what a tap buys.
            tvIndTrialBtn.setText(tempMonthPrice.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            tvIndTrialPrice.setVisibility(View.GONE);
            trialData = tempMonthPrice;
        }
    }


    /**
     * Runs a restore and, on success, passes the result cast to Boolean to the listener when one
     * is given. A failed restore never reaches the listener.
     */
    private void verifySp(PurchaseManager.ResultListener listener) {
        PurchaseManager.getInstance().restorePurchase(new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                if (listener != null) {
                    listener.onResult((Boolean) result);
                }
            }

            @Override
            public void onFailure(Object result) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores on every resume with no listener, so no purchase follows from it.
        verifySp(null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            String sourceK = StringDecoder.decode(new byte[]{}, new byte[]{});
            mSource = getArguments().getInt(sourceK);
        }

        // Source 7 skips the view report; every other source reports it once per view creation.
        if (mSource!=7){
            EventReporter.reportIntPairC(mSource, 1);
        }

        initView();
        // Runs after initView; the price views are filled only when the asynchronous callback
        // arrives.
        getPriceData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void setViewText() {
        iv_s_icon_p_bg_new.setMyImageDrawable(40);
        t1.setText(StringDecoder.getInstance().getString(923));
        t2.setText(StringDecoder.getInstance().getString(915));
        t3.setText(StringDecoder.getInstance().getString(918));
        t4.setText(StringDecoder.getInstance().getString(982));
        t5.setText(StringDecoder.getInstance().getString(933));
        tv_title1.setText(StringDecoder.getInstance().getString(1193));
        tv_title2.setText(StringDecoder.getInstance().getString(1207));
    }

    @Override
    protected void lazyLoad() {

    }
}
