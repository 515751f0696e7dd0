/*
 * Declares the per-device values kept on top of StateStore, each as a getter and setter pair:
 * device id, app GUID, install and advertising ids, launch and first-launch times, and the
 * first-launch and opt-out flags.
 */
package com.kochava.tracker.profile;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@AnyThread
public interface DeviceProfile
		extends StateStore
{
	void setAdvertisingId( @Nullable String advertisingId );

	boolean isFirstLaunch();

	void setLaunchTime( long value );

	void setInstallId( @Nullable String installId );

	void setFirstLaunch( boolean isFirstLaunch );

	void setAppGuid( @NonNull String guid );

	void setDeviceId( @NonNull String deviceId );

	@NonNull
	String getDeviceId();

	@Nullable
	String getAdvertisingId();

	@Nullable
	String getInstallId();

	@NonNull
	String getAppGuid();

	long getLaunchTime();

	void setFirstLaunchTime( long value );

	long getFirstLaunchTime();

	boolean isOptedOut();

	void setOptedOut( boolean isOptedOut );
}
