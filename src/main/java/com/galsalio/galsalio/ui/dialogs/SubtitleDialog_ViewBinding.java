/*
 * Connects SubtitleDialog to its layout by finding each view by id in a source view, checking its
 * type and assigning it to the dialog's package-visible field. unbind reverses this by clearing
 * the same fields. After that, the dialog's null-guarded methods such as loadSrt and the listener
 * setters quietly do nothing. Construct the binder once the layout exists, and call unbind at most
 * once.
 */
package com.galsalio.galsalio.ui.dialogs;

import butterknife.internal.Utils;

import com.galsalio.galsalio.R;

public class SubtitleDialog_ViewBinding implements butterknife.Unbinder {
    /**
     * Non-null while bindings are live. unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    private com.galsalio.galsalio.ui.dialogs.SubtitleDialog target;

    @androidx.annotation.UiThread
    public SubtitleDialog_ViewBinding(com.galsalio.galsalio.ui.dialogs.SubtitleDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @androidx.annotation.UiThread
    public SubtitleDialog_ViewBinding(com.galsalio.galsalio.ui.dialogs.SubtitleDialog target, android.view.View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent from the source view or the found view
        // is not of the given class. A layout missing any of these views fails here rather than at
        // first use.
        target.rcyv = Utils.findRequiredViewAsType(source, R.id.disU, "", androidx.recyclerview.widget.RecyclerView.class);
        // The quoted field name is the description used in the failure message for that lookup.
        target.tv_calcle = Utils.findRequiredViewAsType(source, R.id.dLRb, "field 'tv_calcle'", android.widget.TextView.class);
        target.cb_subtitle_select = Utils.findRequiredViewAsType(source, R.id.doMn, "field 'cb_subtitle_select'", com.galsalio.galsalio.ui.widget.IconImageView.class);
        target.llLangChang = Utils.findRequiredViewAsType(source, R.id.dnGr, "field 'llLangChang'", android.widget.LinearLayout.class);
        target.tvShowSubtitle = Utils.findRequiredViewAsType(source, R.id.dikw, "field 'tvShowSubtitle'", android.widget.TextView.class);
        target.tvChangeLanguage = Utils.findRequiredViewAsType(source, R.id.dHxH, "field 'tvChangeLanguage'", android.widget.TextView.class);
        target.iv_s_changel = Utils.findRequiredViewAsType(source, R.id.dgCH, "field 'iv_s_changel'", com.galsalio.galsalio.ui.widget.IconImageView.class);
        target.tv_progress = Utils.findRequiredViewAsType(source, R.id.dctm, "field 'tv_progress'", android.widget.TextView.class);
        target.llChoose = Utils.findRequiredViewAsType(source, R.id.dcIX, "field 'llChoose'", android.widget.LinearLayout.class);
        target.llHeader = Utils.findRequiredViewAsType(source, R.id.dAXM, "field 'llHeader'", android.widget.LinearLayout.class);
        target.srtView = Utils.findRequiredViewAsType(source, R.id.diGa, "field 'srtView'", com.galsalio.galsalio.view.SrtView.SrtLyricView.class);
        target.forwardSec = Utils.findRequiredViewAsType(source, R.id.dlNG, "field 'forwardSec'", android.widget.TextView.class);
        target.resetProgress = Utils.findRequiredViewAsType(source, R.id.dnFB, "field 'resetProgress'", com.galsalio.galsalio.ui.widget.IconImageView.class);
        target.delaySec = Utils.findRequiredViewAsType(source, R.id.dhUK, "field 'delaySec'", android.widget.TextView.class);
        target.llAdjustTime = Utils.findRequiredViewAsType(source, R.id.ddOi, "field 'llAdjustTime'", android.widget.RelativeLayout.class);
        target.llSrtSetting = Utils.findRequiredViewAsType(source, R.id.dhWT, "field 'llSrtSetting'", android.widget.LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.dgJW, "field 'mTvTitle'", android.widget.TextView.class);
        target.tvReportSubError = Utils.findRequiredViewAsType(source, R.id.dinr, "field 'tvReportSubError'", android.widget.TextView.class);
        target.delaySec2 = Utils.findRequiredViewAsType(source, R.id.dKfq, "field 'delaySec2'", android.widget.TextView.class);
        target.resetProgress2 = Utils.findRequiredViewAsType(source, R.id.dgUr, "field 'resetProgress2'", com.galsalio.galsalio.ui.widget.IconImageView.class);
        target.forwardSec2 = Utils.findRequiredViewAsType(source, R.id.dDGD, "field 'forwardSec2'", android.widget.TextView.class);
        target.llSrtSetting2 = Utils.findRequiredViewAsType(source, R.id.dDfW, "field 'llSrtSetting2'", android.widget.LinearLayout.class);
        // lyProgress is also looked up as required, even though the dialog treats it as possibly
        // null. After binding, that null case can only come from unbind.
        target.lyProgress = Utils.findRequiredViewAsType(source, R.id.delV, "field 'lyProgress'", android.widget.LinearLayout.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.dera, "field 'iv_back'", android.widget.ImageView.class);
        target.tv_subtitle_select = Utils.findRequiredViewAsType(source, R.id.dJvK, "field 'tv_subtitle_select'", android.widget.TextView.class);
        target.iv_s_icon_movie_subtitle_select = Utils.findRequiredViewAsType(source, R.id.dNxF, "field 'iv_s_icon_movie_subtitle_select'", com.galsalio.galsalio.ui.widget.IconImageView.class);
        target.iv_s_icon_setting = Utils.findRequiredViewAsType(source, R.id.dDkj, "field 'iv_s_icon_setting'", com.galsalio.galsalio.ui.widget.IconImageView.class);
        target.iv_s_icon_sub_error_report = Utils.findRequiredViewAsType(source, R.id.dnbT, "field 'iv_s_icon_sub_error_report'", com.galsalio.galsalio.ui.widget.IconImageView.class);
    }

    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        com.galsalio.galsalio.ui.dialogs.SubtitleDialog target = this.target;
        // A second unbind throws IllegalStateException instead of silently clearing fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so the binder releases the dialog even though the
        // view fields are still being cleared on the local reference.
        this.target = null;

        // Clearing every view field lets the views be garbage collected with their window.
        // Afterwards, setupContent or applyTexts would fail on the null fields, so neither should
        // run after unbind.
        target.rcyv = null;
        target.tv_calcle = null;
        target.cb_subtitle_select = null;
        target.llLangChang = null;
        target.tvShowSubtitle = null;
        target.tvChangeLanguage = null;
        target.iv_s_changel = null;
        target.tv_progress = null;
        target.llChoose = null;
        target.llHeader = null;
        target.srtView = null;
        target.forwardSec = null;
        target.resetProgress = null;
        target.delaySec = null;
        target.llAdjustTime = null;
        target.llSrtSetting = null;
        target.mTvTitle = null;
        target.tvReportSubError = null;
        target.delaySec2 = null;
        target.resetProgress2 = null;
        target.forwardSec2 = null;
        target.llSrtSetting2 = null;
        target.lyProgress = null;
        target.iv_back = null;
        target.tv_subtitle_select = null;
        target.iv_s_icon_movie_subtitle_select = null;
        target.iv_s_icon_setting = null;
        target.iv_s_icon_sub_error_report = null;
    }
}
