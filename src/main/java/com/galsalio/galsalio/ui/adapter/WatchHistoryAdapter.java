/*
 * Shows watch history as fixed-size cards, three to a row, sized from the screen width measured
 * once when the adapter is built. Each card shows a cover, a title, a progress bar with a minimum
 * fill of 3, and, for videofrom 2, a subtitle built from the season and episode names. A tap
 * reports an event and then opens content according to videofrom: 0 plays a downloaded item, 2
 * plays online, and 3 opens a video page. The delete icon opens a confirmation popup; confirming
 * deletes the record through MovieRecordManager and removes the item from the adapter's list.
 */
package com.galsalio.galsalio.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.data.bean.HistoryItem;
import com.galsalio.galsalio.data.bean.WatchHistory;
import com.galsalio.galsalio.downservice.movieservice.MovieRecordManager;
import com.galsalio.galsalio.ui.popwindow.FilterPopupWindow;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.ImageLoader;
import com.galsalio.galsalio.util.MovieListUtil;
import com.galsalio.galsalio.util.NavigationHelper;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.UiHelper;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class WatchHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HistoryItem> datas = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * Measured once in the constructor, so cards keep this width even if the screen width changes
     * later.
     */
    private final int screenWidth;

    public WatchHistoryAdapter(Context context) {
        this.context = context;
        screenWidth = ScreenUtils2.getScreenWidth(context);
    }

    private class HistoryHolder extends RecyclerView.ViewHolder {

        RelativeLayout container;
        ImageView cover;
        TextView subtitleText;
        ProgressBar progressBar;
        TextView infoText;
        TextView titleText;
        LinearLayout bottomLayout;
        IconImageView deleteButton;

        public HistoryHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.dlRl);
            cover = itemView.findViewById(R.id.doJO);
            subtitleText = itemView.findViewById(R.id.dnlR);
            progressBar = itemView.findViewById(R.id.dDXs);
            infoText = itemView.findViewById(R.id.dcXZ);
            titleText = itemView.findViewById(R.id.dgJW);
            bottomLayout = itemView.findViewById(R.id.dFUI);

            deleteButton = itemView.findViewById(R.id.dabx);
            deleteButton.setMyImageDrawable(481);

            // three posters per row
            int cardWidth = (screenWidth - 144) / 3;

            // Card size worked example: on a 1080-pixel-wide screen, cardWidth is (1080 - 144) / 3
            // = 312, and the height is 312 * 268 / 182 = 459 after integer division. This keeps a
            // fixed 182:268 ratio.
            ViewGroup.LayoutParams playerPanelLp1 = container.getLayoutParams();
            playerPanelLp1.width = cardWidth;
            playerPanelLp1.height = cardWidth * 268 / 182;
            container.setLayoutParams(playerPanelLp1);

            // The area below the poster is given the card's width so its text lines up with the
            // poster, while its height still wraps its content.
            ViewGroup.LayoutParams playerPanelLp2 = bottomLayout.getLayoutParams();
            playerPanelLp2.width = cardWidth;
            playerPanelLp2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            bottomLayout.setLayoutParams(playerPanelLp2);

        }
    }

    private void setHolder_SearHolder(final HistoryHolder holder, final int position) {

        final HistoryItem item = datas.get(position);

        holder.titleText.setText(item.title);

        NumberFormat numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMaximumFractionDigits(2);
        try {
            // Progress is playProgress / totalPlayProgress as a whole percent, cut off rather than
            // rounded, with a floor of 3 so the bar always shows some fill. For example, 600 of
            // 1200 gives 50, and 30 of 1200 gives 2, which is raised to 3. A total of 0, or any
            // exception, also gives 3.
            if (item.totalPlayProgress != 0) {
                float flo = (float) item.playProgress / (float) item.totalPlayProgress;
                int progress = (int) (flo * 100);
                holder.progressBar.setProgress(Math.max(progress, 3));
            } else {
                holder.progressBar.setProgress(3);
            }
        } catch (Exception e) {
            holder.progressBar.setProgress(3);
        }

        String subtitle = "";
        try {
            // The subtitle stays empty unless videofrom is 2 and both names are non-empty. The
            // episode name keeps only the text before its first colon, and a decoded string is
            // removed from both names before they are joined with a space. Any exception leaves
            // the subtitle empty.
            if (item.videofrom == 2 && !TextUtils.isEmpty(item.sName) && !TextUtils.isEmpty(item.eName)) {
                String stitle = item.sName.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                String eTitle = item.eName.split(":")[0].replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

                if (!TextUtils.isEmpty(stitle) && stitle.length() == 2) {
                    stitle = stitle.replace("", "");
                }

                if (!TextUtils.isEmpty(eTitle) && eTitle.length() == 2) {
                    eTitle = eTitle.replace("", "");
                }

                subtitle = stitle + " " + eTitle;
            }
        } catch (Exception e) {

        }

        holder.subtitleText.setText(subtitle);

        // The delete icon passes the bound item and position to the confirmation popup.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeletePop(item, position);
            }
        });

        ImageLoader.loadImage(UiHelper.getAppContext(), holder.cover, item.postUrl, R.drawable.y12ignored_header);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The event is reported on every tap before navigation, even for videofrom values
                // that open nothing.
                EventReporter.report(16, item.movieId, item.title);

                // videofrom 0 plays a downloaded item, 2 plays online with videofrom passed
                // through, and 3 opens a video page with the id turned into a string. Any other
                // value only reports the event.
                if (item.videofrom == 0) {

                    NavigationHelper.playDownloadedAndFinish(context, item.movieId, item.title, 1, 24, "", "", false);

                } else if (item.videofrom == 2) {

                    NavigationHelper.playAndFinish(context, item.movieId, "", "", 24, item.videofrom, item.title, 3, "", "", false);

                } else if (item.videofrom == 3) {
                    NavigationHelper.openVideoPage(context, item.movieId + "", item.getTitle());
                }

            }
        });

    }

    /**
     * Shows a popup with the item's title. The cancel view only dismisses it, and the confirm view
     * deletes the item.
     */
    private void showDeletePop(HistoryItem item, int position) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.q4tempers_counter, null);
        FilterPopupWindow popupWindow = new FilterPopupWindow(contentView, null);
        popupWindow.show();
        TextView titleTv = contentView.findViewById(R.id.dBmE);
        contentView.findViewById(R.id.diZp).setOnClickListener(v -> popupWindow.dismiss());
        titleTv.setText(item.getTitle());
        contentView.findViewById(R.id.dbxK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    ArrayList movies = new ArrayList<>();
                    ArrayList<WatchHistory> records = new ArrayList<>();
                    // videofrom 0 items go to the deletion call as they are, and all others are
                    // converted to WatchHistory records. Each call sends one single-element list
                    // and one empty list.
                    if (item.videofrom == 0) {
                        movies.add(item);
                    } else {
                        records.add(MovieListUtil.toRecord(item));
                    }
                    MovieRecordManager.getInstance().deleteAllHistory(movies, records);
                    if (datas != null) {
                        // The item is removed by object equality through List.remove(Object), and
                        // then RecyclerView is notified.
                        datas.remove(item);
                    }
                    notifyItemRemoved(position);
                    notifyDataSetChanged();
                    popupWindow.dismiss();

                } catch (Exception e) {

                    // Any exception during deletion still closes the popup.
                    popupWindow.dismiss();
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HistoryHolder) {
            setHolder_SearHolder((HistoryHolder) holder, position);
        }
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.x2cobwebs_newest, parent, false);
        HistoryHolder secondHolder = new HistoryHolder(view);
        return secondHolder;
    }

    /**
     * Null is ignored and the existing rows are kept; a non-null list replaces the contents, and
     * the caller must notify RecyclerView.
     */
    public void setDatas(List<HistoryItem> datas) {
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        }
    }

}
