/*
 * Gives the app three places to run work. A seven-thread scheduled pool handles parallel or
 * delayed tasks, a single-thread executor runs tasks one after another in submission order, and a
 * Handler posts to the main looper. The handler is built lazily from App's context, so posting to
 * the main thread needs App.onCreate to have run. runInBackground, runOnUiThread and runOnUi are
 * only aliases.
 */
package com.galsalio.galsalio.b.utils;

import android.os.Handler;

import com.galsalio.galsalio.base.App;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 为了统一管理线程，操作统一放到这里来。
 */
public class ThreadUtils {

    private ThreadUtils() {
    }

    private static ScheduledExecutorService scheduledPool = Executors.newScheduledThreadPool(7);
    private static ExecutorService singleExecutor = Executors.newSingleThreadExecutor();
    private static Handler mainHandler;

    /**
     * 在单线程中顺序执行任务。
     *
     * @param command task
     */
    public static void runOnSerialExecutor(Runnable command) {
        singleExecutor.execute(command);
    }

    public static void runOnPool(Runnable command) {
        runOnPoolDelayed(command, 0);
    }

    public static void runOnPoolDelayed(Runnable command, long delay) {
        // The delay is in milliseconds; zero runs the task as soon as a pool thread is free.
        scheduledPool.schedule(command, delay, TimeUnit.MILLISECONDS);
    }

    public static void runOnMainThread(Runnable command) {
        if (mainHandler == null) {
            mainHandler = new Handler(App.getAppContext().getMainLooper());
        }
        mainHandler.post(command);
    }

    public static void runOnMainThreadDelayed(Runnable command, long delay) {
        if (mainHandler == null) {
            mainHandler = new Handler(App.getAppContext().getMainLooper());
        }
        // postDelayed also takes the delay in milliseconds.
        mainHandler.postDelayed(command, delay);
    }

    public static void runInBackground(Runnable command) {
        runOnPool(command);
    }

    public static void runOnUiThread(Runnable command) {
        runOnMainThread(command);
    }

    public static void runOnUi(Runnable command) {
        runOnMainThread(command);
    }
}
