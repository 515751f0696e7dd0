/*
 * Connects a PricingFragment to its layout: eighty-seven views go into fragment fields, and
 * twenty-three clickable views send taps to the one onViewClicked(View). The llInd* and ll_one_*
 * rows, the purchase buttons, the payment rows and several texts all share that handler, so which
 * action runs depends only on the view it receives. The constructor and unbind() form a pair:
 * every listener set in one is removed in the other, through the kept *View fields.
 */
package com.galsalio.galsalio.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.widget.IconImageView;

/**
 * Binds the views and click handlers of a PricingFragment to its inflated layout, and clears
 * them again in unbind(). Every lookup is required, so a layout that lacks any of these ids fails
 * in the constructor, not later on use.
 */
public class PricingFragment_ViewBinding implements Unbinder {
  /**
   * Set for the life of the binding and nulled by unbind(). A null here means the bindings were
   * already cleared, and a second unbind() throws.
   */
  private PricingFragment target;

  /**
   * Each *View field keeps the view that got a click listener, so unbind() can detach that exact
   * listener even after the fragment's own field is nulled.
   */
  private View tvIndView;

  private View tvFamView;

  private View llIndTrialView;

  private View llIndMonthView;

  private View llIndYearView;

  private View llIndWeekView;

  private View llOneMonthView;

  private View llOneWeekView;

  private View llOneYearView;

  private View tvUserSynView;

  private View tvCancelSubView;

  /**
   * The retry view here is cast only to TextView, so a Button at this id also passes, since Button
   * extends TextView.
   */
  private View btnRetryView;

  private View tvAddFamilyBtnView;

  private View tvNoSubNotice2View;

  private View ivGoVp1View;

  private View ivGoVp2View;

  /**
   * btn_buy_p and btn_buy_p1 carry listeners, while btn_buy_p1_p is bound only as a field.
   */
  private View btnBuyPView;

  private View btnBuyP1View;

  /**
   * The listeners sit on the payment rows and not on the rb_google and rb_paypal radio buttons, so
   * onViewClicked receives a row.
   */
  private View rPayGoogleView;

  private View rPayPalView;

  /**
   * These three views only carry a click handler and have no field on the fragment, so this is the
   * only reference unbind() has to them.
   */
  private View firstClickView;

  private View secondClickView;

  private View thirdClickView;

  /**
   * Must run on the UI thread, since it reads the view tree and sets listeners. The source view
   * must already hold every id looked up here.
   */
  @UiThread
  public PricingFragment_ViewBinding(final PricingFragment target, View source) {
    // The listeners below read the final parameter target, not this field, so nulling the field in
    // unbind() does not cut them off; that is why unbind() also has to detach each listener.
    this.target = target;

    // Looks up the view and checks its type in one step. A missing id or a different widget class
    // throws, and the quoted text names the field in that message.
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.dcqK, "field 'scroll_view'", NestedScrollView.class);
    // This one local is reused for every view that needs both a field and a listener; it is
    // reassigned each time, so the matching *View field is what keeps the reference.
    View view;
    // The view is found once and then cast, because the same view feeds both the fragment field
    // and the click handler. The description names both so a failure points at either use.
    view = Utils.findRequiredView(source, R.id.dhni, "field 'tv_ind' and method 'onViewClicked'");
    target.tv_ind = Utils.castView(view, R.id.dhni, "field 'tv_ind'", TextView.class);
    tvIndView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so fast repeated
    // taps do not run onViewClicked twice. This matters for the purchase and payment buttons
    // further down.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this fragment goes to the same onViewClicked(View), which has to
        // tell them apart by the view passed in.
        target.onViewClicked(v);
      }
    });
    // tv_fam follows the same steps as tv_ind: one lookup, a TextView cast, a kept reference and a
    // debounced listener.
    view = Utils.findRequiredView(source, R.id.divF, "field 'tv_fam' and method 'onViewClicked'");
    target.tv_fam = Utils.castView(view, R.id.divF, "field 'tv_fam'", TextView.class);
    tvFamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These fields get no listener; their lookups only fill the fragment, and a missing id still
    // throws.
    target.tv_restore_text = Utils.findRequiredViewAsType(source, R.id.dhtG, "field 'tv_restore_text'", TextView.class);
    target.tv_terms_text = Utils.findRequiredViewAsType(source, R.id.dMLQ, "field 'tv_terms_text'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.dKtT, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.card_identity = Utils.findRequiredViewAsType(source, R.id.dbjO, "field 'card_identity'", CardView.class);
    target.tvIndTrialTitle = Utils.findRequiredViewAsType(source, R.id.dJcn, "field 'tvIndTrialTitle'", TextView.class);
    target.tvIndTrialPrice = Utils.findRequiredViewAsType(source, R.id.dmdU, "field 'tvIndTrialPrice'", TextView.class);
    // Each llInd* row is found, cast to LinearLayout and given a listener, while its title and
    // price texts on the lines around it are bound as fields only.
    view = Utils.findRequiredView(source, R.id.dmyL, "field 'llIndTrial' and method 'onViewClicked'");
    target.llIndTrial = Utils.castView(view, R.id.dmyL, "field 'llIndTrial'", LinearLayout.class);
    llIndTrialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvIndMonthTitle = Utils.findRequiredViewAsType(source, R.id.diSs, "field 'tvIndMonthTitle'", TextView.class);
    target.tvIndMonthPrice = Utils.findRequiredViewAsType(source, R.id.dCeb, "field 'tvIndMonthPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dHwR, "field 'llIndMonth' and method 'onViewClicked'");
    target.llIndMonth = Utils.castView(view, R.id.dHwR, "field 'llIndMonth'", LinearLayout.class);
    llIndMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvIndYearTitle = Utils.findRequiredViewAsType(source, R.id.dhYf, "field 'tvIndYearTitle'", TextView.class);
    target.tvIndYearPrice = Utils.findRequiredViewAsType(source, R.id.dMsp, "field 'tvIndYearPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dcof, "field 'llIndYear' and method 'onViewClicked'");
    target.llIndYear = Utils.castView(view, R.id.dcof, "field 'llIndYear'", LinearLayout.class);
    llIndYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvIndWeekTitle = Utils.findRequiredViewAsType(source, R.id.dLUg, "field 'tvIndWeekTitle'", TextView.class);
    target.tvIndWeekPrice = Utils.findRequiredViewAsType(source, R.id.diBM, "field 'tvIndWeekPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dlSu, "field 'llIndWeek' and method 'onViewClicked'");
    target.llIndWeek = Utils.castView(view, R.id.dlSu, "field 'llIndWeek'", LinearLayout.class);
    llIndWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ll_one_month, ll_one_week and ll_one_year rows get listeners here, but their title and
    // price texts are bound near the end of the constructor; every id is read from the same
    // source, so the order of the lookups does not change the result.
    view = Utils.findRequiredView(source, R.id.dGPS, "field 'll_one_month' and method 'onViewClicked'");
    target.ll_one_month = Utils.castView(view, R.id.dGPS, "field 'll_one_month'", LinearLayout.class);
    llOneMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dEAq, "field 'll_one_week' and method 'onViewClicked'");
    target.ll_one_week = Utils.castView(view, R.id.dEAq, "field 'll_one_week'", LinearLayout.class);
    llOneWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dJIZ, "field 'll_one_year' and method 'onViewClicked'");
    target.ll_one_year = Utils.castView(view, R.id.dJIZ, "field 'll_one_year'", LinearLayout.class);
    llOneYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The old-price texts exist for the trial, month and year rows, and the percentage texts only
    // for month and year; the llIndWeek row has only its title and price.
    target.tvIndTrialOldPrice = Utils.findRequiredViewAsType(source, R.id.dCPI, "field 'tvIndTrialOldPrice'", TextView.class);
    target.tvIndMonthOldPrice = Utils.findRequiredViewAsType(source, R.id.ddyg, "field 'tvIndMonthOldPrice'", TextView.class);
    target.tvIndYearOldPrice = Utils.findRequiredViewAsType(source, R.id.dEEZ, "field 'tvIndYearOldPrice'", TextView.class);
    target.tvIndMonthPercentage = Utils.findRequiredViewAsType(source, R.id.deJb, "field 'tvIndMonthPercentage'", TextView.class);
    target.tvIndYearPercentage = Utils.findRequiredViewAsType(source, R.id.dCPX, "field 'tvIndYearPercentage'", TextView.class);
    target.tvUserCurrentType = Utils.findRequiredViewAsType(source, R.id.dFbs, "field 'tvUserCurrentType'", TextView.class);
    target.tvUserCurrentProduct = Utils.findRequiredViewAsType(source, R.id.djGZ, "field 'tvUserCurrentProduct'", TextView.class);
    target.tvUserFree = Utils.findRequiredViewAsType(source, R.id.doHp, "field 'tvUserFree'", TextView.class);
    // tv_user_syn and tvCancelSub are TextViews that also take clicks, which reach onViewClicked
    // the same way the rows' clicks do.
    view = Utils.findRequiredView(source, R.id.dcLz, "field 'tv_user_syn' and method 'onViewClicked'");
    target.tv_user_syn = Utils.castView(view, R.id.dcLz, "field 'tv_user_syn'", TextView.class);
    tvUserSynView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A cancel tap is debounced like every other, so a quick double tap calls onViewClicked once.
    view = Utils.findRequiredView(source, R.id.dkbR, "field 'tvCancelSub' and method 'onViewClicked'");
    target.tvCancelSub = Utils.castView(view, R.id.dkbR, "field 'tvCancelSub'", TextView.class);
    tvCancelSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llChangTab = Utils.findRequiredViewAsType(source, R.id.deRX, "field 'llChangTab'", LinearLayout.class);
    target.ll_product = Utils.findRequiredViewAsType(source, R.id.dhQY, "field 'll_product'", RelativeLayout.class);
    // This is the same dEZh id that the MovieHome binding requires to be a Button; here a TextView
    // is enough.
    view = Utils.findRequiredView(source, R.id.dEZh, "field 'btn_retry' and method 'onViewClicked'");
    target.btn_retry = Utils.castView(view, R.id.dEZh, "field 'btn_retry'", TextView.class);
    btnRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_product_retry = Utils.findRequiredViewAsType(source, R.id.dgpE, "field 'll_product_retry'", FrameLayout.class);
    target.llAddFamily = Utils.findRequiredViewAsType(source, R.id.dNMA, "field 'llAddFamily'", RelativeLayout.class);
    // t3 is bound here, away from t1, t2 and t4 to t8 further down; they share nothing beyond the
    // naming.
    target.t3 = Utils.findRequiredViewAsType(source, R.id.dHFO, "field 't3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dCmh, "field 'tvAddFamilyBtn' and method 'onViewClicked'");
    target.tvAddFamilyBtn = Utils.castView(view, R.id.dCmh, "field 'tvAddFamilyBtn'", TextView.class);
    tvAddFamilyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // c_1 must be a CardView, like card_identity above.
    target.c_1 = Utils.findRequiredViewAsType(source, R.id.dHsS, "field 'c_1'", CardView.class);
    target.tv_r_txt_title = Utils.findRequiredViewAsType(source, R.id.dNzm, "field 'tv_r_txt_title'", TextView.class);
    target.tv_r_txt_des = Utils.findRequiredViewAsType(source, R.id.dEOM, "field 'tv_r_txt_des'", TextView.class);
    target.tv_no_sub_notice_1 = Utils.findRequiredViewAsType(source, R.id.dABs, "field 'tv_no_sub_notice_1'", TextView.class);
    // Of the two no-sub notice texts, only the second takes clicks.
    view = Utils.findRequiredView(source, R.id.dACk, "field 'tv_no_sub_notice_2' and method 'onViewClicked'");
    target.tv_no_sub_notice_2 = Utils.castView(view, R.id.dACk, "field 'tv_no_sub_notice_2'", TextView.class);
    tvNoSubNotice2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llNoSub = Utils.findRequiredViewAsType(source, R.id.dCaZ, "field 'llNoSub'", LinearLayout.class);
    // iv_go_vp1 and iv_go_vp2 are cast to ImageView, while the iv_s_* icons are bound as
    // IconImageView; each id must hold a view of its own declared class.
    view = Utils.findRequiredView(source, R.id.dBBk, "field 'iv_go_vp1' and method 'onViewClicked'");
    target.iv_go_vp1 = Utils.castView(view, R.id.dBBk, "field 'iv_go_vp1'", ImageView.class);
    ivGoVp1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dBcP, "field 'iv_go_vp2' and method 'onViewClicked'");
    target.iv_go_vp2 = Utils.castView(view, R.id.dBcP, "field 'iv_go_vp2'", ImageView.class);
    ivGoVp2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btn_buy_p1_p has no listener, unlike btn_buy_p1 below, so taps on it reach no handler
    // through this binding.
    target.btn_buy_p1_p = Utils.findRequiredViewAsType(source, R.id.dnZk, "field 'btn_buy_p1_p'", TextView.class);
    target.iv_s_logo = Utils.findRequiredViewAsType(source, R.id.dfOR, "field 'iv_s_logo'", IconImageView.class);
    target.iv_s_itop = Utils.findRequiredViewAsType(source, R.id.ddTj, "field 'iv_s_itop'", IconImageView.class);
    target.iv_s_tr = Utils.findRequiredViewAsType(source, R.id.dezD, "field 'iv_s_tr'", IconImageView.class);
    target.iv_s_r_lg = Utils.findRequiredViewAsType(source, R.id.dCsJ, "field 'iv_s_r_lg'", IconImageView.class);
    target.iv_s_teleg = Utils.findRequiredViewAsType(source, R.id.doaD, "field 'iv_s_teleg'", IconImageView.class);
    target.iv_s_wa = Utils.findRequiredViewAsType(source, R.id.ddLm, "field 'iv_s_wa'", IconImageView.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.dHgk, "field 't1'", TextView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.dHFL, "field 't2'", TextView.class);
    target.t4 = Utils.findRequiredViewAsType(source, R.id.dHey, "field 't4'", TextView.class);
    target.t5 = Utils.findRequiredViewAsType(source, R.id.dHEp, "field 't5'", TextView.class);
    target.t6 = Utils.findRequiredViewAsType(source, R.id.dHCy, "field 't6'", TextView.class);
    target.t7 = Utils.findRequiredViewAsType(source, R.id.dHDm, "field 't7'", TextView.class);
    target.t8 = Utils.findRequiredViewAsType(source, R.id.dHCH, "field 't8'", TextView.class);
    target.tv_current_plan_text = Utils.findRequiredViewAsType(source, R.id.dKOD, "field 'tv_current_plan_text'", TextView.class);
    target.tv_p_d_1 = Utils.findRequiredViewAsType(source, R.id.dHpe, "field 'tv_p_d_1'", TextView.class);
    target.tv_family_title = Utils.findRequiredViewAsType(source, R.id.dlxp, "field 'tv_family_title'", TextView.class);
    target.tv_xcid = Utils.findRequiredViewAsType(source, R.id.dnxf, "field 'tv_xcid'", TextView.class);
    target.ll_user_server_plan = Utils.findRequiredViewAsType(source, R.id.dFdN, "field 'll_user_server_plan'", LinearLayout.class);
    // No type is given here, so view_div is bound as a plain View and any widget class is
    // accepted.
    target.view_div = Utils.findRequiredView(source, R.id.dbfm, "field 'view_div'");
    target.tv_server_user_current_type = Utils.findRequiredViewAsType(source, R.id.dlbS, "field 'tv_server_user_current_type'", TextView.class);
    target.tv_server_user_current_product = Utils.findRequiredViewAsType(source, R.id.dhvs, "field 'tv_server_user_current_product'", TextView.class);
    target.tv_sub_terms = Utils.findRequiredViewAsType(source, R.id.dBYQ, "field 'tv_sub_terms'", TextView.class);
    // tv_ind_flag_trail is bound as a FrameLayout, so the view at this id must be a FrameLayout or
    // a subclass of it.
    target.tv_ind_flag_trail = Utils.findRequiredViewAsType(source, R.id.dESa, "field 'tv_ind_flag_trail'", FrameLayout.class);
    target.tv_product_current_des = Utils.findRequiredViewAsType(source, R.id.dfNO, "field 'tv_product_current_des'", TextView.class);
    // The radio buttons get no listener; taps on the r_pay_google and r_pay_pal rows bound below
    // are what reach onViewClicked.
    target.rb_google = Utils.findRequiredViewAsType(source, R.id.dKOw, "field 'rb_google'", RadioButton.class);
    target.rb_paypal = Utils.findRequiredViewAsType(source, R.id.dGEU, "field 'rb_paypal'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.dNMv, "field 'btn_buy_p' and method 'onViewClicked'");
    target.btn_buy_p = Utils.castView(view, R.id.dNMv, "field 'btn_buy_p'", TextView.class);
    btnBuyPView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dNXL, "field 'btn_buy_p1' and method 'onViewClicked'");
    target.btn_buy_p1 = Utils.castView(view, R.id.dNXL, "field 'btn_buy_p1'", TextView.class);
    btnBuyP1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The payment rows are RelativeLayouts, and the row is the view that onViewClicked receives.
    view = Utils.findRequiredView(source, R.id.deCE, "field 'r_pay_google' and method 'onViewClicked'");
    target.r_pay_google = Utils.castView(view, R.id.deCE, "field 'r_pay_google'", RelativeLayout.class);
    rPayGoogleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dkMi, "field 'r_pay_pal' and method 'onViewClicked'");
    target.r_pay_pal = Utils.castView(view, R.id.dkMi, "field 'r_pay_pal'", RelativeLayout.class);
    rPayPalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.dihp, "field 'rl_bottom'", LinearLayout.class);
    // The ll_one_* rows' texts are bound here: the year, month and week titles and prices.
    target.tv_one_year_title = Utils.findRequiredViewAsType(source, R.id.djRc, "field 'tv_one_year_title'", TextView.class);
    target.tv_one_year_price = Utils.findRequiredViewAsType(source, R.id.dfse, "field 'tv_one_year_price'", TextView.class);
    target.tv_one_month_title = Utils.findRequiredViewAsType(source, R.id.dLdt, "field 'tv_one_month_title'", TextView.class);
    target.tv_one_month_price = Utils.findRequiredViewAsType(source, R.id.dLFZ, "field 'tv_one_month_price'", TextView.class);
    target.tv_one_week_title = Utils.findRequiredViewAsType(source, R.id.dldS, "field 'tv_one_week_title'", TextView.class);
    target.tv_one_week_price = Utils.findRequiredViewAsType(source, R.id.dEJt, "field 'tv_one_week_price'", TextView.class);
    // iv_g and iv_p are the last field bindings; only the listener-only views follow.
    target.iv_g = Utils.findRequiredViewAsType(source, R.id.ddNu, "field 'iv_g'", IconImageView.class);
    target.iv_p = Utils.findRequiredViewAsType(source, R.id.ddrH, "field 'iv_p'", IconImageView.class);
    // Only a click handler is bound to this id, and there is no fragment field, so the description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.dDdp, "method 'onViewClicked'");
    firstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like the first, this view exists only for its click, and secondClickView is the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.dgaH, "method 'onViewClicked'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last lookup; if it throws, the fields and listeners set above stay on the
    // fragment, and because the constructor never returns, there is no binding to unbind.
    view = Utils.findRequiredView(source, R.id.dmll, "method 'onViewClicked'");
    thirdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the fragment's view references and detaches every listener this binding set. It may run
   * only once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local first, because the field is nulled right away. The rest of the
    // method works through the local.
    PricingFragment target = this.target;
    // Guards against a double unbind. The listener fields below would already be null and would
    // otherwise throw a NullPointerException with less context.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field first marks the binding as cleared before any other step can fail.
    this.target = null;

    // Drops the fragment's references to the views so the fragment no longer holds the old view
    // tree once it is released.
    target.scroll_view = null;
    // The fields are nulled in the order they were bound, so comparing the two lists shows whether
    // any is missed.
    target.tv_ind = null;
    target.tv_fam = null;
    target.tv_restore_text = null;
    target.tv_terms_text = null;
    target.swipeRefresh = null;
    target.card_identity = null;
    target.tvIndTrialTitle = null;
    target.tvIndTrialPrice = null;
    // llIndTrial is cleared here, but llIndTrialView still holds the same view, so its listener
    // can be removed below.
    target.llIndTrial = null;
    target.tvIndMonthTitle = null;
    target.tvIndMonthPrice = null;
    target.llIndMonth = null;
    target.tvIndYearTitle = null;
    target.tvIndYearPrice = null;
    target.llIndYear = null;
    target.tvIndWeekTitle = null;
    target.tvIndWeekPrice = null;
    target.llIndWeek = null;
    target.ll_one_month = null;
    target.ll_one_week = null;
    target.ll_one_year = null;
    target.tvIndTrialOldPrice = null;
    target.tvIndMonthOldPrice = null;
    target.tvIndYearOldPrice = null;
    target.tvIndMonthPercentage = null;
    target.tvIndYearPercentage = null;
    target.tvUserCurrentType = null;
    target.tvUserCurrentProduct = null;
    target.tvUserFree = null;
    target.tv_user_syn = null;
    target.tvCancelSub = null;
    target.llChangTab = null;
    target.ll_product = null;
    // btn_retry is nulled like the other fields; its listener is removed through btnRetryView
    // below.
    target.btn_retry = null;
    target.ll_product_retry = null;
    target.llAddFamily = null;
    target.t3 = null;
    target.tvAddFamilyBtn = null;
    target.c_1 = null;
    target.tv_r_txt_title = null;
    target.tv_r_txt_des = null;
    target.tv_no_sub_notice_1 = null;
    target.tv_no_sub_notice_2 = null;
    target.llNoSub = null;
    target.iv_go_vp1 = null;
    target.iv_go_vp2 = null;
    target.btn_buy_p1_p = null;
    target.iv_s_logo = null;
    target.iv_s_itop = null;
    target.iv_s_tr = null;
    target.iv_s_r_lg = null;
    target.iv_s_teleg = null;
    target.iv_s_wa = null;
    target.t1 = null;
    target.t2 = null;
    target.t4 = null;
    target.t5 = null;
    target.t6 = null;
    target.t7 = null;
    target.t8 = null;
    target.tv_current_plan_text = null;
    target.tv_p_d_1 = null;
    target.tv_family_title = null;
    target.tv_xcid = null;
    target.ll_user_server_plan = null;
    target.view_div = null;
    target.tv_server_user_current_type = null;
    target.tv_server_user_current_product = null;
    target.tv_sub_terms = null;
    target.tv_ind_flag_trail = null;
    target.tv_product_current_des = null;
    // The radio buttons had no listeners, so nulling their fields is all they need.
    target.rb_google = null;
    target.rb_paypal = null;
    target.btn_buy_p = null;
    target.btn_buy_p1 = null;
    target.r_pay_google = null;
    target.r_pay_pal = null;
    target.rl_bottom = null;
    target.tv_one_year_title = null;
    target.tv_one_year_price = null;
    target.tv_one_month_title = null;
    target.tv_one_month_price = null;
    target.tv_one_week_title = null;
    target.tv_one_week_price = null;
    target.iv_g = null;
    // This is the last field; after it, the fragment holds no view from this binding.
    target.iv_p = null;

    // Each listener is an anonymous class that keeps a reference to the fragment. Removing it
    // stops a view that outlives the binding from calling onViewClicked on a fragment whose fields
    // are now null.
    tvIndView.setOnClickListener(null);
    // Nulling the kept reference as well leaves the binding itself holding no view.
    tvIndView = null;
    tvFamView.setOnClickListener(null);
    tvFamView = null;
    llIndTrialView.setOnClickListener(null);
    llIndTrialView = null;
    llIndMonthView.setOnClickListener(null);
    llIndMonthView = null;
    llIndYearView.setOnClickListener(null);
    llIndYearView = null;
    llIndWeekView.setOnClickListener(null);
    llIndWeekView = null;
    llOneMonthView.setOnClickListener(null);
    llOneMonthView = null;
    llOneWeekView.setOnClickListener(null);
    llOneWeekView = null;
    llOneYearView.setOnClickListener(null);
    llOneYearView = null;
    tvUserSynView.setOnClickListener(null);
    tvUserSynView = null;
    tvCancelSubView.setOnClickListener(null);
    tvCancelSubView = null;
    // This clears the retry listener on the same view, whichever widget class it was cast to.
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
    tvAddFamilyBtnView.setOnClickListener(null);
    tvAddFamilyBtnView = null;
    tvNoSubNotice2View.setOnClickListener(null);
    tvNoSubNotice2View = null;
    ivGoVp1View.setOnClickListener(null);
    ivGoVp1View = null;
    ivGoVp2View.setOnClickListener(null);
    ivGoVp2View = null;
    btnBuyPView.setOnClickListener(null);
    btnBuyPView = null;
    btnBuyP1View.setOnClickListener(null);
    btnBuyP1View = null;
    // Once the payment rows are detached, taps on them no longer reach onViewClicked.
    rPayGoogleView.setOnClickListener(null);
    rPayGoogleView = null;
    rPayPalView.setOnClickListener(null);
    rPayPalView = null;
    // The three listener-only views are cleared last; without their fields they could not be
    // reached here at all.
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
    thirdClickView.setOnClickListener(null);
    // With this, every listener and reference is gone, and a repeat call fails at the null check
    // at the top.
    thirdClickView = null;
  }
}
