/*
 * Binds search result rows with a cover, title, rating, board label, quality tag and an episode or
 * date line. m_type_2 is compared with a decoded string, and that one check decides both what the
 * episode line shows and which player a tap opens. A tap first stamps data_type 6 on the item and
 * reports it to the SearchResultAdapter4.SearchItemClickListener, if one is set. It then navigates
 * with NavigationHelper whether or not a listener exists. All rows share one layout, and setDatas
 * replaces the list contents without notifying RecyclerView.
 */
package com.galsalio.galsalio.ui.adapter;

import android.content.Context;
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
import androidx.recyclerview.widget.RecyclerView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.data.bean.SearchResponse;
import com.galsalio.galsalio.util.ImageLoader;
import com.galsalio.galsalio.util.NavigationHelper;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SearchResponse.SearceAllSearchMovieDetail> datas = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private String word;
    /**
     * The listener interface is declared in SearchResultAdapter4 and shared with it.
     */
    private SearchResultAdapter4.SearchItemClickListener lister;
    private final int screenWidth;

    public SearchResultAdapter(Context context) {
        this.context = context;
        screenWidth = ScreenUtils2.getScreenWidth(context);
    }

    private class ResultHolder extends RecyclerView.ViewHolder {

        RelativeLayout container;
        ImageView cover;
        TextView qualityText;
        TextView episodeText;
        TextView subText;
        TextView rateText;
        TextView titleText;
        LinearLayout leftLayout;
        LinearLayout tagLayout;
        TextView label;
        TextView boardText;

        public ResultHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.dlRl);
            cover = itemView.findViewById(R.id.doJO);
            qualityText = itemView.findViewById(R.id.dfVO);
            episodeText = itemView.findViewById(R.id.diTc);
            subText = itemView.findViewById(R.id.dnlR);
            rateText = itemView.findViewById(R.id.dcXZ);
            titleText = itemView.findViewById(R.id.dgJW);
            leftLayout = itemView.findViewById(R.id.dFUI);
            tagLayout = itemView.findViewById(R.id.dHcF);

            label = itemView.findViewById(R.id.dbMF);
            // The label text is fixed when the holder is created and is not changed at bind time.
            label.setText(StringDecoder.getInstance().getString(568));

            boardText = (TextView) itemView.findViewById(R.id.ddmb);

        }
    }

    private void setHolder_SearHolder(final ResultHolder holder, final int position) {

        final SearchResponse.SearceAllSearchMovieDetail item = datas.get(position);

        // The board label is shown only for a non-empty value and hidden otherwise, so recycled
        // rows never keep an old board.
        if (!TextUtils.isEmpty(item.board)) {
            holder.boardText.setVisibility(View.VISIBLE);
            holder.boardText.setText(item.board);
        } else {
            holder.boardText.setVisibility(View.GONE);
        }

        // The quality view always shows the same decoded text; the item's quality only decides
        // whether that view is visible, by matching the same decoded value.
        holder.qualityText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.equals(item.quality, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            holder.qualityText.setVisibility(View.VISIBLE);
        } else {
            holder.qualityText.setVisibility(View.GONE);
        }

        holder.episodeText.setVisibility(View.VISIBLE);

        holder.rateText.setText(item.rate);

        // A one-character rating gets ".0" appended, so "8" becomes "8.0" while "7.5" stays as it
        // is. A null or empty rate stays as set just above.
        if (!TextUtils.isEmpty(item.rate)) {
            if (item.rate.length() == 1) {
                holder.rateText.setText(item.rate + ".0");
            } else {
                holder.rateText.setText(item.rate);
            }
        }

        holder.titleText.setText(item.title);

        ImageLoader.loadImage(UiHelper.getAppContext(), holder.cover, item.cover, R.drawable.y12ignored_header);

        // When m_type_2 matches, the episode line shows pub_date and the tag layout is shown.
        // Otherwise it shows ss_eps, styled by new_flag.
        if (TextUtils.equals(item.m_type_2, StringDecoder.decode(new byte[]{}, new byte[]{}))) {

            holder.episodeText.setVisibility(View.VISIBLE);
            holder.episodeText.setText(item.pub_date);
            holder.tagLayout.setVisibility(View.VISIBLE);
        } else {

            // With an empty new_flag the episode line uses the normal colour and typeface. Any
            // other new_flag uses a highlight colour, bold text and a decoded prefix before
            // ss_eps.
            if (TextUtils.isEmpty(item.new_flag)) {
                holder.episodeText.setTextColor(context.getResources().getColor(R.color.aDn));
                holder.episodeText.setTypeface(Typeface.DEFAULT);
                holder.episodeText.setText(item.ss_eps);
            } else {
                holder.episodeText.setTextColor(context.getResources().getColor(R.color.aiS));
                holder.episodeText.setTypeface(Typeface.DEFAULT_BOLD);
                holder.episodeText.setText(
                        StringDecoder.getInstance().getString(444)
                                + "" + item.ss_eps);

            }

        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // data_type 6 is written on the shared item object before the listener sees it.
                if (lister != null) {
                    item.data_type = 6;
                    lister.itemClick(item, position);
                }

                // The same m_type_2 match as in binding sends matching items to
                // playDownloadedAndFinish and all others to playAndFinish. Both calls pass the
                // item's id and title along with fixed arguments.
                if (TextUtils.equals(item.m_type_2, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    NavigationHelper.playDownloadedAndFinish(context, item.id, item.title, 1, 4, "", "", false);
                } else {
                    NavigationHelper.playAndFinish(context, item.id, "", "", 4, 2, item.title, 3, "", "", false);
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
        if (holder instanceof ResultHolder) {
            setHolder_SearHolder((ResultHolder) holder, position);
        }
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }

        View view = inflater.inflate(R.layout.h17succeed_noblemen, parent, false);
        ResultHolder secondHolder = new ResultHolder(view);
        return secondHolder;
    }

    /**
     * Null is ignored and the old rows are kept; the caller must notify RecyclerView after a
     * change.
     */
    public void setDatas(List<SearchResponse.SearceAllSearchMovieDetail> datas) {
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        }
    }

    public void setItemClickLister(SearchResultAdapter4.SearchItemClickListener lister) {
        this.lister = lister;
    }

}
