/*
 * Base for banner adapters that holds the item list and leaves the binding of each item's page and
 * title to subclasses.
 */
package com.galsalio.galsalio.ui.widget.sivin;

import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * Adapter of a banner: the list of items, each bound to a page view and a title view.
 */
public abstract class BaseListAdapter<T> {

    protected List<T> mDatas;

    public BaseListAdapter(List<T> datas) {
        this.mDatas = datas;
    }

    public int getCount() {
        return this.mDatas == null ? 0 : this.mDatas.size();
    }

    public T getItem(int position) {
        // The position must be below getCount(); with a null list the count is 0 and there is no
        // item to get.
        return this.mDatas.get(position);
    }

    protected abstract void convertTitle(TextView titleView, T item);

    public abstract void bindItem(View itemView, T item);
}
