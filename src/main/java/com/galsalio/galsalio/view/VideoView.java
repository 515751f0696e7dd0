/*
 * A FrameLayout that carries one extra value for its item, a MovieListBean.DataType. Callers store
 * it with setDataType and read it back with getDataType, and the view adds no layout or drawing of
 * its own.
 */
package com.galsalio.galsalio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.galsalio.galsalio.data.bean.MovieListBean;

/**
 * Container of a short-video item's player; keeps the item's data type.
 */
public class VideoView extends FrameLayout {

    /**
     * Null until setDataType is called.
     */
    private MovieListBean.DataType dataType;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataType(MovieListBean.DataType dataType) {
        this.dataType = dataType;
    }

    public MovieListBean.DataType getDataType() {
        return this.dataType;
    }
}
