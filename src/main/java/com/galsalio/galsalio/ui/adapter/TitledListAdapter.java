package com.galsalio.galsalio.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalio.galsalio.R;
import androidx.fragment.app.FragmentActivity;

import com.galsalio.galsalio.data.bean.TitleItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the titled list popup.
 */
public class TitledListAdapter extends RecyclerView.Adapter<TitledListAdapter.ItemHolder> {

    private final Context context;
    private final List<TitleItem> datas = new ArrayList<>();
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
        this.context = context;
        this.showTitle = showTitle;
    }

    public void setDatas(List<TitleItem> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
    }

    public void setOnTitleClickListener(OnTitleClickListener listener) {
        this.titleClickListener = listener;
    }

    public void setOnMovieItemClick(OnMovieItemClick listener) {
        this.movieItemClick = listener;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_list_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        final TitleItem item = datas.get(position);
        holder.iconView.setVisibility(View.GONE);
        holder.textView.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        holder.textView.setText(String.valueOf(position + 1));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleClickListener != null) {
                    titleClickListener.onTitleClick(item);
                }
                if (movieItemClick != null) {
                    movieItemClick.onMovieItemClick();
                }
            }
        });
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final ImageView iconView;
        final TextView textView;

        ItemHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.item_icon);
            textView = itemView.findViewById(R.id.item_text);
        }
    }
}
