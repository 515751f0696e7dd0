/*
 * Implements the tracker interface as one lazily created singleton, and most of its public methods
 * synchronize on a single static lock. Before start, settings go into the state controller or into
 * fields, and requests that need a running core wait in bounded queues: deep links, attribution
 * requests and some advanced instructions. startSdk builds startup parameters from those settings,
 * then creates and starts the core. flushQueue then drains the queues on the core's task manager.
 * shutdown stops the core or deletes stored data, empties the queues through setSdk(null) and
 * resets the shared settings, so a later start begins fresh.
 */
package com.kochava.tracker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import com.kochava.core.json.internal.JsonArray;
import com.kochava.core.json.internal.JsonElement;
import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.core.log.internal.ClassLogger;
import com.kochava.core.process.ProcessUtil;
import com.kochava.core.profile.internal.ProfileLoadListener;
import com.kochava.core.task.manager.internal.TaskExecutor;
import com.kochava.core.util.internal.AppUtil;
import com.kochava.core.util.internal.ObjectUtil;
import com.kochava.core.util.internal.TextUtil;
import com.kochava.core.util.internal.TimeUtil;
import com.kochava.tracker.attribution.AttributionListener;
import com.kochava.tracker.attribution.InstallAttribution;
import com.kochava.tracker.attribution.InstallAttributionApi;
import com.kochava.tracker.controller.CoreSdk;
import com.kochava.tracker.controller.SdkInfo;
import com.kochava.tracker.controller.internal.SdkInfoApi;
import com.kochava.tracker.controller.SdkState;
import com.kochava.tracker.controller.SdkStateImpl;
import com.kochava.tracker.controller.StartupParams;
import com.kochava.tracker.controller.StartupParamsImpl;
import com.kochava.tracker.controller.TrackerController;
import com.kochava.tracker.deeplinks.ProcessedDeeplinkListener;
import com.kochava.tracker.init.InitData;
import com.kochava.tracker.init.internal.InitResponseNetworkingUrls;
import com.kochava.tracker.log.LogLevel;
import com.kochava.tracker.log.internal.Logger;
import com.kochava.tracker.payload.internal.PayloadType;
import com.kochava.tracker.payload.internal.url.RotationUrl;
import com.kochava.tracker.privacy.internal.ConsentState;
import com.kochava.tracker.privacy.internal.PrivacyEntry;
import com.kochava.tracker.privacy.internal.PrivacyProfile;
import com.kochava.tracker.profile.DataDeleter;
import com.kochava.tracker.profile.TrackerProfile;
import com.kochava.tracker.task.internal.ExecutorFactory;

import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;

@AnyThread
public final class TrackerImpl
	implements TrackerApi
{
	@NonNull
	private static final ClassLogger log = Logger.getInstance().buildClassLogger("Tracker", "Tracker");

	/**
	 * Guards both the singleton creation and the instance state. Nested calls such as
	 * executeAdvancedInstruction calling isStarted take it again, which works because Java
	 * monitors are reentrant.
	 */
	@NonNull
	private static final Object lock = new Object();
	@Nullable
	private static TrackerImpl instance = null;

	@NonNull
	@VisibleForTesting
	final SdkInfoApi info = SdkInfo.create();
	/**
	 * This executor is passed into the startup parameters and into the profile built for deletion
	 * without a started core. shutdown resets it before anything else.
	 */
	@NonNull
	private final TaskExecutor dataStore = ExecutorFactory.build();
	/**
	 * Holds the host's settings from before start (data sharing, measurement, privacy flags and
	 * entries, consent, init data, identifier stores), so calls made before start still take
	 * effect. It is handed to the core in startSdk.
	 */
	@NonNull
	private final SdkState controller = SdkStateImpl.create(dataStore, 100, 128);
	/**
	 * Each queue holds at most 100 items. On a full ArrayBlockingQueue, add throws
	 * IllegalStateException, while offer (used for advancedQueue) returns false and drops the
	 * item.
	 */
	@NonNull
	private final Queue<AttributionListener> attributionQueue = new ArrayBlockingQueue<>(100);
	@NonNull
	private final Queue<PendingDeeplink> deeplinkQueue = new ArrayBlockingQueue<>(100);
	@NonNull
	private final Queue<Bundle> advancedQueue = new ArrayBlockingQueue<>(100);

	/**
	 * Null means "not decided": startSdk then asks AppUtil and keeps the answer. The instant_app
	 * instruction and shutdown can set it back to a value or to null.
	 */
	@Nullable
	@VisibleForTesting
	Boolean instantApp = null;
	/**
	 * Set by enableInstantApps and passed to startup separately from the guid given to
	 * startWithAppGuid.
	 */
	@Nullable
	private String appGuid = null;

	/**
	 * A non-null value is what isStarted reports as started. It is set by startSdk or setSdk and
	 * cleared by setSdk(null) in shutdown.
	 */
	@Nullable
	private CoreSdk sdk = null;

	private TrackerImpl() {}

	/**
	 * Snapshot of one processDeeplink call, kept until a core exists. link is never null because a
	 * null deep link is stored as "".
	 */
	private static class PendingDeeplink
	{
		@NonNull
		public final String link;

		public final long timeout;

		@NonNull
		public final ProcessedDeeplinkListener listener;

		private PendingDeeplink(@NonNull final String link,
								final long timeout,
								@NonNull final ProcessedDeeplinkListener listener)
		{
			this.link = link;
			this.timeout = timeout;
			this.listener = listener;
		}
	}

	/**
	 * Callers hold the lock and pass exactly one of appGuid or partnerName. The checks run in
	 * order and each returns after logging, so a second start call, or a call from a secondary
	 * process, leaves the existing state alone.
	 */
	@SuppressLint("ObsoleteSdkInt")
	private void startSdk(@NonNull final Context context, @Nullable final String appGuid, @Nullable final String partnerName)
	{
		if (Build.VERSION.SDK_INT < 16)
		{
			log.error("start failed, API 16+ required");
			return;
		}

		if (context == null || context.getApplicationContext() == null)
		{
			log.error("start failed, invalid context");
			return;
		}

		if (!ProcessUtil.getInstance().isPrimaryProcess(context.getApplicationContext()))
		{
			log.warn("start failed, not running in the primary process");
			return;
		}

		// After this check the method never replaces an existing core, so restarting requires
		// shutdown first.
		if (sdk != null)
		{
			log.warn("start failed, already started");
			return;
		}

		// The session start is captured before any other work, so both time values mark the moment
		// start was requested.
		final long sessionInitNanos = TimeUtil.nanoTime();
		final long sessionInitMillis = TimeUtil.currentTimeMillis();
		final Context appContext = context.getApplicationContext();
		final String sdkVersion = info.getVersion();
		final String sdkPublisher = info.getBuildDate();

		// The detected value is cached in the field, so later starts reuse it until shutdown
		// clears it.
		if (instantApp == null)
		{
			instantApp = AppUtil.isInstantApp(appContext);
		}

		// For example, an instant app gives host "android-instantapp" and other apps give
		// "android".
		final String host = instantApp ? "android-instantapp" : "android";
		// A UUID string starts with eight hex digits, so the session id is five hex characters,
		// such as "3f9a1".
		final String sessionId = UUID.randomUUID().toString().substring(0, 5);

		final StartupParams startupParams = StartupParamsImpl.create(
			sessionInitNanos,
			sessionInitMillis,
			appContext,
			appGuid,
			this.appGuid,
			partnerName,
			dataStore,
			sdkVersion,
			sdkPublisher,
			sessionId,
			instantApp,
			host,
			controller,
			info.getWrapper());

		Logger.diagnostic(log, "Started SDK " + sdkVersion + " published " + sdkPublisher);
		Logger.diagnostic(log, "The log level is set to " + getLogLevel());
		Logger.debugDiagnostic(log, "The kochava app GUID provided was " + startupParams.getEffectiveId());
		log.debug("!SDK-VERSION-STRING!:com.kochava.tracker:tracker:release:4.1.0");

		// If create throws, sdk stays null and flushQueue below only logs. If start throws after
		// create succeeded, sdk is already assigned, so the queues are still drained.
		try
		{
			sdk = TrackerController.create(startupParams);
			sdk.start();
		}
		catch (final Throwable ignore)
		{
			log.error("start failed, unknown error occurred");
			log.error(ignore);
		}

		flushQueue();
	}

	/**
	 * Called after each enqueue and after start. With no core it only logs, and the items stay
	 * queued for the next call.
	 */
	private void flushQueue()
	{
		// The local copy pins the core for the runnable, so the drain keeps using it even if
		// setSdk later replaces the field.
		final CoreSdk sdk = this.sdk;
		if (sdk == null)
		{
			log.debug("Cannot flush queue, SDK not started");
			return;
		}

		// Drains the queued instructions, deeplinks and attribution requests on the sdk's task manager.

		sdk.getTaskManager().execute(new Runnable()
		{
			// Empties the queues in a fixed order: advanced instructions first, so their overrides
			// are applied before deep links and attribution requests run. Several queued runnables
			// may run in turn, and later ones find the queues empty and finish at once.
			@WorkerThread
			@Override
			public final void run()
			{
				// Advanced queue.

				while (true)
				{
					final Bundle bundle = advancedQueue.poll();
					if (bundle == null)
					{
						break;
					}

					try
					{
						// A missing "method" key yields "", which matches no case, so that bundle
						// is dropped without effect.
						switch (bundle.getString("method", ""))
						{
							case "setActiveStateOverride":
							{
								final boolean activeState = bundle.getBoolean("activeState", false);
								sdk.setActiveStateOverride(activeState);
								break;
							}
							case "setInstallWatchedValuesOverride":
							{
								// The raw params text is parsed only here, on the task manager, so
								// malformed JSON is caught and logged by the catch below.
								final JsonObjectApi values = JsonObject.fromString(bundle.getString("installWatchedValues", ""));
								sdk.setInstallWatchedValuesOverride(values);
								break;
							}
							case "setPushNotificationsWatchedValuesOverride":
							{
								final JsonObjectApi values = JsonObject.fromString(bundle.getString("pushNotificationsWatchedValues", ""));
								sdk.setPushNotificationsWatchedValuesOverride(values);
								break;
							}
						}
					}
					catch (final Throwable ignore)
					{
						log.warn("action failed, unknown error occurred");
						log.warn(ignore);
					}
				}

				// Deeplinks queue.

				while (true)
				{
					final PendingDeeplink pendingDeeplink = deeplinkQueue.poll();
					if (pendingDeeplink == null)
					{
						break;
					}

					try
					{
						sdk.processDeeplink(pendingDeeplink.link,
							  pendingDeeplink.timeout,
							  pendingDeeplink.listener);
					}
					catch (final Throwable ignore)
					{
						log.warn("processDeeplink failed, unknown error occurred");
						log.warn(ignore);
					}
				}

				// Attribution listeners queue.

				while (true)
				{
					final AttributionListener listener = attributionQueue.poll();
					if (listener == null)
					{
						break;
					}

					try
					{
						sdk.retrieveInstallAttribution(listener);
					}
					catch (final Throwable ignore)
					{
						log.warn("retrieveAttribution failed, unknown error occurred");
						log.warn(ignore);
					}
				}
			}
		});
	}

	/**
	 * Get the published implementation of the Tracker API.
	 */
	@NonNull
	public static TrackerApi getInstance()
	{
		// Lazy creation, so the instance and its executor, state controller and queues are built
		// on the first call only.
		if (instance == null)
		{
			synchronized (lock)
			{
				// Double lock check so the common path skips the synchronized block.
				if (instance == null)
				{
					instance = new TrackerImpl();
				}
			}
		}
		return instance;
	}

	@NonNull
	public final LogLevel getLogLevel()
	{
		// Unsynchronized: the level lives in the Logger singleton, not in this instance.
		return LogLevel.fromLevel(Logger.getInstance().getLogLevel());
	}

	public final boolean isLatEnabled()
	{
		synchronized (lock)
		{
			// LAT is stored inverted, as data sharing. For example, setLatEnabled(true) stores
			// data sharing false, and this then returns true.
			return !controller.isDataSharingEnabled();
		}
	}

	public final boolean isSleeping()
	{
		synchronized (lock)
		{
			// Sleeping is stored as measurement disabled, so setSleep(true) makes this return
			// true.
			return !controller.isMeasurementEnabled();
		}
	}

	/**
	 * Passing null empties all three queues, so pending deep link and attribution listeners are
	 * dropped without being called.
	 */
	public final void setSdk(@Nullable final CoreSdk sdk)
	{
		synchronized (lock)
		{
			this.sdk = sdk;
			if (this.sdk != null)
			{
				flushQueue();
			}
			else
			{
				deeplinkQueue.clear();
				attributionQueue.clear();
				advancedQueue.clear();
			}
		}
	}

	@Override
	public final void setLatEnabled(final boolean enabled)
	{
		synchronized (lock)
		{
			Logger.diagnostic(log, "Host called API: Set LAT " + (enabled ? "Enabled" : "Disabled"));
			controller.setDataSharingEnabled(!enabled);
		}
	}

	@Override
	@NonNull
	public final InstallAttributionApi getInstallAttribution()
	{
		// Returns an empty attribution instead of null, both before start and when the core
		// throws.
		synchronized (lock)
		{
			Logger.diagnostic(log, "Host called API: Get Attribution Results");
			if (sdk == null)
			{
				log.warn("getInstallAttribution failed, SDK not started");
				return InstallAttribution.createEmpty();
			}

			try
			{
				return sdk.getInstallAttribution();
			}
			catch (final Throwable ignore)
			{
				log.warn("getInstallAttribution failed, unknown error occurred");
				log.warn(ignore);
				return InstallAttribution.createEmpty();
			}
		}
	}

	@Override
	public final void requestInstallAttribution(@NonNull final AttributionListener attributionListener)
	{
		synchronized (lock)
		{
			Logger.diagnostic(log, "Host called API: Request Attribution");
			if (attributionListener == null)
			{
				log.warn("retrieveInstallAttribution failed, invalid attributionListener");
				return;
			}
			// The listener is queued even before start and is handed to the core's
			// retrieveInstallAttribution when the queue drains.
			attributionQueue.add(attributionListener);
			flushQueue();
		}
	}

	@Override
	public final void setPrivacyProfileEnabled(@NonNull final String privacyProfile, final boolean enable)
	{
		synchronized (lock)
		{
			Logger.diagnostic(log, "Host called API: Set Privacy Profile " + privacyProfile + " " + (enable ? "Enabled" : "Disabled"));

			if (TextUtil.isNullOrBlank(privacyProfile))
			{
				log.warn("setPrivacyProfileEnabled failed, invalid name");
				return;
			}

			// For example, "_internal" is rejected here, while "gdpr_zone" reaches the controller.
			if (privacyProfile.startsWith("_"))
			{
				log.warn("setPrivacyProfileEnabled failed, names starting with an underscore are reserved for internal use");
				return;
			}

			controller.setFlag(privacyProfile, enable);
		}
	}

	@Override
	@NonNull
	public final String getDeviceId()
	{
		// Returns "" rather than null when the core is absent or throws, so callers can test for
		// emptiness.
		synchronized (lock)
		{
			Logger.diagnostic(log, "Host called API: Get Kochava Device Id");
			if (sdk == null)
			{
				log.warn("getDeviceId failed, SDK not started");
				return "";
			}

			try
			{
				return sdk.getDeviceId();
			}
			catch (final Throwable ignore)
			{
				log.warn("getDeviceId failed, unknown error occurred");
				log.warn(ignore);
				return "";
			}
		}
	}

	@Override
	public final void setInitCompletedHandler(@Nullable final InitData initCompletedHandler)
	{
		synchronized (lock)
		{
			Logger.diagnostic(log, "Host called API: Set Init Completed Handler");
			// Stored on the controller, so a handler set before start is still in place when the
			// core is created.
			controller.setInitData(initCompletedHandler);
		}
	}

	@Override
	public final void registerIdentityLink(@NonNull final String key, @NonNull final String value)
	{
		synchronized (lock)
		{
			Logger.diagnostic(log, "Host called API: Register Identity Link " + key);
			// Only the key is checked for blank here. The value goes to the secondary store, while
			// custom identifiers go to the primary store.
			if (TextUtil.isNullOrBlank(key))
			{
				log.warn("registerIdentityLink failed, invalid name");
				return;
			}

			// The value is stored as a plain string, as custom identifiers are. add returns false
			// for a duplicate key or a value it rejects.
			if (!controller.getSecondaryStore().add(key, JsonElement.fromString(value)))
			{
				log.warn("registerIdentityLink failed, duplicate or invalid identity link");
			}
		}
	}

	@Override
	@AnyThread
	@org.jetbrains.annotations.Contract(pure = true)
	public final boolean isStarted()
	{
		// The lock makes this see an sdk field assigned by startSdk or setSdk on another thread.
		synchronized (lock)
		{
			return sdk != null;
		}
	}

	@Override
	public final void setLogLevel(@NonNull final LogLevel level)
	{
		Logger.diagnostic(log, "Host called API: Set Log Level " + level);
		// Checked after the diagnostic line, so a null level is logged as "null" before the
		// warning.
		if (level == null)
		{
			log.warn("setLogLevel failed, invalid level");
			return;
		}

		Logger.getInstance().setLogLevel(level.toLevel());

		// Numeric levels below 4 trigger the publishing warning after the level has been applied.
		if (level.toLevel() < 4)
		{
			log.warn(level + " log level detected. Set to Info or lower prior to publishing");
		}
	}

	@Override
	public final void processDeeplink(@Nullable final String deeplink,
									  final double deeplinkTimeout,
									  @NonNull final ProcessedDeeplinkListener processedDeeplinkListener)
	{
		synchronized (lock)
		{
			Logger.diagnostic(log, "Host called API: Process Deeplink");
			if (processedDeeplinkListener == null)
			{
				log.warn("processDeeplink failed, invalid processedDeeplinkListener");
				return;
			}

			// A null link is kept as "", so the core always receives a non-null string.
			final String dl = (deeplink != null) ? deeplink : "";
			// The decimal seconds are converted to the long that PendingDeeplink.timeout and the
			// core's processDeeplink take.
			final long dlt = TimeUtil.secondsDecimalToMillis(deeplinkTimeout);
			deeplinkQueue.add(new PendingDeeplink(dl, dlt, processedDeeplinkListener));
			flushQueue();
		}
	}

	@Override
	public final void processDeeplinkDefaultTimeout(@Nullable final String deeplink,
													@NonNull final ProcessedDeeplinkListener processedDeeplinkListener)
	{
		// Goes through processDeeplink, so it locks, validates and queues the same way, with a
		// value of 10.0 seconds.
		processDeeplink(deeplink, 10.0, processedDeeplinkListener);
	}

	@Override
	public final void registerCustomDeviceIdentifier(@NonNull final String key, @NonNull final String value)
	{
		synchronized (lock)
		{
			Logger.diagnostic(log, "Host called API: Register Custom Device Identifier " + key);
			// Both parts must be non-blank, unlike registerIdentityLink. A false result from the
			// store means the key already exists or the value was refused.
			if (TextUtil.isNullOrBlank(key) || TextUtil.isNullOrBlank(value))
			{
				log.warn("registerCustomDeviceIdentifier failed, invalid identifier name or value");
				return;
			}

			if (!controller.getPrimaryStore().add(key, JsonElement.fromString(value)))
			{
				log.warn("registerCustomDeviceIdentifier failed, duplicate or invalid identifier");
			}
		}
	}


	@Override
	public final void registerPrivacyProfile(@NonNull final String privacyProfile,
											 @NonNull final String[] profileParameters)
	{
		synchronized (lock)
		{
			Logger.diagnostic(log, "Host called API: Register Privacy Profile " + privacyProfile);

			// A null or empty array is rejected, so each registered profile names at least one
			// parameter key.
			if (TextUtil.isNullOrBlank(privacyProfile) || profileParameters == null || profileParameters.length == 0)
			{
				log.warn("registerPrivacyProfile failed, invalid name or keys array");
				return;
			}

			if (privacyProfile.startsWith("_"))
			{
				log.warn("registerPrivacyProfile failed, names starting with an underscore are reserved for internal use");
				return;
			}

			// The entry is built from the host's name and keys only and replaces nothing else on
			// the controller apart from what setPrivacyEntry does with it.
			final PrivacyEntry entry = PrivacyProfile.create(privacyProfile, false, new String[] {}, profileParameters);
			controller.setPrivacyEntry(entry);
		}
	}

	@Override
	public final void startWithPartnerName(@NonNull final Context context, @NonNull final String partnerName)
	{
		synchronized (lock)
		{
			Logger.diagnostic(log, "Host called API: Start With Partner Name " + partnerName);
			if (TextUtil.isNullOrBlank(partnerName))
			{
				log.error("startWithPartnerName failed, invalid partner name");
				return;
			}
			// Partner start passes a null guid, and startSdk forwards the instant app guid
			// alongside it unchanged.
			startSdk(context, null, partnerName);
		}
	}

	@Override
	public final void startWithAppGuid(@NonNull final Context context, @NonNull final String appGuid)
	{
		synchronized (lock)
		{
			Logger.diagnostic(log, "Host called API: Start With App GUID " + appGuid);
			if (TextUtil.isNullOrBlank(appGuid))
			{
				log.error("startWithAppGuid failed, invalid app guid");
				return;
			}
			startSdk(context, appGuid, null);
		}
	}

	@Override
	public final void enableInstantApps(@NonNull final String appGuid)
	{
		synchronized (lock)
		{
			Logger.diagnostic(log, "Host called API: Enable Instant Apps " + appGuid);
			if (TextUtil.isNullOrBlank(appGuid))
			{
				log.warn("enableInstantApps failed, invalid app guid");
				return;
			}
			// Only stores the guid for the next start. It neither starts the SDK nor sets
			// instantApp.
			this.appGuid = appGuid;
		}
	}

	@Override
	public final void setSleep(final boolean sleep)
	{
		synchronized (lock)
		{
			Logger.diagnostic(log, "Host called API: Sleep " + (sleep ? "Stop" : "Start"));
			// Measurement is the inverse of sleep, so waking with setSleep(false) enables it
			// again.
			controller.setMeasurementEnabled(!sleep);
		}
	}

	@Override
	public final void shutdown(@NonNull final Context context, final boolean deleteData)
	{
		synchronized (lock)
		{
			Logger.diagnostic(log, "Host called API: Shutdown and " + (deleteData ? "delete data" : "keep data"));

			if (context == null)
			{
				log.warn("shutdown failed, invalid context");
				return;
			}

			// Reset the data store.

			dataStore.reset();

			// Shut down the sdk if started, otherwise delete the stored data if requested.

			if (sdk != null)
			{
				try
				{
					sdk.shutdown(deleteData);
				}
				catch (final Throwable ignore)
				{
					log.warn("shutdown failed, unknown error occurred");
					log.warn(ignore);
				}
			}
			else if (deleteData)
			{
				// The SDK is not started, so the stored data is deleted asynchronously.

				log.debug("shutdown, SDK not started, starting async data deletion");

				// With no core available, a profile is loaded only so that its stored data can be
				// deleted. Deletion runs in the load callback, after this method has returned.
				final DataDeleter dataDeleter = TrackerProfile.create(
					context,
					dataStore,
					0L);

				dataDeleter.load(new ProfileLoadListener()
				{
					@Override
					public final void onProfileLoaded()
					{
						dataDeleter.shutdown(true);

						log.debug("shutdown, SDK not started, completed async data deletion");
					}
				});
			}

			// Stop SDK.

			setSdk(null);

			// Wipe config items.

			appGuid = null;
			instantApp = null;

			// Wipe controller skeleton.

			info.reset();
			// Resets the host's pre-start settings, so flags, privacy entries and consent from
			// before shutdown do not carry into the next start.
			controller.reset();
			// Clears the URL overrides set by the urls and networking_transactions instructions.
			PayloadType.resetAll();

			log.debug("shutdown complete");

			// Reset logging.

			Logger.getInstance().reset();
		}
	}

	@Override
	public final void setIntelligentConsent(final boolean intelligentConsent)
	{
		synchronized (lock)
		{
			Logger.diagnostic(log, "Host called API: Set Intelligent Consent " + (intelligentConsent ? "Granted" : "Declined"));
			// The boolean maps to GRANTED for true and DECLINED for false. There is no call here
			// that returns the state to undecided.
			controller.setConsentState(intelligentConsent ? ConsentState.GRANTED : ConsentState.DECLINED);
		}
	}

	// Applies an advanced instruction by name; the watched values and active state
	// instructions are queued and run on the sdk once it is started.

	@Override
	public final void executeAdvancedInstruction(@NonNull final String action, @Nullable final String params)
	{
		synchronized (lock)
		{
			Logger.diagnostic(log, "Host called API: Execute Advanced Instruction " + action);
			if (TextUtil.isNullOrBlank(action))
			{
				// A blank action is ignored without any log beyond the diagnostic line above.
				return;
			}

			try
			{
				switch (action)
				{
					case "wrapper":
					{
						// Prevent adjusting wrapper values after start.

						if (isStarted())
						{
							break;
						}

						// Null params are parsed as "". Each missing key then passes null to the
						// wrapper setter.
						final JsonObjectApi data = JsonObject.fromString(params != null ? params : "");

						info.setWrapperName(data.getString("name", null));
						info.setWrapperVersion(data.getString("version", null));
						info.setWrapperBuildDate(data.getString("build_date", null));

						break;
					}
					case "urls":
					{
						// Applied at once to static payload state, whether or not the SDK has
						// started.
						PayloadType.setTestingOverrideUrls(
							InitResponseNetworkingUrls.fromJson(
								JsonObject.fromString(params != null ? params : "")));
						break;
					}
					case "networking_transactions":
					{
						PayloadType.setTestingOverrideRotationUrls(
							RotationUrl.fromJson(
								JsonArray.fromString(params != null ? params : "", true)));

						break;
					}

					// The following instructions are queued and run once the SDK is started.
					case "install_watched_values":
					{
						final Bundle bundle =  new Bundle();
						bundle.putString("method", "setInstallWatchedValuesOverride");
						bundle.putString("installWatchedValues", params != null ? params : "");
						// offer, unlike add, drops the instruction silently once 100 bundles are
						// waiting.
						advancedQueue.offer(bundle);
						flushQueue();

						break;
					}
					case "push_notifications_watched_values":
					{
						final Bundle bundle =  new Bundle();
						bundle.putString("method", "setPushNotificationsWatchedValuesOverride");
						bundle.putString("pushNotificationsWatchedValues", params != null ? params : "");
						advancedQueue.offer(bundle);
						flushQueue();

						break;
					}
					case "state_active":
					{
						// Text that optBoolean cannot read gives null, and then nothing is queued.
						final Boolean activeState = params != null ? ObjectUtil.optBoolean(params, null) : null;
						if (activeState == null)
						{
							break;
						}

						final Bundle bundle =  new Bundle();
						bundle.putString("method", "setActiveStateOverride");
						bundle.putBoolean("activeState", activeState);
						advancedQueue.offer(bundle);
						flushQueue();

						break;
					}
					case "instant_app":
					{
						final Boolean instantApp = params != null ? ObjectUtil.optBoolean(params, null) : null;
						// A null result clears the override, so startSdk detects the value again.
						// The value is read only when startSdk runs, so it has no effect on a core
						// that is already running.
						this.instantApp = instantApp;

						break;
					}
					default:
					{
						break;
					}
				}
			}
			catch (final Throwable ignore)
			{
				log.warn("executeAdvancedInstruction failed, unknown error occurred");
				log.warn(ignore);
			}
		}
	}

	@Nullable
	@org.jetbrains.annotations.Contract(pure = true)
	public final CoreSdk getSdk()
	{
		synchronized (lock)
		{
			// Returns null before start and after shutdown. setSdk is the method that changes this
			// value from outside.
			return sdk;
		}
	}
}
