/*
 * Shows a FAQ screen as a RecyclerView list made of a header row and question rows, choosing each
 * row's layout from the item's own type value. Binding fills a question row with its question and
 * its answer. When the item carries a link, the answer ends in a clickable link that opens either
 * through ScreenUtils2.openUrl or in WebViewActivity. Taps on the question or the toggle icon go
 * through clickView, which reports the item, its position and whether its answer is open to the
 * registered OnFaqClickListener. The adapter never writes faqIsOpenAnswer itself, so a row opens
 * or closes only when it is bound again after that flag has changed.
 */
package com.galsalio.galsalio.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.base.App;
import com.galsalio.galsalio.data.bean.FaqResponse;
import com.galsalio.galsalio.mvc.activity.WebViewActivity;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class FaqAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Adapter-owned list. setDatas copies element references into it, so a caller's later changes
     * to its own list do not reach the adapter.
     */
    private List<FaqResponse.FaqItem> datas = new ArrayList<>();
    /**
     * An Activity rather than a plain Context, because the link click starts WebViewActivity with
     * it and also passes it to ScreenUtils2.openUrl.
     */
    private Activity context;
    /**
     * Created lazily on the first onCreateViewHolder call and then reused for every later row.
     */
    private LayoutInflater inflater;
    private OnFaqClickListener iItemOnClickListener;

    public FaqAdapter(Activity context) {
        this.context = context;
    }

    /**
     * The header's icon is set once here because it never varies with position; only the title
     * text is set at bind time.
     */
    private class FaqTopHolder extends RecyclerView.ViewHolder {

        TextView topTitle;

        public FaqTopHolder(View itemView) {
            super(itemView);

            topTitle = itemView.findViewById(R.id.dHIR);

            IconImageView titleIcon = itemView.findViewById(R.id.ddvP);
            titleIcon.setMyImageDrawable(132);
        }
    }

    private class FaqItemHolder extends RecyclerView.ViewHolder {

        TextView questionText;
        IconImageView toggleIcon;
        TextView answerText;
        View divider;

        public FaqItemHolder(View itemView) {
            super(itemView);

            questionText = itemView.findViewById(R.id.dcsD);
            toggleIcon = itemView.findViewById(R.id.dfWW);
            answerText = itemView.findViewById(R.id.dGzx);
            divider = itemView.findViewById(R.id.dcXE);
        }
    }

    /**
     * Click handlers capture the position they were bound with, so the size check drops clicks
     * whose position is no longer in the list. For example, with 3 items a stale position of 3
     * returns without calling the listener.
     */
    private void clickView(int position) {
        if (iItemOnClickListener != null) {
            if (datas != null) {
                if (datas.size() <= position) {
                    return;
                }
                FaqResponse.FaqItem item = datas.get(position);
                // click type: 2 when the answer is open, 1 when it is closed
                if (item.faqIsOpenAnswer) {
                    if (iItemOnClickListener != null) {
                        iItemOnClickListener.itemOnClickListener(datas.get(position), position, 2);
                    }
                } else {
                    if (iItemOnClickListener != null) {
                        iItemOnClickListener.itemOnClickListener(datas.get(position), position, 1);
                    }
                }
            }
        }
    }

    /**
     * Every view property is set on both branches because RecyclerView reuses holders, and a value
     * left over from a previous row would otherwise show on this one.
     */
    private void setHolder_FaqItemHolder(final FaqItemHolder holder, final int position) {

        final FaqResponse.FaqItem item = datas.get(position);

        holder.questionText.setText(item.q);

        // With no link the answer is shown as plain text; otherwise setLinkContent writes the
        // answer and then appends the link.
        if (TextUtils.isEmpty(item.link)) {
            holder.answerText.setText(item.a);
        } else {
            setLinkContent(holder.answerText, item);
        }

        if (item.faqIsOpenAnswer) {
            holder.answerText.setVisibility(View.VISIBLE);
            holder.toggleIcon.setMyImageDrawable(325);
        } else {
            holder.answerText.setVisibility(View.GONE);
            holder.toggleIcon.setMyImageDrawable(322);
        }

        // Only the last row hides its divider. With 5 items, position 4 hides it and positions 0
        // to 3 show it.
        if (datas.size() - 1 == position) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        // Listeners are replaced on each bind so that the captured position matches the row
        // currently shown in this holder.
        holder.toggleIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickView(position);
            }
        });

        holder.questionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickView(position);
            }
        });

    }

    /**
     * The header takes its text from StringDecoder and ignores position.
     */
    private void setHolder_FaqTopHolder(final FaqTopHolder holder, final int position) {

        holder.topTitle.setText(StringDecoder.getInstance().getString(981));

    }


    /**
     * Builds the answer as its text plus a space, followed by the link text wrapped in a single
     * clickable span.
     */
    private void setLinkContent(final TextView textView, final FaqResponse.FaqItem faqItem) {
        textView.setText(faqItem.a + " ");

        SpannableString spannableString = new SpannableString(faqItem.link);

        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // When the link equals this decoded string it is handed to ScreenUtils2.openUrl;
                // any other link is loaded inside WebViewActivity through the BUNDLE_URL extra.
                if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), faqItem.link)) {

                    ScreenUtils2.openUrl(context, faqItem.link);
                } else {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra(WebViewActivity.BUNDLE_URL, faqItem.link);
                    context.startActivity(intent);
                }

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The super call keeps ClickableSpan's default link styling, such as the
                // underline; only the colour is then replaced by the app resource colour.
                super.updateDrawState(ds);
                ds.setColor(App.getAppContext().getResources().getColor(R.color.afY));
            }
        };
        // The span covers the whole link, from 0 to its length, and is exclusive at both ends so
        // text added beside it does not become clickable.
        spannableString.setSpan(clickSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(spannableString);
        // Without LinkMovementMethod the TextView does not pass touches to ClickableSpan, and the
        // link would not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type field is used directly as the view type; onCreateViewHolder builds rows
        // for 0 (question) and 1 (header).
        return datas.get(position).type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding dispatches on the holder's class rather than on the view type.
        if (holder instanceof FaqTopHolder) {
            setHolder_FaqTopHolder((FaqTopHolder) holder, position);
        } else if (holder instanceof FaqItemHolder) {
            setHolder_FaqItemHolder((FaqItemHolder) holder, position);
        }
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }

        switch (viewType) {
            case 0:
                View view = inflater.inflate(R.layout.h10data_bawled, parent, false);
                FaqItemHolder itemHolder = new FaqItemHolder(view);
                return itemHolder;
            case 1:
                View headerView = inflater.inflate(R.layout.p24crash_maximum, parent, false);
                FaqTopHolder topHolder = new FaqTopHolder(headerView);
                return topHolder;
        }
        return null;
    }

    /**
     * A null list is ignored and the current rows are kept. The method does not notify
     * RecyclerView, so the caller has to trigger a refresh.
     */
    public void setDatas(List<FaqResponse.FaqItem> datas) {
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        }
    }

    public void setItemOnClickListener(OnFaqClickListener iItemOnClickListener) {
        this.iItemOnClickListener = iItemOnClickListener;
    }

    /**
     * type is 1 when the tapped item's answer is currently closed and 2 when it is open.
     */
    public interface OnFaqClickListener {
        void itemOnClickListener(FaqResponse.FaqItem item, int position, int type);
    }

}
