/*
 * Shows movie items in a RecyclerView, either as a horizontal strip or as vertical grid cells, and
 * can append an extra entry tile at the end. Callers configure it through the long setDatas
 * overload, which stores title, list id, type strings, orientation, page key and artist name
 * before replacing the data. Those fields are read later, when holders are created and when items
 * are clicked. onCreateViewHolder picks the layout by orientation and sizes cells from the screen
 * width, and onBindViewHolder fills each cell and wires a click that reports stats and navigates
 * to playback. The adapter does not call notifyDataSetChanged itself.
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
import com.galsalio.galsalio.ui.activity.SearchMovieActivity;
import com.galsalio.galsalio.util.ClickGuard;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.ImageLoader;
import com.galsalio.galsalio.util.NavigationHelper;
import com.galsalio.galsalio.util.RxBus;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class MovieListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read once at construction; MovieViewHolder uses it to size every cell.
     */
    private final int screenWidth;
    private String tilte;
    private boolean isHorizontal;
    private String mlistId;
    private Activity context;
    /**
     * Owned list that setDatas clears and refills, so the caller's list is copied in rather than
     * kept.
     */
    private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private String videoType;
    private String itemType;
    private String moduleKey;
    private String artistName;

    public MovieListAdapter(Activity context) {
        this.context = context;
        screenWidth = ScreenUtils2.getScreenWidth(context);
    }

    /**
     * Binds one cell. An item with id "-100" is the entry tile added by setDatas and gets a fixed
     * icon plus a click that opens SearchMovieActivity with the stored list id, title and types.
     * Every other item shows rate, badges, episode or date text, title and cover.
     */
    private void setHolder_SearHolder(final MovieViewHolder holder, int position) {
        final MovieListResponse2.DataBeanX.DataBean.Movies20Bean movie = datas.get(position);
        // 末尾追加的入口项
        if (TextUtils.equals(movie.getId(), "-100")) {
            holder.title.setText("");
            holder.rate.setVisibility(View.GONE);
            holder.typeBadge.setVisibility(View.GONE);
            holder.cover.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.cover.setBackgroundColor(context.getResources().getColor(R.color.aev));
            holder.cover.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.u19share_long));
            holder.itemView.setOnClickListener((View v) -> {
                SearchMovieActivity.startMyActivity(MovieListAdapter.this.context, mlistId, tilte, videoType, itemType, "1", "");
            });
        } else {
            // Restores what the entry tile changed, since a recycled holder may have shown that
            // tile before.
            holder.rate.setVisibility(View.VISIBLE);
            holder.typeBadge.setVisibility(View.VISIBLE);
            holder.cover.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // An empty rate hides the type badge. A one-character rate is padded inside the bean
            // itself, so "8" becomes "8.0", and later binds see three characters and skip this
            // step.
            if (TextUtils.isEmpty(movie.getRate())) {
                holder.typeBadge.setVisibility(View.GONE);
            } else if (movie.getRate().length() == 1) {
                movie.setRate(movie.getRate() + ".0");
            }

            // The quality badge appears only when the quality string equals a decoded constant.
            if (TextUtils.equals(movie.getQuality(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                holder.qualityBadge.setVisibility(View.VISIBLE);
            } else {
                holder.qualityBadge.setVisibility(View.GONE);
            }

            holder.rate.setText(movie.getRate());

            // When m_type_2 matches neither decoded constant, the episode line shows ss_eps; it is
            // bold, recoloured and given a lookup prefix when new_flag is set. Otherwise the line
            // shows the publish date.
            if (!TextUtils.equals(movie.getM_type_2(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                    && !TextUtils.equals(movie.getM_type_2(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (TextUtils.isEmpty(movie.getNew_flag())) {
                    holder.episodeText.setTextColor(context.getResources().getColor(R.color.aDn));
                    holder.episodeText.setText(movie.getSs_eps());
                    holder.episodeText.setTypeface(Typeface.DEFAULT);
                } else {
                    holder.episodeText.setTextColor(context.getResources().getColor(R.color.aiS));
                    holder.episodeText.setText(StringDecoder.getInstance().lookup(444) + "" + movie.getSs_eps());
                    holder.episodeText.setTypeface(Typeface.DEFAULT_BOLD);

                }
            } else {
                holder.episodeText.setText(movie.getPub_date());
            }

            holder.title.setText(movie.getTitle());
            // The cover loads with the application context rather than the Activity, using a
            // placeholder drawable.
            ImageLoader.loadCover(UiHelper.getAppContext(), holder.cover, movie.getCover(), R.drawable.y12ignored_header);


            holder.itemView.setOnClickListener((View v) -> {
                // Taps that ClickGuard reports as fast are dropped before any callback, report or
                // navigation.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                if (onMovieItemClick != null) {
                    onMovieItemClick.onClick();
                }

                // AreaCd and SpaceType are codes chosen by moduleKey. The first matching key gives
                // 11/19, the second 13/23, and the third 17 with 57 or 58 depending on m_type_2;
                // anything else gives 12/21. Every branch except the second clears artistName, and
                // because it is a field, the cleared value stays for later clicks on this adapter.
                int AreaCd = 13;
                int SpaceType = 19;
                if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), moduleKey)) {
                    SpaceType = 19;
                    AreaCd = 11;
                    artistName = "";
                } else if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), moduleKey)) {
                    SpaceType = 23;
                    AreaCd = 13;
                } else if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), moduleKey)) {
                    SpaceType = 58;
                    AreaCd = 17;
                    artistName = "";
                    if (TextUtils.equals(movie.getM_type_2(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                            || TextUtils.equals(movie.getM_type_2(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        SpaceType = 57;
                    } else {
                        SpaceType = 58;
                    }
                } else {
                    SpaceType = 21;
                    AreaCd = 12;
                    artistName = "";
                }


                // If m_type_2 matches either decoded constant, the item is reported with type 1
                // and opened through playDownloadedAndFinish. Otherwise, if m_type matches a
                // constant, it is reported with type 2 and opened through playAndFinish with the
                // stored title. An item matching neither is not reported or opened.
                if (TextUtils.equals(movie.getM_type_2(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || TextUtils.equals(movie.getM_type_2(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    EventReporter.reportExtendedStatsG(movie.getId(), movie.getTitle()
                            , AreaCd, SpaceType, "", ""
                            , 1, 0, artistName, mlistId, movie.getId());

                    NavigationHelper.playDownloadedAndFinish(context, "" + movie.getId(), movie.getTitle(), 1, AreaCd, artistName, mlistId, false);
                } else if (TextUtils.equals(movie.getM_type(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    EventReporter.reportExtendedStatsG(movie.getId(), movie.getTitle()
                            , AreaCd, SpaceType, "", ""
                            , 2, 0, artistName, mlistId, movie.getId());
                    NavigationHelper.playAndFinish(context, "" + movie.getId(), "", "", AreaCd, 2, tilte, 3, "", "", false);
                }
                // Posted after every click that passes the fast-click check, whether or not
                // navigation happened.
                RxBus.getDefault().post(StringDecoder.decode(new byte[]{}, new byte[]{}));
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * 获得item 的类型，这里我们使用item 的id
     */
    @Override
    public int getItemViewType(int position) {
        // The view type is the item's id parsed as an int, or 0 for an empty id, so the entry tile
        // is type -100. onCreateViewHolder ignores the type and builds the same holder for every
        // item.
        if (datas.size() > 0) {
            return TextUtils.isEmpty(datas.get(position).getId()) ? 0 : Integer.parseInt(datas.get(position).getId());
        }
        return super.getItemViewType(position);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof MovieViewHolder) {
            setHolder_SearHolder((MovieViewHolder) viewHolder, i);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Created on the first holder creation and reused after that.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view;
        // isHorizontal is read when a holder is created, so changing it through setDatas only
        // affects holders created afterwards; existing holders keep their layout and size.
        if (isHorizontal) {
            view = inflater.inflate(R.layout.p3cudgel_container, viewGroup, false);
        } else {
            view = inflater.inflate(R.layout.d16collins_encoding, viewGroup, false);
        }
        return new MovieViewHolder(view, isHorizontal);
    }

    /**
     * Replaces the contents only when newDatas is non-null; a null list leaves the current items.
     * With ishowShare true and at least one item, a bean with id "-100" is appended as the entry
     * tile, so three items become four.
     */
    public void setDatas(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> newDatas, boolean ishowShare) {
        if (newDatas != null) {
            datas.clear();
            datas.addAll(newDatas);
            if (newDatas.size() > 0 && ishowShare) {
                MovieListResponse2.DataBeanX.DataBean.Movies20Bean movies20Bean = new MovieListResponse2.DataBeanX.DataBean.Movies20Bean();
                movies20Bean.setId("-100");
                datas.add(movies20Bean);
            }
        }
    }

    /**
     * Stores the display and tracking parameters before the data changes. pageName becomes
     * moduleKey, which picks the codes in the click handler.
     */
    public void setDatas(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> newDatas, boolean ishowShare, String tilte, String mlistId, String videoType, String itemType, boolean isHorizontal, String pageName, String artistName) {
        this.tilte = tilte;
        this.isHorizontal = isHorizontal;
        this.mlistId = mlistId;
        this.videoType = videoType;
        this.itemType = itemType;
        this.moduleKey = pageName;
        this.artistName = artistName;

        setDatas(newDatas, ishowShare);
    }

    private class MovieViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        RelativeLayout rootLayout;
        TextView qualityBadge;
        TextView title;
        TextView rate;
        LinearLayout cardLayout;
        LinearLayout typeBadge;
        TextView episodeText;

        /**
         * Finds the shared child views and sizes the cell from the screen width, fitting three
         * columns with a 268:182 height-to-width ratio.
         */
        public MovieViewHolder(View itemView, boolean isHor) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.dlRl);
            cover = itemView.findViewById(R.id.doJO);
            rate = itemView.findViewById(R.id.dcXZ);
            title = itemView.findViewById(R.id.dgJW);
            qualityBadge = itemView.findViewById(R.id.dfVO);
            cardLayout = itemView.findViewById(R.id.dFUI);
            episodeText = itemView.findViewById(R.id.dnlR);
            typeBadge = itemView.findViewById(R.id.dHcF);

            if (isHor) {
                // Horizontal: a 1080-pixel screen gives (1080 - 160) / 3 = 306 wide and 306 * 268
                // / 182 = 450 high. The card matches that width and fills the height.
                int scale = (screenWidth - 160) / 3;
                ViewGroup.LayoutParams lp = rootLayout.getLayoutParams();
                lp.width = scale;
                lp.height = (scale * 268) / 182;
                rootLayout.setLayoutParams(lp);
                ViewGroup.LayoutParams mlp = cardLayout.getLayoutParams();
                mlp.width = scale;
                mlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                cardLayout.setLayoutParams(mlp);
            } else {
                // Vertical: the height is computed first and the width is 87/115 of it, so 1080
                // gives height 450 and width 340. On exactly 720 pixels a 140 margin and a 90/115
                // ratio apply instead: (720 - 140) / 3 = 193, height 284, width 222.
                int scale = ((screenWidth - 160) / 3 * 268) / 182;
                if (screenWidth == 720) {
                    scale = ((screenWidth - 140) / 3 * 268) / 182;
                }
                ViewGroup.LayoutParams lp = rootLayout.getLayoutParams();
                if (screenWidth == 720) {
                    lp.width = scale * 90 / 115;
                } else {
                    lp.width = scale * 87 / 115;
                }
                lp.height = scale;
                rootLayout.setLayoutParams(lp);
            }
        }
    }


    /**
     * Optional callback, run on each normal-item click that passes the fast-click check, before
     * stats and navigation; the entry tile never calls it.
     */
    private MovieItemClickListener onMovieItemClick;

    public void setOnMovieItemClick(MovieItemClickListener onClick) {
        onMovieItemClick = onClick;
    }

    public interface MovieItemClickListener {
        void onClick();
    }
}
