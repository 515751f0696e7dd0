/*
 * Drives a RecyclerView that mixes movie lists, music lists, cast strips, section titles, a movie
 * detail header, a comment sort selector and comment rows, chosen by the type of the CommentBean
 * at each position, with an optional header and footer view around them. onCreateViewHolder maps
 * type codes to layouts, and onBindViewHolder removes the header offset and fills the holder from
 * datas. Comment rows show up to two replies and route clicks to reply input, like toggles, or the
 * more-menu listener classes that call back into deleteComment. Pending reply state lets
 * submitLoginReplyData resend a reply after login.
 */
package com.galsalio.galsalio.ui.adapter;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.account.UserSession;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.b.utils.ToastUtils;
import com.galsalio.galsalio.data.bean.CommentBean;
import com.galsalio.galsalio.data.bean.MovieHomeBean;
import com.galsalio.galsalio.data.bean.MovieListResponse2;
import com.galsalio.galsalio.data.bean.comment.CommentResponse2;
import com.galsalio.galsalio.data.bean.comment.ReplyBean;
import com.galsalio.galsalio.data.event.CastClickEvent;
import com.galsalio.galsalio.data.event.SectionClickEvent;
import com.galsalio.galsalio.downservice.movieservice.MovieRecordManager;
import com.galsalio.galsalio.ui.activity.MoviePlayActivity;
import com.galsalio.galsalio.ui.activity.MoviePlayerActivity;
import com.galsalio.galsalio.ui.popwindow.comment.CommentInputDialog;
import com.galsalio.galsalio.ui.popwindow.comment.CommentPopupWindow;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.ImageLoader;
import com.galsalio.galsalio.util.RxBus;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.TimeUtils;
import com.galsalio.galsalio.view.myexp.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Optional views placed before and after the data rows; each one that is set adds one to
     * getItemCount and shifts positions.
     */
    private View mHeaderView, mFooterView;
    /**
     * Header and footer type codes; they must stay distinct from every CommentBean.type handled in
     * onCreateViewHolder (0, 3, 5, 6, 8, 9, 10, -3, -30).
     */
    public static final int TYPE_HEADER = 101;
    public static final int TYPE_FOOTER = 111;
    /**
     * The reply list popup opened most recently from a comment row; each more-replies click
     * replaces it.
     */
    public CommentPopupWindow replyListPop;
    /**
     * Backing list, indexed by the bind position after the header offset is removed. The
     * constructors replace this initial list with the caller's own list object, which this class
     * then mutates through row removal, reply insertion and like counts.
     */
    public List<CommentBean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Passed through to every HttpApi call, to ReportPopup and to CommentPopupWindow; the menu
     * callback classes read it directly.
     */
    String mType;
    private CastAdapter.OnCastClickListener onCastClickListener;
    private MovieListAdapter.MovieItemClickListener onMovieItemClick;
    private OnDetailClickListener onDetailClickListener;
    private OnItemClickListener onItemClickListener;
    /**
     * Gates the SectionClickEvent post from title rows.
     */
    private boolean needBus = true;
    private String movie_id;
    /**
     * Sent with reply submissions and passed to CommentPopupWindow; both stay empty strings until
     * setS_id or setT_id is called.
     */
    private String s_id = "";
    private String t_id = "";
    /**
     * loginCommentBean, loinReplyBean, loginContent and loginPos hold the pending reply written by
     * showReplyEditPop and onTextChanged2, so submitLoginReplyData can send it after the user logs
     * in.
     */
    private CommentBean loginCommentBean;
    private ReplyBean loinReplyBean;
    private OnCommentSelectTypeListener onCommentSelectTypeListener;
    private String loginContent;
    private int loginPos;
    /**
     * Set when a reply input opens and cleared on its first text change, so sendPoint(123) is sent
     * once per opened input.
     */
    private boolean isReportInputPoint;
    /**
     * Sends the reply last prepared in showReplyEditPop with the text last captured by
     * onTextChanged2, and does nothing if no reply input was ever opened. The pending fields are
     * not reset afterwards.
     */
    public void submitLoginReplyData() {
        if (loginCommentBean != null) {
            submitReply(loginCommentBean, loinReplyBean, loginContent, loginPos);
        }
    }

    /**
     * Set only by the five-argument constructor. When it is null or empty, the send-music button
     * in the detail header is hidden.
     */
    private String muPlayListID;


    /**
     * Leaves muPlayListID null, so the detail header's send-music button stays hidden. The given
     * list is kept as is, not copied.
     */
    public SearchAdapter2(FragmentActivity context, String movie_id, String mType, List<CommentBean> datas) {
        this.context = context;
        this.movie_id = movie_id;
        this.mType = mType;
        this.datas = datas;

    }

    public void setS_id(String s_id) {
        this.s_id = s_id;
    }

    public void setT_id(String t_id) {
        this.t_id = t_id;
    }

    /**
     * Used for inflation, resources and dialogs, and for the instanceof checks against the two
     * player activities that receive sendPoint and showLoginDialog calls.
     */
    FragmentActivity context;

    /**
     * deleteComment calls onDelete with the reply index as the int argument (-1 for the comment
     * itself), not with a row position.
     */
    public interface OnItemClickListener {

        void onReplyClick(CommentBean commentBean, int position);

        void onDelete(CommentBean commentBean, int position);

    }

    /**
     * The type argument is -1 once at header holder creation, with a null bean and the send-music
     * button as anchor; clicks on the header buttons pass 0 to 6.
     */
    public interface OnDetailClickListener {
        void onDetailClick(MovieHomeBean movieHomeBean, int type, IconImageView anchor);
    }

    /**
     * Receives "2" when the rb_top option is picked and "1" for rb_new;
     * setHolder_CommentSelectHolder reads data_type "2" the same way.
     */
    public interface OnCommentSelectTypeListener {
        void onSelect(String type);
    }

    public void setOnCommentSelectTypeListener(OnCommentSelectTypeListener onCommentSelectTypeListener) {
        this.onCommentSelectTypeListener = onCommentSelectTypeListener;
    }

    public void setDetailInfoClick(OnDetailClickListener onDetailClickListener) {
        this.onDetailClickListener = onDetailClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * Adds one for each of header and footer that is set; for example, five data items with both
     * set give seven positions.
     */
    @Override
    public int getItemCount() {
        if (mHeaderView == null && mFooterView == null) {
            return datas.size();
        }
        if (mHeaderView == null) {
            return datas.size() + 1;
        }
        if (mFooterView == null) {
            return datas.size() + 1;
        }
        return datas.size() + 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Removes the header offset so that i indexes datas. Header, footer and placeholder
        // holders match no branch and are left as created.
        if (mHeaderView != null) i--;
        if (viewHolder instanceof CastHolder) {
            setHolder_CastHolder((CastHolder) viewHolder, i);
        } else if (viewHolder instanceof ListHolder) {
            setHolder_SearHolder((ListHolder) viewHolder, i);
        } else if (viewHolder instanceof MusicHolder) {
            setHolder_SearMusicHolder((MusicHolder) viewHolder, i);
        } else if (viewHolder instanceof TitleHolder) {
            setHolder_SearTitleHolder((TitleHolder) viewHolder, i);
        } else if (viewHolder instanceof SearCommentHolder) {
            setHolder_CommentHolder((SearCommentHolder) viewHolder, i);
        } else if (viewHolder instanceof SearMTopDetailHolder) {
            setHolder_MTopDetailHolder((SearMTopDetailHolder) viewHolder, i);
        } else if (viewHolder instanceof SearCommentTypeSelectHolder) {
            setHolder_CommentSelectHolder((SearCommentTypeSelectHolder) viewHolder, i);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The inflater is created lazily on the first holder and reused after that.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        RecyclerView.ViewHolder holder = null;
        // view types are the CommentBean.type values plus the header and footer types
        switch (i) {
            // Types 0 and 9 inflate the same layout and differ only in holder class and inner
            // adapter.
            case 0:
                View view = inflater.inflate(R.layout.q18days_uses, viewGroup, false);
                holder = new ListHolder(view);
                break;
            case 9:
                View view2 = inflater.inflate(R.layout.q18days_uses, viewGroup, false);
                holder = new MusicHolder(view2);
                break;
            case 3:
                View view3 = inflater.inflate(R.layout.p9attributed_radius, viewGroup, false);
                holder = new TitleHolder(view3);
                break;
            case 6:
                View view4 = inflater.inflate(R.layout.r12access_colour, viewGroup, false);
                holder = new SearCommentHolder(view4);
                break;
            case 8:
                View view5 = inflater.inflate(R.layout.b7gradient_images, viewGroup, false);
                holder = new SearMTopDetailHolder(view5);
                break;
            case 5:
                View view6 = inflater.inflate(R.layout.j21sportive_from, viewGroup, false);
                holder = new CastHolder(view6);
                break;
            case 10:
                View view7 = inflater.inflate(R.layout.q8service_lock, viewGroup, false);
                holder = new SearCommentTypeSelectHolder(view7);
                break;
            // Footer and header holders wrap the stored views directly, so those views must be set
            // before their type is requested.
            case TYPE_FOOTER:
                holder = new FooterHolder(mFooterView);
                break;
            case TYPE_HEADER:
                holder = new HeaderHolder(mHeaderView);
                break;
            // Types -3 and -30 get layout-only holders that nothing binds.
            case -3:
                holder = new PlaceholderHolder(inflater.inflate(R.layout.n22nicholas_week, viewGroup, false));
                break;
            case -30:
                holder = new PlaceholderHolder(inflater.inflate(R.layout.p18cobwebs_desc, viewGroup, false));
                break;
        }
        // Any type code not listed above leaves holder null, and null is returned.
        return holder;
    }

    /**
     * Wraps a nested list with its own MusicListAdapter, created once per holder. Nested scrolling
     * is turned off so the inner list does not take scroll gestures from the outer one.
     */
    private class MusicHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        MusicListAdapter adapter;

        MusicHolder(View view) {
            super(view);
            recyclerView = view.findViewById(R.id.disU);
            recyclerView.setNestedScrollingEnabled(false);
            adapter = new MusicListAdapter(context);
            recyclerView.setAdapter(adapter);
        }
    }

    private class FooterHolder extends RecyclerView.ViewHolder {
        FooterHolder(View view) {
            super(view);
        }
    }

    private class HeaderHolder extends RecyclerView.ViewHolder {
        HeaderHolder(View view) {
            super(view);
        }
    }

    /**
     * Like MusicHolder, but with a MovieListAdapter; its layout manager is chosen on each bind
     * from display_type.
     */
    private class ListHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        MovieListAdapter adapter;

        ListHolder(View view) {
            super(view);
            recyclerView = view.findViewById(R.id.disU);
            recyclerView.setNestedScrollingEnabled(false);
            adapter = new MovieListAdapter(context);
            recyclerView.setAdapter(adapter);
        }
    }

    private class PlaceholderHolder extends RecyclerView.ViewHolder {
        PlaceholderHolder(View view) {
            super(view);
        }
    }

    /**
     * Cast strip whose horizontal LinearLayoutManager is fixed at creation, unlike ListHolder,
     * which picks its layout at bind time.
     */
    private class CastHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        CastAdapter castAdapter;

        CastHolder(View view) {
            super(view);
            recyclerView = view.findViewById(R.id.disU);
            recyclerView.setNestedScrollingEnabled(false);
            castAdapter = new CastAdapter(context);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(castAdapter);
        }
    }

    /**
     * Looks up its views by id and sets a default more text and icon once;
     * setHolder_SearTitleHolder then sets the text and visibility per item.
     */
    private class TitleHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        RelativeLayout moreLayout;
        TextView moreText;
        IconImageView iconView;
        View divider;

        TitleHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.dgJW);
            moreLayout = view.findViewById(R.id.dKSG);
            moreText = view.findViewById(R.id.dAof);
            iconView = view.findViewById(R.id.domB);
            divider = view.findViewById(R.id.dmAO);
            moreText.setVisibility(View.VISIBLE);
            // Default label from StringDecoder; binding replaces it with the item's moreTitle.
            moreText.setText(StringDecoder.getInstance().lookup(238));
            iconView.setMyImageDrawable(287);
        }
    }

    /**
     * Shows the icon and divider only when secname equals the decoded value below, and hides the
     * more text when moreTitle is empty. The more area then posts a SectionClickEvent.
     */
    private void setHolder_SearTitleHolder(TitleHolder holder, int i) {
        CommentBean commentBean = datas.get(i);
        if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), commentBean.secname)) {
            holder.iconView.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.iconView.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
        }


        holder.titleView.setText(commentBean.secdisplayname);
        // The text is set even when it is hidden, so a recycled holder never keeps an older label.
        if (TextUtils.isEmpty(commentBean.moreTitle)) {
            holder.moreText.setVisibility(View.GONE);
        } else {
            holder.moreText.setVisibility(View.VISIBLE);
        }
        holder.moreText.setText(commentBean.moreTitle);
        holder.moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks are ignored when videoType equals the decoded value. Otherwise a new bean
                // that copies only the section fields is posted, so receivers never get the row's
                // own object.
                if (TextUtils.equals(commentBean.videoType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return;
                }
                CommentBean newBean = new CommentBean();
                newBean.display_type = commentBean.display_type;
                newBean.data_type = commentBean.data_type;
                newBean.featureData = commentBean.featureData;
                newBean.type = commentBean.type;
                newBean.secname = commentBean.secname;
                newBean.secdisplayname = commentBean.secdisplayname;
                newBean.mlist_id = commentBean.mlist_id;
                newBean.videoType = commentBean.videoType;
                if (needBus) {
                    RxBus.getInstance().post(new SectionClickEvent(newBean));
                }
            }
        });


    }


    /**
     * Sets a new horizontal LinearLayoutManager on each bind, then passes the section fields plus
     * movie_id to the music adapter and refreshes it.
     */
    private void setHolder_SearMusicHolder(MusicHolder holder, int i) {
        CommentBean commentBean = datas.get(i);
        boolean isFlowMode = TextUtils.equals("2", commentBean.display_type);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.recyclerView.setLayoutManager(linearLayoutManager);

        holder.adapter.setDatas(commentBean.featureData, false, commentBean.secdisplayname, commentBean.mlist_id, commentBean.videoType, commentBean.data_type, commentBean.secname, commentBean.moreTitle, movie_id);
        holder.adapter.notifyDataSetChanged();
    }


    /**
     * display_type "2" gives a horizontal strip; any other value, null included, gives a
     * three-column grid. A fresh layout manager is set on each bind because a recycled holder may
     * have shown the other mode.
     */
    private void setHolder_SearHolder(ListHolder holder, int i) {
        CommentBean commentBean = datas.get(i);
        boolean isFlowMode = TextUtils.equals("2", commentBean.display_type);
        if (isFlowMode) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.recyclerView.setLayoutManager(linearLayoutManager);
        } else {
            GridLayoutManager manager = new GridLayoutManager(context, 3);
            holder.recyclerView.setLayoutManager(manager);
        }

        holder.adapter.setDatas(commentBean.featureData, false, commentBean.secdisplayname, commentBean.mlist_id, commentBean.videoType, commentBean.data_type, isFlowMode, commentBean.secname, commentBean.moreTitle);
        // Forwarded only when set, so the inner adapter keeps whatever listener it already had
        // when onMovieItemClick is null.
        if (onMovieItemClick != null) {
            holder.adapter.setOnMovieItemClick(onMovieItemClick);
        }
        holder.adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the cast data and the click listener on each bind. Every click goes to the optional
     * onCastClickListener and is also posted as a CastClickEvent.
     */
    private void setHolder_CastHolder(CastHolder holder, int i) {
        CommentBean commentBean = datas.get(i);
        holder.castAdapter.setDatas(commentBean.featureData);
        holder.castAdapter.notifyDataSetChanged();
        holder.castAdapter.setOnCastClickListener(new CastAdapter.OnCastClickListener() {
            @Override
            public void onItemClick(MovieListResponse2.DataBeanX.DataBean.Movies20Bean data) {
                if (onCastClickListener != null) {
                    onCastClickListener.onItemClick(data);
                }
                RxBus.getInstance().post(new CastClickEvent(data));

            }
        });
    }

    /**
     * Fills a comment row with its text, time, name style, avatar and like state, plus up to two
     * reply slots taken from reply indexes 0 and 1. Most tappable areas forward to the matching
     * reply button with performClick, so all reply entry points share one handler. Every listener
     * captures i, the datas index at bind time, which the later delete, like and reply actions
     * use.
     */
    private void setHolder_CommentHolder(SearCommentHolder holder, int i) {
        CommentBean commentBean = datas.get(i);
        // The divider is hidden only when the whole list holds one item; the count includes every
        // row type, not just comments.
        if (datas.size() == 1) {
            holder.view_div.setVisibility(View.GONE);
        } else holder.view_div.setVisibility(View.VISIBLE);

        holder.tv_c_detail.bind(commentBean);
        // When reply_id is "0" or empty, the content is shown as is. Otherwise the text becomes
        // prefix + to_uname + ": " + content, and "to_uname: " is registered as the mention
        // pattern.
        if (TextUtils.equals("0", commentBean.getReply_id()) || TextUtils.isEmpty(commentBean.getReply_id())) {
            holder.tv_c_detail.setContent(commentBean.getContent());
        } else {
            String str1 = StringDecoder.getInstance().lookup(1294) + commentBean.getTo_uname() + ": " + commentBean.getContent();
            holder.tv_c_detail.setRegexpMention(commentBean.getTo_uname() + ": ");
            holder.tv_c_detail.setContent(str1);
        }
        // date holds whole seconds as a decimal string; multiplying by 1000 gives milliseconds, so
        // "1200" becomes 1200000. A non-numeric value throws NumberFormatException, and an empty
        // one leaves tv_c_time unchanged.
        if (!TextUtils.isEmpty(commentBean.getDate())) {
            long timestamp = Long.parseLong(commentBean.getDate()) * 1000L;
            holder.tv_c_time.setText(TimeUtils.formatMonthDayYear(timestamp));
        }
        // vp "1" adds the end drawable. Its bounds are set from its minimum size because
        // setCompoundDrawables draws nothing without bounds. Any other value clears the drawable
        // and restores the normal color.
        if (TextUtils.equals("1", commentBean.getVp())) {
            Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.f21memory_lock);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tv_c_name.setCompoundDrawables(null, null, drawable, null);
            holder.tv_c_name.setTextColor(context.getResources().getColor(R.color.adq));
        } else {
            holder.tv_c_name.setCompoundDrawables(null, null, null, null);
            holder.tv_c_name.setTextColor(context.getResources().getColor(R.color.agu));
        }
        holder.tv_c_name.setText(commentBean.getUname());

        // Without a cover, the text avatar shows the first character of the name, or nothing if
        // there is no name. INVISIBLE is used rather than GONE so both avatars keep their layout
        // space.
        if (TextUtils.isEmpty(commentBean.getCover())) {
            holder.iv_c_header.setVisibility(View.VISIBLE);
            holder.iv_c_header_new.setVisibility(View.INVISIBLE);
            holder.iv_c_header.setText(TextUtils.isEmpty(commentBean.getUname()) ? "" : commentBean.getUname().substring(0, 1));
        } else {
            holder.iv_c_header.setVisibility(View.INVISIBLE);
            holder.iv_c_header_new.setVisibility(View.VISIBLE);
            ImageLoader.load(context, holder.iv_c_header_new, commentBean.getCover(), R.drawable.b1final_gentlest);
        }
        // An avatar tap sends point 109 to either player activity and then acts as the reply
        // button. The text avatar below forwards to this one, so both behave alike.
        holder.iv_c_header_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof MoviePlayActivity) {
                    ((MoviePlayActivity) context).sendPoint(109);
                } else if (context instanceof MoviePlayerActivity) {
                    ((MoviePlayerActivity) context).sendPoint(109);
                }
                holder.tv_c_reply.performClick();
            }
        });
        holder.iv_c_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.iv_c_header_new.performClick();
            }
        });
        holder.tv_c_like.setText(commentBean.getLikes());
        // The more-replies link shows when the more flag is "1" or when more than two replies are
        // loaded, because only two reply slots exist.
        if (TextUtils.equals("1", commentBean.getMore()) || (commentBean.getReply() != null && commentBean.getReply().size() > 2)) {
            holder.tv_more_reply.setVisibility(View.VISIBLE);
        } else {
            holder.tv_more_reply.setVisibility(View.GONE);
        }
        holder.tv_more_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each click and kept in replyListPop. In landscape, or in
                // any other activity, it opens with showPopup; in portrait inside either player
                // activity it drops down from that activity's ll_container.
                replyListPop = new CommentPopupWindow(context, movie_id, mType, commentBean, s_id, t_id);

                if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    replyListPop.showPopup();
                } else {
                    if (context instanceof MoviePlayActivity) {
                        replyListPop.showAsDropDown(((MoviePlayActivity) context).ll_container);
                    } else if (context instanceof MoviePlayerActivity) {
                        replyListPop.showAsDropDown(((MoviePlayerActivity) context).ll_container);
                    } else {
                        replyListPop.showPopup();
                    }
                }
            }
        });

        // Taps on the comment text, and on the comment area below, act as the reply button.
        holder.tv_c_detail.setOnContentClickListener(new ExpandableTextView.OnContentClickListener() {
            @Override
            public void onClick() {
                holder.tv_c_reply.performClick();
            }
        });
        holder.rl_root_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.tv_c_reply.performClick();
            }
        });
        // A long press opens the more menu; returning false leaves the long press unconsumed.
        holder.rl_root_comment.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                holder.iv_c_more_btn.performClick();

                return false;
            }
        });
        // The listener keeps i, and CommentDeleteCallback later removes that index from datas.
        holder.iv_c_more_btn.setOnClickListener(new CommentMoreClickListener(this, commentBean, i));
        holder.fl_c_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 selects the comment itself in subLike; 0 and 1 select the reply slots.
                subLike(-1, i);
            }
        });
        // liked "1" gives the highlight color and icon 397; any other value gives the normal color
        // and icon 165.
        if (TextUtils.equals(commentBean.getLiked(), "1")) {
            holder.tv_c_like.setTextColor(context.getResources().getColor(R.color.aIL));
            holder.iv_c_like.setMyImageDrawable(397);
        } else {
            holder.tv_c_like.setTextColor(context.getResources().getColor(R.color.agu));
            holder.iv_c_like.setMyImageDrawable(165);
        }
        // A reply to the comment itself passes a null reply, which submitReply sends with
        // replyType "0".
        holder.tv_c_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReplyEditPop(i, commentBean, null, context);
            }
        });

        // With a null or empty reply list the reply block is hidden. Otherwise slot 1 is shown and
        // slot 2 stays hidden unless the size check below shows it.
        if (commentBean.getReply() == null || commentBean.getReply().size() == 0) {
            holder.ll_reply.setVisibility(View.GONE);
        } else {
            holder.ll_reply.setVisibility(View.VISIBLE);
            holder.rl_r_1.setVisibility(View.VISIBLE);
            holder.rl_r_2.setVisibility(View.GONE);
            // Slot 1 always shows reply index 0, the reply that ReplyMoreClickListener and
            // ReplyDeleteCallback act on.
            ReplyBean replyBean = commentBean.getReply().get(0);

            // Uses the same mention and time rules as the comment above, with the reply's own
            // fields.
            holder.tv_r_detail_1.bind(replyBean);
            if (TextUtils.equals("0", replyBean.getReply_id()) || TextUtils.isEmpty(replyBean.getReply_id())) {
                holder.tv_r_detail_1.setContent(replyBean.getContent());
            } else {
                String str1 = StringDecoder.getInstance().lookup(1294) + replyBean.getTo_uname() + ": " + replyBean.getContent();
                holder.tv_r_detail_1.setRegexpMention(replyBean.getTo_uname() + ": ");
                holder.tv_r_detail_1.setContent(str1);
            }

            if (!TextUtils.isEmpty(replyBean.getDate())) {
                long timestamp = Long.parseLong(replyBean.getDate()) * 1000L;
                holder.tv_r_time_1.setText(TimeUtils.formatMonthDayYear(timestamp));
            }
            if (TextUtils.equals("1", replyBean.getVp())) {
                Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.f21memory_lock);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.tv_r_name_1.setCompoundDrawables(null, null, drawable, null);
                holder.tv_r_name_1.setTextColor(context.getResources().getColor(R.color.adq));
            } else {
                holder.tv_r_name_1.setCompoundDrawables(null, null, null, null);
                holder.tv_r_name_1.setTextColor(context.getResources().getColor(R.color.agu));
            }
            holder.tv_r_name_1.setText(replyBean.getUname());

            holder.tv_like_1.setText(replyBean.getLikes());
            if (TextUtils.isEmpty(replyBean.getCover())) {
                holder.iv_r_header1.setVisibility(View.VISIBLE);
                holder.iv_r_header1_new.setVisibility(View.INVISIBLE);
                holder.iv_r_header1.setText(TextUtils.isEmpty(replyBean.getUname()) ? "" : replyBean.getUname().substring(0, 1));
            } else {
                holder.iv_r_header1.setVisibility(View.INVISIBLE);
                holder.iv_r_header1_new.setVisibility(View.VISIBLE);

                ImageLoader.load(context, holder.iv_r_header1_new, replyBean.getCover(), R.drawable.b1final_gentlest);
            }
            // Same avatar forwarding as the comment, but it leads to this slot's reply button, so
            // the reply targets this reply's author.
            holder.iv_r_header1_new.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (context instanceof MoviePlayActivity) {
                        ((MoviePlayActivity) context).sendPoint(109);
                    } else if (context instanceof MoviePlayerActivity) {
                        ((MoviePlayerActivity) context).sendPoint(109);
                    }

                    holder.tv_r_reply_1.performClick();
                }
            });
            holder.iv_r_header1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.iv_r_header1_new.performClick();

                }
            });
            holder.tv_r_detail_1.setOnContentClickListener(new ExpandableTextView.OnContentClickListener() {
                @Override
                public void onClick() {
                    holder.tv_r_reply_1.performClick();
                }
            });
            holder.rl_r_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.tv_r_reply_1.performClick();
                }
            });
            // A long press opens the first reply's more menu without consuming the event.
            holder.rl_r_1.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    holder.iv_r_more_1.performClick();

                    return false;
                }
            });
            // Carries the parent comment, this reply and the row index into the menu chain, which
            // deletes index 0.
            holder.iv_r_more_1.setOnClickListener(new ReplyMoreClickListener(this, commentBean, replyBean, i));
            if (TextUtils.equals(replyBean.getLiked(), "1")) {
                holder.tv_like_1.setTextColor(context.getResources().getColor(R.color.aIL));
                holder.iv_like_1.setMyImageDrawable(397);
            } else {
                holder.tv_like_1.setTextColor(context.getResources().getColor(R.color.agu));
                holder.iv_like_1.setMyImageDrawable(165);
            }
            holder.fl_like_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 0 tells subLike to toggle reply index 0 of this row's comment.
                    subLike(0, i);
                }
            });

            holder.tv_r_reply_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passing replyBean makes the input title and the submitted replyType refer to
                    // this reply.
                    showReplyEditPop(i, commentBean, replyBean, context);
                }
            });
            // Slot 2 binds index 1 only when at least two replies exist; later replies are reached
            // through the more-replies popup.
            if (commentBean.getReply().size() >= 2) {
                holder.rl_r_1.setVisibility(View.VISIBLE);
                holder.rl_r_2.setVisibility(View.VISIBLE);
                ReplyBean replyBean2 = commentBean.getReply().get(1);
                // Same text, time, name and avatar rules as slot 1, applied to reply index 1.
                holder.tv_r_detail_2.bind(replyBean2);
                if (TextUtils.equals("0", replyBean2.getReply_id()) || TextUtils.isEmpty(replyBean2.getReply_id())) {
                    holder.tv_r_detail_2.setContent(replyBean2.getContent());
                } else {
                    String str1 = StringDecoder.getInstance().lookup(1294) + replyBean2.getTo_uname() + ": " + replyBean2.getContent();
                    holder.tv_r_detail_2.setRegexpMention(replyBean2.getTo_uname() + ": ");
                    holder.tv_r_detail_2.setContent(str1);
                }
                if (!TextUtils.isEmpty(replyBean2.getDate())) {
                    long timestamp = Long.parseLong(replyBean2.getDate()) * 1000L;
                    holder.tv_r_time_2.setText(TimeUtils.formatMonthDayYear(timestamp));
                }

                if (TextUtils.equals("1", replyBean2.getVp())) {
                    Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.f21memory_lock);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    holder.tv_r_name_2.setCompoundDrawables(null, null, drawable, null);
                    holder.tv_r_name_2.setTextColor(context.getResources().getColor(R.color.adq));
                } else {
                    holder.tv_r_name_2.setCompoundDrawables(null, null, null, null);
                    holder.tv_r_name_2.setTextColor(context.getResources().getColor(R.color.agu));
                }
                holder.tv_r_name_2.setText(replyBean2.getUname());
                holder.tv_like_2.setText(replyBean2.getLikes());
                if (TextUtils.isEmpty(replyBean2.getCover())) {
                    holder.iv_r_header2.setVisibility(View.VISIBLE);
                    holder.iv_r_header2_new.setVisibility(View.INVISIBLE);
                    holder.iv_r_header2.setText(TextUtils.isEmpty(replyBean2.getUname()) ? "" : replyBean2.getUname().substring(0, 1));
                } else {
                    holder.iv_r_header2.setVisibility(View.INVISIBLE);
                    holder.iv_r_header2_new.setVisibility(View.VISIBLE);
                    ImageLoader.load(context, holder.iv_r_header2_new, replyBean2.getCover(), R.drawable.b1final_gentlest);
                }
                holder.iv_r_header2_new.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (context instanceof MoviePlayActivity) {
                            ((MoviePlayActivity) context).sendPoint(109);
                        } else if (context instanceof MoviePlayerActivity) {
                            ((MoviePlayerActivity) context).sendPoint(109);
                        }
                        holder.tv_r_reply_2.performClick();
                    }
                });
                holder.iv_r_header2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.iv_r_header2_new.performClick();
                    }
                });
                if (TextUtils.equals(replyBean2.getLiked(), "1")) {
                    holder.tv_like_2.setTextColor(context.getResources().getColor(R.color.aIL));
                    holder.iv_like_2.setMyImageDrawable(397);
                } else {
                    holder.tv_like_2.setTextColor(context.getResources().getColor(R.color.agu));
                    holder.iv_like_2.setMyImageDrawable(165);
                }
                // 1 tells subLike to toggle reply index 1.
                holder.fl_like_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        subLike(1, i);
                    }
                });
                holder.tv_r_detail_2.setOnContentClickListener(new ExpandableTextView.OnContentClickListener() {
                    @Override
                    public void onClick() {
                        holder.tv_r_reply_2.performClick();
                    }
                });

                // A long press on slot 2 opens its menu; a plain tap below acts as its reply
                // button.
                holder.rl_r_2.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        holder.iv_r_more_2.performClick();
                        return false;
                    }
                });
                holder.rl_r_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.tv_r_reply_2.performClick();
                    }
                });
                // SubReplyMoreClickListener works on index 1, matching this slot.
                holder.iv_r_more_2.setOnClickListener(new SubReplyMoreClickListener(this, commentBean, replyBean2, i));
                holder.tv_r_reply_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Replies to the second reply, so its uid, id and name are sent.
                        showReplyEditPop(i, commentBean, replyBean2, context);
                    }
                });
            }

        }
    }

    /**
     * data_type "2" marks rb_top selected and anything else marks rb_new, with colors swapped to
     * match. This mirrors the click handlers in SearCommentTypeSelectHolder, so the state survives
     * rebinding.
     */
    private void setHolder_CommentSelectHolder(SearCommentTypeSelectHolder holder, int i) {
        CommentBean commentBean = datas.get(i);
        if (TextUtils.equals(commentBean.data_type, "2")) {
            holder.rb_new.setSelected(false);
            holder.rb_new.setTextColor(context.getResources().getColor(R.color.agu));
            holder.rb_top.setTextColor(context.getResources().getColor(R.color.aIL));
            holder.rb_top.setSelected(true);
        } else {
            holder.rb_new.setTextColor(context.getResources().getColor(R.color.aIL));
            holder.rb_new.setSelected(true);
            holder.rb_top.setTextColor(context.getResources().getColor(R.color.agu));
            holder.rb_top.setSelected(false);
        }
    }

    /**
     * Saves the reply target and row for a later retry after login, builds the input title from a
     * prefix plus the author name, and opens CommentInputDialog. On submit, a logged-out user sees
     * the login dialog in either player activity; a logged-in user's text goes straight to
     * submitReply.
     */
    private void showReplyEditPop(int position, CommentBean data, ReplyBean replyBean, FragmentActivity activity) {
        // Reset on each open so the first text change in this input sends its point.
        isReportInputPoint = true;
        loginCommentBean = data; // 保存用户未完成回复数据
        loinReplyBean = replyBean;
        loginPos = position;
        // The title names the reply's author when replying to a reply, otherwise the comment's
        // author.
        String groupName = StringDecoder.getInstance().lookup(1294) + data.getUname();
        if (replyBean != null) {
            groupName = StringDecoder.getInstance().lookup(1294) + replyBean.getUname();
        }
        // Point 86 is sent to whichever player activity hosts the adapter; any other activity
        // sends nothing.
        if (context instanceof MoviePlayActivity) {
            ((MoviePlayActivity) context).sendPoint(86);
        } else if (context instanceof MoviePlayerActivity) {
            ((MoviePlayerActivity) context).sendPoint(86);
        }
        CommentInputDialog popup = new CommentInputDialog(groupName, "", new CommentInputDialog.CommentInputCallback() {

            @Override
            public void onTextChanged2(String text) {
                if (isReportInputPoint) {
                    isReportInputPoint = false;
                    if (context instanceof MoviePlayActivity) {
                        ((MoviePlayActivity) context).sendPoint(123);
                    } else if (context instanceof MoviePlayerActivity) {
                        ((MoviePlayerActivity) context).sendPoint(123);
                    }
                }
                // Keeps the latest text so submitLoginReplyData can send it after login.
                loginContent = text;
            }

            @Override
            public void onSubmit(String text) {
                // While logged out, the pending fields stay set and the text stays in
                // loginContent; outside the two player activities nothing happens.
                if (UserSession.isLoggedIn() == false) {
                    if (context instanceof MoviePlayActivity) {
                        ((MoviePlayActivity) context).showLoginDialog("18", 1);
                    } else if (context instanceof MoviePlayerActivity) {
                        ((MoviePlayerActivity) context).showLoginDialog("18", 1);
                    }
                } else
                    submitReply(data, replyBean, text, position);
            }
        });
        // Shown on the activity's fragment manager under the tag "input".
        popup.show(activity.getSupportFragmentManager(), "input");

    }


    /**
     * type is -1 for the comment itself, otherwise an index into getReply(). That choice sets the
     * id sent and the kind, "1" or "2". The listener is told first, a toast is shown, and the
     * request also carries the parent comment id. Neither response handler changes local state;
     * the callers remove the item themselves right after this call.
     */
    final void deleteComment(int type, CommentBean commentBean) {
        if (onItemClickListener != null) {
            onItemClickListener.onDelete(commentBean, type);
        }
        String id;
        String replyType;
        if (type == -1) {
            id = commentBean.getId();
            replyType = "1";
        } else {
            // Reads the reply's id by index, so this must run before the caller removes that reply
            // from the list.
            id = commentBean.getReply().get(type).getId();
            replyType = "2";
        }
        ToastUtils.showShortToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
        HttpApi.checkPhone(mType, UserSession.getToken(), id, movie_id, replyType,
                commentBean.getId(), new ResponseCallback() {
                    @Override
                    public void onSuccess(int statusCode, String jsonData) {

                    }

                    @Override
                    public void onFailed(int statusCode, String jsonData) {

                    }
                });


    }

    /**
     * With a null replyBean, the reply targets the comment's author and replyType is "0".
     * Otherwise it targets the reply's author, and replyType carries that reply's id. On success,
     * the returned reply is inserted at index 0 of the comment at position and that row is
     * refreshed, so the new reply takes slot 1 and the previous first reply moves to slot 2.
     */
    public void submitReply(CommentBean item, ReplyBean replyBean, String content, int position) {
        String comment_src = item.getId();
        String replyType;
        String userId;
        String name;
        if (replyBean == null) {
            userId = item.getUid();
            replyType = "0";
            name = item.getUname();
        } else {
            //回复次级回复
            userId = replyBean.getUid();
            replyType = replyBean.getId();
            name = replyBean.getUname();
        }
        // Point 90 is sent before the request starts, whatever its outcome.
        if (context instanceof MoviePlayActivity) {
            ((MoviePlayActivity) context).sendPoint(90);
        } else if (context instanceof MoviePlayerActivity) {
            ((MoviePlayerActivity) context).sendPoint(90);
        }
        // The sender name comes from UserSession.getUserInfo().user_name, and comment_src is
        // always the parent comment id, even when replying to a reply.
        HttpApi.submitOrder(mType, UserSession.getToken(), movie_id, content, comment_src, userId, UserSession.getUserInfo().user_name, replyType, name, s_id, t_id, new ResponseCallback() {
            @Override
            public void onSuccess(int statusCode, String jsonData) {

                // A null parse result or null data leaves the list untouched, and no toast is
                // shown.
                CommentResponse2 commentResponse2 = JsonUtils.fromJson2(jsonData, CommentResponse2.class);
                if (commentResponse2 != null) {
                    if (commentResponse2.getData() != null) {
                        // Creates the reply list if the comment had none, so the insert at index 0
                        // can proceed.
                        if (datas.get(position).getReply() == null) {
                            datas.get(position).setReply(new ArrayList<>());
                        }
                        datas.get(position).getReply().add(0, commentResponse2.getData());
                        notifyItemChanged(position);
                        ToastUtils.showShortToast(StringDecoder.getInstance().lookup(1247));
                    }
                }
            }

            @Override
            public void onFailed(int statusCode, String jsonData) {

            }
        });
    }

    /**
     * index -1 toggles the comment's like; 0 or 1 toggles the reply at that index. The count and
     * liked flag change locally and the row is refreshed before the request is sent, so the
     * display does not wait for the server. A logged-out user gets the login dialog instead.
     */
    private void subLike(int index, int position) {

        if (UserSession.isLoggedIn()) {
            CommentBean commentBean = datas.get(position);
            ReplyBean replyBean;
            // An empty count counts as 0. For example, likes "4" with liked "0" becomes "5" and
            // "1", while liked "1" becomes "3" and "0". Any liked value other than "0" counts as
            // liked.
            String content = commentBean.getLikes();
            if (TextUtils.isEmpty(content)) {
                content = "0";
            }
            String likeType = "1";
            String sourceId;
            String sourceType = "";
            String typeId = "";
            if (index == -1) {
                typeId = commentBean.getId();
                sourceId = commentBean.getUid();
                // likeType is "1" for adding a like and "2" for removing one. It is computed
                // before liked is flipped below, so it reflects the state the user tapped.
                likeType = TextUtils.equals(commentBean.getLiked(), "0") ? "1" : "2";
                sourceType = "1";

                commentBean.setLikes(TextUtils.equals(commentBean.getLiked(), "0") ? (Integer.parseInt(content) + 1) + "" : (Integer.parseInt(content) - 1) + "");
                commentBean.setLiked(TextUtils.equals(commentBean.getLiked(), "0") ? "1" : "0");

            } else {
                replyBean = commentBean.getReply().get(index);
                typeId = replyBean.getId();
                sourceType = "2";

                sourceId = replyBean.getUid();
                likeType = TextUtils.equals(replyBean.getLiked(), "0") ? "1" : "2";

                // The count is read again from the reply, because the comment's count read above
                // belongs to the parent.
                content = replyBean.getLikes();
                if (TextUtils.isEmpty(content)) {
                    content = "0";
                }
                replyBean.setLikes(TextUtils.equals(replyBean.getLiked(), "0") ? (Integer.parseInt(content) + 1) + "" : (Integer.parseInt(content) - 1) + "");
                replyBean.setLiked(TextUtils.equals(replyBean.getLiked(), "0") ? "1" : "0");

            }
            // The refresh happens before the request, so the row shows the toggled state at once.
            notifyItemChanged(position);
            // Point 88 is sent for a new like and point 89 for a removed one.
            if (TextUtils.equals(likeType, "1")) {
                if (context instanceof MoviePlayActivity) {
                    ((MoviePlayActivity) context).sendPoint(88);
                } else if (context instanceof MoviePlayerActivity) {
                    ((MoviePlayerActivity) context).sendPoint(88);
                }
            } else {
                if (context instanceof MoviePlayActivity) {
                    ((MoviePlayActivity) context).sendPoint(89);
                } else if (context instanceof MoviePlayerActivity) {
                    ((MoviePlayerActivity) context).sendPoint(89);
                }
            }
            // Neither response handler changes local state, so the toggled values stay whatever
            // the server answers.
            HttpApi.submitPayment(movie_id, mType, typeId, sourceType, likeType, sourceId, new ResponseCallback() {
                @Override
                public void onSuccess(int statusCode, String jsonData) {


                }

                @Override
                public void onFailed(int statusCode, String jsonData) {

                }
            });
        } else {
            // The login dialog opens only inside the two player activities; elsewhere a logged-out
            // tap does nothing.
            if (context instanceof MoviePlayActivity) {
                ((MoviePlayActivity) context).showLoginDialog("19", -1);
            } else if (context instanceof MoviePlayerActivity) {
                ((MoviePlayerActivity) context).showLoginDialog("19", -1);
            }
        }
    }

    /**
     * Stores the bean on the holder for the button handlers, then builds one info line: pub_date,
     * then the rate padded to one decimal, then the first tag, with no separators. For example,
     * pub_date P, rate "8" and tags "drama,crime" give "P8.0drama". The board label and save icon
     * are also set from the bean.
     */
    private void setHolder_MTopDetailHolder(SearMTopDetailHolder holder, int i) {
        CommentBean commentBean = datas.get(i);
        // When the bean or its data is null, the text and icons keep whatever a recycled holder
        // last showed; only the send-music visibility below is updated.
        if (commentBean.movieDetailBean != null && commentBean.movieDetailBean.data != null) {
            holder.movieDetailBean = commentBean.movieDetailBean;
            holder.tv_title.setText(commentBean.movieDetailBean.data.title);
            String top_tag = commentBean.movieDetailBean.data.tags;
            // Keeps the text before the first comma when the split yields at least one element, so
            // "drama,crime" becomes "drama".
            if (!TextUtils.isEmpty(top_tag) && commentBean.movieDetailBean.data.tags.split(",").length >= 1) {
                top_tag = commentBean.movieDetailBean.data.tags.split(",")[0];
            }

            String rate = commentBean.movieDetailBean.data.rate;
            // A one-character rate such as "8" becomes "8.0"; longer values are kept as they are.
            if (!TextUtils.isEmpty(rate) && rate.length() == 1) {
                rate = rate + ".0";
            }
            String time = commentBean.movieDetailBean.data.pub_date;

            if (!TextUtils.isEmpty(rate)) {
                time = (time + "" + rate);
            }
            if (!TextUtils.isEmpty(top_tag)) {
                time = (time + "" + top_tag);
            }
            // The board label is shown only when board and both board ids are non-empty; it is not
            // hidden again on this path.
            if (!TextUtils.isEmpty(commentBean.movieDetailBean.data.board) && !TextUtils.isEmpty(commentBean.movieDetailBean.data.board_id_1) && !TextUtils.isEmpty(commentBean.movieDetailBean.data.board_id_2)) {
                time = (time + "");
                holder.tv_movie_board.setVisibility(View.VISIBLE);
                holder.tv_movie_board.setText(commentBean.movieDetailBean.data.board);
            }
            holder.tv_more_text.setText(time);

            // The save icon reflects MovieRecordManager's favorite state for this movie id: 334
            // when it is a favorite, 253 otherwise.
            if (MovieRecordManager.getInstance().isFavorite(commentBean.movieDetailBean.data.id)) {
                holder.iv_d_save.setMyImageDrawable(334);
            } else {
                holder.iv_d_save.setMyImageDrawable(253);
            }
        }
        // A null or empty muPlayListID hides the send-music button.
        if (TextUtils.isEmpty(muPlayListID)) {
            holder.iv_send_music.setVisibility(View.GONE);
        } else {
            holder.iv_send_music.setVisibility(View.VISIBLE);

        }
    }


    /**
     * Position 0 is the header when one is set, and the last position is the footer when one is
     * set. Any other position returns the type of the datas entry at that position minus the
     * header offset. With an empty datas list it falls back to the default type 0.
     */
    @Override
    public int getItemViewType(int i) {
        if (i == 0 && mHeaderView != null) {
            return TYPE_HEADER;
        }
        if (i == getItemCount() - 1 && mFooterView != null) {
            return TYPE_FOOTER;
        }
        if (datas.size() > 0) {
            return datas.get(mHeaderView != null ? i - 1 : i).type;
        }
        return super.getItemViewType(i);
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // Notifies an insertion at position 0, so every data row shifts down by one.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return mFooterView;
    }

    public void setFooterView(View footerView) {
        mFooterView = footerView;
        // getItemCount already includes the new footer at this point, so the notified position is
        // the last index.
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * Removal is notified while the footer still counts, then the footer is cleared, so the index
     * reported is its old position; with no footer nothing is notified.
     */
    public void removeFooterView() {
        if (mFooterView != null) {
            notifyItemRemoved(getItemCount() - 1);
            mFooterView = null;
        }
    }

    public void setOnCastClickListener(CastAdapter.OnCastClickListener onCastClickListener) {
        this.onCastClickListener = onCastClickListener;
    }

    public void setMovie_id(String movie_id) {
        this.movie_id = movie_id;
    }

    public void setOnMovieItemClick(MovieListAdapter.MovieItemClickListener onMovieItemClick) {
        this.onMovieItemClick = onMovieItemClick;
    }



    /**
     * Header holder for movie details with action buttons. Each button passes its code and the
     * bound bean to onDetailClickListener: ic_feedback 0, iv_d_down 1, iv_d_save 2 with itself as
     * anchor, iv_d_share 3, iv_send_music 4, tv_more_info 5, tv_movie_board 6. Clicks are ignored
     * until a bean has been bound.
     */
    public class SearMTopDetailHolder extends RecyclerView.ViewHolder {
        /**
         * Set by setHolder_MTopDetailHolder only when the item's bean and its data are non-null.
         */
        private MovieHomeBean movieDetailBean;
        @BindView(R.id.dgJW)
        TextView tv_title;
        @BindView(R.id.dKRf)
        TextView tv_movie_board;
        @BindView(R.id.dEuT)
        TextView tv_more_info;
        @BindView(R.id.devl)
        TextView tv_more_text;
        @BindView(R.id.dMCb)
        IconImageView ic_feedback;
        @BindView(R.id.dBHy)
        IconImageView iv_d_down;
        @BindView(R.id.dKOj)
        IconImageView iv_d_save;
        @BindView(R.id.dLYG)
        IconImageView iv_d_share;
        @BindView(R.id.dBtR)
        IconImageView iv_send_music;
        @BindView(R.id.dnJj)
        IconImageView iv_no_ad;

        SearMTopDetailHolder(View view) {
            super(view);
            // Fills the @BindView fields through the matching _ViewBinding class; the views are
            // null before this line.
            ButterKnife.bind(this, view);
            ic_feedback.setMyImageDrawable(85);
            iv_d_down.setMyImageDrawable(189);
            iv_d_save.setMyImageDrawable(253);
            iv_d_share.setMyImageDrawable(157);
            iv_send_music.setMyImageDrawable(382);
            iv_no_ad.setMyImageDrawable(372);
            // Sent once per created holder, before any data is bound, with type -1, a null bean
            // and the send-music button as anchor. The listener must already be set when the
            // holder is created, or this call is skipped.
            if (onDetailClickListener != null) {
                onDetailClickListener.onDetailClick(null, -1, iv_send_music);
            }
            ic_feedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each handler reads movieDetailBean when it is clicked, so a rebound holder
                    // reports its current movie.
                    if (onDetailClickListener != null && movieDetailBean != null) {
                        onDetailClickListener.onDetailClick(movieDetailBean, 0, null);
                    }
                }
            });
            iv_d_down.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onDetailClickListener != null && movieDetailBean != null) {
                        onDetailClickListener.onDetailClick(movieDetailBean, 1, null);
                    }
                }
            });
            iv_d_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onDetailClickListener != null && movieDetailBean != null) {
                        onDetailClickListener.onDetailClick(movieDetailBean, 2, iv_d_save);
                    }
                }
            });
            iv_d_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onDetailClickListener != null && movieDetailBean != null) {
                        onDetailClickListener.onDetailClick(movieDetailBean, 3, null);
                    }
                }
            });
            iv_send_music.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onDetailClickListener != null && movieDetailBean != null) {
                        onDetailClickListener.onDetailClick(movieDetailBean, 4, null);
                    }
                }
            });
            tv_more_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onDetailClickListener != null && movieDetailBean != null) {
                        onDetailClickListener.onDetailClick(movieDetailBean, 5, null);
                    }
                }
            });
            tv_movie_board.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onDetailClickListener != null && movieDetailBean != null) {
                        onDetailClickListener.onDetailClick(movieDetailBean, 6, null);
                    }
                }
            });
            iv_d_down.setMyImageDrawable(189);
            iv_no_ad.setMyImageDrawable(372);
            iv_d_share.setMyImageDrawable(157);
        }
    }


    /**
     * Views of a comment row and its two reply slots. The constructor sets fixed labels and icons
     * once because they do not depend on the item; setHolder_CommentHolder fills the rest on each
     * bind.
     */
    public class SearCommentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dNpj)
        ExpandableTextView tv_c_detail;
        @BindView(R.id.dlcR)
        TextView tv_c_name;
        @BindView(R.id.djkk)
        TextView tv_c_time;
        @BindView(R.id.dcOX)
        TextView iv_c_header;
        @BindView(R.id.dCUy)
        ImageView iv_c_header_new;
        @BindView(R.id.dIwA)
        ImageView iv_c_more_btn;
        @BindView(R.id.dGtS)
        TextView tv_c_reply;
        @BindView(R.id.dBRh)
        FrameLayout fl_c_like;
        @BindView(R.id.ddGM)
        IconImageView iv_c_like;
        @BindView(R.id.dnqI)
        TextView tv_c_like;
        @BindView(R.id.dJlZ)
        LinearLayout ll_reply;
        @BindView(R.id.dhjN)
        RelativeLayout rl_r_1;
        @BindView(R.id.dLGO)
        RelativeLayout rl_root_comment;
        @BindView(R.id.dDoy)
        TextView iv_r_header1;
        @BindView(R.id.dGbv)
        ImageView iv_r_header1_new;
        @BindView(R.id.ddRP)
        TextView tv_r_name_1;
        @BindView(R.id.dKci)
        ExpandableTextView tv_r_detail_1;
        @BindView(R.id.dNvT)
        TextView tv_r_time_1;
        @BindView(R.id.dmYn)
        TextView tv_r_reply_1;
        @BindView(R.id.dlBP)
        FrameLayout fl_like_1;
        @BindView(R.id.dbEz)
        IconImageView iv_like_1;
        @BindView(R.id.dFQA)
        TextView tv_like_1;
        @BindView(R.id.dKMm)
        ImageView iv_r_more_1;
        @BindView(R.id.dhIB)
        RelativeLayout rl_r_2;
        @BindView(R.id.dmXL)
        TextView iv_r_header2;
        @BindView(R.id.ddpg)
        ImageView iv_r_header2_new;
        @BindView(R.id.dAfx)
        TextView tv_r_name_2;
        @BindView(R.id.dKcf)
        ExpandableTextView tv_r_detail_2;
        @BindView(R.id.dNVh)
        TextView tv_r_time_2;
        @BindView(R.id.dmzo)
        TextView tv_r_reply_2;
        @BindView(R.id.dlci)
        FrameLayout fl_like_2;
        @BindView(R.id.dDAT)
        IconImageView iv_like_2;
        @BindView(R.id.dFrM)
        TextView tv_like_2;
        @BindView(R.id.dKnm)
        ImageView iv_r_more_2;
        @BindView(R.id.dJCK)
        TextView tv_more_reply;
        @BindView(R.id.dbfm)
        View view_div;
        @BindView(R.id.dJrp)
        IconImageView iv_c_more;
        @BindView(R.id.dMzk)
        IconImageView iv_s_sq1;
        @BindView(R.id.dNey)
        IconImageView iv_s_sq;

        SearCommentHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Fixed labels come from StringDecoder lookups; the three reply buttons share one
            // label.
            tv_more_reply.setText(StringDecoder.getInstance().lookup(1255));
            tv_r_reply_2.setText(StringDecoder.getInstance().lookup(988));
            tv_r_reply_1.setText(StringDecoder.getInstance().lookup(988));
            tv_c_reply.setText(StringDecoder.getInstance().lookup(988));
            iv_c_more.setMyImageDrawable(133);
            iv_s_sq1.setMyImageDrawable(133);
            iv_s_sq.setMyImageDrawable(133);
        }
    }


    /**
     * Two options that act as a radio pair. Tapping the selected one returns early. Tapping the
     * other swaps selection and colors and reports "2" for rb_top or "1" for rb_new, so the
     * listener is called only on a real change.
     */
    public class SearCommentTypeSelectHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dNGD)
        LinearLayout xRadioGroup;
        @BindView(R.id.dlxU)
        TextView rb_top;
        @BindView(R.id.dahN)
        TextView rb_new;

        SearCommentTypeSelectHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            rb_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The early return keeps a repeated tap from reloading the same sort.
                    if (rb_top.isSelected()) {
                        return;
                    }

                    rb_new.setTextColor(context.getResources().getColor(R.color.agu));
                    rb_top.setTextColor(context.getResources().getColor(R.color.aIL));
                    rb_top.setSelected(true);
                    rb_new.setSelected(false);
                    if (onCommentSelectTypeListener != null) {
                        onCommentSelectTypeListener.onSelect("2");
                    }
                }
            });
            rb_new.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rb_new.isSelected()) {
                        return;
                    }
                    rb_top.setTextColor(context.getResources().getColor(R.color.agu));
                    rb_new.setTextColor(context.getResources().getColor(R.color.aIL));
                    rb_new.setSelected(true);
                    rb_top.setSelected(false);
                    if (onCommentSelectTypeListener != null) {
                        onCommentSelectTypeListener.onSelect("1");
                    }
                }
            });
        }

    }

    /**
     * Same as the four-argument constructor, but also sets muPlayListID; when that value is
     * non-empty, the send-music button in the detail header is shown.
     */
    public SearchAdapter2(FragmentActivity context, String movie_id, String mType, List<CommentBean> datas, String muPlayListID) {
        this.context = context;
        this.movie_id = movie_id;
        this.mType = mType;
        this.datas = datas;
        this.muPlayListID = muPlayListID;

    }
}
