/*
 * Reconciles a requested push token and push-enabled flag with the values saved in the profile's
 * session state, then queues a token add or remove payload when sending is allowed. create builds
 * the job from its collaborators; it is registered on the Worker task queue and reports itself
 * persistent with zero delay. run saves any changed values first, then checks the app push config
 * and the device suppression flag, and only then builds, populates and queues the payload and
 * stamps the token time.
 */
package com.kochava.tracker.job.push;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kochava.core.job.internal.Job;
import com.kochava.core.job.internal.JobHandle;
import com.kochava.core.job.internal.JobManager;
import com.kochava.core.log.internal.Logger;
import com.kochava.core.task.internal.TaskQueue;
import com.kochava.core.util.internal.TimeUtil;
import com.kochava.tracker.controller.StartupParams;
import com.kochava.tracker.datapoint.internal.DataPointManager;
import com.kochava.tracker.log.internal.LogManager;
import com.kochava.tracker.payload.internal.Payload;
import com.kochava.tracker.payload.internal.PayloadData;
import com.kochava.tracker.payload.internal.PayloadType;
import com.kochava.tracker.profile.DataDeleter;
import com.kochava.tracker.session.internal.SessionMonitor;

import org.jetbrains.annotations.Contract;

@AnyThread
public final class PushJob
		extends Job
{
	private static final Logger LOG = LogManager.getInstance().createLogger( "Tracker", "JobPush");

	@NonNull
	public static final String JOB_NAME = "JobPush";

	@NonNull private final StartupParams state;
	@NonNull private final DataDeleter profile;
	@NonNull private final SessionMonitor identity;
	@NonNull private final DataPointManager dataPoints;
	/**
	 * A null token or null flag means no change was requested for that value; see the checks in
	 * run.
	 */
	@Nullable private final String pushToken;
	@Nullable private final Boolean pushEnabled;

	private PushJob( @NonNull final JobManager jobManager,
					 @NonNull final DataDeleter profile,
					 @NonNull final StartupParams state,
					 @NonNull final DataPointManager dataPoints,
					 @NonNull final SessionMonitor identity,
					 @Nullable final String pushToken,
					 @Nullable final Boolean pushEnabled )
	{
		super( JOB_NAME, state.getAttribution(), TaskQueue.Worker, jobManager );
		this.profile = profile;
		this.state = state;
		this.identity = identity;
		this.dataPoints = dataPoints;
		this.pushToken = pushToken;
		this.pushEnabled = pushEnabled;
	}

	@Override
	@WorkerThread
	protected void run()
	{
		LOG.info("Started at " + TimeUtil.millisToSecondsDecimal( state.getStartTime() ) + " seconds");

		final String profilePushToken  = this.profile.getSessionState().getPushToken();
		final boolean profilePushEnabled = this.profile.getSessionState().isPushEnabled();

		// A token counts as changed only if one was given and it differs from the saved one; e.g.
		// saved "abc" and requested "abc" gives false.
		final boolean saveTokenChanged = pushToken != null &&
												 !pushToken.equals( profilePushToken );
		// The null test must come first: comparing the Boolean with the primitive unboxes it,
		// which would throw on null.
		final boolean saveMessageChanged = pushEnabled != null &&
												   pushEnabled != profilePushEnabled;
		final boolean profilePushSuppressed = this.profile.getSessionState().isPushSuppressed();

		// Nothing is saved or sent when neither value differs from what is stored.
		if( !saveTokenChanged && !saveMessageChanged ) {
			LOG.debug( "Push duplicate value, ignoring" );
			return;
		}

		// Changes are saved before the app and device checks, so a new value is kept even when
		// nothing is sent this time.
		if( saveMessageChanged ) {
			this.profile.getSessionState().setPushEnabled( pushEnabled );
		}
		if( saveTokenChanged ) {
			this.profile.getSessionState().setPushToken( pushToken );

			this.dataPoints.getData().setPushToken( pushToken );
		}

		// With app-level push off, the token time is reset to 0 and the job ends with the new
		// values already saved.
		if( !this.profile.init().getResponse().getPushConfig().isEnabled() ) {
			this.profile.getSessionState().setPushTokenTime( 0 );
			LOG.debug( "Push disabled for the app, saving token until enabled" );
			return;
		}

		// Uses profilePushEnabled, read before the update above. E.g. saved enabled false,
		// suppressed true, and only a new token given: the job stops here; an enabled flag that
		// differs from the saved one lets it continue.
		if( !profilePushEnabled &&
			!saveMessageChanged &&
			profilePushSuppressed ) {
			LOG.debug( "Push disabled for this device, saving token until enabled" );
			return;
		}

		// Reads the flag after the update, so pushEnabled false over a saved true yields
		// PushTokenRemove.
		final PayloadData payload =
				Payload.create( this.profile.getSessionState().isPushEnabled() ?
								   PayloadType.PushTokenAdd :
								   PayloadType.PushTokenRemove,
						   this.state.getStartTime(),
						   this.profile.main().getFirstLaunchTime(),
						   TimeUtil.currentTimeMillis(),
						   this.identity.getActiveTime(),
						   this.identity.isActive(),
						   this.identity.getActiveCount() );

		payload.populate( this.state.getContext(), this.dataPoints );

		this.profile.getTokenQueue().add( payload );

		// A nonzero token time is written only after a payload is queued; the app-disabled path
		// writes 0.
		this.profile.getSessionState().setPushTokenTime( TimeUtil.currentTimeMillis() );
	}

	@AnyThread
	@Override
	@Contract( pure = true )
	protected boolean isPersistent()
	{
		return true;
	}

	@AnyThread
	@Override
	@Contract( pure = true )
	protected long getDelay()
	{
		return 0;
	}

	@AnyThread
	@NonNull
	@Contract("_, _, _, _, _, _, _ -> new")
	public static JobHandle create( @NonNull final JobManager jobManager,
							@NonNull final DataDeleter profile,
							@NonNull final StartupParams state,
							@NonNull final DataPointManager dataPoints,
							@NonNull final SessionMonitor identity,
							@Nullable final String pushToken,
							@Nullable final Boolean pushEnabled )
	{
		return new PushJob( jobManager, profile, state, dataPoints, identity, pushToken, pushEnabled );
	}
}
