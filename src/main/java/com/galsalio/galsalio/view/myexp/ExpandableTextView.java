/*
 * Shows text folded to four lines with an end ellipsis, and unfolds it on a tap only when the
 * folded layout really cuts text off. The unfolded state lives in a static weak map keyed by the
 * bound item, so bind must be called on every reuse; it restores that item's fold and clears the
 * mention. setRegexpMention must come before setContent, because the colour span is added only
 * when the text is set.
 */
package com.galsalio.galsalio.view.myexp;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.galsalio.galsalio.R;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Comment text folded to a few lines; a tap on a folded text unfolds it (kept per bound item),
 * a tap on an unfolded one goes to the OnContentClickListener. A mention set with
 * setRegexpMention is coloured.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int FOLDED_LINES = 4;

    /**
     * Shared by all instances. Weak keys let an entry go once nothing else references its item.
     * The shown code only ever puts TRUE and never sets an item back to folded.
     */
    private static final Map<Object, Boolean> EXPANDED = new WeakHashMap<>();

    private Object boundItem;

    private String mention;

    private OnContentClickListener onContentClickListener;

    public ExpandableTextView(Context context) {
        super(context);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isExpanded() && getLayout() != null && getLayout().getLineCount() >= FOLDED_LINES
                        && getLayout().getEllipsisCount(getLayout().getLineCount() - 1) > 0) {
                    if (boundItem != null) {
                        // Without a bound item the text still unfolds, but nothing remembers that,
                        // so the next bind folds it again.
                        EXPANDED.put(boundItem, Boolean.TRUE);
                    }
                    applyFold(true);
                } else if (onContentClickListener != null) {
                    onContentClickListener.onClick();
                }
            }
        });
    }

    /**
     * Binds the item the text belongs to, so its unfolded state stays when the row is reused.
     */
    public void bind(Object item) {
        this.boundItem = item;
        // Clearing the mention stops a reused row from colouring the previous item's mention, so
        // setRegexpMention has to follow bind.
        this.mention = null;
        applyFold(isExpanded());
    }

    private boolean isExpanded() {
        // No bound item, or an item with no entry, counts as folded.
        return this.boundItem != null && Boolean.TRUE.equals(EXPANDED.get(this.boundItem));
    }

    private void applyFold(boolean expanded) {
        if (expanded) {
            setMaxLines(Integer.MAX_VALUE);
            setEllipsize(null);
        } else {
            setMaxLines(FOLDED_LINES);
            setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    public void setRegexpMention(String mention) {
        this.mention = mention;
    }

    public void setContent(String content) {
        if (content == null) {
            content = "";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        if (!TextUtils.isEmpty(this.mention)) {
            // Only the first occurrence is coloured, and a mention missing from the text adds no
            // span.
            int start = content.indexOf(this.mention);
            if (start >= 0) {
                builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.mention_text)), start, start + this.mention.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Setting text leaves the fold unchanged: maxLines and ellipsize stay as the last
        // applyFold set them.
        setText(builder);
    }

    public void setOnContentClickListener(OnContentClickListener onContentClickListener) {
        this.onContentClickListener = onContentClickListener;
    }

    public interface OnContentClickListener {
        void onClick();
    }
}
