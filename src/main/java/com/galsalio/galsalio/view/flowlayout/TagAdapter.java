/*
 * Holds a list of items and turns each one into a view for a TagFlowLayout, which reads getCount,
 * getItem and getView on every setAdapter call.
 */
package com.galsalio.galsalio.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Items of a TagFlowLayout; subclasses make each item's view.
 */
public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        this.mTagDatas = datas;
    }

    public int getCount() {
        // A null list counts as empty, so no views are added.
        return this.mTagDatas == null ? 0 : this.mTagDatas.size();
    }

    public T getItem(int position) {
        return this.mTagDatas.get(position);
    }

    public abstract View getView(FlowTagView parent, int position, T t);
}
