/*
 * Shows a confirm notice through the continue dialog, with an empty text, and forwards its clicks
 * through a one-slot array whose listener can be set or swapped at any time. Clicks that come
 * before setListener do nothing.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.content.Context;

/**
 * A notice to confirm (the continue dialog); the listener may be set after construction.
 */
public class NoticeDialog extends ContinueDialog {

    public interface OnNoticeListener {
        void onConfirm();

        void onCancel();
    }

    public NoticeDialog(Context context) {
        // The array is created here because a field cannot be read before super() returns; the
        // anonymous listener and the holder field then share this same array.
        this(context, new OnNoticeListener[1]);
    }

    private NoticeDialog(Context context, final OnNoticeListener[] holder) {
        super(context, new ContinueListener() {
            @Override
            public void onCancel() {
                if (holder[0] != null) {
                    holder[0].onCancel();
                }
            }

            @Override
            public void onConfirm() {
                if (holder[0] != null) {
                    holder[0].onConfirm();
                }
            }
        }, "");
        this.holder = holder;
    }

    private final OnNoticeListener[] holder;

    public void setListener(OnNoticeListener listener) {
        // The next click goes to the new listener, and passing null turns clicks off again.
        holder[0] = listener;
    }
}
