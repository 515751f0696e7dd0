/*
 * Shows watch-history entries in a staggered grid, where each WatchHistory's dataType picks one of
 * three row kinds: a history card, a full-span nested grid of suggested movies, or a full-span
 * recommendation header. History cards show a poster, a progress bar, and update-status or
 * season/episode text. A tap on a card either toggles its selection, when selection mode is on, or
 * launches playback chosen by videofrom. The more button opens a popup whose confirm action
 * deletes the record through MovieRecordManager and removes it from the list. The host fills rows
 * with setDatas, switches modes with setSelectType and listens through setClickCallBack.
 */
package com.galsalio.galsalio.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.data.bean.WatchHistory;
import com.galsalio.galsalio.data.bean.WatchHistory;
import com.galsalio.galsalio.data.bean.MovieListResponse2;
import com.galsalio.galsalio.downservice.movieservice.MovieRecordManager;
import com.galsalio.galsalio.ui.popwindow.FilterPopupWindow;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.NavigationHelper;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.ImageLoader;
import com.galsalio.galsalio.util.MovieListUtil;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.UiHelper;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * Backing rows; each entry's dataType decides its view type, and setDatas clears and refills
     * this same list.
     */
    private List<WatchHistory> datas = new ArrayList<>();
    private final int screenWidth;
    private Activity context;
    /**
     * Source tag passed into every event report and into each nested suggestion adapter.
     */
    private String mSource;
    /**
     * When true, card taps toggle isSelect instead of playing, and every card shows its check box
     * area.
     */
    private boolean isSelectType;
    private OnSelectChangeListener callback;


    /**
     * Notified after every card tap with the selection mode in force at that moment.
     */
    public interface OnSelectChangeListener {
        void onSelectChanged(boolean isSelect);
    }

    public SearchResultAdapter3(Activity context, String source) {
        this.context = context;
        this.mSource = source;
        screenWidth = ScreenUtils2.getScreenWidth(context);
    }

    @Override
    public int getItemViewType(final int position) {
        // Returns the entry's dataType, which onCreateViewHolder maps as 0 card, 1 suggestion grid
        // and 2 recommendation header.
        if (datas.size() > 0) {
            return datas.get(position).dataType;
        }
        return super.getItemViewType(position);
    }

    /**
     * Binds a history card, covering the poster, tag, progress, status and subtitle text, the
     * selection state and both click handlers.
     */
    private void setHolder_SearHolder(final SearchItemHolder holder, final int position) {
        final WatchHistory item = datas.get(position);
        holder.titleText.setText(item.title);
        ImageLoader.loadImage(UiHelper.getAppContext(), holder.posterImage, item.postUrl, R.drawable.y7never_exempt);

        // Hidden first so a recycled card does not keep a tag from its previous item; the quality
        // match wins over videofrom 3 when both hold.
        holder.tagText.setVisibility(View.GONE);
        if (TextUtils.equals(item.s_quality, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            holder.tagText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            holder.tagText.setVisibility(View.VISIBLE);
        } else if (item.videofrom == 3) {
            holder.tagText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            holder.tagText.setVisibility(View.VISIBLE);
        }

        NumberFormat.getPercentInstance().setMaximumFractionDigits(2);
        //设置播放进度
        try {
            // Progress is a whole percent, floored at 3 so the bar is never empty. For example, 30
            // of 120 gives (int)(0.25*100) = 25, and 1 of 100 gives 1, which is raised to 3. A
            // zero total also shows 3.
            if (item.totalPlayProgress != 0) {
                int progress = (int) (((float) item.playProgress / (float) item.totalPlayProgress) * 100);

                // 设置进度条（最少显示3%）
                holder.progressBar.setProgress(Math.max(progress, 3));
            } else {
                holder.progressBar.setProgress(3);
            }
        } catch (Exception e) {
            holder.progressBar.setProgress(3);
        }

        // Entries with videofrom 2 show an update status when s_update is set and not "0";
        // otherwise they build a season/episode subtitle.
        if (item.videofrom == 2) {
            if (!TextUtils.isEmpty(item.s_update) && !TextUtils.equals(item.s_update, "0")) {
                holder.statusText.setVisibility(View.VISIBLE);
                if (TextUtils.equals(item.s_update, "1")) {
                    holder.statusText.setText(StringDecoder.getInstance().getString(1332));
                } else if (TextUtils.equals(item.s_update, "2")) {
                    holder.statusText.setText(StringDecoder.getInstance().getString(1328));
                } else if (TextUtils.equals(item.s_update, "3")) {
                    // Update state "3" also writes the subtitle, pairing a label with s_ss_eps.
                    holder.subtitleText.setText(StringDecoder.getInstance().getString(1330) + " " + item.s_ss_eps);
                    holder.statusText.setText(StringDecoder.getInstance().getString(1329));
                }
            } else {
                holder.statusText.setVisibility(View.GONE);
                String name = "";
                try {
                    String sName = "";
                    String eName = "";
                    // A name is built only when both sName and eName are non-empty; eName keeps
                    // only the text before its first ':'.
                    if (!TextUtils.isEmpty(item.sName) && !TextUtils.isEmpty(item.eName)) {
                        sName = item.sName.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                        String[] split = item.eName.split(":");
                        eName = split[0].replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                        if (!TextUtils.isEmpty(sName) && sName.length() == 2) {
                            sName = sName.replace("", "");
                        }
                        if (!TextUtils.isEmpty(eName) && eName.length() == 2) {
                            eName = eName.replace("", "");
                        }
                        name = sName + " " + eName;
                    }
                } catch (Exception e) {

                }
                // If either part is empty or parsing throws, name stays empty and the subtitle is
                // cleared.
                holder.subtitleText.setText(name);
            }

        } else {
            // Other sources never show the status badge; s_update "1" or "2" selects a subtitle
            // label followed by s_quality.
            holder.statusText.setVisibility(View.GONE);
            if (TextUtils.equals(item.s_update, "1")) {
                holder.subtitleText.setText(StringDecoder.getInstance().getString(1330) + " " + item.s_quality);
            } else if (TextUtils.equals(item.s_update, "2")) {
                holder.subtitleText.setText(StringDecoder.getInstance().getString(1333) + " " + item.s_quality);
            } else {
                holder.subtitleText.setText("");
            }
        }

        // The check area follows the adapter-wide mode, while the box image follows this item's
        // own isSelect.
        if (isSelectType) {
            holder.checkLayout.setVisibility(View.VISIBLE);
        } else {
            holder.checkLayout.setVisibility(View.GONE);
        }
        if (item.isSelect) {
            holder.selectBox.setImageDrawable(context.getResources().getDrawable(R.drawable.m5state_unnerved));
        } else {
            holder.selectBox.setMyImageDrawable(352);
        }

        // Reports action "4" and opens the delete popup for this item. The report type is "1" when
        // s_update is non-empty and not "0", else "0".
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String type = "0";
                if (!TextUtils.isEmpty(item.s_update) && !TextUtils.equals(item.s_update, "0")) {
                    type = "1";
                }
                EventReporter.reportTextSextetB("4", mSource, item.videofrom + "",
                        item.movieId, item.getTitle(), type);
                showDeletePop(item, position);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In selection mode the tap only flips isSelect and rebinds this row so the box
                // image updates.
                if (isSelectType) {
                    // 选择状态
                    item.isSelect = !item.isSelect;
                    notifyItemChanged(position);
                } else {
                    // 播放
                    String type = "0";
                    if (!TextUtils.isEmpty(item.s_update) && !TextUtils.equals(item.s_update, "0")) {
                        type = "1";
                    }
                    EventReporter.reportTextSextetB("1", mSource, item.videofrom + "",
                            item.movieId, item.getTitle(), type);
                    // Playback route by source: 0 opens the downloaded player, 2 opens
                    // playAndFinish and 3 opens the video page. Any other value only sends the
                    // report.
                    if (item.videofrom == 0) {
                        NavigationHelper.playDownloadedAndFinish(context, item.movieId, item.title,
                                1, 6, "", "", false);
                    } else if (item.videofrom == 2) {
                        NavigationHelper.playAndFinish(context, item.movieId, "", "", 6,
                                item.videofrom, item.title, 3, "",
                                "", false);
                    } else if (item.videofrom == 3) {
                        NavigationHelper.openVideoPage(context, item.movieId + "", item.getTitle());
                    }
                }
                // Runs in both modes, after the toggle or the launch.
                if (callback != null) {
                    callback.onSelectChanged(isSelectType);
                }
            }
        });
    }

    /**
     * Feeds this row's youMayAlsoLike list into the holder's nested adapter and refreshes that
     * adapter in full.
     */
    private void setLongFeedHolder_SearHolder(final LongFeedHolder holder, final int position) {
        // The local name hides the adapter's datas field; the qualified access reads the outer
        // list.
        final List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> datas = SearchResultAdapter3.this.datas.get(position).youMayAlsoLike;
        holder.adapter.setDatas(datas);
        holder.adapter.notifyDataSetChanged();
    }

    /**
     * 显示删除窗口
     */
    private void showDeletePop(final WatchHistory item, final int position) {
        // Builds the delete popup fresh on each press; the cancel view only dismisses it.
        View contentView = LayoutInflater.from(context).inflate(R.layout.q4tempers_counter, null);
        final FilterPopupWindow quickSetPopWindow = new FilterPopupWindow(contentView, null);
        quickSetPopWindow.show();
        TextView droverName = contentView.findViewById(R.id.dBmE);
        contentView.findViewById(R.id.diZp).setOnClickListener(
                (v) -> {
                    quickSetPopWindow.dismiss();
                });
        droverName.setText(item.getTitle());
        // The confirm action deletes the record, removes the row and closes the popup.
        contentView.findViewById(R.id.dbxK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ArrayList<WatchHistory> deleteHistorys = new ArrayList<>();
                    ArrayList<WatchHistory> deleteRecords = new ArrayList<>();
                    // Source 0 entries go to the history list as they are; every other source is
                    // converted into a play record first.
                    if (item.videofrom == 0) {
                        deleteHistorys.add(item);
                    } else {
                        deleteRecords.add(MovieListUtil.toPlayRecord(item));
                    }

                    // 删除历史记录
                    MovieRecordManager.getInstance().deleteAllHistory(deleteHistorys, deleteRecords);

                    // 刷新UI
                    if (datas != null) {
                        // Removes by object through List.remove, so the captured item is dropped
                        // even if its index has shifted.
                        SearchResultAdapter3.this.datas.remove(item);
                    }
                    notifyItemRemoved(position);
                    // A full refresh follows the removal notice, so the positions captured by
                    // other rows' click handlers are rebound.
                    SearchResultAdapter3.this.notifyDataSetChanged();
                    quickSetPopWindow.dismiss();
                } catch (Exception ex) {
                    // On any failure the popup closes and the list is left unchanged.
                    quickSetPopWindow.dismiss();
                }
            }
        });
    }

    /**
     * Returns the adapter's own list rather than a copy, so a caller that changes it changes what
     * is displayed.
     */
    public List<WatchHistory> getDatas() {
        return datas;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SearchItemHolder) {
            setHolder_SearHolder((SearchItemHolder) holder, position);
        } else if (holder instanceof LongFeedHolder) {
            setLongFeedHolder_SearHolder((LongFeedHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        // Created on the first holder and reused for every later inflation.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view;
        // View type 0 gives a card, 1 a suggestion grid and 2 a recommendation header; types 1 and
        // 2 span the full width.
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.e0added_flags, parent, false);
                SearchItemHolder holder_filter = new SearchItemHolder(view);
                return holder_filter;
            case 1:
                view = inflater.inflate(R.layout.q18days_uses, parent, false);
                // The cast depends on the parent RecyclerView using a StaggeredGridLayoutManager,
                // whose generated layout params support setFullSpan.
                StaggeredGridLayoutManager.LayoutParams params1 = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                params1.setFullSpan(true);
                view.setLayoutParams(params1);
                LongFeedHolder longFeedHolder = new LongFeedHolder(view);
                return longFeedHolder;
            case 2:
                view = inflater.inflate(R.layout.v14nicholas_recommend, parent, false);
                StaggeredGridLayoutManager.LayoutParams params2 = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                params2.setFullSpan(true);
                view.setLayoutParams(params2);
                RecommendHolder recommendHolder = new RecommendHolder(view);
                return recommendHolder;

        }
        return null;
    }

    /**
     * Copies the given rows into the backing list after clearing it. The list must be non-null,
     * and no notify call is made here.
     */
    public void setDatas(List<WatchHistory> list) {
        this.datas.clear();
        this.datas.addAll(list);
    }


    private class SearchItemHolder extends RecyclerView.ViewHolder {

        RelativeLayout posterLayout;
        ImageView posterImage;
        TextView tagText;
        TextView statusText;
        TextView badgeText;
        TextView subtitleText;
        TextView titleText;
        IconImageView moreButton;
        ProgressBar progressBar;
        RelativeLayout checkLayout;
        IconImageView selectBox;

        public SearchItemHolder(View itemView) {
            super(itemView);
            tagText = (TextView) itemView.findViewById(R.id.dfVO);
            statusText = (TextView) itemView.findViewById(R.id.daGJ);
            progressBar = (ProgressBar) itemView.findViewById(R.id.dDXs);
            posterLayout = (RelativeLayout) itemView.findViewById(R.id.dlRl);
            posterImage = (ImageView) itemView.findViewById(R.id.doJO);
            badgeText = (TextView) itemView.findViewById(R.id.dcXZ);
            titleText = (TextView) itemView.findViewById(R.id.dgJW);
            checkLayout = (RelativeLayout) itemView.findViewById(R.id.dobv);
            selectBox = (IconImageView) itemView.findViewById(R.id.dbHY);
            selectBox.setMyImageDrawable(485);
            subtitleText = (TextView) itemView.findViewById(R.id.dnlR);
            moreButton = (IconImageView) itemView.findViewById(R.id.dabx);
            moreButton.setMyImageDrawable(481);

            // Three columns share the width minus 64 px. For example, 1080 px gives (1080-64)/3 =
            // 338 wide and 338*268/182 = 497 tall.
            int cWidth = (screenWidth - 64) / 3;
            ViewGroup.LayoutParams layoutParams = posterLayout.getLayoutParams();
            layoutParams.width = cWidth;
            layoutParams.height = cWidth * 268 / 182;
            posterLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Each holder owns one nested two-column grid and adapter, created once and reused when the
     * holder is rebound to another row.
     */
    private class LongFeedHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        LongDataAdapter adapter;

        public LongFeedHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.disU);
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            adapter = new LongDataAdapter(context, mSource);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Its content is fixed in the constructor; onBindViewHolder has no branch for this holder, so
     * it is never rebound.
     */
    private class RecommendHolder extends RecyclerView.ViewHolder {

        TextView firstLabel;
        TextView secondLabel;
        IconImageView firstIcon;
        IconImageView secondIcon;

        public RecommendHolder(View itemView) {
            super(itemView);
            firstLabel = (TextView) itemView.findViewById(R.id.dhzs);
            secondLabel = (TextView) itemView.findViewById(R.id.dGDb);
            firstIcon = (IconImageView) itemView.findViewById(R.id.ddNE);
            secondIcon = (IconImageView) itemView.findViewById(R.id.ddsm);
            secondIcon.setMyImageDrawable(482);
            firstIcon.setMyImageDrawable(487);
            firstLabel.setText(StringDecoder.getInstance().getString(1372));
            secondLabel.setText(StringDecoder.getInstance().getString(1371));
        }
    }

    /**
     * Only stores the flag; rows reflect the new mode when they are next bound.
     */
    public void setSelectType(boolean select) {
        this.isSelectType = select;
    }

    public void setClickCallBack(OnSelectChangeListener callback) {
        this.callback = callback;
    }
}
