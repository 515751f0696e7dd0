/*
 * Shows FilterItem titles as equally sized cells and lets one be chosen. A tap clears isselect on
 * every item, sets it on the tapped one, redraws all rows and reports the item to the listener.
 * setDatas copies items into an internal list that is never null. Each cell is sized from the
 * screen width read once in the constructor.
 */
package com.galsalio.galsalio.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.data.bean.FilterItem;
import com.galsalio.galsalio.util.ClickGuard;
import com.galsalio.galsalio.util.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

public class TitleSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<FilterItem> datas;
    private LayoutInflater inflater;
    private final int screenWidth;

    private ItemSelectListener lister;


    public interface ItemSelectListener {
        void onItemSelected(FilterItem item);
    }

    public TitleSelectAdapter(Context context) {
        // Starting with an empty list lets getItemCount work before setDatas is called.
        this.datas = new ArrayList<>();
        this.context = context;
        screenWidth = ScreenUtils2.getScreenWidth(context);
    }

    private void setHolder_SearHolder(SearchHolder holder, int position) {
        FilterItem item = datas.get(position);
        holder.titleText.setText(item.title);
        if (item.isselect) {
            holder.titleText.setTextColor(context.getResources().getColor(R.color.aFg));
        }else{
            holder.titleText.setTextColor(context.getResources().getColor(R.color.aDn));
        }
        // A new listener is set on every bind and captures the item bound at that moment.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防抖动
                if (ClickGuard.isFastClick()) {
                    return;
                }
                for (FilterItem temp : datas) {
                    temp.isselect = false;
                }
                item.isselect = true;
                // The previously selected row could be anywhere, so the whole list is redrawn.
                notifyDataSetChanged();
                if (lister != null) {
                    lister.onItemSelected(item);
                }
            }
        });
        // Only the last row hides its divider; the else branch restores it on recycled holders.
        if (datas.size()-1 == position) {
            holder.dividerView.setVisibility(View.GONE);
        }else{
            holder.dividerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the internal list itself, so changes made through it affect the adapter.
     */
    public List<FilterItem> getDatas() {
        return datas;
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
        if (holder instanceof SearchHolder) {
            setHolder_SearHolder((SearchHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view;
        view = inflater.inflate(R.layout.s24frontiers_invalid, parent, false);
        return new SearchHolder(view);
    }

    /**
     * A null argument keeps the current items; no refresh is triggered.
     */
    public void setDatas(List<FilterItem> datas) {
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        }
    }

    public void setItemClickLister(ItemSelectListener lister) {
        this.lister = lister;
    }

    private class SearchHolder extends RecyclerView.ViewHolder {
        TextView titleText;

        View dividerView;

        LinearLayout itemLayout;

        public SearchHolder(View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.dHJc);

            dividerView = itemView.findViewById(R.id.dbfm);
            itemLayout = itemView.findViewById(R.id.dmvE);
            // A quarter of the width left after subtracting 64, with height a third of that, in
            // integer division. For example, a width of 1080 gives (1080 - 64) / 4 = 254 and a
            // height of 84.
            int itemWidth = (screenWidth - 64) / 4;

            ViewGroup.LayoutParams params = titleText.getLayoutParams();
            params.width = itemWidth;
            params.height = itemWidth/3;
            titleText.setLayoutParams(params);
        }
    }

    private class EmptyHolder extends RecyclerView.ViewHolder {
        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }

}
