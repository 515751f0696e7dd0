/*
 * Shows a paywall screen with a background image, a close button and an underlined link. On view
 * creation it reads the source and background image from the arguments, loads the image, requests
 * price data asynchronously and reports a paywall show. Tapping the background reports a click and
 * starts a purchase with the trial price once that price has arrived. Close finishes the activity,
 * and the link opens SearchContainerActivity with the same source before finishing.
 */
package com.galsalio.galsalio.ui.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ads.AdManager;
import com.galsalio.galsalio.b.utils.ToastUtils;
import com.galsalio.galsalio.base.BaseLazyFragment;
import com.galsalio.galsalio.billing.PurchaseManager;
import com.galsalio.galsalio.billing.ResultCallback;
import com.galsalio.galsalio.data.bean.PriceResponse;
import com.galsalio.galsalio.ui.activity.SearchContainerActivity;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.ImageLoader;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.UiHelper;

public class TrialPaywallFragment extends BaseLazyFragment {
    @BindView(R.id.dMBq)
    ImageView iv_bg;
    @BindView(R.id.dNdS)
    ImageView iv_close;
    @BindView(R.id.dekM)
    TextView tv_choose;

    /**
     * Filled asynchronously by setPriceShow from checkPurchase. It is null until then, which
     * buyTopicProduct treats as not ready.
     */
    private PriceResponse.PriceData g_p_trial_id;
    /**
     * Defaults to 1 when there are no arguments; it is passed to every report and to
     * SearchContainerActivity.
     */
    private int mSource = 1;
    private String mBgImg;

    /**
     * With no price yet, it asks for the price again and shows a toast instead of buying, so the
     * user must tap again after the price arrives.
     */
    private void buyTopicProduct(Object priceData) {
        if (priceData == null) {
            getPriceData();
            ToastUtils.showShortToast(UiHelper.getString3(R.string.no_login_google_text));
            return;
        }
        // The result is not handled here, since both callbacks are empty.
        PurchaseManager.getInstance().purchaseItem(getActivity(), AdManager.getInstance().typeOneValue, priceData, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onFailure(Object o) {

            }
        });
    }

    private void getPriceData() {
        PurchaseManager.getInstance().checkPurchase(new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                // Only a PriceResponse.Data result updates the trial price; other objects and
                // failures leave it unchanged.
                if (o instanceof PriceResponse.Data) {
                    setPriceShow((PriceResponse.Data) o);
                }
            }

            @Override
            public void onFailure(Object o) {

            }
        });
    }

    private void initView() {
        getPriceData();
        ImageLoader.loadImage(getActivity(), iv_bg, mBgImg, 0);
        tv_choose.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_choose.setText(StringDecoder.getInstance().getString(924));
    }

    public static TrialPaywallFragment newInstance(int source, String bgImg) {
        Bundle args = new Bundle();
        args.putInt(StringDecoder.decode(new byte[]{},new byte[]{}), source);
        args.putString(StringDecoder.decode(new byte[]{},new byte[]{}), bgImg);
        TrialPaywallFragment fragment = new TrialPaywallFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setPriceShow(PriceResponse.Data priceData) {
        g_p_trial_id = priceData.getTrail();
    }

    @Override
    public void setViewText() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.d5blocking_payload;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The arguments are read before initView, so mBgImg is set when the image starts loading.
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            mSource = getArguments().getInt(StringDecoder.decode(new byte[]{},new byte[]{}));
            mBgImg = getArguments().getString(StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        initView();
        // Reports once on view creation; setUserVisibleHint reports again each time the page
        // becomes visible.
        EventReporter.reportPaywallShow(mSource,2);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            EventReporter.reportPaywallShow(mSource,2);
        }
    }

    @OnClick({R.id.dMBq, R.id.dNdS, R.id.dekM})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dMBq:
                EventReporter.reportPaywallClick(9,mSource,2);
                buyTopicProduct(g_p_trial_id);
                break;
            case R.id.dNdS:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.dekM:
                // The null check skips the navigation when the click arrives after the fragment is
                // detached.
                if (getActivity() != null) {
                    SearchContainerActivity.startActivity(getActivity(),mSource);
                    getActivity().finish();
                }
                break;
        }
    }
}
