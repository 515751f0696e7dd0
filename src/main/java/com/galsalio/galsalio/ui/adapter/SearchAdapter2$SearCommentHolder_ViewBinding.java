/*
 * Connects each view field of a comment-row holder to its view in the inflated row and clears
 * those fields again. The constructor looks up every id in the given source view, and each lookup
 * checks both that the view exists and that it has the requested class. unbind sets every field
 * back to null. One instance serves one holder, and unbind can succeed only once, because it
 * clears target and a second call finds it null and throws.
 */
package com.galsalio.galsalio.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.view.myexp.ExpandableTextView;

public class SearchAdapter2$SearCommentHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled in; unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private SearchAdapter2.SearCommentHolder target;

  /**
   * Each lookup throws, naming the field, if the id is absent from source or the view is not of
   * the requested class, so a layout mismatch fails here instead of as a later null dereference.
   */
  @UiThread
  public SearchAdapter2$SearCommentHolder_ViewBinding(SearchAdapter2.SearCommentHolder target,
      View source) {
    this.target = target;

    // The comment's own views come first: text, name, time, the two avatar forms, the more button,
    // the reply text and the like controls.
    target.tv_c_detail = Utils.findRequiredViewAsType(source, R.id.dNpj, "field 'tv_c_detail'", ExpandableTextView.class);
    target.tv_c_name = Utils.findRequiredViewAsType(source, R.id.dlcR, "field 'tv_c_name'", TextView.class);
    target.tv_c_time = Utils.findRequiredViewAsType(source, R.id.djkk, "field 'tv_c_time'", TextView.class);
    // iv_c_header is fetched as a TextView because the adapter writes the first character of the
    // user name into it when there is no cover image; iv_c_header_new is the ImageView for a
    // loaded cover.
    target.iv_c_header = Utils.findRequiredViewAsType(source, R.id.dcOX, "field 'iv_c_header'", TextView.class);
    target.iv_c_header_new = Utils.findRequiredViewAsType(source, R.id.dCUy, "field 'iv_c_header_new'", ImageView.class);
    target.iv_c_more_btn = Utils.findRequiredViewAsType(source, R.id.dIwA, "field 'iv_c_more_btn'", ImageView.class);
    target.tv_c_reply = Utils.findRequiredViewAsType(source, R.id.dGtS, "field 'tv_c_reply'", TextView.class);
    target.fl_c_like = Utils.findRequiredViewAsType(source, R.id.dBRh, "field 'fl_c_like'", FrameLayout.class);
    target.iv_c_like = Utils.findRequiredViewAsType(source, R.id.ddGM, "field 'iv_c_like'", IconImageView.class);
    target.tv_c_like = Utils.findRequiredViewAsType(source, R.id.dnqI, "field 'tv_c_like'", TextView.class);
    // ll_reply wraps both reply slots; the adapter hides it when the comment has no replies.
    target.ll_reply = Utils.findRequiredViewAsType(source, R.id.dJlZ, "field 'll_reply'", LinearLayout.class);
    // rl_r_1 through iv_r_more_1 make up the first reply slot, which the adapter fills from reply
    // index 0.
    target.rl_r_1 = Utils.findRequiredViewAsType(source, R.id.dhjN, "field 'rl_r_1'", RelativeLayout.class);
    // rl_root_comment is the area that the adapter turns into a reply trigger on click and a menu
    // trigger on long press.
    target.rl_root_comment = Utils.findRequiredViewAsType(source, R.id.dLGO, "field 'rl_root_comment'", RelativeLayout.class);
    target.iv_r_header1 = Utils.findRequiredViewAsType(source, R.id.dDoy, "field 'iv_r_header1'", TextView.class);
    target.iv_r_header1_new = Utils.findRequiredViewAsType(source, R.id.dGbv, "field 'iv_r_header1_new'", ImageView.class);
    target.tv_r_name_1 = Utils.findRequiredViewAsType(source, R.id.ddRP, "field 'tv_r_name_1'", TextView.class);
    target.tv_r_detail_1 = Utils.findRequiredViewAsType(source, R.id.dKci, "field 'tv_r_detail_1'", ExpandableTextView.class);
    target.tv_r_time_1 = Utils.findRequiredViewAsType(source, R.id.dNvT, "field 'tv_r_time_1'", TextView.class);
    target.tv_r_reply_1 = Utils.findRequiredViewAsType(source, R.id.dmYn, "field 'tv_r_reply_1'", TextView.class);
    target.fl_like_1 = Utils.findRequiredViewAsType(source, R.id.dlBP, "field 'fl_like_1'", FrameLayout.class);
    target.iv_like_1 = Utils.findRequiredViewAsType(source, R.id.dbEz, "field 'iv_like_1'", IconImageView.class);
    target.tv_like_1 = Utils.findRequiredViewAsType(source, R.id.dFQA, "field 'tv_like_1'", TextView.class);
    target.iv_r_more_1 = Utils.findRequiredViewAsType(source, R.id.dKMm, "field 'iv_r_more_1'", ImageView.class);
    // rl_r_2 through iv_r_more_2 make up the second reply slot, filled from reply index 1 only
    // when at least two replies exist.
    target.rl_r_2 = Utils.findRequiredViewAsType(source, R.id.dhIB, "field 'rl_r_2'", RelativeLayout.class);
    target.iv_r_header2 = Utils.findRequiredViewAsType(source, R.id.dmXL, "field 'iv_r_header2'", TextView.class);
    target.iv_r_header2_new = Utils.findRequiredViewAsType(source, R.id.ddpg, "field 'iv_r_header2_new'", ImageView.class);
    target.tv_r_name_2 = Utils.findRequiredViewAsType(source, R.id.dAfx, "field 'tv_r_name_2'", TextView.class);
    target.tv_r_detail_2 = Utils.findRequiredViewAsType(source, R.id.dKcf, "field 'tv_r_detail_2'", ExpandableTextView.class);
    target.tv_r_time_2 = Utils.findRequiredViewAsType(source, R.id.dNVh, "field 'tv_r_time_2'", TextView.class);
    target.tv_r_reply_2 = Utils.findRequiredViewAsType(source, R.id.dmzo, "field 'tv_r_reply_2'", TextView.class);
    target.fl_like_2 = Utils.findRequiredViewAsType(source, R.id.dlci, "field 'fl_like_2'", FrameLayout.class);
    target.iv_like_2 = Utils.findRequiredViewAsType(source, R.id.dDAT, "field 'iv_like_2'", IconImageView.class);
    target.tv_like_2 = Utils.findRequiredViewAsType(source, R.id.dFrM, "field 'tv_like_2'", TextView.class);
    target.iv_r_more_2 = Utils.findRequiredViewAsType(source, R.id.dKnm, "field 'iv_r_more_2'", ImageView.class);
    // tv_more_reply opens the full reply list popup when more replies exist than the two slots can
    // show.
    target.tv_more_reply = Utils.findRequiredViewAsType(source, R.id.dJCK, "field 'tv_more_reply'", TextView.class);
    // view_div is fetched as a plain View without a type check, because the adapter only changes
    // its visibility.
    target.view_div = Utils.findRequiredView(source, R.id.dbfm, "field 'view_div'");
    target.iv_c_more = Utils.findRequiredViewAsType(source, R.id.dJrp, "field 'iv_c_more'", IconImageView.class);
    target.iv_s_sq1 = Utils.findRequiredViewAsType(source, R.id.dMzk, "", IconImageView.class);
    target.iv_s_sq = Utils.findRequiredViewAsType(source, R.id.dNey, "", IconImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter2.SearCommentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is set back to null here, so the holder no longer
    // references the row's views after unbinding.
    target.tv_c_detail = null;
    target.tv_c_name = null;
    target.tv_c_time = null;
    target.iv_c_header = null;
    target.iv_c_header_new = null;
    target.iv_c_more_btn = null;
    target.tv_c_reply = null;
    target.fl_c_like = null;
    target.iv_c_like = null;
    target.tv_c_like = null;
    target.ll_reply = null;
    target.rl_r_1 = null;
    target.rl_root_comment = null;
    target.iv_r_header1 = null;
    target.iv_r_header1_new = null;
    target.tv_r_name_1 = null;
    target.tv_r_detail_1 = null;
    target.tv_r_time_1 = null;
    target.tv_r_reply_1 = null;
    target.fl_like_1 = null;
    target.iv_like_1 = null;
    target.tv_like_1 = null;
    target.iv_r_more_1 = null;
    target.rl_r_2 = null;
    target.iv_r_header2 = null;
    target.iv_r_header2_new = null;
    target.tv_r_name_2 = null;
    target.tv_r_detail_2 = null;
    target.tv_r_time_2 = null;
    target.tv_r_reply_2 = null;
    target.fl_like_2 = null;
    target.iv_like_2 = null;
    target.tv_like_2 = null;
    target.iv_r_more_2 = null;
    target.tv_more_reply = null;
    target.view_div = null;
    target.iv_c_more = null;
    target.iv_s_sq1 = null;
    target.iv_s_sq = null;
  }
}
