/*
 * Downloads one image from a URI as a job on the IO queue and, if an image view was supplied and
 * still exists, fades the bitmap into that view on the UI thread. doJobAction runs on a worker
 * thread, fetches the image, and hands in this job as the result handler, whose onDownloadResult
 * chooses complete, abort or retry from the cache flag and the attempt count. A failed fetch
 * either schedules a delayed retry, with delays growing from 2 seconds to 5 minutes, or fails the
 * job. The bitmap is the state shared between the worker and UI threads, so it is written and read
 * while holding the job's own lock. The view is held weakly so the job does not keep it alive.
 */
package com.kochava.core.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;

import com.kochava.core.network.image.internal.FetchResult;
import com.kochava.core.network.image.internal.ImageFetcher;
import com.kochava.core.network.image.internal.ImageResultHandler;
import com.kochava.core.network.decision.DownloadDecision;
import com.kochava.core.network.decision.DownloadDecisions;
import com.kochava.core.job.internal.Job;
import com.kochava.core.job.internal.JobManager;
import com.kochava.core.thread.executor.internal.TaskExecutor;
import com.kochava.core.task.action.internal.TaskFailedException;
import com.kochava.core.task.internal.TaskQueue;

import org.jetbrains.annotations.Contract;

import java.lang.ref.WeakReference;

@AnyThread
public final class ImageDownloadJob extends Job implements ImageLoadCallback, ImageResultHandler, Runnable {

    @NonNull
    private final Context context;

    @NonNull
    private final Uri uri;

    @NonNull
    private final WeakReference<ImageView> imageViewRef;

    /**
     * Set from the fetch result and null until a download yields data, which keeps isJobNeeded
     * true.
     */
    @Nullable
    private Bitmap bitmap = null;

    private ImageDownloadJob(@NonNull TaskExecutor taskExecutor, @NonNull JobManager jobManager,
                             @NonNull Context context,
                             @NonNull Uri uri,
                             @Nullable ImageView imageView) {
        super("ImageDownloadJob", taskExecutor, TaskQueue.IO, jobManager);
        this.context = context;
        this.uri = uri;
        // A null view is allowed; the weak reference then yields null and nothing is posted to the
        // UI thread.
        this.imageViewRef = new WeakReference<>(imageView);
    }

    @WorkerThread
    @Override
    protected void doJobAction() throws TaskFailedException {
        // Passes the number of attempts so far and this job as handler, so onDownloadResult can
        // decide the outcome of each attempt.
        final FetchResult result = ImageFetcher.create(context, uri).download(getAttemptCount(), this);
        // Re-checks the job's state after the possibly long download, before its result is acted
        // on.
        checkJobState();

        if (!result.isSuccess()) {
            if (result.isRetryAllowed()) {
                // For example, after attempt 2 the retry waits 3000 ms.
                retryJobDelayed(computeRetryDelay(getAttemptCount()));
            } else {
                failJob();
            }
        }
        // Locked on the job because getBitmap and run also synchronize on it, so the UI thread
        // never reads the bitmap while it is being replaced.
        synchronized (this) {
            this.bitmap = result.getData();
            if (imageViewRef.get() != null) {
                // Posts this job's run to the UI thread only while the view is still reachable.
                taskExecutor.runOnUiThread(this);
            }
        }
    }

    @Contract(pure = true)
    @Override
    protected long getJobStartDelayMillis() {
        return 0L;
    }

    @Contract(pure = true)
    @Override
    public boolean isJobNeeded() {
        // Once a bitmap is stored, the job no longer reports itself as needed.
        return bitmap == null;
    }

    /**
     * Based on the incoming decision types determines when we should
     * abort or continue downloading an image.
     */
    @NonNull
    @Override
    public DownloadDecision onDownloadResult(int attempts, boolean isCached, @Nullable Bitmap bitmap) {
        // if cached, proceed with storing the download.
        if (isCached && bitmap != null) {
            return DownloadDecisions.complete();
        }

        // Give up after four attempts.
        if (attempts > 4) {
            // With attempts equal to 4 this still retries; at 5 or more it aborts. A cached result
            // with a null bitmap also reaches this check.
            return DownloadDecisions.abort();
        }

        // Otherwise retry.
        return DownloadDecisions.retry();
    }

    /**
     * The image that was downloaded by this task, if any.
     * Returns {@code null} if there was none.
     */
    @Nullable
    @Contract(pure = true)
    @Override
    public synchronized Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Shows the downloaded image in the image view, if both are still present.
     */
    @UiThread
    @Override
    public synchronized void run() {
        final ImageView imageView = imageViewRef.get();
        if (bitmap == null || imageView == null) {
            return;
        }
        // Fade the image in.
        final AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(100);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        // Keeps the fully opaque end state after the 100 ms fade instead of reverting to
        // transparent.
        animation.setFillAfter(true);

        imageView.startAnimation(animation);
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Creates a new instance of {@link ImageLoadCallback}.
     */
    @NonNull
    @Contract("_, _, _, _ -> new")
    public static ImageLoadCallback create(@NonNull TaskExecutor taskExecutor,
                                           @NonNull JobManager jobManager,
                                           @NonNull Context context,
                                           @NonNull Uri imageUri) {
        // Without a view the job only downloads, and callers read the image through getBitmap.
        return new ImageDownloadJob(taskExecutor, jobManager, context, imageUri, null);
    }

    /**
     * Creates a new instance of {@link ImageLoadCallback}.
     */
    @NonNull
    @Contract(" _, _, _, _, _ -> new")
    public static ImageLoadCallback create(@NonNull TaskExecutor taskExecutor,
                                           @NonNull JobManager jobManager,
                                           @NonNull Context context,
                                           @NonNull Uri imageUri,
                                           @NonNull ImageView imageView) {
        return new ImageDownloadJob(taskExecutor, jobManager, context, imageUri, imageView);
    }

    @Contract(pure = true)
    private long computeRetryDelay(int attempt) {
        // Clamps attempt 0 or a negative count to the first case; any attempt above 4 falls
        // through to the 5-minute default.
        switch (Math.max(1, attempt)) {
            case 1:
                return 2000L;    // 2 seconds
            case 2:
                return 3000L;    // 3 seconds
            case 3:
                return 10000L;    // 10 seconds
            case 4:
                return 60000L;    // 1 minute
            default:
                return 300000L;    // 5 minutes
        }
    }
}
