package com.kochava.tracker.events;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.core.log.internal.ClassLoggerApi;
import com.kochava.core.util.internal.ObjectUtil;
import com.kochava.core.util.internal.TextUtil;
import com.kochava.core.util.internal.TimeUtil;
import com.kochava.tracker.log.internal.LogManager;

import org.jetbrains.annotations.Contract;

import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

/**
 * Event object.
 * <p>
 * Holds an event name, the custom event data and an optional receipt.
 * After you create an event and add custom values, you can pass the event on with the send() method.
 */
@AnyThread
public final class EventBuilderImpl
		implements EventBuilder {
	/**
	 * One shared logger for all builders. Every rejected input is reported here at debug level
	 * only.
	 */
	@NonNull private static final ClassLoggerApi LOG = LogManager.getInstance().buildClassLogger("Events", "Event");

	@NonNull private final String eventName;
	/**
	 * Holds every custom key set on this builder. It is guarded by the builder's monitor through
	 * the synchronized setters.
	 */
	@NonNull private final JsonObjectApi eventData = JsonObject.build();
	@NonNull private final JsonObjectApi receiptData = JsonObject.build();

	/**
	 * Creates the event object with a provided event name.
	 * A null name is replaced by an empty one.
	 *
	 * @param eventName The name of the event.
	 */
	@NonNull
	@Contract("_ -> new")
	public static EventBuilder create(@NonNull final String eventName) {
		// A null name becomes the empty string, so eventName is never null. A blank name is kept
		// as given.
		return new EventBuilderImpl(ObjectUtil.optString(eventName, ""));
	}

	/**
	 * Creates the event with an event dictionary definition.
	 *
	 * @param nameProvider The event name data provider.
	 * @return The event name and parameters for this event.
	 */
	@NonNull
	@Contract("_ -> new")
	public static EventBuilder createFromEvent(@NonNull final EventNameProvider nameProvider) {
		// A null provider gives an event with an empty name. A non-null provider's name is used
		// exactly as it returns it.
		if (nameProvider == null) {
			return new EventBuilderImpl("");
		}

		return new EventBuilderImpl(nameProvider.getEventName());
	}

	private EventBuilderImpl(@NonNull final String eventName) {
		this.eventName = eventName;
	}

	@Override
	@NonNull
	@Contract(pure = true)
	public final String getEventName() {
		return eventName;
	}

	@Override
	@NonNull
	@Contract(pure = true)
	public final synchronized JSONObject getData() {
		// Builds a new object on every call so the caller never gets the builder's own JSON. Both
		// nested parts are copied for the same reason.
		@NonNull final JsonObjectApi eventData = JsonObject.build();
		eventData.setString("event_name", this.eventName);

		// Empty sections are left out rather than sent as empty objects. For example, a builder
		// created as "purchase" with nothing set yields only {"event_name":"purchase"}.
		if (this.eventData.length() > 0) {
			eventData.setJsonObject("event_data", this.eventData.copy());
		}

		// The receipt is kept apart from eventData. It appears under "receipt" only after
		// setGooglePlayReceipt has accepted a purchase data and signature pair.
		if (receiptData.length() > 0) {
			eventData.setJsonObject("receipt", receiptData.copy());
		}

		return eventData.toJSONObject();
	}

	/**
	 * Sends the event into the system.
	 */
	@Override
	public final void send() {
		// Hands this builder to the Events instance as it is. Nothing is cleared here, so values
		// set before the call stay on the builder afterwards.
		final EventSender eventSender = Events.getInstance();
		eventSender.sendEvent(this);
	}

	/**
	 * Merges a custom dictionary into the event data.
	 *
	 * @param customDictionary The input custom dictionary.
	 * @return The event object with the key/value pair applied.
	 */
	@NonNull
	@Contract("_ -> this")
	private EventBuilder mergeCustomDictionary(@NonNull final JsonObjectApi customDictionary) {
		// Not synchronized itself. It relies on being called only from the synchronized
		// setCustomMap, setCustomJson and setCustomBundle. An empty or null dictionary changes
		// nothing and only logs.
		if (customDictionary == null || customDictionary.length() == 0) {
			LOG.debug("mergeCustomDictionary failed, invalid input");
			return this;
		}

		// Merges into the top level of eventData, next to the keys written by the named setters,
		// not into a nested object.
		eventData.join(customDictionary);
		return this;
	}

	/**
	 * Sets a custom event bool value.
	 *
	 * @param key   The property key.
	 * @param value The property value.
	 * @return The event object with the key/value pair applied.
	 */
	@NonNull
	@Contract("_, _ -> this")
	@Override
	public final synchronized EventBuilder setCustomBoolValue(@NonNull final String key, final boolean value) {
		// A null or blank key is rejected with a debug log. The call still returns this, so a
		// chain of calls continues silently.
		if (TextUtil.isNullOrBlank(key)) {
			LOG.debug("setCustomBoolValue for key "
					+ key
					+ " failed, invalid input");
			return this;
		}

		eventData.setBoolean(key, value);
		return this;
	}

	/**
	 * Sets a custom event number value.
	 *
	 * @param key   The property key.
	 * @param value The property value.
	 * @return The event object with the key/value pair applied.
	 */
	@NonNull
	@Contract("_, _ -> this")
	@Override
	public final synchronized EventBuilder setCustomNumberValue(@NonNull final String key, final double value) {
		if (TextUtil.isNullOrBlank(key)) {
			LOG.debug("setCustomNumberValue for key "
					+ key
					+ " failed, invalid input");
			return this;
		}

		// Any double is accepted, including zero and negative numbers. Only the key is checked.
		eventData.setDouble(key, value);
		return this;
	}

	/**
	 * Sets a custom event string value.
	 *
	 * @param key   The property key.
	 * @param value The property value.
	 * @return The event object with the key/value pair applied.
	 */
	@NonNull
	@Contract("_, _ -> this")
	@Override
	public final synchronized EventBuilder setCustomStringValue(@NonNull final String key, @NonNull final String value) {
		// Unlike the bool and number setters, a blank value is also rejected. So every string
		// convenience setter called with "" or spaces leaves the key unset.
		if (TextUtil.isNullOrBlank(key) || TextUtil.isNullOrBlank(value)) {
			LOG.debug("setCustomStringValue for key "
					+ key
					+ " failed, invalid input");
			return this;
		}

		eventData.setString(key, value);
		return this;
	}

	/**
	 * Sets a custom event timestamp.
	 *
	 * @param key       The property key.
	 * @param timestamp The property Date/time.
	 * @return The event object with the key/value pair applied.
	 */
	@NonNull
	@Contract("_, _ -> this")
	@Override
	public final synchronized EventBuilder setCustomDateValue(@NonNull final String key, @NonNull final Date timestamp) {
		if (TextUtil.isNullOrBlank(key) || timestamp == null) {
			LOG.debug("setCustomDateValue for key "
					+ key
					+ " failed, invalid input");
			return this;
		}

		// Dates are stored as strings. This is why setDate and setDateString, and likewise the
		// start and end date pairs, can write the same key.
		eventData.setString(key, TimeUtil.dateToString(timestamp));
		return this;
	}

	/**
	 * Sets a custom event Uri.
	 *
	 * @param key The property Uri key.
	 * @param uri The property Uri value.
	 * @return The event object with the key/value pair applied.
	 */
	@NonNull
	@Contract("_, _ -> this")
	private EventBuilder setCustomUriValue(@NonNull final String key, @NonNull final Uri uri) {
		// Private and unsynchronized. It is reached only through the synchronized setUri.
		if (TextUtil.isNullOrBlank(key) || uri == null) {
			LOG.debug("setCustomUri for key "
					+ key
					+ " failed, invalid input");
			return this;
		}

		// Stored as the Uri's string form under the same key that setUriString writes.
		eventData.setString(key, uri.toString());
		return this;
	}

	/**
	 * Sets a nested dictionary to the "payload" parameter.
	 *
	 * @param key              The property key, checked for validity and used in the log.
	 * @param customDictionary The property nested dictionary.
	 * @return The event object with the "payload" parameter applied.
	 */
	@NonNull
	@Contract("_, _ -> this")
	private EventBuilder setCustomPayload(@NonNull final String key, @NonNull final JsonObjectApi customDictionary) {
		// The key is only checked for blank and used in the log. The dictionary is always written
		// under "payload", whatever key is passed. An empty dictionary is rejected.
		if (TextUtil.isNullOrBlank(key) || customDictionary == null || customDictionary.length() == 0) {
			LOG.debug("setCustomDictionary for key "
					+ key
					+ " failed, invalid input");
			return this;
		}

		// Replaces the whole "payload" entry. The three setPayload methods do not combine their
		// inputs.
		eventData.setJsonObject("payload", customDictionary);
		return this;
	}

	/**
	 * Convenience method to set a value to the "ad_campaign_id" parameter.
	 * <p>
	 * "ad_campaign_id"
	 * "A unique ID for the campaign."
	 * <p>
	 * Type: String
	 *
	 * @param adCampaignId The "ad_campaign_id" parameter value.
	 * @return The event object with the "ad_campaign_id" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setAdCampaignId(@NonNull final String adCampaignId) {
		return setCustomStringValue("ad_campaign_id", adCampaignId);
	}

	/**
	 * Convenience method to set a value to the "ad_campaign_name" parameter.
	 * <p>
	 * "ad_campaign_name"
	 * "Customized campaign name that may have more meaning than the ID."
	 * <p>
	 * Type: String
	 *
	 * @param adCampaignName The "ad_campaign_name" parameter value.
	 * @return The event object with the "ad_campaign_name" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setAdCampaignName(@NonNull final String adCampaignName) {
		return setCustomStringValue("ad_campaign_name", adCampaignName);
	}

	/**
	 * Convenience method to set a value to the "ad_group_id" parameter.
	 * <p>
	 * "ad_group_id"
	 * "A unique ID to identify the Ad Group that the Ad belongs to."
	 * <p>
	 * Type: String
	 *
	 * @param adGroupId The "ad_group_id" parameter value.
	 * @return The event object with the "ad_group_id" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setAdGroupId(@NonNull final String adGroupId) {
		return setCustomStringValue("ad_group_id", adGroupId);
	}

	/**
	 * Convenience method to set a value to the "ad_group_name" parameter.
	 * <p>
	 * "ad_group_name"
	 * "Customized ad group name that may have more meaning than the ID."
	 * <p>
	 * Type: String
	 *
	 * @param adGroupName The "ad_group_name" parameter value.
	 * @return The event object with the "ad_group_name" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setAdGroupName(@NonNull final String adGroupName) {
		return setCustomStringValue("ad_group_name", adGroupName);
	}

	/**
	 * Convenience method to set a value to the "ad_mediation_name" parameter.
	 * <p>
	 * "ad_mediation_name"
	 * "The name of 3rd party mediation for ad partner 1."
	 * <p>
	 * Type: String
	 *
	 * @param adMediationName The "ad_mediation_name" parameter value.
	 * @return The event object with the "ad_mediation_name" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setAdMediationName(@NonNull final String adMediationName) {
		return setCustomStringValue("ad_mediation_name", adMediationName);
	}

	/**
	 * Convenience method to set a value to the "ad_network_name" parameter.
	 * <p>
	 * "ad_network_name"
	 * "The 3rd party ad network name."
	 * <p>
	 * Type: String
	 *
	 * @param adNetworkName The "ad_network_name" parameter value.
	 * @return The event object with the "ad_network_name" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setAdNetworkName(@NonNull final String adNetworkName) {
		return setCustomStringValue("ad_network_name", adNetworkName);
	}

	/**
	 * Convenience method to set a value to the "ad_size" parameter.
	 * <p>
	 * "ad_size"
	 * "The name of the Ad Size."
	 * <p>
	 * Type: String
	 *
	 * @param adSize The "ad_size" parameter value.
	 * @return The event object with the "ad_size" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setAdSize(@NonNull final String adSize) {
		return setCustomStringValue("ad_size", adSize);
	}

	/**
	 * Convenience method to set a value to the "ad_type" parameter.
	 * <p>
	 * "ad_type"
	 * "The ad partner's ad type."
	 * <p>
	 * Type: String
	 *
	 * @param adType The "ad_type" parameter value.
	 * @return The event object with the "ad_type" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setAdType(@NonNull final String adType) {
		return setCustomStringValue("ad_type", adType);
	}

	/**
	 * Convenience method to set a value to the "background" parameter.
	 * <p>
	 * "background"
	 * "Whether the ad was fetched an app in a background state."
	 * <p>
	 * Type: Boolean
	 *
	 * @param background The "background" parameter value.
	 * @return The event object with the "background" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setBackground(final boolean background) {
		return setCustomBoolValue("background", background);
	}

	/**
	 * Convenience method to set a value to the "checkout_as_guest" parameter.
	 * <p>
	 * "checkout_as_guest"
	 * True if the customer checked out as a guest, false otherwise.
	 * <p>
	 * Type: String
	 *
	 * @param checkoutAsGuest The "checkout_as_guest" parameter value.
	 * @return The event object with the "checkout_as_guest" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setCheckoutAsGuest(@NonNull final String checkoutAsGuest) {
		// Takes a String, not a boolean. Because of the blank check in setCustomStringValue, an
		// empty value is ignored.
		return setCustomStringValue("checkout_as_guest", checkoutAsGuest);
	}

	/**
	 * Convenience method to set a value to the "completed" parameter.
	 * <p>
	 * "completed"
	 * "Whether the Ad impression completed successfully."
	 * <p>
	 * Type: Boolean
	 *
	 * @param completed The "completed" parameter value.
	 * @return The event object with the "completed" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setCompleted(final boolean completed) {
		return setCustomBoolValue("completed", completed);
	}

	/**
	 * Convenience method to set a value to the "content_id" parameter.
	 * <p>
	 * "content_id"
	 * "A unique ID to identify the content."
	 * <p>
	 * Type: String
	 *
	 * @param contentId The "content_id" parameter value.
	 * @return The event object with the "content_id" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setContentId(@NonNull final String contentId) {
		return setCustomStringValue("content_id", contentId);
	}

	/**
	 * Convenience method to set a value to the "content_type" parameter.
	 * <p>
	 * "content_type"
	 * "The type of content associated with an event.  Example: "Books" for a book buying app or "Electronics" for a
	 * technology retailer."
	 * <p>
	 * Type: String
	 *
	 * @param contentType The "content_type" parameter value.
	 * @return The event object with the "content_type" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setContentType(@NonNull final String contentType) {
		return setCustomStringValue("content_type", contentType);
	}

	/**
	 * Convenience method to set a value to the "currency" parameter.
	 * <p>
	 * "currency"
	 * "The currency as a 3-Letter ISO 4217 code corresponding to the reported price."
	 * <p>
	 * Type: String
	 *
	 * @param currency The "currency" parameter value.
	 * @return The event object with the "currency" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setCurrency(@NonNull final String currency) {
		return setCustomStringValue("currency", currency);
	}

	/**
	 * Convenience method to set a value to the "date" parameter.
	 * <p>
	 * "date"
	 * "Enter an event/reservation/skill date."
	 * <p>
	 * Type: Date
	 *
	 * @param date The "date" parameter value.
	 * @return The event object with the "date" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setDate(@NonNull final Date date) {
		return setCustomDateValue("date", date);
	}

	/**
	 * Convenience method to set a string value to the "date" parameter.
	 * <p>
	 * "date"
	 * "Enter an event/reservation/skill date."
	 * <p>
	 * Type: String
	 *
	 * @param dateString The "date" parameter value.
	 * @return The event object with the "date" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setDateString(@NonNull final String dateString) {
		// Writes the same "date" key as setDate, as a caller-supplied string with no formatting
		// applied.
		return setCustomStringValue("date", dateString);
	}

	/**
	 * Convenience method to set a value to the "description" parameter.
	 * <p>
	 * "description"
	 * "A description of the content."
	 * <p>
	 * Type: String
	 *
	 * @param description The "description" parameter value.
	 * @return The event object with the "description" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setDescription(@NonNull final String description) {
		return setCustomStringValue("description", description);
	}

	/**
	 * Convenience method to set a value to the "destination" parameter.
	 * <p>
	 * "destination"
	 * "The destination for a travel event."
	 * <p>
	 * Type: String
	 *
	 * @param destination The "destination" parameter value.
	 * @return The event object with the "destination" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setDestination(@NonNull final String destination) {
		return setCustomStringValue("destination", destination);
	}

	/**
	 * Convenience method to set a value to the "device_type" parameter.
	 * <p>
	 * "device_type"
	 * "The type of device."
	 * <p>
	 * Type: String
	 *
	 * @param deviceType The "device_type" parameter value.
	 * @return The event object with the "device_type" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setDeviceType(@NonNull final String deviceType) {
		return setCustomStringValue("device_type", deviceType);
	}

	/**
	 * Convenience method to set a value to the "duration" parameter.
	 * <p>
	 * "duration"
	 * "The length of the flight, ride, vacation, etc"
	 * <p>
	 * Type: Number
	 *
	 * @param duration The "duration" parameter value.
	 * @return The event object with the "duration" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setDuration(final double duration) {
		return setCustomNumberValue("duration", duration);
	}

	/**
	 * Convenience method to set a value to the "end_date" parameter.
	 * <p>
	 * "end_date"
	 * "The end date for an event."
	 * <p>
	 * Type: Date
	 *
	 * @param endDate The "end_date" parameter value.
	 * @return The event object with the "end_date" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setEndDate(@NonNull final Date endDate) {
		return setCustomDateValue("end_date", endDate);
	}

	/**
	 * Convenience method to set a string value to the "end_date" parameter.
	 * <p>
	 * "end_date"
	 * "The end date for an event."
	 * <p>
	 * Type: String
	 *
	 * @param endDateString The "end_date" parameter value.
	 * @return The event object with the "end_date" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setEndDateString(@NonNull final String endDateString) {
		return setCustomStringValue("end_date", endDateString);
	}

	/**
	 * Convenience method to set a value to the "level" parameter.
	 * <p>
	 * "level"
	 * "The level that has been completed (ie: 5, 6, etc), the level that has been achieved (dungeon master, runner up),
	 * or a progress indicator (10%, 50%)"
	 * <p>
	 * Type: String
	 *
	 * @param level The "level" parameter value.
	 * @return The event object with the "level" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setLevel(@NonNull final String level) {
		return setCustomStringValue("level", level);
	}

	/**
	 * Convenience method to set a value to the "max_rating_value" parameter.
	 * <p>
	 * "max_rating_value"
	 * "The maximum value for a user-input rating"
	 * <p>
	 * Type: Number
	 *
	 * @param maxRatingValue The "max_rating_value" parameter value.
	 * @return The event object with the "max_rating_value" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setMaxRatingValue(final double maxRatingValue) {
		return setCustomNumberValue("max_rating_value", maxRatingValue);
	}

	/**
	 * Convenience method to set a nested dictionary to the "payload" parameter.
	 * <p>
	 * "payload"
	 * "A custom payload"
	 * <p>
	 * Type: Dictionary
	 *
	 * @param map The Map input.
	 * @return The event object with the "payload" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setPayloadMap(@NonNull final Map<String, Object> map) {
		// The map is converted before validation. A map that converts to an empty object is
		// therefore dropped with a log instead of being sent.
		return setCustomPayload("payload", ObjectUtil.toJsonObject(map, true));
	}

	/**
	 * Convenience method to set a nested dictionary to the "payload" parameter.
	 * <p>
	 * "payload"
	 * "A custom payload"
	 * <p>
	 * Type: Dictionary
	 *
	 * @param jsonObject The JSONObject input.
	 * @return The event object with the "payload" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setPayloadJson(@NonNull final JSONObject jsonObject) {
		return setCustomPayload("payload", ObjectUtil.toJsonObject(jsonObject, true));
	}

	/**
	 * Convenience method to set a nested dictionary to the "payload" parameter.
	 * <p>
	 * "payload"
	 * "A custom payload"
	 * <p>
	 * Type: Dictionary
	 *
	 * @param bundle The Bundle input.
	 * @return The event object with the "payload" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setPayloadBundle(@NonNull final Bundle bundle) {
		return setCustomPayload("payload", ObjectUtil.toJsonObject(bundle, true));
	}

	/**
	 * Convenience method to set a value to the "placement" parameter.
	 * <p>
	 * "placement"
	 * "A specific location within the ad partner's content."
	 * <p>
	 * Type: String
	 *
	 * @param placement The "placement" parameter value.
	 * @return The event object with the "placement" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setPlacement(@NonNull final String placement) {
		return setCustomStringValue("placement", placement);
	}

	/**
	 * Convenience method to set a value to the "price" parameter.
	 * <p>
	 * "price"
	 * "The price of the product that was purchased."
	 * <p>
	 * Type: Number
	 *
	 * @param price The "price" parameter value.
	 * @return The event object with the "price" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setPrice(final double price) {
		return setCustomNumberValue("price", price);
	}

	/**
	 * Convenience method to set a value to the "quantity" parameter.
	 * <p>
	 * "quantity"
	 * "The count of items purchased."
	 * <p>
	 * Type: Number
	 *
	 * @param quantity The "quantity" parameter value.
	 * @return The event object with the "quantity" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setQuantity(final double quantity) {
		return setCustomNumberValue("quantity", quantity);
	}

	/**
	 * Convenience method to set a value to the "rating_value" parameter.
	 * <p>
	 * "rating_value"
	 * "The value for a user-input rating"
	 * <p>
	 * Type: Number
	 *
	 * @param ratingValue The "rating_value" parameter value.
	 * @return The event object with the "rating_value" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setRatingValue(final double ratingValue) {
		return setCustomNumberValue("rating_value", ratingValue);
	}

	/**
	 * Convenience method to set a value to the "receipt_id" parameter.
	 * <p>
	 * "receipt_id"
	 * "The unique ID of the receipt."
	 * <p>
	 * Type: String
	 *
	 * @param receiptId The "receipt_id" parameter value.
	 * @return The event object with the "receipt_id" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setReceiptId(@NonNull final String receiptId) {
		return setCustomStringValue("receipt_id", receiptId);
	}

	/**
	 * Convenience method to set a value to the "referral_from" parameter.
	 * <p>
	 * "referral_from"
	 * "The identifier of the individual who referred, invited, or otherwise prompted the action."
	 * <p>
	 * Type: String
	 *
	 * @param referralFrom The "referral_from" parameter value.
	 * @return The event object with the "referral_from" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setReferralFrom(@NonNull final String referralFrom) {
		return setCustomStringValue("referral_from", referralFrom);
	}

	/**
	 * Convenience method to set a value to the "registration_method" parameter.
	 * <p>
	 * "registration_method"
	 * "The registration method used. Example: "Email" or "Facebook"."
	 * <p>
	 * Type: String
	 *
	 * @param registrationMethod The "registration_method" parameter value.
	 * @return The event object with the "registration_method" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setRegistrationMethod(@NonNull final String registrationMethod) {
		return setCustomStringValue("registration_method", registrationMethod);
	}

	/**
	 * Convenience method to set a value to the "results" parameter.
	 * <p>
	 * "results"
	 * "The results of the campaign being measured."
	 * <p>
	 * Type: String
	 *
	 * @param results The "results" parameter value.
	 * @return The event object with the "results" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setResults(@NonNull final String results) {
		return setCustomStringValue("results", results);
	}

	/**
	 * Convenience method to set a value to the "score" parameter.
	 * <p>
	 * "score"
	 * "The score achieved and/or reported by the customer."
	 * <p>
	 * Type: String
	 *
	 * @param score The "score" parameter value.
	 * @return The event object with the "score" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setScore(@NonNull final String score) {
		return setCustomStringValue("score", score);
	}

	/**
	 * Convenience method to set a value to the "search_term" parameter.
	 * <p>
	 * "search_term"
	 * "The string a customer used for their search."
	 * <p>
	 * Type: String
	 *
	 * @param searchTerm The "search_term" parameter value.
	 * @return The event object with the "search_term" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setSearchTerm(@NonNull final String searchTerm) {
		return setCustomStringValue("search_term", searchTerm);
	}

	/**
	 * Convenience method to set a value to the "source" parameter.
	 * <p>
	 * "source"
	 * "The more descriptive source of a campaign or event."
	 * <p>
	 * Type: String
	 *
	 * @param source The "source" parameter value.
	 * @return The event object with the "source" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setSource(@NonNull final String source) {
		return setCustomStringValue("source", source);
	}

	/**
	 * Convenience method to set a value to the "spatial_x" parameter.
	 * <p>
	 * "spatial_x"
	 * "The X-axis position within the ad partner's content."
	 * <p>
	 * Type: Number
	 *
	 * @param spatialX The "spatial_x" parameter value.
	 * @return The event object with the "spatial_x" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setSpatialX(final double spatialX) {
		return setCustomNumberValue("spatial_x", spatialX);
	}

	/**
	 * Convenience method to set a value to the "spatial_y" parameter.
	 * <p>
	 * "spatial_y"
	 * "The Y-axis position within the ad partner's content."
	 * <p>
	 * Type: Number
	 *
	 * @param spatialY The "spatial_y" parameter value.
	 * @return The event object with the "spatial_y" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setSpatialY(final double spatialY) {
		return setCustomNumberValue("spatial_y", spatialY);
	}

	/**
	 * Convenience method to set a value to the "spatial_z" parameter.
	 * <p>
	 * "spatial_z"
	 * "The Z-axis position within the ad partner's content."
	 * <p>
	 * Type: Number
	 *
	 * @param spatialZ The "spatial_z" parameter value.
	 * @return The event object with the "spatial_z" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setSpatialZ(final double spatialZ) {
		return setCustomNumberValue("spatial_z", spatialZ);
	}

	/**
	 * Convenience method to set a value to the "start_date" parameter.
	 * <p>
	 * "start_date"
	 * "The start date for an event."
	 * <p>
	 * Type: Date
	 *
	 * @param startDate The "start_date" parameter value.
	 * @return The event object with the "start_date" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setStartDate(@NonNull final Date startDate) {
		return setCustomDateValue("start_date", startDate);
	}

	/**
	 * Convenience method to set a string value to the "start_date" parameter.
	 * <p>
	 * "start_date"
	 * "The start date for an event."
	 * <p>
	 * Type: String
	 *
	 * @param startDateString The "start_date" parameter value.
	 * @return The event object with the "start_date" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setStartDateString(@NonNull final String startDateString) {
		return setCustomStringValue("start_date", startDateString);
	}

	/**
	 * Convenience method to set a value to the "success" parameter.
	 * <p>
	 * "success"
	 * "Whether the event was successful or not"
	 * <p>
	 * Type: String
	 *
	 * @param success The "success" parameter value.
	 * @return The event object with the "success" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setSuccess(@NonNull final String success) {
		return setCustomStringValue("success", success);
	}

	/**
	 * Convenience method to set a value to the "user_id" parameter.
	 * <p>
	 * "user_id"
	 * "The user identification for the person involved in the event."
	 * <p>
	 * Type: String
	 *
	 * @param userId The "user_id" parameter value.
	 * @return The event object with the "user_id" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setUserId(@NonNull final String userId) {
		return setCustomStringValue("user_id", userId);
	}

	/**
	 * Convenience method to set a value to the "user_name" parameter.
	 * <p>
	 * "user_name"
	 * "The user name used."
	 * <p>
	 * Type: String
	 *
	 * @param userName The "user_name" parameter value.
	 * @return The event object with the "user_name" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setUserName(@NonNull final String userName) {
		return setCustomStringValue("user_name", userName);
	}

	/**
	 * Convenience method to merge a nested dictionary into the event data.
	 *
	 * @param map The Map input.
	 * @return The event object with the provided Map merged in.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setCustomMap(@NonNull final Map<String, Object> map) {
		// Merges into the event data. It does not set "payload", unlike setPayloadMap.
		return mergeCustomDictionary(ObjectUtil.toJsonObject(map, true));
	}

	/**
	 * Convenience method to merge a nested dictionary into the event data.
	 *
	 * @param jsonObject The JSONObject input.
	 * @return The event object with the provided JSONObject merged in.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setCustomJson(@NonNull final JSONObject jsonObject) {
		return mergeCustomDictionary(ObjectUtil.toJsonObject(jsonObject, true));
	}

	/**
	 * Convenience method to merge a nested dictionary into the event data.
	 *
	 * @param bundle The Bundle input.
	 * @return The event object with the provided Bundle merged in.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setCustomBundle(@NonNull final Bundle bundle) {
		return mergeCustomDictionary(ObjectUtil.toJsonObject(bundle, true));
	}

	/**
	 * Convenience method to set a string value to the "uri" parameter.
	 * <p>
	 * "uri"
	 * "The uri that is related to the event."
	 * <p>
	 * Type: String
	 *
	 * @param uriString The "uri" parameter value.
	 * @return The event object with the "uri" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setUriString(@NonNull final String uriString) {
		return setCustomStringValue("uri", uriString);
	}

	/**
	 * Convenience method to set a value to the "uri" parameter.
	 * <p>
	 * "uri"
	 * "The uri that is related to the event."
	 * <p>
	 * Type: Uri
	 *
	 * @param uri The "uri" parameter value.
	 * @return The event object with the "uri" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setUri(@NonNull final Uri uri) {
		return setCustomUriValue("uri", uri);
	}

	/**
	 * Convenience method to set a receipt object containing receipt keys and values.
	 *
	 * @param purchaseData The purchase data of the receipt.
	 * @param signature    The data signature of the receipt.
	 * @return The event object with the receipt merged in.
	 */
	@NonNull
	@Contract("_, _ -> this")
	@Override
	public final synchronized EventBuilder setGooglePlayReceipt(@NonNull final String purchaseData, @NonNull final String signature) {
		// Both parts are required together. If either is null or blank, neither is stored and any
		// earlier receipt is kept.
		if (TextUtil.isNullOrBlank(purchaseData) || TextUtil.isNullOrBlank(signature)) {
			LOG.debug("setGooglePlayReceipt failed, invalid input");
			return this;
		}

		// The receipt uses the keys "purchaseData" and "dataSignature", inside the separate
		// receipt object rather than eventData.
		receiptData.setString("purchaseData", purchaseData);
		receiptData.setString("dataSignature", signature);

		return this;
	}

	/**
	 * Convenience method to set a value to the "action" parameter.
	 * <p>
	 * "action"
	 * "The action that was taken by the intended recipient of an ad."
	 * <p>
	 * Type: String
	 *
	 * @param action The "action" parameter value.
	 * @return The event object with the "action" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setAction(@NonNull final String action) {
		return setCustomStringValue("action", action);
	}

	/**
	 * Convenience method to set a value to the "name" parameter.
	 * <p>
	 * "name"
	 * "The name of the content being purchased."
	 * <p>
	 * Type: String
	 *
	 * @param name The "name" parameter value.
	 * @return The event object with the "name" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setName(@NonNull final String name) {
		return setCustomStringValue("name", name);
	}

	/**
	 * Convenience method to set a value to the "origin" parameter.
	 * <p>
	 * "origin"
	 * "Generic term that is a more specific than source, but more general than campaign. Example: If the ad partner
	 * attribution is publisher, this could be ESPN, BBC, CNN."
	 * <p>
	 * Type: String
	 *
	 * @param origin The "origin" parameter value.
	 * @return The event object with the "origin" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setOrigin(@NonNull final String origin) {
		return setCustomStringValue("origin", origin);
	}

	/**
	 * Convenience method to set a value to the "validated" parameter.
	 * <p>
	 * "validated"
	 * "Whether the Ad was validated or not"
	 * <p>
	 * Type: String
	 *
	 * @param validated The "validated" parameter value.
	 * @return The event object with the "validated" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setValidated(@NonNull final String validated) {
		return setCustomStringValue("validated", validated);
	}

	/**
	 * Convenience method to set a value to the "order_id" parameter.
	 * <p>
	 * "order_id"
	 * "A unique ID associated with the order of a product or service."
	 * <p>
	 * Type: String
	 *
	 * @param orderId The "order_id" parameter value.
	 * @return The event object with the "order_id" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setOrderId(@NonNull final String orderId) {
		return setCustomStringValue("order_id", orderId);
	}

	/**
	 * Convenience method to set a value to the "item_added_from" parameter.
	 * <p>
	 * "item_added_from"
	 * "The location from which the item was added: home page list, search listing, product page, ad."
	 * <p>
	 * Type: String
	 *
	 * @param itemAddedFrom The "item_added_from" parameter value.
	 * @return The event object with the "item_added_from" parameter applied.
	 */
	@NonNull
	@Contract("_ -> this")
	@Override
	public final synchronized EventBuilder setItemAddedFrom(@NonNull final String itemAddedFrom) {
		return setCustomStringValue("item_added_from", itemAddedFrom);
	}

}
