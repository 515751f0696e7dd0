/*
 * Declares an identity controller that can be started, loads and saves its state through a
 * JsonObjectApi on worker threads, reports a device ID, and toggles limited tracking or
 * enablement.
 */
package com.kochava.tracker.identity;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.tracker.controller.internal.Controller;

/**
 * Identity controller object
 *
 * @exclude
 */
@SuppressWarnings("UnnecessaryInterfaceModifier")
@AnyThread
public interface IdentityController
		extends Controller {
	void start();

	@WorkerThread
	void loadState(@NonNull JsonObjectApi data);

	@WorkerThread
	void saveState(@NonNull JsonObjectApi data);

	@NonNull
	String getDeviceId();

	/**
	 * Must run on a worker thread, while setEnabled has no such restriction.
	 */
	@WorkerThread
	void setIdentityLimited(boolean isTrackingLimited);

	void setEnabled(boolean value);
}
