/*
 * Scales each gallery item about its centre according to its distance from the middle.
 */
package com.galsalio.galsalio.view;

import android.view.View;

import com.github.felipehjcosta.layoutmanager.GalleryLayoutManager;

/**
 * Gallery item transformer: the centred item at full size, its neighbours shrunk.
 */
public class ScaleTransformer implements GalleryLayoutManager.ItemTransformer {

    @Override
    public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
        item.setPivotX(item.getWidth() / 2.0f);
        item.setPivotY(item.getHeight() / 2.0f);
        // fraction 0 gives 1.0, 0.5 gives 0.9, and any |fraction| of 1 or more gives the floor of
        // 0.8.
        float scale = 1.0f - 0.2f * Math.min(Math.abs(fraction), 1.0f);
        item.setScaleX(scale);
        item.setScaleY(scale);
    }
}
