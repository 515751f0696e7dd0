/*
 * Supplies a cover-flow pager's pages: the count, items and ids by position, page views that reuse
 * convertView, and cover-image binding for each page.
 */
package com.galsalio.galsalio.ui.widget.coverflow;

import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter of a cover-flow pager: the pages and their cover images.
 */
public interface CoverFlowPagerAdapter {

    int getCount();

    Object getItem(int position);

    long getItemId(int position);

    View getView(int position, View convertView, ViewGroup parent);

    void bindCoverImage(View view, int position);
}
