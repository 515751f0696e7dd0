/*
 * Shows the paged comment list for one video in a RecyclerView and reports every change to a
 * registered CommentCountListener. Loads start from setWatchID (a fresh list), from the adapter's
 * sort-type callback onSelect, or from the footer's load-more gesture, and all of them pass
 * through getCommentList, which posts mPage and cSelectType and then appends the results to
 * allMovieListData. That list is shared by reference with SearchAdapter2 and the listener, so it
 * is only changed in place and always followed by notifyDataSetChanged. RxBus events add comments
 * posted elsewhere and resume pending replies after login.
 */
package com.galsalio.galsalio.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.b.network.ConfigKeys;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.base.BaseFragment;
import com.galsalio.galsalio.data.bean.CommentBean;
import com.galsalio.galsalio.data.bean.comment.CommentListResponse;
import com.galsalio.galsalio.data.event.CommentCountEvent;
import com.galsalio.galsalio.mvc.view.LoadMoreFooter;
import com.galsalio.galsalio.ui.activity.MoviePlayerActivity;
import com.galsalio.galsalio.ui.adapter.SearchAdapter2;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.RxBus;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.UiHelper;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.b.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class CommentFragment2 extends BaseFragment implements SearchAdapter2.OnCommentSelectTypeListener {

    /**
     * Kept as given by setWatchID and arguments, and sent back with every listener callback so the
     * receiver knows which video the list belongs to.
     */
    private String v_id;
    private String tv_id;
    private String s_id;
    @BindView(R.id.dddE)
    RecyclerView m_detail_rv;
    private SearchAdapter2 commentAdapter;
    /**
     * Passed to SearchAdapter2 in initView, so clearing or appending here changes what the adapter
     * shows.
     */
    private List<CommentBean> allMovieListData = new ArrayList<>();
    @BindView(R.id.demm)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dJoE)
    LoadMoreFooter smfooter;
    private View footerView;
    /**
     * Page number sent with each request; reset to 1 whenever the list is cleared so the type-10
     * marker item is inserted again.
     */
    private int mPage = 1;
    private String cSelectType = "2";
    /**
     * Replaced from the response's word list and handed to the listener alongside the comments.
     */
    List<String> showCommentFlagList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.l23between_subtitle;
    }

    @Override
    protected void setViewText() {
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Stores vId in the arguments under a key from StringDecoder; onActivityCreated reads that
     * same key back into tv_id.
     */
    public static CommentFragment2 newInstance(String vId) {
        Bundle b = new Bundle();
        CommentFragment2 commentFragment = new CommentFragment2();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), vId);
        commentFragment.setArguments(b);
        return commentFragment;
    }

    /**
     * Total comment count as a string from the server, kept so empty later pages and locally
     * posted comments can report a count.
     */
    private String mCommentCount;

    private CommentCountListener listener;

    public interface CommentCountListener {
        void onCommentCountChanged(String count, List<CommentBean> movieArrayList, List<String> showCommentFlagList, boolean isNew, boolean isShouldShowEditText, String v_id, String tv_id, String s_id);
    }

    /**
     * The layout is null before binding and after unbind, so a late network callback must not
     * touch it.
     */
    private void finishLoadMore() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * The mode value is 0 for a fresh load from setWatchID and 1 otherwise; it decides the isNew
     * flag and how an empty page is handled.
     */
    private void getCommentList(final int mode) {
        if (TextUtils.isEmpty(v_id)) {
            finishLoadMore();
            return;
        }
        if (getUserVisibleHint()) {
            showProgressDialog();
        }

        HttpApi.postComment("2", v_id, mPage, cSelectType, new ResponseCallback() {
            @Override
            public void onFailed(int code, String msg) {
                dismissProgressDialog();
                finishLoadMore();
            }

            @Override
            public void onSuccess(int code, String success) {
                dismissProgressDialog();
                finishLoadMore();

                final CommentListResponse s = JsonUtils.fromJson2(success, CommentListResponse.class);
                // The word list is replaced only when both lists are present; otherwise the
                // previous flags stay.
                if (s != null && s.getData().getListData() != null && s.getData().getWord() != null) {
                    showCommentFlagList.clear();
                    showCommentFlagList.addAll(s.getData().getWord());
                }
                if (s != null && s.getData().getListData() != null && s.getData().getListData().size() > 0) {
                    // On the first page a marker item of type 10 goes in first, ahead of the
                    // comments, which is why the count check below subtracts one.
                    if (mPage == 1) {
                        CommentBean movieListItem = new CommentBean();
                        movieListItem.data_type = cSelectType;
                        movieListItem.type = 10;
                        allMovieListData.add(movieListItem);
                    }

                    CommentFragment2.this.commentAdapter.removeFooterView();
                    for (CommentBean item : s.getData().getListData()) {
                        item.type = 6;
                    }
                    // Example: len "3" with list [marker, a, b, c] gives size 4, 4 - 1 = 3, so the
                    // type -30 end item is appended; a later page is never requested by the check
                    // itself.
                    CommentFragment2.this.allMovieListData.addAll(s.getData().getListData());
                    // 已加载全部评论时追加结尾项
                    if (TextUtils.equals(s.getData().getLen(), allMovieListData.size() - 1 + "")) {
                        CommentBean movieListItem = new CommentBean();
                        movieListItem.type = -30;
                        allMovieListData.add(movieListItem);
                    }
                    mCommentCount = s.getData().getLen();
                    if (listener != null) {
                        listener.onCommentCountChanged(s.getData().getLen(), CommentFragment2.this.allMovieListData, CommentFragment2.this.showCommentFlagList, mode == 0, false, v_id, tv_id, s_id);
                    }
                } else {
                    // Only a fresh load with no data empties the list and restores the placeholder
                    // footer; an empty later page keeps existing items and repeats the last known
                    // count.
                    if (mode == 0) {
                        allMovieListData.clear();
                        if (footerView != null) {
                            commentAdapter.setFooterView(footerView);
                        }

                        if (listener != null) {
                            listener.onCommentCountChanged("", CommentFragment2.this.allMovieListData, CommentFragment2.this.showCommentFlagList, true, false, v_id, tv_id, s_id);
                        }
                    } else {
                        if (listener != null) {
                            listener.onCommentCountChanged(mCommentCount, CommentFragment2.this.allMovieListData, CommentFragment2.this.showCommentFlagList, false, false, v_id, tv_id, s_id);
                        }
                    }
                    // Stops the footer from offering further load-more once a page comes back
                    // empty.
                    smfooter.setNoMoreData(true);
                }
                commentAdapter.notifyDataSetChanged();
            }
        });
    }

    public void setGetCommentCountListener(CommentCountListener commentCountListener) {
        this.listener = commentCountListener;
    }

    /**
     * If the view is not created yet, only the ids are stored and no request is made; initView
     * then builds the adapter with this v_id.
     */
    public void setWatchID(String s_id, String v_id) {
        allMovieListData.clear();
        this.v_id = v_id;
        this.s_id = s_id;
        if (commentAdapter == null) {
            return;
        }
        commentAdapter.setMovie_id(v_id);
        commentAdapter.setT_id(tv_id);
        commentAdapter.setS_id(s_id);
        mPage = 1;
        getCommentList(0);
    }

    /**
     * Pull-to-refresh is disabled, so paging forward through the footer is the only gesture that
     * loads data.
     */
    private void initView() {
        smartRefreshLayout.setEnableRefresh(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        m_detail_rv.setLayoutManager(linearLayoutManager);

        commentAdapter = new SearchAdapter2(getActivity(), v_id, "2", allMovieListData);
        m_detail_rv.setAdapter(commentAdapter);

        // Placeholder footer shown while the list is empty, with 45 dp margins above and below;
        // removed once comments arrive.
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.o9change_rigged, null);
        IconImageView imageView = footerView.findViewById(R.id.dDuN);
        imageView.setMyImageDrawable(0x18c);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, UiHelper.dpToPx(getActivity(), 45.0F), 0, UiHelper.dpToPx(getActivity(), 45.0F));
        footerView.setLayoutParams(layoutParams);

        commentAdapter.setFooterView(footerView);
        commentAdapter.setOnCommentSelectTypeListener(this);
        commentAdapter.notifyDataSetChanged();

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                getMoreComment();
            }
        });
    }

    /**
     * The page is advanced before the request, so the server receives the next page number.
     */
    public void getMoreComment() {
        mPage = 1 + mPage;
        getCommentList(1);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            tv_id = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        initView();
    }

    @Override
    public void onSelect(String type) {
        allMovieListData.clear();
        this.cSelectType = type;
        mPage = 1;
        getCommentList(1);
    }


    @Override
    protected Subscription subscribeEvents() {
        // Handled on the main thread because it changes the adapter's list and scrolls the
        // RecyclerView.
        return RxBus.getDefault().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof CommentCountEvent) {
                    CommentCountEvent event = (CommentCountEvent) o;
                    if (event.mBean != null) {
                        ToastUtils.show(StringDecoder.getInstance().getString(1247));
                        CommentBean mBean = event.mBean;
                        if (commentAdapter != null) {
                            commentAdapter.removeFooterView();
                        }

                        mBean.type = 6;
                        // A new comment goes right after the type-10 marker at index 1; if the
                        // list is empty, the marker is created first so that layout holds.
                        if (allMovieListData.size() == 0) {
                            CommentBean movieListItem = new CommentBean();
                            movieListItem.type = 10;

                            allMovieListData.add(movieListItem);
                            allMovieListData.add(mBean);
                        } else {
                            allMovieListData.add(1, mBean);
                        }

                        // The count advances only when a listener is set; an empty count becomes
                        // "1", otherwise the parsed number plus one.
                        if (listener != null) {
                            if (TextUtils.isEmpty(mCommentCount)) {
                                mCommentCount = "1";
                            } else {
                                mCommentCount = "" + (Integer.parseInt(mCommentCount) + 1);
                            }
                            listener.onCommentCountChanged(mCommentCount, CommentFragment2.this.allMovieListData, CommentFragment2.this.showCommentFlagList, false, true, v_id, tv_id, s_id);
                        }
                        commentAdapter.notifyDataSetChanged();
                        m_detail_rv.scrollToPosition(0);
                    }
                } else if (o.equals(ConfigKeys.LOGIN_SUCCESS) || o.equals(ConfigKeys.REGISTER_SUCCESS)) {
                    // After login the pending action is resumed according to the activity's
                    // loginFrom value: 1 submits reply data on the adapter, and 2 and 3 send the
                    // reply popup's pending comment, with 3 also requiring the popup's own
                    // adapter.
                    if (getActivity() instanceof MoviePlayerActivity) {
                        if (((MoviePlayerActivity) getActivity()).loginFrom == 1 && commentAdapter != null) {
                            commentAdapter.submitLoginReplyData();
                        } else if (((MoviePlayerActivity) getActivity()).loginFrom == 2 && commentAdapter != null && commentAdapter.replyListPop != null) {
                            commentAdapter.replyListPop.sendPendingComment();
                        } else if (((MoviePlayerActivity) getActivity()).loginFrom == 3 && commentAdapter != null && commentAdapter.replyListPop != null && commentAdapter.replyListPop.commentAdapter != null) {
                            commentAdapter.replyListPop.sendPendingComment();
                        }
                    }
                }
            }
        }).subscribe(RxBus.defaultSubscriber());
    }

}
