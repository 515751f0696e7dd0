/*
 * Renders a preview of one movie list as poster tiles showing title, rating, quality tag and
 * episode label. When the list holds more than three movies, a trailing "more" tile is appended.
 * setDatas stores the movies together with the list's title, id, scene name and cover, and the
 * click handlers later read those fields for event reports and for opening the full list page.
 * onCreateViewHolder inflates one layout and sizes the poster from the screen width.
 * onBindViewHolder sends every row through setHolder_SearHolder to dealWithView1, which picks the
 * "more" tile or the movie rendering by the item id.
 */
package com.galsalio.galsalio.ui.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.data.bean.MovieListResponse2;
import com.galsalio.galsalio.util.NavigationHelper;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.ClickGuard;
import com.galsalio.galsalio.util.ImageLoader;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class MovieListPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows in display order; after setDatas with more than three movies the last entry is the
     * synthetic "-100" item.
     */
    private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> mDatas = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Read once in the constructor; each holder derives its poster width from it.
     */
    private final int screenWidth;
    private Activity context;

    // 上报使用
    private String tabName;
    /**
     * These four fields are overwritten by each setDatas call and read only when a tile is
     * clicked, so reports and navigation use the values from the latest setDatas, not those
     * current when the row was bound.
     */
    private String tilte;
    private String mlistId;
    private String scename;

    private String cover;

    public MovieListPreviewAdapter(Activity context, String tabName) {
        this.context = context;
        this.tabName = tabName;
        screenWidth = ScreenUtils2.getScreenWidth(context);
    }

    /**
     * Binds one row: the synthetic "-100" item becomes the "more" tile that opens the whole list,
     * and any other item becomes a movie poster. Each branch sets the visibility of every shared
     * view itself, because a recycled holder may carry the other branch's state.
     */
    private void dealWithView1(final MovieHolder holder, final MovieListResponse2.DataBeanX.DataBean.Movies20Bean item) {
        if (TextUtils.equals(item.getId(), "-100")) {
            holder.titleText.setText("");
            holder.rateText.setVisibility(View.GONE);
            holder.rateLayout.setVisibility(View.GONE);
            holder.episodeText.setVisibility(View.GONE);

            // CENTER_INSIDE keeps the share drawable uncropped on the coloured background; movie
            // posters switch back to CENTER_CROP below.
            holder.posterImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.posterImage.setBackgroundColor(context.getResources().getColor(R.color.aev));
            holder.posterImage.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.u19share_long));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Repeated taps within the guard's window are dropped, so a double tap cannot
                    // open the page twice.
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    EventReporter.reportEightText(tabName, "7", "", "", "3", tilte, mlistId, tilte);
                    NavigationHelper.openMovieListPage(context, mlistId, tilte, cover);
                }
            });

        } else {
            holder.titleText.setText(item.getTitle());
            holder.posterImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadImage(UiHelper.getAppContext(),
                    holder.posterImage, item.getCover(),
                    R.drawable.y12ignored_header);
            // The quality tag is shown only when the item's quality equals this decoded constant;
            // otherwise it is hidden.
            if (TextUtils.equals(item.getQuality(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                holder.qualityText.setVisibility(View.VISIBLE);
            } else {
                holder.qualityText.setVisibility(View.GONE);
            }
            // The "more" branch hides these three views, so a recycled holder needs them turned
            // back on before the per-item checks.
            holder.rateText.setVisibility(View.VISIBLE);
            holder.rateLayout.setVisibility(View.VISIBLE);
            holder.episodeText.setVisibility(View.VISIBLE);
            // With no rating the whole rating block is hidden, but rateText is still set on the
            // next step.
            if (TextUtils.isEmpty(item.getRate())) {
                holder.rateLayout.setVisibility(View.GONE);
            } else {
                // 一位数的评分补上“.0”
                if (item.getRate().length() == 1) {
                    item.setRate(item.getRate() + ".0");
                }
            }

            holder.rateText.setText(item.getRate());
            // Only items whose type contains this decoded constant get episode text; the rest get
            // an empty label with a background drawable.
            if (item.getM_type_2().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (TextUtils.isEmpty(item.getNew_flag())) {
                    holder.episodeText.setTextColor(context.getResources().getColor(R.color.aDn));
                    holder.episodeText.setText(item.getSs_eps());
                    holder.episodeText.setTypeface(Typeface.DEFAULT);
                } else {
                    // A non-empty new_flag marks the episode as new: it uses a different colour, a
                    // bold face and a prefix string in front of ss_eps.
                    holder.episodeText.setTextColor(context.getResources().getColor(R.color.aiS));
                    holder.episodeText.setText(StringDecoder.getInstance().getString(444) + "" + item.getSs_eps());
                    holder.episodeText.setTypeface(Typeface.DEFAULT_BOLD);
                }
            } else {
                holder.episodeText.setTextColor(context.getResources().getColor(R.color.aDn));
                holder.episodeText.setBackground(context.getResources().getDrawable(R.drawable.t24index_truncation));
                holder.episodeText.setText("");
                holder.episodeText.setTypeface(Typeface.DEFAULT);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    // Routing depends on the item type. Two decoded values open the
                    // downloaded-player path with report code "1", and a third opens playAndFinish
                    // with code "2". Any other type makes the tap do nothing.
                    if (TextUtils.equals(item.getM_type_2(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                            || TextUtils.equals(item.getM_type_2(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        EventReporter.reportEightText(tabName, "6", item.getId(), item.getTitle(), "1", scename, mlistId, tilte);
                        NavigationHelper.playDownloadedAndFinish(context, item.getId() + "", item.getTitle(), 1, 14, "", "", false);
                    } else if (TextUtils.equals(item.getM_type_2(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        EventReporter.reportEightText(tabName, "6", item.getId(), item.getTitle(), "2", scename, mlistId, tilte);
                        NavigationHelper.playAndFinish(context, item.getId() + "", "", "", 14, 2, item.getTitle(), 4, "", "", false);
                    }
                }
            });
        }

    }

    private void setHolder_SearHolder(final MovieHolder holder, final int position) {
        // position indexes mDatas directly, so it has to stay within getItemCount.
        final MovieListResponse2.DataBeanX.DataBean.Movies20Bean item = mDatas.get(position);
        holder.ratingLayout.setVisibility(View.GONE);
        holder.ratingLayout.setVisibility(View.VISIBLE);
        dealWithView1(holder, item);
    }

    @Override
    public int getItemViewType(final int position) {
        // One view type only; every row uses MovieHolder.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MovieHolder) {
            setHolder_SearHolder((MovieHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        // Created lazily on the first holder and reused for every later inflation.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view;
        view = inflater.inflate(R.layout.g9side_been, parent, false);
        MovieHolder movieHolder = new MovieHolder(view);
        return movieHolder;
    }

    /**
     * Replaces the rows only when list is non-null and non-empty; otherwise the old rows stay and
     * only the four report fields change. No notify call is made, so the RecyclerView is not
     * refreshed here.
     */
    public void setDatas(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> list, String tilte, String mlistId, String scename, String cover) {
        this.tilte = tilte;
        this.mlistId = mlistId;
        this.scename = scename;
        this.cover = cover;
        if (list != null && list.size() > 0) {
            this.mDatas.clear();
            // The "more" tile is added to the caller's own list before copying. For example, five
            // movies give six rows ending in the "-100" item, while three or fewer movies give no
            // tile.
            if (list.size() > 3) {
                // 自定义特殊一项
                MovieListResponse2.DataBeanX.DataBean.Movies20Bean movies20Bean = new MovieListResponse2.DataBeanX.DataBean.Movies20Bean();
                movies20Bean.setId("-100");
                list.add(movies20Bean);
            }
            this.mDatas.addAll(list);
        }
    }


    /**
     * Holds the tile's views and sizes the poster and rating blocks once, when it is created.
     */
    private class MovieHolder extends RecyclerView.ViewHolder {

        RelativeLayout posterLayout;
        ImageView posterImage;
        TextView rateText;
        TextView episodeText;
        TextView titleText;
        LinearLayout ratingLayout;
        // 评分
        LinearLayout rateLayout;
        TextView moreText;
        TextView qualityText;
        ImageView badgeImage;

        public MovieHolder(View itemView) {
            super(itemView);
            posterLayout = (RelativeLayout) itemView.findViewById(R.id.dlRl);
            posterImage = (ImageView) itemView.findViewById(R.id.doJO);
            rateText = (TextView) itemView.findViewById(R.id.dcXZ);
            episodeText = (TextView) itemView.findViewById(R.id.dnlR);
            titleText = (TextView) itemView.findViewById(R.id.dgJW);
            ratingLayout = (LinearLayout) itemView.findViewById(R.id.dFUI);
            rateLayout = (LinearLayout) itemView.findViewById(R.id.dHcF);
            moreText = (TextView) itemView.findViewById(R.id.dHNR);
            qualityText = (TextView) itemView.findViewById(R.id.dfVO);
            // The "more" label text is fixed per holder, so it is set here rather than on each
            // bind.
            moreText.setText(StringDecoder.getInstance().getString(471));
            badgeImage = (ImageView) itemView.findViewById(R.id.dlAv);
            // Four columns share the width minus 160 px. For example, 1080 px gives (1080-160)/4 =
            // 230 wide and 230*268/182 = 338 tall in integer maths.
            int cWidth = (screenWidth - 160) / 4;
            ViewGroup.LayoutParams layoutParams = posterLayout.getLayoutParams();
            layoutParams.width = cWidth;
            layoutParams.height = cWidth * 268 / 182;
            posterLayout.setLayoutParams(layoutParams);

            // The rating block matches the poster width and fills the row height.
            ViewGroup.LayoutParams layoutParams2 = ratingLayout.getLayoutParams();
            layoutParams2.width = cWidth;
            layoutParams2.height = ViewGroup.LayoutParams.MATCH_PARENT;
            ratingLayout.setLayoutParams(layoutParams2);
        }

    }

}
