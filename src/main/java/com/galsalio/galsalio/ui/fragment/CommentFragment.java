/*
 * Shows a movie's comments in a RecyclerView, with the user's avatar, a close button and a comment
 * input view. The host supplies every page through setCommentListData, and noMoreData ends paging.
 * A load-more gesture asks MoviePlayActivity or MoviePlayerActivity for more data. Avatar, close,
 * input-label and comment-type events go to the DetailListener the host sets, and are dropped
 * while it is null. onActivityCreated reads movieID and mType before initView builds the adapter
 * from them. An RxBus subscription reloads the avatar when the user changes and is ended in
 * onDestroyView.
 */
package com.galsalio.galsalio.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.galsalio.galsalio.b.account.UserSession;
import com.galsalio.galsalio.base.BaseLazyFragment;
import com.galsalio.galsalio.data.bean.CommentBean;
import com.galsalio.galsalio.mvc.view.LoadMoreFooter;
import com.galsalio.galsalio.ui.activity.MoviePlayerActivity;
import com.galsalio.galsalio.ui.activity.MoviePlayActivity;
import com.galsalio.galsalio.ui.adapter.SearchAdapter2;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.ImageLoader;
import com.galsalio.galsalio.util.RxBus;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.UiHelper;
import com.galsalio.galsalio.view.CommentInputView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class CommentFragment extends BaseLazyFragment implements SearchAdapter2.OnCommentSelectTypeListener {

    @BindView(R.id.dfht)
    ImageView iv_comment_header;
    @BindView(R.id.dGCr)
    public TextView tv_comment_count;
    @BindView(R.id.dnvp)
    TextView tv_comment_txt;
    @BindView(R.id.dnyJ)
    public CommentInputView m_comment_q;
    @BindView(R.id.dEzb)
    ImageView iv_detail_close;
    @BindView(R.id.dISQ)
    RecyclerView rv_data;

    @BindView(R.id.demm)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.dJoE)
    LoadMoreFooter smfooter;

    @BindView(R.id.dDZM)
    LinearLayout fl_comment_btn;

    private String movieID;
    private String mType;
    SearchAdapter2 commentAdapter;
    /**
     * Empty list given to the adapter at creation; setCommentListData later swaps the adapter's
     * datas reference, so this list is not updated afterwards.
     */
    private ArrayList<CommentBean> mMovieHomeBean = new ArrayList<>();
    /**
     * Empty-state footer: shown until a non-empty page arrives, and put back by the five-argument
     * setCommentListData when a page is empty.
     */
    private View footerView;
    /**
     * May stay null; every forwarding call checks it first.
     */
    public DetailListener onDetailListener;
    /**
     * Created once by toSubscribeEvents and unsubscribed in onDestroyView.
     */
    Subscription subscribe;
    public void setOnDetailListener(DetailListener onDetailListener) {
        this.onDetailListener = onDetailListener;
    }

    /**
     * The two values go into the arguments Bundle and are read back in onActivityCreated with the
     * same key expressions.
     */
    public static CommentFragment newInstance(String movieID, String type) {
        Bundle args = new Bundle();
        CommentFragment fragment = new CommentFragment();
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), movieID);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Ends the running load-more animation, then flags the footer so further pull-ups stop asking
     * for data.
     */
    public void noMoreData() {
        finishLoadMore();
        smfooter.setNoMoreData(true);
    }

    /**
     * The null check lets the host call this while smartRefreshLayout is unset.
     */
    private void finishLoadMore() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        toSubscribeEvents();
        // Without a login the avatar view is left as it is; the RxBus handler reloads it when the
        // user changes or is updated.
        if (UserSession.isLogin()) {
            ImageLoader.display(getContext(), iv_comment_header, UserSession.getUserInfo().user_face, R.drawable.b1final_gentlest);
        }
        m_comment_q.removeUnderLine();
        // Pull-to-refresh is off; this panel only pages forward through load-more.
        smartRefreshLayout.setEnableRefresh(false);
        LinearLayoutManager linerLayoutnager = new LinearLayoutManager(getContext());
        rv_data.setLayoutManager(linerLayoutnager);
        commentAdapter = new SearchAdapter2(getActivity(), movieID, mType, mMovieHomeBean);
        rv_data.setAdapter(commentAdapter);
        // Inflated without a parent, so the LayoutParams below are set by hand, with 45dp above
        // and below converted to pixels.
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.o9change_rigged, null);
        IconImageView imageView = footerView.findViewById(R.id.dDuN);
        imageView.setMyImageDrawable(396);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, UiHelper.dpToPx(getActivity(), 45.0F), 0, UiHelper.dpToPx(getActivity(), 45.0F));
        footerView.setLayoutParams(layoutParams);
        // The footer is attached before any data exists, so the empty state shows first.
        commentAdapter.setFooterView(footerView);
        commentAdapter.setOnCommentSelectTypeListener(CommentFragment.this);
        commentAdapter.notifyDataSetChanged();
        // Reply and delete taps are received here but do nothing.
        commentAdapter.setOnItemClickListener(new SearchAdapter2.OnItemClickListener() {
            @Override
            public void onReplyClick(CommentBean bean, int position) {
            }

            @Override
            public void onDelete(CommentBean comment, int position) {
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more is routed by host type; under any other activity no request is made.
                if (getActivity() instanceof MoviePlayActivity) {
                    ((MoviePlayActivity) getActivity()).getMoreHCommentData();
                } else if (getActivity() instanceof MoviePlayerActivity) {
                    ((MoviePlayerActivity) getActivity()).getMoreHCommentData();
                }
            }
        });

        iv_detail_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDetailListener != null)
                    onDetailListener.onCloseClicked();
            }
        });
        iv_comment_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDetailListener != null)
                    onDetailListener.onHeaderClick();
            }
        });
        //评论
        m_comment_q.setOnItemClickListener(new CommentInputView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView label) {
                // The tapped label's text is what reaches the listener as its btn argument.
                if (onDetailListener != null)
                    onDetailListener.onCommentTextClicked(label.getText().toString());
            }
        });
        m_comment_q.startWithText(StringDecoder.getInstance().getString(1258));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments movieID and mType stay null and the adapter is built with nulls.
        if (getArguments() != null) {
            movieID = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mType = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Must follow the argument read, since the SearchAdapter2 constructor takes movieID and
        // mType.
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.g24last_manual;
    }

    /**
     * Left empty: nothing is fetched here, because the host pushes comment data in.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops RxBus events from reaching this fragment's views once they are gone.
        if (subscribe != null) subscribe.unsubscribe();
    }


    /**
     * Called by SearchAdapter2 when a comment type is picked; the type is passed on to the host
     * unchanged.
     */
    @Override
    public void onSelect(String type) {
        if (onDetailListener != null)
            onDetailListener.onCommentSelected(type);
    }

    /**
     * Replaces the adapter's list rather than appending to it, so each call must pass the whole
     * list to show. A non-empty list removes the empty footer, but an empty one does not restore
     * it here. isClear scrolls back to the top, for example after a fresh first page.
     */
    public void setCommentListData(List<CommentBean> datas, boolean isClear) {
        finishLoadMore();
        if (commentAdapter != null) {
            if (datas != null && datas.size() > 0) {
                commentAdapter.removeFooterView();
            }
            commentAdapter.datas = datas;
            commentAdapter.notifyDataSetChanged();
            if (isClear)
                rv_data.scrollToPosition(0);
        }
    }
    /**
     * Same as the two-argument version, but also passes movie_id, t_id and s_id to the adapter and
     * restores the empty footer when datas is null or empty.
     */
    public void setCommentListData(List<CommentBean> datas, boolean isClear, String movie_id, String t_id, String s_id) {
        finishLoadMore();
        if (commentAdapter != null) {
            if (datas != null && datas.size() > 0) {
                commentAdapter.removeFooterView();
            } else {
                if (footerView != null) commentAdapter.setFooterView(footerView);
            }
            commentAdapter.setMovie_id(movie_id);
            commentAdapter.setT_id(t_id);
            commentAdapter.setS_id(s_id);
            commentAdapter.datas = datas;
            commentAdapter.notifyDataSetChanged();
            if (isClear)
                rv_data.scrollToPosition(0);
        }
    }

    @Override
    protected void setViewText() {
        tv_comment_txt.setText(StringDecoder.getInstance().getString(1296));
    }

    public void toSubscribeEvents() {
        // The null check keeps the subscription to a single one across repeated calls.
        if (subscribe == null) {
            subscribe = RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
                @Override
                public void call(Object result) {
                    if (result == null) {
                        return;
                    }
                    // Only acts while the fragment is visible and the event is a user change or a
                    // user update.
                    if (getUserVisibleHint() && (result.equals(ConfigKeys.USER_CHANGED_EVENT) || result.equals(ConfigKeys.USER_UPDATED_EVENT)))
                        ImageLoader.display(getContext(), iv_comment_header, UserSession.getUserInfo().user_face, R.drawable.b1final_gentlest);
                }
            }).subscribe(RxBus.getScheduler());
        }
    }

    /**
     * Callbacks the host implements to receive this panel's user actions.
     */
    public interface DetailListener {
        void onHeaderClick();

        void onCommentSelected(String type);

        void onCommentTextClicked(String btn);

        void onCloseClicked();
    }
}
