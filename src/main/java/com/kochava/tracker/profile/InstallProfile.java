/*
 * Declares the install and attribution record kept on top of StateStore: install details, install
 * time, install JSON and a nullable pending install payload; sent flags for install and
 * attribution, plus a getter-only sent flag for the Huawei referrer; the attribution result with
 * its JSON and time; session JSON; and optional deep link, install referrer and Huawei referrer
 * with a referrer time. TrackerProfile builds its implementation over its shared preference store
 * in onLoad, loads it, and passes it to FirstLaunchHandler on a first launch.
 */
package com.kochava.tracker.profile;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kochava.core.json.internal.JsonObject;
import com.kochava.tracker.install.internal.InstallDetails;
import com.kochava.tracker.payload.internal.PayloadData;

@AnyThread
public interface InstallProfile
		extends StateStore
{
	// Install
	void setInstallDetails( @NonNull InstallDetails details );

	@NonNull
	InstallDetails getInstallDetails();

	long getInstallTime();

	void setInstallJson( @NonNull JsonObject json );

	@Nullable
	PayloadData getInstallPayload();

	void setInstallTimeValue( long value );

	@NonNull
	JsonObject getInstallJson();

	void setInstallPayload( @Nullable PayloadData payload );

	void setAttributionSent( boolean sent );

	boolean isAttributionSent();

	long getAttributionTime();

	boolean isInstallSent();

	void setAttributionJson( @NonNull JsonObject json );

	void setDeepLink( @Nullable com.kochava.tracker.deeplinks.internal.DeepLink installDeepLink );

	@NonNull
	JsonObject getAttributionJson();

	boolean hasDeepLink();

	void setHuaweiReferrer( @Nullable com.kochava.tracker.huaweireferrer.internal.HuaweiReferrer referrer );

	void setReferrerTime( long value );

	void setInstallSent( boolean sent );

	boolean isHuaweiReferrerSent();

	@Nullable
	com.kochava.tracker.huaweireferrer.internal.HuaweiReferrer getHuaweiReferrer();

	void setSessionJson( @NonNull JsonObject json );

	@NonNull
	com.kochava.tracker.attribution.internal.AttributionResult getAttribution();

	@Nullable
	com.kochava.tracker.deeplinks.internal.DeepLink getDeepLink();

	@Nullable
	com.kochava.tracker.installreferrer.internal.InstallReferrer getInstallReferrer();

	void setInstallReferrer( @Nullable com.kochava.tracker.installreferrer.internal.InstallReferrer referrer );

	@NonNull
	JsonObject getSessionJson();

	void setAttribution( @NonNull com.kochava.tracker.attribution.internal.AttributionResult attribution );
}
