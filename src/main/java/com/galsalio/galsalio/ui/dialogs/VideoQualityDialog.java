/*
 * Shows a full-height panel on the right third of the screen that lists HD, SD and a third quality
 * option, colours the entry matching quality, and routes taps to QualityListener. An HD choice
 * passes through canPlayHd, which checks AdManager's ad state and count and the LiteOrm table of
 * VideoRecord rows for videoId. Depending on those, a video with no row gets a trial prompt, or a
 * page opened through SearchContainerActivity instead of playback. showTrialPrompt saves the row
 * and raises AdManager's counter, so later HD requests for the same video skip the prompt.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ads.AdManager;
import com.galsalio.galsalio.data.bean.VideoRecord;
import com.galsalio.galsalio.data.db.LiteOrmHelper;
import com.galsalio.galsalio.ui.activity.SearchContainerActivity;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.UiHelper;

import java.util.ArrayList;

public class VideoQualityDialog extends BaseDialog {


    @BindView(R.id.dCXf)
    ImageView iv_hd_prem;


    @BindView(R.id.dfmd)
    TextView tv_hd;


    @BindView(R.id.dkeI)
    TextView tv_sd;


    @BindView(R.id.dgfO)
    TextView tv_cam;
    private QualityListener listener;
    private boolean hdEnabled = false;
    private boolean sdEnabled = false;
    private Context context3;
    /**
     * Compared with 1, 2 and 3: tv_hd returns early on 2, tv_sd returns early on 1, and 3 hides
     * both rows and shows only tv_cam.
     */
    private int quality;
    private String videoId;
    private boolean redDotDismissed = false;

    @BindView(R.id.daOR)
    ImageView iv_hd_red_dot;

    private LiteOrm db = LiteOrmHelper.getInstance();

    /**
     * Leaves quality at 0 and listener and videoId null; only the seven-argument constructor fills
     * them.
     */
    public VideoQualityDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);

        this.context3 = context;

    }

    @BindView(R.id.dIkO)
    RelativeLayout rl_hd;

    /**
     * Inserts a row only when none matches videoId in the "video" column, so repeat calls add no
     * duplicate; the AdManager counter rises on every call, whether or not a row was found.
     */
    private void saveVideoRecord(String videoId) {
        ArrayList<VideoRecord> query = db.query(QueryBuilder.create(VideoRecord.class).whereIn("video", videoId));
        if (query == null || query.size() <= 0) {
            VideoRecord record = new VideoRecord();
            record.videoId = videoId;
            db.insert(record);
        }
        AdManager.getInstance().incrementFourthCounter();
    }

    /**
     * With ads enabled, HD is always allowed. Otherwise both isTypeZero branches apply the same
     * rule. At a count of three or more, a video with no record opens the page and returns false.
     * Every other case calls showTrialPrompt with 3 - (adCount + 1) and returns true: a count of 0
     * passes 2, and a count of 2 passes 0. That prompt shows nothing when the video already has a
     * record.
     */
    private boolean canPlayHd() {
        boolean adEnabled = AdManager.getInstance().isAnyAdEnabled();
        int adCount = AdManager.getInstance().getAdCount();
        boolean hasVideoRecord = hasVideoRecord(videoId);
        if (adEnabled) {
            return true;
        } else if (!AdManager.getInstance().isTypeZero()) {
            if (adCount >= 3 && !hasVideoRecord) {
                openVipPage();
                return false;
            } else {
                showTrialPrompt(3 - (adCount + 1));
                return true;
            }
        } else if (AdManager.getInstance().isTypeZero()) {
            if (adCount >= 3 && !hasVideoRecord) {
                openVipPage();
                return false;
            } else {
                showTrialPrompt(3 - (adCount + 1));
                return true;
            }
        }
        return false;
    }

    private boolean hasVideoRecord(String videoId) {
        ArrayList<VideoRecord> query = db.query(QueryBuilder.create(VideoRecord.class).whereIn("video", videoId));
        // True as soon as the query returns at least one row.
        boolean hasVideoRecord = (query == null || query.size() <= 0) ? false : true;
        return hasVideoRecord;
    }

    private void openVipPage() {
        SearchContainerActivity.startActivity(context3, 23);
    }

    /**
     * Returns at once for a video that is already recorded. The prompt's confirm opens the page
     * only when the type is not zero, and its cancel does nothing. The record is saved only while
     * the count is below 3, and that save also increments the counter.
     */
    private void showTrialPrompt(int left) {
        if (hasVideoRecord(videoId)) {
            return;
        }
        SubmitDialog trialDialog = new SubmitDialog(context3, left, new SubmitDialog.SubmitListener() {
            @Override
            public void onConfirm() {
                if (!AdManager.getInstance().isTypeZero()) {
                    openVipPage();
                } else if (AdManager.getInstance().isTypeZero()) {
                }
            }

            @Override
            public void onCancel() {
            }
        });
        trialDialog.show();
        if (AdManager.getInstance().getAdCount() < 3) {
            saveVideoRecord(videoId);
        }
    }

    @Override
    public void applyTexts() {
        tv_hd.setText(StringDecoder.getInstance().getText(984));
        tv_sd.setText(StringDecoder.getInstance().getText(987));
        tv_cam.setText(StringDecoder.getInstance().getText(983));

        // With ads off, both rows enabled and a count of at least 3, the result is true.
        // Otherwise, ads off or HD disabled gives false. The remaining case, ads on with HD
        // enabled, gives true. Example: ads off, HD on, SD off, count 5 gives false.
        boolean isHdPremium;
        boolean adEnabled = AdManager.getInstance().isAnyAdEnabled();
        int adCount = AdManager.getInstance().getAdCount();
        if (!adEnabled && hdEnabled && sdEnabled && adCount >= 3) {
            isHdPremium = true;
        } else if (!adEnabled || !hdEnabled) {
            isHdPremium = false;
        } else {
            isHdPremium = true;
        }
        if (isHdPremium) {
            iv_hd_prem.setVisibility(View.VISIBLE);
        } else {
            iv_hd_prem.setVisibility(View.GONE);
            // The red dot appears only when it has not been dismissed and ads are off, and it is
            // hidden again whenever HD is enabled but SD is not.
            if (!redDotDismissed && !AdManager.getInstance().isAnyAdEnabled()) {
                iv_hd_red_dot.setVisibility(View.VISIBLE);
            }
            if (hdEnabled && !sdEnabled) {
                iv_hd_red_dot.setVisibility(View.GONE);
            }
        }

        if (hdEnabled) {
            rl_hd.setVisibility(View.VISIBLE);
        } else {
            rl_hd.setVisibility(View.GONE);
        }

        if (sdEnabled) {
            tv_sd.setVisibility(View.VISIBLE);
        } else {
            tv_sd.setVisibility(View.GONE);
        }

        // This runs after the enable checks, so case 3 overrides them by hiding both rows; any
        // other quality value changes no colours.
        switch (quality) {
            case 2:
                tv_hd.setTextColor(UiHelper.getColor(R.color.aIL));
                tv_sd.setTextColor(UiHelper.getColor(R.color.afe));
                break;
            case 1:
                tv_hd.setTextColor(UiHelper.getColor(R.color.afe));
                tv_sd.setTextColor(UiHelper.getColor(R.color.aIL));
                break;
            case 3:
                rl_hd.setVisibility(View.GONE);
                tv_sd.setVisibility(View.GONE);
                tv_cam.setVisibility(View.VISIBLE);
                tv_cam.setTextColor(UiHelper.getColor(R.color.aIL));
                break;
        }
    }


    @OnClick(R.id.dgfO)
    public void tv_cam() {
        dismiss();
    }

    @OnClick(R.id.dfmd)
    public void tv_hd() {
        // The panel is dismissed before any check, so it closes even when the tap is ignored or HD
        // is refused.
        dismiss();
        if (quality == 2) {
            return;
        }
        if (listener != null) {
            // onHdRequested fires before the gate, so the listener hears every HD tap on a
            // non-current quality, while onHdAllowed follows only when canPlayHd returns true.
            listener.onHdRequested();
        }
        if (!canPlayHd()) {
            return;
        }
        if (listener != null) {
            listener.onHdAllowed();
        }
    }

    @OnClick(R.id.dkeI)
    public void tv_sd() {
        dismiss();
        if (quality == 1) {
            return;
        }
        if (listener != null) {
            listener.onSdSelected();
        }
    }

    @Override
    public void show() {
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // A third of the screen width by integer division, so 1080 gives 360, with full height,
        // right gravity and the right_to_left animation style.
        attributes.width = ScreenUtils2.getScreenWidth(context) / 3;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.RIGHT);
        window.setWindowAnimations(R.style.right_to_left);
        window.setAttributes(attributes);
    }

    public VideoQualityDialog(Context context2, int quality2, boolean hdEnabled2, boolean sdEnabled2, String videoId2, boolean redDotDismissed2, QualityListener listener2) {
        super(context2, R.style.NoBackGroundDialog);

        listener = listener2;
        context3 = context2;
        quality = quality2;
        hdEnabled = hdEnabled2;
        sdEnabled = sdEnabled2;
        videoId = videoId2;
        redDotDismissed = redDotDismissed2;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.k20left_incense;
    }

    public interface QualityListener {
        void onSdSelected();

        void onHdRequested();

        void onHdAllowed();
    }
}
