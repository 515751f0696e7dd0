/*
 * Holds the tracker's persisted state: six state objects over one preference store plus six
 * separately named payload queues, all built in onLoad on a worker thread. Every accessor first
 * calls waitForLoad, which may throw ProfileLoadException, and then returns its object read under
 * the instance lock. setEnabled passes one flag to the store, every state object and every queue.
 * On a first launch, onLoad runs FirstLaunchHandler with the freshly loaded device, install and
 * session state. Callers obtain the class through create, typed as a DataDeleter.
 */
package com.kochava.tracker.profile;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.kochava.core.executor.manager.internal.TaskExecutor;
import com.kochava.core.profile.internal.Profile;
import com.kochava.core.profile.internal.ProfileLoadException;
import com.kochava.core.storage.prefs.internal.PreferenceStore;
import com.kochava.core.storage.prefs.internal.PreferenceStoreImpl;
import com.kochava.tracker.payload.internal.PayloadQueue;
import com.kochava.tracker.payload.internal.PayloadQueueImpl;

import org.jetbrains.annotations.Contract;

@AnyThread
public final class TrackerProfile
		extends Profile
		implements DataDeleter
{
	/**
	 * Start time of this tracker run, passed to DeviceProfileImpl, IdentityLinkStateImpl and
	 * FirstLaunchHandler in onLoad.
	 */
	private final long startTime;

	/**
	 * The state and queue fields stay null until onLoad assigns them under the instance lock; each
	 * accessor waits for the load and reads under the same lock so it sees those writes.
	 */
	private InitState            initState;
	private DeviceProfile        mainState;
	private DeviceState          deviceState;
	private InstallProfile       installState;
	private SessionState         sessionState;
	private IdentityLinkState    identityLinkState;

	/**
	 * Preference store that backs all six state objects; kept as a field for setEnabled, the only
	 * other place it is used.
	 */
	private PreferenceStore fileStore;
	private PayloadQueue  eventsQueue;
	private PayloadQueue  updatesQueue;
	private PayloadQueue  identityLinkQueue;
	private PayloadQueue  tokenQueue;
	private PayloadQueue  sessionQueue;
	private PayloadQueue  clicksQueue;

	private TrackerProfile( @NonNull final Context context,
							@NonNull final TaskExecutor taskExecutor,
							final long startTime )
	{
		super( context, taskExecutor );

		this.startTime = startTime;
	}

	@AnyThread
	@NonNull
	@Override
	@Contract( pure = true )
	public PayloadQueue getEventsQueue()
			throws ProfileLoadException
	{
		// Same pattern in each accessor: wait for onLoad (limit argument 5000), letting
		// ProfileLoadException propagate, then read the field under the lock.
		waitForLoad( 5000L );

		synchronized( this ) {
			return eventsQueue;
		}
	}

	@AnyThread
	@NonNull
	@Override
	@Contract( pure = true )
	public SessionState getSessionState()
			throws ProfileLoadException
	{
		waitForLoad( 5000L );

		synchronized( this ) {
			return sessionState;
		}
	}

	@AnyThread
	@NonNull
	@Override
	@Contract( pure = true )
	public PayloadQueue getSessionQueue()
			throws ProfileLoadException
	{
		waitForLoad( 5000L );

		synchronized( this ) {
			return sessionQueue;
		}
	}

	@AnyThread
	@NonNull
	@Override
	@Contract( pure = true )
	public PayloadQueue getClicksQueue()
			throws ProfileLoadException
	{
		waitForLoad( 5000L );

		synchronized( this ) {
			return clicksQueue;
		}
	}

	@AnyThread
	@NonNull
	@Override
	@Contract( pure = true )
	public PayloadQueue getTokenQueue()
			throws ProfileLoadException
	{
		waitForLoad( 5000L );

		synchronized( this ) {
			return tokenQueue;
		}
	}

	@AnyThread
	@NonNull
	@Override
	@Contract( pure = true )
	public IdentityLinkState getIdentityLinkState()
			throws ProfileLoadException
	{
		waitForLoad( 5000L );

		synchronized( this ) {
			return identityLinkState;
		}
	}

	@AnyThread
	@NonNull
	@Override
	@Contract( pure = true )
	public InstallProfile getInstallState()
			throws ProfileLoadException
	{
		waitForLoad( 5000L );

		synchronized( this ) {
			return installState;
		}
	}

	@AnyThread
	@NonNull
	@Override
	@Contract( pure = true )
	public InitState init()
			throws ProfileLoadException
	{
		waitForLoad( 5000L );

		synchronized( this ) {
			return initState;
		}
	}

	@AnyThread
	@NonNull
	@Override
	@Contract( pure = true )
	public PayloadQueue getSessionQueueState()
			throws ProfileLoadException
	{
		waitForLoad( 5000L );

		synchronized( this ) {
			return identityLinkQueue;
		}
	}

	@AnyThread
	@NonNull
	@Override
	@Contract( pure = true )
	public PayloadQueue getUpdatesQueue()
			throws ProfileLoadException
	{
		waitForLoad( 5000L );

		synchronized( this ) {
			return updatesQueue;
		}
	}

	@AnyThread
	@NonNull
	@Override
	@Contract( pure = true )
	public DeviceProfile main()
			throws ProfileLoadException
	{
		waitForLoad( 5000L );

		synchronized( this ) {
			return mainState;
		}
	}

	@AnyThread
	@NonNull
	@Override
	@Contract( pure = true )
	public DeviceState getDeviceState()
			throws ProfileLoadException
	{
		waitForLoad( 5000L );

		synchronized( this ) {
			return deviceState;
		}
	}

	@AnyThread
	@Override
	protected void setEnabled( boolean isEnabled )
			throws ProfileLoadException
	{
		waitForLoad( 5000L );

		// One flag goes to the store, all six state objects and all six queues, applied under the
		// lock after the load has finished.
		synchronized( this ) {
			mainState.setEnabled( isEnabled );
			initState.setEnabled( isEnabled );
			installState.setEnabled( isEnabled );
			deviceState.setEnabled( isEnabled );
			sessionState.setEnabled( isEnabled );
			identityLinkState.setEnabled( isEnabled );
			fileStore.setEnabled( isEnabled );
			eventsQueue.setEnabled( isEnabled );
			updatesQueue.setEnabled( isEnabled );
			identityLinkQueue.setEnabled( isEnabled );
			tokenQueue.setEnabled( isEnabled );
			sessionQueue.setEnabled( isEnabled );
			clicksQueue.setEnabled( isEnabled );
		}
	}

	@WorkerThread
	@Override
	protected void onLoad()
	{
		// The state store and every queue use this name as prefix, and each queue adds its own
		// suffix, so all seven names are distinct.
		final PreferenceStore store =
				PreferenceStoreImpl.open( context, taskExecutor, "com.kochava.tracker.tracker.profile" );

		@SuppressWarnings( "SpellCheckingInspection" )
		final PayloadQueue events =
				PayloadQueueImpl.build( context,
									   taskExecutor,
									   "com.kochava.tracker.tracker.profile." +
									   "events_queue",
									   100 );

		@SuppressWarnings( "SpellCheckingInspection" )
		final PayloadQueue updateQueue =
				PayloadQueueImpl.build( context,
									   taskExecutor,
									   "com.kochava.tracker.tracker.profile." +
									   "updates_queue",
									   100 );

		@SuppressWarnings( "SpellCheckingInspection" )
		final PayloadQueue identityLinkQueue =
				PayloadQueueImpl.build( context,
									   taskExecutor,
									   "com.kochava.tracker.tracker.profile." +
									   "identitylink_queue",
									   100 );

		@SuppressWarnings( "SpellCheckingInspection" )
		final PayloadQueue tokenQueue =
				PayloadQueueImpl.build( context,
									   taskExecutor,
									   "com.kochava.tracker.tracker.profile." +
									   "token_queue",
									   100 );

		@SuppressWarnings( "SpellCheckingInspection" )
		final PayloadQueue sessionQueue =
				PayloadQueueImpl.build( context,
									   taskExecutor,
									   "com.kochava.tracker.tracker.profile." +
									   "session_queue",
									   100 );

		@SuppressWarnings( "SpellCheckingInspection" )
		final PayloadQueue clicksQueue =
				PayloadQueueImpl.build( context,
									   taskExecutor,
									   "com.kochava.tracker.tracker.profile." +
									   "clicks_queue",
									   100 );

		// Built outside the lock and not yet loaded; all six wrap the same store, and two also
		// take startTime.
		final DeviceProfile mainState        = new DeviceProfileImpl( store, startTime );
		final InitState initState       = new InitStateImpl( store );
		final InstallProfile installState    = new InstallProfileImpl( store );
		final DeviceState deviceState      = new DeviceStateImpl( store );
		final SessionState sessionState     = new SessionStateImpl( store );
		final IdentityLinkState identityLinkState = new IdentityLinkStateImpl( store, startTime );

		// Assignment, loading and the first-launch step run in one synchronized block, so an
		// accessor that takes the lock afterwards never sees some fields set and others still
		// null.
		synchronized( this ) {
			fileStore = store;
			this.eventsQueue = events;
			this.updatesQueue = updateQueue;
			this.identityLinkQueue = identityLinkQueue;
			this.tokenQueue = tokenQueue;
			this.sessionQueue = sessionQueue;
			this.clicksQueue = clicksQueue;

			this.mainState = mainState;
			this.initState = initState;
			this.installState = installState;
			this.deviceState = deviceState;
			this.sessionState = sessionState;
			this.identityLinkState = identityLinkState;

			this.mainState.load();
			this.initState.load();
			this.installState.load();
			this.deviceState.load();
			this.sessionState.load();
			this.identityLinkState.load();

			// Checked only after all six load calls, so the handler receives the loaded device,
			// install and session state.
			if( this.mainState.isFirstLaunch() ) {
				FirstLaunchHandler.onFirstLaunch( context,
																 startTime,
																 this.mainState,
																 this.installState,
																 this.sessionState );
			}
		}
	}

	@AnyThread
	@NonNull
	@Contract( pure = true, value = "_, _, _ -> new" )
	public static DataDeleter create( @NonNull final Context context,
											 @NonNull final TaskExecutor taskExecutor,
											 final long startTime )
	{
		// Only stores its arguments; nothing is opened or loaded here, as that happens in onLoad.
		return new TrackerProfile( context, taskExecutor, startTime );
	}
}
