/*
 * Builds one tag view per search-history entry for a FlowTagView, each with a name label and a
 * delete icon. A long press on the name toggles the icon, and a tap hides it and reports the text.
 * A tap on the icon reports the whole entry. Both reports go to the OnTagActionListener set
 * through setOnTagActionListener. A fresh view is inflated on every getView call, so icon
 * visibility is lost when views are rebuilt.
 */
package com.galsalio.galsalio.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.data.bean.SearchHistory;
import com.galsalio.galsalio.view.flowlayout.FlowTagView;
import com.galsalio.galsalio.view.flowlayout.TagAdapter;

import java.util.List;

public class TagItemAdapter extends TagAdapter<SearchHistory> {

    private Context context;

    public TagItemAdapter(Context context, List<SearchHistory> selTag) {
        super(selTag);
        this.context = context;
    }


    @Override
    public View getView(FlowTagView parent, int position, final SearchHistory o) {
        View convertView = null;
        try {
            // If inflation or binding throws, the exception is discarded, and the returned view
            // may be null or only partly wired.
            convertView = View.inflate(context, R.layout.n1parallax_rects, null);
            TextView name = convertView.findViewById(R.id.dDxG);
            ImageView del = (ImageView) convertView.findViewById(R.id.dggT);
            // The icon is tagged with its position, and both name handlers compare that tag with
            // the captured position before touching the icon.
            del.setTag(position);
            name.setText(o.getText());
            name.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int posTag = (int) del.getTag();
                    if (del != null && posTag == position) {
                        del.setVisibility(del.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                    }
                    return true;
                }
            });
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int posTag = (int) del.getTag();
                    if (del != null && posTag == position) {
                        if (del.getVisibility() == View.VISIBLE) {
                            del.setVisibility(View.GONE);
                        }
                    }
                    // The listener is read at click time, so one set after the views were built
                    // still receives clicks.
                    if (listener != null) {
                        listener.onTagTextClick(o.getText());
                    }
                }
            });
            del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onTagImageClick(o);
                    }
                }
            });
        } catch (Exception e) {
        }

        return convertView;
    }

    private OnTagActionListener listener;

    public void setOnTagActionListener(OnTagActionListener listener) {
        this.listener = listener;
    }

    public interface OnTagActionListener {
        void onTagTextClick(String keyword);

        void onTagImageClick(SearchHistory searchHistory);

    }
}
