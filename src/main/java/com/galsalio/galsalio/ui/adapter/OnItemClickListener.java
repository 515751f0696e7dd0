/*
 * Generic callback that reports a tapped position, its item and its view.
 */
package com.galsalio.galsalio.ui.adapter;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(int position, T item, View view);
}
