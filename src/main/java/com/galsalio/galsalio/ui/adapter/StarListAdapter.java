/*
 * Shows people as poster tiles with a name; tapping a tile sends two analytics reports and opens
 * that person's detail screen. setDatas stores the rows together with the strings the reports read
 * later. The view holder sizes its poster from the screen width when it is inflated, and
 * setHolder_SearHolder binds the image, the name and the click handler. Each row's numeric id also
 * serves as its view type, so RecyclerView keeps a separate recycling pool for each id.
 */
package com.galsalio.galsalio.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.data.bean.MovieListResponse2;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.NavigationHelper;
import com.galsalio.galsalio.util.ClickGuard;
import com.galsalio.galsalio.util.ImageLoader;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class StarListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    private LayoutInflater inflater;
    /**
     * These strings are set by setDatas and read only when a tile is tapped, so a tap reports the
     * values from the latest call.
     */
    private String mlistId;
    private String scename;
    private String tabName;
    private String tilte;
    private String videoType;

    private final int screenWidth;
    private List<MovieListResponse2.DataBeanX.DataBean> datas = new ArrayList();
    private String itemType;

    public StarListAdapter(Activity context, String tabName) {
        this.context = context;
        this.tabName = tabName;
        this.screenWidth = ScreenUtils2.getScreenWidth(context);
    }

    private void setHolder_SearHolder(StarViewHolder starViewHolder, int i) {
        final MovieListResponse2.DataBeanX.DataBean dataBean = this.datas.get(i);
        // Centre-crop is applied on every bind so a recycled view always fills the poster frame.
        starViewHolder.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        starViewHolder.nameText.setText(dataBean.getStar_name());
        ImageLoader.loadImage(UiHelper.getAppContext(), starViewHolder.coverImage, dataBean.getCover(), R.drawable.y12ignored_header);
        starViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // Rapid repeat taps are dropped before either report or the navigation runs.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // Both reports run before navigation. They use the tab name from the constructor
                // and the strings from the last setDatas call.
                EventReporter.reportStarItemClick(StarListAdapter.this.tabName, "6", dataBean.getId(), dataBean.getStar_name(), "3", StarListAdapter.this.scename, StarListAdapter.this.mlistId, StarListAdapter.this.tilte);
                EventReporter.reportContentClick(14, dataBean.getId() + "", dataBean.getStar_name(), "", "", 3, StarListAdapter.this.scename, StarListAdapter.this.tilte, "", "");
                NavigationHelper.startStarDetail(StarListAdapter.this.context, dataBean.getId(), dataBean.getStar_name(), dataBean.getCover());
            }
        });
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.datas.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int i) {
        List<MovieListResponse2.DataBeanX.DataBean> list = this.datas;
        if (list.size() <= 0) {
            return super.getItemViewType(i);
        }
        // An empty id maps to type 0, and any other id must parse as an int or Integer.parseInt
        // throws. onCreateViewHolder ignores the type, so every type gets the same layout, but
        // holders are only reused between rows with equal ids.
        return TextUtils.isEmpty(list.get(i).getId()) ? 0 : Integer.parseInt(list.get(i).getId());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof StarViewHolder) {
            setHolder_SearHolder((StarViewHolder) viewHolder, i);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(this.context);
        }
        return new StarViewHolder(this.inflater.inflate(R.layout.s21scotched_block, viewGroup, false));
    }

    /**
     * The list must not be null, because addAll is called on it. No change notification is sent,
     * so the caller refreshes the adapter.
     */
    public void setDatas(List<MovieListResponse2.DataBeanX.DataBean> list, String tilte, String mlistId, String videoType, String itemType, String scename) {
        this.tilte = tilte;
        this.mlistId = mlistId;
        this.videoType = videoType;
        this.scename = scename;
        this.itemType = itemType;
        this.datas.clear();
        this.datas.addAll(list);
    }

    private class StarViewHolder extends RecyclerView.ViewHolder {
        ImageView coverImage;
        LinearLayout infoLayout;
        TextView nameText;
        RelativeLayout posterLayout;

        public StarViewHolder(View view) {
            super(view);
            this.posterLayout = (RelativeLayout) view.findViewById(R.id.dlRl);
            this.coverImage = (ImageView) view.findViewById(R.id.doJO);
            this.nameText = (TextView) view.findViewById(R.id.dgJW);
            this.infoLayout = (LinearLayout) view.findViewById(R.id.dFUI);
            // The height is a third of the width left after 180 pixels of spacing, scaled by
            // 268/182 in integer steps. For 1080 that is 900 / 3 = 300, then 300 * 268 / 182 =
            // 441. A screen exactly 720 wide uses 140 instead: 580 / 3 = 193, giving 284.
            int height = (StarListAdapter.this.screenWidth - 180) / 3 * 268 / 182;
            if (StarListAdapter.this.screenWidth == 720) {
                height = (StarListAdapter.this.screenWidth - 140) / 3 * 268 / 182;
            }
            ViewGroup.LayoutParams layoutParams = this.posterLayout.getLayoutParams();
            // The width follows the height at 87:115, or at 90:115 on a 720-pixel screen. So 441
            // gives 333, and 284 gives 222.
            if (StarListAdapter.this.screenWidth == 720) {
                layoutParams.width = height * 90 / 115;
            } else {
                layoutParams.width = height * 87 / 115;
            }
            layoutParams.height = height;
            this.posterLayout.setLayoutParams(layoutParams);
        }
    }
}
