/*
 * Shows notices as text rows and keeps a set of checked notices for edit mode. setEditAll shows or
 * hides the checkbox icons, setCheckAlls checks or unchecks everything, and getCheckedResources
 * returns the checked notices in list order. Outside edit mode a tap goes to itemOnClickListener;
 * in edit mode it toggles the notice and then calls checkItemOnClickListener so the screen can
 * update.
 */
package com.galsalio.galsalio.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.galsalio.galsalio.data.bean.NoticeResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Notices of the message centre. The list is the screen's own list, so its changes show after
 * notifyDataSetChanged(). In edit mode a tap checks or unchecks a notice.
 */
public class MessageNoticeAdapter extends TextListAdapter<NoticeResponse.DataBean> {

    /**
     * Membership uses the notice beans' equals and hashCode, so equal beans count as one.
     */
    private final Set<NoticeResponse.DataBean> checked = new HashSet<>();
    private boolean editAll;
    /**
     * Optional; each callback checks for null first.
     */
    private ItemClickListener listener;

    public interface ItemClickListener {
        void itemOnClickListener(NoticeResponse.DataBean dataBean, int position);

        void checkItemOnClickListener();
    }

    public MessageNoticeAdapter(Context context, List<NoticeResponse.DataBean> datas) {
        super(context, datas);
    }

    public void setItemOnClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public List<NoticeResponse.DataBean> getCheckedResources() {
        List<NoticeResponse.DataBean> list = new ArrayList<>();
        // Walking the list rather than the set keeps list order and skips checked notices that are
        // no longer in the list.
        for (NoticeResponse.DataBean bean : datas) {
            if (checked.contains(bean)) {
                list.add(bean);
            }
        }
        return list;
    }

    public void setCheckAlls(boolean check) {
        // Clears first, so passing false unchecks everything and passing true leaves exactly the
        // current list checked.
        checked.clear();
        if (check) {
            checked.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void setEditAll(boolean editAll) {
        this.editAll = editAll;
        notifyDataSetChanged();
    }

    public void clearDatas() {
        // Clears both the rows and the checks but redraws nothing; the caller must notify the
        // adapter.
        datas.clear();
        checked.clear();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        final NoticeResponse.DataBean item = datas.get(position);
        holder.textView.setText(item.getTitle());
        // The checkbox icon is shown only in edit mode, but its checked or unchecked image is
        // always set, so turning edit mode on shows the current state.
        holder.iconView.setVisibility(editAll ? View.VISIBLE : View.GONE);
        holder.iconView.setImageResource(checked.contains(item) ? android.R.drawable.checkbox_on_background
                : android.R.drawable.checkbox_off_background);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (editAll) {
                    // remove returns false when the notice was not checked, and then it is added,
                    // so each tap flips its state.
                    if (!checked.remove(item)) {
                        checked.add(item);
                    }
                    // Only this row changes, so it alone is redrawn.
                    notifyItemChanged(pos);
                    if (listener != null) {
                        listener.checkItemOnClickListener();
                    }
                    // In edit mode a tap only toggles; it never opens the notice.
                    return;
                }
                if (listener != null) {
                    listener.itemOnClickListener(item, pos);
                }
            }
        });
    }
}
