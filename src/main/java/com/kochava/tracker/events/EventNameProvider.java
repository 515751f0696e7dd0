package com.kochava.tracker.events;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

/**
 * Interface for event name data.
 */
@SuppressWarnings("UnnecessaryInterfaceModifier")
@AnyThread
public interface EventNameProvider {
	/**
	 * Gets the name for an event.
	 *
	 * @return The event name string.
	 */
	@NonNull
	String getEventName();
}
