package com.kochava.tracker.events;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

/**
 * Event object.
 * <p>
 * Holds an event name, the custom event data and an optional receipt.
 * After you create an event and add custom values, you can pass the event on with the send() method.
 */
@SuppressWarnings("UnnecessaryInterfaceModifier")
@AnyThread
public interface EventBuilder {
	/**
	 * Creates the json data for the event.
	 *
	 * @return Json data created from the event.
	 */
	@NonNull
	JSONObject getData();

	/**
	 * Gets the name of the event.
	 *
	 * @return The event name.
	 */
	@NonNull
	String getEventName();

	/**
	 * Sends the event into the system.
	 */
	void send();

	/**
	 * Sets a custom event bool value.
	 *
	 * @param key   The property key.
	 * @param value The property value.
	 * @return The event object with the key/value pair applied.
	 */
	@NonNull
	EventBuilder setCustomBoolValue(@NonNull final String key, final boolean value);

	/**
	 * Sets a custom event number value.
	 *
	 * @param key   The property key.
	 * @param value The property value.
	 * @return The event object with the key/value pair applied.
	 */
	@NonNull
	EventBuilder setCustomNumberValue(@NonNull final String key, final double value);

	/**
	 * Sets a custom event string value.
	 *
	 * @param key   The property key.
	 * @param value The property value.
	 * @return The event object with the key/value pair applied.
	 */
	@NonNull
	EventBuilder setCustomStringValue(@NonNull final String key, @NonNull final String value);

	/**
	 * Sets a custom event timestamp.
	 *
	 * @param key       The property key.
	 * @param timestamp The property Date/time.
	 * @return The event object with the key/value pair applied.
	 */
	@NonNull
	EventBuilder setCustomDateValue(@NonNull final String key, @NonNull final Date timestamp);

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
	EventBuilder setAdCampaignId(@NonNull final String adCampaignId);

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
	EventBuilder setAdCampaignName(@NonNull final String adCampaignName);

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
	EventBuilder setAdGroupId(@NonNull final String adGroupId);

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
	EventBuilder setAdGroupName(@NonNull final String adGroupName);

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
	EventBuilder setAdMediationName(@NonNull final String adMediationName);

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
	EventBuilder setAdNetworkName(@NonNull final String adNetworkName);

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
	EventBuilder setAdSize(@NonNull final String adSize);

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
	EventBuilder setAdType(@NonNull final String adType);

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
	EventBuilder setBackground(final boolean background);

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
	EventBuilder setCheckoutAsGuest(@NonNull final String checkoutAsGuest);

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
	EventBuilder setCompleted(final boolean completed);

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
	EventBuilder setContentId(@NonNull final String contentId);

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
	EventBuilder setContentType(@NonNull final String contentType);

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
	EventBuilder setCurrency(@NonNull final String currency);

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
	EventBuilder setDate(@NonNull final Date date);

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
	EventBuilder setDateString(@NonNull final String dateString);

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
	EventBuilder setDescription(@NonNull final String description);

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
	EventBuilder setDestination(@NonNull final String destination);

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
	EventBuilder setDeviceType(@NonNull final String deviceType);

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
	EventBuilder setDuration(final double duration);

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
	EventBuilder setEndDate(@NonNull final Date endDate);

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
	EventBuilder setEndDateString(@NonNull final String endDateString);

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
	EventBuilder setLevel(@NonNull final String level);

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
	EventBuilder setMaxRatingValue(final double maxRatingValue);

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
	EventBuilder setPayloadMap(@NonNull final Map<String, Object> map);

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
	EventBuilder setPayloadJson(@NonNull final JSONObject jsonObject);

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
	EventBuilder setPayloadBundle(@NonNull final Bundle bundle);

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
	EventBuilder setPlacement(@NonNull final String placement);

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
	EventBuilder setPrice(final double price);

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
	EventBuilder setQuantity(final double quantity);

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
	EventBuilder setRatingValue(final double ratingValue);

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
	EventBuilder setReceiptId(@NonNull final String receiptId);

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
	EventBuilder setReferralFrom(@NonNull final String referralFrom);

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
	EventBuilder setRegistrationMethod(@NonNull final String registrationMethod);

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
	EventBuilder setResults(@NonNull final String results);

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
	EventBuilder setScore(@NonNull final String score);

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
	EventBuilder setSearchTerm(@NonNull final String searchTerm);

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
	EventBuilder setSource(@NonNull final String source);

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
	EventBuilder setSpatialX(final double spatialX);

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
	EventBuilder setSpatialY(final double spatialY);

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
	EventBuilder setSpatialZ(final double spatialZ);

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
	EventBuilder setStartDate(@NonNull final Date startDate);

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
	EventBuilder setStartDateString(@NonNull final String startDateString);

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
	EventBuilder setSuccess(@NonNull final String success);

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
	EventBuilder setUserId(@NonNull final String userId);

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
	EventBuilder setUserName(@NonNull final String userName);

	/**
	 * Convenience method to merge a nested dictionary into the event data.
	 *
	 * @param map The Map input.
	 * @return The event object with the provided Map merged in.
	 */
	@NonNull
	EventBuilder setCustomMap(@NonNull final Map<String, Object> map);

	/**
	 * Convenience method to merge a nested dictionary into the event data.
	 *
	 * @param jsonObject The JSONObject input.
	 * @return The event object with the provided JSONObject merged in.
	 */
	@NonNull
	EventBuilder setCustomJson(@NonNull final JSONObject jsonObject);

	/**
	 * Convenience method to merge a nested dictionary into the event data.
	 *
	 * @param bundle The Bundle input.
	 * @return The event object with the provided Bundle merged in.
	 */
	@NonNull
	EventBuilder setCustomBundle(@NonNull final Bundle bundle);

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
	EventBuilder setUriString(@NonNull final String uriString);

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
	EventBuilder setUri(@NonNull final Uri uri);

	/**
	 * Convenience method to set a receipt object containing receipt keys and values.
	 *
	 * @param purchaseData The purchase data of the receipt.
	 * @param signature    The data signature of the receipt.
	 * @return The event object with the receipt merged in.
	 */
	@NonNull
	EventBuilder setGooglePlayReceipt(@NonNull final String purchaseData, @NonNull final String signature);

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
	EventBuilder setAction(@NonNull final String action);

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
	EventBuilder setName(@NonNull final String name);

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
	EventBuilder setOrigin(@NonNull final String origin);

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
	EventBuilder setValidated(@NonNull final String validated);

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
	EventBuilder setOrderId(@NonNull final String orderId);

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
	EventBuilder setItemAddedFrom(@NonNull final String itemAddedFrom);

}
