/*
 * Keeps the tracker's shared state behind the instance lock and reports changes to registered
 * listeners. Each setter first compares the new value with the stored one, updates only on a real
 * change, and then hands a snapshot of the matching listener list to the executor. The callbacks
 * run later on the executor, so they may run after further changes. Listener lists are
 * synchronized wrappers that are changed without the instance lock. reset returns every field to
 * its starting value, including a fresh readiness latch, so markReady has to be called again.
 */
package com.kochava.tracker.controller;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kochava.core.store.internal.Store;
import com.kochava.core.store.internal.StoreApi;
import com.kochava.core.task.manager.internal.TaskExecutor;
import com.kochava.core.util.internal.ListUtils;
import com.kochava.tracker.init.InitData;
import com.kochava.tracker.privacy.internal.ConsentState;
import com.kochava.tracker.privacy.internal.PrivacyEntry;

import org.jetbrains.annotations.Contract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

@AnyThread
public final class SdkStateImpl
		implements SdkState
{
	/**
	 * Each of the four listener lists is a synchronized list, because add and remove run without
	 * holding the instance lock.
	 */
	@NonNull
	private final List<StateChangeListener> stateListeners = Collections.synchronizedList(new ArrayList<StateChangeListener>());
	@NonNull
	private final List<AdStateListener> adListeners = Collections.synchronizedList(new ArrayList<AdStateListener>());
	@NonNull
	private final List<PrivacyStateListener> privacyListeners = Collections.synchronizedList(new ArrayList<PrivacyStateListener>());
	@NonNull
	private final List<ConsentStateListener> consentListeners = Collections.synchronizedList(new ArrayList<ConsentStateListener>());
	@NonNull
	private final TaskExecutor executor;

	@NonNull
	private final StoreApi primaryStore;
	@NonNull
	private final StoreApi secondaryStore;
	@NonNull
	private final List<PrivacyEntry> privacyEntries = new ArrayList<>();
	@NonNull
	private final Map<String, Boolean> flagValues = new HashMap<>();

	/**
	 * Null means the value was never set; the has...Set methods rely on that third state.
	 */
	@Nullable
	private Boolean measurementEnabled;
	@Nullable
	private Boolean dataSharingEnabled;

	/**
	 * Starts at a count of one and is not final, because reset swaps in a new latch to make the
	 * state not ready again.
	 */
	@NonNull
	private CountDownLatch readyLatch;
	@Nullable
	private InitData initData = null;

	private boolean debug = false;

	@NonNull
	private ConsentState consentState = ConsentState.NOT_ANSWERED;

	private SdkStateImpl(
			@NonNull final TaskExecutor executor,
			final int pendingSMax,
			final int postedSMax)
	{
		this.readyLatch = new CountDownLatch(1);

		this.executor = executor;
		measurementEnabled = null;
		dataSharingEnabled = null;

		// Both stores are built with the same executor and limits; they are separate instances,
		// and each is reset with the state.
		primaryStore = Store.build(executor, pendingSMax, postedSMax);
		secondaryStore = Store.build(executor, pendingSMax, postedSMax);
	}

	@NonNull
	@Contract(pure = true, value = "_, _, _ -> new")
	public static SdkState create(
			@NonNull final TaskExecutor executor,
			final int pendingSMax,
			final int postedSMax) {
		return new SdkStateImpl(executor, pendingSMax, postedSMax);
	}

	// Listeners are notified on the executor from a snapshot of the list
	private void notifyConsentListeners(@NonNull final ConsentState state) {
		// Copying first means listeners added or removed after this point do not change the set
		// called for this change. An empty snapshot posts no task at all.
		final List<ConsentStateListener> listeners = ListUtils.copy(consentListeners);

		if (listeners.isEmpty()) {
			return;
		}

		executor.execute(new Runnable() {
			@Override
			public final void run() {
				for (final ConsentStateListener listener : listeners) {
					listener.onConsentStateChanged(state);
				}
			}
		});
	}

	private void notifyPrivacyListeners(@NonNull final PrivacyEntry entry) {
		final List<PrivacyStateListener> listeners = ListUtils.copy(privacyListeners);

		if (listeners.isEmpty()) {
			return;
		}

		executor.execute(new Runnable() {
			@Override
			public final void run() {
				for (final PrivacyStateListener listener : listeners) {
					listener.onPrivacyEntryChanged(entry);
				}
			}
		});
	}

	private void notifyFlagListeners(
			@NonNull final String key,
			final boolean value) {
		// Flag changes go to the privacy listeners, through their onFlagChanged callback.
		final List<PrivacyStateListener> listeners = ListUtils.copy(privacyListeners);

		if (listeners.isEmpty()) {
			return;
		}

		executor.execute(new Runnable() {
			@Override
			public final void run() {
				for (final PrivacyStateListener listener : listeners) {
					listener.onFlagChanged(key, value);
				}
			}
		});
	}

	private void notifyAdListeners(final boolean dataSharingEnabled) {
		final List<AdStateListener> listeners = ListUtils.copy(adListeners);

		if (listeners.isEmpty()) {
			return;
		}

		executor.execute(new Runnable() {
			@Override
			public final void run() {
				for (final AdStateListener listener : listeners) {
					listener.onAdStateChanged(dataSharingEnabled);
				}
			}
		});
	}

	private void notifyStateListeners(final boolean measurementEnabled) {
		final List<StateChangeListener> listeners = ListUtils.copy(stateListeners);

		if (listeners.isEmpty()) {
			return;
		}

		executor.execute(new Runnable() {
			@Override
			public final void run() {
				for (final StateChangeListener listener : listeners) {
					listener.onStateChanged(measurementEnabled);
				}
			}
		});
	}

	@Override
	public final synchronized boolean isReady() {
		// The count is one until markReady and zero afterwards. Calling markReady more than once
		// leaves it at zero.
		return (readyLatch.getCount() == 0);
	}

	@Nullable
	@Override
	public final synchronized InitData getInitData() {
		return initData;
	}

	@Override
	public final void removeStateListener(@NonNull final StateChangeListener listener) {
		stateListeners.remove(listener);
	}

	@Override
	public final synchronized void setDebug(boolean debug) {
		this.debug = debug;
	}

	@Contract(pure = true)
	@Override
	public final synchronized boolean isMeasurementEnabled() {
		return (measurementEnabled != null) && measurementEnabled;
	}

	@Override
	public final void addConsentListener(@NonNull final ConsentStateListener listener) {
		// Removing before adding keeps one copy of a listener and moves a re-added listener to the
		// end of the call order. The same pattern is used by every add method.
		consentListeners.remove(listener);
		consentListeners.add(listener);
	}

	@Override
	public final void addPrivacyListener(@NonNull final PrivacyStateListener listener) {
		privacyListeners.remove(listener);
		privacyListeners.add(listener);
	}

	@Override
	public final synchronized void markReady() {
		readyLatch.countDown();
	}

	@NonNull
	@Contract(pure = true)
	@Override
	public final synchronized StoreApi getSecondaryStore() {
		return secondaryStore;
	}

	@Override
	public final synchronized void setDataSharingEnabled(final boolean value) {
		// Example: from unset, setting false stores it and notifies false. Setting false again
		// does nothing, and setting true then notifies true.
		if (dataSharingEnabled == null || dataSharingEnabled != value) {
			dataSharingEnabled = value;
			notifyAdListeners(dataSharingEnabled);
		}
	}

	@Override
	public final synchronized void setConsentState(@NonNull final ConsentState consentState) {
		// Setting the current state again sends no notification, including NOT_ANSWERED right
		// after construction or reset.
		if (this.consentState == consentState) {
			return;
		}

		this.consentState = consentState;
		notifyConsentListeners(consentState);
	}

	@NonNull
	@Override
	public final synchronized ConsentState getConsentState() {
		return consentState;
	}

	@Override
	public final synchronized void setFlag(@NonNull final String key, final boolean value) {
		// A missing key counts as a change, so the first set of any key always notifies, even when
		// the value is false.
		final Boolean current = flagValues.get(key);
		if (current != null && current == value) {return;}
		flagValues.put(key, value);
		notifyFlagListeners(key, value);
	}

	@Override
	public final synchronized void setInitData(@Nullable final InitData initData) {
		this.initData = initData;
	}

	@NonNull
	@Contract(pure = true)
	@Override
	public final synchronized StoreApi getPrimaryStore() {
		return primaryStore;
	}

	@Contract(pure = true)
	@Override
	public final synchronized boolean isDataSharingEnabled() {
		return (dataSharingEnabled != null) && dataSharingEnabled;
	}

	@Contract(pure = true)
	@Override
	public final synchronized boolean hasDataSharingSet() {
		return (dataSharingEnabled != null);
	}

	@Override
	public final void removeConsentListener(@NonNull final ConsentStateListener listener) {
		consentListeners.remove(listener);
	}

	@Override
	public final synchronized void setMeasurementEnabled(boolean enabled) {
		if (measurementEnabled == null || measurementEnabled != enabled) {
			measurementEnabled = enabled;
			notifyStateListeners(measurementEnabled);
		}
	}

	@Override
	public final void addAdListener(@NonNull final AdStateListener listener) {
		adListeners.remove(listener);
		adListeners.add(listener);
	}

	@Override
	public final synchronized void reset() {
		// Clearing the listeners first means later changes notify no one until listeners register
		// again. Tasks already posted still run with their snapshots.
		stateListeners.clear();
		adListeners.clear();
		privacyListeners.clear();
		consentListeners.clear();
		primaryStore.reset();
		secondaryStore.reset();
		privacyEntries.clear();
		flagValues.clear();
		measurementEnabled = null;
		dataSharingEnabled = null;
		readyLatch = new CountDownLatch(1);
		initData = null;
		debug = false;
		consentState = ConsentState.NOT_ANSWERED;
	}

	@Override
	public final synchronized void setPrivacyEntry(@NonNull final PrivacyEntry entry) {
		// Replaces an entry with the same name, so at most one entry per name is kept. The loop
		// breaks right after removing, which avoids iterating a list that was just changed.
		for (final PrivacyEntry pd : privacyEntries) {
			if (pd.getName().equals(entry.getName())) {
				privacyEntries.remove(pd);
				break;
			}
		}
		// The new or replacing entry goes to the end, and listeners are notified even when the
		// entry is unchanged.
		privacyEntries.add(entry);
		notifyPrivacyListeners(entry);
	}

	@Override
	public final void removePrivacyListener(@NonNull final PrivacyStateListener listener) {
		privacyListeners.remove(listener);
	}

	@Override
	public final void addStateListener(@NonNull final StateChangeListener listener) {
		stateListeners.remove(listener);
		stateListeners.add(listener);
	}

	@NonNull
	@Override
	public final synchronized Map<String, Boolean> getFlags() {
		// Returns a copy, so callers cannot change the stored flags; the same applies to the
		// privacy entry list below.
		return new HashMap<>(flagValues);
	}

	@NonNull
	@Override
	public final synchronized List<PrivacyEntry> getPrivacyEntries() {
		return new ArrayList<PrivacyEntry>(privacyEntries);
	}

	@Override
	public final synchronized boolean isDebug() {
		return debug;
	}

	@Contract(pure = true)
	@Override
	public final synchronized boolean hasMeasurementSet() {
		return (measurementEnabled != null);
	}

	@Override
	public final void removeAdListener(@NonNull final AdStateListener listener) {
		adListeners.remove(listener);
	}
}
