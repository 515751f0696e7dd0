/*
 * Declares the control surface of a task runner that may be called from any thread: start, stop,
 * pause, resume and reset, status checks, listener registration, adding TrackerJob work, setting
 * the TaskHandler, and a JSON snapshot from getState.
 */
package com.kochava.tracker.job.control;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.event.internal.EventListener;
import com.kochava.core.json.internal.JsonElement;
import com.kochava.tracker.job.handler.internal.TaskHandler;
import com.kochava.tracker.job.internal.push.TrackerJob;

@AnyThread
public interface TaskController
{
	boolean isActive();

	void start();

	void stop();

	boolean isPaused();

	boolean isStopped();

	boolean isRunning();

	boolean hasPendingTasks();

	boolean isReady();

	void addListener( @NonNull EventListener listener );

	void pause();

	@NonNull
	JsonElement getState();

	void resume();

	boolean hasStarted();

	void addJob( @NonNull TrackerJob job );

	void setTaskHandler( @NonNull TaskHandler handler );

	void reset();
}
