/*
 * Turns keyword results into tag views for a flow layout and forwards the text of a tapped tag to
 * a listener that the caller sets.
 */
package com.galsalio.galsalio.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.data.bean.KeywordResponse;
import com.galsalio.galsalio.view.flowlayout.FlowTagView;
import com.galsalio.galsalio.view.flowlayout.TagAdapter;

import java.util.List;

public class KeywordTagAdapter extends TagAdapter<KeywordResponse.DataBean> {

    private final List<KeywordResponse.DataBean> keywords;
    private final Context context;

    private OnTagClickListener listener;

    public KeywordTagAdapter(List<KeywordResponse.DataBean> keywords, Context context) {
        super(keywords);
        this.context = context;
        this.keywords = keywords;
    }

    @Override
    public View getView(FlowTagView parent, int position, KeywordResponse.DataBean item) {
        TextView tv = null;
        try {
            // Positions 0 to 2 use one layout and every later position uses another, so the first
            // three tags can look different.
            if (position <= 2) {
                tv = (TextView) View.inflate(context, R.layout.x12maneuvers_choices, null);
            } else {
                tv = (TextView) View.inflate(context, R.layout.e11morsels_skipped, null);
            }
            tv.setText(item.word);

            // The click reports the view's current text rather than item.word, so the text shown
            // on the tag is what gets passed on.
            final TextView clickedView = tv;

            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onTagClick(clickedView.getText().toString());
                }
            });

        } catch (Exception e) {

        }
        // If an exception was swallowed above, this is returned as it stood, which is null when
        // inflation itself failed.
        return tv;
    }

    public interface OnTagClickListener {
        void onTagClick(String keyword);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

}
