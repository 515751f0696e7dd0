/*
 * While attached, a global layout listener compares the root view's height with the visible window
 * frame to decide whether the keyboard is up and how tall it is. State changes go through
 * setKeyboardShown, which stores the flag and calls the listener. showSoftInput and hideSoftInput
 * also ask InputMethodManager directly and report the new state at once, before any layout pass
 * confirms it.
 */
package com.galsalio.galsalio.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

/**
 * Layout that follows the soft keyboard: tells the listener when it shows or hides and can show or
 * hide it for the focused field.
 */
public class SoftInputLayout extends LinearLayout {

    private boolean keyboardShown;

    /**
     * The last measured keyboard height in pixels; it stays 0 until a layout pass has seen the
     * keyboard.
     */
    private int keyboardHeight;

    private OnSoftInputChangeListener onSoftInputChangeListener;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            View root = getRootView();
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            int hidden = root.getHeight() - visible.bottom;
            // More than a quarter of the root being covered counts as the keyboard. With a 2000 px
            // root and a visible bottom of 1200, hidden is 800, above 500, so the keyboard is
            // shown with height 800. A 100 px bar below gives no change.
            boolean shown = hidden > root.getHeight() / 4;
            // Fires on a flip, or on a height change while shown, not on every layout pass.
            if (shown != keyboardShown || (shown && hidden != keyboardHeight)) {
                if (shown) {
                    keyboardHeight = hidden;
                }
                setKeyboardShown(shown);
            }
        }
    };

    public SoftInputLayout(Context context) {
        super(context);
    }

    public SoftInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SoftInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed before detaching, so the observer stops calling into a view that has left its
        // window.
        getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
        super.onDetachedFromWindow();
    }

    private void setKeyboardShown(boolean shown) {
        this.keyboardShown = shown;
        if (this.onSoftInputChangeListener != null) {
            // The mode argument is 1 when shown and 0 when hidden, and the height passed is 0 when
            // hidden.
            this.onSoftInputChangeListener.onSoftInputChanged(shown, shown ? this.keyboardHeight : 0, shown ? 1 : 0);
        }
    }

    public boolean isKeyboardShown() {
        return this.keyboardShown;
    }

    public void showSoftInput() {
        View focused = findFocus();
        if (focused == null) {
            // Without a focused descendant, the layout itself takes focus and gets the keyboard.
            focused = this;
        }
        focused.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(focused, 0);
        }
        setKeyboardShown(true);
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        setKeyboardShown(false);
    }

    public void setOnSoftInputChangeListener(OnSoftInputChangeListener onSoftInputChangeListener) {
        this.onSoftInputChangeListener = onSoftInputChangeListener;
    }

    public interface OnSoftInputChangeListener {
        void onSoftInputChanged(boolean isSoftInputShowing, int softInputHeight, int mode);
    }
}
