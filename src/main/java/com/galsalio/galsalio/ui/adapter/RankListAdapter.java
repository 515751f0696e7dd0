/*
 * Shows a ranked list of RankResponse items in a single row layout, each row with its rank number,
 * cover, title and an optional type badge. A tap on a row reports a click event, whose type is
 * derived from the adapter type given at construction, together with the fixed source value. It
 * then opens a detail, player or topic screen according to the item's mtype string. setDatas
 * replaces the items but does not notify the adapter.
 */
package com.galsalio.galsalio.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.data.bean.MediaItem;
import com.galsalio.galsalio.data.bean.RankResponse;
import com.galsalio.galsalio.ui.fragment.SearchFragment;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.ImageLoader;
import com.galsalio.galsalio.util.NavigationHelper;

import java.util.ArrayList;
import java.util.List;

public class RankListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    private LayoutInflater inflater;
    private final SearchFragment.TagClickListener lister;
    /**
     * Source value passed unchanged into every reported click.
     */
    private final int mSource;
    /**
     * Adapter type from the constructor, read only to choose the reported click type.
     */
    private int mAdapterType;
    private List<RankResponse.RankItem> datas = new ArrayList<>();
    private OnMoreClickListener mOnMoreClickListener;

    public RankListAdapter(Activity context, int mtype, SearchFragment.TagClickListener lister, int mSource) {
        this.context = context;
        this.mAdapterType = mtype;
        this.lister = lister;
        this.mSource=mSource;
    }

    /**
     * Returns the default type, so all rows share one view type and onCreateViewHolder ignores
     * viewType.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RankViewHolder) {
            setHolder_SearHolder((RankViewHolder) holder, position);
        }

    }

    /**
     * Copies the given list into the internal one without notifying, so the caller refreshes the
     * adapter afterwards. A null list makes addAll throw.
     */
    public void setDatas(List<RankResponse.RankItem> list) {
        datas.clear();
        datas.addAll(list);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        v = inflater.inflate(R.layout.s0placement_shadow, parent, false);
        return new RankViewHolder(v);
    }

    /**
     * The row's position, not item.order, picks the rank background: positions 0, 1 and 2 each get
     * their own drawable, and every later row gets a shared one. item.order is shown only as text.
     */
    private void setHolder_SearHolder(RankViewHolder holder, final int position) {
        final RankResponse.RankItem item = datas.get(position);
        holder.orderText.setText(item.order + "");
        ImageLoader.loadWithPlaceholder(context, holder.coverImage, item.cover, R.drawable.y12ignored_header);
        // Only mtype 3 and 4 show the type badge, each with its own icon. Any other value,
        // including null, hides it, so a recycled row never keeps an old badge.
        if (TextUtils.equals(item.mtype, "3")) {
            holder.typeBadge.setMyImageDrawable(84);
            holder.typeBadge.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(item.mtype, "4")) {
            holder.typeBadge.setMyImageDrawable(480);
            holder.typeBadge.setVisibility(View.VISIBLE);
        } else {
            holder.typeBadge.setVisibility(View.GONE);
        }
        if (position == 0) {
            holder.orderText.setBackgroundResource(R.drawable.z12height_cross);
        } else if (position == 1) {
            holder.orderText.setBackgroundResource(R.drawable.y5inline_fleshy);
        } else if (position == 2) {
            holder.orderText.setBackgroundResource(R.drawable.t12refreshing_forward);
        }else{
            holder.orderText.setBackgroundResource(R.drawable.j25tacitly_duration);
        }
        holder.titleText.setText(item.title);
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Map the adapter type to the reported click type
                int type = 0;
                // For example, adapter type 3 reports 13 and type 4 reports 12, while type 5
                // reports 5. Any value outside 1 to 5 keeps the default of 0.
                if (mAdapterType == 5) {
                    type = 5;
                } else if (mAdapterType == 1) {
                    type = 10;
                } else if (mAdapterType == 2) {
                    type = 11;
                } else if (mAdapterType == 3) {
                    type = 13;
                } else if (mAdapterType == 4) {
                    type = 12;
                }
                // Appending an empty string turns a null title into the text "null", so the
                // reporter never receives a null argument.
                EventReporter.reportClick(type,mSource, item.title + "", -1, 3);


                // mtype 1 and 4 open the detail screen, 2 opens the player and 3 opens a topic.
                // Any other value still reports the click but navigates nowhere.
                if (TextUtils.equals(item.mtype, "1") || TextUtils.equals(item.mtype, "4")) {
                    NavigationHelper.openDetail(context, item.id, item.title, 1, 23, "", "", false);
                } else if (TextUtils.equals(item.mtype, "2")) {
                    NavigationHelper.openPlayer(context, item.id, "", "", 23, 2, item.title, 4, "", "", false);


                } else if (TextUtils.equals(item.mtype, "3")) {
                    NavigationHelper.openTopic(context, item.id, item.title);

                }
            }
        });
    }

    /**
     * rootView is the whole row, so a tap anywhere on the row triggers the click handler. The
     * corner badge icon is set once, at construction, and never changes on bind.
     */
    private class RankViewHolder extends RecyclerView.ViewHolder {


        IconImageView typeBadge;
        IconImageView cornerBadge;
        TextView orderText;
        TextView titleText;
        ImageView coverImage;
        View rootView;

        public RankViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            typeBadge = itemView.findViewById(R.id.dKPi);
            cornerBadge = itemView.findViewById(R.id.dfka);
            cornerBadge.setMyImageDrawable(94);
            orderText = itemView.findViewById(R.id.deEu);
            titleText = itemView.findViewById(R.id.dIqW);
            coverImage = itemView.findViewById(R.id.dIHZ);
        }
    }

    public void setOnMoreClick(OnMoreClickListener mOnMoreClickListener) {
        this.mOnMoreClickListener = mOnMoreClickListener;
    }

    public interface OnMoreClickListener {
        void onClick(MediaItem item, int position);
    }
}
