/*
 * Holds a fixed set of startup inputs as final fields that are filled once by create and never
 * changed afterwards. Every getter returns its field directly, except getEffectiveId, which picks
 * one of two ids. The object holds a reference to the shared state store and the context, so
 * changes made through them are visible to anyone holding the same objects.
 */
package com.kochava.tracker.controller;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kochava.core.info.internal.InfoApi;
import com.kochava.core.task.manager.internal.TaskExecutor;

import org.jetbrains.annotations.Contract;

@AnyThread
public final class StartupParamsImpl
		implements StartupParams
{
	@NonNull
	private final String appId;
	@Nullable
	private final String primaryId;
	@Nullable
	private final String secondaryId;
	@Nullable
	private final String tertiaryId;
	@NonNull
	private final TaskExecutor attribution;
	@NonNull
	private final String sdkVersion;
	@Nullable
	private final InfoApi config;
	@NonNull
	private final Context context;
	@NonNull
	private final String key;
	/**
	 * Both times are stored exactly as passed in; no unit or range is checked here.
	 */
	private final long installTime;
	private final long startTime;
	/**
	 * Holds the same SdkState instance that callers pass in, not a copy of it.
	 */
	@NonNull
	private final SdkState stateStore;
	private final boolean instantApp;

	@NonNull
	private final String packageName;

	private StartupParamsImpl(
			final long startTime,
			final long installTime,
			@NonNull final Context context,
			@Nullable final String primaryId,
			@Nullable final String secondaryId,
			@Nullable final String tertiaryId,
			@NonNull final TaskExecutor attribution,
			@NonNull final String sdkVersion,
			@NonNull final String appId,
			@NonNull final String packageName,
			final boolean instantApp,
			@NonNull final String key,
			@NonNull final SdkState stateStore,
			@Nullable final InfoApi config)
	{
		this.startTime = startTime;
		this.installTime = installTime;
		this.context = context;
		this.primaryId = primaryId;
		this.secondaryId = secondaryId;
		this.tertiaryId = tertiaryId;
		this.attribution = attribution;
		this.sdkVersion = sdkVersion;
		this.appId = appId;
		this.packageName = packageName;
		this.instantApp = instantApp;
		this.key = key;
		this.stateStore = stateStore;
		this.config = config;
	}

	@NonNull
	@Contract(pure = true, value = "_, _, _, _, _, _, _, _, _, _, _, _, _, _ -> new")
	public static StartupParams create(
			final long startTime,
			final long installTime,
			@NonNull final Context context,
			@Nullable final String primaryId,
			@Nullable final String secondaryId,
			@Nullable final String tertiaryId,
			@NonNull final TaskExecutor attribution,
			@NonNull final String sdkVersion,
			@NonNull final String appId,
			@NonNull final String packageName,
			final boolean instantApp,
			@NonNull final String key,
			@NonNull final SdkState stateStore,
			@Nullable final InfoApi config) {
		// The arguments go through in the same order as the constructor. Several neighbouring
		// parameters are Strings, so a swapped pair such as appId and packageName would still
		// compile.
		return new StartupParamsImpl(
				startTime,
				installTime,
				context,
				primaryId,
				secondaryId,
				tertiaryId,
				attribution,
				sdkVersion,
				appId,
				packageName,
				instantApp,
				key,
				stateStore,
				config);
	}

	@Contract(pure = true)
	@Override
	public final long getStartTime() {
		return startTime;
	}

	@NonNull
	@Contract(pure = true)
	@Override
	public final TaskExecutor getAttribution() {
		return attribution;
	}

	@Nullable
	@Override
	public final InfoApi getConfig() {
		return config;
	}

	@NonNull
	@Contract(pure = true)
	@Override
	public final Context getContext() {
		return context;
	}

	@NonNull
	@Contract(pure = true)
	@Override
	public final String getSdkVersion() {
		return sdkVersion;
	}

	@Nullable
	@Contract(pure = true)
	@Override
	public final String getSecondaryId() {
		return secondaryId;
	}

	@NonNull
	@Contract(pure = true)
	@Override
	public final SdkState getStateStore() {
		return stateStore;
	}

	@Override
	public final boolean isInstantApp() {
		return instantApp;
	}

	@Contract(pure = true)
	@Override
	public final long getInstallTime() {
		return installTime;
	}

	@NonNull
	@Contract(pure = true)
	@Override
	public final String getAppId() {
		return appId;
	}

	@Nullable
	@Contract(pure = true)
	@Override
	public final String getPrimaryId() {
		return primaryId;
	}

	// Instant apps use the secondary id when one is set
	@Nullable
	@Contract(pure = true)
	@Override
	public final String getEffectiveId() {
		// Example: an instant app with secondary id "s" and primary id "p" gives "s". The same app
		// with no secondary id gives "p", and a non-instant app gives "p" even when "s" is set.
		if (hasSecondaryId() && instantApp) {
			return secondaryId;
		} else {
			return primaryId;
		}
	}

	@NonNull
	@Override
	public final String getKey() {
		return key;
	}

	@Nullable
	@Contract(pure = true)
	@Override
	public final String getTertiaryId() {
		return tertiaryId;
	}

	@NonNull
	@Contract(pure = true)
	@Override
	public final String getPackageName() {
		return packageName;
	}

	@Override
	public final boolean hasSecondaryId() {
		// Only null counts as absent; an empty string counts as a secondary id and would be
		// returned by getEffectiveId.
		return (secondaryId != null);
	}
}
