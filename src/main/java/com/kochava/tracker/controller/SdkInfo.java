/*
 * Holds the host app's name, version and extra build text, and formats them into build and version
 * strings and an info object. All state lives in three nullable strings, set independently and
 * cleared together by reset. Every accessor and setter is synchronized on the instance, so a
 * reader sees one consistent trio of values.
 */
package com.kochava.tracker.controller;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kochava.core.info.internal.Info;
import com.kochava.core.info.internal.InfoApi;
import com.kochava.core.util.internal.DateUtil;

import org.jetbrains.annotations.Contract;

import java.util.Collections;
import java.util.Date;
import java.util.Locale;

@AnyThread
public final class SdkInfo
		implements SdkInfo2
{
	@Nullable
	private String appName = null;
	@Nullable
	private String appVersion = null;
	@Nullable
	private String extraInfo = null;

	/**
	 * Instances come only through create, which hands them out typed as the interface.
	 */
	private SdkInfo() {
	}

	@NonNull
	@Contract(pure = true, value = " -> new")
	public static SdkInfo2 create() {
		return new SdkInfo();
	}

	@Nullable
	@Override
	public final synchronized String getAppVersion() {
		return appVersion;
	}

	@NonNull
	@Contract(pure = true)
	@Override
	public final synchronized String getBuildInfo() {
		// The build moment is a fixed millisecond timestamp, so the date part never changes at run
		// time; only extraInfo varies the result.
		final String buildDate = DateUtil.formatDate(new Date(1652824915638L));
		if (extraInfo == null) {
			return buildDate;
		} else {
			// Example: with extraInfo "beta" the result is the formatted date followed by "
			// (beta)". Locale.US keeps the format independent of the device locale.
			return String.format(Locale.US, "%s (%s)", buildDate, extraInfo);
		}
	}

	@Override
	public final synchronized void setAppName(@Nullable final String appName) {
		this.appName = appName;
	}

	@Override
	public final synchronized void setAppVersion(@Nullable final String appVersion) {
		this.appVersion = appVersion;
	}

	@Override
	public final synchronized void setExtraInfo(@Nullable final String extraInfo) {
		this.extraInfo = extraInfo;
	}

	@Nullable
	@Override
	public final synchronized String getAppName() {
		return appName;
	}

	@NonNull
	@Contract(pure = true)
	@Override
	public final synchronized InfoApi getSdkInfo() {
		// Name and version are both required; if either is null the empty info is returned, even
		// when extraInfo is set.
		if ((appName != null) && (appVersion != null)) {
			return Info.build(
					appName,
					appVersion,
					(extraInfo == null) ? "" : extraInfo,
					Collections.emptyList(),
					Collections.emptyList());
		} else {
			return Info.buildEmpty();
		}
	}

	@NonNull
	@Contract(pure = true)
	@Override
	public final synchronized String getVersion() {
		// Example: name "App" and version "2.0" give "AndroidTracker 4.1.0 (App 2.0)". With either
		// one missing, only the plain prefix is returned.
		if ((appName != null) && (appVersion != null)) {
			return "AndroidTracker 4.1.0 (" + appName + " " + appVersion + ")";
		}
		return "AndroidTracker 4.1.0";
	}

	@Nullable
	@Override
	public final synchronized String getExtraInfo() {
		return extraInfo;
	}

	@Override
	public final synchronized void reset() {
		appName = null;
		appVersion = null;
		extraInfo = null;
	}
}
