/*
 * An options sheet for a movie, offering download, download-and-play, ad removal and a favorite
 * toggle, each reported to a MovieOptionsListener. onCreate wires the rows and sets the favorite
 * state from MovieRecordManager and the premium badges from AdManager. It then sizes the window as
 * a bottom sheet or a right-side panel according to layoutMode. Every row click calls its listener
 * method and then dismiss, and dismiss ends by calling onCancel, so the listener sees onCancel
 * after each choice and on every other close.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ads.AdManager;
import com.galsalio.galsalio.downservice.movieservice.MovieRecordManager;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.StringDecoder;

public class MovieOptionsDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    @BindView(R.id.dLzq)
    LinearLayout ly_all_view;
    @BindView(R.id.dCRB)
    LinearLayout ly_remove_ad;
    @BindView(R.id.dmnj)
    LinearLayout ly_download;
    @BindView(R.id.dbkY)
    LinearLayout ly_downlaod_and_play;
    @BindView(R.id.dfPn)
    LinearLayout ly_favorite;

    @BindView(R.id.daoz)
    TextView tv_dialog_remove;
    @BindView(R.id.dIfO)
    TextView tv_download;
    @BindView(R.id.dfHq)
    TextView tv_downlaod_and_play;
    @BindView(R.id.dEBr)
    IconImageView ib_save_favorite;
    @BindView(R.id.dkLN)
    TextView tv_dialog_favorite;

    @BindView(R.id.ddiH)
    IconImageView iv_s_1;
    @BindView(R.id.dfjf)
    IconImageView iv_s_d;
    @BindView(R.id.dKFx)
    IconImageView iv_s_bb;

    @BindView(R.id.dKnU)
    ImageView tv_remove_ads_prem_cast;
    @BindView(R.id.dFEQ)
    ImageView tv_dialog_download_prem_cast;
    @BindView(R.id.dCNs)
    ImageView tv_dialog_downlaod_and_play_prem_cast;


    private MovieOptionsListener listener;
    /**
     * A value of 1 selects the bottom sheet; any other value selects the right-side panel.
     */
    private int layoutMode;
    private int slot;

    /**
     * Checked against MovieRecordManager when the dialog is created, so the favorite row shows the
     * state at that moment.
     */
    private String favoriteKey;
    private Activity ownerActivity;

    public MovieOptionsDialog(Context context, MovieOptionsListener listener, int layoutMode, int slot, String key,
                              boolean isTV) {
        super(context, R.style.NoBackGroundDialog);

        this.context = context;
        this.listener = listener;
        this.layoutMode = layoutMode;
        this.slot = slot;
        favoriteKey = key;

    }

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        // Row handlers and row state are set first. The bound fields are used here, after
        // super.onCreate has returned.
        bindClicks();

        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setAttributes(wl);

        // In bottom mode, ly_all_view's layout height becomes the window height.
        ViewGroup.LayoutParams lp = ly_all_view.getLayoutParams();
        if (layoutMode == 1) {
            wl.width = ScreenUtils2.getScreenWidth(context);
            wl.height = lp.height;

            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.buttom_to_up);
        } else {
            // Side mode takes a third of the screen width, for example 1080 / 3 = 360, at full
            // height, anchored right.
            wl.width = ScreenUtils2.getScreenWidth(context) / 3;
            wl.height = ViewGroup.LayoutParams.MATCH_PARENT;

            window.setGravity(Gravity.RIGHT);
            window.setWindowAnimations(R.style.right_to_left);
        }

        // The changed width, height and params take effect only once they are written back here.
        window.setAttributes(wl);
    }

    @Override
    public void show() {
        // The context has to be an Activity for this cast; a finishing Activity gets no dialog.
        if (((Activity) context).isFinishing()){
            return;
        }
        super.show();
    }

    @Override
    public void applyTexts() {
        iv_s_bb.setMyImageDrawable(347);
        iv_s_d.setMyImageDrawable(298);
        iv_s_1.setMyImageDrawable(251);
        tv_download.setText(StringDecoder.getInstance().getString(137));
        tv_downlaod_and_play.setText(StringDecoder.getInstance().getString(803));
        tv_dialog_remove.setText(StringDecoder.getInstance().getString(671));
        tv_dialog_favorite.setText(StringDecoder.getInstance().getString(615));

    }

    private void bindClicks() {

        // Each row calls its listener method before dismiss, so the listener must be set whenever
        // a row can be tapped.
        ly_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDownload();
                dismiss();
            }
        });

        ly_downlaod_and_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDownloadAndPlay();
                dismiss();
            }
        });

        ly_remove_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRemoveAds();
                dismiss();
            }
        });

        ly_favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFavoriteToggle();
                dismiss();
            }
        });

        // The favorite state picks both the icon and the label. The toggle itself happens in the
        // listener, and the dialog closes right after it, so the new state is never shown here.
        boolean isFavorite = MovieRecordManager.getInstance().isFavorite(favoriteKey);
        if (isFavorite) {
            ib_save_favorite.setMyImageDrawable(327);
            tv_dialog_favorite.setText(StringDecoder.getInstance().getString(648));
        } else {
            ib_save_favorite.setMyImageDrawable(8);
            tv_dialog_favorite.setText(StringDecoder.getInstance().getString(615));
        }
        // isAnyAdEnabled() is passed as the premium flag, so the badges follow that ad setting.
        updatePremiumViews(AdManager.getInstance().isAnyAdEnabled());

        // This runs after updatePremiumViews, so when ads should not be shown these two rows end
        // hidden whatever the premium branch did.
        if (!AdManager.getInstance().shouldShowAd()) {
            ly_downlaod_and_play.setVisibility(View.GONE);
            ly_remove_ad.setVisibility(View.GONE);
        }
    }

    /**
     * ly_remove_ad ends GONE on both branches. The premium branch shows all three badges; the
     * other branch decides only the download badge, and the other two badges keep their layout
     * visibility.
     */
    private void updatePremiumViews(boolean isPremium) {

        if (isPremium) {
            tv_remove_ads_prem_cast.setVisibility(View.VISIBLE);
            tv_dialog_download_prem_cast.setVisibility(View.VISIBLE);
            tv_dialog_downlaod_and_play_prem_cast.setVisibility(View.VISIBLE);
            ly_remove_ad.setVisibility(View.GONE);
        } else {
            ly_remove_ad.setVisibility(View.GONE);
            int remainingCountC = AdManager.getInstance().getRemainingCountC();
            // Fewer than 3 remaining hides the download badge: 2 hides it, while 5 shows it only
            // if AdManager says ads should be shown.
            if (remainingCountC < 3) {
                tv_dialog_download_prem_cast.setVisibility(View.GONE);
            } else {
                if (AdManager.getInstance().shouldShowAd()) {
                    tv_dialog_download_prem_cast.setVisibility(View.VISIBLE);
                } else {
                    tv_dialog_download_prem_cast.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Every close path, including the row clicks, reaches onCancel here after the window is
     * dismissed.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        listener.onCancel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.a13paths_keywords;
    }

    public interface MovieOptionsListener {
        void onRemoveAds();

        void onFavoriteToggle();

        void onDownload();

        void onDownloadAndPlay();

        void onCancel();
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
