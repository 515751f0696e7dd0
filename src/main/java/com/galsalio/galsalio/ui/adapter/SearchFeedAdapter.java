/*
 * Shows search results as a vertical feed of groups. Each group becomes either a nested
 * three-column grid of results or a banner ad slot. getItemViewType reads each group's type.
 * onCreateViewHolder builds a WordListHolder for type 0 and an AdHolder for type 2. Binding a word
 * group hands its SearchData and the current search word to that row's nested SearchWordAdapter
 * and refreshes it. Binding an ad row asks BannerAdManager to show an MREC in the row's container.
 */
package com.galsalio.galsalio.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ads2.BannerAdManager;
import com.galsalio.galsalio.data.bean.SearchResultGroup;
import com.galsalio.galsalio.util.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

public class SearchFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SearchResultGroup> datas = new ArrayList<>();

    private LayoutInflater inflater;
    private Activity context;

    private String word;

    private final int screenWidth;

    /**
     * The activity is kept for inflation, for the nested adapters and for the ad request.
     */
    public SearchFeedAdapter(Activity context) {
        this.context = context;
        screenWidth = ScreenUtils2.getScreenWidth(context);
        initAd();
    }

    @Override
    public int getItemViewType(int position) {
        // A group's type value is returned directly as the view type, so only the values that
        // onCreateViewHolder handles can be laid out.
        if (datas.size() > 0) {
            return datas.get(position).type;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WordListHolder) {
            WordListHolder wordListHolder = (WordListHolder) holder;
            setHolder_SearHolder(wordListHolder, position);
        }
        // The two checks are independent, but a holder is only ever one of the two classes, so at
        // most one bind runs.
        if (holder instanceof AdHolder) {
            AdHolder adHolder = (AdHolder) holder;
            setHolder_SearAdHolder(adHolder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View layout = null;

        // Only types 0 and 2 produce a holder. Any other type reaches the final return.
        switch (viewType) {
            case 0:
                layout = inflater.inflate(R.layout.q18days_uses, parent, false);
                return new WordListHolder(layout);
            case 2:
                layout = inflater.inflate(R.layout.f10message_moments, parent, false);
                return new AdHolder(layout);
        }
        return null;
    }

    private void setHolder_SearHolder(WordListHolder holder, int position) {

        SearchResultGroup item = datas.get(position);


        // The nested adapter belongs to the holder and is reused. Each bind swaps in the group's
        // data and word, then forces a full redraw of the inner grid.
        holder.wordAdapter.setDatas(item.SearchData);
        holder.wordAdapter.setWord(this.word);
        holder.wordAdapter.notifyDataSetChanged();


    }

    private void setHolder_SearAdHolder(AdHolder holder, int position) {

        // The ad request runs on every bind of an ad row, including rebinds after scrolling back.
        showAD(holder.adContainer);

    }

    private void showAD(LinearLayout adContainer) {
        // The shown callback does nothing, so displaying the ad changes no adapter state.
        BannerAdManager.getInstance().showMrecWithCallback(adContainer, new BannerAdManager.ShowCallback() {
            @Override
            public void onShown() {

            }
        }, context);
    }

    public void setDatas(List<SearchResultGroup> objs) {
        if (objs != null) {
            datas.clear();
            datas.addAll(objs);
        }
    }

    /**
     * The word takes effect only when word rows are next bound, so rows already on screen keep the
     * old word until the adapter is notified.
     */
    public void setWord(String word) {
        this.word = word;
    }

    private class WordListHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;

        SearchWordAdapter wordAdapter;

        /**
         * Each holder builds its nested grid and adapter once. Later binds replace only the data.
         */
        public WordListHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.disU);

            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            wordAdapter = new SearchWordAdapter(context);
            recyclerView.setAdapter(wordAdapter);
        }
    }


    private class AdHolder extends RecyclerView.ViewHolder {
        LinearLayout adContainer;

        public AdHolder(View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.djWT);

        }
    }


    private void initAd() {
    }

}
