/*
 * Shows a list of categories, each as a name and a cover icon, and opens the category's URL
 * through an ACTION_VIEW intent when a row is tapped. setDatas copies the caller's items into the
 * adapter's own list, which getItemCount and binding read; setDatas does not notify the adapter,
 * so the caller must do that. onCreateViewHolder builds a SourceHolder for every row.
 * onBindViewHolder fills it through setHolder_SearHolder, which also attaches the click handler
 * that reports an event code and then launches the link.
 */
package com.galsalio.galsalio.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.data.bean.CategoryItem;
import com.galsalio.galsalio.data.bean.FilterItem;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class CategoryLinkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CategoryItem> datas = new ArrayList<>();

    private LayoutInflater inflater;
    private Context context;

    private ItemClickListener lister;
    private String source;

    private final int screenWidth;

    /**
     * The context is kept for lazy inflation and for starting the link activity from a row click.
     */
    public CategoryLinkAdapter(Context context, String source) {
        this.context = context;
        this.source = source;
        screenWidth = ScreenUtils2.getScreenWidth(context);
    }

    /**
     * Falls back to the default view type, so every row shares the single SourceHolder layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SourceHolder) {
            SourceHolder sourceHolder = (SourceHolder) holder;
            setHolder_SearHolder(sourceHolder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created on the first holder request and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }

        // Passing the parent with attachToRoot false applies the layout's params while leaving
        // attachment to RecyclerView.
        View layout = inflater.inflate(R.layout.n16cloister_truncation, parent, false);
        return new SourceHolder(layout);

    }

    /**
     * Binds one category. It sets the name, picks the cover icon from the numeric cover code, and
     * installs a new click listener so a recycled holder acts on the category bound now.
     */
    private void setHolder_SearHolder(SourceHolder holder, int position) {

        CategoryItem category = datas.get(position);

        holder.nameView.setText(category.name);


        // Codes 0 through 6 each select one icon. Any other code skips every case and leaves the
        // icon the holder already had.
        switch (category.cover) {
            case 0:
                holder.coverView.setMyImageDrawable(276);
                break;
            case 1:
                holder.coverView.setMyImageDrawable(178);
                break;
            case 2:
                holder.coverView.setMyImageDrawable(314);
                break;
            case 3:
                holder.coverView.setMyImageDrawable(385);
                break;
            case 4:
                holder.coverView.setMyImageDrawable(211);
                break;
            case 5:
                holder.coverView.setMyImageDrawable(117);
                break;
            case 6:
                holder.coverView.setMyImageDrawable(245);
                break;
        }

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // String lookup and reporting sit inside a try whose catch is empty, so an
                // exception there drops the report but the link below still opens.
                try {
                    String nameForCode3 = StringDecoder.getInstance().getString(1130);
                    String nameForCode4 = StringDecoder.getInstance().getString(1115);
                    String nameForCode2 = StringDecoder.getInstance().getString(1127);
                    String nameForCode5 = StringDecoder.getInstance().getString(1125);
                    String nameForCode6 = StringDecoder.getInstance().getString(1114);
                    String nameForCode1 = StringDecoder.getInstance().getString(1120);
                    String nameForCode7 = StringDecoder.getInstance().getString(82);

                    // 根据分类名称决定上报编号，后面的匹配优先
                    int tabCode3 = 0;
                    // A name that matches none of the seven strings keeps code 0, and 0 is still
                    // reported. For example, a name equal to nameForCode1 ends with code 1 unless
                    // it also equals nameForCode7.
                    if (category.name.equals(nameForCode3)) {
                        tabCode3 = 3;
                    }
                    if (category.name.equals(nameForCode4)) {
                        tabCode3 = 4;
                    }
                    if (category.name.equals(nameForCode2)) {
                        tabCode3 = 2;
                    }
                    if (category.name.equals(nameForCode5)) {
                        tabCode3 = 5;
                    }
                    if (category.name.equals(nameForCode6)) {
                        tabCode3 = 6;
                    }
                    if (category.name.equals(nameForCode1)) {
                        tabCode3 = 1;
                    }
                    if (category.name.equals(nameForCode7)) {
                        tabCode3 = 7;
                    }

                    EventReporter.reportTextAndInt("1", tabCode3);
                } catch (Exception ignored) {

                }

                // This step is outside the try block, so an exception from parsing or from
                // startActivity is not caught here.
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(category.url)));

            }
        });


    }

    /**
     * Returns the adapter's own list, not a copy, so a caller's edits change what the adapter
     * shows.
     */
    public List<CategoryItem> getDatas() {
        return datas;
    }

    /**
     * A null argument keeps the current items. A non-null list replaces them.
     */
    public void setDatas(List<CategoryItem> objs) {
        if (objs != null) {
            datas.clear();
            datas.addAll(objs);
        }
    }

    public void setItemClickLister(ItemClickListener lister) {
        this.lister = lister;
    }


    public interface ItemClickListener {
        public void onItemClick(FilterItem jianjieInfo);
    }

    private class EmptyHolder extends RecyclerView.ViewHolder {
        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up the root, name and cover views once per inflated row, so binding does not repeat
     * findViewById.
     */
    private class SourceHolder extends RecyclerView.ViewHolder {
        View rootView;

        TextView nameView;
        IconImageView coverView;

        public SourceHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            nameView = itemView.findViewById(R.id.dHJc);
            coverView = itemView.findViewById(R.id.dCKR);
        }
    }
}
