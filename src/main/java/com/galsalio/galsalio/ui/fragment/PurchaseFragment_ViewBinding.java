/*
 * Connects `PurchaseFragment` to its inflated layout. The constructor looks up each id and casts
 * it to the field's type. It attaches a debounced click listener to nine views, and each listener
 * forwards to `onViewClicked`, which switches on the view id. These nine views are also kept in
 * this object's own fields, so `unbind` can later detach their listeners. `unbind` clears
 * `target`, nulls every fragment field and removes the listeners. After that a second call throws,
 * so each binding supports exactly one bind and one unbind.
 */
package com.galsalio.galsalio.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.ui.widget.ProgressLineView;

public class PurchaseFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled first in `unbind`. A null value is how `unbind` detects a
     * repeated call.
     */
    private PurchaseFragment target;
    /**
     * These nine fields exist only so `unbind` can reach the clickable views again and remove
     * their listeners after the fragment's own fields are nulled.
     */
    private View viewRestore;
    private View viewYear;
    private View viewMonth;
    private View viewMonth2;
    private View viewIntroductory;
    private View viewInvite;
    private View viewWatchVideo;
    private View viewIntroductory2;
    private View viewGoToFamily;

    /**
     * Every lookup is required: if an id is missing from the layout, or a view has a different
     * type, ButterKnife throws an `IllegalStateException` naming the quoted field description, and
     * binding stops at that view.
     */
    @UiThread
    public PurchaseFragment_ViewBinding(PurchaseFragment purchaseFragment, View view) {
        this.target = purchaseFragment;
        purchaseFragment.progressLine = Utils.findRequiredViewAsType(view, R.id.dDEf, "field 'progressLine'", ProgressLineView.class);
        purchaseFragment.tvITitle = Utils.findRequiredViewAsType(view, R.id.dcDk, "field 'tvITitle'", TextView.class);
        purchaseFragment.tvInvite = Utils.findRequiredViewAsType(view, R.id.dAhP, "field 'tvInvite'", TextView.class);
        purchaseFragment.tvAllFull = Utils.findRequiredViewAsType(view, R.id.dhAh, "field 'tvAllFull'", TextView.class);
        // Clickable views are found first and cast second, so the same `View` instance can be
        // stored in the fragment field, kept in `viewWatchVideo` and given the listener.
        View watchVideo = Utils.findRequiredView(view, R.id.dNwU, "field 'tvWatchVideo' and method 'onViewClicked'");
        purchaseFragment.tvWatchVideo = Utils.castView(watchVideo, R.id.dNwU, "field 'tvWatchVideo'", TextView.class);
        this.viewWatchVideo = watchVideo;
        // `DebouncingOnClickListener` drops a click that arrives before the previous click's
        // re-enable has been posted back to the main thread. A quick double tap therefore reaches
        // `onViewClicked` once.
        watchVideo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The listener captures the fragment, which is why `unbind` must remove it.
                purchaseFragment.onViewClicked(view);
            }
        });
        purchaseFragment.tv_title = Utils.findRequiredViewAsType(view, R.id.dgJW, "field 'tv_title'", TextView.class);
        purchaseFragment.tv_title2 = Utils.findRequiredViewAsType(view, R.id.doed, "field 'tv_title2'", TextView.class);
        purchaseFragment.tv_title3 = Utils.findRequiredViewAsType(view, R.id.doen, "field 'tv_title3'", TextView.class);
        // The month row is bound like the watch-video view; a tap here reports code 7 and starts a
        // purchase.
        View month = Utils.findRequiredView(view, R.id.dgpa, "field 'ly_month' and method 'onViewClicked'");
        purchaseFragment.ly_month = Utils.castView(month, R.id.dgpa, "field 'ly_month'", LinearLayout.class);
        this.viewMonth = month;
        month.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                purchaseFragment.onViewClicked(view);
            }
        });
        // The second month row reports code 2 and starts a purchase with its own tag.
        View month2 = Utils.findRequiredView(view, R.id.dIlf, "field 'ly_month2' and method 'onViewClicked'");
        purchaseFragment.ly_month2 = Utils.castView(month2, R.id.dIlf, "field 'ly_month2'", LinearLayout.class);
        this.viewMonth2 = month2;
        month2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                purchaseFragment.onViewClicked(view);
            }
        });
        // The year row reports code 3 before calling `buyTopicProduct`.
        View year = Utils.findRequiredView(view, R.id.dEjo, "field 'ly_year' and method 'onViewClicked'");
        purchaseFragment.ly_year = Utils.castView(year, R.id.dEjo, "field 'ly_year'", LinearLayout.class);
        this.viewYear = year;
        year.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                purchaseFragment.onViewClicked(view);
            }
        });
        // The restore row only reports code 5, the same event the restore text span sends.
        View restore = Utils.findRequiredView(view, R.id.dfIx, "field 'ly_restore' and method 'onViewClicked'");
        purchaseFragment.ly_restore = Utils.castView(restore, R.id.dfIx, "field 'ly_restore'", LinearLayout.class);
        this.viewRestore = restore;
        restore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                purchaseFragment.onViewClicked(view);
            }
        });
        purchaseFragment.swipeRefresh = Utils.findRequiredViewAsType(view, R.id.dKtT, "field 'swipeRefresh'", SmartRefreshLayout.class);
        // The banner container is looked up as a `LinearLayout` before any lifecycle callback
        // hands it to `BannerAdManager`.
        purchaseFragment.banner_container = Utils.findRequiredViewAsType(view, R.id.dDvs, "field 'banner_container'", LinearLayout.class);
        purchaseFragment.tv_month_m = Utils.findRequiredViewAsType(view, R.id.dmTB, "field 'tv_month_m'", TextView.class);
        purchaseFragment.tv_month_m2 = Utils.findRequiredViewAsType(view, R.id.dCmL, "field 'tv_month_m2'", TextView.class);
        purchaseFragment.tv_year_m = Utils.findRequiredViewAsType(view, R.id.djhj, "field 'tv_year_m'", TextView.class);
        purchaseFragment.tv_month_s2 = Utils.findRequiredViewAsType(view, R.id.dKgI, "field 'tv_month_s2'", TextView.class);
        purchaseFragment.tv_month_s = Utils.findRequiredViewAsType(view, R.id.dmTs, "field 'tv_month_s'", TextView.class);
        purchaseFragment.tv_year_s = Utils.findRequiredViewAsType(view, R.id.djFu, "field 'tv_year_s'", TextView.class);
        // `rl_invite` is declared as a plain `View`, so the found view is assigned without
        // `castView`.
        View invite = Utils.findRequiredView(view, R.id.dhJR, "field 'rl_invite' and method 'onViewClicked'");
        purchaseFragment.rl_invite = invite;
        this.viewInvite = invite;
        invite.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                purchaseFragment.onViewClicked(view);
            }
        });
        // The bindings from here to the introductory row are display-only and get no listener.
        purchaseFragment.tv_item_remove_ad_dev = Utils.findRequiredViewAsType(view, R.id.daCf, "field 'tv_item_remove_ad_dev'", TextView.class);
        purchaseFragment.tv_month_price = Utils.findRequiredViewAsType(view, R.id.diMG, "field 'tv_month_price'", TextView.class);
        purchaseFragment.tv_month_price2 = Utils.findRequiredViewAsType(view, R.id.dHHK, "field 'tv_month_price2'", TextView.class);
        purchaseFragment.tv_month_price3 = Utils.findRequiredViewAsType(view, R.id.dHHN, "field 'tv_month_price3'", TextView.class);
        purchaseFragment.tv_year_price2 = Utils.findRequiredViewAsType(view, R.id.dmlt, "field 'tv_year_price2'", TextView.class);
        purchaseFragment.tv_year_price3 = Utils.findRequiredViewAsType(view, R.id.dmmL, "field 'tv_year_price3'", TextView.class);
        purchaseFragment.ly_go_d = Utils.findRequiredViewAsType(view, R.id.dMby, "field 'ly_go_d'", LinearLayout.class);
        purchaseFragment.ly_w_d = Utils.findRequiredViewAsType(view, R.id.dLOU, "", LinearLayout.class);
        purchaseFragment.ly_cast = Utils.findRequiredViewAsType(view, R.id.dlGE, "field 'ly_cast'", LinearLayout.class);
        purchaseFragment.ly_remove_m = Utils.findRequiredViewAsType(view, R.id.dlJt, "field 'ly_remove_m'", LinearLayout.class);
        purchaseFragment.ly_w_s = Utils.findRequiredViewAsType(view, R.id.dLNU, "", LinearLayout.class);
        purchaseFragment.tv_restore_text = Utils.findRequiredViewAsType(view, R.id.dhtG, "field 'tv_restore_text'", TextView.class);
        purchaseFragment.tv_invite_text = Utils.findRequiredViewAsType(view, R.id.dEvT, "field 'tv_invite_text'", TextView.class);
        // The introductory row reports code 9 and starts a purchase, like the month and year rows.
        View introductory = Utils.findRequiredView(view, R.id.dNAZ, "field 'ly_introductory' and method 'onViewClicked'");
        purchaseFragment.ly_introductory = Utils.castView(introductory, R.id.dNAZ, "field 'ly_introductory'", LinearLayout.class);
        this.viewIntroductory = introductory;
        introductory.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                purchaseFragment.onViewClicked(view);
            }
        });
        // These texts and icons are display-only, filled later by `setViewText`.
        purchaseFragment.tv_introductory_m = Utils.findRequiredViewAsType(view, R.id.dAGc, "field 'tv_introductory_m'", TextView.class);
        purchaseFragment.tv_intr_price = Utils.findRequiredViewAsType(view, R.id.dHnJ, "field 'tv_intr_price'", TextView.class);
        purchaseFragment.tv_intr_price1 = Utils.findRequiredViewAsType(view, R.id.dbhv, "field 'tv_intr_price1'", TextView.class);
        purchaseFragment.tv_title6 = Utils.findRequiredViewAsType(view, R.id.doEE, "field 'tv_title6'", TextView.class);
        purchaseFragment.tv_title_5 = Utils.findRequiredViewAsType(view, R.id.dIeI, "field 'tv_title_5'", TextView.class);
        purchaseFragment.tv_title_7 = Utils.findRequiredViewAsType(view, R.id.doFc, "field 'tv_title_7'", TextView.class);
        purchaseFragment.tv_plan_num = Utils.findRequiredViewAsType(view, R.id.dIGS, "field 'tv_plan_num'", TextView.class);
        purchaseFragment.tv_family_plan_txt = Utils.findRequiredViewAsType(view, R.id.dkVf, "field 'tv_family_plan_txt'", TextView.class);
        purchaseFragment.tv_s_title = Utils.findRequiredViewAsType(view, R.id.dBex, "field 'tv_s_title'", TextView.class);
        // The family row only reports code 10.
        View goToFamily = Utils.findRequiredView(view, R.id.dkyl, "field 'rl_go_to_family' and method 'onViewClicked'");
        purchaseFragment.rl_go_to_family = Utils.castView(goToFamily, R.id.dkyl, "field 'rl_go_to_family'", LinearLayout.class);
        this.viewGoToFamily = goToFamily;
        goToFamily.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                purchaseFragment.onViewClicked(view);
            }
        });
        // The `IconImageView` lookups must succeed before `setViewText` calls `setMyImageDrawable`
        // on them.
        purchaseFragment.iv_s_icon_frame = Utils.findRequiredViewAsType(view, R.id.dBzz, "field 'iv_s_icon_frame'", IconImageView.class);
        purchaseFragment.iv_s_icon_rd_shuttle = Utils.findRequiredViewAsType(view, R.id.ddUW, "field 'iv_s_icon_rd_shuttle'", IconImageView.class);
        purchaseFragment.tv_introductory_m2 = Utils.findRequiredViewAsType(view, R.id.dgAv, "field 'tv_introductory_m2'", TextView.class);
        // The second introductory row only reports code 12; it is the last of the nine listened
        // views.
        View introductory2 = Utils.findRequiredView(view, R.id.dnYm, "field 'ly_introductory2' and method 'onViewClicked'");
        purchaseFragment.ly_introductory2 = Utils.castView(introductory2, R.id.dnYm, "field 'ly_introductory2'", LinearLayout.class);
        this.viewIntroductory2 = introductory2;
        introductory2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                purchaseFragment.onViewClicked(view);
            }
        });
    }

    /**
     * `target` is read into a local and cleared before any other work, so a second call falls
     * through to the exception. The fields are nulled in declaration order. Listeners are removed
     * after that, through this object's own copies of the views, since the fragment fields no
     * longer reach them.
     */
    @Override
    @CallSuper
    public void unbind() {
        PurchaseFragment purchaseFragment = this.target;
        if (purchaseFragment != null) {
            this.target = null;
            purchaseFragment.progressLine = null;
            purchaseFragment.tvITitle = null;
            purchaseFragment.tvInvite = null;
            purchaseFragment.tvAllFull = null;
            purchaseFragment.tvWatchVideo = null;
            purchaseFragment.tv_title = null;
            purchaseFragment.tv_title2 = null;
            purchaseFragment.tv_title3 = null;
            purchaseFragment.ly_month = null;
            purchaseFragment.ly_month2 = null;
            purchaseFragment.ly_year = null;
            purchaseFragment.ly_restore = null;
            purchaseFragment.swipeRefresh = null;
            purchaseFragment.banner_container = null;
            purchaseFragment.tv_month_m = null;
            purchaseFragment.tv_month_m2 = null;
            purchaseFragment.tv_year_m = null;
            purchaseFragment.tv_month_s2 = null;
            purchaseFragment.tv_month_s = null;
            purchaseFragment.tv_year_s = null;
            purchaseFragment.rl_invite = null;
            purchaseFragment.tv_item_remove_ad_dev = null;
            purchaseFragment.tv_month_price = null;
            purchaseFragment.tv_month_price2 = null;
            purchaseFragment.tv_month_price3 = null;
            purchaseFragment.tv_year_price2 = null;
            purchaseFragment.tv_year_price3 = null;
            purchaseFragment.ly_go_d = null;
            purchaseFragment.ly_w_d = null;
            purchaseFragment.ly_cast = null;
            purchaseFragment.ly_remove_m = null;
            purchaseFragment.ly_w_s = null;
            purchaseFragment.tv_restore_text = null;
            purchaseFragment.tv_invite_text = null;
            purchaseFragment.ly_introductory = null;
            purchaseFragment.tv_introductory_m = null;
            purchaseFragment.tv_intr_price = null;
            purchaseFragment.tv_intr_price1 = null;
            purchaseFragment.tv_title6 = null;
            purchaseFragment.tv_title_5 = null;
            purchaseFragment.tv_title_7 = null;
            purchaseFragment.tv_plan_num = null;
            purchaseFragment.tv_family_plan_txt = null;
            purchaseFragment.tv_s_title = null;
            purchaseFragment.rl_go_to_family = null;
            purchaseFragment.iv_s_icon_frame = null;
            purchaseFragment.iv_s_icon_rd_shuttle = null;
            purchaseFragment.tv_introductory_m2 = null;
            purchaseFragment.ly_introductory2 = null;
            // Passing null removes the listener that captured the fragment. Without this, a view
            // that outlives the fragment would still forward clicks into it.
            this.viewWatchVideo.setOnClickListener(null);
            this.viewWatchVideo = null;
            this.viewMonth.setOnClickListener(null);
            this.viewMonth = null;
            this.viewMonth2.setOnClickListener(null);
            this.viewMonth2 = null;
            this.viewYear.setOnClickListener(null);
            this.viewYear = null;
            this.viewRestore.setOnClickListener(null);
            this.viewRestore = null;
            this.viewInvite.setOnClickListener(null);
            this.viewInvite = null;
            this.viewIntroductory.setOnClickListener(null);
            this.viewIntroductory = null;
            this.viewGoToFamily.setOnClickListener(null);
            this.viewGoToFamily = null;
            this.viewIntroductory2.setOnClickListener(null);
            this.viewIntroductory2 = null;
            return;
        }
        // Reached when `unbind` runs on a binding whose target was already cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
