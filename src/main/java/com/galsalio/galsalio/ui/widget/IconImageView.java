/*
 * Maps a number to a drawable through an integer array resource, which is read once and cached in
 * a static table shared by all instances. The view then shows that drawable or clears its image.
 */
package com.galsalio.galsalio.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.galsalio.galsalio.R;

/**
 * ImageView whose icon is picked by number from the app's icon table (R.array.icon_table).
 */
public class IconImageView extends AppCompatImageView {

    private static int[] iconTable;

    public IconImageView(Context context) {
        super(context);
    }

    public IconImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IconImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMyImageDrawable(int index) {
        int resId = getIconRes(getContext(), index);
        // An index out of range, or an entry that is not a resource, gives 0, and the view is then
        // left empty rather than keeping its previous image.
        if (resId != 0) {
            setImageResource(resId);
        } else {
            setImageDrawable(null);
        }
    }

    public static int getIconRes(Context context, int index) {
        // The table is filled on first use from the first caller's resources and kept for the life
        // of the process, and the typed array is recycled once copied. With a table of 5 entries,
        // an index of 5 or -1 returns 0.
        if (iconTable == null) {
            TypedArray array = context.getResources().obtainTypedArray(R.array.icon_table);
            int[] table = new int[array.length()];
            for (int i = 0; i < table.length; i++) {
                table[i] = array.getResourceId(i, 0);
            }
            array.recycle();
            iconTable = table;
        }
        if (index < 0 || index >= iconTable.length) {
            return 0;
        }
        return iconTable[index];
    }
}
