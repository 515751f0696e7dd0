/*
 * Reuses DownloadOptionAdapter's binding and link opening unchanged, and only keeps a source id
 * given at construction.
 */
package com.galsalio.galsalio.ui.adapter;

import android.content.Context;

/**
 * Tiles of the category grid dialog; a tile opens its link, as in DownloadOptionAdapter.
 */
public class CategoryGridAdapter extends DownloadOptionAdapter {

    private final String sourceId;

    public CategoryGridAdapter(Context context, String sourceId) {
        super(context);
        this.sourceId = sourceId;
    }
}
