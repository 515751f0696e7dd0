/*
 * Builds a purchase screen: it fills the bound views with text, shows a banner ad in
 * `banner_container` and reports taps and page views through `EventReporter`. `newInstance` stores
 * an int and a string in the arguments. `onViewCreated` reads the int into `mSource` before
 * `initView` runs and before the first report, so every later event carries that source. The
 * `@BindView` fields are filled by `PurchaseFragment_ViewBinding`. They must be bound before
 * `initView`, `setViewText` or the visibility callbacks touch them. Taps on four plan rows report
 * an event and then call `buyTopicProduct`. The other clickable views only report.
 */
package com.galsalio.galsalio.ui.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.base.App;
import com.galsalio.galsalio.base.BaseFragment;
import com.galsalio.galsalio.ads2.BannerAdManager;
import com.galsalio.galsalio.ads.AdManager;
import com.galsalio.galsalio.b.utils.ToastUtils;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.ui.widget.ProgressLineView;
import com.galsalio.galsalio.util.AppInfoUtils;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.UiHelper;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.view.RestoreClickableSpan;

public class PurchaseFragment extends BaseFragment {
    @BindView(R.id.dkyl)
    LinearLayout rl_go_to_family;
    /**
     * Source code sent as the second value of every `EventReporter` call. It stays 1 only when the
     * fragment has no arguments, because `Bundle.getInt` returns 0 for a missing key.
     */
    private int mSource = 1;
    @BindView(R.id.dDEf)
    ProgressLineView progressLine;
    @BindView(R.id.dcDk)
    TextView tvITitle;
    @BindView(R.id.dAhP)
    TextView tvInvite;
    @BindView(R.id.dhAh)
    TextView tvAllFull;
    @BindView(R.id.dNwU)
    TextView tvWatchVideo;
    @BindView(R.id.dgJW)
    TextView tv_title;
    @BindView(R.id.doed)
    TextView tv_title2;
    @BindView(R.id.doen)
    TextView tv_title3;
    @BindView(R.id.dgpa)
    LinearLayout ly_month;
    @BindView(R.id.dIlf)
    LinearLayout ly_month2;
    @BindView(R.id.dEjo)
    LinearLayout ly_year;
    @BindView(R.id.dfIx)
    LinearLayout ly_restore;
    @BindView(R.id.dKtT)
    SmartRefreshLayout swipeRefresh;
    /**
     * Container passed to `BannerAdManager` whenever the fragment resumes or becomes visible.
     */
    @BindView(R.id.dDvs)
    LinearLayout banner_container;
    @BindView(R.id.dmTB)
    TextView tv_month_m;
    @BindView(R.id.dCmL)
    TextView tv_month_m2;
    @BindView(R.id.djhj)
    TextView tv_year_m;
    @BindView(R.id.dKgI)
    TextView tv_month_s2;
    @BindView(R.id.dmTs)
    TextView tv_month_s;
    @BindView(R.id.djFu)
    TextView tv_year_s;
    @BindView(R.id.dhJR)
    View rl_invite;
    @BindView(R.id.daCf)
    TextView tv_item_remove_ad_dev;
    @BindView(R.id.diMG)
    TextView tv_month_price;
    @BindView(R.id.dHHK)
    TextView tv_month_price2;
    @BindView(R.id.dmlt)
    TextView tv_year_price2;
    @BindView(R.id.dmmL)
    TextView tv_year_price3;
    @BindView(R.id.dMby)
    LinearLayout ly_go_d;
    @BindView(R.id.dLOU)
    LinearLayout ly_w_d;
    @BindView(R.id.dkVf)
    TextView tv_family_plan_txt;
    @BindView(R.id.dlGE)
    LinearLayout ly_cast;
    @BindView(R.id.dlJt)
    LinearLayout ly_remove_m;
    @BindView(R.id.dLNU)
    LinearLayout ly_w_s;
    @BindView(R.id.dhtG)
    TextView tv_restore_text;
    @BindView(R.id.dEvT)
    TextView tv_invite_text;
    @BindView(R.id.dNAZ)
    LinearLayout ly_introductory;
    @BindView(R.id.dAGc)
    TextView tv_introductory_m;
    @BindView(R.id.dHnJ)
    TextView tv_intr_price;
    @BindView(R.id.doEE)
    TextView tv_title6;
    @BindView(R.id.dIeI)
    TextView tv_title_5;
    @BindView(R.id.doFc)
    TextView tv_title_7;
    @BindView(R.id.dIGS)
    TextView tv_plan_num;
    @BindView(R.id.dBex)
    TextView tv_s_title;
    @BindView(R.id.dBzz)
    IconImageView iv_s_icon_frame;
    @BindView(R.id.ddUW)
    IconImageView iv_s_icon_rd_shuttle;
    @BindView(R.id.dbhv)
    TextView tv_intr_price1;
    @BindView(R.id.dgAv)
    TextView tv_introductory_m2;
    @BindView(R.id.dHHN)
    TextView tv_month_price3;
    @BindView(R.id.dnYm)
    LinearLayout ly_introductory2;

    /**
     * Layout inflated for this fragment; it must contain every id bound in the binding class, or
     * binding throws.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.o24paths_maximum;
    }

    /**
     * Runs from `onViewCreated` after the arguments are read, so the two price views must already
     * be bound at that point.
     */
    private void initView() {
        // Strike-through the original prices
        this.tv_month_price2.getPaint().setFlags(16);
        this.tv_year_price2.getPaint().setFlags(16);
    }

    /**
     * The int stored here is the value `onViewCreated` reads back into `mSource`, so it must go
     * under the same decoded key that `onViewCreated` uses.
     */
    public static PurchaseFragment newInstance(int i, String str) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decrypt(new byte[0], new byte[0]), i);
        bundle.putString(StringDecoder.decrypt(new byte[0], new byte[0]), str);
        PurchaseFragment purchaseFragment = new PurchaseFragment();
        purchaseFragment.setArguments(bundle);
        return purchaseFragment;
    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * The banner is requested again on every resume, but only while an activity is attached, since
     * `showBanner` needs it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            BannerAdManager.getInstance().showBanner(this.banner_container, getActivity());
        }
    }

    /**
     * The first `reportTripleInt` argument identifies the tapped view, the second is `mSource` and
     * the third is always 1. For example, tapping the year row with `mSource` 1 reports (3, 1, 1)
     * and then passes `ly_year`'s tag to `buyTopicProduct`. Only the year, month2, introductory
     * and month rows go on to `buyTopicProduct`.
     */
    @OnClick({R.id.dEjo, R.id.dIlf, R.id.dNAZ, R.id.dNwU, R.id.dfIx, R.id.dgpa, R.id.dhJR, R.id.dkyl, R.id.dnYm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dEjo:
                EventReporter.reportTripleInt(3, this.mSource, 1);
                buyTopicProduct(this.ly_year.getTag());
                return;
            case R.id.dIlf:
                EventReporter.reportTripleInt(2, this.mSource, 1);
                buyTopicProduct(this.ly_month2.getTag());
                return;
            case R.id.dNAZ:
                EventReporter.reportTripleInt(9, this.mSource, 1);
                buyTopicProduct(this.ly_introductory.getTag());
                return;
            // The watch-video, restore, invite, family and second introductory views only report
            // an event here.
            case R.id.dNwU:
                EventReporter.reportTripleInt(4, this.mSource, 1);
                return;
            case R.id.dfIx:
                EventReporter.reportTripleInt(5, this.mSource, 1);
                return;
            case R.id.dgpa:
                EventReporter.reportTripleInt(7, this.mSource, 1);
                buyTopicProduct(this.ly_month.getTag());
                return;
            case R.id.dhJR:
                EventReporter.reportTripleInt(6, this.mSource, 1);
                return;
            case R.id.dkyl:
                EventReporter.reportTripleInt(10, this.mSource, 1);
                return;
            case R.id.dnYm:
                EventReporter.reportTripleInt(12, this.mSource, 1);
                return;
            default:
                return;
        }
    }

    /**
     * `mSource` is read before `initView` and the report so that both see the caller's value. When
     * the source is 7 no view report is sent here. For that source, reporting happens only in
     * `setUserVisibleHint`, which reports every time the fragment turns visible.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (getArguments() != null) {
            this.mSource = getArguments().getInt(StringDecoder.decrypt(new byte[0], new byte[0]));
        }
        initView();
        if (this.mSource != 7) {
            EventReporter.reportIntPairC(this.mSource, 1);
        }
    }

    /**
     * This callback can run before the views are bound. For that reason the hide branch stops the
     * banner refresh only when both an activity and `banner_container` are present.
     */
    @Override
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        if (z) {
            EventReporter.reportIntPairC(this.mSource, 1);
            if (getActivity() != null) {
                BannerAdManager.getInstance().showBanner(this.banner_container, getActivity());
            }
        } else if (!(getActivity() == null || this.banner_container == null)) {
            BannerAdManager.getInstance().stopBannerRefresh();
        }
        // `&&` binds tighter than `||`, so the test is ((visible and `showCounter` == 1) or ad
        // ready) and the title view is bound. For example, if the fragment is hidden but
        // `isAdReady()` is true, the title is still reset and the watch-video view is hidden. Any
        // exception is swallowed, so a visibility change never fails because of this block.
        try {
            if ((z && AdManager.getInstance().showCounter == 1 || AdManager.getInstance().isAdReady()) && this.tvITitle != null) {
                this.tvITitle.setText(StringDecoder.getInstance().getText(459));
                this.tvWatchVideo.setVisibility(View.GONE);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Text ids passed to `getText` and resource ids passed to `getString3` choose each label. All
     * three plan suffixes wrap the same string, so a string "X" shows as " (X)".
     */
    @Override
    public void setViewText() {
        this.iv_s_icon_frame.setMyImageDrawable(64);
        this.iv_s_icon_rd_shuttle.setMyImageDrawable(302);
        this.tvAllFull.setText(StringDecoder.getInstance().getText(517));
        this.tvWatchVideo.setText(StringDecoder.getInstance().getText(314));
        this.tvITitle.setText(StringDecoder.getInstance().getText(459));
        this.tv_invite_text.setText(StringDecoder.getInstance().getText(787));
        this.tv_title.setText(UiHelper.getString3(R.string.all_ads_removed_on));
        TextView monthSuffixView = this.tv_month_s;
        monthSuffixView.setText(" (" + UiHelper.getString3(R.string.prodcat_sub_success) + ")");
        TextView month2SuffixView = this.tv_month_s2;
        month2SuffixView.setText(" (" + UiHelper.getString3(R.string.prodcat_sub_success) + ")");
        TextView yearSuffixView = this.tv_year_s;
        yearSuffixView.setText(" (" + UiHelper.getString3(R.string.prodcat_sub_success) + ")");
        // Shows the device's Android ID, read through the application instance.
        this.tv_item_remove_ad_dev.setText(AppInfoUtils.getAndroidId(App.getInstance()));
        this.tv_title6.setText(StringDecoder.getInstance().getText(799));
        this.tv_title_5.setText(StringDecoder.getInstance().getText(798));
        this.tv_title_7.setText(StringDecoder.getInstance().getText(795));
        this.tv_s_title.setText(StringDecoder.getInstance().getText(847));
        // The span covers the last match of `restoreLinkText` inside `restoreText`. For "Tap
        // Restore" and "Restore", `lastIndexOf` gives 4, so the span is [4, 11). If the link text
        // is missing, `lastIndexOf` returns -1 and `setSpan` throws. Flag 17 is
        // `SPAN_INCLUSIVE_EXCLUSIVE`.
        String restoreText = UiHelper.getString3(R.string.tap_Restore_text);
        String restoreLinkText = UiHelper.getString3(R.string.tap_Restore_text2);
        SpannableString spannableString = new SpannableString(restoreText);
        // Make the last occurrence of the link text clickable
        spannableString.setSpan(new RestoreClickableSpan(getContext(), "", new RestoreClickableSpan.onClockRestore() {
            @Override
            public void clockRestore() {
                // Tapping the span reports the same code 5 event as tapping the restore row, then
                // shows a short toast.
                EventReporter.reportTripleInt(5, PurchaseFragment.this.mSource, 1);
                ToastUtils.showShortToast(UiHelper.getString3(R.string.no_login_google_text));
            }
        }), restoreText.lastIndexOf(restoreLinkText), restoreText.lastIndexOf(restoreLinkText) + restoreLinkText.length(), 17);
        // `LinkMovementMethod` is what lets the `TextView` route taps to the clickable span; the
        // highlight color is applied while the span is pressed.
        this.tv_restore_text.setMovementMethod(LinkMovementMethod.getInstance());
        this.tv_restore_text.setHighlightColor(getResources().getColor(R.color.abS));
        this.tv_restore_text.setText(spannableString);
    }

    /**
     * Receives the tapped row's tag and shows a short toast of decoded text.
     */
    private void buyTopicProduct(Object obj) {
        ToastUtils.showShortToast(StringDecoder.decrypt(new byte[0], new byte[0]));
    }
}
