/*
 * Shows a confirmation anchored to the bottom, with the item's title and delete, cancel and
 * prioritize buttons. The prioritize button appears only when finished is false. Each button
 * dismisses the dialog and then calls its listener method. onCancel and onPrioritize have empty
 * defaults, so a listener has to implement only onDelete.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.data.bean.DeleteOption;

/**
 * Asks before a download is deleted. An unfinished download also offers to download it first.
 */
public class DeleteDialog extends WideDialog {

    private final String movieId;
    private final String title;
    private final int position;
    private final int type;
    private final boolean finished;
    private DeleteDialogListener listener;

    public interface DeleteDialogListener {
        void onDelete();

        /**
         * The empty default lets a listener override only the buttons it cares about.
         */
        default void onCancel() {
        }

        default void onPrioritize() {
        }

        default void onOptionSelected(DeleteOption deleteOption) {
        }
    }

    public DeleteDialog(Context context, String movieId, String title, int position, int type, boolean finished) {
        super(context, Gravity.BOTTOM);
        this.movieId = movieId;
        this.title = title;
        this.position = position;
        this.type = type;
        this.finished = finished;
    }

    public void setDeleteListener(DeleteDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_delete;
    }

    @Override
    public void applyTexts() {
        TextView titleView = findViewById(R.id.delete_title);
        TextView deleteView = findViewById(R.id.delete_confirm);
        TextView priorityView = findViewById(R.id.delete_priority);
        TextView cancelView = findViewById(R.id.delete_cancel);
        titleView.setText(title);
        // When finished is true the button is GONE and takes no space, leaving only delete and
        // cancel.
        priorityView.setVisibility(finished ? View.GONE : View.VISIBLE);
        deleteView.setOnClickListener(v -> {
            dismiss();
            // Without a listener, each button only dismisses the dialog.
            if (listener != null) {
                listener.onDelete();
            }
        });
        priorityView.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onPrioritize();
            }
        });
        cancelView.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
    }
}
