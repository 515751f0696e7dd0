// Stand-in for felipehjcosta's GalleryLayoutManager: a one-row (or one-column) gallery whose items snap to the
// centre of the RecyclerView; the first and last item can reach the centre too. After each layout and scroll
// the ItemTransformer is told, for each child, how far it is from the centre (0 = centred, +-1 = one item away).
package com.github.felipehjcosta.layoutmanager;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class GalleryLayoutManager extends LinearLayoutManager {

    public interface ItemTransformer {
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    private ItemTransformer itemTransformer;

    public GalleryLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    /** Puts this manager on the RecyclerView, with centre snapping, showing the given position. */
    public void attach(RecyclerView recyclerView, int selectedPosition) {
        // Unlike the library, whose attach throws IllegalArgumentException for a null
        // RecyclerView, this stub does not check, so a null RecyclerView fails here with a
        // NullPointerException.
        recyclerView.setLayoutManager(this);
        recyclerView.addItemDecoration(new EdgeCentering());
        new LinearSnapHelper().attachToRecyclerView(recyclerView);
        if (selectedPosition > 0) {
            scrollToPosition(selectedPosition);
        }
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        this.itemTransformer = itemTransformer;
    }

    /** The adapter position of the child nearest to the centre, or -1 when there is none. */
    public int getCurrentSelectedPosition() {
        View best = null;
        int bestDistance = Integer.MAX_VALUE;
        int centre = parentCentre();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int d = Math.abs(childCentre(child) - centre);
            if (d < bestDistance) {
                bestDistance = d;
                best = child;
            }
        }
        return best == null ? RecyclerView.NO_POSITION : getPosition(best);
    }

    private int parentCentre() {
        return getOrientation() == HORIZONTAL
                ? getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2
                : getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
    }

    private int childCentre(View child) {
        return getOrientation() == HORIZONTAL
                ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2
                : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2;
    }

    private void transformChildren() {
        if (itemTransformer == null) {
            return;
        }
        int centre = parentCentre();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int size = getOrientation() == HORIZONTAL ? child.getWidth() : child.getHeight();
            float fraction = size == 0 ? 0f : (float) (childCentre(child) - centre) / size;
            itemTransformer.transformItem(this, child, fraction);
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        transformChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        transformChildren();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        transformChildren();
        return scrolled;
    }

    /** Gives the first and last item room so they can stand in the centre. */
    private class EdgeCentering extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int count = state.getItemCount();
            if (position != 0 && position != count - 1) {
                return;
            }
            boolean horizontal = getOrientation() == HORIZONTAL;
            int parentSize = horizontal ? parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight()
                    : parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom();
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int itemSize = horizontal ? (lp != null && lp.width > 0 ? lp.width : view.getMeasuredWidth())
                    : (lp != null && lp.height > 0 ? lp.height : view.getMeasuredHeight());
            if (itemSize <= 0) {
                int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                view.measure(spec, spec);
                itemSize = horizontal ? view.getMeasuredWidth() : view.getMeasuredHeight();
            }
            int room = Math.max(0, (parentSize - itemSize) / 2);
            if (position == 0) {
                if (horizontal) outRect.left = room; else outRect.top = room;
            }
            if (position == count - 1) {
                if (horizontal) outRect.right = room; else outRect.bottom = room;
            }
        }
    }
}
