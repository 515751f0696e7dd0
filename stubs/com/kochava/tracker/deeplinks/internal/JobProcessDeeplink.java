// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: JobProcessDeeplink.
package com.kochava.tracker.deeplinks.internal;

import com.kochava.core.job.internal.JobManager;
import com.kochava.tracker.controller.StartupParams;
import com.kochava.tracker.datapoint.internal.DataPointManagerApi;
import com.kochava.tracker.job.internal.StandInJob;
import com.kochava.tracker.profile.DataDeleter;
import com.kochava.tracker.session.internal.SessionManagerApi;
import android.os.Handler;
import android.os.Looper;

import com.kochava.tracker.controller.CoreSdk;
import com.kochava.tracker.deeplinks.DeeplinkResultListener;

import org.json.JSONException;
import org.json.JSONObject;

/** Answers a deeplink: the link itself as destination (no smartlink server to expand it), on the main thread. */
public class JobProcessDeeplink extends StandInJob {

    private final String source;
    private final DeeplinkResultListener listener;

    protected JobProcessDeeplink(JobManager manager, StartupParams config, String source, DeeplinkResultListener listener) {
        super("JobProcessDeeplink", manager, config);
        this.source = source;
        this.listener = listener;
    }

    public static JobProcessDeeplink build(JobManager manager, DataDeleter profile, StartupParams config, DataPointManagerApi dataPoints, CoreSdk sdk, String source, long timeoutMillis, DeeplinkResultListener listener) {
        // The timeoutMillis argument is ignored here, so the answer is posted at once. In the
        // Kochava SDK, the timeout bounds how long processing waits for the deeplink result before
        // answering.
        return new JobProcessDeeplink(manager, config, source, listener);
    }

    @Override
    protected boolean doWork() {
        final JSONObject result = new JSONObject();
        try {
            result.put("destination", source == null ? "" : source);
            result.put("raw", new JSONObject());
        } catch (JSONException ignored) {
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDeeplinkResult(result);
            }
        });
        return true;
    }
}
