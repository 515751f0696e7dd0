// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: TaskManager.
package com.kochava.core.task.manager.internal;

import android.os.Handler;
import android.os.Looper;

import com.kochava.core.task.action.internal.TaskAction;
import com.kochava.core.task.internal.ScheduledTask;
import com.kochava.core.task.internal.TaskQueue;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/** The SDK's threads: one worker thread per queue (Worker, IO, ...) and the Android main thread for UI work. */
public final class TaskManager implements TaskExecutor {

    private final Map<TaskQueue, ScheduledExecutorService> queues = new EnumMap<>(TaskQueue.class);
    private Handler uiHandler;
    private volatile UncaughtExceptionListener uncaughtExceptionListener;

    public static TaskExecutor build() {
        return new TaskManager();
    }

    private synchronized ScheduledExecutorService queue(TaskQueue q) {
        ScheduledExecutorService s = queues.get(q);
        if (s == null || s.isShutdown()) {
            final String name = "kochava-" + q.name();
            s = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, name);
                    t.setDaemon(true);
                    return t;
                }
            });
            queues.put(q, s);
        }
        return s;
    }

    private Runnable guarded(final Runnable r) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    r.run();
                } catch (Throwable t) {
                    UncaughtExceptionListener l = uncaughtExceptionListener;
                    if (l != null) {
                        l.uncaughtException(Thread.currentThread(), t);
                    }
                }
            }
        };
    }

    @Override
    public void execute(Runnable runnable) {
        runOnQueue(TaskQueue.Worker, runnable);
    }

    @Override
    public void runOnWorkerThread(Runnable runnable) {
        runOnQueue(TaskQueue.Worker, runnable);
    }

    @Override
    public synchronized void runOnUiThread(Runnable runnable) {
        if (uiHandler == null) {
            uiHandler = new Handler(Looper.getMainLooper());
        }
        uiHandler.post(guarded(runnable));
    }

    @Override
    public void runOnQueue(TaskQueue queue, Runnable runnable) {
        if (queue == TaskQueue.UI) {
            runOnUiThread(runnable);
        } else {
            queue(queue).execute(guarded(runnable));
        }
    }

    @Override
    public void runOnQueueDelayed(TaskQueue queue, Runnable runnable, long delayMillis) {
        queue(queue == TaskQueue.UI ? TaskQueue.Worker : queue).schedule(guarded(runnable), Math.max(0, delayMillis), TimeUnit.MILLISECONDS);
    }

    @Override
    public ScheduledTask buildTask(final TaskQueue queue, final TaskAction action) {
        return new ScheduledTask() {
            private ScheduledFuture<?> future;

            @Override
            public synchronized void start() {
                startDelayed(0);
            }

            @Override
            public synchronized void startDelayed(long delayMillis) {
                cancel();
                future = queue(queue == TaskQueue.UI ? TaskQueue.Worker : queue).schedule(guarded(new Runnable() {
                    @Override
                    public void run() {
                        action.run();
                    }
                }), Math.max(0, delayMillis), TimeUnit.MILLISECONDS);
            }

            @Override
            public synchronized void cancel() {
                if (future != null) {
                    future.cancel(false);
                    future = null;
                }
            }

            @Override
            public synchronized boolean isPending() {
                return future != null && !future.isDone();
            }
        };
    }

    @Override
    public void setUncaughtExceptionListener(UncaughtExceptionListener listener) {
        this.uncaughtExceptionListener = listener;
    }

    @Override
    public synchronized void reset() {
        for (ScheduledExecutorService s : queues.values()) {
            s.shutdownNow();
        }
        queues.clear();
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
    }
}
