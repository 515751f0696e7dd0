/*
 * Describes the read-only inputs the tracker starts with: times, context, app and package
 * identity, a key, up to three ids, an executor, an optional config, and the shared SdkState. The
 * effective id is chosen from the primary and secondary ids according to the instant-app setting.
 */
package com.kochava.tracker.controller;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kochava.core.info.internal.InfoApi;
import com.kochava.core.task.manager.internal.TaskExecutor;

@AnyThread
public interface StartupParams
{
	long getStartTime();

	@NonNull
	TaskExecutor getAttribution();

	@Nullable
	InfoApi getConfig();

	@NonNull
	Context getContext();

	@NonNull
	String getSdkVersion();

	@Nullable
	String getSecondaryId();

	@NonNull
	SdkState getStateStore();

	boolean isInstantApp();

	long getInstallTime();

	@NonNull
	String getAppId();

	@Nullable
	String getPrimaryId();

	/**
	 * In StartupParamsImpl this is the secondary id for an instant app that has one, and the
	 * primary id otherwise.
	 */
	@Nullable
	String getEffectiveId();

	@NonNull
	String getKey();

	@Nullable
	String getTertiaryId();

	@NonNull
	String getPackageName();

	/**
	 * In StartupParamsImpl this is true whenever the secondary id is non-null, including an empty
	 * string.
	 */
	boolean hasSecondaryId();

	/** Modules the host added; none are given to this build. */
	@Nullable
	default java.util.List<Object> getCustomModules() {
		return null;
	}
}
