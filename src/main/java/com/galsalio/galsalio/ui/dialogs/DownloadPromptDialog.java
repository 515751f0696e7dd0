/*
 * Shows a full-width dialog at the bottom of the screen that offers either a horizontal row of
 * option tiles or a banner-ad container, plus an optional switch that decides which action is sent
 * to DownloadService. onCreate fixes the order: it restores the switch from SpUtils, builds the
 * adapter, fills it from AdManager's adUnitIds, shows or hides the switch row, and then chooses
 * between tiles and ad. The switch state lives in switchOn, is flipped by the icon, and is saved
 * only when onYes runs with the row visible. Every service request is an action Intent, started as
 * a foreground service on Android O and later.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ads2.BannerAdManager;
import com.galsalio.galsalio.ads.AdManager;
import com.galsalio.galsalio.base.App;
import com.galsalio.galsalio.data.bean.CategoryItem;
import com.galsalio.galsalio.downservice.movieservice.DownloadService;
import com.galsalio.galsalio.ui.adapter.DownloadOptionAdapter;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.SpUtils;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class DownloadPromptDialog extends BaseDialog {


    @BindView(R.id.dJzB)
    TextView tv_s;


    @BindView(R.id.ddtA)
    IconImageView iv_s;


    @BindView(R.id.dATz)
    LinearLayout cb_downloadding_select;


    @BindView(R.id.dLjP)
    Button install_app;
    private DownloadOptionAdapter adapter;

    @BindView(R.id.deXs)
    LinearLayout ad_container;

    @BindView(R.id.dlen)
    RecyclerView recy_grid;

    @BindView(R.id.dKiR)
    TextView tv_desc;
    private DownloadPromptListener listener;
    /**
     * Starts true but is overwritten in onCreate from the saved preference; toggled by tapping
     * iv_s and written back only in onYes.
     */
    boolean switchOn = true;
    /**
     * Set once from the constructor; when false the switch row is hidden, so onYes neither saves
     * the switch nor sends a service request.
     */
    private boolean showDownloadChoice = false;

    public DownloadPromptDialog(Context context, boolean showDownloadChoice2) {
        super(context, R.style.NoBackGroundDialog);
        showDownloadChoice = showDownloadChoice2;

    }

    /**
     * Each tile reads a fixed list index instead of its loop position, so tile order differs from
     * list order. adapter must already exist, so setupRecycler runs first. A null or empty list
     * leaves the adapter untouched. With eight ids, the tile reading index 8 throws and is
     * dropped, giving six tiles. With three ids, every lookup for positions 0 to 2 is out of
     * range, and an empty list is handed to the adapter.
     */
    private void populateOptions() {
        // Runs once per list entry, but the cases index fixed slots up to 8, so a tile whose slot
        // is past the end of the list is skipped; entries past the seventh add nothing.
        if (AdManager.getInstance().adUnitIds != null && AdManager.getInstance().adUnitIds.size() > 0) {
            List<String> adUnitList = AdManager.getInstance().adUnitIds;
            ArrayList<CategoryItem> categoryItemArrayList = new ArrayList<CategoryItem>();
            String download_title_mp4 = StringDecoder.getInstance().getText(1120);
            String download_title_mkv = StringDecoder.getInstance().getText(1127);
            String download_title_th = StringDecoder.getInstance().getText(1130);
            String download_title_m3u8 = StringDecoder.getInstance().getText(1115);
            String share_title = StringDecoder.getInstance().getText(1125);
            String obtain_code = StringDecoder.getInstance().getText(1114);
            String more_games_title = StringDecoder.getInstance().getText(82);
            for (int i = 0; i < adUnitList.size(); i++) {
                CategoryItem categoryItem = new CategoryItem();
                try {
                switch (i) {
                    case 0:
                        categoryItem.name = download_title_mp4;
                        categoryItem.cover = 0;
                        categoryItem.url = adUnitList.get(7);
                        categoryItemArrayList.add(categoryItem);
                        break;
                    case 1:
                        categoryItem.name = download_title_mkv;
                        categoryItem.cover = 1;
                        categoryItem.url = adUnitList.get(6);
                        categoryItemArrayList.add(categoryItem);
                        break;
                    case 2:
                        categoryItem.name = download_title_th;
                        categoryItem.cover = 2;
                        categoryItem.url = adUnitList.get(4);
                        categoryItemArrayList.add(categoryItem);
                        break;
                    case 3:
                        categoryItem.name = more_games_title;
                        categoryItem.cover = 6;
                        categoryItem.url = adUnitList.get(8);
                        categoryItemArrayList.add(categoryItem);
                        break;
                    case 4:
                        categoryItem.name = download_title_m3u8;
                        categoryItem.cover = 3;
                        categoryItem.url = adUnitList.get(5);
                        categoryItemArrayList.add(categoryItem);
                        break;
                    case 5:
                        categoryItem.name = share_title;
                        categoryItem.cover = 4;
                        // Which index of each pair is used depends on isAnyAdEnabled at build
                        // time: this tile takes 2 or 3, and the next one takes 0 or 1.
                        if (AdManager.getInstance().isAnyAdEnabled()) {
                            categoryItem.url = adUnitList.get(2);
                        } else {
                            categoryItem.url = adUnitList.get(3);
                        }
                        categoryItemArrayList.add(categoryItem);
                        break;
                    case 6:
                        categoryItem.name = obtain_code;
                        categoryItem.cover = 5;
                        if (AdManager.getInstance().isAnyAdEnabled()) {
                            categoryItem.url = adUnitList.get(0);
                        } else {
                            categoryItem.url = adUnitList.get(1);
                        }
                        categoryItemArrayList.add(categoryItem);
                        break;
                }
                } catch (IndexOutOfBoundsException e) {
                    // This list has no such slot, so the tile is not added.
                }
            }
            adapter.setDatas(categoryItemArrayList);
            adapter.notifyDataSetChanged();
        }
    }

    private void setupRecycler() {
        // The adapter is created here, so this must run before populateOptions, which calls
        // adapter.setDatas.
        adapter = new DownloadOptionAdapter(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recy_grid.setLayoutManager(linearLayoutManager);
        recy_grid.setAdapter(adapter);
        iv_s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the in-memory flag and the icon change here; the preference is written in
                // onYes.
                switchOn = !switchOn;
                if (switchOn) {
                    iv_s.setMyImageDrawable(193);
                } else {
                    iv_s.setMyImageDrawable(202);
                }
            }
        });
    }

    /**
     * Visibility is first reset to the tile layout, then one of three cases is chosen. With ads
     * off and a banner already loaded, the MREC is shown. With a non-empty adUnitIds list, the
     * tiles stay and "2" is reported. Otherwise the MREC container is shown without checking
     * adLoaded. context must be an Activity for the showMrec calls.
     */
    private void updateAdVisibility() {
        ad_container.setVisibility(View.GONE);
        tv_desc.setVisibility(View.VISIBLE);
        recy_grid.setVisibility(View.VISIBLE);
        if (!AdManager.getInstance().isAnyAdEnabled() && BannerAdManager.getInstance().adLoaded) {
            ad_container.setVisibility(View.VISIBLE);
            tv_desc.setVisibility(View.GONE);
            recy_grid.setVisibility(View.GONE);
            BannerAdManager.getInstance().showMrec(ad_container, (Activity) context);
        } else if (AdManager.getInstance().adUnitIds != null && AdManager.getInstance().adUnitIds.size() > 0) {
            ad_container.setVisibility(View.GONE);
            tv_desc.setVisibility(View.VISIBLE);
            recy_grid.setVisibility(View.VISIBLE);
            EventReporter.reportTextOnlyB("2");
        } else {
            ad_container.setVisibility(View.VISIBLE);
            tv_desc.setVisibility(View.GONE);
            recy_grid.setVisibility(View.GONE);
            BannerAdManager.getInstance().showMrec(ad_container, (Activity) context);
        }
    }

    @Override
    public void applyTexts() {
        // Joins three decoded strings and colours only the middle one, which is padded with a
        // space on each side. Example: "A", " B ", "C" give "A B C", with the span covering 1 to
        // 4. indexOf takes the first match, so if the first string already contains the middle
        // text, the span lands there instead. Any exception leaves tv_desc unchanged.
        String s = StringDecoder.getInstance().getText(1128);
        String s1 = " " + StringDecoder.getInstance().getText(1119) + " ";
        String s2 = StringDecoder.getInstance().getText(1118);

        String fullTxt = s + s1 + s2;
        try {
            SpannableString spannableString = new SpannableString(fullTxt);
            spannableString.setSpan(new ForegroundColorSpan(UiHelper.getColor(R.color.aeP)), fullTxt.indexOf(s1),
                    fullTxt.indexOf(s1) + s1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_desc.setText(spannableString);
        } catch (Exception e) {

        }

    }

    /**
     * Sends ACTION_HIDE_FOREGROUND. On Android O and later, startForegroundService requires the
     * service to call startForeground shortly after it starts.
     */
    public void startDownloadService() {
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(DownloadService.ACTION_HIDE_FOREGROUND);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public void setListener(DownloadPromptListener downloadPromptListener) {
        this.listener = downloadPromptListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast expects a boolean under this key; the default true applies when nothing has
        // been saved yet.
        switchOn = (boolean) SpUtils.get(App.getInstance(), StringConstants.autoDownloadKey, true);
        if (switchOn) {
            iv_s.setMyImageDrawable(193);
        } else {
            iv_s.setMyImageDrawable(202);
        }
        tv_s.setText(StringDecoder.getInstance().getText(167));
        // setupRecycler must come before populateOptions, because the adapter does not exist until
        // it runs.
        setupRecycler();
        populateOptions();
        // onYes checks this row's visibility, so hiding it here also turns off saving the switch
        // and the service request.
        if (showDownloadChoice) {
            cb_downloadding_select.setVisibility(View.VISIBLE);
        } else {
            cb_downloadding_select.setVisibility(View.GONE);
        }
        updateAdVisibility();
    }

    @OnClick(2131362630)
    public void onYes() {
        // listener is dereferenced without a null check, so setListener must be called before this
        // view can be tapped. The callback runs before the preference is saved and the service is
        // started.
        listener.onConfirm();
        if (cb_downloadding_select.getVisibility() == View.VISIBLE) {
            if (switchOn) {
                // The value is saved before the service call, so the next onCreate restores this
                // choice.
                SpUtils.put(App.getInstance(), StringConstants.autoDownloadKey, true);
                startAutoDownload();
                EventReporter.noOpHookI(1, 1);
            } else {
                SpUtils.put(App.getInstance(), StringConstants.autoDownloadKey, false);
                startManualDownload();
                EventReporter.noOpHookI(1, 2);
            }
        }
        dismiss();
    }

    /**
     * Sends ACTION_REFRESH_NOTIFICATION under the same foreground-service rule as
     * startDownloadService.
     */
    public void startAutoDownload() {
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(DownloadService.ACTION_REFRESH_NOTIFICATION);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }

    }

    /**
     * Sends ACTION_STOP_SERVICE under the same foreground-service rule as startDownloadService.
     */
    public void startManualDownload() {
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(DownloadService.ACTION_STOP_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }

    }

    @Override
    public void show() {
        if (((Activity) context).isFinishing()) {
            return;
        }
        // Window attributes are set only after super.show() has run, and the check above stops
        // that call when the Activity is finishing.
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Full width and content height, anchored to the bottom edge.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setGravity(Gravity.BOTTOM);
    }


    @Override
    public int getLayoutId() {
        return R.layout.q20public_durations;
    }

    public interface DownloadPromptListener {
        void onConfirm();

        void onDecline();
    }
}
