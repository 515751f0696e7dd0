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
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.galsalio.galsalio.data.bean.SearchResponse;
import com.galsalio.galsalio.util.NavigationHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Titles matching the typed word; the word is highlighted in each title.
 */
public class SearchWordAdapter extends RecyclerView.Adapter<SearchWordAdapter.ItemHolder> {

    private final Context context;
    private final List<SearchResponse.SearceAllSearchMovieDetail> datas = new ArrayList<>();
    private String word;

    public SearchWordAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<SearchResponse.SearceAllSearchMovieDetail> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
    }

    public void setWord(String word) {
        this.word = word;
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
        final SearchResponse.SearceAllSearchMovieDetail item = datas.get(position);
        holder.iconView.setVisibility(View.GONE);
        String title = item.title == null ? "" : item.title;
        SpannableString span = new SpannableString(title);
        if (!TextUtils.isEmpty(word)) {
            int start = title.toLowerCase().indexOf(word.toLowerCase());
            if (start >= 0) {
                span.setSpan(new ForegroundColorSpan(0xFF1976D2), start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        holder.textView.setText(span);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationHelper.playDownloadedAndFinish(context, item.id, item.title, 1, 2, "", "", false);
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
