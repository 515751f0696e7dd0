/*
 * Shows the subscription plans (personal or family tab; recurring, trial and one-time plans) and
 * lets the user pick a plan and one of two payment lines before buying. Prices flow from
 * PurchaseManager.fetchPriceData into productBean, then through setFinalShowData,
 * resetProductStatus, setProductValue and setPriceShow, and end in selectBuyProduct, which stores
 * the chosen plan in selectTrailType for the buy buttons. productFlag (tab), payLine (payment
 * line) and selectTrailType are shared by the click handler, the price renderers and buyProduct,
 * so each re-render must run after these are set. A separate path, verifySp followed by
 * setSubStatus, restores purchases and redraws the current-plan card from BillingManager purchases
 * and UserSession flags. RxBus events, the refresh gesture and activity results start these two
 * paths again.
 */
package com.galsalio.galsalio.ui.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.Purchase;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.b.network.ConfigKeys;
import com.galsalio.galsalio.ads.AdManager;
import com.galsalio.galsalio.billing.BillingManager;
import com.galsalio.galsalio.billing.PurchaseManager;
import com.galsalio.galsalio.billing.ResultCallback;
import com.galsalio.galsalio.b.account.UserSession;
import com.galsalio.galsalio.b.utils.ToastUtils;
import com.galsalio.galsalio.base.App;
import com.galsalio.galsalio.base.BaseFragment;
import com.galsalio.galsalio.data.bean.PriceResponse;
import com.galsalio.galsalio.data.event.CodeGiftEvent;
import com.galsalio.galsalio.data.event.FamilyChangedEvent;
import com.galsalio.galsalio.ui.activity.PlanActivity;
import com.galsalio.galsalio.ui.activity.SubscriptionAccountActivity;
import com.galsalio.galsalio.ui.activity.TermsActivity;
import com.galsalio.galsalio.ui.activity.MainActivity;
import com.galsalio.galsalio.ui.dialogs.ConfirmDialog;
import com.galsalio.galsalio.ui.dialogs.ContentDialog;
import com.galsalio.galsalio.ui.dialogs.SubErrorDialog;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.AppInfoUtils;
import com.galsalio.galsalio.util.ClickGuard;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.NavigationHelper;
import com.galsalio.galsalio.util.RxBus;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.ShareUtils;
import com.galsalio.galsalio.util.SpanHighlighter;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.StoragePaths;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.TimeUtils;
import com.galsalio.galsalio.util.TextFormatter;
import com.galsalio.galsalio.b.utils.ToastUtils;
import com.galsalio.galsalio.util.UiHelper;
import com.galsalio.galsalio.view.ClickSpan;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Objects;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class PricingFragment extends BaseFragment {
    /**
     * Static, so one value is shared by every instance in the process: once checkUserDoubleBill
     * has shown its dialog, later instances and later visibility changes skip it until the process
     * starts again.
     */
    private static boolean isShowDBDialog = true;
    @BindView(R.id.dKtT)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.dNzm)
    TextView tv_r_txt_title;
    @BindView(R.id.dEOM)
    TextView tv_r_txt_des;
    @BindView(R.id.dHgk)
    TextView t1;
    @BindView(R.id.dHey)
    TextView t4;
    @BindView(R.id.dHEp)
    TextView t5;
    @BindView(R.id.dHCy)
    TextView t6;
    @BindView(R.id.dHDm)
    TextView t7;
    @BindView(R.id.dHCH)
    TextView t8;
    /**
     * tvIndMonthPrice, tvIndYearPrice and tvIndWeekPrice do more than show prices:
     * selectBuyProduct copies their text onto the buy button, so setPriceShow must write them
     * before a recurring plan is selected.
     */
    @BindView(R.id.dCeb)
    TextView tvIndMonthPrice;
    @BindView(R.id.deJb)
    TextView tvIndMonthPercentage;
    @BindView(R.id.dMsp)
    TextView tvIndYearPrice;
    /**
     * The three old-price views get a strike-through in initView and receive the full price that
     * setDiscountPrice computes from the weekly price.
     */
    @BindView(R.id.dEEZ)
    TextView tvIndYearOldPrice;
    @BindView(R.id.dCPX)
    TextView tvIndYearPercentage;
    @BindView(R.id.dmdU)
    TextView tvIndTrialPrice;
    @BindView(R.id.diBM)
    TextView tvIndWeekPrice;
    @BindView(R.id.diSs)
    TextView tvIndMonthTitle;
    @BindView(R.id.dhYf)
    TextView tvIndYearTitle;
    @BindView(R.id.dCPI)
    TextView tvIndTrialOldPrice;
    @BindView(R.id.dLUg)
    TextView tvIndWeekTitle;
    @BindView(R.id.dJcn)
    TextView tvIndTrialTitle;
    @BindView(R.id.ddyg)
    TextView tvIndMonthOldPrice;
    /**
     * Written by setUserLocalCurrentPlan and setUserServerCurrentPlan; inside those methods a
     * later setText replaces an earlier one, so the order of the calls decides what the user
     * finally sees.
     */
    @BindView(R.id.djGZ)
    TextView tvUserCurrentProduct;
    @BindView(R.id.dfNO)
    TextView tv_product_current_des;
    @BindView(R.id.dFbs)
    TextView tvUserCurrentType;
    @BindView(R.id.doHp)
    TextView tvUserFree;
    //切换
    @BindView(R.id.divF)
    TextView tv_fam;
    @BindView(R.id.dhni)
    TextView tv_ind;
    //无订阅
    @BindView(R.id.dABs)
    TextView tv_no_sub_notice_1;
    @BindView(R.id.dACk)
    TextView tv_no_sub_notice_2;
    //标题
    @BindView(R.id.dlxp)
    TextView tv_family_title;
    //一次性套餐产品价格
    @BindView(R.id.dEJt)
    TextView tv_one_week_price;
    @BindView(R.id.dLFZ)
    TextView tv_one_month_price;
    @BindView(R.id.dfse)
    TextView tv_one_year_price;
    //一次性套餐产品标题
    @BindView(R.id.dldS)
    TextView tv_one_week_title;
    @BindView(R.id.dLdt)
    TextView tv_one_month_title;
    @BindView(R.id.djRc)
    TextView tv_one_year_title;
    //恢复订阅
    @BindView(R.id.dhtG)
    TextView tv_restore_text;
    //xcid
    @BindView(R.id.dnxf)
    TextView tv_xcid;
    //选择支付方式
    @BindView(R.id.dKOw)
    RadioButton rb_google;
    @BindView(R.id.dGEU)
    RadioButton rb_paypal;
    //当前方案文本
    @BindView(R.id.dKOD)
    TextView tv_current_plan_text;
    //添加家庭成员
    @BindView(R.id.dCmh)
    TextView tvAddFamilyBtn;
    //取消订阅
    @BindView(R.id.dkbR)
    TextView tvCancelSub;
    //同步订阅
    @BindView(R.id.dcLz)
    TextView tv_user_syn;
    //订阅条款
    @BindView(R.id.dBYQ)
    TextView tv_sub_terms;
    @BindView(R.id.dMLQ)
    TextView tv_terms_text;
    /**
     * Receives the second part of a trial's cntNew price in selectBuyProduct and is set to an
     * empty string for every other plan, so trial text does not stay behind after switching plans.
     */
    @BindView(R.id.dnZk)
    TextView btn_buy_p1_p;
    @BindView(R.id.dbjO)
    CardView card_identity;
    @BindView(R.id.deRX)
    LinearLayout llChangTab;
    @BindView(R.id.dNMA)
    RelativeLayout llAddFamily;
    @BindView(R.id.ddNu)
    IconImageView iv_g;
    @BindView(R.id.ddrH)
    IconImageView iv_p;
    @BindView(R.id.dezD)
    IconImageView iv_s_tr;
    @BindView(R.id.dCsJ)
    IconImageView iv_s_r_lg;
    @BindView(R.id.ddLm)
    IconImageView iv_s_wa;
    @BindView(R.id.doaD)
    IconImageView iv_s_teleg;
    @BindView(R.id.ddTj)
    IconImageView iv_s_itop;
    @BindView(R.id.dfOR)
    IconImageView iv_s_logo;
    /**
     * Its visibility is state as well as display: setSubStatus shows it only in the branch for a
     * logged-in user with the ubt flag and a local purchase, and the dBcP click handler reads it
     * to choose mode 1 or 0 for SubscriptionAccountActivity.
     */
    @BindView(R.id.dBBk)
    ImageView iv_go_vp1;
    @BindView(R.id.dBcP)
    ImageView iv_go_vp2;
    @BindView(R.id.dFdN)
    LinearLayout ll_user_server_plan;
    @BindView(R.id.dhvs)
    TextView tv_server_user_current_product;
    @BindView(R.id.dlbS)
    TextView tv_server_user_current_type;
    @BindView(R.id.dHFO)
    TextView t3;
    @BindView(R.id.dHFL)
    TextView t2;
    @BindView(R.id.dNXL)
    TextView btn_buy_p1;
    @BindView(R.id.dNMv)
    TextView btn_buy_p;
    @BindView(R.id.dbfm)
    View view_div;
    @BindView(R.id.dESa)
    FrameLayout tv_ind_flag_trail;
    @BindView(R.id.dHpe)
    TextView tv_p_d_1;
    @BindView(R.id.dihp)
    LinearLayout rl_bottom;
    @BindView(R.id.dCaZ)
    LinearLayout llNoSub;
    @BindView(R.id.dEZh)
    TextView btn_retry;
    @BindView(R.id.dEAq)
    LinearLayout ll_one_week;
    @BindView(R.id.dGPS)
    LinearLayout ll_one_month;
    @BindView(R.id.dJIZ)
    LinearLayout ll_one_year;
    @BindView(R.id.dHsS)
    CardView c_1;
    @BindView(R.id.dcqK)
    NestedScrollView scroll_view;
    /**
     * Shown in place of ll_product whenever price loading or rendering fails; its retry button
     * (dEZh) calls swipeRefresh.autoRefresh.
     */
    @BindView(R.id.dgpE)
    FrameLayout ll_product_retry;
    @BindView(R.id.dhQY)
    RelativeLayout ll_product;
    @BindView(R.id.dkMi)
    RelativeLayout r_pay_pal;
    @BindView(R.id.dmyL)
    LinearLayout llIndTrial;
    @BindView(R.id.dHwR)
    LinearLayout llIndMonth;
    @BindView(R.id.dcof)
    LinearLayout llIndYear;
    @BindView(R.id.dlSu)
    LinearLayout llIndWeek;
    @BindView(R.id.deCE)
    RelativeLayout r_pay_google;
    //家庭套餐
    private PriceResponse.PriceData familyWeekData;
    //家庭套餐ID
    private String familyWeekId;
    //家庭套餐
    private PriceResponse.PriceData familyMonthData;
    //家庭套餐ID
    private String familyMonthId;
    //家庭套餐
    private PriceResponse.PriceData familyYearData;
    //家庭套餐ID
    private String familyYearId;
    //个人套餐
    private PriceResponse.PriceData personalWeekData;
    //个人套餐ID
    private String personalWeekId;
    //个人套餐
    private PriceResponse.PriceData personalMonthData;
    //个人套餐ID
    private String personalMonthId;
    //个人套餐
    private PriceResponse.PriceData personalYearData;
    //个人套餐ID
    private String personalYearId;
    /**
     * The last price response accepted from fetchPriceData. setPriceShow and setFamilyPriceShow
     * return early while it is null, and setProductValue copies its parts into the per-plan fields
     * above and below.
     */
    private PriceResponse.Data productBean;

    /**
     * One-time plans. selectBuyProduct recognises them by reference (==) against these fields, so
     * the same objects that setProductValue stored must be passed in.
     */
    private PriceResponse.PriceData oneTimeYear;
    private PriceResponse.PriceData oneTimeMonth;
    private PriceResponse.PriceData oneTimeWeek;
    private PriceResponse.PriceData oneTimeFamilyYear;
    private PriceResponse.PriceData oneTimeFamilyMonth;
    private PriceResponse.PriceData oneTimeFamilyWeek;
    private boolean load = false;
    /**
     * Set in onViewCreated. lazyLoad does not load before it is true, because getPriceData and
     * setSubStatus touch bound views.
     */
    private boolean viewCreated = false;
    private String mtID;
    /**
     * Source code passed to EventReporter, to the cancel page and to PlanActivity; defaults to 1
     * and is overwritten from the arguments in onViewCreated, where getInt gives 0 when a non-null
     * bundle lacks the key.
     */
    private int mSource = 1;
    /**
     * When true, onViewCreated loads prices and subscription status at once instead of waiting for
     * lazyLoad.
     */
    private boolean forceLoad;
    /**
     * Read by the click handlers, setPriceShow, buyProduct and getProductUrl to choose personal or
     * family data; only setSelectInd and setSelectFam change it.
     */
    private int productFlag = 0;//0 个人 1家庭
    /**
     * Turned into AdManager's typeOneValue (0) or typeThreeValue (1) when buying; changed by
     * resetProductStatus and the two payment-line rows.
     */
    private int payLine = 0;// 0 为google  1 为paypal
    private PriceResponse.PriceData personalTrialData;
    private PriceResponse.PriceData familyTrialData;
    private String personalTrialId;
    private String familyTrialId;
    //选择的产品
    private PriceResponse.PriceData selectTrailType;
    /**
     * Built from the price of the plan a trial replaces plus a decoded suffix. selectBuyProduct
     * puts it in the trial description, so a price render has to run before a trial is selected.
     */
    String indTrailOldPrice = "";

    @Override
    protected void lazyLoad() {
        // Both conditions are needed: a bound view and no earlier load. BaseFragment decides when
        // lazyLoad is called.
        if (viewCreated && !load) {
            getPriceData();
            setSubStatus();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible it reports a view event and checks again for more
        // than one active purchase.
        if (isVisibleToUser) {
            EventReporter.reportIntPairC(mSource, 1);
            checkUserDoubleBill();
        }
    }

    /**
     * The dialog needs three things at once: BillingManager holds more than one purchase, the
     * preference under StringConstants.text129 is true (it reads true when never written), and
     * isShowDBDialog is still set. Example: two purchases and the preference unset on first
     * visibility → the dialog shows and the flag is cleared; the next visibility with the same two
     * purchases shows nothing.
     */
    private void checkUserDoubleBill() {//检查双重订阅
        if (BillingManager.getInstance().getPurchases().size() > 1 && SpUtils2.getBoolean2(getContext(), StringConstants.text129, true)) {
            if (isShowDBDialog) {
                ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), StringDecoder.getInstance().getString(1145), StringDecoder.getInstance().getString(930), StringDecoder.getInstance().getString(1147), new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        // Confirming opens a page through ScreenUtils2.openPage with a decoded
                        // argument; cancelling does nothing.
                        ScreenUtils2.openPage(getActivity(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                // The message and the hidden close button are applied after show(), the same order
                // used for the other ConfirmDialog instances in this class.
                confirmDialog.show();
                confirmDialog.setMessage(StringDecoder.getInstance().getString(1146));
                confirmDialog.hideCloseButton();
                // Cleared only after the dialog was shown, so a visibility that fails the
                // purchase-count or preference test leaves the dialog available for a later one.
                isShowDBDialog = false;
            }
        }
    }

    private String getGoogleOfferToken(PriceResponse.PriceData data) {
        if (data != null) {
            return data.getOfferToken();
        }
        return null;
    }

    /**
     * Fills the static texts and icons, wires pull-to-refresh and the two clickable spans, and
     * checks the first payment line. onViewCreated calls it right after reading the arguments,
     * before any price data exists, so nothing here may depend on productBean.
     */
    private void initView() {
        iv_s_r_lg.setMyImageDrawable(300);
        iv_s_tr.setMyImageDrawable(373);
        iv_s_wa.setMyImageDrawable(130);
        iv_s_teleg.setMyImageDrawable(259);
        iv_s_itop.setMyImageDrawable(321);
        iv_s_logo.setMyImageDrawable(83);
        tv_one_year_title.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        tv_one_month_title.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        tv_one_week_title.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        tv_xcid.setText(AppInfoUtils.getAndroidId(App.getInstance()));
        tv_family_title.setText(StringDecoder.getInstance().getString(931));
        tv_p_d_1.setText(StringDecoder.getInstance().getString(920));
        tv_user_syn.setText(StringDecoder.getInstance().getString(948));
        tv_fam.setText(StringDecoder.getInstance().getString(919));
        tv_ind.setText(StringDecoder.getInstance().getString(921));
        t1.setText(StringDecoder.getInstance().getString(923));
        t2.setText(StringDecoder.getInstance().getString(915));
        t3.setText(StringDecoder.getInstance().getString(920));
        t4.setText(StringDecoder.getInstance().getString(933));
        t5.setText(StringDecoder.getInstance().getString(982));
        t6.setText(StringDecoder.getInstance().getString(918));
        t7.setText(StringDecoder.getInstance().getString(1259));
        t8.setText(StringDecoder.getInstance().getString(1282));
        tv_current_plan_text.setText(StringDecoder.getInstance().getString(916));
        tvCancelSub.setText(StringDecoder.getInstance().getString(930));
        tv_no_sub_notice_2.setText(StringDecoder.getInstance().getString(922));

        setProductName(0);
        tv_r_txt_title.setText(StringDecoder.getInstance().getString(1126));
        tv_r_txt_des.setText(StringDecoder.getInstance().getString(1135));

        tvIndYearOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        tvIndMonthOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        tvIndTrialOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        // Pulling down restores purchases through verifySp, which ends the refresh animation in
        // both its success and failure callbacks; the retry button and FamilyChangedEvent reach
        // this same listener through autoRefresh.
        swipeRefresh.setOnRefreshListener(refreshLayout -> {
            verifySp(new PriceResultListener(this));
        });
        // The clickable range is the last occurrence of the second resource string inside the
        // first. The second string has to occur in the first: lastIndexOf returns -1 otherwise,
        // setSpan rejects a negative start, and unlike the terms span below this block has no try
        // around it.
        String string3 = UiHelper.getString3(R.string.tap_Restore_text);
        String tap_Restore_text2 = UiHelper.getString3(R.string.tap_Restore_text2);
        SpannableString compareString = new SpannableString(string3);
        ClickSpan clockspan = new ClickSpan(getContext(), "", new ClickSpan.onClockRestore() {
            @Override
            public void clockRestore() {
                // Reports the tap, then restores purchases. Only success shows a toast; verifySp
                // never calls onError, so a failed restore only stops the refresh animation.
                EventReporter.reportTripleInt(5, mSource, 1);
                verifySp(new PurchaseManager.ResultListener() {
                    @Override
                    public void onResult(boolean success) {
                        ToastUtils.showShortToast(UiHelper.getString3(R.string.refresh_success));
                    }

                    @Override
                    public void onError(String error) {

                    }
                });
            }
        });
        int indexOfRed = string3.lastIndexOf(tap_Restore_text2);
        compareString.setSpan(clockspan, indexOfRed, indexOfRed + tap_Restore_text2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The movement method lets the TextView hand taps on to the click span; the highlight
        // color tints the span while it is pressed.
        tv_restore_text.setMovementMethod(LinkMovementMethod.getInstance());
        tv_restore_text.setHighlightColor(getResources().getColor(R.color.abS));
        tv_restore_text.setText(compareString);
        // The terms link is built in the same way. Because of the try/catch, a string 728 that is
        // absent from string 1295 leaves tv_terms_text without text instead of stopping initView.
        try {
            String string2 = StringDecoder.getInstance().getString(1295);
            String info_text105 = StringDecoder.getInstance().getString(728);
            SpannableString compareString2 = new SpannableString(string2);
            ClickSpan clockspan2 = new ClickSpan(getContext(), "", new ClickSpan.onClockRestore() {
                @Override
                public void clockRestore() {
                    TermsActivity.startActivity(getActivity());
                }
            });
            int indexOfRed2 = string2.lastIndexOf(info_text105);
            compareString2.setSpan(clockspan2, indexOfRed2, indexOfRed2 + info_text105.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_terms_text.setMovementMethod(LinkMovementMethod.getInstance());
            tv_terms_text.setHighlightColor(getResources().getColor(R.color.abS));
            tv_terms_text.setText(compareString2);
        } catch (Exception e) {
        }

        tv_sub_terms.setText(StringDecoder.getInstance().getString(1025));
        // Matches the starting payLine of 0; resetProductStatus sets the radio buttons again later
        // only in the hundred-type case.
        rb_google.setChecked(true);
    }

    /**
     * The three arguments are stored under decoded keys, and onViewCreated reads them back with
     * the same decode calls, so both sides must change together; type ends up in mSource and mtID
     * in its own field.
     */
    public static PricingFragment newInstance(boolean forceLoad, int type, String mtID) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forceLoad);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), mtID);
        PricingFragment fragment = new PricingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.dACk, R.id.dBBk, R.id.dBcP, R.id.dCmh, R.id.dDdp, R.id.dEAq, R.id.dEZh, R.id.dGPS, R.id.dHwR, R.id.dJIZ, R.id.dNMv, R.id.dNXL, R.id.dmll, R.id.dcLz, R.id.dcof, R.id.deCE, R.id.dgaH, R.id.dhni, R.id.divF, R.id.dkMi, R.id.dkbR, R.id.dlSu, R.id.dmyL})
    public void onViewClicked(View view) {
        // A single ButterKnife handler for every listed id, dispatched on view.getId(). Plan cases
        // only change the highlighted plan; the three buy ids act on whatever selectTrailType
        // holds.
        switch (view.getId()) {
            case R.id.dNMv:
            case R.id.dNXL:
            case R.id.dmll: {// 购买
                // Nothing happens until a plan is selected. setPriceShow normally selects a
                // default, so null here means prices were never rendered successfully.
                if (selectTrailType != null) {
                    buyProduct(payLine == 0 ? AdManager.getInstance().typeOneValue : AdManager.getInstance().typeThreeValue, selectTrailType.getId(), selectTrailType);
                }
                break;
            }
            case R.id.dkbR: {// 取消订阅
                EventReporter.reportTripleInt(14, mSource, 1);
                cancelSub();
                break;
            }
            // Switching tab keeps selectTrailType, and the else branch of setPriceShow then maps
            // it to the plan of the same kind in the new tab.
            case R.id.divF: {// 选择家庭
                setSelectFam();
                setPriceShow(payLine);
                break;
            }
            case R.id.dhni: {// 选择个人
                setSelectInd();
                setPriceShow(payLine);
                break;
            }
            case R.id.dEAq: { // 一次性周
                if (productFlag == 0) {
                    selectBuyProduct(personalWeekId, oneTimeWeek);
                } else {
                    selectBuyProduct(familyWeekId, oneTimeFamilyWeek);
                }
                break;
            }
            case R.id.dGPS: { // 一次性月
                if (productFlag == 0) {
                    selectBuyProduct(personalMonthId, oneTimeMonth);
                } else {
                    selectBuyProduct(familyMonthId, oneTimeFamilyMonth);
                }
                break;
            }
            case R.id.dJIZ: { // 一次性年
                if (productFlag == 0) {
                    selectBuyProduct(personalYearId, oneTimeYear);
                } else {
                    selectBuyProduct(familyYearId, oneTimeFamilyYear);
                }
                break;
            }
            case R.id.dHwR: { // 月
                if (productFlag == 0) {
                    selectBuyProduct(personalMonthId, personalMonthData);
                } else {
                    selectBuyProduct(familyMonthId, familyMonthData);
                }
                break;
            }
            case R.id.dlSu: { // 周
                if (productFlag == 0) {
                    selectBuyProduct(personalWeekId, personalWeekData);
                } else {
                    selectBuyProduct(familyWeekId, familyWeekData);
                }
                break;
            }
            case R.id.dcof: { // 年
                if (productFlag == 0) {
                    selectBuyProduct(personalYearId, personalYearData);
                } else {
                    selectBuyProduct(familyYearId, familyYearData);
                }
                break;
            }
            case R.id.dmyL: { // 试用
                if (productFlag == 0) {
                    selectBuyProduct(personalTrialId, personalTrialData);
                } else {
                    selectBuyProduct(familyTrialId, familyTrialData);
                }
                break;
            }
            case R.id.dEZh: { // retry
                // Retry goes through the refresh listener set in initView rather than calling
                // getPriceData directly.
                if (swipeRefresh != null) {
                    swipeRefresh.autoRefresh();
                }
                break;
            }
            case R.id.deCE: { // googleIAP
                if (payLine != 0) {
                    payLine = 0;
                    rb_google.setChecked(true);
                    rb_paypal.setChecked(false);
                    setPriceShow(0);
                }
                break;
            }
            case R.id.dkMi: { // paypal
                if (payLine != 1) {
                    payLine = 1;
                    rb_google.setChecked(false);
                    rb_paypal.setChecked(true);
                    setPriceShow(1);
                }
                break;
            }
            case R.id.dCmh: {// 添加家庭成员
                // Adding a family member needs a session; without one the login page opens with
                // source "6".
                if (UserSession.isLoggedIn()) {
                    PlanActivity.startActivity(getActivity(), "3");
                } else {
                    NavigationHelper.openLoginPage(getActivity(), "6", "");
                }
                break;
            }
            case R.id.dcLz: {// 同步订阅
                EventReporter.reportTripleInt(17, mSource, 1);
                // The dialog's confirm action asks BillingManager to verify the server
                // subscription and reports the outcome with a toast.
                showBindAccountDialog(StringDecoder.getInstance().getString(958), "1");
                break;
            }
            case R.id.dgaH: {// 客服
                FeedbackFragment.jumpWhatsapp(mActivity);
                break;
            }
            case R.id.dDdp: {// 咨询
                FeedbackFragment.jumpTelegram(mActivity);
                break;
            }
            case R.id.dBBk: {// 订阅账户
                EventReporter.reportTripleInt(22, mSource, 1);
                SubscriptionAccountActivity.startActivity(getActivity(), 0);
                break;
            }
            case R.id.dBcP: {// 订阅账户
                EventReporter.reportTripleInt(22, mSource, 1);
                // Same report as dBBk, but this icon opens mode 1 while iv_go_vp1 is visible,
                // which setSubStatus allows only for a logged-in user with the ubt flag and a
                // local purchase; otherwise mode 0.
                if (iv_go_vp1.getVisibility() == View.VISIBLE) {
                    SubscriptionAccountActivity.startActivity(getActivity(), 1);
                } else {
                    SubscriptionAccountActivity.startActivity(getActivity(), 0);
                }
                break;
            }
            case R.id.dACk: {// 未订阅方案点击
                // The target comes from the preference under StringConstants.text119. An empty
                // value returns without starting anything, and any non-empty value goes to an
                // ACTION_VIEW intent unchanged.
                String text = SpUtils2.getString2(getContext(), StringConstants.text119, "");
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(text));
                mActivity.startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Decides whether productId counts as the product recorded in the server session (pid). An
     * empty pid gives false and an exact match gives true. Beyond that the outcome depends on
     * substrings decoded by StringDecoder: the early checks give false when productId carries the
     * first marker or pid carries the second, and the last three accept a pair in which productId
     * and pid each contain the paired marker. productId must be non-null, because contains is
     * called on it.
     */
    private boolean isSameProduct(String productId) {
        String pid = UserSession.getSessionInfo().pid;
        if (TextUtils.isEmpty(pid)) {
            return false;
        }
        if (TextUtils.equals(productId, pid)) {
            return true;
        }
        if (productId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (pid.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return TextUtils.equals(productId, pid);
            }
            return false;
        }
        if (pid.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return false;
        }
        if (productId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && pid.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (productId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && pid.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        return productId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && pid.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    final void getPriceData() {
        // When AdManager reports subscriptions hidden, the no-subscription layout is shown and no
        // prices are fetched; otherwise the product list is shown while the fetch runs.
        if (AdManager.getInstance().isSubscriptionHidden()) {
            ll_product.setVisibility(View.GONE);
            llNoSub.setVisibility(View.VISIBLE);
            setNoSubNotice();
        } else {
            ll_product.setVisibility(View.VISIBLE);
            llNoSub.setVisibility(View.GONE);
            PurchaseManager.getInstance().fetchPriceData(new ResultCallback() {
                @Override
                public void onSuccess(Object result) {
                    // A success whose result is not PriceResponse.Data is treated like a failure:
                    // the retry panel replaces the product list.
                    if (result instanceof PriceResponse.Data) {
                        // Stored before rendering, because setFinalShowData and every later
                        // re-render read productBean rather than the callback argument.
                        productBean = (PriceResponse.Data) result;
                        setFinalShowData();
                    } else {
                        // The null check skips UI work when the views are no longer bound by the
                        // time the callback arrives.
                        if (ll_product_retry != null) {
                            ll_product_retry.setVisibility(View.VISIBLE);
                            ll_product.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailure(Object error) {
                    if (ll_product_retry != null) {
                        ll_product_retry.setVisibility(View.VISIBLE);
                        ll_product.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    private void setFinalShowData() {
        // Returns without touching views when the host activity is gone or finishing, since this
        // runs from an asynchronous fetch.
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (ll_product_retry != null) {
            ll_product_retry.setVisibility(View.GONE);
            ll_product.setVisibility(View.VISIBLE);
        }
        llNoSub.setVisibility(View.GONE);
        ll_product.setVisibility(View.VISIBLE);
        if (AdManager.getInstance().isHundredType() || AdManager.getInstance().isTypeOne()) {
            resetProductStatus(0);
        } else {
            resetProductStatus(1);
        }
    }

    private void setLayoutParams(LinearLayout layout, int width, int height) {
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        layout.setLayoutParams(layoutParams);
    }

    private void resetProductStatus(final int currentPayType) {
        // Resets the page for a fresh response: stores the line, clears the selection so
        // setPriceShow picks a default, shows the payment-line rows only for the hundred type, and
        // returns to the personal tab. The order matters, because setPriceShow reads productFlag
        // and the plan fields that setSelectInd and setProductValue set just before it.
        payLine = currentPayType;
        selectTrailType = null;
        if (AdManager.getInstance().isHundredType()) {
            r_pay_google.setVisibility(View.VISIBLE);
            r_pay_pal.setVisibility(View.VISIBLE);
            rb_google.setChecked(true);
            rb_paypal.setChecked(false);
        } else {
            r_pay_google.setVisibility(View.GONE);
            r_pay_pal.setVisibility(View.GONE);
        }
        setSelectInd();
        setProductValue(productBean);
        setPriceShow(currentPayType);
    }

    /**
     * 设置产品的各种属性
     */
    private void setProductValue(PriceResponse.Data bean) {
        // Copies the response into the per-plan fields. Recurring and one-time data come from the
        // top level, ids from the person and family groups of getData1; when either group is
        // missing its previous ids stay in place. A null bean changes nothing.
        if (bean == null) {
            return;
        }
        personalWeekData = bean.getWeek();
        personalMonthData = bean.getMonth();
        personalYearData = bean.getYear();

        oneTimeYear = bean.getOneTimeYear();
        oneTimeMonth = bean.getOneTimeMonth();
        oneTimeWeek = bean.getOneTimeWeek();
        oneTimeFamilyWeek = bean.getOneTimeFamilyWeek();
        oneTimeFamilyMonth = bean.getOneTimeFamilyMonth();
        oneTimeFamilyYear = bean.getOneTimeFamilyYear();

        if (null != bean.getData1() && null != bean.getData1().getPerson()) {
            PriceResponse.BuyUser person = bean.getData1().getPerson();
            personalWeekId = person.getWeek().getId();
            personalMonthId = person.getMonth().getId();
            personalYearId = person.getYear().getId();
        }

        familyWeekData = bean.getFamilyWeek();
        familyMonthData = bean.getFamilyMonth();
        familyYearData = bean.getFamilyYear();

        if (null != bean.getData1() && null != bean.getData1().getFamily()) {
            PriceResponse.BuyUser family = bean.getData1().getFamily();
            familyWeekId = family.getWeek().getId();
            familyMonthId = family.getMonth().getId();
            familyYearId = family.getYear().getId();
        }
    }

    private void setPriceShow(int payType) {
        // Renders prices for the current tab on the given line, then makes sure a matching plan is
        // selected. Any exception, including the NullPointerException that requireNonNull throws
        // below, ends in the catch and swaps the product list for the retry panel.
        try {
            if (productBean == null) {
                return;
            }
            // The three recurring rows are made visible first, so a row hidden by an earlier trial
            // render does not stay hidden.
            llIndMonth.setVisibility(View.VISIBLE);
            llIndYear.setVisibility(View.VISIBLE);
            llIndWeek.setVisibility(View.VISIBLE);
            setProductName(payType);
            if (productFlag == 0) {
                PriceResponse.BuyUser person = null;
                if (null != productBean.getData1() && null != productBean.getData1().getPerson()) {
                    person = productBean.getData1().getPerson();
                }
                if (payType == 0 && personalWeekData != null) {
                    PriceResponse.PriceData trail = productBean.getTrail();
                    // A trial is drawn only when its show field is exactly "1"; otherwise the
                    // trial row is hidden and all three recurring rows are shown.
                    if (TextUtils.equals("1", trail.getShow())) {
                        if (!TextUtils.isEmpty(trail.getCntNew())) {
                            String price = trail.getCntNew().split("##")[0];
                            String monthPrice = trail.getCntNew().split("##")[1];
                        }
                        llIndTrial.setVisibility(View.VISIBLE);
                        // The trial takes the place of the plan named in getName. Example for
                        // "year": the yearly row is hidden, indTrailOldPrice becomes the yearly
                        // price plus a decoded suffix, the trial title takes string 881,
                        // setDiscountPrice fills the trial's old price, and the trial price view
                        // shows the yearly price. A null name throws here and ends in the catch.
                        switch (Objects.requireNonNull(trail.getName())) {
                            case "month":
                                llIndMonth.setVisibility(View.GONE);
                                indTrailOldPrice = personalMonthData.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{});
                                tvIndTrialTitle.setText(StringDecoder.getInstance().getString(885));
                                setDiscountPrice(StringDecoder.decode(new byte[]{}, new byte[]{}), personalWeekData.getPrice(), personalMonthData.getPrice());
                                tvIndTrialPrice.setText(personalMonthData.getPrice());
                                break;
                            case "":
                                llIndWeek.setVisibility(View.GONE);
                                indTrailOldPrice = personalWeekData.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            case "year":
                                indTrailOldPrice = personalYearData.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{});
                                llIndYear.setVisibility(View.GONE);
                                tvIndTrialTitle.setText(StringDecoder.getInstance().getString(881));
                                setDiscountPrice(StringDecoder.decode(new byte[]{}, new byte[]{}), personalWeekData.getPrice(), personalYearData.getPrice());
                                tvIndTrialPrice.setText(personalYearData.getPrice());
                                break;
                        }
                        // Assigned only after the switch completes, so a render that throws keeps
                        // the earlier trial value.
                        personalTrialData = trail;
                    } else {
                        llIndTrial.setVisibility(View.GONE);
                        llIndMonth.setVisibility(View.VISIBLE);
                        llIndYear.setVisibility(View.VISIBLE);
                        llIndWeek.setVisibility(View.VISIBLE);
                    }
                    // Only oneTimeYear is checked; the month and week one-time entries are read on
                    // the assumption that they come with the year entry. Without a yearly one-time
                    // entry all three one-time rows are hidden.
                    if (tv_one_year_price != null && oneTimeYear != null) {
                        tv_one_year_price.setText(oneTimeYear.getPrice());
                        tv_one_month_price.setText(oneTimeMonth.getPrice());
                        tv_one_week_price.setText(oneTimeWeek.getPrice());
                    } else {
                        ll_one_month.setVisibility(View.GONE);
                        ll_one_week.setVisibility(View.GONE);
                        ll_one_year.setVisibility(View.GONE);
                    }
                    if (tvIndWeekPrice != null) {
                        tvIndWeekPrice.setText(personalWeekData.getPrice());
                    }
                    // Each row sets its price text first and its discount second; setDiscountPrice
                    // derives the full price from the weekly price, not from the row text.
                    if (tvIndMonthPrice != null) {
                        tvIndMonthPrice.setText(personalMonthData.getPrice());
                        setDiscountPrice(StringDecoder.decode(new byte[]{}, new byte[]{}), personalWeekData.getPrice(), personalMonthData.getPrice());
                    }
                    if (tvIndYearPrice != null) {
                        tvIndYearPrice.setText(personalYearData.getPrice());
                        setDiscountPrice(StringDecoder.decode(new byte[]{}, new byte[]{}), personalWeekData.getPrice(), personalYearData.getPrice());
                    }
                } else if (payType == 1 && person != null) {
                    if (tvIndWeekPrice != null) {
                        tvIndWeekPrice.setText(person.getWeek().getPrice());
                    }
                    if (tvIndMonthPrice != null) {
                        tvIndMonthPrice.setText(person.getMonth().getPrice());
                        setDiscountPrice(StringDecoder.decode(new byte[]{}, new byte[]{}), person.getWeek().getPrice(), person.getMonth().getPrice());
                    }
                    if (tvIndYearPrice != null) {
                        tvIndYearPrice.setText(person.getYear().getPrice());
                        setDiscountPrice(StringDecoder.decode(new byte[]{}, new byte[]{}), person.getWeek().getPrice(), person.getYear().getPrice());
                    }
                    llIndTrial.setVisibility(View.GONE);
                    llIndMonth.setVisibility(View.VISIBLE);
                    llIndYear.setVisibility(View.VISIBLE);
                    llIndWeek.setVisibility(View.VISIBLE);
                }
            } else {
                setFamilyPriceShow(payType);
            }
            if (selectTrailType == null) {//如果没有选择
                if (productFlag == 0) {
                    if (personalTrialData != null && payType == 0) {
                        selectBuyProduct(personalTrialId, personalTrialData);
                    } else {
                        selectBuyProduct(personalMonthId, personalMonthData);
                    }
                } else {
                    if (familyTrialData != null && payType == 0) {
                        selectBuyProduct(familyTrialId, familyTrialData);
                    } else {
                        selectBuyProduct(familyMonthId, familyMonthData);
                    }
                }
            } else {//有选择的 也要切换 一次性的状态
                // An existing choice is carried over to the tab now shown. pType "0" marks
                // recurring data: an id with the first decoded marker maps to the tab's trial when
                // it is shown with a matching id marker, else to the monthly plan; the second
                // marker does the same with the yearly plan; the third maps to the weekly plan.
                // Any other pType maps to the tab's one-time entry with the same marker.
                if (productFlag == 1) {
                    if (TextUtils.equals(selectTrailType.getpType(), "0")) {
                        if (selectTrailType.getId().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            if (familyTrialData != null && TextUtils.equals(familyTrialData.getShow(), "1") && familyTrialData.getId().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                selectBuyProduct(familyTrialId, familyTrialData);
                            } else {
                                selectBuyProduct(familyMonthId, familyMonthData);
                            }
                        } else if (selectTrailType.getId().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            if (familyTrialData != null && TextUtils.equals(familyTrialData.getShow(), "1") && familyTrialData.getId().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                selectBuyProduct(familyTrialId, familyTrialData);
                            } else {
                                selectBuyProduct(familyYearId, familyYearData);
                            }
                        } else if (selectTrailType.getId().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            selectBuyProduct(familyWeekId, familyWeekData);
                        }
                    } else {
                        if (selectTrailType.getId().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            selectBuyProduct(familyMonthId, oneTimeFamilyMonth);
                        } else if (selectTrailType.getId().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            selectBuyProduct(familyYearId, oneTimeFamilyYear);
                        } else if (selectTrailType.getId().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            selectBuyProduct(familyWeekId, oneTimeFamilyWeek);
                        }
                    }
                } else {
                    // Mirror of the family block for the personal tab. An id carrying none of the
                    // markers selects nothing, so the previous highlight and buy-button text
                    // remain.
                    if (TextUtils.equals(selectTrailType.getpType(), "0")) {
                        if (selectTrailType.getId().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            if (personalTrialData != null && TextUtils.equals(personalTrialData.getShow(), "1") && personalTrialData.getId().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                selectBuyProduct(personalTrialId, personalTrialData);
                            } else {
                                selectBuyProduct(personalMonthId, personalMonthData);
                            }
                        } else if (selectTrailType.getId().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            if (personalTrialData != null && TextUtils.equals(personalTrialData.getShow(), "1") && personalTrialData.getId().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                selectBuyProduct(personalTrialId, personalTrialData);
                            } else {
                                selectBuyProduct(personalYearId, personalYearData);
                            }
                        } else if (selectTrailType.getId().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            selectBuyProduct(personalWeekId, personalWeekData);
                        }
                    } else {
                        if (selectTrailType.getId().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            selectBuyProduct(personalMonthId, oneTimeMonth);
                        } else if (selectTrailType.getId().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            selectBuyProduct(personalYearId, oneTimeYear);
                        } else if (selectTrailType.getId().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            selectBuyProduct(personalWeekId, oneTimeWeek);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A rendering failure shows the retry panel; the prices written before the failure are
            // left as they were.
            if (ll_product_retry != null) {
                ll_product_retry.setVisibility(View.VISIBLE);
                ll_product.setVisibility(View.GONE);
            }
        }
    }

    private void setProductName(int payType) {
        if (payType == 0) {
            tvIndMonthTitle.setText(StringDecoder.getInstance().getString(885));
            tvIndYearTitle.setText(StringDecoder.getInstance().getString(881));
            tvIndWeekTitle.setText(StringDecoder.getInstance().getString(898));
        } else {
            tvIndMonthTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tvIndYearTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tvIndWeekTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置折扣值
     *
     * @param unit
     * @param weekPrice 周的价格
     * @param price     计算价格 年 月
     */
    private void setDiscountPrice(String unit, String weekPrice, String price) {
        // Turns the weekly price into full-price equivalents: per day = week / 7, per month = day
        // × 30, per year = day × 365. Example: a weekly price parsing to 7.00 gives 30.00 per
        // month and 365.00 per year; a monthly price of 15.00 then gives 1 − 15 / 30 = 0.5, which
        // the default-locale percent format prints as a percentage with a "-" in front.
        try {
            // The text left after UiHelper.stripNumbers is put in front of both computed figures,
            // so the full prices use the same notation as the weekly price.
            String weekunit = UiHelper.stripNumbers(weekPrice);
            double weekPrice1 = UiHelper.parseDoubleFromText(weekPrice);
            double yearPrice2 = 0;
            double price1 = 0;
            String yearFormatPrice = "";
            String monthFormatPrice = "";
            NumberFormat percent = null;
            double weekyearPrice = weekPrice1 / 7;
            double weekmonthPrice = weekPrice1 / 7 * 30;
            double weekyear2price = (weekPrice1 / 7) * 365;
            // The pattern always prints two decimals and at least one integer digit, e.g. 30 →
            // "30.00" and 0.5 → "0.50", with no grouping separators.
            DecimalFormat df = new DecimalFormat("##0.00");
            monthFormatPrice = df.format(weekmonthPrice);
            yearFormatPrice = df.format(weekyear2price);
            percent = NumberFormat.getPercentInstance();

            // The branch is picked by comparing unit with decoded strings, and callers pass the
            // same decode calls, so each caller and its branch must change together. The first two
            // branches write the yearly full price and show the percentage badge only while the
            // personal (first) or family (second) trial field is null.
            if (TextUtils.equals(unit, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                tvIndYearOldPrice.setText(weekunit + yearFormatPrice); // 原价
                yearPrice2 = weekyear2price;
                price1 = UiHelper.parseDoubleFromText(price);
                double offtz1 = 1 - (price1 / yearPrice2);
                percent.format(offtz1);
                tvIndYearPercentage.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (personalTrialData == null) {
                    tvIndYearPercentage.setVisibility(View.VISIBLE);
                } else {
                    tvIndYearPercentage.setVisibility(View.INVISIBLE);
                }
            } else if (TextUtils.equals(unit, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                tvIndYearOldPrice.setText(weekunit + yearFormatPrice); // 原价
                yearPrice2 = weekyear2price;
                price1 = UiHelper.parseDoubleFromText(price);
                double offt2z1 = (1 - (price1 / yearPrice2));
                percent.format(offt2z1);
                tvIndYearPercentage.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (familyTrialData == null) {
                    tvIndYearPercentage.setVisibility(View.VISIBLE);
                } else {
                    tvIndYearPercentage.setVisibility(View.INVISIBLE);
                }
            } else if (TextUtils.equals(unit, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Only the month branch writes the computed percentage into a view, prefixed with
                // "-".
                tvIndMonthOldPrice.setText(weekunit + monthFormatPrice); // 原价
                price1 = UiHelper.parseDoubleFromText(price);
                double offtz = 1 - (price1 / weekmonthPrice);
                String off = percent.format(offtz);
                tvIndMonthPercentage.setText("-" + off);
            } else if (TextUtils.equals(unit, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // The last two branches only set the trial's struck-through full price: the
                // monthly equivalent in the first, the yearly equivalent in the second.
                tvIndTrialOldPrice.setText(weekunit + monthFormatPrice);
            } else if (TextUtils.equals(unit, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                tvIndTrialOldPrice.setText(weekunit + yearFormatPrice);
            }
        } catch (Exception e) {
            // A price that cannot be parsed ends here and leaves the labels with their previous
            // text.
            System.out.println();
        }
    }

    private void setFamilyPriceShow(int payType) {
        // Family counterpart of the personal block in setPriceShow, using the family fields and
        // the family group of getData1. Here the one-time family prices are written before the
        // line check, so they update on both lines. Exceptions are not caught here; they reach the
        // catch in setPriceShow.
        if (productBean == null) return;
        setProductName(payType);
        PriceResponse.BuyUser family = null;
        if (tv_one_year_price != null && oneTimeFamilyYear != null) {
            tv_one_year_price.setText(oneTimeFamilyYear.getPrice());
            tv_one_month_price.setText(oneTimeFamilyMonth.getPrice());
            tv_one_week_price.setText(oneTimeFamilyWeek.getPrice());
        } else {
            ll_one_month.setVisibility(View.GONE);
            ll_one_week.setVisibility(View.GONE);
            ll_one_year.setVisibility(View.GONE);
        }
        if (null != productBean.getData1() && null != productBean.getData1().getFamily()) {
            family = productBean.getData1().getFamily();
        }
        if (payType == 0 && familyWeekData != null) {
            PriceResponse.PriceData trail = productBean.getFamilyTrial();
            // Same trial rules as the personal tab: show "1" draws the trial in place of the plan
            // named by getName, and familyTrialData is set only after the switch finishes.
            if (TextUtils.equals("1", trail.getShow())) {
                if (!TextUtils.isEmpty(trail.getCntNew())) {
                    String price = trail.getCntNew().split("##")[0];
                    String monthPrice = trail.getCntNew().split("##")[1];
                }
                llIndTrial.setVisibility(View.VISIBLE);
                switch (Objects.requireNonNull(trail.getName())) {
                    case "month":
                        llIndMonth.setVisibility(View.GONE);
                        indTrailOldPrice = familyMonthData.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{});
                        tvIndTrialTitle.setText(StringDecoder.getInstance().getString(885));
                        tvIndTrialPrice.setText(familyMonthData.getPrice());
                        setDiscountPrice(StringDecoder.decode(new byte[]{}, new byte[]{}), familyWeekData.getPrice(), familyMonthData.getPrice());
                        break;
                    case "":
                        llIndWeek.setVisibility(View.GONE);
                        indTrailOldPrice = familyWeekData.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case "year":
                        llIndYear.setVisibility(View.GONE);
                        indTrailOldPrice = familyYearData.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{});
                        tvIndTrialTitle.setText(StringDecoder.getInstance().getString(881));
                        tvIndTrialPrice.setText(familyYearData.getPrice());
                        setDiscountPrice(StringDecoder.decode(new byte[]{}, new byte[]{}), familyWeekData.getPrice(), familyYearData.getPrice());
                        break;
                }
                familyTrialData = trail;
            } else {
                llIndTrial.setVisibility(View.GONE);
                llIndMonth.setVisibility(View.VISIBLE);
                llIndYear.setVisibility(View.VISIBLE);
                llIndWeek.setVisibility(View.VISIBLE);
            }
            if (null != tvIndWeekPrice) {
                tvIndWeekPrice.setText(familyWeekData.getPrice());
            }
            if (null != tvIndMonthPrice) {
                tvIndMonthPrice.setText(familyMonthData.getPrice());
                setDiscountPrice(StringDecoder.decode(new byte[]{}, new byte[]{}), familyWeekData.getPrice(), familyMonthData.getPrice());
            }
            if (null != tvIndYearPrice) {
                tvIndYearPrice.setText(familyYearData.getPrice());
                setDiscountPrice(StringDecoder.decode(new byte[]{}, new byte[]{}), familyWeekData.getPrice(), familyYearData.getPrice());
            }
        } else if (payType == 1 && family != null) {
            if (null != tvIndWeekPrice) {
                tvIndWeekPrice.setText(family.getWeek().getPrice());
            }
            if (null != tvIndMonthPrice) {
                tvIndMonthPrice.setText(family.getMonth().getPrice());
                setDiscountPrice(StringDecoder.decode(new byte[]{}, new byte[]{}), family.getWeek().getPrice(), family.getMonth().getPrice());
            }
            if (null != tvIndYearPrice) {
                tvIndYearPrice.setText(family.getYear().getPrice());
                setDiscountPrice(StringDecoder.decode(new byte[]{}, new byte[]{}), family.getWeek().getPrice(), family.getYear().getPrice());
            }
            llIndTrial.setVisibility(View.GONE);
            llIndMonth.setVisibility(View.VISIBLE);
            llIndYear.setVisibility(View.VISIBLE);
            llIndWeek.setVisibility(View.VISIBLE);
        }
    }

    private void selectBuyProduct(String productId, PriceResponse.PriceData familyreData) {
        if (payLine != 0 || familyreData != null) {
            ll_one_week.setBackgroundResource(R.drawable.o18list_mannered);
            ll_one_month.setBackgroundResource(R.drawable.o18list_mannered);
            ll_one_year.setBackgroundResource(R.drawable.o18list_mannered);
            llIndTrial.setBackgroundResource(R.drawable.o18list_mannered);
            llIndMonth.setBackgroundResource(R.drawable.o18list_mannered);
            llIndWeek.setBackgroundResource(R.drawable.o18list_mannered);
            llIndYear.setBackgroundResource(R.drawable.o18list_mannered);

            tv_ind_flag_trail.setBackgroundResource(R.drawable.z9sickened_password);
            tvIndMonthPercentage.setBackgroundResource(R.drawable.z9sickened_password);
            tvIndYearPercentage.setBackgroundResource(R.drawable.z9sickened_password);

            String str = "";
            String hourPrice = "";
            String minPrice = "";
            if (payLine == 0) {//谷歌支付
                // The buy buttons and the tab carry-over in setPriceShow read this object, so the
                // selection must be the instance stored in the plan fields.
                selectTrailType = familyreData;
                tv_product_current_des.setTextColor(getResources().getColor(R.color.aBk));
                tv_product_current_des.setVisibility(View.VISIBLE);
                tv_product_current_des.setText("* " + StringDecoder.getInstance().getString(925));
                // Trial description. cntNew holds two parts joined by "##"; e.g. "A##B" gives
                // hourPrice "A" and minPrice "B", so the buy button shows A and btn_buy_p1_p shows
                // a decoded prefix plus B. A non-empty cntNew needs the "##", since index 1 is
                // read. The description joins both parts with indTrailOldPrice and highlights
                // string 1143 in color aBk.
                if (familyreData == personalTrialData || familyreData == familyTrialData) {
                    tv_product_current_des.setTextColor(getResources().getColor(R.color.aIL));
                    tv_ind_flag_trail.setBackgroundResource(R.drawable.q2language_bottom);
                    llIndTrial.setBackgroundResource(R.drawable.d7author_long);
                    if (!TextUtils.isEmpty(familyreData.getCntNew())) {
                        hourPrice = familyreData.getCntNew().split("##")[0];
                        minPrice = familyreData.getCntNew().split("##")[1];
                        str = hourPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + minPrice;
                        String text = "* " + str + ", then " + indTrailOldPrice + StringDecoder.getInstance().getString(1143);
                        String prefix = StringDecoder.getInstance().getString(1143);
                        SpannableString spannableString = SpanHighlighter.highlightText(getResources().getColor(R.color.aBk), text, prefix);
                        tv_product_current_des.setText(spannableString);
                    } else {
                        // Without cntNew the description is string 1142 formatted with the old
                        // price, and str takes the trial's plain price for the button.
                        str = TextFormatter.format(StringDecoder.getInstance().getString(1142), indTrailOldPrice);
                        String prefix = StringDecoder.getInstance().getString(1143);
                        SpannableString spannableString = SpanHighlighter.highlightText(getResources().getColor(R.color.aBk), str, prefix);
                        tv_product_current_des.setText(spannableString);
                        str = familyreData.getPrice();
                    }
                } else if (familyreData == personalMonthData || familyreData == familyMonthData) {
                    tvIndMonthPercentage.setBackgroundResource(R.drawable.q2language_bottom);
                    llIndMonth.setBackgroundResource(R.drawable.d7author_long);
                    str = tvIndMonthPrice.getText().toString();
                } else if (familyreData == personalYearData || familyreData == familyYearData) {
                    tvIndYearPercentage.setBackgroundResource(R.drawable.q2language_bottom);
                    llIndYear.setBackgroundResource(R.drawable.d7author_long);
                    str = tvIndYearPrice.getText().toString();
                } else if (familyreData == personalWeekData || familyreData == familyWeekData) {
                    llIndWeek.setBackgroundResource(R.drawable.d7author_long);
                    str = tvIndWeekPrice.getText().toString();
                } else if (familyreData == oneTimeWeek || familyreData == oneTimeFamilyWeek) {
                    // One-time plans hide the description line but keep its space (INVISIBLE
                    // rather than GONE).
                    tv_product_current_des.setVisibility(View.INVISIBLE);
                    ll_one_week.setBackgroundResource(R.drawable.d7author_long);
                    str = tv_one_week_price.getText().toString();
                } else if (familyreData == oneTimeMonth || familyreData == oneTimeFamilyMonth) {
                    tv_product_current_des.setVisibility(View.INVISIBLE);
                    ll_one_month.setBackgroundResource(R.drawable.d7author_long);
                    str = tv_one_month_price.getText().toString();
                } else if (familyreData == oneTimeYear || familyreData == oneTimeFamilyYear) {
                    tv_product_current_des.setVisibility(View.INVISIBLE);
                    ll_one_year.setBackgroundResource(R.drawable.d7author_long);
                    str = tv_one_year_price.getText().toString();
                }
            } else if (payLine == 1) {
                tv_product_current_des.setVisibility(View.INVISIBLE);
                // Changes the shared PriceData in place; buyProduct later reads this id back
                // through selectTrailType.getId().
                selectTrailType.setId(productId);
                if (TextUtils.equals(productId, personalTrialId) || TextUtils.equals(productId, familyTrialId)) {//试用
                    tv_ind_flag_trail.setBackgroundResource(R.drawable.q2language_bottom);
                    llIndTrial.setBackgroundResource(R.drawable.d7author_long);
                    str = tvIndTrialPrice.getText().toString();
                } else if (TextUtils.equals(productId, personalMonthId) || TextUtils.equals(productId, familyMonthId)) {//月
                    tvIndMonthPercentage.setBackgroundResource(R.drawable.q2language_bottom);
                    llIndMonth.setBackgroundResource(R.drawable.d7author_long);
                    str = tvIndMonthPrice.getText().toString();
                } else if (TextUtils.equals(productId, personalYearId) || TextUtils.equals(productId, familyYearId)) {//年
                    tvIndYearPercentage.setBackgroundResource(R.drawable.q2language_bottom);
                    llIndYear.setBackgroundResource(R.drawable.d7author_long);
                    str = tvIndYearPrice.getText().toString();
                } else if (TextUtils.equals(productId, personalWeekId) || TextUtils.equals(productId, familyWeekId)) {//周
                    llIndWeek.setBackgroundResource(R.drawable.d7author_long);
                    str = tvIndWeekPrice.getText().toString();
                }
            }
            // Without a split trial price the button reads string 1144, a space and the row's
            // price, and the secondary label is cleared so earlier trial text does not remain.
            if (TextUtils.isEmpty(hourPrice)) {
                btn_buy_p1.setText(StringDecoder.getInstance().getString(1144) + " " + str);
                btn_buy_p1_p.setText("");
            } else {
                btn_buy_p1.setText(hourPrice);
                btn_buy_p1_p.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + minPrice);
            }
        }
    }

    private void cancelSub() {
        // isAnyAdEnabled returning false is treated as not subscribed and only shows a toast;
        // otherwise the cancel page opens with mSource.
        if (!AdManager.getInstance().isAnyAdEnabled()) {
            ToastUtils.showToast(mActivity, UiHelper.getString3(R.string.Not_subscribed));
        } else {
            NavigationHelper.openCancelSubPage(getActivity(), mSource);
        }
    }

    private void resumeSub(String productId) {
        PurchaseManager.getInstance().showRetentionOffer(getActivity(), productId, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                ToastUtils.showShortToast(StringDecoder.getInstance().getString(884));
                verifySp(null);
            }

            @Override
            public void onFailure(Object error) {
                ToastUtils.showShortToast(StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
            }
        });
    }

    private void upgradeSub(String productId) {
        PurchaseManager.getInstance().confirmRenewal(getActivity(), productId, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                ToastUtils.showShortToast(UiHelper.getString3(R.string.prodcat_sub_success));
                verifySp(null);
            }

            @Override
            public void onFailure(Object error) {
                ToastUtils.showShortToast(StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
            }
        });
    }

    private void setSelectFam() {
        // Only sets productFlag to family and restyles the tab pair and a label's color and
        // leading drawable; callers call setPriceShow afterwards to redraw prices.
        productFlag = 1;
        tv_fam.setBackground(mActivity.getResources().getDrawable(R.drawable.v20network_recommend));
        tv_ind.setBackground(mActivity.getResources().getDrawable(R.drawable.p8fetched_rendered));

        t3.setTextColor(getResources().getColor(R.color.afe));
        Drawable dra = getResources().getDrawable(R.drawable.d14access_front);
        t3.setCompoundDrawablesWithIntrinsicBounds(dra, null, null, null);
    }

    private void setSelectInd() {
        // Mirror of setSelectFam for the personal tab; resetProductStatus relies on it to start
        // each fresh response on this tab.
        productFlag = 0;
        tv_ind.setBackground(mActivity.getResources().getDrawable(R.drawable.v20network_recommend));
        tv_fam.setBackground(mActivity.getResources().getDrawable(R.drawable.p8fetched_rendered));

        t3.setTextColor(getResources().getColor(R.color.aAP));
        Drawable dra2 = getResources().getDrawable(R.drawable.q16privacy_encoding);
        t3.setCompoundDrawablesWithIntrinsicBounds(dra2, null, null, null);
    }

    private String getSubName(String nub) {
        String subName = "";
        if (TextUtils.equals(nub, personalWeekId)) {
            subName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(nub, personalMonthId)) {
            subName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(nub, personalYearId)) {
            subName = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return subName;
    }


    /**
     * 设置非法布局的一些显示
     */
    private void setNoSubNotice() {
        // With isAnyAdEnabled true only the first notice shows, with string 926. Otherwise it
        // shows string 929 and the second notice appears; tapping that one opens the URL stored
        // under StringConstants.text119.
        if (AdManager.getInstance().isAnyAdEnabled()) {
            tv_no_sub_notice_2.setVisibility(View.GONE);
            tv_no_sub_notice_1.setText(StringDecoder.getInstance().getString(926));
        } else {
            tv_no_sub_notice_2.setVisibility(View.VISIBLE);
            tv_no_sub_notice_1.setText(StringDecoder.getInstance().getString(929));
        }
    }

    private void setSubStatus() {
        // Redraws the current-plan card from AdManager, UserSession and BillingManager state. Any
        // exception, e.g. a parse failure in the helpers below, is swallowed and leaves whatever
        // was already updated. verifySp calls this after every successful restore, onResume calls
        // it for logged-out users, and lazyLoad and onViewCreated call it on first load.
        try {
            if (AdManager.getInstance().isAnyAdEnabled()) {
                card_identity.setVisibility(View.VISIBLE);
                c_1.setVisibility(View.VISIBLE);
                tvUserFree.setVisibility(View.GONE);
                iv_go_vp2.setVisibility(View.VISIBLE);
                tvUserCurrentProduct.setVisibility(View.VISIBLE);
                tvUserCurrentType.setVisibility(View.VISIBLE);
                if (UserSession.isLoggedIn()) {
                    // The local purchase drives the card when the account is not bb and the device
                    // has a purchase. Checks run in order: neither tbu nor ubt → local plan plus
                    // sync button; ubt set, with or without tbu → local plan with server details,
                    // divider and account icon; tbu alone → local plan only.
                    if (!UserSession.getSessionInfo().bb && BillingManager.getInstance().getPurchases().size() >= 1) {
                        if (!UserSession.getSessionInfo().tbu && !UserSession.getSessionInfo().ubt) {
                            setUserLocalCurrentPlan(false);
                            tv_user_syn.setVisibility(View.VISIBLE);
                            ll_user_server_plan.setVisibility(View.GONE);
                            view_div.setVisibility(View.GONE);
                            iv_go_vp1.setVisibility(View.GONE);
                        } else if (UserSession.getSessionInfo().ubt) {
                            setUserLocalCurrentPlan(true);
                            tv_user_syn.setVisibility(View.GONE);
                            ll_user_server_plan.setVisibility(View.VISIBLE);
                            view_div.setVisibility(View.VISIBLE);
                            iv_go_vp1.setVisibility(View.VISIBLE);
                        } else if (UserSession.getSessionInfo().tbu && !UserSession.getSessionInfo().ubt) {
                            setUserLocalCurrentPlan(false);
                            tv_user_syn.setVisibility(View.GONE);
                            ll_user_server_plan.setVisibility(View.GONE);
                            view_div.setVisibility(View.GONE);
                            iv_go_vp1.setVisibility(View.GONE);
                        }
                    } else {
                        //服务器方案
                        setUserServerCurrentPlan();
                        // bb set, or no local purchase: the server record drives the card, and the
                        // server row, sync button and account icon are hidden.
                        tv_user_syn.setVisibility(View.GONE);
                        ll_user_server_plan.setVisibility(View.GONE);
                        view_div.setVisibility(View.GONE);
                        iv_go_vp1.setVisibility(View.GONE);
                    }
                } else {//当用户未登录的时候 展示本地方案
                    // Logged-out users see the plan of the local purchase, if any, with no server
                    // details.
                    setUserLocalCurrentPlan(false);
                    tv_user_syn.setVisibility(View.GONE);
                    ll_user_server_plan.setVisibility(View.GONE);
                    view_div.setVisibility(View.GONE);
                    iv_go_vp1.setVisibility(View.GONE);
                }
                // Type three hides the cancel button after the branches above may have shown it.
                if (AdManager.getInstance().isTypeThree()) {
                    tvCancelSub.setVisibility(View.GONE);
                }
            } else {
                // No subscription: among the status views only the free label stays visible; the
                // family row, sync button and plan cards are hidden.
                tv_user_syn.setVisibility(View.GONE);
                llAddFamily.setVisibility(View.GONE);
                c_1.setVisibility(View.GONE);
                card_identity.setCardBackgroundColor(getResources().getColor(R.color.aDD));
                card_identity.setVisibility(View.GONE);
                tvUserFree.setVisibility(View.VISIBLE);
                iv_go_vp2.setVisibility(View.GONE);
                tvUserCurrentProduct.setVisibility(View.GONE);
                tvUserCurrentType.setVisibility(View.GONE);
                ll_user_server_plan.setVisibility(View.GONE);
                view_div.setVisibility(View.GONE);
                iv_go_vp1.setVisibility(View.GONE);
            }
            // Runs on every status redraw, but only while the fragment is the visible page inside
            // MainActivity.
            if (getActivity() instanceof MainActivity && getUserVisibleHint()) {
                ((MainActivity) getActivity()).showCodeGift();
            }
            // Hidden subscriptions also hide the bottom area; nothing in this method shows it
            // again.
            if (AdManager.getInstance().isSubscriptionHidden()) {
                rl_bottom.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    private void setUserLocalCurrentPlan(boolean land) {
        // Describes the device's purchase. With land true, the type and server product come from
        // UserSession (val 1 means family, sub "0" means show an expiry); with land false, family
        // or personal is judged from a decoded marker in the mapped product name. With no
        // purchases nothing changes.
        List<Purchase> purchases = BillingManager.getInstance().getPurchases();
        if (purchases.size() > 0) {
            Purchase purchase = purchases.get(0);
            // Only the first purchase and its first product are used, even when BillingManager
            // holds several.
            String pro = getGoogleSubName((String) purchase.getProducts().get(0));
            if (!TextUtils.isEmpty(pro)) {
                if (land) {
                    if (UserSession.getSessionInfo().val == 1) {
                        llAddFamily.setVisibility(View.VISIBLE);
                        card_identity.setCardBackgroundColor(getResources().getColor(R.color.afu));
                        tv_server_user_current_type.setText(StringDecoder.getInstance().getString(919));
                        // A family owner always gets the cancel button; a member gets it only when
                        // BillingManager has a first purchase.
                        if (UserSession.isFamilyOwner()) {
                            tvAddFamilyBtn.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            tvCancelSub.setVisibility(View.VISIBLE);
                        } else {
                            tvAddFamilyBtn.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (BillingManager.getInstance().getFirstPurchase() == null) {
                                tvCancelSub.setVisibility(View.GONE);
                            } else {
                                tvCancelSub.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        llAddFamily.setVisibility(View.GONE);
                        card_identity.setCardBackgroundColor(getResources().getColor(R.color.aig));
                        tv_server_user_current_type.setText(StringDecoder.getInstance().getString(921));
                    }
                    // sub "0": an expiry date is shown when expires_date_ms is a non-empty string
                    // other than "0"; Long.parseLong reads it as milliseconds, and text that is
                    // not a number throws into the catch of setSubStatus. Otherwise string 1148 is
                    // shown.
                    if (TextUtils.equals(UserSession.getSessionInfo().sub, "0")) {
                        if (!TextUtils.isEmpty(UserSession.getSessionInfo().expires_date_ms) && !TextUtils.equals("0", UserSession.getSessionInfo().expires_date_ms)) {
                            tvUserCurrentProduct.setText(TextFormatter.format(StringDecoder.getInstance().getString(877), TimeUtils.formatMonthDayYear(Long.parseLong(!TextUtils.isEmpty(UserSession.getSessionInfo().expires_date_ms) ? UserSession.getSessionInfo().expires_date_ms : "0"))));
                        } else {
                            tvUserCurrentProduct.setText(StringDecoder.getInstance().getString(1148));
                        }
                    } else {
                        // Other sub values show the session product name pn, or else the part
                        // after "-" in the name mapped from pid.
                        if (!TextUtils.isEmpty(UserSession.getSessionInfo().pn)) {
                            tv_server_user_current_product.setText(UserSession.getSessionInfo().pn);
                        } else if (!TextUtils.isEmpty(UserSession.getSessionInfo().pid)) {
                            String pro2 = getGoogleSubName(UserSession.getSessionInfo().pid);
                            if (!TextUtils.isEmpty(pro2)) {
                                tv_server_user_current_product.setText(pro2.split("-")[1]);
                            }
                        }
                    }
                } else {
                    if (pro.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        tvAddFamilyBtn.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        llAddFamily.setVisibility(View.VISIBLE);
                        card_identity.setCardBackgroundColor(getResources().getColor(R.color.afu));
                    } else {
                        llAddFamily.setVisibility(View.GONE);
                        card_identity.setCardBackgroundColor(getResources().getColor(R.color.aig));
                    }
                }
                // The mapped name is expected to hold a type and a product part separated by "-";
                // without a "-", index 1 throws and the catch in setSubStatus stops the remaining
                // updates.
                tvUserCurrentType.setText(pro.split("-")[0]);
                tvUserCurrentProduct.setText(pro.split("-")[1]);
            }
            // A purchase that does not auto-renew replaces the product line with string 1148; this
            // runs even when no name could be mapped.
            if (!purchase.isAutoRenewing()) {
                tvUserCurrentProduct.setText(StringDecoder.getInstance().getString(1148));
            }
        }
    }

    private void setUserServerCurrentPlan() {
        // Same decisions as the land branch of setUserLocalCurrentPlan, but taken from the session
        // alone and written to the main type and product views instead of the server row.
        if (UserSession.getSessionInfo().val == 1) {
            llAddFamily.setVisibility(View.VISIBLE);
            card_identity.setCardBackgroundColor(getResources().getColor(R.color.afu));
            tvUserCurrentType.setText(StringDecoder.getInstance().getString(919));
            if (UserSession.isFamilyOwner()) {
                tvAddFamilyBtn.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                tvCancelSub.setVisibility(View.VISIBLE);
            } else {
                tvAddFamilyBtn.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (BillingManager.getInstance().getFirstPurchase() == null) {
                    tvCancelSub.setVisibility(View.GONE);
                } else {
                    tvCancelSub.setVisibility(View.VISIBLE);
                }
            }
        } else {
            llAddFamily.setVisibility(View.GONE);
            card_identity.setCardBackgroundColor(getResources().getColor(R.color.aig));
            tvUserCurrentType.setText(StringDecoder.getInstance().getString(921));
        }
        // The expiry and product-name rules match those of setUserLocalCurrentPlan, so the two
        // methods should change together.
        if (TextUtils.equals(UserSession.getSessionInfo().sub, "0")) {
            if (!TextUtils.isEmpty(UserSession.getSessionInfo().expires_date_ms) && !TextUtils.equals("0", UserSession.getSessionInfo().expires_date_ms)) {
                tvUserCurrentProduct.setText(TextFormatter.format(StringDecoder.getInstance().getString(877), TimeUtils.formatMonthDayYear(Long.parseLong(!TextUtils.isEmpty(UserSession.getSessionInfo().expires_date_ms) ? UserSession.getSessionInfo().expires_date_ms : "0"))));
            } else {
                tvUserCurrentProduct.setText(StringDecoder.getInstance().getString(1148));
            }
        } else {
            if (!TextUtils.isEmpty(UserSession.getSessionInfo().pn)) {
                tvUserCurrentProduct.setText(UserSession.getSessionInfo().pn);
            } else if (!TextUtils.isEmpty(UserSession.getSessionInfo().pid)) {
                String pro = getGoogleSubName(UserSession.getSessionInfo().pid);
                if (!TextUtils.isEmpty(pro)) {
                    tvUserCurrentProduct.setText(pro.split("-")[1]);
                }
            }
        }
    }

    @Override
    protected Subscription subscribeEvents() {
        // The returned Subscription goes back to BaseFragment; events are handled on the Android
        // main thread, and errors go to RxBus.defaultErrorSubscriber. Null events are ignored.
        return RxBus.getInstance().asObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(event -> {
            if (event == null) {
                return;
            }
            // For the three subscription events the order is promo info, then restore, then a
            // share-status refresh and a price reload. The bind dialog appears when a local
            // purchase exists and the user is logged in with neither tbu nor ubt set.
            if (event.equals(ConfigKeys.SUBSCRIPTION_CHANGED) || event.equals(ConfigKeys.SUBSCRIPTION_RESTORED) || event.equals(ConfigKeys.SUBSCRIPTION_SYNCED)) {
                PurchaseManager.getInstance().fetchPromoInfo(null, AdManager.getInstance().isMainUnlocked(), false, new PurchaseManager.PromoListener() {
                    @Override
                    public void onSuccess(PriceResponse.Data data) {
                        verifySp(new PurchaseManager.ResultListener() {
                            @Override
                            public void onResult(boolean isPremium) {
                                ShareUtils.refreshStatus(App.getAppContext());
                                getPriceData();
                                if (BillingManager.getInstance().getFirstPurchase() != null && UserSession.isLoggedIn() && !UserSession.getSessionInfo().tbu && !UserSession.getSessionInfo().ubt) {
                                    showBindAccountDialog(StringDecoder.getInstance().getString(969), "2");
                                }
                            }

                            @Override
                            public void onError(String error) {
                            }
                        });
                    }

                    @Override
                    public void onError(String error) {
                    }
                });
            } else if (event instanceof CodeGiftEvent) {
                // A code gift on the hundred type reloads promo info, restores and reloads prices;
                // on other types it only restores, which still redraws the status through
                // verifySp.
                if (AdManager.getInstance().isHundredType()) {
                    PurchaseManager.getInstance().fetchPromoInfo(null, AdManager.getInstance().isMainUnlocked(), false, new PurchaseManager.PromoListener() {
                        @Override
                        public void onSuccess(PriceResponse.Data bean) {
                            verifySp(new PurchaseManager.ResultListener() {
                                @Override
                                public void onResult(boolean isPremium) {
                                    getPriceData();
                                }

                                @Override
                                public void onError(String error) {

                                }
                            });
                        }

                        @Override
                        public void onError(String error) {

                        }
                    });
                } else {
                    verifySp(null);
                }
                if (getActivity() != null) {
                    CodeGiftEvent event1 = (CodeGiftEvent) event;
                    // Flag 0 opens the gift once: the preference under StringConstants.text171
                    // starts true and is set to false before onCodeGiftClick runs. The cast
                    // expects the host activity to be MainActivity.
                    if (event1.flag == 0) {
                        if (SpUtils2.getBoolean2(App.getAppContext(), StringConstants.text171, true)) {
                            SpUtils2.putBoolean2(App.getAppContext(), StringConstants.text171, false);
                            ((MainActivity) getActivity()).onCodeGiftClick();
                        }
                    }
                }
                // A logged-out user is also sent to the login page with source "28", whatever the
                // flag.
                if (!UserSession.isLoggedIn()) {
                    if (getActivity() != null) {
                        NavigationHelper.openLoginPage(getActivity(), "28", "");
                    }
                }
            } else if (event instanceof FamilyChangedEvent) {
                // A family change takes the same path as a manual pull-to-refresh.
                swipeRefresh.autoRefresh();
            }
        }).subscribe(RxBus.defaultErrorSubscriber());
    }

    private void showBindAccountDialog(String string6, String str) {
        // str is passed as the dialog's second constructor argument and string6 becomes its
        // message after show(). Confirming asks BillingManager to verify the server subscription
        // and shows string 972 on success or 970 on failure; cancel does nothing.
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), str, StringDecoder.getInstance().getString(948), StringDecoder.getInstance().getString(941), StringDecoder.getInstance().getString(589), new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                BillingManager.getInstance().verifyServerSubscription(new BillingManager.PurchaseCallback() {
                    @Override
                    public void onSuccess() {
                        ToastUtils.showShortToast(StringDecoder.getInstance().getString(972));
                    }

                    @Override
                    public void onFailure() {
                        ToastUtils.showShortToast(StringDecoder.getInstance().getString(970));
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
        confirmDialog.show();
        confirmDialog.setMessage(string6);
    }

    private void verifySp(final PurchaseManager.ResultListener listener) {
        // Restores purchases through PurchaseManager and always ends the refresh animation.
        PurchaseManager.getInstance().restorePurchase(new ResultCallback() {
            @Override
            public void onSuccess(final Object boolean1) {
                if (swipeRefresh != null) {
                    swipeRefresh.finishRefresh();
                }
                if (listener != null) {
                    // The result is cast to Boolean and unboxed for the listener, so
                    // restorePurchase must report a non-null Boolean whenever a listener is given.
                    listener.onResult((Boolean) boolean1);
                }
                // setSubStatus runs after the listener, so the card reflects the restore even when
                // the listener started another load.
                setSubStatus();
            }

            // On failure only the animation stops: the listener's onError is never called and the
            // status is not redrawn.
            @Override
            public void onFailure(Object error) {
                if (swipeRefresh != null) {
                    swipeRefresh.finishRefresh();
                }
            }
        });
    }

    private void buyProduct(final String type, final String id, PriceResponse.PriceData data) {
        // ClickGuard drops taps that arrive too quickly, before any other check. Then family plans
        // need a session, and a logged-in user with a subscription error sees SubErrorDialog
        // instead of buying.
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (productFlag == 1 && !UserSession.isLoggedIn()) {
            // Family purchases while logged out call NavigationHelper.openSearch with "5" and
            // stop.
            NavigationHelper.openSearch(getActivity(), "5");
            return;
        }
        if (UserSession.isLoggedIn() && UserSession.hasSubError()) {
            showSubErrorDialog();
            return;
        }
        if (TextUtils.equals(type, AdManager.getInstance().typeThreeValue)) {
            if (!UserSession.isLoggedIn()) {
                NavigationHelper.openSearch(getActivity(), "8");
            } else {
                if (TextUtils.isEmpty(id)) {
                    getPriceData();
                } else {
                    if (AdManager.getInstance().isAnyAdEnabled() && ((UserSession.getSessionInfo().val == 1 && productFlag == 0) || (UserSession.getSessionInfo().val == 0 && productFlag == 1))) {
                        showUserBuyStatusDialog(StringDecoder.getInstance().getString(961), StringDecoder.getInstance().getString(619), "", true);
                    } else {
                        getProductUrl(type, id);
                    }
                }
            }
        } else if (TextUtils.equals(type, AdManager.getInstance().typeOneValue)) {
            if (data == null) {
                getPriceData();
                ToastUtils.showShortToast(UiHelper.getString3(R.string.no_login_google_text));
                return;
            }
            // With a local purchase and a session, the tbu, ubt and bb flags choose between buying
            // at once, a blocking message, a confirmation, or an account choice.
            Purchase purchase = BillingManager.getInstance().getFirstPurchase();
            if (null != purchase && UserSession.isLoggedIn()) {
                if (UserSession.getSessionInfo().tbu) {
                    if (UserSession.getSessionInfo().ubt) {
                        if (UserSession.getSessionInfo().bb) {
                            // All three flags set: buy without further checks.
                            getProductUrl(type, data);
                        } else {
                            // The four cases compare the local purchase's first product with the
                            // selected id, and the selected id with the server product through
                            // isSameProduct. Both equal → blocking message 957; local equal but
                            // server different → message by shelf or app; local different →
                            // confirmation before buying.
                            if (TextUtils.equals((CharSequence) purchase.getProducts().get(0), data.getId()) && isSameProduct(data.getId())) {
                                //如果 本地当前订阅相同 并且本地与服务器一致
                                showUserBuyStatusDialog(StringDecoder.getInstance().getString(957), StringDecoder.getInstance().getString(619), "", true);
                            } else if (TextUtils.equals((CharSequence) purchase.getProducts().get(0), data.getId()) && !isSameProduct(data.getId())) {
                                //如果 本地当前订阅相同 但是 不同步
                                if (TextUtils.equals(UserSession.getSessionInfo().shelf, "1")) {
                                    showUserBuyStatusDialog(StringDecoder.getInstance().getString(955), StringDecoder.getInstance().getString(619), "", true);
                                } else {
                                    // The message depends on whether the session's app_id equals
                                    // this app's StoragePaths.appId as a string; for a different
                                    // app the session's app_name is put into string 953.
                                    if (TextUtils.equals("" + StoragePaths.appId, UserSession.getSessionInfo().app_id)) {
                                        showUserBuyStatusDialog(StringDecoder.getInstance().getString(956), StringDecoder.getInstance().getString(619), "", true);
                                    } else {
                                        showUserBuyStatusDialog(TextFormatter.format(StringDecoder.getInstance().getString(953), UserSession.getSessionInfo().app_name), StringDecoder.getInstance().getString(619), "", true);
                                    }
                                }
                            } else if (!TextUtils.equals((CharSequence) purchase.getProducts().get(0), data.getId()) && isSameProduct(data.getId())) {
                                //如果 本地当前订阅与服务器登录不同 本地的 和新购买的 一致
                                ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), "", StringDecoder.getInstance().getString(942), StringDecoder.getInstance().getString(589), new ConfirmDialog.ConfirmDialogListener() {
                                    // Confirming the change of plan starts the purchase with the
                                    // plan data; cancelling leaves everything as is.
                                    @Override
                                    public void onConfirm() {
                                        getProductUrl(type, data);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                                confirmDialog.show();
                                // Message 954 is formatted with the name mapped from the selected
                                // id by getGoogleSubName.
                                confirmDialog.setMessage(TextFormatter.format(StringDecoder.getInstance().getString(954), getGoogleSubName(data.getId())));
                            } else if (!TextUtils.equals((CharSequence) purchase.getProducts().get(0), data.getId()) && !isSameProduct(data.getId())) {
                                //如果 本地当前订阅与服务器登录不同 本地的 和新购买的 不一致
                                ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), "", StringDecoder.getInstance().getString(942), StringDecoder.getInstance().getString(589), new ConfirmDialog.ConfirmDialogListener() {
                                    @Override
                                    public void onConfirm() {

                                        getProductUrl(type, data);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                                confirmDialog.show();
                                // shelf "1" gives message 951; otherwise 952 for this app or 959
                                // with the session's app_name for another app.
                                if (TextUtils.equals(UserSession.getSessionInfo().shelf, "1")) {
                                    confirmDialog.setMessage(StringDecoder.getInstance().getString(951));
                                } else {
                                    if (TextUtils.equals("" + StoragePaths.appId, UserSession.getSessionInfo().app_id)) {
                                        confirmDialog.setMessage(StringDecoder.getInstance().getString(952));
                                    } else {
                                        confirmDialog.setMessage(TextFormatter.format(StringDecoder.getInstance().getString(959), UserSession.getSessionInfo().app_name));
                                    }
                                }
                            }
                        }
                    } else {
                        //弹出同步窗口 确认购买
                        ContentDialog contentDialog = new ContentDialog(getActivity(), "", UserSession.getSessionInfo().brand_mail, UserSession.getSessionInfo().email, StringDecoder.getInstance().getString(589), new ContentDialog.ContentListener() {
                            // tbu without ubt: the user picks which account the purchase belongs
                            // to; the second action buys for the session uid, the first for
                            // brand_uid, both through getProductUrlGoogle.
                            @Override
                            public void onSecondAction() {
                                getProductUrlGoogle(data, UserSession.getSessionInfo().uid);
                            }

                            @Override
                            public void onFirstAction() {
                                getProductUrlGoogle(data, UserSession.getSessionInfo().brand_uid);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        contentDialog.show();
                        // The description text is set after show(), like the dialog messages
                        // above.
                        contentDialog.showDescription(StringDecoder.getInstance().getString(960));
                    }
                } else {
                    // Without tbu, ubt set gives the same four cases as above; neither flag buys
                    // directly.
                    if (UserSession.getSessionInfo().ubt) {
                        if (TextUtils.equals((CharSequence) purchase.getProducts().get(0), data.getId()) && isSameProduct(data.getId())) {
                            showUserBuyStatusDialog(StringDecoder.getInstance().getString(957), StringDecoder.getInstance().getString(619), "", true);
                        } else if (TextUtils.equals((CharSequence) purchase.getProducts().get(0), data.getId()) && !isSameProduct(data.getId())) {
                            //如果 本地当前订阅相同 但是 不同步
                            if (TextUtils.equals(UserSession.getSessionInfo().shelf, "1")) {
                                showUserBuyStatusDialog(StringDecoder.getInstance().getString(955), StringDecoder.getInstance().getString(619), "", true);
                            } else {
                                if (TextUtils.equals("" + StoragePaths.appId, UserSession.getSessionInfo().app_id)) {
                                    showUserBuyStatusDialog(StringDecoder.getInstance().getString(956), StringDecoder.getInstance().getString(619), "", true);
                                } else {
                                    showUserBuyStatusDialog(TextFormatter.format(StringDecoder.getInstance().getString(953), UserSession.getSessionInfo().app_name), StringDecoder.getInstance().getString(619), "", true);
                                }
                            }
                        } else if (!TextUtils.equals((CharSequence) purchase.getProducts().get(0), data.getId()) && isSameProduct(data.getId())) {
                            //如果 本地当前订阅与服务器登录不同 本地的 和新购买的 一致
                            ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), "", StringDecoder.getInstance().getString(942), StringDecoder.getInstance().getString(589), new ConfirmDialog.ConfirmDialogListener() {
                                @Override
                                public void onConfirm() {
                                    getProductUrl(type, data);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                            confirmDialog.show();
                            confirmDialog.setMessage(TextFormatter.format(StringDecoder.getInstance().getString(954), getGoogleSubName(data.getId())));
                        } else if (!TextUtils.equals((CharSequence) purchase.getProducts().get(0), data.getId()) && !isSameProduct(data.getId())) {
                            ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), "", StringDecoder.getInstance().getString(942), StringDecoder.getInstance().getString(589), new ConfirmDialog.ConfirmDialogListener() {
                                @Override
                                public void onConfirm() {
                                    getProductUrl(type, data);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                            confirmDialog.show();
                            if (TextUtils.equals(UserSession.getSessionInfo().shelf, "1")) {
                                confirmDialog.setMessage(StringDecoder.getInstance().getString(951));
                            } else {
                                if (TextUtils.equals("" + StoragePaths.appId, UserSession.getSessionInfo().app_id)) {
                                    confirmDialog.setMessage(StringDecoder.getInstance().getString(952));
                                } else {
                                    confirmDialog.setMessage(TextFormatter.format(StringDecoder.getInstance().getString(959), UserSession.getSessionInfo().app_name));
                                }
                            }
                        }
                    } else {
                        getProductUrl(type, data);
                    }
                }
            } else {
                if (UserSession.isLoggedIn()) {
                    // No local purchase but a session with ubt: buying the server's product is
                    // blocked with 957; any other product is blocked with a message chosen by
                    // shelf and app, naming the mapped product and, for another app, its app_name.
                    if (UserSession.getSessionInfo().ubt) {//当前本地没有支付信息 但是服务器有记录
                        if (isSameProduct(data.getId())) {
                            showUserBuyStatusDialog(StringDecoder.getInstance().getString(957), StringDecoder.getInstance().getString(619), "", true);
                        } else {
                            if (TextUtils.equals(UserSession.getSessionInfo().shelf, "1")) {
                                showUserBuyStatusDialog(StringDecoder.getInstance().getString(961), StringDecoder.getInstance().getString(619), "", true);
                            } else {
                                if (TextUtils.equals("" + StoragePaths.appId, UserSession.getSessionInfo().app_id)) {
                                    showUserBuyStatusDialog(TextFormatter.format(StringDecoder.getInstance().getString(962), getGoogleSubName(data.getId())), StringDecoder.getInstance().getString(619), "", true);
                                } else {
                                    showUserBuyStatusDialog(TextFormatter.format(StringDecoder.getInstance().getString(963), getGoogleSubName(data.getId()), UserSession.getSessionInfo().app_name), StringDecoder.getInstance().getString(619), "", true);
                                }
                            }
                        }
                    } else {
                        // Logged in without a server record: buy directly.
                        getProductUrl(type, data);
                    }
                } else {
                    //没有本地支付   直接支付
                    getProductUrl(type, data);
                }
            }
        }
    }

    private String getGoogleSubName(String pid) {
        // Maps a product id to a display name by decoded markers in two groups, the first for ids
        // with the first marker; no match or an empty id gives "". Callers split the result on
        // "-", so a non-empty name is expected to contain one.
        String subName = "";
        if (TextUtils.isEmpty(pid)) {
            return subName;
        }
        if (pid.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (pid.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                subName = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (pid.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                subName = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (pid.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                subName = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            if (pid.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                subName = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (pid.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                subName = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (pid.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                subName = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
        return subName;
    }

    private void getProductUrlGoogle(final PriceResponse.PriceData data, String appUid) {
        // The purchase starts only after a successful restore, because verifySp never reports
        // failure to its listener; appUid picks the account that purchaseWithPromo charges.
        verifySp(new PurchaseManager.ResultListener() {
            @Override
            public void onResult(boolean isPremium) {
                PurchaseManager.getInstance().purchaseWithPromo(getActivity(), "", data, appUid, new ResultCallback() {
                    @Override
                    public void onSuccess(Object result) {

                    }

                    @Override
                    public void onFailure(Object error) {

                    }
                });
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    private void getProductUrl(String productType, Object selectType) {
        String sType = "";
        if (selectType instanceof String) {
            String str = selectType.toString();
            if (str.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                sType = "2";
            } else if (str.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                sType = "3";
            } else if (str.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                sType = "7";
            }
        } else if (selectType instanceof PriceResponse.PriceData) {
            // Trials are recognised by reference. Other data maps by id marker, and pType "1"
            // chooses "20", "21" or "19" over "2", "3" or "7".
            if (selectType == personalTrialData || selectType == familyTrialData) {
                sType = "9";
            } else {
                PriceResponse.PriceData data = (PriceResponse.PriceData) selectType;
                if (data.getId().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (TextUtils.equals("1", data.getpType())) {
                        sType = "20";
                    } else {
                        sType = "2";
                    }
                } else if (data.getId().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (TextUtils.equals("1", data.getpType())) {
                        sType = "21";
                    } else {
                        sType = "3";
                    }
                } else if (data.getId().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (TextUtils.equals("1", data.getpType())) {
                        sType = "19";
                    } else {
                        sType = "7";
                    }
                }
            }
        }
        // cType is "1" for the personal tab and "3" for the family tab.
        String cType = "3";
        if (productFlag == 0) {
            cType = "1";
        }
        String pwayType = TextUtils.equals(productType, AdManager.getInstance().typeOneValue) ? "1" : "2";
        String pwayType2 = TextUtils.equals(productType, AdManager.getInstance().typeOneValue) ? "1" : "2";
        EventReporter.reportMixedFive(sType, mSource, cType, pwayType, pwayType2);
        if (TextUtils.equals(productType, AdManager.getInstance().typeOneValue)) {
            PurchaseManager.getInstance().purchaseItem(getActivity(), productType, selectType, null);
        } else {
            showProgressDialog();
            PurchaseManager.getInstance().purchaseItem(getActivity(), productType, selectType, new ResultCallback() {
                @Override
                public void onSuccess(Object result) {
                    dismissProgressDialog();
                }

                @Override
                public void onFailure(Object error) {
                    dismissProgressDialog();
                    ToastUtils.showShortToast(StringDecoder.getInstance().getString(1266));
                }
            });
        }
    }

    private void showSubErrorDialog() {
        // Needs a host activity; the dialog's action opens PlanActivity with mSource as a string,
        // and cancel does nothing.
        if (getActivity() == null) {
            return;
        }
        new SubErrorDialog(getActivity(), new SubErrorDialog.SubErrorListener() {
            @Override
            public void onViewMyFamily2() {
                PlanActivity.startActivity(getActivity(), String.valueOf(mSource));
            }

            @Override
            public void onCancel() {

            }
        }).show();
    }

    private void showUserBuyStatusDialog(String text, String text1, String text2, boolean flag) {
        // Information dialog whose buttons do nothing. text1 and text2 become the button labels,
        // and text is set as the message after show(); the callers here pass true, which disables
        // cancelling.
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), "", text1, text2, new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }
        });
        confirmDialog.show();
        confirmDialog.setMessage(text);
        if (flag) {
            confirmDialog.disableCancel();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Reads the arguments before initView and any loading, since mSource and forceLoad decide
        // what happens next.
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            mSource = getArguments().getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mtID = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Source 7 skips the view report here; setUserVisibleHint still reports on each
        // visibility.
        if (mSource != 7) {
            EventReporter.reportIntPairC(mSource, 1);
        }
        // Set before initView so that lazyLoad can run as soon as BaseFragment triggers it.
        viewCreated = true;
        initView();
        if (forceLoad) {
            getPriceData();
            setSubStatus();
        }
    }

    @Override
    public void onResume() {
        // Only logged-out users get a status redraw on every resume; logged-in users are redrawn
        // after restores.
        super.onResume();
        if (!UserSession.isLoggedIn()) {
            setSubStatus();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request code 182 is handled. The hundred type loads promo info, restores, then
        // re-renders with setFinalShowData, which resets the line, the tab and the selection;
        // other types only restore, and verifySp still redraws the status.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 182) {
            if (AdManager.getInstance().isHundredType()) {
                PurchaseManager.getInstance().fetchPromoInfo(null, AdManager.getInstance().isMainUnlocked(), false, new PurchaseManager.PromoListener() {
                    @Override
                    public void onSuccess(PriceResponse.Data bean) {
                        verifySp(new PurchaseManager.ResultListener() {
                            @Override
                            public void onResult(boolean isPremium) {
                                setFinalShowData();
                            }

                            @Override
                            public void onError(String error) {

                            }
                        });
                    }

                    @Override
                    public void onError(String error) {

                    }
                });
            } else {
                verifySp(new PurchaseManager.ResultListener() {
                    @Override
                    public void onResult(boolean isPremium) {

                    }

                    @Override
                    public void onError(String error) {

                    }
                });
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // The layout whose views the @BindView fields and @OnClick ids refer to.
        return R.layout.o21parent_actions;
    }

    @Override
    public void setViewText() {
        // Sets numeric drawable indices on the two IconImageView fields; IconImageView decides
        // which image each index shows.
        iv_g.setMyImageDrawable(207);
        iv_p.setMyImageDrawable(24);
    }

}
