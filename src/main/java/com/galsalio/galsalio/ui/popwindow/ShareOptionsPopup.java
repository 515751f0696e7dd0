/*
 * Builds and at once shows a full-window share sheet anchored at the bottom of an activity's
 * window: a four-column grid of share targets and a cancel row. The grid holds one entry for each
 * of ten packages that SharePackages reports installed, in a fixed order, then two entries that
 * are always added. Each entry carries a link, a label number and a share type, plus the shared
 * URL and text as subject and body. Tapping an entry dismisses the sheet, asks ShareHandlerFactory
 * for a handler for its share type, reports the event and hands the entry to that handler.
 */
package com.galsalio.galsalio.ui.popwindow;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.share.SharePackages;
import com.galsalio.galsalio.share.ShareData;
import com.galsalio.galsalio.share.ShareHandler;
import com.galsalio.galsalio.share.ShareHandlerFactory;
import com.galsalio.galsalio.ui.adapter.OnItemClickListener;
import com.galsalio.galsalio.ui.adapter.PropertyListAdapter;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class ShareOptionsPopup extends PopupWindow implements OnItemClickListener<ShareData> {
    /**
     * Kept for onItemClick, which passes it to the share handler.
     */
    public Activity activity;
    private PropertyListAdapter adapter;
    /**
     * Passed to the adapter's constructor while still empty; addShareItems fills it and then
     * notifies the adapter.
     */
    private List<ShareData> shareItems;
    private String shareUrl;
    private String shareText;
    @BindView(R.id.dbNy)
    RecyclerView rv;
    @BindView(R.id.dnhd)
    TextView tv_cancel;
    @BindView(R.id.dHki)
    LinearLayout root_view;

    /**
     * Both dimensions are MATCH_PARENT, so the root layout fills the window and a tap on it
     * dismisses. The URL and text are stored before initView because initView shows the sheet and
     * copies them into every entry.
     */
    public ShareOptionsPopup(Activity activity, String shareUrl, String shareText) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.shareText = shareText;
        this.shareUrl = shareUrl;
        this.activity = activity;
        initView(activity);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Each block adds one target only when its package is installed, and the order of the blocks
     * is the order in the grid. The share type set on an entry is what ShareHandlerFactory later
     * uses to pick a handler.
     */
    private void addShareItems(Activity activity) {
        if (SharePackages.isAppInstalled(activity, SharePackages.sharePackageE)) {
            ShareData item = new ShareData();
            item.setLink(StringDecoder.decode(new byte[]{}, new byte[]{}));
            item.setLabel(109);
            item.setShareType(4);
            shareItems.add(item);
        }

        if (SharePackages.isAppInstalled(activity, SharePackages.sharePackageG)) {
            ShareData item = new ShareData();
            item.setLink(StringDecoder.decode(new byte[]{}, new byte[]{}));
            item.setLabel(243);
            item.setShareType(11);
            shareItems.add(item);
        }

        if (SharePackages.isAppInstalled(activity, SharePackages.sharePackageC)) {
            ShareData item = new ShareData();
            item.setLink(StringDecoder.decode(new byte[]{}, new byte[]{}));
            item.setLabel(271);
            item.setShareType(6);
            shareItems.add(item);
        }

        if (SharePackages.isAppInstalled(activity, SharePackages.sharePackageD)) {
            ShareData item = new ShareData();
            item.setLink(StringDecoder.decode(new byte[]{}, new byte[]{}));
            item.setLabel(349);
            item.setShareType(9);
            shareItems.add(item);
        }

        if (SharePackages.isAppInstalled(activity, SharePackages.sharePackageA)) {
            ShareData item = new ShareData();
            item.setLink(StringDecoder.decode(new byte[]{}, new byte[]{}));
            item.setLabel(313);
            item.setShareType(2);
            shareItems.add(item);
        }

        if (SharePackages.isAppInstalled(activity, SharePackages.sharePackageJ)) {
            ShareData item = new ShareData();
            item.setLink(StringDecoder.decode(new byte[]{}, new byte[]{}));
            item.setLabel(377);
            item.setShareType(8);
            shareItems.add(item);
        }

        if (SharePackages.isAppInstalled(activity, SharePackages.sharePackageB)) {
            ShareData item = new ShareData();
            item.setLink(StringDecoder.decode(new byte[]{}, new byte[]{}));
            item.setLabel(213);
            item.setShareType(1);
            shareItems.add(item);
        }

        if (SharePackages.isAppInstalled(activity, SharePackages.sharePackageI)) {
            ShareData item = new ShareData();
            item.setLink(StringDecoder.decode(new byte[]{}, new byte[]{}));
            item.setLabel(188);
            item.setShareType(10);
            shareItems.add(item);
        }

        if (SharePackages.isAppInstalled(activity, SharePackages.sharePackageF)) {
            ShareData item = new ShareData();
            item.setLink(StringDecoder.decode(new byte[]{}, new byte[]{}));
            item.setLabel(187);
            item.setShareType(7);
            shareItems.add(item);
        }
        if (SharePackages.isAppInstalled(activity, SharePackages.sharePackageH)) {
            ShareData item = new ShareData();
            item.setLink(StringDecoder.decode(new byte[]{}, new byte[]{}));
            item.setLabel(73);
            item.setShareType(12);
            shareItems.add(item);
        }

        // These two entries are added whatever apps are installed, so the grid always has at least
        // two targets.
        ShareData defaultItem = new ShareData();
        defaultItem.setLink(StringDecoder.decode(new byte[]{}, new byte[]{}));
        defaultItem.setLabel(22);
        defaultItem.setShareType(3);
        shareItems.add(defaultItem);
        ShareData extraItem = new ShareData();
        extraItem.setLink(StringDecoder.decode(new byte[]{}, new byte[]{}));
        extraItem.setLabel(91);
        extraItem.setShareType(13);
        shareItems.add(extraItem);

        // Subject and body are set on every entry once the list is complete, so the blocks above
        // set only the fields that differ per target.
        for (ShareData map : shareItems) {
            map.setSubject(shareUrl);
            map.setBody(shareText);
        }
        //更新
        adapter.notifyDataSetChanged();
    }

    /**
     * Order matters: the view is bound and shown first, then the list and adapter are created and
     * the grid width set, and last the items are added and the adapter notified. A null activity
     * returns before anything is shown.
     */
    private void initView(Activity activity) {
        if (null == activity)
            return;
        // Reports an event each time a sheet is built, before its layout is inflated.
        EventReporter.reportTextOnlyJ("8");
        View view = LayoutInflater.from(activity).inflate(R.layout.k24forget_limited, null, false);
        ButterKnife.bind(this, view);
        setContentView(view);
        setTouchable(true);
        setOutsideTouchable(true);
        // Shown from within the constructor, so creating an instance displays it with no separate
        // show call.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        shareItems = new ArrayList<>();
        adapter = new PropertyListAdapter(activity, shareItems);
        // Four columns: e.g. seven targets fill one full row and three cells of the next.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4);
        rv.setLayoutManager(gridLayoutManager);
        rv.setAdapter(adapter);
        adapter.setListener(this);


        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The same LayoutParams object goes to both the grid and the cancel view, so both get the
        // computed width and a WRAP_CONTENT height.
        ViewGroup.LayoutParams layoutParams = rv.getLayoutParams();

        // Landscape takes the width from ScreenUtils2.getLandscapeWidth, any other orientation the
        // screen width.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            layoutParams.width = ScreenUtils2.getLandscapeWidth(activity);
        } else {
            //竖屏
            layoutParams.width = ScreenUtils2.getScreenWidth(activity);
        }
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        rv.setLayoutParams(layoutParams);
        tv_cancel.setLayoutParams(layoutParams);
        addShareItems(activity);
    }

    @Override
    public void onItemClick(int position, ShareData shareData, View view) {
        try {
            dismiss();
            int shareType = shareData.getShareType();
            ShareHandler shareHandler = ShareHandlerFactory.createHandler(shareType);
            if (shareHandler != null) {
                // The report carries the entry's link and is sent before sharing starts.
                EventReporter.reportIntTextInt(8, shareData.getLink(), 1);
                shareHandler.share(activity, shareData);
            }
        } catch (Exception e) {
        }
    }
}
