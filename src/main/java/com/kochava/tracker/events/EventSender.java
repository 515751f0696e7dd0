package com.kochava.tracker.events;

import android.os.Bundle;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import java.util.Map;

import org.json.JSONObject;

/**
 * Interface for sharing common event functions.
 */
@SuppressWarnings("UnnecessaryInterfaceModifier")
@AnyThread
public interface EventSender {
	/**
	 * Sends an event using only an event name.
	 *
	 * @param eventName The name of the event to send.
	 */
	void send(@NonNull final String eventName);

	/**
	 * Sends an event using an event name and a string of event data.
	 *
	 * @param eventName The name of the event to send.
	 * @param eventData The event parameter string.
	 */
	void sendWithString(@NonNull final String eventName, @NonNull final String eventData);

	/**
	 * Sends an event using an event name and a nested dictionary of event parameters.
	 *
	 * @param eventName The name of the event to send.
	 * @param eventData The event parameter dictionary.
	 */
	void sendWithJson(@NonNull final String eventName, @NonNull final JSONObject eventData);

	/**
	 * Sends an event using an event name and a nested dictionary of event parameters.
	 *
	 * @param eventName The name of the event to send.
	 * @param eventData The event parameter dictionary.
	 */
	void sendWithBundle(@NonNull final String eventName, @NonNull final Bundle eventData);

	/**
	 * Sends an event using an event name and a nested dictionary of event parameters.
	 *
	 * @param eventName The name of the event to send.
	 * @param eventData The event parameter dictionary.
	 */
	void sendWithMap(@NonNull final String eventName, @NonNull final Map<String, Object> eventData);

	/**
	 * Sends an EventBuilder object into the system.
	 *
	 * @param eventBuilder The event builder object.
	 */
	void sendEvent(@NonNull final EventBuilder eventBuilder);
}
