/*
 * An AppCompatEditText with two additions. insertDrawable puts an emoji id into the text at the
 * cursor and draws it as an image. onKeyPreIme hands the back key to an OnBackListener before the
 * input method sees it.
 */
package com.galsalio.galsalio.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * Comment field: inserts emoji as image spans over their ids and reports the back key.
 */
public class EmojiEditText extends AppCompatEditText {

    private OnBackListener backListener;

    public EmojiEditText(Context context) {
        super(context);
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBackListener(OnBackListener backListener) {
        this.backListener = backListener;
    }

    /**
     * A null id inserts nothing, and if res gives no drawable the id still goes in as plain text.
     */
    public void insertDrawable(String id, int res) {
        if (id == null) {
            return;
        }
        SpannableString spannable = new SpannableString(id);
        Drawable drawable = ContextCompat.getDrawable(getContext(), res);
        if (drawable != null) {
            // The image is square at the text size; for 16sp text at density 2, the bounds are 32
            // by 32 pixels.
            int size = (int) getTextSize();
            drawable.setBounds(0, 0, size, size);
            spannable.setSpan(new ImageSpan(drawable), 0, id.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        Editable editable = getText();
        if (editable == null) {
            setText(spannable);
            return;
        }
        // With no selection the offsets are -1 and become 0, so the id is inserted at the start.
        // Taking min and max covers a selection made backwards, where start is past end.
        int start = Math.max(getSelectionStart(), 0);
        int end = Math.max(getSelectionEnd(), 0);
        editable.replace(Math.min(start, end), Math.max(start, end), spannable);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the up event is taken, and only while a listener is set; returning true keeps the
        // key from the input method.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && this.backListener != null) {
            this.backListener.onBack();
            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public interface OnBackListener {
        void onBack();
    }
}
