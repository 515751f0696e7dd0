package com.kochava.core.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;

import com.kochava.core.util.internal.AppUtil;
import com.kochava.core.util.internal.ListUtils;
import com.kochava.core.task.action.internal.TaskAction;
import com.kochava.core.task.action.internal.TaskActionFactory;
import com.kochava.core.task.action.internal.TaskActionListener;
import com.kochava.core.task.internal.ScheduledTask;
import com.kochava.core.task.internal.TaskQueue;
import com.kochava.core.thread.executor.internal.TaskExecutor;

import org.jetbrains.annotations.Contract;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Tracks foreground state from activity lifecycle and trim-memory callbacks. Going to background
 * is delayed 3000ms after the tracked activity stops, so moving between activities does not flip
 * the state.
 */
@AnyThread
public final class ForegroundMonitor
        implements ForegroundTracker, Application.ActivityLifecycleCallbacks, ComponentCallbacks2, TaskActionListener {
    @NonNull
    private final Context appContext;

    @NonNull
    private final TaskExecutor taskExecutor;

    @NonNull
    private final ScheduledTask backgroundTask;

    /**
     * Synchronized so listeners can be added or removed from any thread. Notifications iterate
     * over a copy taken first.
     */
    @NonNull
    private final List<ForegroundListener> listeners = Collections.synchronizedList(new ArrayList<>());

    /**
     * Whether the activity lifecycle and component callbacks are registered.
     */
    private volatile boolean callbacksRegistered = false;

    /**
     * Whether the app is currently in the foreground.
     */
    private volatile boolean inForeground = false;

    /**
     * The most recently started or resumed activity, held weakly.
     */
    @Nullable
    private WeakReference<Activity> resumedActivityRef = null;

    /**
     * Lifecycle and component callbacks register only when the context is an Application. For any
     * other context, foreground state is fixed at whatever the constructor sets, and shutdown does
     * nothing.
     */
    private ForegroundMonitor(@NonNull Context appContext, @NonNull TaskExecutor taskExecutor) {
        this.appContext = appContext;
        this.taskExecutor = taskExecutor;

        // This monitor is its own task action, so the delayed background task runs onTaskAction.
        final TaskAction backgroundTaskAction = TaskActionFactory.build(this);
        backgroundTask = taskExecutor.buildTask(TaskQueue.Worker, backgroundTaskAction);

        if (appContext instanceof Application) {
            ((Application) appContext).registerActivityLifecycleCallbacks(this);
            appContext.registerComponentCallbacks(this);
            callbacksRegistered = true;
        }

        // Seeds the initial state directly and sends no notification, since no listener can be
        // attached yet.
        if (AppUtil.isAppInForeground(appContext)) {
            inForeground = true;
        }
    }

    /**
     * We're switching to foreground, so cancel any pending background event.
     */
    @UiThread
    private void enterForeground() {
        // If we returned to activity after backgrounding activity, but prior to 3000ms
        // then cancel background event.
        backgroundTask.cancel();

        // If it's not already in foreground, notify.
        if (!inForeground) {
            inForeground = true;
            notifyForegroundChanged(true);
        }
    }

    /**
     * Skips posting work when there are no listeners. Listeners added after the snapshot are not
     * notified of this activity.
     */
    private void notifyActivityResumed(@NonNull final Activity activity) {
        final List<ForegroundListener> snapshot = ListUtils.copy(listeners);
        if (snapshot.isEmpty()) {
            return;
        }

        taskExecutor.runOnWorkerThread(new Runnable() {
            @Override
            @WorkerThread
            public void run() {
                for (final ForegroundListener listener : snapshot) {
                    listener.onActivityResumed(activity);
                }
            }
        });
    }

    /**
     * Listeners are called on a worker thread, never on the caller's thread. Calls run in snapshot
     * order.
     */
    @AnyThread
    private void notifyForegroundChanged(final boolean foreground) {
        final List<ForegroundListener> snapshot = ListUtils.copy(listeners);
        if (snapshot.isEmpty()) {
            return;
        }

        taskExecutor.runOnWorkerThread(new Runnable() {
            @Override
            @WorkerThread
            public void run() {
                for (final ForegroundListener listener : snapshot) {
                    listener.onForegroundChanged(foreground);
                }
            }
        });
    }

    /**
     * Only notifies on a real transition, so repeated calls do not notify twice.
     */
    @AnyThread
    private void enterBackground() {
        if (inForeground) {
            inForeground = false;
            notifyForegroundChanged(false);
        }
    }

    /**
     * Runs when the 3000ms delay passes with no start or resume in between.
     */
    @WorkerThread
    @Override
    public synchronized void onTaskAction() {
        this.enterBackground();
    }

    @UiThread
    @Override
    public synchronized void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
    }

    @UiThread
    @Override
    public synchronized void onActivityStarted(@NonNull Activity activity) {
        // Replaces any previously tracked activity, so only the most recently started one can
        // schedule the background event.
        resumedActivityRef = new WeakReference<>(activity);
        enterForeground();
    }

    @UiThread
    @Override
    public synchronized void onActivityResumed(@NonNull Activity activity) {
        // If this is the case, then we're probably in one of the scenarios where we are resumed, but may not have had the
        // start method hit yet.
        if (resumedActivityRef == null) {
            // Keeps an activity tracked from onActivityStarted, so the one tracked is still the
            // started activity.
            resumedActivityRef = new WeakReference<>(activity);
        }

        enterForeground();
        // Sent on every resume, including resumes that do not change foreground state.
        notifyActivityResumed(activity);
    }

    @UiThread
    @Override
    public synchronized void onActivityPaused(@NonNull Activity activity) {
        // If this is the case, then we're probably in one of the scenarios where we are paused, but may not have had the
        // start method hit yet.
        if (resumedActivityRef == null) {
            resumedActivityRef = new WeakReference<>(activity);
        }
    }

    @UiThread
    @Override
    public synchronized void onActivityStopped(@NonNull Activity activity) {
        // A stop from an activity other than the tracked one schedules nothing, but the tracking
        // is still cleared below.
        if (inForeground && resumedActivityRef != null) {
            final Activity refActivity = resumedActivityRef.get();
            if (refActivity != null) {
                // If the tracked activity is the one being stopped, schedule the background event in 3 seconds.
                // An activity starting or resuming within that time cancels it.
                if (refActivity.equals(activity)) {
                    // Cancel any pending background event.
                    backgroundTask.cancel();

                    // Schedule the background event.
                    backgroundTask.startDelayed(3000);
                }
            }
        }

        // Forget the tracked activity.
        resumedActivityRef = null;
    }

    @UiThread
    @Override
    public synchronized void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @UiThread
    @Override
    public synchronized void onActivityDestroyed(@NonNull Activity activity) {
    }

    @UiThread
    @Override
    public synchronized void onConfigurationChanged(@NonNull Configuration configuration) {
    }

    @UiThread
    @Override
    public synchronized void onLowMemory() {
    }

    @UiThread
    @Override
    public synchronized void onTrimMemory(int level) {
        // TRIM_MEMORY_UI_HIDDEN means the app's UI is no longer visible, so move to background immediately.
        if (inForeground && level == TRIM_MEMORY_UI_HIDDEN) {
            // Cancel the timeout, we're going straight to background.
            backgroundTask.cancel();
            enterBackground();
        }
    }

    @AnyThread
    @Contract("_, _-> new")
    @NonNull
    public static ForegroundTracker create(@NonNull Context appContext, @NonNull TaskExecutor taskExecutor) {
        return new ForegroundMonitor(appContext, taskExecutor);
    }

    @AnyThread
    @Override
    public void addListener(@NonNull ForegroundListener listener) {
        // Removing before adding keeps each listener in the list once. A listener added again
        // moves to the end.
        listeners.remove(listener);
        listeners.add(listener);
    }

    @AnyThread
    @Override
    public void removeListener(@NonNull ForegroundListener listener) {
        listeners.remove(listener);
    }

    @Contract(pure = true)
    @AnyThread
    @Override
    public boolean isInForeground() {
        return inForeground;
    }

    @AnyThread
    @Override
    public synchronized void shutdown() {
        // Returns early after the first call, and also when callbacks were never registered. In
        // that case listeners are not cleared.
        if (!callbacksRegistered) {
            return;
        }
        callbacksRegistered = false;

        listeners.clear();
        if (appContext instanceof Application) {
            ((Application) appContext).unregisterActivityLifecycleCallbacks(this);
            appContext.unregisterComponentCallbacks(this);
        }
        backgroundTask.cancel();
    }
}
