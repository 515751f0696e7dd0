/*
 * Shows a three-column list of titles with cover, rating, quality and episode or update labels,
 * and on tap reports an event and routes to a player, search or album screen. The route depends on
 * the item's own type fields and on the list's itemType. setDatas stores the items together with
 * videoType, itemType, movielistID, listType and word, and binding and the click handlers read
 * these later. When itemType is "6", rows also show a subscribe control. saveTrailer writes a
 * local record through MovieRecordManager, and setSubscribeType redraws the label from whatever
 * MovieRecordManager then reports.
 */
package com.galsalio.galsalio.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.data.bean.LocalRecord;
import com.galsalio.galsalio.data.bean.MovieListResponse2;
import com.galsalio.galsalio.downservice.movieservice.MovieRecordManager;
import com.galsalio.galsalio.ui.activity.SearchMovieActivity;
import com.galsalio.galsalio.util.ClickGuard;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.ImageLoader;
import com.galsalio.galsalio.util.NavigationHelper;
import com.galsalio.galsalio.util.PreferenceKeys;
import com.galsalio.galsalio.util.RxBus;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class MovieListAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> datas = new ArrayList<>();

    private LayoutInflater inflater;
    private Activity context;

    private String videoType;
    private String source;
    private String itemType;
    private String movielistID;
    private String listType;
    private String word;
    private String tabName;
    private final int screenWidth;

    /**
     * tabName and source are only passed into the click report, together with the list parameters
     * from setDatas.
     */
    public MovieListAdapter3(Activity context, String tabName, String source) {
        this.context = context;
        this.tabName = tabName;
        this.source = source;
        screenWidth = ScreenUtils2.getScreenWidth(context);
    }

    /**
     * The view type is the item id parsed as an int, or 0 when the id is empty, so every distinct
     * id gets its own recycling pool. A non-numeric id throws NumberFormatException.
     */
    @Override
    public int getItemViewType(int position) {
        if (datas.size() > 0) {
            return TextUtils.isEmpty(datas.get(position).getId()) ? 0 : Integer.parseInt(datas.get(position).getId());
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MovieItemHolder) {
            MovieItemHolder itemHolder = (MovieItemHolder) holder;
            setHolder_SearHolder(itemHolder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View layout = inflater.inflate(R.layout.d16collins_encoding, parent, false);

        return new MovieItemHolder(layout);
    }

    /**
     * Binds one title. The quality badge, episode text and subscribe views are set on every path,
     * so recycled rows take the current item's values for them.
     */
    private void setHolder_SearHolder(MovieItemHolder holder, int position) {

        MovieListResponse2.DataBeanX.DataBean.Movies20Bean bean = datas.get(position);

        holder.rateText.setVisibility(View.VISIBLE);

        holder.coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The quality badge is shown only when the quality equals the decoded marker string, and
        // hidden otherwise.
        if (TextUtils.equals(bean.getQuality(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            holder.qualityBadge.setVisibility(View.VISIBLE);
        } else {
            holder.qualityBadge.setVisibility(View.GONE);
        }
        // A one-character rate gets ".0" appended, so "8" becomes "8.0". This writes back into the
        // bean, and the next bind of the same item sees the padded value.
        if (TextUtils.isEmpty(bean.getRate())) {
            holder.rateBadge.setVisibility(View.GONE);
        } else {
            if (bean.getRate().length() == 1) {
                bean.setRate(bean.getRate() + ".0");
            }
        }
        // Items whose m_type_2 contains the decoded marker show the episode field in one color and
        // may show an update badge. All other items show a quality line in another color.
        if (bean.getM_type_2().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            holder.episodeText.setText(bean.getSs_eps());
            holder.episodeText.setTextColor(context.getResources().getColor(R.color.aDn));

            // A null, empty or "0" update hides the badge. "1", "2" and "3" each select a label,
            // and "3" also prefixes the episode text with "Update to ". Any other value shows the
            // badge with whatever text it held before.
            if (TextUtils.isEmpty(bean.getUpdate()) || TextUtils.equals(bean.getUpdate(), "0")) {
                holder.updateBadge.setVisibility(View.GONE);
            } else {
                holder.updateBadge.setVisibility(View.VISIBLE);
                if (TextUtils.equals(bean.getUpdate(), "1")) {
                    holder.updateBadge.setText(StringDecoder.getInstance().getString(1332));
                } else if (TextUtils.equals(bean.getUpdate(), "2")) {
                    holder.updateBadge.setText(StringDecoder.getInstance().getString(1328));
                } else if (TextUtils.equals(bean.getUpdate(), "3")) {
                    holder.episodeText.setText("Update to " + bean.getSs_eps());
                    holder.updateBadge.setText(StringDecoder.getInstance().getString(1329));
                }
            }
        } else {
            // For example, update "1" with quality "HD" gives the first decoded label, a space,
            // then "HD". Update values other than "1" and "2" clear the line.
            holder.updateBadge.setVisibility(View.GONE);
            holder.episodeText.setTextColor(context.getResources().getColor(R.color.aIL));
            if (TextUtils.equals(bean.getUpdate(), "1")) {
                holder.episodeText.setText(StringDecoder.getInstance().getString(1330) + " " + bean.getQuality());
            } else if (TextUtils.equals(bean.getUpdate(), "2")) {
                holder.episodeText.setText(StringDecoder.getInstance().getString(1333) + " " + bean.getQuality());
            } else {
                holder.episodeText.setText("");
            }
        }


        holder.rateText.setText(bean.getRate());
        holder.titleText.setText(bean.getTitle());
        ImageLoader.loadImage(UiHelper.getAppContext(), holder.coverView, bean.getCover(), R.drawable.y7never_exempt);

        // The listener captures this bind's bean. It also reads itemType, movielistID, listType
        // and word from the adapter at click time, so it uses the latest values set by setDatas.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // This branch reports with kind "1". itemType "2" opens search, "6" opens the
                // album page, and every other itemType, including "1", "4" and "7", starts the
                // same downloaded-play call.
                if (TextUtils.equals(bean.getM_type_2(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    EventReporter.reportTextMixB(source, movielistID, 1, bean.getId(), bean.getTitle(), "1", listType, word, tabName);
                    if (TextUtils.equals(itemType, "1") || TextUtils.equals(itemType, "4") || TextUtils.equals(itemType, "7")) {
                        NavigationHelper.playDownloadedAndFinish(context, "" + bean.getId(), bean.getTitle(), 1, 10, "", movielistID, false);
                    }
                    else if (TextUtils.equals(itemType, "2")) {
                        SearchMovieActivity.startMyActivity(context, "" + bean.getId(), bean.getTitle(), videoType, itemType, "", "");
                    }
                    else if (TextUtils.equals(itemType, "6")) {
                        NavigationHelper.openAlbumPage(context, "" + bean.getId(), bean.getTitle());
                    }
                    else {
                        NavigationHelper.playDownloadedAndFinish(context, "" + bean.getId(), bean.getTitle(), 1, 10, "", movielistID, false);
                    }
                } else if (TextUtils.equals(bean.getM_type_2(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    EventReporter.reportTextMixB(source, movielistID, 1, bean.getId(), bean.getTitle(), "2", listType, word, tabName);
                    if (TextUtils.equals(itemType, "1")) {
                        if (TextUtils.equals(bean.getM_type(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            NavigationHelper.playAndFinish(context, "" + bean.getId(), "", "", 10, 2, bean.getTitle(), 3, "", movielistID, false);
                        } else if (TextUtils.equals(bean.getM_type(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            NavigationHelper.playAndFinish(context, "" + bean.getId(), "", "", 10, 1, bean.getTitle(), 2, "", movielistID, false);
                        }
                    } else if (TextUtils.equals(itemType, "2")) {
                        SearchMovieActivity.startMyActivity(context, "" + bean.getId(), bean.getTitle(), videoType, itemType, "", "");
                    }
                }
            }
        });

        // The subscribe controls appear only for itemType "6". The click listener is replaced on
        // each bind so it targets the current bean and views.
        if (TextUtils.equals(itemType, "6")) {
            holder.subscribeText.setVisibility(View.VISIBLE);
            holder.subscribeIcon.setVisibility(View.VISIBLE);
            setSubscribeType(bean, holder.subscribeText, holder.subscribeIcon);
            holder.subscribeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    saveTrailer(bean, holder.subscribeText, holder.subscribeIcon);
                }
            });
        } else {
            holder.subscribeIcon.setVisibility(View.GONE);
            holder.subscribeText.setVisibility(View.GONE);
        }


    }


    /**
     * 预告订阅点击事件
     */
    private void saveTrailer(MovieListResponse2.DataBeanX.DataBean.Movies20Bean bean, TextView text, ImageView image) {
        // Instead of assuming the save worked, it asks MovieRecordManager again. A stored record
        // reports code 4, sets the subscription-changed preference and posts the change event on
        // RxBus. Otherwise it reports code 5. Any exception is swallowed, which leaves the label
        // as it was.
        try {
            LocalRecord recordBean = new LocalRecord();
            recordBean.videofrom = 0;
            recordBean.movieId = bean.getId();
            recordBean.postUrl = bean.getCover();
            recordBean.title = bean.getTitle();
            MovieRecordManager.getInstance().saveLocalRecord(recordBean);
            boolean isLocalRecord = MovieRecordManager.getInstance().isLocalRecord(recordBean.movieId);


            if (isLocalRecord) {//如果被成功保存了
                EventReporter.reportTextMix("1", movielistID, 4, bean.getId(), bean.getTitle(), "1", listType);

                SpUtils2.putBoolean2(UiHelper.getAppContext(), PreferenceKeys.SUBSCRIBE_CHANGED_KEY, true);
                RxBus.getInstance().post(PreferenceKeys.SUBSCRIBE_CHANGED_EVENT);

            } else {
                EventReporter.reportTextMix("1", movielistID, 5, bean.getId(), bean.getTitle(), "1", listType);
            }
            // The control is redrawn from the stored state after the save, so the label reflects
            // what MovieRecordManager reports and not what the tap intended.
            setSubscribeType(bean, text, image);
        } catch (Exception e) {

        }
    }


    /**
     * The text's selected state, label and color all follow whether MovieRecordManager holds a
     * record for this id, so calling this after any change resynchronises the control.
     */
    private void setSubscribeType(MovieListResponse2.DataBeanX.DataBean.Movies20Bean bean, TextView text, ImageView image) {
        boolean isLocalRecord = MovieRecordManager.getInstance().isLocalRecord(bean.getId());
        text.setSelected(isLocalRecord);
        if (isLocalRecord) {
            text.setText(StringDecoder.getInstance().getString(471));
            text.setTextColor(UiHelper.getColor(R.color.agf));
        } else {
            text.setText(StringDecoder.getInstance().getString(292));
            text.setTextColor(UiHelper.getColor(R.color.adx));
        }
    }


    /**
     * A null list keeps both the old items and all five old parameters. A non-null list replaces
     * everything together.
     */
    public void setDatas(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> objs, String videoType, String itemType, String movielistID, String listType, String word) {
        if (objs != null) {
            this.videoType = videoType;
            this.itemType = itemType;
            this.word = word;
            this.listType = listType;
            this.movielistID = movielistID;
            datas.clear();
            datas.addAll(objs);
        }
    }

    private class MovieItemHolder extends RecyclerView.ViewHolder {
        TextView qualityBadge, updateBadge;
        RelativeLayout container;
        ImageView coverView;         //封面
        TextView episodeText;
        TextView rateText;
        TextView titleText;                  //标题
        LinearLayout infoPanel;     //信息区域
        LinearLayout rateBadge;
        TextView subscribeText;
        ImageView subscribeIcon;


        public MovieItemHolder(View itemView) {
            super(itemView);
            qualityBadge = itemView.findViewById(R.id.dfVO);
            updateBadge = itemView.findViewById(R.id.daGJ);
            container = itemView.findViewById(R.id.dlRl);
            coverView = itemView.findViewById(R.id.doJO);
            episodeText = itemView.findViewById(R.id.dnlR);
            rateText = itemView.findViewById(R.id.dcXZ);
            titleText = itemView.findViewById(R.id.dgJW);
            infoPanel = itemView.findViewById(R.id.dFUI);
            rateBadge = itemView.findViewById(R.id.dHcF);
            subscribeText = itemView.findViewById(R.id.dHNR);
            // The label starts as the subscribed-state string. Binding overwrites it through
            // setSubscribeType for itemType "6" rows and hides it for all others.
            subscribeText.setText(StringDecoder.getInstance().getString(471));
            subscribeIcon = itemView.findViewById(R.id.dlAv);


            // For a 1080 px screen, (1080 - 64) / 3 = 338 px per cell, and the cover height is 338
            // * 268 / 182 = 497 px after integer division.
            int availableWidth = screenWidth - 64;
            int itemWidth = availableWidth / 3;

            //设置图片大小
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = itemWidth * 268 / 182;
            container.setLayoutParams(layoutParams);

            //设置title区域宽度
            ViewGroup.LayoutParams layoutParams2 = infoPanel.getLayoutParams();
            // The info panel takes the cover's width so title and labels line up under the image.
            layoutParams2.width = itemWidth;
            layoutParams2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            infoPanel.setLayoutParams(layoutParams2);


        }
    }
}
