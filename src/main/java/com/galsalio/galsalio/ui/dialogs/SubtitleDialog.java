/*
 * Presents subtitle controls for a playing movie: a track list, an on/off toggle, a language panel
 * and a subtitle timing panel with a scrolling SRT preview. The constructor only stores state.
 * onCreate runs setupContent, which prepends an "off" track, normalizes which track is selected,
 * fills the list and wires the clicks, and then sizes the window for the orientation. The host
 * feeds the preview through loadSrt and updateProgress and attaches the delay, forward, reset and
 * error-report actions through the setters. Every dismissal, including those started by the
 * toggles, ends in listener.onCancel.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.avery.subtitle.i.c;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.data.bean.MovieSubtitleData;
import com.galsalio.galsalio.data.bean.MovieSubtitleData.MovieSubittleInfoBean2;
import com.galsalio.galsalio.ui.adapter.SubtitleTrackAdapter;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.AppInfoUtils;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.SpUtils;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.UiHelper;
import com.galsalio.galsalio.view.SrtView.SrtLyricView;

import java.util.List;

public class SubtitleDialog extends BaseDialog implements DialogInterface.OnKeyListener {
    @BindView(R.id.disU)
    RecyclerView rcyv;
    @BindView(R.id.dLRb)
    TextView tv_calcle;
    @BindView(R.id.doMn)
    IconImageView cb_subtitle_select;
    @BindView(R.id.dnGr)
    LinearLayout llLangChang;
    @BindView(R.id.dikw)
    TextView tvShowSubtitle;
    @BindView(R.id.dHxH)
    TextView tvChangeLanguage;
    @BindView(R.id.dgCH)
    IconImageView iv_s_changel;
    @BindView(R.id.dctm)
    TextView tv_progress;
    @BindView(R.id.dcIX)
    LinearLayout llChoose;
    @BindView(R.id.dAXM)
    LinearLayout llHeader;
    private Activity activity;
    /**
     * Pixels subtracted from the screen height in orientation 1, so the panel stops that far above
     * the screen's bottom edge.
     */
    private final int bottomOffset;
    @BindView(R.id.dlNG)
    TextView forwardSec;
    @BindView(R.id.dDGD)
    TextView forwardSec2;
    private SubtitleSelectListener listener;

    @BindView(R.id.ddOi)
    RelativeLayout llAdjustTime;
    @BindView(R.id.dhWT)
    LinearLayout llSrtSetting;
    @BindView(R.id.dDfW)
    LinearLayout llSrtSetting2;
    @BindView(R.id.delV)
    LinearLayout lyProgress;
    @BindView(R.id.dera)
    ImageView iv_back;

    /**
     * This is the caller's own list object, so the "off" entry inserted by setupContent and the
     * isSclect changes are visible to the caller.
     */
    private final List<MovieSubtitleData.MovieSubittleInfoBean2> subtitles;
    @BindView(R.id.dJvK)
    TextView tv_subtitle_select;
    private String subtitleTitle;
    /**
     * Starts as the constructor argument. cb_subtitle_select flips it; the tv_subtitle_select
     * toggle only reports its change to the listener and does not write it.
     */
    private boolean subtitleEnabled;
    @BindView(R.id.dgJW)
    TextView mTvTitle;

    private String movieId;
    private String movieName;
    private int sourceType;

    @BindView(R.id.dinr)
    TextView tvReportSubError;
    @BindView(R.id.dNxF)
    IconImageView iv_s_icon_movie_subtitle_select;
    @BindView(R.id.dDkj)
    IconImageView iv_s_icon_setting;
    @BindView(R.id.dnbT)
    IconImageView iv_s_icon_sub_error_report;
    @BindView(R.id.dKfq)
    TextView delaySec2;
    @BindView(R.id.dnFB)
    IconImageView resetProgress;
    @BindView(R.id.dhUK)
    TextView delaySec;
    @BindView(R.id.dgUr)
    IconImageView resetProgress2;
    @BindView(R.id.diGa)
    SrtLyricView srtView;
    /**
     * Value 1 selects the bottom-sheet layout with the _v text sizes. Any other value gives a
     * right-side half-width panel with the _h sizes.
     */
    private final int orientation;

    public interface SubtitleSelectListener {
        void onCancel();

        void onSubtitleEnabledChanged(boolean enabled);

        void onSubtitleSelected(MovieSubittleInfoBean2 movieSubittleInfoBean2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.b17playback_update;
    }

    /**
     * Returns true for every key, so any key event routed here is consumed and goes no further.
     */
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    private void updateSubtitleLabel(boolean enabled) {
        if (enabled) {
            this.tv_subtitle_select.setText(StringDecoder.getInstance().getText(1123));
        } else {
            this.tv_subtitle_select.setText(StringDecoder.getInstance().getText(1140));
        }
    }

    /**
     * Nothing touches views here. They are used only from setupContent onward, after onCreate has
     * run.
     */
    public SubtitleDialog(Context context, boolean subtitleEnabled2, String movieId2, String movieName2, int orientation2, List<MovieSubittleInfoBean2> subtitles2, int bottomOffset2, SubtitleSelectListener listener2, int sourceType2) {
        super(context, R.style.NoBackGroundDialog);
        this.context = context;
        this.orientation = orientation2;
        this.subtitles = subtitles2;
        this.bottomOffset = bottomOffset2;
        this.listener = listener2;
        this.movieId = movieId2;
        this.movieName = movieName2;
        this.subtitleEnabled = subtitleEnabled2;
        this.sourceType = sourceType2;
    }

    private void setupContent() {
        MovieSubittleInfoBean2 subittleInfoBean = new MovieSubtitleData().new MovieSubittleInfoBean2();
        String offLang = this.context.getResources().getString(R.string.submit_off);
        subittleInfoBean.l_short = offLang;
        subittleInfoBean.lang = offLang;
        subittleInfoBean.l_display = offLang;
        // The "off" entry starts selected exactly when subtitles are disabled.
        subittleInfoBean.isSclect = !this.subtitleEnabled;
        List<MovieSubittleInfoBean2> list = this.subtitles;
        // Insert at index 0 only into a non-empty list whose first entry's lang does not already
        // contain the off label. Because the caller's list is changed in place, this check stops a
        // second "off" row when the same list is passed again.
        if (list != null && list.size() > 0 && !this.subtitles.get(0).lang.contains(offLang)) {
            this.subtitles.add(0, subittleInfoBean);
        }
        // Enabled case: clear selections on entries whose lang equals the decoded value, then fall
        // back to the device language if no other entry is selected.
        if (this.subtitleEnabled && list != null) {
            boolean hasSelectItm = false;
            String currentLang = AppInfoUtils.getLanguage2();
            for (MovieSubittleInfoBean2 item : this.subtitles) {
                // hasSelectItm counts a selected entry only if its lang differs from the decoded
                // value. The next check clears the selection on entries that match it.
                if (item.isSclect && !item.lang.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                    hasSelectItm = true;
                }
                if (item.lang.equals(StringDecoder.decode(new byte[0], new byte[0])) && item.isSclect) {
                    item.isSclect = false;
                }
            }
            // With nothing selected, pick the subtitle matching the current language
            for (MovieSubittleInfoBean2 item2 : this.subtitles) {
                if (!hasSelectItm && item2.l_short != null && item2.l_short.equals(currentLang)) {
                    item2.isSclect = true;
                    // The chosen track's l_display is saved under StringConstants.text101 and
                    // reported through onSubtitleSelected. break limits this to the first entry
                    // whose l_short matches.
                    SpUtils.putString(this.context, StringConstants.text101, item2.l_display);
                    this.listener.onSubtitleSelected(item2);
                    break;
                }
            }
        } else if (!(list == null || list.size() <= 0 || this.subtitles == null)) {
            int length = this.subtitles.size();
            for (int i = 0; i < length; i++) {
                if (i == 0) {
                    this.subtitles.get(i).isSclect = true;
                } else {
                    this.subtitles.get(i).isSclect = false;
                }
            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
        this.rcyv.setLayoutManager(layoutManager);
        SubtitleTrackAdapter subtitleTackAdapter = new SubtitleTrackAdapter(this.context);
        subtitleTackAdapter.setData(this.subtitles);
        // The adapter gets the same listener, so selection from the list goes to the host that
        // built this dialog.
        subtitleTackAdapter.setcallback(this.listener);
        this.rcyv.setAdapter(subtitleTackAdapter);
        if (this.orientation == 1) {
            this.llSrtSetting2.setVisibility(View.GONE);
            this.llSrtSetting.setVisibility(View.VISIBLE);
            this.srtView.setCurrentTextSize(this.context.getResources().getDimension(R.dimen.srt_text_current_size_v));
            this.srtView.setNormalTextSize(this.context.getResources().getDimension(R.dimen.srt_text_normal_size_v));
        } else {
            this.llSrtSetting2.setVisibility(View.VISIBLE);
            this.llSrtSetting.setVisibility(View.GONE);
            this.srtView.setCurrentTextSize(this.context.getResources().getDimension(R.dimen.srt_text_current_size_h));
            this.srtView.setNormalTextSize(this.context.getResources().getDimension(R.dimen.srt_text_normal_size_h));
        }

        this.tv_calcle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SubtitleDialog.this.dismiss();
            }
        });
        // The two icon ids mark the enabled and disabled states. The click handler below sets them
        // the same way.
        if (this.subtitleEnabled) {
            this.cb_subtitle_select.setMyImageDrawable(210);
        } else {
            this.cb_subtitle_select.setMyImageDrawable(146);
        }
        this.cb_subtitle_select.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SubtitleDialog subtitleDialog = SubtitleDialog.this;
                subtitleDialog.subtitleEnabled = !subtitleDialog.subtitleEnabled;
                if (SubtitleDialog.this.subtitleEnabled) {
                    SubtitleDialog.this.cb_subtitle_select.setMyImageDrawable(210);
                } else {
                    SubtitleDialog.this.cb_subtitle_select.setMyImageDrawable(146);
                }
                SubtitleDialog.this.listener.onSubtitleEnabledChanged(SubtitleDialog.this.subtitleEnabled);
                // dismiss() also calls listener.onCancel, so the host receives
                // onSubtitleEnabledChanged followed by onCancel.
                SubtitleDialog.this.dismiss();
            }
        });
        this.tvChangeLanguage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Analytics is sent only when a movie id is present. The panel switch below
                // happens either way.
                if (!TextUtils.isEmpty(SubtitleDialog.this.movieId)) {
                    EventReporter.reportIntTextsIntB(7, SubtitleDialog.this.movieId, SubtitleDialog.this.movieName, "", "", sourceType);
                }
                SubtitleDialog.this.mTvTitle.setText(StringDecoder.getInstance().getText(647));
                SubtitleDialog.this.llAdjustTime.setVisibility(View.GONE);
                SubtitleDialog.this.llChoose.setVisibility(View.GONE);
                SubtitleDialog.this.cb_subtitle_select.setVisibility(View.GONE);
                SubtitleDialog.this.llLangChang.setVisibility(View.VISIBLE);
            }
        });
        this.tvShowSubtitle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!TextUtils.isEmpty(SubtitleDialog.this.movieId)) {
                    EventReporter.reportIntTextsIntB(1, SubtitleDialog.this.movieId, SubtitleDialog.this.movieName, "", "", sourceType);
                }
                SubtitleDialog.this.mTvTitle.setText(StringDecoder.getInstance().getText(655));
                SubtitleDialog.this.llAdjustTime.setVisibility(View.VISIBLE);
                SubtitleDialog.this.llChoose.setVisibility(View.GONE);
                SubtitleDialog.this.cb_subtitle_select.setVisibility(View.GONE);
                SubtitleDialog.this.llLangChang.setVisibility(View.GONE);
            }
        });
        this.iv_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Back first returns from the language or timing panel to the main choice panel.
                // It closes the dialog only when neither panel is showing.
                if (SubtitleDialog.this.llLangChang.getVisibility() == View.VISIBLE || SubtitleDialog.this.llAdjustTime.getVisibility() == View.VISIBLE) {
                    SubtitleDialog.this.llChoose.setVisibility(View.VISIBLE);
                    SubtitleDialog.this.llLangChang.setVisibility(View.GONE);
                    SubtitleDialog.this.llAdjustTime.setVisibility(View.GONE);
                    return;
                }
                SubtitleDialog.this.dismiss();
            }
        });
        updateSubtitleLabel(this.subtitleEnabled);
        // The view's selected flag holds the toggle state between clicks. It is seeded from
        // subtitleEnabled, and the label text follows it.
        this.tv_subtitle_select.setSelected(this.subtitleEnabled);
        this.tv_subtitle_select.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (SubtitleDialog.this.tv_subtitle_select.isSelected()) {
                    SubtitleDialog.this.tv_subtitle_select.setSelected(false);
                    SubtitleDialog.this.updateSubtitleLabel(false);
                    SubtitleDialog.this.listener.onSubtitleEnabledChanged(false);
                    SubtitleDialog.this.dismiss();
                    return;
                }
                SubtitleDialog.this.tv_subtitle_select.setSelected(true);
                SubtitleDialog.this.updateSubtitleLabel(true);
                SubtitleDialog.this.listener.onSubtitleEnabledChanged(true);
                SubtitleDialog.this.dismiss();
            }
        });
        // The second set of timing controls reuses the primary views' handlers by calling
        // performClick. Listeners attached later through setDelaySecListener,
        // setForwardSecListener and setResetProgressListener therefore drive both sets.
        this.delaySec2.setOnClickListener(view -> this.delaySec.performClick());
        this.forwardSec2.setOnClickListener(view -> this.forwardSec.performClick());
        this.resetProgress2.setOnClickListener(view -> this.resetProgress.performClick());
    }

    /**
     * This setter and the other listener setters do nothing while their view field is null, for
     * example after unbind.
     */
    public void setReportSubErrorListener(View.OnClickListener listener2) {
        if (this.tvReportSubError != null) {
            this.tvReportSubError.setOnClickListener(listener2);
        }
    }

    public void setResetProgressListener(View.OnClickListener listener2) {
        if (this.resetProgress != null) {
            this.resetProgress.setOnClickListener(listener2);
        }
    }

    public void setSrtPlayListener(SrtLyricView.OnPlayClickListener listener2) {
        if (this.srtView != null) {
            this.srtView.setDraggable(true, listener2);
        }
    }

    /**
     * A start time of 0 shows the loading row and keeps it. Any other time, or a missing
     * lyProgress, goes to updateProgress, which scrolls the preview and hides the loading row.
     */
    public void loadSrt(List<c> lines, long time) {
        if (this.srtView != null) {
            this.srtView.onLrcLoaded(lines);
            if (this.lyProgress != null && time == 0) {
                this.lyProgress.setVisibility(View.VISIBLE);
            } else {
                updateProgress(time);
            }
        }
    }

    /**
     * The first progress update after loadSrt(lines, 0) hides the loading row. For example,
     * updateProgress(1500) moves the preview to 1500 and clears the indicator.
     */
    public void updateProgress(long time) {
        if (this.srtView != null) {
            this.srtView.updateTime(time);
        }
        if (this.lyProgress != null && this.lyProgress.getVisibility() == View.VISIBLE) {
            this.lyProgress.setVisibility(View.GONE);
        }
    }

    /**
     * The listener must be non-null: it is called after every dismissal, whether from the cancel
     * button, the back button or a toggle.
     */
    public void dismiss() {
        super.dismiss();
        this.listener.onCancel();
    }

    @Override
    public void applyTexts() {
        this.resetProgress.setMyImageDrawable(141);
        this.iv_s_changel.setMyImageDrawable(10);
        this.iv_s_icon_movie_subtitle_select.setMyImageDrawable(3);
        this.iv_s_icon_setting.setMyImageDrawable(134);
        this.iv_s_icon_sub_error_report.setMyImageDrawable(343);
        this.cb_subtitle_select.setMyImageDrawable(210);
        this.resetProgress2.setMyImageDrawable(141);
        this.mTvTitle.setText(StringDecoder.getInstance().getText(218));
        this.tvShowSubtitle.setText(StringDecoder.getInstance().getText(655));
        this.tvChangeLanguage.setText(StringDecoder.getInstance().getText(647));
        this.tvReportSubError.setText(StringDecoder.getInstance().getText(382));
        this.tv_progress.setText(UiHelper.getString3(R.string.text_loading));
        this.tv_calcle.setText(StringDecoder.getInstance().getText(589));
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupContent uses the bound views, so it has to run after super.onCreate. The window is
        // sized afterwards.
        setupContent();
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (this.orientation == 1) {
            layoutParams.width = ScreenUtils2.getScreenWidth(this.context);
            // Height is the screen height minus bottomOffset: a 2340-pixel screen with an offset
            // of 660 gives a 1680-pixel sheet anchored to the bottom.
            layoutParams.height = ScreenUtils2.getScreenHeight(this.context) - this.bottomOffset;
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.buttom_to_up);
        } else {
            // Integer half of the screen width, with the height filling the screen and the panel
            // placed at the right edge. A 2340-pixel-wide screen gives a 1170-pixel panel.
            layoutParams.width = ScreenUtils2.getScreenWidth(this.context) / 2;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setGravity(Gravity.RIGHT);
            window.setWindowAnimations(R.style.right_to_left);
        }
        window.setAttributes(layoutParams);
    }

    public Activity getActivity() {
        return this.activity;
    }

    public void show() {
        // The cast requires an Activity context. The dialog stays hidden while that Activity is
        // finishing.
        if (((Activity) this.context).isFinishing()) {
            return;
        }

        super.show();
    }

    public void setActivity(Activity activity2) {
        this.activity = activity2;
    }

    public void setDelaySecListener(View.OnClickListener listener2) {
        if (this.delaySec != null) {
            this.delaySec.setOnClickListener(listener2);
        }
    }

    public void setForwardSecListener(View.OnClickListener listener2) {
        if (this.forwardSec != null) {
            this.forwardSec.setOnClickListener(listener2);
        }
    }
}
