/*
 * Wires view references into a MineFragment: the constructor looks up each view by resource id
 * inside a given root view and stores it in the matching fragment field, and unbind later clears
 * those same fields. The binder holds a reference to the fragment until unbind runs, so each
 * binder pairs one construction with at most one unbind. All lookups run in the constructor, so
 * the root view must already be inflated and must contain every listed id.
 */
package com.galsalio.galsalio.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalio.galsalio.ui.widget.CustomViewPager;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.view.CircleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.galsalio.galsalio.R;

/**
 * Implements Butterknife's Unbinder so the fragment can keep one object whose unbind releases all
 * of its view references at once.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind, which is how a second unbind call is
   * detected.
   */
  private MineFragment target;

  /**
   * Must run on the main thread, as the annotation marks; source is the root view that is searched
   * for every id below.
   */
  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Each required lookup fails fast with an IllegalStateException naming the field from the
    // quoted description if the id is absent from source or the found view is not of the given
    // class, so none of these fields is left null after construction.
    target.banner_container = Utils.findRequiredViewAsType(source, R.id.dDvs, "field 'banner_container'", LinearLayout.class);
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.dhgW, "field 'mAppbarLayout'", AppBarLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.dfHm, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.djGj, "field 'mViewPager'", CustomViewPager.class);
    // Stored as a plain View, so only the presence of the id is checked here, not its type.
    target.view_div = Utils.findRequiredView(source, R.id.dbfm, "field 'view_div'");
    // The class argument must match the widget type used in the layout for this id, or the
    // lookup's type check fails.
    target.iv_s_icon_free = Utils.findRequiredViewAsType(source, R.id.dfDZ, "field 'iv_s_icon_free'", IconImageView.class);
    target.iv_send_music = Utils.findRequiredViewAsType(source, R.id.dBtR, "field 'iv_send_music'", IconImageView.class);
    target.ll_login = Utils.findRequiredViewAsType(source, R.id.dhra, "field 'll_login'", LinearLayout.class);
    target.iv_message = Utils.findRequiredViewAsType(source, R.id.dhoh, "field 'iv_message'", IconImageView.class);
    target.iv_setting = Utils.findRequiredViewAsType(source, R.id.dDwz, "field 'iv_setting'", ImageView.class);
    target.iv_login_header = Utils.findRequiredViewAsType(source, R.id.dkBy, "field 'iv_login_header'", CircleImageView.class);
    target.tv_login_name = Utils.findRequiredViewAsType(source, R.id.dIUf, "field 'tv_login_name'", TextView.class);
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.dFwb, "field 'tv_login'", TextView.class);
    target.iv_user_head = Utils.findRequiredViewAsType(source, R.id.dILH, "field 'iv_user_head'", CircleImageView.class);
    target.tv_unLock = Utils.findRequiredViewAsType(source, R.id.dhnr, "field 'tv_unLock'", TextView.class);
    target.tv_message_size = Utils.findRequiredViewAsType(source, R.id.dnsK, "field 'tv_message_size'", TextView.class);
    target.tv_message_size_count = Utils.findRequiredViewAsType(source, R.id.dBmN, "field 'tv_message_size_count'", TextView.class);
    target.down_progress = Utils.findRequiredViewAsType(source, R.id.dFaj, "field 'down_progress'", ProgressBar.class);
    target.tv_used = Utils.findRequiredViewAsType(source, R.id.didF, "field 'tv_used'", TextView.class);
    target.tv_used_title = Utils.findRequiredViewAsType(source, R.id.ddNM, "field 'tv_used_title'", TextView.class);
    target.tv_available = Utils.findRequiredViewAsType(source, R.id.dkEU, "field 'tv_available'", TextView.class);
    target.tv_available_title = Utils.findRequiredViewAsType(source, R.id.dEUz, "field 'tv_available_title'", TextView.class);
    target.tv_family_plan = Utils.findRequiredViewAsType(source, R.id.dKbf, "field 'tv_family_plan'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.dJvg, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.dJUp, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.dJTT, "field 'tv_3'", TextView.class);
    target.ll_continue = Utils.findRequiredViewAsType(source, R.id.djQf, "field 'll_continue'", LinearLayout.class);
    target.tv_g_title = Utils.findRequiredViewAsType(source, R.id.dMHs, "field 'tv_g_title'", TextView.class);
    target.fl_guide = Utils.findRequiredViewAsType(source, R.id.divJ, "field 'fl_guide'", FrameLayout.class);
    target.ly_login_success_view = Utils.findRequiredViewAsType(source, R.id.djnb, "field 'ly_login_success_view'", LinearLayout.class);
    target.iv_feedback = Utils.findRequiredViewAsType(source, R.id.dJAC, "field 'iv_feedback'", IconImageView.class);
  }

  /**
   * Subclasses that override this must call super, as the annotation requires, so these fields are
   * still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local before clearing it, so the nulling steps below can still reach
    // the fragment.
    MineFragment target = this.target;
    // A second call finds the field already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor filled, in the same order, so the fragment no longer keeps
    // these views reachable. A field added to the constructor needs a matching line here.
    target.banner_container = null;
    target.mAppbarLayout = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.view_div = null;
    target.iv_s_icon_free = null;
    target.iv_send_music = null;
    target.ll_login = null;
    target.iv_message = null;
    target.iv_setting = null;
    target.iv_login_header = null;
    target.tv_login_name = null;
    target.tv_login = null;
    target.iv_user_head = null;
    target.tv_unLock = null;
    target.tv_message_size = null;
    target.tv_message_size_count = null;
    target.down_progress = null;
    target.tv_used = null;
    target.tv_used_title = null;
    target.tv_available = null;
    target.tv_available_title = null;
    target.tv_family_plan = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.ll_continue = null;
    target.tv_g_title = null;
    target.fl_guide = null;
    target.ly_login_success_view = null;
    target.iv_feedback = null;
  }
}
