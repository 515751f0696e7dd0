package com.kochava.tracker;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kochava.tracker.attribution.AttributionListener;
import com.kochava.tracker.attribution.InstallAttributionApi;
import com.kochava.tracker.deeplinks.ProcessedDeeplinkListener;
import com.kochava.tracker.init.InitData;
import com.kochava.tracker.log.LogLevel;

/**
 * Public tracker API. Each method may be called from any thread. Calls made before start are
 * accepted: settings are stored, deeplinks, attribution requests and some advanced instructions
 * are queued until start, and getters return empty values. Start succeeds only once per session,
 * from the primary process, with a non-blank app guid or partner name. Shutdown ends the session
 * and allows a new start, and it can also delete stored data whether or not the SDK is started.
 * Privacy profile names starting with an underscore are rejected. Queued requests are bounded at
 * 100 each. Queued requests are discarded by shutdown without their listeners being called.
 */
@AnyThread
public interface TrackerApi
{
	/**
	 * Sets the handler for the completion of initialization.
	 *
	 * @param initCompletedHandler The handler, or null to clear it.
	 */
	@AnyThread
	void setInitCompletedHandler(@Nullable InitData initCompletedHandler);

	/**
	 * Sets the log level. A warning is logged for levels below Info.
	 *
	 * @param level The log level.
	 */
	@AnyThread
	void setLogLevel(@NonNull LogLevel level);

	/**
	 * Sets whether limit ad tracking is enabled.
	 *
	 * @param enable If limit ad tracking is enabled.
	 */
	@AnyThread
	void setLatEnabled(boolean enable);

	/**
	 * Enables or disables a privacy profile. Names starting with an underscore are reserved for internal use.
	 *
	 * @param privacyProfile Is the privacy profile name.
	 * @param enable   If the privacy profile is enabled.
	 */
	@AnyThread
	void setPrivacyProfileEnabled(@NonNull String privacyProfile, boolean enable);

	/**
	 * Register a privacy profile to associate with a specific parameter or many specific parameters.
	 * Names starting with an underscore are reserved for internal use.
	 *
	 * @param privacyProfile Is the privacy profile name.
	 * @param profileParameters Is the privacy profile parameter keys.
	 */
	@AnyThread
	void registerPrivacyProfile(@NonNull String privacyProfile, @NonNull String[] profileParameters);

	/**
	 * Sets if intelligent consent has been granted or declined.
	 *
	 * @param consentState set if intelligent consent has been granted (True) or declined (False).
	 */
	@AnyThread
	void setIntelligentConsent(boolean consentState);

	/**
	 * Registers a custom device identifier.
	 *
	 * @param name The key for the identifier.
	 * @param value The value to store for this identifier.
	 */
	@AnyThread
	void registerCustomDeviceIdentifier(@NonNull String name, @NonNull String value);

	/**
	 * Registers an identity link.
	 *
	 * @param name A string that represents the identity linked method.
	 * @param value The value to store for this identity linked method.
	 */
	@AnyThread
	void registerIdentityLink(@NonNull String name, @NonNull String value);

	/**
	 * Returns whether the SDK has been started.
	 *
	 * @return Is the SDK started.
	 */
	@AnyThread
	boolean isStarted();

	/**
	 * Processes a deep link. The request is queued until the SDK is started.
	 *
	 * @param deeplink                    The string representation of the deep link.
	 * @param timeoutSeconds              Time out in seconds.
	 * @param processedDeeplinkListener Receives the processed deep link.
	 */
	@AnyThread
	void processDeeplink(@Nullable String deeplink, double timeoutSeconds, @NonNull ProcessedDeeplinkListener processedDeeplinkListener);

	/**
	 * Processes a deep link with a 10 second time out.
	 *
	 * @param deeplink                    The string representation of the deep link.
	 * @param processedDeeplinkListener Receives the processed deep link.
	 */
	@AnyThread
	void processDeeplinkDefaultTimeout(@Nullable String deeplink, @NonNull ProcessedDeeplinkListener processedDeeplinkListener);


	/**
	 * Returns the install attribution, or an empty one if the SDK is not started.
	 *
	 * @return The install attribution.
	 */
	@NonNull
	InstallAttributionApi getInstallAttribution();

	/**
	 * Requests the install attribution. The request is queued until the SDK is started.
	 *
	 * @param attributionListener The handler for receiving the attribution.
	 */
	@AnyThread
	void requestInstallAttribution(@NonNull AttributionListener attributionListener);

	/**
	 * Returns the device id, or an empty string if the SDK is not started.
	 *
	 * @return The device identifier.
	 */
	@NonNull
	@AnyThread
	String getDeviceId();

	/**
	 * Shuts down the SDK and resets its state.
	 *
	 * @param context   Application or activity context.
	 * @param deleteData If the stored data is deleted.
	 */
	@AnyThread
	void shutdown(@NonNull Context context, boolean deleteData);

	/**
	 * Sets whether the SDK is sleeping.
	 *
	 * @param sleep If sleeping is desired.
	 */
	@AnyThread
	void setSleep(boolean sleep);

	/**
	 * Starts the SDK with an app guid.
	 *
	 * @param context  Application or activity context.
	 * @param appGuid The app guid.
	 */
	@AnyThread
	void startWithAppGuid(@NonNull Context context, @NonNull String appGuid);

	/**
	 * Starts the SDK with a partner name.
	 *
	 * @param context  Application or activity context.
	 * @param partnerName The partner name.
	 */
	@AnyThread
	void startWithPartnerName(@NonNull Context context, @NonNull String partnerName);

	/**
	 * Sets the app guid used for instant apps.
	 *
	 * @param appAppGuid App Guid.
	 */
	@AnyThread
	void enableInstantApps(@NonNull String appAppGuid);

	/**
	 * Executes an advanced instruction by name.
	 *
	 * @param instructionName       The name of the instruction.
	 * @param instructionParameters A string containing data to be parsed or directly used as
	 *                                a parameter in the instruction.
	 */
	@AnyThread
	void executeAdvancedInstruction(@NonNull String instructionName, @Nullable String instructionParameters);
}
