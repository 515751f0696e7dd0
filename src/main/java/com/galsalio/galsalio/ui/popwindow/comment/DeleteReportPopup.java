/*
 * Shows a bottom popup offering delete, report or cancel for a comment or one of its replies. The
 * constructor stores the comment, reply index and callback, then initViews labels the three
 * buttons from StringDecoder and shows exactly one of delete or report. Delete is shown when the
 * current session uid matches the author's uid, and report is shown otherwise. show refuses to
 * open for an absent or finishing activity and sends logged-out users to the host's login dialog
 * instead. A click dismisses the popup first and then hands the choice to the caller's
 * PopupCallback, and MoviePlayActivity hosts also receive sendPoint codes on open and on each
 * action.
 */
package com.galsalio.galsalio.ui.popwindow.comment;

import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.b.account.UserSession;
import com.galsalio.galsalio.data.bean.CommentBean;
import com.galsalio.galsalio.ui.activity.MoviePlayerActivity;
import com.galsalio.galsalio.ui.activity.MoviePlayActivity;
import com.galsalio.galsalio.ui.popwindow.BasePopupWindow;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.ScreenUtils2;

public class DeleteReportPopup extends BasePopupWindow {

    /**
     * Selects the target inside comment: -1 means the comment itself, and any other value is used
     * directly as an index into comment.getReply().
     */
    int position;

    @BindView(R.id.dbxK)
    TextView tv_delete;
    @BindView(R.id.djlr)
    TextView tv_report;
    @BindView(R.id.dnhd)
    TextView tv_cancel;
    View contentView;

    private CommentBean comment;
    private PopupCallback callback;


    /**
     * Receives the chosen action only after the popup is already dismissed; cancel calls neither
     * method.
     */
    public interface PopupCallback {
        void onReport();

        void onDelete();
    }

    public DeleteReportPopup(int position, FragmentActivity activity, CommentBean comment, PopupCallback callback) {
        super(activity);

        this.comment = comment;
        this.position = position;
        this.callback = callback;
        // initViews dereferences the bound TextViews, which are only assigned when
        // createContentView runs ButterKnife.bind, so that binding must already be done when
        // super(activity) returns.
        initViews();
    }

    private void initViews() {
        tv_delete.setText(StringDecoder.getInstance().getString(1238));
        tv_report.setText(StringDecoder.getInstance().getString(447));
        tv_cancel.setText(StringDecoder.getInstance().getString(589));
        // With no comment there is no author uid to compare, so delete is offered and report is
        // hidden.
        if (comment == null) {
            tv_delete.setVisibility(View.VISIBLE);
            tv_report.setVisibility(View.GONE);
        } else {
            // Runs once per construction, so the point is sent when the popup is built, not each
            // time it is shown.
            if (activity instanceof MoviePlayActivity) {
                ((MoviePlayActivity) activity).sendPoint(91);
            }
            if (position == -1) { // the comment itself, otherwise one of its replies
                // TextUtils.equals compares by content and treats two nulls as equal, so the
                // author sees delete and anyone else sees report.
                if (TextUtils.equals(comment.getUid(), UserSession.getUid())) {
                    tv_delete.setVisibility(View.VISIBLE);
                    tv_report.setVisibility(View.GONE);
                } else {
                    tv_delete.setVisibility(View.GONE);
                    tv_report.setVisibility(View.VISIBLE);
                }
            } else {
                // position must be a valid index into the reply list; for example, position 2
                // compares the third reply's uid with the session uid.
                if (TextUtils.equals(comment.getReply().get(position).getUid(), UserSession.getUid())) {
                    tv_delete.setVisibility(View.VISIBLE);
                    tv_report.setVisibility(View.GONE);
                } else {
                    tv_delete.setVisibility(View.GONE);
                    tv_report.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @OnClick({R.id.dbxK, R.id.djlr, R.id.dnhd})
    public void OnViewClick(View view) {
        switch (view.getId()) {
            case R.id.dbxK: //delete
                if (activity instanceof MoviePlayActivity) {
                    ((MoviePlayActivity) activity).sendPoint(93);
                }

                // Dismissing before the callback means the callback runs with this popup already
                // closed.
                dismiss();
                // The callback is optional; with null the click only dismisses.
                if (callback != null)
                    callback.onDelete();
                break;
            case R.id.djlr: //report
                if (activity instanceof MoviePlayActivity) {
                    ((MoviePlayActivity) activity).sendPoint(92);
                }

                dismiss();
                if (callback != null)
                    callback.onReport();
                break;
            // Cancel sends no point and calls no callback.
            case R.id.dnhd: //cancel
                dismiss();
                break;
        }
    }

    @Override
    protected int getPopupWidth() {
        // Integer division happens before the multiplication: a 1920-pixel screen gives 1920 / 5 =
        // 384, then 384 * 2 = 768, which is two fifths of the width.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            return ScreenUtils2.getScreenWidth(activity) / 5 * 2;
        return ScreenUtils2.getWindowWidth(activity);
    }

    @Override
    protected int getPopupHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected boolean isOutsideTouchable() {
        // Returns true only in portrait and false in landscape.
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? true : false;
    }

    @Override
    protected View createContentView() {
            contentView = LayoutInflater.from(activity).inflate(R.layout.x10query_noblemen, null, false);
        // Binding must follow inflation because the views are looked up by id inside contentView;
        // it also wires OnViewClick to all three buttons.
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    public void show() {
        if (activity == null || activity.isFinishing()) return;
        // A logged-out user gets the host's login dialog with arguments "20" and -1, and the popup
        // is never shown; other host types get nothing.
        if (!UserSession.isLoggedIn()) {
            if (activity instanceof MoviePlayActivity) {
                ((MoviePlayActivity) activity).showLoginDialog("20", -1);
            } else if (activity instanceof MoviePlayerActivity) {
                ((MoviePlayerActivity) activity).showLoginDialog("20", -1);
            }
            return;
        }

        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The x offset is three fifths of the screen width. On a 1920-pixel screen that is 384
            // * 3 = 1152, and with the 768-pixel landscape width the popup covers 1152 to 1920,
            // the right two fifths.
            int width = ScreenUtils2.getScreenWidth(activity) / 5;
            showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, width * 3, 0);
        } else {
            // In portrait the popup is anchored to the player's ll_container when the activity has
            // one, otherwise to the activity's decor view.
            if (activity instanceof MoviePlayActivity) {
                showAtLocation(((MoviePlayActivity) activity).ll_container, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
            } else if (activity instanceof MoviePlayerActivity) {
                showAtLocation(((MoviePlayerActivity) activity).ll_container, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
            } else {
                showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
            }
        }
    }
}
