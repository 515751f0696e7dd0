/*
 * Drives a home screen RecyclerView built from sections of different kinds. Each HomeListItem
 * carries an integer type that getItemViewType returns directly, and onCreateViewHolder maps that
 * type to one of four layouts and holder classes. onBindViewHolder then dispatches on the holder's
 * class to a bind method for that section. Sections that hold their own nested RecyclerView build
 * its layout manager and child adapter once in the holder constructor, so binding only pushes the
 * section's list into that child adapter. The most recently created download holder is kept in a
 * field so that upItemData can refresh that section from any thread.
 */
package com.galsalio.galsalio.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.base.App;
import com.galsalio.galsalio.ads.AdManager;
import com.galsalio.galsalio.b.account.UserSession;
import com.galsalio.galsalio.b.utils.ThreadUtils;
import com.galsalio.galsalio.data.bean.DownloadItem;
import com.galsalio.galsalio.data.bean.HomeListItem;
import com.galsalio.galsalio.data.bean.MediaItem;
import com.galsalio.galsalio.data.bean.MovieListResponse2;
import com.galsalio.galsalio.ui.activity.MainActivity;
import com.galsalio.galsalio.ui.activity.MyCollectionActivity;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.AppInfoUtils;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.NavigationHelper;
import com.galsalio.galsalio.util.PreferenceKeys;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class HomeFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Backing list. It is created here and setDatas only clears and refills it, so it is never
     * null and getItemCount needs no null check.
     */
    private List<HomeListItem> datas = new ArrayList<>();

    /**
     * The DlmViewHolder most recently created in onCreateViewHolder. upItemData reaches the nested
     * download adapter through it, so if several download holders exist, only the last one created
     * is refreshed.
     */
    private DlmViewHolder dlmHolder;
    private HistoryViewHolder historyHolder;
    private TrendingViewHolder tredingHolder;
    private MoreClickListener mOnMoreClickListener;
    private final int screenWidth;
    private int mtype;

    /**
     * Resume flag that is forwarded to the nested DownloadListAdapter each time the download
     * section is bound. Changing it does not rebind rows already on screen.
     */
    private boolean isonresume = false;

    public HomeFeedAdapter(Context context) {
        this.context = context;
        screenWidth = ScreenUtils2.getScreenWidth(context);
    }

    /**
     * Returns the item's own type field as the view type, so the types stored in HomeListItem must
     * be among 0 to 3, the cases onCreateViewHolder handles. The super fallback is reached only
     * when the list is empty.
     */
    @Override
    public int getItemViewType(int position) {
        if (datas != null && datas.size() > 0) {
            return datas.get(position).type;
        }
        return super.getItemViewType(position);
    }

    /**
     * Dispatches on the holder's class rather than on the view type, so each holder class maps to
     * exactly one bind method. A holder that matches none of them is left unbound.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HistoryViewHolder) {
            setHolder_HistoryHolder((HistoryViewHolder) holder, position);
        } else if (holder instanceof DlmViewHolder) {
            setHolder_DLMHolderHolder((DlmViewHolder) holder, position);
        } else if (holder instanceof TrendingViewHolder) {
            setHolder_TredingHolder((TrendingViewHolder) holder, position);
        } else if (holder instanceof HistoryNewViewHolder) {
            setHolder_HistoryHolderNew((HistoryNewViewHolder) holder, position);
        }

    }

    /**
     * Copies the elements into the internal list rather than keeping the caller's list. It does
     * not notify the adapter, so the caller triggers the refresh afterwards. Passing a null list
     * makes addAll throw.
     */
    public void setDatas(List<HomeListItem> list) {
        datas.clear();
        datas.addAll(list);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * View types map as follows: 0 is the history section, 1 the download section, 2 the trending
     * section and 3 the newer history layout. The inflater is created lazily on first use and then
     * reused.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        switch (viewType) {
            case 1: {
                v = inflater.inflate(R.layout.w0font_commuted, parent, false);
                dlmHolder = new DlmViewHolder(v);
                return dlmHolder;
            }
            case 2: {
                v = inflater.inflate(R.layout.j14size_percent, parent, false);
                tredingHolder = new TrendingViewHolder(v);
                return tredingHolder;
            }

            case 0: {
                v = inflater.inflate(R.layout.l13solemnly_loop, parent, false);
                historyHolder = new HistoryViewHolder(v);
                return historyHolder;
            }
            case 3: {
                v = inflater.inflate(R.layout.l17live_quaver, parent, false);
                return new HistoryNewViewHolder(v);
            }

        }

        return null;

    }

    /**
     * Download section. The nested vertical list and its adapter are configured once here, and
     * every later bind only swaps their data.
     */
    private class DlmViewHolder extends RecyclerView.ViewHolder {

        TextView appNameText;
        TextView sectionTitle;
        RecyclerView dlmList;
        DownloadListAdapter dlmAdapter;
        TextView moreText;

        public DlmViewHolder(View itemView) {
            super(itemView);
            appNameText = itemView.findViewById(R.id.daCf);
            sectionTitle = itemView.findViewById(R.id.dJYx);
            dlmList = itemView.findViewById(R.id.dIAa);
            moreText = itemView.findViewById(R.id.dbJo);
            appNameText.setText(AppInfoUtils.getAppName(App.getInstance()));
            // The nested list is not focusable, does no scrolling of its own inside the outer
            // list, and gets a private view pool, so its rows are not shared with other lists.
            // Change animations are switched off next, so the notifyItemChanged call from
            // upItemData redraws row 0 in place.
            dlmList.setFocusableInTouchMode(false);
            dlmList.setFocusable(false);
            dlmList.setHasFixedSize(true);
            dlmList.setNestedScrollingEnabled(false);
            dlmList.setRecycledViewPool(new RecyclerView.RecycledViewPool());
            ((SimpleItemAnimator)dlmList.getItemAnimator()).setSupportsChangeAnimations(false);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(OrientationHelper.VERTICAL);
            dlmList.setLayoutManager(manager);
            dlmAdapter = new DownloadListAdapter(context);
            dlmList.setAdapter(dlmAdapter);
            sectionTitle.setText(StringDecoder.getInstance().getString(14));
            moreText.setText(StringDecoder.getInstance().getString(754));
        }
    }

    /**
     * Trending section with a horizontal nested list. Its title is set once, when the holder is
     * constructed.
     */
    private class TrendingViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;
        RecyclerView moviesList;
        TrendingMoviesAdapter moviesAdapter;

        public TrendingViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.dcgI);
            moviesList = itemView.findViewById(R.id.dIAa);

            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(OrientationHelper.HORIZONTAL);
            moviesList.setLayoutManager(manager);
            moviesAdapter = new TrendingMoviesAdapter(context);
            moviesList.setAdapter(moviesAdapter);
            titleText.setText(StringDecoder.getInstance().getString(755));
        }
    }

    /**
     * With a non-empty download list, the list is shown, filled and refreshed, and the more text
     * is hidden. With a null or empty list, only the more text shows. The click listener is
     * attached in both cases, but the user can only reach it when the more text is visible.
     */
    private void setHolder_DLMHolderHolder(DlmViewHolder holder, int position) {

        List<DownloadItem> data = datas.get(position).dlData;

        if (data != null && data.size() > 0) {
            holder.moreText.setVisibility(View.GONE);
            holder.dlmList.setVisibility(View.VISIBLE);
            holder.dlmAdapter.setDatas(data);
            holder.dlmAdapter.setisOnResume(isonresume);
            holder.dlmAdapter.notifyDataSetChanged();
        } else {
            holder.moreText.setVisibility(View.VISIBLE);
            holder.dlmList.setVisibility(View.GONE);
        }
        holder.moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when the adapter is hosted by MainActivity: it reports the click and
                // switches that activity's pager to page 0. In any other context the tap does
                // nothing.
                if (context instanceof MainActivity) {
                    EventReporter.reportHomeClick(6);

                    final MainActivity mainActivity = (MainActivity) context;
                    mainActivity.mViewPager.setCurrentItem(0);
                }
            }
        });
    }

    /**
     * Badge visibility is read from the preference here at construction and again on every bind.
     */
    private class HistoryViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout historyLayout;
        RelativeLayout clearLayout;

        IconImageView iconView;
        TextView titleText;
        TextView actionText;
        TextView badgeText;

        public HistoryViewHolder(View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.dAIb);
            iconView.setMyImageDrawable(344);
            historyLayout = itemView.findViewById(R.id.dcwT);
            clearLayout = itemView.findViewById(R.id.diFk);

            titleText = itemView.findViewById(R.id.djxx);
            badgeText = itemView.findViewById(R.id.dJAs);
            actionText = itemView.findViewById(R.id.dLxe);
            titleText.setText(StringDecoder.getInstance().getString(101));
            actionText.setText(StringDecoder.getInstance().getString(758));
            if (SpUtils2.getBoolean(UiHelper.getContext(), PreferenceKeys.COLLECTION_BADGE, false)) {
                badgeText.setVisibility(View.VISIBLE);
            } else {
                badgeText.setVisibility(View.GONE);
            }
        }
    }


    /**
     * The badge preference is read again on each bind, so after the clear handler resets it and
     * calls notifyDataSetChanged, the rebind hides the badge.
     */
    private void setHolder_HistoryHolder(HistoryViewHolder holder, int position) {
        if (SpUtils2.getBoolean(UiHelper.getContext(), PreferenceKeys.COLLECTION_BADGE, false)) {
            holder.badgeText.setVisibility(View.VISIBLE);
        } else {
            holder.badgeText.setVisibility(View.GONE);
        }
        holder.historyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportHomeClick(1);

                NavigationHelper.openHistory(context, 2);

            }
        });
        holder.clearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportHomeClick(2);

                // The flag is cleared before the collection screen opens. The notifyDataSetChanged
                // call below then rebinds every section, so this holder's badge disappears.
                SpUtils2.putBoolean(UiHelper.getContext(), PreferenceKeys.COLLECTION_BADGE, false);

                MyCollectionActivity.startActivity(context);

                notifyDataSetChanged();
            }
        });
    }

    /**
     * Pushes the section's movie list and the current outer click listener into the nested adapter
     * on every bind. A listener set through setOnMoreClick after binding only reaches the rows at
     * their next bind.
     */
    private void setHolder_TredingHolder(TrendingViewHolder holder, int position) {
        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> data = datas.get(position).MData;
        holder.moviesAdapter.setDatas(data);
        holder.moviesAdapter.setOnClickListener(mOnMoreClickListener);
        holder.moviesAdapter.notifyDataSetChanged();
    }

    // Updates the first download entry of the download section and refreshes it on the main thread
    public void upItemData(final DownloadItem item) {
        // Walks every section whose type is 1 and overwrites, in place through setData, the first
        // DownloadItem of each non-empty dlData list. Only row 0 of the last created download
        // holder's adapter is notified. That call is posted to the main thread, so this method may
        // be called from a background thread. An exception inside the try ends the method without
        // being rethrown.
        try {
            if (datas != null && datas.size() > 0) {
                for (HomeListItem listItem : datas) {
                    if (listItem.type == 1) {
                        if (listItem.dlData!=null && listItem.dlData.size()>0){
                            listItem.dlData.get(0).setData(item);
                            if(dlmHolder!=null && dlmHolder.dlmAdapter!=null){
                                ThreadUtils.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dlmHolder.dlmAdapter.notifyItemChanged(0);
                                    }
                                });

                            }

                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * The listener is stored and then handed to each trending section's nested adapter when that
     * section is bound.
     */
    public void setOnMoreClick(MoreClickListener mOnMoreClickListener) {
        this.mOnMoreClickListener = mOnMoreClickListener;
    }

    public interface MoreClickListener {
        void onClick(MediaItem item, int position);

        void onMoreAction();
    }

    public void setType(int type) {
        this.mtype = type;
    }

    /**
     * Takes effect at the next bind of the download section, where the flag is forwarded to
     * DownloadListAdapter.
     */
    public void setisonResume(boolean isonresume) {
        this.isonresume = isonresume;
    }

    /**
     * Newer history layout. The constructor hides one child view, shows the arrow icon and sets
     * the fixed labels once, then wires up a horizontal WatchHistoryAdapter that each bind
     * refills.
     */
    private class HistoryNewViewHolder extends RecyclerView.ViewHolder {
        TextView headerTitle;
        LinearLayout moreButton;
        RecyclerView historyList;
        WatchHistoryAdapter historyAdapter;
        TextView dateText, countText;
        CardView cardView;
        FrameLayout promoLayout;
        ImageView arrowIcon;

        public HistoryNewViewHolder(View itemView) {
            super(itemView);
            itemView.findViewById(R.id.ddsm).setVisibility(View.GONE);
            dateText = itemView.findViewById(R.id.dnrE);
            countText = itemView.findViewById(R.id.dJWX);
            promoLayout = itemView.findViewById(R.id.divJ);
            cardView = itemView.findViewById(R.id.daTk);
            headerTitle = itemView.findViewById(R.id.dgJW);
            moreButton = itemView.findViewById(R.id.dKSG);
            arrowIcon = itemView.findViewById(R.id.dAof);
            arrowIcon.setVisibility(View.VISIBLE);
            countText.setText(StringDecoder.getInstance().getString(907));

            dateText.setText(StringDecoder.getInstance().getString(899));
            historyList = itemView.findViewById(R.id.disU);

            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(OrientationHelper.HORIZONTAL);
            historyList.setLayoutManager(manager);
            historyAdapter = new WatchHistoryAdapter(context);
            historyList.setAdapter(historyAdapter);

        }
    }

    private void setHolder_HistoryHolderNew(HistoryNewViewHolder holder, int position) {
        // The promo area shows only for users who are not VIP while the ad manager reports type
        // two. Either VIP status or any other ad type hides it. The check runs on every bind, so a
        // change in status shows after a rebind.
        if (UserSession.isVip() || !AdManager.getInstance().isTypeTwo()) {
            holder.promoLayout.setVisibility(View.GONE);
        } else {
            holder.promoLayout.setVisibility(View.VISIBLE);
        }


        HomeListItem item = datas.get(position);

        holder.headerTitle.setText(StringDecoder.getInstance().getString(101));

        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportHomeClick(1);

                NavigationHelper.openHistory(context, 2);

            }
        });
        // historyData goes straight to the nested adapter, followed by a full refresh, because the
        // new list may differ entirely from the one given at the previous bind.
        holder.historyAdapter.setDatas(item.historyData);
        holder.historyAdapter.notifyDataSetChanged();
        // Tapping the arrow replays the more button's click, so both taps report the same event
        // and open the history screen the same way.
        holder.arrowIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.moreButton.performClick();
            }
        });
    }
}
