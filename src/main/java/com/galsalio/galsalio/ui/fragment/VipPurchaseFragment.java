/*
 * Shows a subscription purchase page: when the view is created it picks a rotating banner and
 * titles, then asks PurchaseManager for prices and shows either the trial or the monthly offer.
 * The buy click passes the chosen price through a restore-purchase check and then into
 * purchaseItem; if no price has arrived yet it requests prices again instead. buyKid, sType and
 * selectedPrice are set by the banner setup and price callback and read by the click handler, and
 * every report sends mSource and sType.
 */
package com.galsalio.galsalio.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ads.AdManager;
import com.galsalio.galsalio.billing.PurchaseManager;
import com.galsalio.galsalio.billing.ResultCallback;
import com.galsalio.galsalio.base.BaseFragment;
import com.galsalio.galsalio.data.bean.PriceResponse;
import com.galsalio.galsalio.data.bean.AdDataBean;
import com.galsalio.galsalio.util.NavigationHelper;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.TextFormatter;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.ImageLoader;

import java.util.List;

public class VipPurchaseFragment extends BaseFragment {

    @BindView(R.id.dMBq)
    ImageView iv_bg;

    @BindView(R.id.dNMZ)
    TextView tvIndTrialBtn;
    @BindView(R.id.dmdU)
    TextView tvIndTrialPrice;
    @BindView(R.id.dFvH)
    TextView tv_ind_trial_btn_price;

    @BindView(R.id.dekM)
    TextView tvChoose;


    @BindView(R.id.doex)
    TextView tv_title1;
    @BindView(R.id.doed)
    TextView tv_title2;

    @BindView(R.id.dhDH)
    IconImageView iv_tri_logo;
    /**
     * 9 when the trial offer is shown and 2 for the monthly one; set in setPriceShow together with
     * selectedPrice, so buyProduct only reports it once it has been set.
     */
    int buyKid;//9 2
    private int mSource = 1;
    /**
     * Null until setPriceShow runs; buyProduct treats null as a reason to fetch prices again
     * instead of buying.
     */
    private PriceResponse.PriceData selectedPrice;
    /**
     * Banner variant code from 6 to 11 chosen in initView; stays 6 when the ad list is too short
     * for the current index.
     */
    int sType=6;
    private void buyProduct(PriceResponse.PriceData data) {
        if (null == data) {
            getPriceData();
        } else {
            EventReporter.reportTripleInt(buyKid,this.mSource,sType);
            getProductUrl(data);
        }
    }

    /**
     * Only a PriceResponse.Data result is shown; onFailure does nothing, so selectedPrice stays
     * null and the next buy click asks again.
     */
    private void getPriceData() {
        PurchaseManager.getInstance().checkPurchase(new ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                if (object instanceof PriceResponse.Data) {
                    setPriceShow((PriceResponse.Data) object);
                }
            }

            @Override
            public void onFailure(Object object) {

            }

        });
    }

    /**
     * purchaseItem runs after restorePurchase succeeds whatever boolean it yields; verifySp never
     * calls onError, and when the restore fails no purchase starts.
     */
    private void getProductUrl(Object priceData) {
        verifySp(new PurchaseManager.ResultListener() {
            @Override
            public void onResult(boolean result) {
                PurchaseManager.getInstance().purchaseItem(getActivity(), AdManager.getInstance().typeOneValue, priceData, new ResultCallback() {
                    @Override
                    public void onSuccess(Object object) {
                    }

                    @Override
                    public void onFailure(Object object) {
                    }
                });
            }

            @Override
            public void onError(String msg) {
            }

        });
    }

    /**
     * Rotates the banner: the stored index is taken mod 6 and py + 1 is stored back; e.g. stored 7
     * gives py 1 and 2 is stored, and stored 6 gives py 0. The index advances only when the ad
     * list has more than py entries.
     */
    private void initView() {
        // 8 is Paint.UNDERLINE_TEXT_FLAG; setFlags replaces the paint's other flags instead of
        // adding to them.
        this.tvChoose.getPaint().setFlags(8);
        int i = SpUtils2.getInt(getContext(), StringConstants.VIP_BANNER_INDEX, 0);
        int py = i % 6;//加轮播
        tvChoose.setText(StringDecoder.getInstance().getText(924));
        SpUtils2.putString(getContext(), StringConstants.VIP_PAGE_STATE, "");

        List<AdDataBean.DataBean2> list = AdManager.getInstance().dataList;
        // list.size() > py keeps get(py) in range; with a shorter list nothing below runs and no
        // view report is sent.
        if (null != list && list.size() > 0 && list.size() > py) {
            AdDataBean.DataBean2 item = list.get(py);
            // Variant 5 shows entry 2's image with variant 2's titles; list.get(2) is in range
            // here because the list has more than 5 entries, and an exception falls back to its
            // own entry's link.
            if (py == 5) {
                try {
                    ImageLoader.loadImage(getContext(), iv_bg, list.get(2).link);
                } catch (Exception e) {
                    ImageLoader.loadImage(getContext(), iv_bg, item.link);
                }
            } else {
                ImageLoader.loadImage(getContext(), iv_bg, item.link);
            }
            SpUtils2.putInt(getContext(), StringConstants.VIP_BANNER_INDEX, py + 1);
            switch (py) {
                case 0:
                    sType=6;
                    tv_title1.setText(StringDecoder.getInstance().getText(1184));
                    tv_title2.setText(StringDecoder.getInstance().getText(1176));
                    break;
                case 1:
                    sType=7;
                    tv_title1.setText(StringDecoder.getInstance().getText(1201));
                    tv_title2.setText(StringDecoder.getInstance().getText(1173));
                    break;
                case 2:
                    sType=8;
                    tv_title1.setText(StringDecoder.getInstance().getText(1200));
                    tv_title2.setText(StringDecoder.getInstance().getText(1174));
                    break;
                case 3:
                    sType=9;
                    tv_title1.setText(StringDecoder.getInstance().getText(1205));
                    tv_title2.setText(StringDecoder.getInstance().getText(1171));
                    break;
                case 4:
                    sType=10;
                    tv_title1.setText(StringDecoder.getInstance().getText(1204));
                    tv_title2.setText(StringDecoder.getInstance().getText(1172));
                    break;
                case 5:
                    sType=11;
                    tv_title1.setText(StringDecoder.getInstance().getText(1200));
                    tv_title2.setText(StringDecoder.getInstance().getText(1174));
                    break;
            }
            EventReporter.reportIntPair(this.mSource,sType);
        }

    }

    /**
     * Both values go into the arguments; onViewCreated reads the int back into mSource.
     */
    public static VipPurchaseFragment newInstance(boolean isShow,int source) {
        Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}),isShow);
        args.putInt(StringDecoder.decode(new byte[]{},
                new byte[]{}),source);
        VipPurchaseFragment fragment = new VipPurchaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A trial show flag equal to "1" picks the trial offer, anything else the monthly one.
     */
    private void setPriceShow(PriceResponse.Data data) {
        PriceResponse.PriceData price_month = data.getMonth();
        PriceResponse.PriceData price_trial = data.getTrail();
        if (TextUtils.equals("1", price_trial.getShow())) {
            buyKid=9;
            iv_tri_logo.setVisibility(View.VISIBLE);
            tvIndTrialPrice.setVisibility(View.VISIBLE);

            try {
                if (!TextUtils.isEmpty(price_trial.getCntNew())) {
                    // getCntNew holds two parts split by "##": e.g. "A##B" puts A in the price
                    // view and B into the button template. Without "##", sb[1] throws, and the
                    // catch shows the whole raw text on the button.
                    String[] sb = price_trial.getCntNew().split("##");
                    tv_ind_trial_btn_price.setText(sb[0]);
                    String templ = StringDecoder.decode(new byte[]{}, new byte[]{});
                    tvIndTrialBtn.setText(String.format(templ, sb[1]));
                }
            } catch (Exception e) {
                tvIndTrialBtn.setText(price_trial.getCntNew());
            }

            String packagetl = StringDecoder.getInstance().getText(1142);
            // The trial price and its name, joined by "/", are filled into template text 1142.
            String packages = TextFormatter.format(packagetl, price_trial.getPrice() + "/" + price_trial.getName());
            tvIndTrialPrice.setText(packages);
            selectedPrice = price_trial;
        } else {
            buyKid=2;
            iv_tri_logo.setVisibility(View.GONE);
            tv_ind_trial_btn_price.setText(price_month.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            tvIndTrialPrice.setVisibility(View.GONE);
            selectedPrice = price_month;
        }
    }

    /**
     * The result is cast to Boolean before it reaches the listener; a null listener, as from
     * onResume, just runs the restore and ignores the outcome.
     */
    private void verifySp(PurchaseManager.ResultListener listener) {
        PurchaseManager.getInstance().restorePurchase(new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                if (null != listener) {
                    listener.onResult((Boolean) result);
                }
            }

            @Override
            public void onFailure(Object object) {
            }
        });
    }

    @Override public void onResume() {
        super.onResume();
        verifySp(null);
    }

    @Override protected int getLayoutId() {
        return R.layout.w12gradient_forward;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override public void setViewText() {
        iv_tri_logo.setMyImageDrawable(336);
    }

    @Override protected void lazyLoad() {
    }

    /**
     * Close reports 8 and finishes the activity; the choose text reports 16, starts another
     * activity with mSource and finishes; buy goes through buyProduct.
     */
    @OnClick({R.id.dNdS, R.id.dekM, R.id.dmyL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dNdS:
                EventReporter.reportTripleInt(8,this.mSource,sType);
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.dekM:
                EventReporter.reportTripleInt(16,this.mSource,sType);
                NavigationHelper.startActivity(getActivity(), this.mSource);
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.dmyL:
                buyProduct(selectedPrice);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mSource is read before initView so the banner report already carries it.
        if(getArguments()!=null){
            this.mSource=getArguments().getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        initView();
        getPriceData();
    }

}
