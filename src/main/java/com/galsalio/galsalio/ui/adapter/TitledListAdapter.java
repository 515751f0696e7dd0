/*
 * Shows one row per title item. The row label is its 1-based position, not text from the item, and
 * the label is hidden entirely when showTitle is false. A tap first passes the item to the title
 * listener, then notifies the movie-item listener; either one may be unset.
 */
package com.galsalio.galsalio.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.fragment.app.FragmentActivity;

import com.galsalio.galsalio.data.bean.TitleItem;

import java.util.List;

/**
 * Rows of the titled list popup.
 */
public class TitledListAdapter extends TextListAdapter<TitleItem> {

    private final boolean showTitle;
    private OnTitleClickListener titleClickListener;
    private OnMovieItemClick movieItemClick;

    public interface OnTitleClickListener {
        void onTitleClick(TitleItem tItem);
    }

    public interface OnMovieItemClick {
        void onMovieItemClick();
    }

    public TitledListAdapter(FragmentActivity context, boolean showTitle) {
        super(context);
        this.showTitle = showTitle;
    }

    public void setDatas(List<TitleItem> list) {
        replaceDatas(list);
    }

    public void setOnTitleClickListener(OnTitleClickListener listener) {
        this.titleClickListener = listener;
    }

    public void setOnMovieItemClick(OnMovieItemClick listener) {
        this.movieItemClick = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        final TitleItem item = datas.get(position);
        holder.iconView.setVisibility(View.GONE);
        holder.textView.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        // The first row reads "1" and the tenth reads "10", whatever the item contains.
        holder.textView.setText(String.valueOf(position + 1));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listeners fire in this order, so the title listener has received the item
                // before the movie-item callback runs.
                if (titleClickListener != null) {
                    titleClickListener.onTitleClick(item);
                }
                if (movieItemClick != null) {
                    movieItemClick.onMovieItemClick();
                }
            }
        });
    }
}
