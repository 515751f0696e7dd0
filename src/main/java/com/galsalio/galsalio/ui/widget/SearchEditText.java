/*
 * An AppCompatEditText whose TextWatcher, added in every constructor, keeps the end compound
 * drawable in step with the text and forwards each callback to the optional TextChangeListener.
 * onTouchEvent treats an up event over that icon as a clear tap. The tap goes to the
 * CancelClickListener or, when none is set, empties the field, and the emptied text then hides the
 * icon through the same watcher.
 */
package com.galsalio.galsalio.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.galsalio.galsalio.R;

/**
 * Search box: shows a clear icon at its end while it holds text; a tap on the icon calls the
 * CancelClickListener. Text changes also go to the TextChangeListener set with setListener.
 */
public class SearchEditText extends AppCompatEditText {

    private Drawable clearDrawable;

    private CancelClickListener cancelClickListener;

    private TextChangeListener listener;

    public SearchEditText(Context context) {
        super(context);
        init();
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        this.clearDrawable = ContextCompat.getDrawable(getContext(), R.drawable.search_clear);
        if (this.clearDrawable != null) {
            // Bounds must be set by hand because setCompoundDrawablesRelative uses the drawable's
            // current bounds, not its intrinsic size.
            this.clearDrawable.setBounds(0, 0, this.clearDrawable.getIntrinsicWidth(), this.clearDrawable.getIntrinsicHeight());
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (listener != null) {
                    listener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
                if (listener != null) {
                    listener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.afterTextChanged(s);
                }
            }
        });
        // Text set from XML arrives during the super constructor, before the watcher exists, so
        // the icon is synced once here.
        updateClearIcon();
    }

    private void updateClearIcon() {
        // The slots are start, top, end and bottom; the other three are kept, so only the end icon
        // changes.
        Drawable[] drawables = getCompoundDrawablesRelative();
        Drawable end = length() > 0 ? this.clearDrawable : null;
        setCompoundDrawablesRelative(drawables[0], drawables[1], end, drawables[3]);
    }

    /**
     * The new bounds also change the tap area, because onTouchEvent uses their width.
     */
    public void setClearDrawableBound(int left, int top, int right, int bottom) {
        if (this.clearDrawable != null) {
            this.clearDrawable.setBounds(left, top, right, bottom);
            updateClearIcon();
        }
    }

    public void setOnCancelClickListener(CancelClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

    public void setListener(TextChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && this.clearDrawable != null && length() > 0) {
            // Example: a width of 600, right padding of 20 and a 40 px icon put the tap area at x
            // of 540 and beyond.
            int iconStart = getWidth() - getPaddingRight() - this.clearDrawable.getBounds().width();
            if (event.getX() >= iconStart) {
                if (this.cancelClickListener != null) {
                    this.cancelClickListener.onCancelClick();
                } else {
                    setText("");
                }
                // The up event is consumed, so super never sees this tap.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    public interface CancelClickListener {
        void onCancelClick();
    }
}
