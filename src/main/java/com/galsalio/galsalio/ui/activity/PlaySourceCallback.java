/*
 * Handles the server reply that lists a title's play links and starts playback on the
 * MoviePlayActivity held by the listener. onSuccess parses the JSON and flags which HD and SD
 * links exist. It picks one link depending on whether any ad is enabled, sets the clarity state
 * and checks the server timestamp against the device clock. It then calls initPlayer with the
 * listener's token. onFailed stops the progress display and shows the retry button.
 */
package com.galsalio.galsalio.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.galsalio.galsalio.ads.AdManager;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.data.bean.CdnLinkResponse;
import com.galsalio.galsalio.ui.dialogs.NoticeDialog;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.StringDecoder;

class PlaySourceCallback implements ResponseCallback {
    final SourceParseListener listener;

    PlaySourceCallback(SourceParseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(int code, String data) {
        MoviePlayActivity act = listener.activity;
        String url = null;
        String cdnLandLink = null;
        String cdnSmallLink = null;
        // vo is used without a null check, so the parser must return an object for any reply given
        // here.
        CdnLinkResponse vo = JsonUtils.fromJson2(data, CdnLinkResponse.class);
        if (vo.data != null && vo.data.hd != null) {
            cdnLandLink = vo.data.hd.link;
            if (!TextUtils.isEmpty(cdnLandLink)) {
                act.isExistHdResources = true;
            }
        }
        if (vo.data != null && vo.data.sd != null) {
            cdnSmallLink = vo.data.sd.link;
            if (!TextUtils.isEmpty(cdnSmallLink)) {
                act.isExistSdResources = true;
            }
        }
        // The clarity switch is shown only when both flags are true; the flags are only ever set
        // here, never cleared.
        if (act.isExistHdResources && act.isExistSdResources) {
            act.tv_hd_sd.setVisibility(View.VISIBLE);
        }
        // With ads enabled the HD link wins (state 2) over SD (state 1); without ads SD wins. If
        // both links are empty, url stays null and the clarity state keeps its previous value.
        if (AdManager.getInstance().isAnyAdEnabled()) {
            if (!TextUtils.isEmpty(cdnLandLink)) {
                url = cdnLandLink;
                act.videoClarityState = 2;
            } else if (!TextUtils.isEmpty(cdnSmallLink)) {
                url = cdnSmallLink;
                act.videoClarityState = 1;
            }
        } else if (!AdManager.getInstance().isAnyAdEnabled()) {
            if (!TextUtils.isEmpty(cdnSmallLink)) {
                url = cdnSmallLink;
                act.videoClarityState = 1;
            } else if (!TextUtils.isEmpty(cdnLandLink)) {
                url = cdnLandLink;
                act.videoClarityState = 2;
            }
        }
        // A matching quality string forces state 3; this changes the clarity label only, not the
        // chosen url.
        if (TextUtils.equals(act.movieHomeBean.data.quality, StringDecoder.k(new byte[]{}, new byte[]{}))) {
            act.videoClarityState = 3;
        }
        act.setClarityLandTv(act.videoClarityState);
        // The time check and hiding of the progress views happen only when the reply status is
        // "1".
        if (vo.data != null && TextUtils.equals(vo.data.status, "1")) {
            act.control_progress_bar.setVisibility(View.GONE);
            act.tv_progress_message.setVisibility(View.GONE);
            long current = System.currentTimeMillis();
            // k5 is in seconds and is scaled to milliseconds. Example: device clock 5,000,000 ms
            // and k5 1,000 gives 1,000,000 ms; the gap of 4,000,000 ms is more than an hour, so
            // the dialog opens.
            long expireTime = vo.data.k5 * 1000L;
            long tenMinutes = 10 * 60 * 1000;
            // Server time more than an hour behind or ten minutes ahead of the device clock
            if (current - expireTime > 60 * 60 * 1000 || expireTime > current + tenMinutes) {
                new NoticeDialog(act).show();
            }
        }
        act.playUrlType = 10;
        act.localParsingmSource = 8;
        // Runs whatever the status, so initPlayer may receive a null url when neither link was
        // usable.
        act.initPlayer(url, listener.token);
        EventReporter.reportTripleIntB(1, 4, 0);
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        // Failure only changes views; nothing is retried automatically here, so recovery depends
        // on the retry button.
        MoviePlayActivity act = listener.activity;
        act.control_progress_bar.setVisibility(View.GONE);
        act.tv_progress_message.setVisibility(View.GONE);
        act.btn_retry.setVisibility(View.VISIBLE);
        EventReporter.reportTripleIntB(3, 4, 0);
    }

}
