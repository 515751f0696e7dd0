/*
 * Gives subclasses the shared parts of an icon-and-text RecyclerView list: the context, the
 * backing row list, the item count and holders inflated from R.layout.item_list_text. Subclasses
 * fill rows in onBindViewHolder and load new rows through replaceDatas. replaceDatas does not call
 * notifyDataSetChanged, so the caller must do that afterwards.
 */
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

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the lists whose rows are one icon and one text (R.layout.item_list_text): it keeps the context
 * and the rows and makes the row holders; a subclass fills a row in onBindViewHolder.
 */
public abstract class TextListAdapter<T> extends RecyclerView.Adapter<TextListAdapter.ItemHolder> {

    protected final Context context;
    /**
     * The reference is final: the contents change but the list object never does, so subclasses
     * may iterate or clear it directly.
     */
    protected final List<T> datas;

    protected TextListAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    // the rows are the caller's own list, so its changes show after notifyDataSetChanged()
    protected TextListAdapter(Context context, List<T> datas) {
        this.context = context;
        this.datas = datas;
    }

    // the rows become a copy of the list; none when it is null
    protected void replaceDatas(List<? extends T> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_list_text, parent, false));
    }

    /**
     * Both views are looked up once when the holder is made, not on every bind.
     */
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
