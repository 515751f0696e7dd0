/*
 * Declares the shared run-time state of the tracker: a readiness marker, init data, a debug
 * switch, measurement and data-sharing switches with "set" checks, consent state, named privacy
 * entries, boolean flags, two stores, and add and remove calls for four kinds of listener. The
 * setters and the listener kinds pair up, so a change made through a setter can be reported to the
 * matching listeners.
 */
package com.kochava.tracker.controller;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kochava.core.store.internal.StoreApi;
import com.kochava.tracker.init.InitData;
import com.kochava.tracker.privacy.internal.ConsentState;
import com.kochava.tracker.privacy.internal.PrivacyEntry;

import java.util.List;
import java.util.Map;

@AnyThread
public interface SdkState
{
	/**
	 * In SdkStateImpl this turns true after markReady and false again after reset.
	 */
	boolean isReady();

	@Nullable
	InitData getInitData();

	void removeStateListener(@NonNull StateChangeListener listener);

	void setDebug(boolean debug);

	boolean isMeasurementEnabled();

	void addConsentListener(@NonNull ConsentStateListener listener);

	void addPrivacyListener(@NonNull PrivacyStateListener listener);

	void markReady();

	@NonNull
	StoreApi getSecondaryStore();

	void setDataSharingEnabled(boolean value);

	void setConsentState(@NonNull ConsentState state);

	@NonNull
	ConsentState getConsentState();

	void setFlag(@NonNull String key, boolean value);

	void setInitData(@Nullable InitData initData);

	@NonNull
	StoreApi getPrimaryStore();

	boolean isDataSharingEnabled();

	/**
	 * Separates "never set" from "set to false"; isDataSharingEnabled returns false in both cases.
	 */
	boolean hasDataSharingSet();

	void removeConsentListener(@NonNull ConsentStateListener listener);

	void setMeasurementEnabled(boolean enabled);

	void addAdListener(@NonNull AdStateListener listener);

	void setPrivacyEntry(@NonNull PrivacyEntry entry);

	void removePrivacyListener(@NonNull PrivacyStateListener listener);

	void addStateListener(@NonNull StateChangeListener listener);

	@NonNull
	Map<String, Boolean> getFlags();

	@NonNull
	List<PrivacyEntry> getPrivacyEntries();

	boolean isDebug();

	/**
	 * Like hasDataSharingSet, this tells an unset measurement switch apart from one set to false.
	 */
	boolean hasMeasurementSet();

	void removeAdListener(@NonNull AdStateListener listener);

	/**
	 * In SdkStateImpl this clears all listeners, stores, entries, flags and switches back to their
	 * initial values.
	 */
	void reset();
}
