/*
 * Shows Movies20Bean items as cards, each with a title and a poster, and passes a tap to up to two
 * optional listeners. Callers fill the list through setDatas. RecyclerView then inflates one
 * CastViewHolder per row in onCreateViewHolder and fills it in onBindViewHolder. The click handler
 * set at bind time drops rapid repeat taps through ClickGuard. It then gives the raw bean to the
 * cast listener and a SearchResponse detail copy to the search listener.
 */
package com.galsalio.galsalio.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.data.bean.MovieListResponse2;
import com.galsalio.galsalio.data.bean.SearchResponse;
import com.galsalio.galsalio.util.ClickGuard;
import com.galsalio.galsalio.util.ImageLoader;
import com.galsalio.galsalio.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class CastAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * The adapter keeps its own list. setDatas copies the caller's items into it, so later changes
     * to the caller's list are not seen here.
     */
    private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> datas = new ArrayList<>();
    private OnCastClickListener onCastClickListener;


    /**
     * The context may be null here; onCreateViewHolder then takes it from the parent view.
     */
    public CastAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (datas.size() > 0) {
            // The view type is the item id parsed as an int, or 0 when the id is empty; for
            // example, id "123" gives type 123. onCreateViewHolder ignores the type, so every row
            // gets the same layout, but RecyclerView keeps a separate recycle pool for each type.
            return TextUtils.isEmpty(datas.get(position).getId()) ? 0 : Integer.parseInt(datas.get(position).getId());
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CastViewHolder) {
            setHolder_SearHolder((CastViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context and the inflater are resolved on the first call and reused for every later
        // row.
        if (context == null) {
            context = parent.getContext();
        }

        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }

        View view = inflater.inflate(R.layout.s13callback_minimum, parent, false);
        return new CastViewHolder(view);
    }

    /**
     * A null list leaves the current items as they are, while an empty list clears them. Nothing
     * is notified here, so the caller must trigger a RecyclerView refresh for the change to show.
     */
    public void setDatas(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> list) {
        if (null != list) {
            datas.clear();
            datas.addAll(list);
        }
    }

    private void setHolder_SearHolder(CastViewHolder viewHolder, int position) {
        // The click listener captures bean and position. Each bind replaces the listener, so a tap
        // reports the item that was last bound to this holder.
        final MovieListResponse2.DataBeanX.DataBean.Movies20Bean bean = datas.get(position);

        viewHolder.castName.setText(bean.getTitle());
        viewHolder.castImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        ImageLoader.loadPoster(
                UiHelper.getAppContext(),
                viewHolder.castImage,
                bean.getCover(),
                R.drawable.y7never_exempt);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps return here, before either listener runs.
                if (ClickGuard.isRapidClick())
                {
                    return;
                }

                // Both listeners may be set. In that case the cast listener runs first, then the
                // search listener.
                if (onCastClickListener != null){
                    onCastClickListener.onItemClick(bean);
                }
                if (searchItemClickListener != null) {
                    // Only id, title and cover are copied, so the search-result handler can open
                    // this item. All other detail fields keep their defaults.
                    SearchResponse.SearceAllSearchMovieDetail detail = new SearchResponse.SearceAllSearchMovieDetail();
                    detail.id = bean.getId();
                    detail.title = bean.getTitle();
                    detail.cover = bean.getCover();
                    searchItemClickListener.itemClick(detail, position);
                }

            }
        });
    }

    private class CastViewHolder extends RecyclerView.ViewHolder {
        ImageView castImage;
        TextView castName;

        public CastViewHolder(View itemView) {
            super(itemView);

            castImage = (ImageView) itemView.findViewById(R.id.doJO);
            castName = (TextView) itemView.findViewById(R.id.dclw);
        }
    }


    /**
     * Optional; it is set by setItemClickLister and read only inside the item click handler.
     */
    private SearchResultAdapter4.SearchItemClickListener searchItemClickListener;

    // search results: a cast title is opened like any other search result
    public void setItemClickLister(SearchResultAdapter4.SearchItemClickListener listener) {
        this.searchItemClickListener = listener;
    }

    public void setOnCastClickListener( OnCastClickListener listener)
    {
        this.onCastClickListener = listener;
    }

    public interface OnCastClickListener 
    {
        void onItemClick( MovieListResponse2.DataBeanX.DataBean.Movies20Bean item);
    }

}
