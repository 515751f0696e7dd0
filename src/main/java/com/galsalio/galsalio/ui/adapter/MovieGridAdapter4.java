/*
 * Shows a three-column grid of people, each with a name and a cover image, and opens that person's
 * page when a cell is tapped. setDatas stores the items along with three list parameters.
 * MovieGridHolder's constructor sizes each cell from the screen width captured when the adapter is
 * built. setHolder_SearHolder then fills the name and image and attaches a click handler that may
 * report an event before it navigates.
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
import com.galsalio.galsalio.data.bean.MovieListResponse2;
import com.galsalio.galsalio.util.ClickGuard;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.ImageLoader;
import com.galsalio.galsalio.util.NavigationHelper;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class MovieGridAdapter4 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> datas = new ArrayList<>();

    private LayoutInflater inflater;
    private Activity context;

    private String videoType;
    private String itemType;
    private String movielistID;
    private String tabName;

    private final int screenWidth;

    /**
     * tabName is used only to tag the click report, and a null or empty value turns that report
     * off.
     */
    public MovieGridAdapter4(Activity context, String tabName) {
        this.context = context;
        this.tabName = tabName;
        screenWidth = ScreenUtils2.getScreenWidth(context);
    }

    /**
     * The view type is the item id parsed as an int, or 0 when the id is empty. For example, id
     * "42" gives type 42. A non-numeric id throws NumberFormatException. Holders are recycled only
     * between items that share an id.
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

    /**
     * Every holder built here is a MovieGridHolder, so the type check always passes for rows from
     * this adapter.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MovieGridHolder) {
            MovieGridHolder gridHolder = (MovieGridHolder) holder;
            setHolder_SearHolder(gridHolder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View layout = inflater.inflate(R.layout.c5longest_forecasts, parent, false);
        return new MovieGridHolder(layout);
    }

    /**
     * Sets the cover scale, name and image for one person. The listener it installs captures this
     * position's item.
     */
    private void setHolder_SearHolder(MovieGridHolder holder, int position) {

        MovieListResponse2.DataBeanX.DataBean.Movies20Bean movie = datas.get(position);

        holder.coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.titleView.setText(movie.getStar_name());
        // Images load with the application context, and the drawable argument is used as the
        // placeholder while the cover loads.
        ImageLoader.loadImage(UiHelper.getAppContext(), holder.coverView, movie.getCover(), R.drawable.y12ignored_header);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ClickGuard.isFastClick returns true, the tap is dropped before any report
                // or navigation.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // Navigation still runs when tabName is empty; only the report is skipped.
                if (!TextUtils.isEmpty(tabName)) {
                    EventReporter.reportEightText(tabName, "6", movie.getId(), movie.getStar_name(), "3", "", "", "");
                }
                NavigationHelper.openStarPage(context, movie.getId(), movie.getStar_name(), movie.getCover());
            }
        });

    }

    /**
     * A null list keeps both the old items and the old parameters, because the assignments happen
     * only inside the check.
     */
    public void setDatas(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> objs, String videoType, String itemType, String movielistID) {
        if (objs != null) {
            this.videoType = videoType;
            this.itemType = itemType;
            this.movielistID = movielistID;
            datas.clear();
            datas.addAll(objs);
        }
    }

    private class MovieGridHolder extends RecyclerView.ViewHolder {
        RelativeLayout container;
        ImageView coverView;
        TextView titleView;
        LinearLayout infoView;

        public MovieGridHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.dlRl);
            coverView = itemView.findViewById(R.id.doJO);
            titleView = itemView.findViewById(R.id.dgJW);
            infoView = itemView.findViewById(R.id.dFUI);




            // For a 1080 px screen, (1080 - 144) / 3 = 312 px per cell. Integer division discards
            // any remainder.
            int availableWidth = screenWidth - 144;
            int itemWidth = availableWidth / 3;

            //设置图片大小
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            layoutParams.width = itemWidth;
            // Multiplying before dividing keeps a 268:182 aspect in integer math, so 312 * 268 /
            // 182 = 459 px.
            layoutParams.height = itemWidth * 268 / 182;
            container.setLayoutParams(layoutParams);

            //设置title区域宽度
            ViewGroup.LayoutParams layoutParams2 = infoView.getLayoutParams();
            // The caption area matches the cover width so text wraps within the cell, and its
            // height follows the content.
            layoutParams2.width = itemWidth;
            layoutParams2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            infoView.setLayoutParams(layoutParams2);

        }
    }
}
