/*
 * Binds CategoryItem tiles that show an optional icon and a name; tapping a tile opens its URL
 * with an ACTION_VIEW intent. setDatas replaces the list.
 */
package com.galsalio.galsalio.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.galsalio.galsalio.data.bean.CategoryItem;

import java.util.List;

/**
 * Tiles of the download prompt dialog; a tile opens its link.
 */
public class DownloadOptionAdapter extends TextListAdapter<CategoryItem> {

    public DownloadOptionAdapter(Context context) {
        super(context);
    }

    public void setDatas(List<CategoryItem> list) {
        replaceDatas(list);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        final CategoryItem item = datas.get(position);
        // A cover of 0 counts as no icon and is skipped.
        if (item.cover != 0) {
            holder.iconView.setImageResource(item.cover);
        }
        holder.textView.setText(item.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tiles without a URL do nothing when tapped.
                if (!TextUtils.isEmpty(item.url)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.url));
                    // FLAG_ACTIVITY_NEW_TASK lets the intent start from the adapter's Context even
                    // when that Context is not an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Any exception from starting the intent is caught and ignored, for example an
                    // ActivityNotFoundException when no app can handle the URL.
                    try {
                        context.startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            }
        });
    }
}
