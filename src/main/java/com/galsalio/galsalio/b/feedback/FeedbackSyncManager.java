/*
 * Compares feedback records from the server with the local LiteOrm FeedbackRecord table.
 * fetchAndSync stores its callback, requests the records and hands a parsed reply to
 * saveFeedbacks, which on a background task inserts everything into an empty table or else reports
 * the first record whose update_time is newer than its local copy. checkUpdates runs the same
 * comparison for a reply the caller already holds, reporting each newer record with its index and
 * then onAllChecked. isNewer decides freshness for both paths.
 */
package com.galsalio.galsalio.b.feedback;

import android.content.Context;
import android.text.TextUtils;

import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.b.utils.ThreadUtils;
import com.galsalio.galsalio.base.App;
import com.galsalio.galsalio.data.bean.FeedbackRecord;
import com.galsalio.galsalio.data.bean.FeedbackResponse;
import com.galsalio.galsalio.data.db.LiteOrmHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FeedbackSyncManager {

    /**
     * Created lazily by getInstance with the App instance; the constructor is package-private.
     */
    private static FeedbackSyncManager instance;
    WeakReference<Context> contextRef;
    /**
     * Set by fetchAndSync or setListener and read by the background task, so a later call changes
     * where pending reports go.
     */
    private UpdateCallback listener;

    public interface UpdateCallback {
        void onNewerFeedback(FeedbackRecord record);
    }

    public static FeedbackSyncManager getInstance() {
        if (instance == null) {
            instance = new FeedbackSyncManager(App.getInstance());
        }
        return instance;
    }

    FeedbackSyncManager(Context ctx) {
        this.contextRef = new WeakReference<>(ctx);
    }

    /**
     * The callback is stored before the request, so it also receives reports from an earlier fetch
     * still running. A failed request or a reply without data reports nothing.
     */
    public void fetchAndSync(UpdateCallback cb) {
        this.listener = cb;
        HttpApi.fetchHelp(new ResponseCallback() {
            @Override
            public void onSuccess(int i, String json) {
                FeedbackResponse response = JsonUtils.fromJson2(json, FeedbackResponse.class);
                if (response != null && response.data != null) {
                    saveFeedbacks(response);
                }
            }

            @Override
            public void onFailed(int i, String msg) {

            }
        });
    }

    // With an empty local table all records are stored; otherwise only the first record newer than its local copy is reported.
    private void saveFeedbacks(FeedbackResponse response) {
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                DataBase db = LiteOrmHelper.getInstance();
                List<FeedbackRecord> list = db.query(FeedbackRecord.class);
                // An empty table gets all records inserted and no callback; records missing
                // locally are skipped below.
                if (list == null || list.size() == 0) {
                    db.insert(response.data);
                    return;
                }
                long start = System.currentTimeMillis();

                for (FeedbackRecord item : response.data) {
                    // Looks up the local copy by feedbackId; only the first match is compared.
                    ArrayList<FeedbackRecord> qarr = db.query(QueryBuilder.create(FeedbackRecord.class).whereIn("feedbackId", item.feedbackId));
                    if (qarr != null && qarr.size() > 0) {
                        FeedbackRecord local = qarr.get(0);
                        if (isNewer(item, local)) {
                            if (listener != null) {
                                listener.onNewerFeedback(item);
                            }
                            // Returning here stops at the first newer record, unlike checkUpdates,
                            // which reports all of them.
                            return;
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns false unless current, its content, local and both update_time values are present and
     * non-empty; the times compare as numbers, so "12.5" beats "9" although it sorts lower as
     * text.
     */
    public boolean isNewer(FeedbackRecord current, FeedbackRecord local) {
        if (current == null) {
            return false;
        }
        if (current.update_time == null) {
            return false;
        }
        if (current.content != null) {
            if (local != null) {
                if (TextUtils.isEmpty(current.update_time) || TextUtils.isEmpty(local.update_time)) {
                    return false;
                }
                if (Double.parseDouble(current.update_time) > Double.parseDouble(local.update_time)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    // Reports every record newer than its local copy, then signals completion.
    public void checkUpdates(FeedbackResponse response, SyncCallback cb) {

        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                DataBase db = LiteOrmHelper.getInstance();
                List<FeedbackRecord> list = db.query(FeedbackRecord.class);
                // Seeding an empty table reports onAllChecked without any onItemUpdated.
                if (list == null || list.size() == 0) {
                    db.insert(response.data);
                    if (cb != null) {
                        cb.onAllChecked();
                    }
                    return;
                }
                int count = response.data.size();
                long start = System.currentTimeMillis();

                for (int i = 0; i < count; i++) {
                    FeedbackRecord item = response.data.get(i);

                    ArrayList<FeedbackRecord> qarr = db.query(QueryBuilder.create(FeedbackRecord.class).whereIn("feedbackId", item.feedbackId));
                    if (qarr != null && qarr.size() > 0) {
                        FeedbackRecord local = qarr.get(0);
                        if (isNewer(item, local)) {
                            if (cb != null) {
                                // index is the record's position in response.data, not in the
                                // local table.
                                cb.onItemUpdated(item, i);
                            }
                        }
                    }
                }
                // onAllChecked fires once after the whole list, when cb is non-null.
                if (cb != null) {
                    cb.onAllChecked();
                }

            }
        });
    }


    public void setListener(UpdateCallback cb) {
        listener = cb;
    }

    /**
     * Used by checkUpdates: onItemUpdated for each newer record, then onAllChecked once.
     */
    public interface SyncCallback {
        void onAllChecked();

        void onItemUpdated(FeedbackRecord record, int index);
    }
}
