/*
 * A popup that pages in comments tied to a target id and a parent Comment, and posts new ones
 * through CommentInputDialog. createContentView inflates a landscape or portrait layout and binds
 * the view fields, which initView then uses to set up the list and request page 1. Each load-more
 * call bumps pageNum and appends the next page to the shared comments list. The input dialog is
 * seeded with pendingText and keeps it current while the user types. On submit, a logged-in user's
 * text is sent and the draft is cleared. Otherwise the hosting player activity is asked to show
 * login, and the draft stays for sendPendingComment; each successfully posted comment is inserted
 * at the top of the list.
 */
package com.galsalio.galsalio.ui.popwindow.comment;

import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.account.UserSession;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.b.utils.ToastUtils;
import com.galsalio.galsalio.data.bean.comment.Comment;
import com.galsalio.galsalio.data.bean.comment.CommentResponse2;
import com.galsalio.galsalio.data.bean.comment.CommentListResponse;
import com.galsalio.galsalio.ui.activity.MoviePlayerActivity;
import com.galsalio.galsalio.ui.activity.MoviePlayActivity;
import com.galsalio.galsalio.ui.adapter.CommentAdapter;
import com.galsalio.galsalio.ui.popwindow.BasePopupWindow;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CommentPopupWindow extends BasePopupWindow implements OnLoadMoreListener {
    @BindView(R.id.dNdS)
    ImageView iv_close;
    @BindView(R.id.demm)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.disU)
    RecyclerView rcyv;
    View contentView;
    @BindView(R.id.dDZM)
    LinearLayout fl_comment_btn;
    @BindView(R.id.dfht)
    ImageView iv_comment_header;
    @BindView(R.id.dnvp)
    TextView tv_comment_txt;
    @BindView(R.id.dgJW)
    TextView tv_title;



    private String targetId;
    private String sourceType;private String ownerId="";
    /**
     * pageNum starts at 1 for the first request made from initView and only grows, once per
     * load-more.
     */
    private String ownerType="";private int pageNum = 1;
    /**
     * One list instance is shared with the adapter through setDatas; both paging (append) and
     * posting (insert at 0) modify it in place.
     */
    private List<Comment> comments = new ArrayList<>();
    private Comment comment;
    @BindView(R.id.dfIH)
    ProgressBar control_progress;
    public CommentAdapter commentAdapter;
    /**
     * The last text typed in the input dialog; it survives dismissal so reopening or logging in
     * can reuse it.
     */
    private String pendingText = "";

    public CommentPopupWindow(FragmentActivity activity, String targetId, String sourceType, Comment comment,String ownerId,String ownerType) {
        super(activity);
        this.comment = comment;
        this.targetId = targetId;
        this.sourceType = sourceType;this.ownerId=ownerId;
        this.ownerType=ownerType;
        initView();
    }



    private void showInputDialog() {
        // The dialog gets the current draft as its initial content, so text typed earlier and not
        // yet sent reappears.
        CommentInputDialog commentDialog = new CommentInputDialog(StringDecoder.getInstance().getString(1297),pendingText, new CommentInputDialog.CommentInputCallback() {
            @Override
            public void onTextChanged2(String text) {
                pendingText = text;
            }

            @Override
            public void onSubmit(String commentText) {
                // When not logged in, pendingText is left untouched, and only the two player
                // activities are asked to show login.
                if (UserSession.isLoggedIn()) {
                    pendingText = "";
                    sendComment(commentText);
                } else {
                    if (activity instanceof MoviePlayActivity) {
                        ((MoviePlayActivity) activity).showLoginDialog("18", 2);
                    }else if (activity instanceof MoviePlayerActivity) {
                        ((MoviePlayerActivity) activity).showLoginDialog("18", 2);
                    }

                }

            }
        });
        commentDialog.show(activity.getSupportFragmentManager(), "input");
    }

    /**
     * Sends the parent comment's id, uid and name along with the current user's id and name; the
     * session's user info is read here, so this runs only with a logged-in user.
     */
    private void sendComment(String commentText) {
        String commentId = comment.getId();
        String commentUid = comment.getUid();
        String commentUserName = comment.getUname();

        if (activity instanceof MoviePlayActivity) {
            ((MoviePlayActivity) activity).sendPoint(90);
        }else if (activity instanceof MoviePlayerActivity) {
            ((MoviePlayerActivity) activity).sendPoint(90);
        }

        HttpApi.submitOrder(sourceType, UserSession.getUserId(), targetId, commentText, commentId, commentUid, UserSession.getUserInfo().user_name, "0",commentUserName,ownerId,ownerType,
                new ResponseCallback() {
                    @Override
                    public void onSuccess(int code, String msg) {
                        // A response that fails to parse or has no data leaves the list unchanged.
                        // Otherwise the returned comment goes to index 0 and the list scrolls up
                        // so it is visible.
                        CommentResponse2 addCommentResponse2 = JsonUtils.fromJson2(msg, CommentResponse2.class);
                        if (addCommentResponse2 != null && addCommentResponse2.getData() != null) {

                            comments.add(0, addCommentResponse2.getData());
                            commentAdapter.setDatas(comments);
                            commentAdapter.notifyDataSetChanged();
                            rcyv.scrollToPosition(0);
                            ToastUtils.showShortToast(StringDecoder.getInstance().getString(1247));
                        }


                    }

                    // A failed post leaves the list as it was and shows nothing.
                    @Override
                    public void onFailed(int code, String msg) {

                    }
                });

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNum += 1;
        loadComments();
    }

    private void hideLoadMore() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }
    }

    private void loadComments() {
        // Both outcomes end the load-more animation and hide the initial progress bar. A
        // successful response appends its items rather than replacing the list, and a missing data
        // or list field adds nothing.
        HttpApi.submitRating(sourceType, targetId, comment.getId(), pageNum,
                new ResponseCallback() {
                    @Override
                    public void onSuccess(int code, String msg) {
                        hideLoadMore();
                        control_progress.setVisibility(View.GONE);
                        CommentListResponse addCommentResponse2 = JsonUtils.fromJson2(msg, CommentListResponse.class);
                        if (addCommentResponse2 != null && addCommentResponse2.getData() != null
                                && addCommentResponse2.getData().getListData() != null) {
                            comments.addAll(addCommentResponse2.getData().getListData());
                            commentAdapter.setDatas(comments);
                            commentAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        hideLoadMore();
                        control_progress.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Both flag sets are the same except the last flag: sticky immersive mode on KitKat and later,
     * low-profile mode on earlier releases.
     */
    public static void setImmersiveFlags(View view) {
        view.setSystemUiVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                : View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }

    /**
     * Pull-to-refresh is off and only load-more is wired, so paging always moves forward. The
     * avatar is loaded only for a logged-in user, and the progress bar stays visible until the
     * first page responds.
     */
    private void initView() {
        tv_title.setText(StringDecoder.getInstance().getString(1236));
        tv_comment_txt.setText(StringDecoder.getInstance().getString(1297));
        if (UserSession.isLoggedIn() ) {
            ImageLoader.display(activity, iv_comment_header, UserSession.getUserInfo().user_face, R.drawable.b1final_gentlest);
        }

        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(this);

        control_progress.setVisibility(View.VISIBLE);
        final LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyv.setLayoutManager(manager);

        commentAdapter = new CommentAdapter(activity, targetId, sourceType,ownerId, ownerType);

        commentAdapter.setDatas(comments);
        rcyv.setAdapter(commentAdapter);

        loadComments();

    }

    /**
     * In landscape the popup is pushed right by three fifths of the screen width. With a 1920 px
     * screen the offset is 384 × 3 = 1152, and getPopupWidth gives 768, so the popup ends at the
     * right edge. In portrait it is anchored to a player activity's ll_container when there is
     * one, and to the decor view otherwise.
     */
    public void showPopup() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int width = ScreenUtils2.getScreenWidth(activity) / 5;
            showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, width * 3, 0);
        } else {
            if (activity instanceof MoviePlayActivity) {
                showAtLocation(((MoviePlayActivity) activity).ll_container, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }else if (activity instanceof MoviePlayerActivity) {
                showAtLocation(((MoviePlayerActivity) activity).ll_container, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }  else {
                showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

        }
    }

    /**
     * Refreshes the avatar from the session and sends the saved draft when one exists; the draft
     * itself is not cleared here.
     */
    public void sendPendingComment() {
        ImageLoader.display(activity, iv_comment_header, UserSession.getUserInfo().user_face, R.drawable.b1final_gentlest);
        if (!TextUtils.isEmpty(pendingText)) {
            sendComment(pendingText);
        }
    }

    /**
     * The comment bar and the avatar both open the input dialog; only the avatar path reports
     * sendPoint(86) first.
     */
    @OnClick({R.id.dDZM, R.id.dNdS, R.id.dfht})
    public void OnViewClick(View v) {
        switch (v.getId()) {
            case R.id.dDZM:
                showInputDialog();
                break;
            case R.id.dfht:
                if (activity instanceof MoviePlayActivity) {
                    ((MoviePlayActivity) activity).sendPoint(86);
                }else if (activity instanceof MoviePlayerActivity) {
                    ((MoviePlayerActivity) activity).sendPoint(86);
                }
                showInputDialog();
                break;
            case R.id.dNdS:
                dismiss();
                break;

        }
    }


    @Override
    protected int getPopupWidth() {
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

            // Integer division happens before the multiply, for example 1083 / 5 = 216, then × 2 =
            // 432.
            return ScreenUtils2.getScreenWidth(activity) / 5 * 2;
        } else {
            return ScreenUtils2.getScreenWidth(activity);
        }
    }

    @Override
    protected int getPopupHeight() {
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            return WindowManager.LayoutParams.WRAP_CONTENT;
        }
    }

    @Override
    protected boolean isPortrait() {

        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    protected View createContentView() {
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

            contentView = LayoutInflater.from(activity).inflate(R.layout.x2barrier_requires, null, false);
        } else {
            contentView = LayoutInflater.from(activity).inflate(R.layout.d16solemnly_exempt, null, false);
        }
        ButterKnife.bind(this, contentView);
        return contentView;
    }

}
