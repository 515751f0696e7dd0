/*
 * Adds nothing of its own; the notice bean and the mode go unchanged to UpdateNoticeDialog, which
 * does all the work.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.content.Context;

import com.galsalio.galsalio.data.bean.NoticeResponse2;

/**
 * The update notice under the name the main screen opens it by; binds through
 * UpdateNoticeDialog_ViewBinding.
 */
public class UpgradeDialog extends UpdateNoticeDialog {

    public UpgradeDialog(Context context, NoticeResponse2.DataBean.GdNstllBean notice, int mode) {
        super(context, notice, mode);
    }
}
