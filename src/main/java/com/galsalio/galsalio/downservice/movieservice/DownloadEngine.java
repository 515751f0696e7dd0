/*
 * Keeps a registry of active downloads keyed by movie id and runs each DownloadTask on a cached
 * thread pool. start checks the DownloadInfo, registers the task and submits it. Tasks unregister
 * themselves through remove when they finish. stop takes the entry out and raises the task's stop
 * flag.
 */
package com.galsalio.galsalio.downservice.movieservice;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the file downloads of DownloadService, one DownloadTask per movie id.
 */
public class DownloadEngine {
    /**
     * A ConcurrentHashMap, so service calls and task threads can add and remove entries at the
     * same time.
     */
    private static final Map<String, DownloadTask> tasks = new ConcurrentHashMap<>();
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static boolean start(DownloadInfo info, DownloadTask.DownloadListener listener) {
        // url must also be non-empty. path and name are required because the task builds its file
        // from them.
        if (info == null || info.movieId == null || info.url == null || info.url.isEmpty() || info.path == null || info.name == null) {
            return false;
        }
        if (tasks.containsKey(info.movieId)) {
            return false;
        }
        DownloadTask task = new DownloadTask(info, listener);
        tasks.put(info.movieId, task);
        executor.execute(task);
        return true;
    }

    /**
     * The entry is removed at once, so canStart is true again before the old task has seen its
     * flag and returned.
     */
    public static void stop(String movieId) {
        if (movieId == null) {
            return;
        }
        DownloadTask task = tasks.remove(movieId);
        if (task != null) {
            task.stop();
        }
    }

    /**
     * Counts only tasks whose run() has begun and not yet reached finish.
     */
    public static boolean isDownloading() {
        for (DownloadTask task : tasks.values()) {
            if (task.isRunning()) {
                return true;
            }
        }
        return false;
    }

    public static boolean canStart(String movieId) {
        return movieId != null && !tasks.containsKey(movieId);
    }

    public static boolean isQueued(String movieId) {
        return movieId != null && tasks.containsKey(movieId);
    }

    /**
     * The two-argument remove deletes the entry only if it still maps to this task. A task that
     * was stopped and replaced under the same id therefore cannot remove its successor.
     */
    static void remove(String movieId, DownloadTask task) {
        if (movieId != null) {
            tasks.remove(movieId, task);
        }
    }
}
