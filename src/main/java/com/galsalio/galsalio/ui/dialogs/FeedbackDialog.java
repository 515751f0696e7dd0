/*
 * Shows feedback reply content in the reply dialog, with an empty second text, and forwards the
 * reply listener's onView2 and onCancel calls to this listener's onView and onCancel.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.content.Context;

/**
 * Tells that a feedback got a reply (the reply dialog, showing the feedback's text); view opens
 * the feedback.
 */
public class FeedbackDialog extends ReplyDialog {

    public interface Listener {
        void onView();

        void onCancel();
    }

    public FeedbackDialog(Context context, String content, final Listener listener) {
        super(context, content, "", new ReplyListener() {
            @Override
            public void onView2() {
                // There is no null check on listener, so a null listener throws on the first tap.
                listener.onView();
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }
        });
    }
}
