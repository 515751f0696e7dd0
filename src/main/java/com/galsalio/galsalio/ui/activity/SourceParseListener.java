/*
 * Takes the string passed to a FileUtils HTTP callback and sends it to HttpApi.fetchStatus along
 * with the stored token and timestamp. It uses a PlaySourceCallback that shares this listener's
 * activity and token.
 */
package com.galsalio.galsalio.ui.activity;

import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.util.FileUtils;

class SourceParseListener implements FileUtils.HttpCallback {
    final MoviePlayActivity activity;
    final String token;
    final long timestamp;

    SourceParseListener(MoviePlayActivity activity, String token, long timestamp) {
        this.activity = activity;
        this.token = token;
        this.timestamp = timestamp;
    }

    @Override
    public void onResult(String str) {
        // The timestamp is sent as its decimal string; the callback gets this listener to reach
        // the activity and token.
        HttpApi.fetchStatus(token, timestamp + "", str, new PlaySourceCallback(this));
    }
}
