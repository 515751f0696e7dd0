/*
 * Coordinates one tracking SDK instance: it builds the persisted profile, datapoint, session,
 * privacy and module objects, then drives a chain of network jobs and six FIFO job queues from
 * their completion callbacks. Startup goes start, then the profile load callback onProfileLoaded,
 * which restores registered values, applies the last init response and starts the init job.
 * onJobFinished then walks init, the referrer and device jobs, the install job, the update job and
 * the push refresh job, and may finally hand off to the payload queue job. Most public entry
 * points are synchronized on the controller, so queue state and job hand-offs are serialized.
 */
package com.kochava.tracker.controller;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import com.kochava.core.crash.internal.CrashReport;
import com.kochava.core.crash.internal.CrashReportApi;
import com.kochava.core.job.internal.JobManager;
import com.kochava.core.job.internal.JobTask;
import com.kochava.core.json.internal.JsonArrayApi;
import com.kochava.core.json.internal.JsonElementApi;
import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.core.json.internal.JsonType;
import com.kochava.core.keyvalue.internal.KeyValueChangedListener;
import com.kochava.core.keyvalue.internal.KeyValueStore;
import com.kochava.core.lifecycle.ForegroundListener;
import com.kochava.core.lifecycle.ForegroundMonitor;
import com.kochava.core.lifecycle.internal.ForegroundMonitorApi;
import com.kochava.core.log.internal.Logger;
import com.kochava.core.network.internal.UrlRotator;
import com.kochava.core.network.internal.UrlRotatorApi;
import com.kochava.core.profile.internal.ProfileLoadedListener;
import com.kochava.core.storage.queue.internal.StorageQueueChangedAction;
import com.kochava.core.task.manager.internal.TaskManagerApi;
import com.kochava.core.task.manager.internal.UncaughtExceptionListener;
import com.kochava.core.util.internal.ObjectUtil;
import com.kochava.core.util.internal.TextUtil;
import com.kochava.core.util.internal.TimeUtil;
import com.kochava.tracker.attribution.Attribution;
import com.kochava.tracker.attribution.AttributionListener;
import com.kochava.tracker.attribution.internal.InstallAttributionResponse;
import com.kochava.tracker.attribution.internal.JobRetrieveInstallAttribution;
import com.kochava.tracker.datapoint.internal.DataPointManager;
import com.kochava.tracker.datapoint.internal.DataPointManagerApi;
import com.kochava.tracker.deeplinks.DeeplinkResultListener;
import com.kochava.tracker.deeplinks.internal.JobProcessDeeplink;
import com.kochava.tracker.device.internal.JobDevice;
import com.kochava.tracker.huaweireferrer.internal.JobHuaweiReferrer;
import com.kochava.tracker.init.internal.InitResponseApi;
import com.kochava.tracker.init.internal.JobInit;
import com.kochava.tracker.install.internal.JobInstall;
import com.kochava.tracker.install.internal.JobUpdateIdentityLink;
import com.kochava.tracker.install.internal.JobUpdateInstall;
import com.kochava.tracker.installreferrer.internal.JobInstallReferrer;
import com.kochava.tracker.job.control.Modules;
import com.kochava.tracker.job.control.TaskController;
import com.kochava.tracker.job.event.internal.JobEvent;
import com.kochava.tracker.job.push.internal.JobPushRefresh;
import com.kochava.tracker.job.push.PushJob;
import com.kochava.tracker.log.internal.LogManager;
import com.kochava.tracker.payload.internal.JobPayloadQueue;
import com.kochava.tracker.payload.internal.PayloadQueueApi;
import com.kochava.tracker.payload.internal.PayloadQueueChangedListener;
import com.kochava.tracker.payload.internal.PayloadType;
import com.kochava.tracker.privacy.internal.ConsentState;
import com.kochava.tracker.privacy.internal.PrivacyManager;
import com.kochava.tracker.privacy.internal.PrivacyManagerApi;
import com.kochava.tracker.privacy.internal.PrivacyManagerChangedListener;
import com.kochava.tracker.privacy.internal.PrivacyState;
import com.kochava.tracker.profile.DataDeleter;
import com.kochava.tracker.profile.TrackerProfile;
import com.kochava.tracker.session.internal.SessionManager;
import com.kochava.tracker.session.internal.SessionManagerApi;

import org.jetbrains.annotations.Contract;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the callback target for the components it creates. Jobs are built with the controller as
 * their JobManager, and onJobFinished is where each completion is routed. The profile reports to
 * onProfileLoaded, the stored payload queues to onQueueChanged, and the SdkState stores to the
 * identity, ad tracking, consent and privacy callbacks.
 */
@AnyThread
public final class TrackerController
        implements CoreSdk,
                   JobManager,
                   UncaughtExceptionListener,
                   ProfileLoadedListener,
                   ForegroundListener,
                   PayloadQueueChangedListener,
                   DataPointListener,
                   ConsentStateListener,
                   AdIdLimitListener,
                   KeyValueChangedListener,
                   PrivacyStateListener,
                   PrivacyManagerChangedListener
{
    @NonNull
    private static final Logger log = LogManager.getInstance().buildClassLogger("Tracker", "Controller");

    /**
     * Persisted tracker profile built by TrackerProfile.create; holds the install, init, privacy,
     * engagement and main state plus the stored payload queues, and its isLoaded check gates every
     * queued job start.
     */
    @NonNull
    @VisibleForTesting
    final DataDeleter stateStore;

    @NonNull
    @VisibleForTesting
    final Modules moduleRegistry;

    /**
     * Shared with the install and payload queue jobs; applyInitResponse sets its rotation from the
     * init response.
     */
    @NonNull
    @VisibleForTesting
    final UrlRotatorApi urlRotator;

    /**
     * Datapoint manager that applyInitResponse, updatePrivacy and updateConsentPayload keep in
     * step with the profile, the init response and the privacy manager.
     */
    @NonNull
    @VisibleForTesting
    final DataPointManagerApi datapoints;

    /**
     * Foreground monitor despite the field name; onProfileLoaded registers the controller on it
     * and shutdown shuts it down.
     */
    @NonNull
    @VisibleForTesting
    final ForegroundMonitorApi eventStore;

    @NonNull
    @VisibleForTesting
    final SessionManagerApi sessionManager;

    /**
     * Privacy manager whose flags, such as _gdpr, _alat and _dlat, are set here, and whose deny
     * lists are copied into datapoints; isOptOut drives the measurement switch.
     */
    @NonNull
    @VisibleForTesting
    final PrivacyManagerApi privacyManager;

    /**
     * Init job (JobInit); its success starts the referrer and device jobs, and sendInit or
     * startInitIfReady start it again when a new init is needed.
     */
    @NonNull
    @VisibleForTesting
    final JobTask installJob;

    /**
     * The two referrer jobs and deviceJob run side by side after init; identityJob starts only
     * when all three report completed.
     */
    @NonNull
    @VisibleForTesting
    final JobTask installReferrerJob;

    @NonNull
    @VisibleForTesting
    final JobTask huaweiReferrerJob;

    @NonNull
    @VisibleForTesting
    final JobTask deviceJob;

    /**
     * Install job (JobInstall); its success releases the attribution queue and starts updateJob.
     */
    @NonNull
    @VisibleForTesting
    final JobTask identityJob;

    @NonNull
    @VisibleForTesting
    final JobTask updateJob;

    /**
     * Push refresh job (JobPushRefresh), started after updateJob succeeds; its completion calls
     * startInitIfReady to decide whether the payload queue job runs.
     */
    @NonNull
    @VisibleForTesting
    final JobTask postUpdateJob;

    /**
     * Payload queue job (JobPayloadQueue), the last link of the chain; it is started from
     * startInitIfReady only when init is done and not needed again, and cancelled there on
     * disable.
     */
    @NonNull
    @VisibleForTesting
    final JobTask sessionJob;

    /**
     * Each queue runs its tasks one at a time in arrival order: the head is the task that is
     * running or next to run, startNextJob starts it, and pollQueue removes it only after
     * onJobFinished reports success.
     */
    @NonNull
    @VisibleForTesting
    final ArrayDeque<JobTask> attributionQueue = new ArrayDeque<>();

    @NonNull
    @VisibleForTesting
    final ArrayDeque<JobTask> deeplinkQueue = new ArrayDeque<>();

    @NonNull
    @VisibleForTesting
    final ArrayDeque<JobTask> eventQueue = new ArrayDeque<>();

    @NonNull
    @VisibleForTesting
    final ArrayDeque<JobTask> pushQueue = new ArrayDeque<>();

    /**
     * Holds limit ad tracking updates, offered both during profile restore and by
     * setAdTrackingLimited; each completion reapplies the init response before the next one
     * starts.
     */
    @NonNull
    @VisibleForTesting
    final ArrayDeque<JobTask> installQueue = new ArrayDeque<>();

    @NonNull
    @VisibleForTesting
    final ArrayDeque<JobTask> identityLinkQueue = new ArrayDeque<>();

    /**
     * Startup parameters; getAttribution returns the task manager used for worker threads and
     * getStateStore the shared SdkState that restoreProfile locks.
     */
    @NonNull
    private final StartupParams config;

    /**
     * Builds every component in dependency order: the profile and datapoints come before the
     * session manager, which the jobs then receive, and every job takes the controller as its
     * manager. Nothing is loaded or started here; start must be called to load the profile.
     */
    private TrackerController(
            @NonNull final StartupParams configParam)
    {
        // Remember our configuration
        this.config = configParam;
        
        // Register for uncaught exception
        config.getAttribution().setUncaughtExceptionListener(this);
        
        // Create our objects
        urlRotator = UrlRotator.build();
        datapoints = DataPointManager.build();
        eventStore = ForegroundMonitor.create(config.getContext(), config.getAttribution());
        stateStore = TrackerProfile.create(config.getContext(), config.getAttribution(),
                configParam.getStartTime());
        sessionManager = SessionManager.build(stateStore, config, eventStore, datapoints);
        privacyManager = PrivacyManager.build(config.getAttribution());
        moduleRegistry = Modules.build(config.getContext());
        installJob = JobInit.build(this, stateStore, configParam, datapoints, sessionManager);
        installReferrerJob = JobInstallReferrer.build(this, stateStore, configParam);
        huaweiReferrerJob = JobHuaweiReferrer.build(this, stateStore, configParam);
        deviceJob = JobDevice.build(this, configParam, datapoints, sessionManager);
        identityJob = JobInstall.build(this, stateStore, configParam, datapoints,
                sessionManager, urlRotator);
        updateJob =
                JobUpdateInstall.build(this, stateStore, configParam, datapoints, sessionManager);
        postUpdateJob = JobPushRefresh.build(this, stateStore, config, datapoints,
                sessionManager);
        sessionJob =
                JobPayloadQueue.build(this, stateStore, configParam, datapoints,
                        sessionManager, urlRotator);
        
        // Start our datapoints
        datapoints.getDataPointInstance().setSdkBuildDate(configParam.getAppId());
        datapoints.getDataPointInstance().setPlatform(configParam.getKey());
        datapoints.getDataPointInstance().setSdkVersion(configParam.getSdkVersion());
        datapoints.getDataPointInstance().setSdkProtocol("18");
        datapoints.getDataPointInstance().setWrapper(configParam.getConfig());
        
        // Register modules
        if (null != configParam.getCustomModules()) {
            moduleRegistry.registerCustomModules(configParam.getCustomModules());
        }
        // Built-in modules load after any custom ones registered above; the combined list is
        // copied into the datapoints only after the controller and job listener are attached.
        moduleRegistry.loadTrackerModule();
        moduleRegistry.loadEngagementModule();
        moduleRegistry.loadEventsModule();
        moduleRegistry.loadDatapointsModule();
        moduleRegistry.attachController(this);
        moduleRegistry.attachJobListener(this);
        datapoints.getDataPointInstance().setModules(moduleRegistry.getRegisteredModules());
        log.debug("Registered Modules");
        log.debug(moduleRegistry.getRegisteredModules());
    }

    /**
     * Maps each feature the init response switches off to the payload types that must not be sent;
     * for example, sessions and attribution disabled with everything else on gives SessionBegin,
     * SessionEnd and GetAttribution. An empty result disables none of them.
     */
    @NonNull
    @WorkerThread
    private List<PayloadType> getDisabledPayloadTypes(@NonNull final InitResponseApi init) {
        final List<PayloadType> disabled = new ArrayList<>();
        
        if (!init.getSessions().isEnabled()) {
            disabled.add(PayloadType.SessionBegin);
            disabled.add(PayloadType.SessionEnd);
        }
        
        if (!init.getPush().isEnabled()) {
            disabled.add(PayloadType.PushTokenAdd);
            disabled.add(PayloadType.PushTokenRemove);
        }
        
        if (!init.getInstall().isUpdatesEnabled()) {
            disabled.add(PayloadType.Update);
        }
        
        if (!init.getInternalLogging().isEnabled()) {
            disabled.add(PayloadType.InternalLogging);
        }
        
        if (!init.getAttribution().isEnabled()) {
            disabled.add(PayloadType.GetAttribution);
        }
        
        return disabled;
    }

    /**
     * Rebuilds the consent datapoint and the _gdpr privacy flag from the stored consent answer and
     * the last init response; it runs on every init apply and every setConsentState call.
     */
    @WorkerThread
    private void updateConsentPayload() {
        final ConsentState answer = stateStore.privacy().getConsentState();
        final long answerTime = stateStore.privacy().getConsentStateTimeMillis();
        final boolean required = stateStore.init().getResponse().getPrivacy().getConsent().isApplicable();
        final boolean consented = stateStore.init().getResponse().getPrivacy().getConsent().isRequired();
        
        // The local required is read from isApplicable and consented from isRequired. A consent
        // object is sent only when consent is applicable; its "required" key carries isRequired,
        // and "time" is added in seconds only after a GRANTED answer, so 90,000 stored
        // milliseconds become 90. Otherwise the consent datapoint is set to null.
        if (required) {
            final JsonObjectApi consentPayload = JsonObject.build();
            consentPayload.setBoolean("required", consented);
            if (answer == ConsentState.GRANTED) {
                consentPayload.setLong("time", TimeUtil.millisToSeconds(answerTime));
            }
            datapoints.getDataPointInstance().setConsent(consentPayload);
        }
        else {
            datapoints.getDataPointInstance().setConsent(null);
        }
        
        // The _gdpr flag is raised only when consent is applicable and required and the answer is
        // DECLINED or NOT_ANSWERED; applicable and required with a GRANTED answer sets it to
        // false.
        if (required && consented && (answer ==
                ConsentState.DECLINED || answer == ConsentState.NOT_ANSWERED))
        {
            privacyManager.setFlag("_gdpr", true);
        }
        else {
            privacyManager.setFlag("_gdpr", false);
        }
    }

    /**
     * Starts the task through the task manager's runOnWorkerThread rather than calling start
     * directly from the onJobFinished callback.
     */
    private void postStartJob(@NonNull final JobTask task) {
        config.getAttribution().runOnWorkerThread(new Runnable() {
            @Override
            public final void run() {
                task.start();
            }
        });
    }

    /**
     * Starts the head of a queue if it is due. It does nothing while the profile is loading, when
     * the queue is empty, or when the head is already completed and awaiting removal; a head that
     * is not needed yet stays queued for a later call.
     */
    @WorkerThread
    private void startNextJob(@NonNull final ArrayDeque<JobTask> queue) {
        final JobTask next = queue.peek();
        if (!stateStore.isLoaded() || next == null || next.isCompleted()) {
            return;
        }
        if (next.isJobNeeded()) {
            next.start();
        }
    }

    /**
     * Decides whether the payload queue job should run, after a payload is added, after the push
     * refresh job, or on disable. It waits for a loaded profile and a completed init job, then
     * either re-sends init when a fresh one is needed or starts the session job directly.
     */
    @WorkerThread
    private void startInitIfReady(final boolean isDisable) {
        if (!stateStore.isLoaded() || !installJob.isCompleted()) {
            return;
        }
        
        // On disable, cancel a running session job
        if (isDisable && sessionJob.isStarted()) {
            // Disabling stops an upload in progress; the isJobNeeded check below then decides
            // whether anything more happens.
            sessionJob.cancel();
        }
        
        // Session job is not needed
        if (!sessionJob.isJobNeeded()) {
            return;
        }
        
        // Init already started
        if (installJob.isStarted()) {
            // When init is already running, its completion walks the chain again and reaches this
            // method through the push refresh job.
            return;
        }
        
        if (installJob.isJobNeeded()) {
            sendInit();
        }
        else {
            sessionJob.start();
        }
    }

    /**
     * Pushes the persisted profile and the last init response into every runtime component:
     * datapoint values and allow and deny lists, URL rotation and override URLs, privacy profiles
     * and flags, and the measurement switch. It reruns after init, after the referrer and device
     * jobs, and after each ad tracking update, so later payloads see the new values.
     */
    @WorkerThread
    private void applyInitResponse() {
        final InitResponseApi init = this.stateStore.init().getResponse();
        
        // Picks between the stored app guid override and the configured effective id;
        // uncaughtException resolves the guid the same way.
        final String appGuid = ObjectUtil.either(this.stateStore.main().getAppGuidOverride(),
                this.config.getEffectiveId());
        this.datapoints.getDataPointInstance().setAppGuid(appGuid);
        this.datapoints.getDataPointInstance().setDeviceId(this.getDeviceId());
        this.datapoints.getDataPointInstance().setAppIdOverride(
                ObjectUtil.optString(init.getGeneral().getAppIdOverride(), null));
        this.datapoints.getDataPointInstance().setInstallSentTimeMillis(
                this.stateStore.install().getSentTimeMillis());
        this.datapoints.setDatapointDenyList(init.getPrivacy().getDatapointDenyList());
        this.datapoints.setDatapointAllowList(init.getPrivacy().getDatapointAllowList());
        this.datapoints.setPayloadTypesDisabled(getDisabledPayloadTypes(init));
        this.datapoints.setEventNameDenyList(init.getPrivacy().getEventNameDenyList());
        this.datapoints.setIdentityLinkDenyList(init.getPrivacy().getIdentityLinkDenyList());
        this.datapoints.getDataPointInstance().setStartCount(this.stateStore.main().getStartCount());
        this.datapoints.getDataPointInstance().setPushToken(this.stateStore.engagement().getPushToken());
        this.datapoints.getDataPointInstance().setIdentityLinks(this.stateStore.install().getIdentityLinks());
        this.datapoints.getDataPointInstance().setUpdateWatchlist(
                this.stateStore.install().getUpdateWatchlist());
        this.datapoints.getDataPointInstall().setInstallReferrer(this.stateStore.install().getInstallReferrer());
        this.datapoints.getDataPointInstall().setHuaweiReferrer(this.stateStore.install().getHuaweiReferrer());
        this.datapoints.getDataPointInstall().setCustomDeviceIdentifiers(
                this.stateStore.install().getCustomDeviceIdentifiers());
        this.datapoints.getDataPointInstall().setAppLimitAdTracking(
                this.stateStore.install().isAppLimitAdTracking());
        this.urlRotator.setUrlRotation(init.getNetworking().getUrlRotation());
        PayloadType.setInitOverrideUrls(init.getNetworking().getUrls());
        this.privacyManager.setProfiles(init.getPrivacy().getProfiles());
        // The ad tracking flags are set before the privacy deny lists are copied, so the copies
        // are taken with the current flag values.
        this.privacyManager.setFlag("_alat", this.stateStore.install().isAppLimitAdTracking());
        this.privacyManager.setFlag("_dlat", this.datapoints.getDataPointInstall().isDeviceLimitAdTracking());
        this.datapoints.setPrivacyDatapointDenyList(this.privacyManager.getDatapointDenyList());
        this.datapoints.setPrivacyPayloadDenyList(this.privacyManager.getPayloadDenyList());
        // Measurement is switched off in the shared state while the privacy manager reports
        // opt-out; refreshPrivacy repeats this without rerunning the rest.
        this.config.getStateStore().setMeasurementEnabled(!this.privacyManager.isOptOut());
        this.updateConsentPayload();
        // Init readiness is handed over last, after all values and lists above are in place.
        this.datapoints.setInitReady(this.stateStore.init().isReady());
    }

    /**
     * Removes the finished head and starts the next task, which is how each queue advances one
     * task per successful completion.
     */
    @WorkerThread
    private void pollQueue(@NonNull final ArrayDeque<JobTask> queue) {
        queue.poll();
        startNextJob(queue);
    }

    /**
     * Builds a controller; the caller must still call start, since construction loads nothing.
     */
    @NonNull
    @Contract("_ -> new")
    public static CoreSdk create(@NonNull final StartupParams config) {
        return new TrackerController(config);
    }

    /**
     * Reconciles values the app registered in the shared SdkState with what the profile persisted,
     * then registers the controller for later changes. Each merge and its listener registration
     * happen while the SdkState monitor is held.
     */
    @WorkerThread
    private void restoreProfile() {
        // Lock while accessing the SdkState.
        final SdkState sdkState = this.config.getStateStore();
        synchronized (this.config.getStateStore()) {
            // ----------------------------------------------
            // CUSTOM DEVICE IDENTIFIERS
            // ----------------------------------------------
            JsonObjectApi customDeviceIdentifiers = this.stateStore.install().getCustomDeviceIdentifiers();

            // Registered device identifiers are joined onto the persisted ones and saved; the
            // primary store is then overwritten with the merged set, so both sides match before
            // the listener is added.
            if (sdkState.getPrimaryStore().hasValues()) {
                customDeviceIdentifiers.join(sdkState.getPrimaryStore().getAll());
                this.stateStore.install().setCustomDeviceIdentifiers(customDeviceIdentifiers);
            }
            sdkState.getPrimaryStore().setAll(customDeviceIdentifiers);
            this.config.getStateStore().getPrimaryStore().addChangedListener(this);

            // ----------------------------------------------
            // APP LIMIT AD TRACKING
            // ----------------------------------------------
            final boolean stateDataSharing = this.stateStore.install().isAppLimitAdTracking();

            // Queue an update if changed, else apply the stored value
            if (sdkState.hasDataSharingSet() && !sdkState.isDataSharingEnabled() != stateDataSharing) {
                // The two values have opposite senses: isAppLimitAdTracking true means limited,
                // data sharing true means not limited. This branch runs when the app set a value
                // that disagrees with the stored one; e.g. stored not limited with sharing
                // disabled queues an update with limited true. The task is only queued;
                // startAllQueues in onProfileLoaded starts it. Otherwise the stored value is
                // mirrored back.
                JobTask task = JobUpdateInstall.buildLimitAdTracking(this, this.stateStore,
                        this.config, this.datapoints, this.sessionManager,
                        !sdkState.isDataSharingEnabled());
                installQueue.offer(task);
            }
            else {
                sdkState.setDataSharingEnabled(!stateDataSharing);
            }
            this.config.getStateStore().addAdListener(this);

            // ----------------------------------------------
            // IDENTITY LINKS
            // ----------------------------------------------
            
            JsonObjectApi stateLinks = this.stateStore.install().getIdentityLinks();

            // Only keys returned by diff are queued for sending, and entries whose value is not a
            // string are skipped; the registered links are joined into the persisted object before
            // it is written back to the secondary store.
            if (sdkState.getSecondaryStore().hasValues()) {
                JsonObjectApi profileLinks = sdkState.getSecondaryStore().getAll();

                final JsonObjectApi links;
                links = stateLinks.diff(profileLinks);
                stateLinks.join(profileLinks);

                // Offer to the identity link queue.
                for (final String key : links.keys()) {
                    final String stringValue = links.getString(key, null);
                    if (stringValue == null) {
                        continue;
                    }

                    final JobTask taskProcessLink =
                            JobUpdateIdentityLink.build(this, this.stateStore, config,
                                    this.datapoints, this.sessionManager, key, stringValue);
                    this.identityLinkQueue.offer(taskProcessLink);
                }
            }

            sdkState.getSecondaryStore().setAll(stateLinks);
            this.config.getStateStore().getSecondaryStore().addChangedListener(this);
            
            // ----------------------------------------------
            // PRIVACY STATES
            // ----------------------------------------------
            
            // Copy privacy states from profile to the privacy manager.
            for (final PrivacyState state : sdkState.getPrivacyEntries()) {
                // Privacy states registered before load are copied into the privacy manager, and
                // each registered flag is applied through setFlag.
                this.privacyManager.registerPrivacyState(state);
            }
            
            // ----------------------------------------------
            // PRIVACY FLAGS
            // -----------------------------------------------
            
            // Override privacy flags.
            for (final Map.Entry<String, Boolean> flag : sdkState.getFlags().entrySet()) {
                this.privacyManager.setFlag(flag.getKey(), flag.getValue());
            }
            this.config.getStateStore().addPrivacyListener(this);

            // Holds whether the previous launch was recorded as an instant app; the new value is
            // recorded right after it is read.
            final boolean isFirstLaunchStore = this.stateStore.main().isLastLaunchInstantApp();
            this.stateStore.main().setLastLaunchInstantApp(
                    this.config.hasSecondaryId() && this.config.isInstantApp());

            // Reset the install state
            if (this.config.hasSecondaryId() && isFirstLaunchStore && !this.config.isInstantApp()) {
                // Reached when a launch with a secondary id that is not an instant app follows an
                // instant app launch; e.g. previous launch instant and now hasSecondaryId and not
                // instant resets the install sent time to zero and the attribution to an empty
                // response.
                this.stateStore.install().setSentTimeMillis(0L);
                this.stateStore.install().setAttribution(InstallAttributionResponse.build());
            }
            this.config.getStateStore().addStateListener(this);

            // ----------------------------------------------
            // CONSENT STATE
            // ----------------------------------------------
            if (this.config.getStateStore().getConsentState() != ConsentState.NOT_ANSWERED) {
                // An answer set through SdkState other than NOT_ANSWERED replaces the persisted
                // one and is stamped with the current time.
                this.stateStore.privacy().setConsentState(this.config.getStateStore().getConsentState());
                this.stateStore.privacy().setConsentStateTimeMillis(TimeUtil.currentTimeMillis());
            }
            // SdkState is then set to the persisted answer, so both hold the same state before the
            // consent listener is added.
            this.config.getStateStore().setConsentState(this.stateStore.privacy().getConsentState());
            this.config.getStateStore().addConsentListener(this);
        }
    }

    /**
     * Gives each queue a chance to start its head; the call order only decides which head starts
     * first, since each queue advances on its own.
     */
    @WorkerThread
    private void startAllQueues() {
        this.startNextJob(this.deeplinkQueue);
        this.startNextJob(this.attributionQueue);
        this.startNextJob(this.installQueue);
        this.startNextJob(this.identityLinkQueue);
        this.startNextJob(this.pushQueue);
        this.startNextJob(this.eventQueue);
    }

    /**
     * Starts the init job. When it has not started yet, the stored rotation URL state is loaded
     * into the Init payload type and the date, index and rotated values it settles on are written
     * back to the profile's init store.
     */
    @WorkerThread
    private void sendInit() {
        if (!installJob.isStarted()) {
            // Load the rotation times for kvinit
            final PayloadType kvinitType = PayloadType.Init;
            kvinitType.loadRotationUrl(this.stateStore.init().getRotationUrlDate(),
                    this.stateStore.init().getRotationUrlIndex(),
                    this.stateStore.init().isRotationUrlRotated());
            this.stateStore.init().setRotationUrlDate(kvinitType.getRotationUrlDate());
            this.stateStore.init().setRotationUrlIndex(kvinitType.getRotationUrlIndex());
            this.stateStore.init().setRotationUrlRotated(kvinitType.isRotationUrlRotated());
            LogManager.diagnostic(log, "A new kvinit " + (this.installJob.isJobNeeded() ? "will" : "will not")
                    + " be sent");
        }
        
        this.installJob.start();
    }

    /**
     * Cancels the eight fixed jobs, passes clearSdk on to the profile shutdown, shuts down the
     * foreground monitor, session and privacy managers, resets the modules and empties all six
     * queues.
     */
    @Override
    public final synchronized void shutdown(boolean clearSdk) {
        installJob.cancel();
        installReferrerJob.cancel();
        huaweiReferrerJob.cancel();
        deviceJob.cancel();
        identityJob.cancel();
        updateJob.cancel();
        postUpdateJob.cancel();
        sessionJob.cancel();
        this.stateStore.shutdown(clearSdk);
        this.eventStore.shutdown();
        this.sessionManager.shutdown();
        this.privacyManager.shutdown();
        this.moduleRegistry.reset();
        
        this.attributionQueue.clear();
        this.deeplinkQueue.clear();
        this.eventQueue.clear();
        this.pushQueue.clear();
        this.installQueue.clear();
        this.identityLinkQueue.clear();
    }

    /**
     * Enabling re-sends init and restarts every queue; disabling goes through startInitIfReady
     * with isDisable true, which cancels a running payload queue job.
     */
    @WorkerThread
    @Override
    public final synchronized void setSdkEnabled(final boolean isEnabled) {
        if (isEnabled) {
            this.sendInit();
            this.startAllQueues();
        }
        else {
            this.startInitIfReady(true);
        }
    }

    /**
     * Logs every uncaught exception but reports it only when the profile is loaded, the datapoints
     * allow InternalLogging (applyInitResponse disables it when init turns internal logging off)
     * and an app guid can be resolved.
     */
    @Override
    public final void uncaughtException(@NonNull final Thread t, @NonNull final Throwable e) {
        log.error("UncaughtException, " + t.getName());
        log.error(e);
        
        if (!this.stateStore.isLoaded()) {
            return;
        }
        
        if (!this.datapoints.isPayloadTypeAllowed(PayloadType.InternalLogging)) {
            return;
        }
        
        final String appGuid = ObjectUtil.either(this.stateStore.main().getAppGuidOverride(),
                this.config.getEffectiveId());
        if (null == appGuid) {
            return;
        }
        
        // The report goes to InternalLogging's current URL, which applyInitResponse may replace
        // through setInitOverrideUrls.
        final CrashReportApi crashTask = CrashReport.build(this.getContext(),
                PayloadType.InternalLogging.getUrl(),
                appGuid,
                t,
                e);
        crashTask.setSdkVersion(this.config.getSdkVersion());
        crashTask.setLogLevel(LogManager.getInstance().getLogLevel());
        crashTask.send(this.getTaskRunner());
    }

    @NonNull
    @Override
    public final synchronized Attribution getAttribution() {
        return this.stateStore.install().getAttribution().getResult();
    }

    /**
     * Each request gets its own job in the attribution queue, so listeners are answered one at a
     * time in order; besides the call below, the queue is nudged again when identityJob succeeds.
     */
    @WorkerThread
    @Override
    public final synchronized void requestAttribution(
            @NonNull final AttributionListener attributionListener)
    {
        final JobTask task =
                JobRetrieveInstallAttribution.build(this, this.stateStore, this.config,
                        this.datapoints, this.sessionManager, attributionListener);
        this.attributionQueue.offer(task);
        this.startNextJob(this.attributionQueue);
    }

    @NonNull
    @Override
    public final TaskManagerApi getTaskRunner() {
        return this.config.getAttribution();
    }

    /**
     * Refreshes only the two privacy deny lists in the datapoints; refreshPrivacy handles the
     * measurement switch.
     */
    @Override
    public final synchronized void updatePrivacy() {
        this.datapoints.setPrivacyDatapointDenyList(this.privacyManager.getDatapointDenyList());
        this.datapoints.setPrivacyPayloadDenyList(this.privacyManager.getPayloadDenyList());
    }

    @NonNull
    @Override
    public final Context getContext() {
        return this.config.getContext();
    }

    /**
     * Prefers the device id override, matching the value applyInitResponse writes into the
     * datapoints.
     */
    @NonNull
    @Override
    public final synchronized String getDeviceId() {
        return ObjectUtil.either(this.stateStore.main().getDeviceIdOverride(),
                this.stateStore.main().getDeviceId());
    }

    /**
     * Going to not ready re-sends init and restarts the queues; becoming ready needs no action
     * here.
     */
    @Override
    public final synchronized void onInitStateChanged(final boolean ready) {
        if (!ready) {
            sendInit();
            startAllQueues();
        }
    }

    /**
     * Records the answer with the current time, then recomputes the consent payload and the _gdpr
     * flag.
     */
    @Override
    public final void setConsentState(@NonNull final ConsentState consentState) {
        this.stateStore.privacy().setConsentState(consentState);
        this.stateStore.privacy().setConsentStateTimeMillis(TimeUtil.currentTimeMillis());
        this.updateConsentPayload();
    }

    /**
     * Queues an ad tracking update behind any pending ones; when it succeeds, onJobFinished
     * reapplies the init response so the datapoints and _alat flag pick up the stored value.
     */
    @WorkerThread
    @Override
    public final synchronized void setAdTrackingLimited(final boolean isLat) {
        final JobTask task =
                JobUpdateInstall.buildLimitAdTracking(this, this.stateStore, this.config,
                        this.datapoints, this.sessionManager, isLat);
        this.installQueue.offer(task);
        this.startNextJob(this.installQueue);
    }

    /**
     * Continues startup once the profile has loaded: reconcile registered values, apply the last
     * init, attach queue, privacy and foreground listeners, start the session manager, then start
     * init and every queue. Listeners are attached only after the restore, so the state written
     * during it is in place before they are registered.
     */
    @WorkerThread
    @Override
    public final synchronized void onProfileLoaded() {
        log.debug("Persisted profile loaded");
        
        restoreProfile();
        
        // Update SDK configuration with values from the last init if it exists.
        applyInitResponse();
        
        // Add all listeners after restoring datapoints
        this.stateStore.tokenQueue().addQueueChangedListener(this);
        this.stateStore.updateQueue().addQueueChangedListener(this);
        this.stateStore.identityLinkQueue().addQueueChangedListener(this);
        this.stateStore.clickQueue().addQueueChangedListener(this);
        this.stateStore.eventQueue().addQueueChangedListener(this);
        this.stateStore.sessionQueue().addQueueChangedListener(this);
        this.privacyManager.addChangedListener(this);
        this.eventStore.addListener(this);
        
        this.sessionManager.start();
        
        LogManager.diagnostic(log, "This " + (this.stateStore.main().isFirstStart() ? "is" : "is not")
                                    + " the first tracker SDK launch");
        LogManager.diagnostic(log, "The Acme device id is " +
                ObjectUtil.either(this.stateStore.main().getDeviceIdOverride(),
                        this.stateStore.main().getDeviceId()));
        
        // Begin job loop
        this.sendInit();
        this.startAllQueues();
    }

    @Override
    public final synchronized void addPrivacyState(
            @NonNull final PrivacyState privacyState)
    {
        this.privacyManager.registerPrivacyState(privacyState);
    }

    @WorkerThread
    @Override
    public final synchronized void setInstallData(@NonNull final JsonObjectApi json) {
        // Works on a copy of the stored install data, joins the new keys into it and stores the
        // result with one set call.
        final JsonObjectApi installData = this.stateStore.install().getInstallData().copy();
        installData.join(json);
        this.stateStore.install().setInstallData(installData);
    }

    @WorkerThread
    @Override
    public final synchronized void updateAdIdLimit(final boolean isLat) {
        // A push job carrying only the limit flag and a null token; sendPushToken builds the same
        // job with a token and a null flag, and both share the push queue.
        final JobTask task = PushJob.create(this, this.stateStore, this.config,
                this.datapoints, this.sessionManager, null, isLat);
        this.pushQueue.offer(task);
        this.startNextJob(this.pushQueue);
    }

    /**
     * Blank messages, the empty JSON object "{}" and blank ids are treated as invalid or test
     * pushes and dropped before any state changes.
     */
    @WorkerThread
    @Override
    public final synchronized void processPushOpen(
            @NonNull final String message,
            @NonNull final String pushable)
    {
        // Ignore invalid or test payloads
        if (TextUtil.isNullOrBlank(message) || (message.equals("{}")) ||
                TextUtil.isNullOrBlank(pushable))
        {
            log.debug("Invalid or test push campaign, ignoring. ");
            return;
        }
        
        // Get list of recent seen IDs
        final JsonArrayApi recentIds = stateStore.engagement().getPushMessageIds();
        // The last five push ids are kept to drop repeats; after adding a new id, entries are
        // removed from index 0 until at most five remain, so a sixth id triggers one removal.
        if (recentIds.contains(pushable)) {
            // Duplicate Push, ignore
            log.debug("Duplicate push message ID, ignoring. " + pushable);
            return;
        }
        else {
            // Remember new push id
            recentIds.addString(pushable, true);
            // Trim back to 5 messages
            while (recentIds.length() > 5) {
                recentIds.remove(0);
            }
        }
        // Wraps the raw message as event_data.payload under a single key and tracks it as a "Push
        // Opened" event through the event queue; trackEvent re-enters this object's monitor, which
        // Java allows on the same thread.
        final JsonObjectApi messageInner = JsonObject.build();
        messageInner.setString("kochava", message);
        final JsonObjectApi eventDataInner =
                JsonObject.build();
        eventDataInner.setJsonObject("payload", messageInner);
        final JsonObjectApi event = JsonObject.build();
        event.setString("event_name", "Push Opened");
        event.setJsonObject("event_data", eventDataInner);
        this.trackEvent(event);
    }

    @WorkerThread
    @Override
    public final synchronized void sendPushToken(
            @NonNull final String token)
    {
        final JobTask task = PushJob.create(this, this.stateStore, this.config,
                this.datapoints, this.sessionManager, token, null);
        this.pushQueue.offer(task);
        this.startNextJob(this.pushQueue);
    }

    @WorkerThread
    @Override
    public final synchronized void processDeeplink(
            @NonNull final String source,
            final long linkWaitTimeoutMillis,
            @NonNull final DeeplinkResultListener deeplinkResultListener)
    {
        // Deep links are processed one at a time through their own queue, each job carrying its
        // own timeout and listener.
        final JobTask task =
                JobProcessDeeplink.build(this, this.stateStore, config,
                        this.datapoints, this, source, linkWaitTimeoutMillis, deeplinkResultListener);
        this.deeplinkQueue.offer(task);
        this.startNextJob(this.deeplinkQueue);
    }

    @WorkerThread
    @Override
    public final synchronized void onQueueChanged(
            @NonNull final PayloadQueueApi queue,
            @NonNull final StorageQueueChangedAction action)
    {
        // Only additions matter: a new stored payload may need the payload queue job, while other
        // actions are ignored.
        if (action == StorageQueueChangedAction.Add)
        {
            // A payload was added
            this.startInitIfReady(false);
        }
    }

    @WorkerThread
    @Override
    public final synchronized void onActivityResumed(@NonNull final Activity activity) {
    }

    /**
     * Loads the persisted profile with the controller as ProfileLoadedListener, so onProfileLoaded
     * is where startup continues.
     */
    @Override
    public final synchronized void start() {
        this.stateStore.load(this);
    }

    @WorkerThread
    @Override
    public final synchronized void setRegisteredProfile(
            @NonNull final JsonObjectApi profileJson)
    {
        // Same copy, join and store approach as setInstallData, applied to the engagement profile.
        final JsonObjectApi profileStore = this.stateStore.engagement().getRegisteredProfile().copy();
        profileStore.join(profileJson);
        this.stateStore.engagement().setRegisteredProfile(profileStore);
    }

    @Override
    public final synchronized void setPrivacyFlag(
            @NonNull final String contributorId,
            final boolean value)
    {
        privacyManager.setFlag(contributorId, value);
    }

    @WorkerThread
    @Override
    public final synchronized void setSdkEnabledState(
            final boolean isEnabled)
    {
        // The session manager is switched before setSdkEnabled, so it is already updated when init
        // and the queues restart or the payload job is cancelled.
        this.sessionManager.setEnabled(isEnabled);
        this.setSdkEnabled(isEnabled);
    }

    /**
     * Handles a value registered after load: from the secondary store only string values become
     * identity link jobs, matching restoreProfile, while primary store values of any type are
     * saved straight into the custom device identifiers with no job.
     */
    @WorkerThread
    @Override
    public final synchronized void onRegisteredIdentityChanged(
            @NonNull final KeyValueStore source,
            @NonNull final String key)
    {
        // Verify a value was set
        final JsonElementApi value = source.get(key);
        // A missing value ends processing, so neither store is touched.
        if (value == null) {
            return;
        }
        // Process Identity link
        if ((source == this.config.getStateStore().getSecondaryStore()) &&
                value.getType() == JsonType.String)
        {
            log.debug("Process registered identity link");
            final JobTask task =
                    JobUpdateIdentityLink.build(this, this.stateStore, this.config, this.datapoints,
                            this.sessionManager, key, value.asString());
            this.identityLinkQueue.offer(task);
            this.startNextJob(this.identityLinkQueue);
        }
        // Store Device Identifiers
        if ((source == this.config.getStateStore().getPrimaryStore())) {
            log.debug("Process registered custom device identifier");
            final JsonObjectApi customDeviceIdentifiers =
                    this.stateStore.install().getCustomDeviceIdentifiers();
            customDeviceIdentifiers.setJsonElement(key, value);
            this.stateStore.install().setCustomDeviceIdentifiers(customDeviceIdentifiers);
        }
    }

    @Override
    public final synchronized void onRegisteredIdentityRemoved(
            @NonNull final KeyValueStore source,
            @NonNull final String key)
    {

    }

    @WorkerThread
    @Override
    public final synchronized void trackEvent(@NonNull final JsonObjectApi event) {
        final JobTask task = JobEvent.build(this, this.stateStore, this.config,
                this.datapoints, this.sessionManager, event);
        this.eventQueue.offer(task);
        this.startNextJob(this.eventQueue);
    }

    /**
     * Routes each successful completion: fixed jobs are matched by identity to start the next step
     * of the startup chain, and queued jobs by class or id to advance their queue. A failed job
     * starts nothing and leaves its queue unchanged, and a task that matches no case is ignored.
     */
    @WorkerThread
    @Override
    public final synchronized void onJobFinished(
            @NonNull final JobTask task,
            final boolean didSucceed)
    {
        log.trace(task.getId() + " " + (didSucceed ? "succeeded" : "failed") +
                " at " + TimeUtil.secondsDecimalSinceMillis(this.config.getStartTime()) +
                " seconds with a duration of " +
                TimeUtil.millisToSecondsDecimal(task.getDurationMillis()) +
                " seconds");
        // Abort on failure
        if (!didSucceed) {
            log.debug("Job failed, aborting");
            return;
        }

        // Start referrers and publish datapoints
        if (task == this.installJob) {
            this.applyInitResponse();
            
            // Run all referrer jobs in parallel
            if (!installReferrerJob.isCompleted() ||
                    installReferrerJob.isJobNeeded())
            {
                this.postStartJob(installReferrerJob);
            }
            if (!huaweiReferrerJob.isCompleted() ||
                    huaweiReferrerJob.isJobNeeded())
            {
                this.postStartJob(huaweiReferrerJob);
            }
            this.postStartJob(deviceJob);
            return;
        }
        
        // The referrer and device jobs must all be complete before starting the identity job
        if ((task == this.installReferrerJob) ||
                (task == this.huaweiReferrerJob) ||
                (task == this.deviceJob))
        {
            // Whichever of the three finishes last releases the install job; e.g. if the device
            // job ends first, the referrers are still incomplete and nothing starts until the last
            // referrer reports.
            if (this.installReferrerJob.isCompleted() &&
                    this.huaweiReferrerJob.isCompleted() &&
                    this.deviceJob.isCompleted())
            {
                this.applyInitResponse();
                LogManager.diagnostic(log, "The install " + (this.stateStore.install().isSent() ?
                                                    "has already" : "has not yet") + " been sent");
                this.postStartJob(this.identityJob);
            }
            return;
        }
        else if (task == this.identityJob) {
            // Attribution requests queued while the install was pending get their chance now,
            // alongside the update job.
            this.startNextJob(this.attributionQueue);
            this.postStartJob(this.updateJob);
            return;
        }
        
        if (task == this.updateJob) {
            this.postStartJob(this.postUpdateJob);
            return;
        }
        
        // End of the startup chain: decides whether to flush stored payloads or run init again.
        if (task == this.postUpdateJob) {
            this.startInitIfReady(false);
            return;
        }
        
        // Queued jobs are matched either by class or by their id string.
        if (task instanceof JobProcessDeeplink ||
                task.getId().equals("JobProcessDeeplink"))
        {
            this.pollQueue(this.deeplinkQueue);
            return;
        }
        
        if (task instanceof JobRetrieveInstallAttribution ||
                task.getId().equals("JobRetrieveInstallAttribution"))
        {
            this.pollQueue(this.attributionQueue);
            return;
        }
        
        if (task instanceof JobEvent ||
                task.getId().equals("JobEvent"))
        {
            this.pollQueue(this.eventQueue);
            return;
        }
        
        // An ad tracking update changes stored state, so the init response is reapplied before the
        // next update starts.
        if (task instanceof JobUpdateInstall ||
                task.getId().equals("JobUpdateInstall"))
        {
            this.applyInitResponse();
            this.pollQueue(this.installQueue);
            return;
        }
        
        if (task instanceof JobUpdateIdentityLink ||
                task.getId().equals("JobUpdateIdentityLink"))
        {
            this.pollQueue(this.identityLinkQueue);
            return;
        }
        if (task instanceof PushJob ||
                task.getId().equals("JobPush"))
        {
            this.pollQueue(this.pushQueue);
            return;
        }
    }

    /**
     * Applies the opt-out state to the shared measurement switch and, when measurement is allowed,
     * resumes by sending init and restarting the queues; opting out only switches measurement off.
     */
    @Override
    public final synchronized void refreshPrivacy() {
        final boolean isOptOut = privacyManager.isOptOut();
        // Update the runtime config
        config.getStateStore().setMeasurementEnabled(!isOptOut);
        // If not opted out, start the init job and the queues
        if (!isOptOut) {
            sendInit();
            startAllQueues();
        }
    }
}
