/*
 * Builds a search screen as a vertical list of sections, each a SearchListItem whose type field
 * picks one of four row holders: a split list of movies and series, a horizontal related list, a
 * grid of hot words, and a cast row with per-cast movie and show lists. Each holder builds its
 * child lists and adapters once in its constructor, and the bind methods only push the item's
 * lists into those adapters. SearMHolder and HotWordHolder hand the current listeners to their
 * child adapters when they are built, so setItemClickLister and setRadioClickLister should run
 * before the list creates rows. In the cast row, picking a poster flags it and calls
 * getArtListData, which fetches that entry's details and fills the two lists from the response.
 */
package com.galsalio.galsalio.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.data.bean.CastDetailResponse;
import com.galsalio.galsalio.data.bean.MovieListResponse2;
import com.galsalio.galsalio.data.bean.SearchListItem;
import com.galsalio.galsalio.data.bean.SearchResponse;
import com.galsalio.galsalio.ui.fragment.SearchTabsFragment;
import com.galsalio.galsalio.ui.widget.CustomRecyclerView;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.view.SnapHelperAttacher;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Backing list for every row. Its order is the row order, and each entry's type field decides
     * the row layout. It is replaced only through setDatas.
     */
    private List<SearchListItem> datas = new ArrayList<>();

    /**
     * Hot-word listener given to each HotWordHolder's adapter when that holder is built. It is set
     * through setRadioClickLister.
     */
    private HotWordListener lister;

    /**
     * Callback type for the hot-word rows. This class only stores an instance and passes it to
     * HotWordAdapter; it calls neither method itself.
     */
    public interface HotWordListener {
        void hotwordclick(String hotword);

        void checked(int postion);
    }

    private Activity context;
    /**
     * Fragment whose mViewPager moves to page 1 when the movie "more" row is tapped. It may be
     * null, in which case only the listener is told of the tap.
     */
    private SearchTabsFragment baseFragment;

    public SearchAdapter(Activity context, SearchTabsFragment fragment) {
        this.context = context;
        this.baseFragment = fragment;
    }

    /**
     * Result-click listener shared by the child adapters and the "more" row. SearMHolder copies it
     * into its adapters at construction, while the other holders read it at bind or click time.
     */
    private SearchResultAdapter4.SearchItemClickListener Mlister;

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (datas.size() > 0) {
            return datas.get(position).type;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class rather than by view type, so each holder class pairs with
        // exactly one bind method.
        if (holder instanceof SearMHolder) {
            setHolder_SearMHolder((SearMHolder) holder, position);
        } else if (holder instanceof HotWordHolder) {
            setHolder_SearHotWordHolder((HotWordHolder) holder, position);
        } else if (holder instanceof SearMHolder3) {
            setHolder_SearMHolder3((SearMHolder3) holder, position);
        } else if (holder instanceof SearMHolder4) {
            setHolder_SearMHolder4((SearMHolder4) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created from the activity on first use and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        // Maps the item type to a layout and a holder: 0 gives the movie and series section, 2 the
        // horizontal related list, 3 the hot words and 4 the cast section.
        switch (viewType) {
            case 0:
                View itemview = inflater.inflate(R.layout.g3cloister_insets, parent, false);
                return new SearMHolder(itemview);
            case 2:
                View itemview3 = inflater.inflate(R.layout.r18last_shrink, parent, false);
                return new SearMHolder3(itemview3);
            case 3: // 热词
                View itemview0 = inflater.inflate(R.layout.s7pouches_inhale, parent, false);
                return new HotWordHolder(itemview0);
            case 4: // ART
                View itemview4 = inflater.inflate(R.layout.l11solemnly_original, parent, false);
                return new SearMHolder4(itemview4);
        }
        return null;
    }

    /**
     * Copies the given list into the adapter's own list, and a null argument leaves the current
     * rows untouched. It does not notify the RecyclerView, so the caller has to call
     * notifyDataSetChanged afterwards.
     */
    public void setDatas(List<SearchListItem> mSearchDatas) {
        if (mSearchDatas != null) {
            this.datas.clear();
            this.datas.addAll(mSearchDatas);
        }
    }

    /**
     * Row for type 0: a vertical snapping list for movies, a three-column grid for series, a
     * title, and a "more" row that can switch the fragment's pager.
     */
    public class SearMHolder extends RecyclerView.ViewHolder {
        CustomRecyclerView movieList;
        CustomRecyclerView seriesList;
        TextView tv_title;
        RelativeLayout ll_movie_more;
        View view_div;
        TextView tv_movie_more;
        private SearchResultAdapter4 mVerAdapter;
        private SearchResultAdapter mVerAdapter2;

        public SearMHolder(View itemView) {
            super(itemView);
            movieList = itemView.findViewById(R.id.disU);
            seriesList = itemView.findViewById(R.id.dasP);
            tv_title = itemView.findViewById(R.id.dgJW);
            ll_movie_more = itemView.findViewById(R.id.dNYK);
            tv_movie_more = itemView.findViewById(R.id.dgox);
            view_div = itemView.findViewById(R.id.dbfm);
            // Label text comes from the string decoder by index, as every title in this adapter
            // does.
            tv_movie_more.setText(StringDecoder.getInstance().getString(443));
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            movieList.setLayoutManager(layoutManager);

            // Snapping is attached only to the movie list, not to the series grid.
            new SnapHelperAttacher().attachToRecyclerView(movieList);
            // 适配器
            mVerAdapter = new SearchResultAdapter4(context);
            // Reads Mlister at this moment, so a listener set after this holder exists does not
            // reach these two adapters.
            mVerAdapter.setItemClickLister(Mlister);
            movieList.setAdapter(mVerAdapter);

            seriesList.setLayoutManager(new GridLayoutManager(context, 3));
            // 适配器
            mVerAdapter2 = new SearchResultAdapter(context);
            mVerAdapter2.setItemClickLister(Mlister);
            seriesList.setAdapter(mVerAdapter2);
            tv_title.setText(StringDecoder.getInstance().getString(9));
            ll_movie_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the tap first, then moves the fragment's pager to its second page
                    // when a fragment was given.
                    Mlister.itemClickMSeeall();
                    if (baseFragment != null) {
                        baseFragment.mViewPager.setCurrentItem(1);
                    }
                }
            });
        }
    }

    /**
     * Replaces the hot-word grid's content with the item's related words and redraws it.
     */
    private void setHolder_SearHotWordHolder(HotWordHolder holder, int position) {
        SearchListItem datas1 = datas.get(position);
        holder.hotWordAdapter.setDatas(datas1.rltd_word);
        holder.hotWordAdapter.notifyDataSetChanged();
    }

    /**
     * Splits the item's result list by the medit flag: a value of 1 goes to the movie list and any
     * other value goes to the series grid. For example, results with medit 1, 2, 1 give two movies
     * and one series, and since the movie list is then not empty, the "more" row is hidden.
     */
    private void setHolder_SearMHolder(SearMHolder holder, int position) {
        SearchListItem datas1 = datas.get(position);
        List<SearchResponse.SearceAllSearchMovieDetail> moverList = datas1.mtt_list;
        ArrayList<SearchResponse.SearceAllSearchMovieDetail> movies = new ArrayList<>();
        ArrayList<SearchResponse.SearceAllSearchMovieDetail> series = new ArrayList<>();
        for (SearchResponse.SearceAllSearchMovieDetail data : moverList) {
            if (data.medit == 1) {
                movies.add(data);
            } else {
                series.add(data);
            }
        }
        holder.mVerAdapter.setDatas(movies);
        holder.mVerAdapter.notifyDataSetChanged();
        holder.mVerAdapter2.setDatas(series);
        holder.mVerAdapter2.notifyDataSetChanged();
        // The divider is shown or removed for each item, so a recycled row takes the state of the
        // item now bound.
        if (datas1.isShowLine) {
            holder.view_div.setVisibility(View.VISIBLE);
        } else {
            holder.view_div.setVisibility(View.GONE);
        }
        // The "more" row shows only when no entry has medit 1.
        if (movies.size() > 0) {
            holder.ll_movie_more.setVisibility(View.GONE);
        } else {
            holder.ll_movie_more.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Row for type 2: a single horizontal list of related results under a fixed title.
     */
    public class SearMHolder3 extends RecyclerView.ViewHolder {
        CustomRecyclerView resultList;
        TextView tv_title;

        private SearchResultAdapter mVerAdapter2;

        public SearMHolder3(View itemView) {
            super(itemView);
            resultList = itemView.findViewById(R.id.disU);
            tv_title = itemView.findViewById(R.id.dgJW);

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            resultList.setLayoutManager(layoutManager);

            // 适配器
            mVerAdapter2 = new SearchResultAdapter(context);
            resultList.setAdapter(mVerAdapter2);
            tv_title.setText(StringDecoder.getInstance().getString(1322));
        }
    }

    /**
     * Fills the row with the item's rltd_like list. The click listener is attached at bind time,
     * so a listener set later is picked up the next time the row is bound.
     */
    private void setHolder_SearMHolder3(SearMHolder3 holder, int position) {
        SearchListItem datas1 = datas.get(position);
        List<SearchResponse.SearceAllSearchMovieDetail> movieList = datas1.rltd_like;
        holder.mVerAdapter2.setDatas(movieList);
        holder.mVerAdapter2.notifyDataSetChanged();
        holder.mVerAdapter2.setItemClickLister(Mlister);
    }

    /**
     * Row for type 4: a horizontal poster strip of cast entries above two horizontal lists, one
     * for movies and one for shows, which two selector labels switch between.
     */
    public class SearMHolder4 extends RecyclerView.ViewHolder {
        CustomRecyclerView rcyv_header;
        CustomRecyclerView rcyv_list_T;
        CustomRecyclerView rcyv_list_M;
        TextView tv_title;
        TextView tv_select_m;
        TextView tv_select_t;
        TextView tv_t_m;
        TextView tv_t_t;
        LinearLayout ly_progress;

        private SearchPosterAdapter mVerAdapter2;
        CastAdapter mVerAdapterM, mVerAdapterT;

        public SearMHolder4(View itemView) {
            super(itemView);
            tv_t_m = itemView.findViewById(R.id.dguZ);
            tv_t_t = itemView.findViewById(R.id.dgVG);
            ly_progress = itemView.findViewById(R.id.delV);
            tv_select_m = itemView.findViewById(R.id.dlid);
            tv_select_t = itemView.findViewById(R.id.dljq);
            rcyv_list_T = itemView.findViewById(R.id.dNBs);
            rcyv_list_M = itemView.findViewById(R.id.dNDC);
            rcyv_header = itemView.findViewById(R.id.decQ);
            tv_title = itemView.findViewById(R.id.dgJW);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rcyv_header.setLayoutManager(layoutManager);
            // 适配器
            mVerAdapter2 = new SearchPosterAdapter(context);
            rcyv_header.setAdapter(mVerAdapter2);
            tv_title.setText(StringDecoder.getInstance().getString(1320));
            // 适配器
            mVerAdapterM = new CastAdapter(context);
            rcyv_list_M.setAdapter(mVerAdapterM);
            LinearLayoutManager layoutManager2 = new LinearLayoutManager(context);
            layoutManager2.setOrientation(RecyclerView.HORIZONTAL);
            rcyv_list_M.setLayoutManager(layoutManager2);

            // 适配器
            mVerAdapterT = new CastAdapter(context);
            rcyv_list_T.setAdapter(mVerAdapterT);
            LinearLayoutManager layoutManager3 = new LinearLayoutManager(context);
            layoutManager3.setOrientation(RecyclerView.HORIZONTAL);
            rcyv_list_T.setLayoutManager(layoutManager3);
            // The two selector labels swap background drawables and swap which of the two lists is
            // visible, so only one list shows at a time.
            tv_select_m.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tv_select_m.setBackgroundResource(R.drawable.n12stop_delete);
                    tv_select_t.setBackgroundResource(R.drawable.h23pompous_default);
                    rcyv_list_M.setVisibility(View.VISIBLE);
                    rcyv_list_T.setVisibility(View.GONE);
                }
            });
            tv_select_t.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tv_select_m.setBackgroundResource(R.drawable.h23pompous_default);
                    tv_select_t.setBackgroundResource(R.drawable.n12stop_delete);
                    rcyv_list_M.setVisibility(View.GONE);
                    rcyv_list_T.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Loads the cast entries into the poster strip and at once fetches details for the first
     * entry, so each bind of this row starts one network request.
     */
    private void setHolder_SearMHolder4(SearMHolder4 holder, int position) {
        SearchListItem datas1 = datas.get(position);
        final List<SearchResponse.SearceAllSearchMovieDetail> artList = datas1.rltd_cast;
        holder.mVerAdapter2.setDatas(artList);
        holder.mVerAdapter2.notifyDataSetChanged();
        holder.mVerAdapterM.setItemClickLister(Mlister);
        holder.mVerAdapterT.setItemClickLister(Mlister);
        holder.mVerAdapter2.setItemClickLister(new SearchPosterAdapter.ItemClickListener() {
            @Override
            public void itemClick(SearchResponse.SearceAllSearchMovieDetail data, int position) {
                // The outer listener gets the click first, and the row then updates its own state.
                if (Mlister != null) {
                    Mlister.itemClick(data, position);
                }
                // Marks the tapped entry by setting its new_flag to "1" and every other entry's to
                // "0", then redraws the strip so only one poster shows as selected. The flags live
                // on the shared item objects, so they stay in place when the row is bound again.
                for (SearchResponse.SearceAllSearchMovieDetail onedata : artList) {
                    onedata.new_flag = "0";
                }
                artList.get(position).new_flag = "1";

                holder.mVerAdapter2.notifyDataSetChanged();

                // Fetches the tapped entry's details into this same holder's lists, replacing what
                // they show once the response arrives.
                getArtListData(holder.ly_progress, artList.get(position).id,
                        holder.mVerAdapterM,
                        holder.mVerAdapterT, holder.tv_t_m, holder.tv_t_t, holder.rcyv_list_M, holder.rcyv_list_T);

            }
        });

        // Initial details request, made for the first cast entry.
        getArtListData(holder.ly_progress, artList.get(0).id,
                holder.mVerAdapterM,
                holder.mVerAdapterT, holder.tv_t_m, holder.tv_t_t, holder.rcyv_list_M, holder.rcyv_list_T);
    }

    /**
     * Row for type 3: a two-column grid of hot words. The hot-word listener is read from the
     * adapter field when this holder is built.
     */
    private class HotWordHolder extends RecyclerView.ViewHolder {
        HotWordAdapter hotWordAdapter;
        CustomRecyclerView hotWordList;
        TextView titleView;

        public HotWordHolder(View itemView) {
            super(itemView);
            hotWordList = itemView.findViewById(R.id.disU);
            titleView = itemView.findViewById(R.id.dgJW);
            titleView.setText(StringDecoder.getInstance().getString(737));
            GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
            hotWordList.setLayoutManager(layoutManager);
            // 适配器
            hotWordAdapter = new HotWordAdapter(context);
            hotWordAdapter.setItemClickLister(lister);
            hotWordList.setAdapter(hotWordAdapter);
        }
    }

    /**
     * Sets the result-click listener. It must be called before rows are created for the listener
     * to reach SearMHolder's child adapters.
     */
    public void setItemClickLister(SearchResultAdapter4.SearchItemClickListener lister) {
        this.Mlister = lister;
    }

    public void setRadioClickLister(HotWordListener lister) {
        this.lister = lister;
    }

    /**
     * Shows the progress bar, requests details for cast_id, and hides the bar again on any reply.
     * On a parsed success, each heading label shows only when its list is non-empty, each adapter
     * gets its list even when that list is null or empty, and each list scrolls back to its start.
     * A failure, or a reply that does not parse, leaves both lists showing their previous content.
     */
    private void getArtListData(final LinearLayout ly_progress, String cast_id, final CastAdapter mAdapter1, final CastAdapter mAdapter2, final TextView tv_m, final TextView tv_t, final CustomRecyclerView rcyv_list_M, final CustomRecyclerView rcyv_list_T) {
        ly_progress.setVisibility(View.VISIBLE);
        HttpApi.fetchDetail(cast_id, new ResponseCallback() {
            @Override
            public void onSuccess(int code, String jsonStr) {
                ly_progress.setVisibility(View.GONE);
                // JsonUtils.fromJson2 parses the body, and a null result or a null data block
                // skips every update below.
                CastDetailResponse data = JsonUtils.fromJson2(jsonStr, CastDetailResponse.class);
                if (data != null && data.getData() != null) {
                    List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> cast_movie = data.getData().getCast_movie();
                    List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> cast_tvshow = data.getData().getCast_tvshow();
                    if (cast_movie != null && cast_movie.size() > 0) {
                        tv_m.setVisibility(View.VISIBLE);
                    } else {
                        tv_m.setVisibility(View.GONE);
                    }
                    mAdapter1.setDatas(cast_movie);
                    mAdapter1.notifyDataSetChanged();
                    // Scrolling back to the start keeps the list from staying at a position left
                    // over from the previous cast entry.
                    rcyv_list_M.scrollToPosition(0);
                    if (cast_tvshow != null && cast_tvshow.size() > 0) {
                        tv_t.setVisibility(View.VISIBLE);
                    } else {
                        tv_t.setVisibility(View.GONE);
                    }
                    mAdapter2.setDatas(cast_tvshow);
                    mAdapter2.notifyDataSetChanged();
                    rcyv_list_T.scrollToPosition(0);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                ly_progress.setVisibility(View.GONE);
            }
        });
    }
}
