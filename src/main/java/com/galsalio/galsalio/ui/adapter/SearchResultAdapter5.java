/*
 * Shows search results as fixed-size grid cells in a RecyclerView and opens playback when one is
 * tapped. setDatas copies results into an owned list. onCreateViewHolder inflates one layout for
 * every position and sizes it from the screen width. setHolder_SearHolder binds text, cover and
 * badges and installs the click handler, which tells the optional SearchItemClickListener about
 * the tapped result before navigating. setDatas does not notify the RecyclerView.
 */
package com.galsalio.galsalio.ui.adapter;

import com.galsalio.galsalio.data.bean.SearchResponse;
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
import androidx.recyclerview.widget.RecyclerView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.util.ClickGuard;
import com.galsalio.galsalio.util.ImageLoader;
import com.galsalio.galsalio.util.NavigationHelper;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter5 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int screenWidth;
    private Activity context;
    /**
     * Owned list; setDatas clears and refills it and leaves it unchanged for null input.
     */
    private List<SearchResponse.SearceAllSearchMovieDetail> datas = new ArrayList<>();
    private SearchItemClickListener lister;
    private String word;
    private LayoutInflater inflater;

    public SearchResultAdapter5(Activity context) {
        this.context = context;
        screenWidth = ScreenUtils2.getScreenWidth(context);
    }

    /**
     * Binds one result and sets each badge's visibility on every bind, so a recycled holder does
     * not keep state from a previous item.
     */
    private void setHolder_SearHolder(SearchViewHolder holder, int position) {
        final SearchResponse.SearceAllSearchMovieDetail movie = datas.get(position);
        holder.rate.setText(movie.rate );
        holder.title.setText(movie.title);
        ImageLoader.loadCover(UiHelper.getAppContext(), holder.cover, movie.cover, R.drawable.y7never_exempt);

        // The type badge first follows data_type == 1, but it is hidden again below whenever
        // ss_eps is non-empty. It therefore stays only for data_type 1 with no episode text.
        if(movie.data_type == 1) {
            holder.typeBadge.setVisibility(View.VISIBLE);
        }else {
            holder.typeBadge.setVisibility(View.GONE);
        }

        // When new_flag is empty, the episode text is plain in one colour; otherwise it is bold,
        // recoloured and prefixed by a lookup string.
        if(TextUtils.isEmpty(movie.new_flag)){
            holder.episodeText.setTextColor(context.getResources().getColor(R.color.aDn));
            holder.episodeText.setText(movie.ss_eps);
            holder.episodeText.setTypeface(Typeface.DEFAULT);
        }else{
            holder.episodeText.setTextColor(context.getResources().getColor(R.color.aiS));
            holder.episodeText.setText(StringDecoder.getInstance().lookup(444)+""+movie.ss_eps);
            holder.episodeText.setTypeface(Typeface.DEFAULT_BOLD);
        }

        // An empty ss_eps hides the episode line altogether.
        if(TextUtils.isEmpty(movie.ss_eps)){
            holder.episodeText.setVisibility(View.GONE);
        }else{
            holder.typeBadge.setVisibility(View.GONE);
            holder.episodeText.setVisibility(View.VISIBLE);
        }

        // The quality badge appears only when quality equals a decoded constant.
        if (TextUtils.equals(movie.quality, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            holder.qualityBadge.setVisibility(View.VISIBLE);
        } else {
            holder.qualityBadge.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener((View v) -> {
            if (ClickGuard.isFastClick()) {
                return;
            }
            // The listener is called before the navigation helpers run, after the fast-click
            // check.
            if (lister != null) {
                lister.onItemClick(movie);
            }
            // A data_type of 1 opens through playDownloadedAndFinish with code 7. Other results go
            // to playAndFinish with code 7, passing 2 and 3 when m_type_2 equals a decoded
            // constant and 1 and 2 otherwise.
            if(movie.data_type == 1) {
                NavigationHelper.playDownloadedAndFinish(context, movie.id, movie.title, 1, 7, "", "", false);
            }else{
                if(movie.m_type_2.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    NavigationHelper.playAndFinish(context,movie.id, "","",7,2,movie.title,3,"","",false);
                }else{
                    NavigationHelper.playAndFinish(context,movie.id, "","",7,1,movie.title,2,"","",false);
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
        // Returns the default type, so every row shares one holder type.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof SearchViewHolder) {
            setHolder_SearHolder((SearchViewHolder) viewHolder, i);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if(inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.r23insertion_tooltip, viewGroup, false);
        return new SearchViewHolder(view);
    }

    public void setDatas(List<SearchResponse.SearceAllSearchMovieDetail> newDatas) {
        if (newDatas != null) {
            datas.clear();
            datas.addAll(newDatas);
        }
    }

    public void setItemClickLister(SearchItemClickListener lister) {
        this.lister = lister;
    }

    public void setWord(String word) {
        this.word = word;
    }


    public interface SearchItemClickListener {
        void onItemClick(SearchResponse.SearceAllSearchMovieDetail movie);
    }

    private class SearchViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        RelativeLayout rootLayout;
        ImageView cover;
        LinearLayout cardLayout;
        TextView rate;
        TextView qualityBadge;
        LinearLayout typeBadge;
        TextView episodeText;


        public SearchViewHolder(View itemView) {
            super(itemView);
            qualityBadge = itemView.findViewById(R.id.dfVO);
            rootLayout = itemView.findViewById(R.id.dlRl);
            cover = itemView.findViewById(R.id.doJO);
            rate = itemView.findViewById(R.id.dcXZ);
            episodeText = itemView.findViewById(R.id.dnlR);
            title = itemView.findViewById(R.id.dgJW);
            cardLayout = itemView.findViewById(R.id.dFUI);
            typeBadge = itemView.findViewById(R.id.dHcF);
            // Three columns with a 64-pixel total margin: a 1080-pixel screen gives (1080 - 64) /
            // 3 = 338 wide and 338 * 268 / 182 = 497 high. The card matches that width and wraps
            // its content height.
            int scale = (screenWidth - 64) / 3;
            ViewGroup.LayoutParams lp = rootLayout.getLayoutParams();
            lp.width = scale;
            lp.height = (scale * 268) / 182;
            rootLayout.setLayoutParams(lp);
            ViewGroup.LayoutParams mlp = cardLayout.getLayoutParams();
            mlp.width = scale;
            mlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            cardLayout.setLayoutParams(mlp);
        }
    }
}
