/*
 * Builds and dispatches the app's server requests. Most methods create an xUtils RequestParams,
 * add parameters to it, and pass it with the caller's callback to HttpRequests.requestPost or
 * requestGet. Most URLs are the base returned by HttpRequests.getSessionKey() followed by a path
 * segment. sendDeviceInfo uses getApiHost() instead, sendDataPoints uses getCachedSetting(), and
 * loadUrl, download and the two text loaders take a whole URL from the caller. Each value is
 * paired with the parameter name decoded on its own line, so the line an argument is added on
 * decides what the server receives, not its Java name. Besides its arguments, a request may read
 * UserSession, BillingManager, AdManager and stored preferences at the moment it is built.
 */
package com.galsalio.galsalio.b.network;

import android.net.Uri;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.base.App;
import com.galsalio.galsalio.ads.AdManager;
import com.galsalio.galsalio.billing.BillingManager;
import com.galsalio.galsalio.b.account.UserSession;
import com.galsalio.galsalio.b.utils.ThreadUtils;
import com.galsalio.galsalio.data.bean.cefls;
import com.galsalio.galsalio.util.NetworkUtils;
import com.galsalio.galsalio.util.PreferenceKeys;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.ShareUtils;
import com.galsalio.galsalio.util.SpUtils;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.UiHelper;

import java.util.ArrayList;
import java.util.Map;

import org.xutils.http.RequestParams;

/**
 * Holds only static request builders and no fields, so callers use it without an instance and
 * requests share no state here. Any ordering between requests is left to the callers and their
 * callbacks.
 */
public class HttpApi {
	/**
	 * Reports device details to the host from HttpRequests.getApiHost(), not the session base most
	 * other methods use. It sends ten values in this order: screen width, a value stored via
	 * ShareUtils, device id, model, operator name, a tablet flag, network interface names,
	 * HttpRequests.apiVersion, the caller's sessionId and the package name.
	 */
	public static void sendDeviceInfo(final String sessionId, ResponseCallback info){
		String sUrl = HttpRequests.getApiHost() + "/87/";
		RequestParams params = new RequestParams(sUrl);
		// The width is an int and is turned into a string by concatenation, so a 1080-pixel screen
		// is sent as "1080".
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + ScreenUtils2.getScreenWidth());
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ShareUtils.getStoredValue());
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtils2.getDeviceId());
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtils2.getDeviceModel());
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtils2.getOperatorName(App.getAppContext()));
		// The tablet check is flattened to a string flag: true sends "1" and false sends "0".
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtils2.isTablet() ? "1" : "0");
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils.getNetworkInterfaceNames());
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), HttpRequests.apiVersion);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + App.getInstance().getPackageName());
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Queries endpoint 205 with the caller's qu text and last marker. Four fixed ints follow in
	 * this order: 30, 2, 0 and 1. Because the constants live here, changing one changes the
	 * request for every caller of this method.
	 */
	public static void queryItems(final String qu, int last, ResponseCallback responseCallback) {
		String sUrl = HttpRequests.getSessionKey() + "/205/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), qu);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), last);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 30);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
		HttpRequests.requestPost(params, responseCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Requests endpoint 317 for the given id. The last and offset values travel together, and only
	 * when offset is non-empty. For example, a call with ("7", "40", "") sends only the id and
	 * drops last even though it is set.
	 */
	public static void fetchStatus(String id, String last, String offset, ResponseCallback responseCallback) {
		String sUrl = HttpRequests.getSessionKey() + "/317/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
		// TextUtils.isEmpty treats null and "" alike, so both skip the pair.
		if(!TextUtils.isEmpty(offset)) {
			params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), last);
			params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), offset);
		}
		HttpRequests.requestPost(params, responseCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Builds a GET URL with the query written straight into it instead of as added parameters. The
	 * query holds output=json, nresults=10 and command set to the keyword.
	 */
	public static void fetchSearchSuggestions(String keyword, ResponseCallback responseCallback){
		// Uri.encode escapes the keyword so spaces and reserved characters cannot split the query
		// string; "a b&c" becomes "a%20b%26c".
		String sUrl = HttpRequests.getSessionKey() + "/sg/?output=json&nresults=10&command=" + Uri.encode(keyword);
		RequestParams params = new RequestParams(sUrl);
		// No parameters were added to params, so the request carries only what the URL itself
		// holds.
		HttpRequests.requestGet(params, responseCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts the single sId value to endpoint 28, with no check for null or empty input.
	 */
	public static void fetchHotTags(String sId, ResponseCallback responseCallback){
		String sUrl = HttpRequests.getSessionKey() + "/28/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), sId);
		HttpRequests.requestPost(params, responseCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts the search text to endpoint 221 exactly as given; empty text is sent rather than
	 * rejected.
	 */
	public static void fetchTags(String search, ResponseCallback responseCallback){
		String sUrl = HttpRequests.getSessionKey() + "/221/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), search);
		HttpRequests.requestPost(params, responseCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts to endpoint 158 and adds no parameters of its own.
	 */
	public static void fetchCategories(ResponseCallback responseCallback){
		String sUrl = HttpRequests.getSessionKey() + "/158/";
		HttpRequests.requestPost(new RequestParams(sUrl), responseCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts to endpoint 192 and adds no parameters of its own, like fetchCategories and fetchAds.
	 */
	public static void fetchBanners(ResponseCallback responseCallback) {
		String sUrl = HttpRequests.getSessionKey() + "/192/";
		HttpRequests.requestPost(new RequestParams(sUrl), responseCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts to endpoint 181 with no parameters added here.
	 */
	public static void fetchAds(ResponseCallback responseCallback) {
		String sUrl = HttpRequests.getSessionKey() + "/181/";
		HttpRequests.requestPost(new RequestParams(sUrl), responseCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts id, catsid, offset and pagenum to endpoint 232 in declaration order. The first two go
	 * as strings and the last two as ints.
	 */
	public static void fetchVideos(String id, String catsid, final int offset, int pagenum, ResponseCallback responseCallback){
		String sUrl = HttpRequests.getSessionKey() + "/232/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), catsid);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), offset);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), pagenum);
		HttpRequests.requestPost(params, responseCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts to endpoint 148, which fetchRecommendedByKey also uses. Both send uId, offset,
	 * PreferenceKeys.text005 and a fixed 2; this variant then appends lastId as a fifth value.
	 */
	public static void fetchRecommended(String uId, int offset, int lastId, ResponseCallback responseCallback){
		String sUrl = HttpRequests.getSessionKey() + "/148/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), uId);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), offset);
		// PreferenceKeys.text005 is sent as a value here, not used as a key to look up a stored
		// preference.
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), PreferenceKeys.text005);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), lastId);
		HttpRequests.requestPost(params, responseCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts videoid, uId, money and opt to endpoint 354 in declaration order. money is a String,
	 * so any formatting of the amount is up to the caller.
	 */
	public static void submitRating(String videoid, String uId, String money, int opt, ResponseCallback responseCallback){
		String sUrl = HttpRequests.getSessionKey() + "/354/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), videoid);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), uId);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), money);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), opt);
		HttpRequests.requestPost(params, responseCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts to endpoint 250, mixing the caller's user_id, time, upchannelId and video_id with the
	 * fixed ints 30, 3 and 3. video_id is the second argument but is added last, after the second
	 * fixed 3.
	 */
	public static void reportPlayback(final String user_id, String video_id, long time, String upchannelId, ResponseCallback responseCallback){
		String sUrl = HttpRequests.getSessionKey() + "/250/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), user_id);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 30);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
		// time is a long and is added as one, so a value above 2,147,483,647 reaches the parameter
		// without int truncation.
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), upchannelId);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), video_id);
		HttpRequests.requestPost(params, responseCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts one videoId to endpoint 185.
	 */
	public static void fetchDetail(String videoId, ResponseCallback responseCallback){
		String sUrl = HttpRequests.getSessionKey() + "/185/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), videoId);
		HttpRequests.requestPost(params, responseCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts videoId, the cm text, opt and uId to endpoint 353 in the order the arguments are
	 * declared.
	 */
	public static void postComment(String videoId, String cm, int opt, String uId, ResponseCallback responseCallback){
		String sUrl = HttpRequests.getSessionKey() + "/353/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), videoId);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), cm);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), opt);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), uId);
		HttpRequests.requestPost(params, responseCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts user_id and video_id to endpoint 231, followed by the fixed ints 1 and 30.
	 */
	public static void fetchPlaylists(String user_id, String video_id, ResponseCallback responseCallback){
		String sUrl = HttpRequests.getSessionKey() + "/231/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), user_id);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), video_id);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 30);
		HttpRequests.requestPost(params, responseCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Issues a GET to the caller's url without prepending any base. The string is the whole
	 * address and must carry any query it needs.
	 */
	public static void loadUrl(String url, ResponseCallback responseCallback) {
		HttpRequests.requestGet(new RequestParams(url), responseCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts to endpoint 78 with no parameters. The three-argument overload of fetchAbout hits the
	 * same endpoint with two values.
	 */
	public static void fetchAbout(ResponseCallback responseCallback) {
		String sUrl = HttpRequests.getSessionKey() + "/78/";
		HttpRequests.requestPost(new RequestParams(sUrl), responseCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts to endpoint 230 with no parameters added.
	 */
	public static void fetchFaq(ResponseCallback responseCallback) {
		String sUrl = HttpRequests.getSessionKey() + "/230/";
		HttpRequests.requestPost(new RequestParams(sUrl), responseCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts the sId value to endpoint 186.
	 */
	public static void fetchMenu(String sId, ResponseCallback responseCallback) {
		String sUrl = HttpRequests.getSessionKey() + "/186/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), sId);
		HttpRequests.requestPost(params, responseCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts topicId to endpoint 1, but only when the id is non-empty.
	 */
	public static void fetchTopic(String topicId, ResponseCallback responseCallback) {
		// A null or empty topicId returns at once. No request is made and the callback is never
		// invoked, so a caller waiting on it must handle that case itself.
		if(TextUtils.isEmpty(topicId)) return;
		String sUrl = HttpRequests.getSessionKey() + "/1/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), topicId);
		HttpRequests.requestPost(params, responseCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts opt, page, uidOrFid and pt to endpoint 190. The other fetchRanking overload, which
	 * takes a user id and offset, targets endpoint 350, so the two overloads are not
	 * interchangeable.
	 */
	public static void fetchRanking(final int opt, int page, String uidOrFid, int pt, ResponseCallback responseCallback) {
		String sUrl = HttpRequests.getSessionKey() + "/190/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), opt);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), page);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), uidOrFid);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), pt);
		HttpRequests.requestPost(params, responseCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts to endpoint 299. checksum is added before type even though the signature lists type
	 * first. The current user id is read from UserSession when the request is built.
	 */
	public static void fetchBindings(String type, String checksum, ResponseCallback responseCallback) {
		String sUrl = HttpRequests.getSessionKey() + "/299/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), checksum);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSession.getUserId());
		HttpRequests.requestPost(params, responseCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts only the current user id, read from UserSession at call time, to endpoint 300.
	 * fetchWalletByType sends a type value to the same endpoint as well.
	 */
	public static void fetchWallet(ResponseCallback responseCallback) {
		String sUrl = HttpRequests.getSessionKey() + "/300/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSession.getUserId());
		HttpRequests.requestPost(params, responseCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts type, user_id and video_id to endpoint 324. fetchLinksByType shares the URL but sends
	 * id, type and user_id. Each line decodes its own parameter name, so sharing a URL does not
	 * make the two calls equivalent.
	 */
	public static void fetchLinks(String type, String user_id, String video_id, ResponseCallback responseCallback) {
		String sUrl = HttpRequests.getSessionKey() + "/324/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), user_id);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), video_id);
		HttpRequests.requestPost(params, responseCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Same endpoint as fetchLinks, with id placed ahead of type and user_id; no video_id is sent.
	 */
	public static void fetchLinksByType(String id, String type, final String user_id, ResponseCallback responseCallback) {
		String sUrl = HttpRequests.getSessionKey() + "/324/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), user_id);
		HttpRequests.requestPost(params, responseCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts videoId and then the current user id from UserSession to endpoint 335.
	 */
	public static void fetchFavoriteStatus(String videoId, ResponseCallback responseCallback) {
		String sUrl = HttpRequests.getSessionKey() + "/335/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), videoId);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSession.getUserId());
		HttpRequests.requestPost(params, responseCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts to endpoint 182 with a single fixed int value of 1.
	 */
	public static void fetchPopular(ResponseCallback responseCallback) {
		String sUrl = HttpRequests.getSessionKey() + "/182/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
		HttpRequests.requestPost(params, responseCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts to endpoint 286, which sendMessageSimple and sendMessageWithSettings also use. This
	 * variant sends type, token, reply, page and action_code in declaration order.
	 */
	public static void sendMessage(int type, String token, String reply, int page, String action_code, ResponseCallback responseCallback) {
		String sUrl = HttpRequests.getSessionKey() + "/286/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), reply);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), page);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), action_code);
		HttpRequests.requestPost(params, responseCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Sends an arbitrary map as GET parameters to the "/datapoint/" path under
	 * HttpRequests.getCachedSetting(), not under the session base.
	 */
	public static void sendDataPoints(final Map<String, String> map, ResponseCallback responseCallback) {
		// Building the URL and dispatching both run inside a catch-all. A null map, or any
		// exception thrown along the way, is swallowed: no request goes out and the callback is
		// not called on that path.
		try {
			String sUrl = HttpRequests.getCachedSetting() + "/datapoint/";
			RequestParams params = new RequestParams(sUrl);
			// Each map entry becomes a parameter under its own key, so names come from the caller
			// rather than StringDecoder. Order follows entrySet, for example insertion order for a
			// LinkedHashMap.
			for (Map.Entry<String, String> entry : map.entrySet()) {
				params.addParameter(entry.getKey(), entry.getValue());
			}
			HttpRequests.requestGet(params, responseCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
		} catch (Exception ignored) {
		}
	}

	/**
	 * Posts version and then id to endpoint 322.
	 */
	public static void checkVersion(String version, final String id, ResponseCallback responseCallback) {
		String sUrl = HttpRequests.getSessionKey() + "/322/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), version);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
		HttpRequests.requestPost(params, responseCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts commentId to endpoint 285. fetchReplies sends an id plus a pageType value to the same
	 * endpoint.
	 */
	public static void fetchReplyList(String commentId, ResponseCallback responseCallback) {
		String sUrl = HttpRequests.getSessionKey() + "/285/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), commentId);
		HttpRequests.requestPost(params, responseCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts the s_id value to endpoint 345.
	 */
	public static void fetchCollection(String s_id, ResponseCallback responseCallback) {
		String sUrl = HttpRequests.getSessionKey() + "/345/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), s_id);
		HttpRequests.requestPost(params, responseCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts content_id and the int type to endpoint 347.
	 */
	public static void fetchRecord(String content_id, int type, ResponseCallback responseCallback) {
		String sUrl = HttpRequests.getSessionKey() + "/347/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), content_id);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
		HttpRequests.requestPost(params, responseCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Overload of fetchAbout that posts url and componentsSeparatedByString to the same endpoint
	 * 78. Both strings are sent without checks.
	 */
	public static void fetchAbout(String url, String componentsSeparatedByString, ResponseCallback responseCallback) {
		String sUrl = HttpRequests.getSessionKey() + "/78/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), componentsSeparatedByString);
		HttpRequests.requestPost(params, responseCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts to endpoint 7 with no parameters added here.
	 */
	public static void fetchConfig(ResponseCallback responseCallback) {
		String sUrl = HttpRequests.getSessionKey() + "/7/";
		HttpRequests.requestPost(new RequestParams(sUrl), responseCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts eight values to endpoint 212 in an order that differs from the signature. noticeType
	 * comes first, then the ints type and channel, then address, time, upchannelId, user_id and
	 * video_id. uploadPlayInfo builds the same shape for endpoint 229.
	 */
	public static void uploadPlay(String noticeType, String address, String time, String upchannelId, String user_id, String video_id, int type, int channel, ResponseCallback responseCallback) {
		String sUrl = HttpRequests.getSessionKey() + "/212/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), noticeType);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), address);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), upchannelId);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), user_id);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), video_id);
		HttpRequests.requestPost(params, responseCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts id, pt and type to endpoint 242 in declaration order.
	 */
	public static void fetchFeed(String id, int pt, int type, ResponseCallback responseCallback) {
		String sUrl = HttpRequests.getSessionKey() + "/242/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), pt);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
		HttpRequests.requestPost(params, responseCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts seven values to endpoint 252: type, period, PreferenceKeys.text003, code, two fixed
	 * 3s, and finally ad_spec. ad_spec is the second argument but is added last.
	 */
	public static void fetchRank(String type, final String ad_spec, int period, int code, ResponseCallback responseCallback) {
		String sUrl = HttpRequests.getSessionKey() + "/252/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), period);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), PreferenceKeys.text003);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ad_spec);
		HttpRequests.requestPost(params, responseCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts s_id, period and code to endpoint 188 in declaration order.
	 */
	public static void fetchNotices(String s_id, final int period, int code, ResponseCallback responseCallback) {
		String sUrl = HttpRequests.getSessionKey() + "/188/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), s_id);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), period);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
		HttpRequests.requestPost(params, responseCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts to endpoint 189. It takes both uId and user_id as ints and sends both, with pt and
	 * type between them.
	 */
	public static void fetchMessages(int uId, int pt, String type, int user_id, ResponseCallback responseCallback) {
		String sUrl = HttpRequests.getSessionKey() + "/189/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), uId);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), pt);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), user_id);
		HttpRequests.requestPost(params, responseCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts one channelId to endpoint 145.
	 */
	public static void fetchChannel(String channelId, ResponseCallback responseCallback) {
		String sUrl = HttpRequests.getSessionKey() + "/145/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), channelId);
		HttpRequests.requestPost(params, responseCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts five values to endpoint 351 in the order advertId, message, questions, url, key, which
	 * differs from the signature. sendShareExtended targets the same endpoint and drops url in
	 * favour of agentId, platform and device_id.
	 */
	public static void sendShare(String url, final String advertId, String key, String message, String questions, ResponseCallback responseCallback) {
		String sUrl = HttpRequests.getSessionKey() + "/351/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), advertId);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), questions);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
		HttpRequests.requestPost(params, responseCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Same endpoint as sendShare. The values go as advertId, message, agentId, questions, key,
	 * platform, device_id, so questions is first in the signature but added fourth.
	 */
	public static void sendShareExtended(String questions, final String advertId, String key, String message,
										 String agentId, String platform, String device_id, ResponseCallback responseCallback) {
		String sUrl = HttpRequests.getSessionKey() + "/351/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), advertId);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), agentId);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), questions);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), platform);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), device_id);
		HttpRequests.requestPost(params, responseCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts the APP_ID integer resource and the caller's sku to endpoint 117. APP_ID is read
	 * through App.getAppContext() on each call, so it follows the resource value built into the
	 * app.
	 */
	public static void fetchAppConfig(String sku, ResponseCallback callback){
		String sUrl = HttpRequests.getSessionKey() + "/117/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), App.getAppContext().getResources().getInteger(R.integer.APP_ID));
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), sku);
		HttpRequests.requestPost(params, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts adType, name, number and rate to endpoint 321, then three fixed values "1", "2" and
	 * "1". These constants are strings, unlike the int constants used in most other methods.
	 */
	public static void submitSurvey(String adType, String name, String number, String rate, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/321/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), adType);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), number);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), rate);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), "1");
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), "2");
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), "1");
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts to endpoint 315: the current user id first, then the caller's id and type.
	 */
	public static void fetchInviteCode(String id, String type, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/315/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSession.getUserId());
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts the appName value to endpoint 125.
	 */
	public static void fetchBanner(String appName, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/125/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), appName);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts id, status and the viewer's uid to endpoint 144.
	 */
	public static void fetchUserInfo(String id, String status, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/144/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
		// Three cases decide the uid. Logged in with a user object sends its uid. Logged in but
		// getUser() returning null sends "0". Logged out sends "0" without calling getUser() at
		// all.
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSession.isLoggedIn() ? UserSession.getUser() != null ? UserSession.getUser().uid : "0" : "0");
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts to endpoint 202 a fixed "1", the orderNumber, and the viewer uid with the same
	 * fallback to "0" as fetchUserInfo.
	 */
	public static void fetchAgreement(String orderNumber, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/202/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), "1");
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), orderNumber);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSession.isLoggedIn() ? UserSession.getUser() != null ? UserSession.getUser().uid : "0" : "0");
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts only the APP_ID integer resource to endpoint 84.
	 */
	public static void fetchVersionInfo(ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/84/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), App.getAppContext().getResources().getInteger(R.integer.APP_ID));
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts to endpoint 331 with an empty parameter set.
	 */
	public static void fetchSettings(ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/331/";
		RequestParams params = new RequestParams(sUrl);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts the pageBase value to endpoint 160.
	 */
	public static void fetchTips(String pageBase, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/160/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), pageBase);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts to endpoint 311 the current user id, then the caller's seven values in declaration
	 * order. typeId goes as an int and idPic as a long, so an idPic above the int range is kept
	 * whole.
	 */
	public static void submitForm(String providerCode, String name, String idNumber, String phoneNumber, String bankName, final int typeId, final long idPic, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/311/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSession.getUserId());
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), providerCode);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), idNumber);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), phoneNumber);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), bankName);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), typeId);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), idPic);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts to endpoint 333 with no parameters added.
	 */
	public static void fetchStatistics(ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/333/";
		RequestParams params = new RequestParams(sUrl);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts id and pageType to endpoint 285, the endpoint fetchReplyList also uses with a single
	 * value.
	 */
	public static void fetchReplies(String id, String pageType, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/285/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), pageType);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts to endpoint 5, which postSessionSimple also uses. Besides the caller's values it
	 * attaches the first purchase token from BillingManager when one exists, two stored preference
	 * strings, and AdManager's default type. All of these are read when the request is built.
	 */
	public static void postSession(int typeId, String number, int id, String param1, String param2, String param3, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/5/";
		RequestParams params = new RequestParams(sUrl);
		// Only this first name goes through StringDecoder.decodeKey after decode, a second step no
		// other parameter name in this class takes.
		params.addParameter(StringDecoder.decodeKey(StringDecoder.decode(new byte[]{}, new byte[]{})), typeId);
		// After typeId, the caller's values are added as number, param2, param3, id, param1, which
		// is not signature order.
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), number);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), param2);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), param3);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), param1);
		// The token is added only when the purchase list is non-empty, and then only the first
		// purchase's token is sent. With no purchases the parameter is left out entirely.
		if (BillingManager.getInstance().getPurchases().size() > 0)
			params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}),
					((Purchase) BillingManager.getInstance().getPurchases().get(0)).getPurchaseToken());
		// A missing stored string defaults to "", so the parameter is still added, with an empty
		// value.
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), SpUtils2.getString2(UiHelper.getAppContext(), PreferenceKeys.text043, ""));
		// defaultType is read as a field of the AdManager singleton, so the request carries
		// whatever the field holds at that moment.
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), AdManager.getInstance().defaultType);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), SpUtils2.getString2(App.getAppContext(), PreferenceKeys.text070, ""));
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts six values to endpoint 355 in the order value1, value2, value0, value4, value5,
	 * value3. Callers pass arguments in signature order and this mapping does the reordering.
	 */
	public static void checkPhone(String value0, String value1, String value2, String value3, String value4, String value5, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/355/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value1);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value2);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value0);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value4);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value5);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value3);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts the current user id, then current and sku, to endpoint 313.
	 */
	public static void fetchAccount(String current, String sku, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/313/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSession.getUserId());
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), current);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), sku);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts id, a fixed 6, type and psize to endpoint 151. psize is a String here, while other
	 * paged calls take an int size.
	 */
	public static void fetchSubscribers(String id, String type, String psize, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/151/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), psize);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts five strings to endpoint 330 in declaration order: listType, appName, sortType, id and
	 * tagId.
	 */
	public static void fetchFilters(String listType, String appName, String sortType, String id, String tagId, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/330/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), listType);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), appName);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), sortType);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), tagId);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts the adType value to endpoint 349.
	 */
	public static void fetchGifts(String adType, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/349/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), adType);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts the activeId value to endpoint 115.
	 */
	public static void fetchCategory(String activeId, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/115/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), activeId);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts the current user's uid and fid to endpoint 327. Both are read straight from
	 * UserSession.getUser(), so a user object is required when this is called.
	 */
	public static void fetchUserStats(ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/327/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSession.getUser().uid);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSession.getUser().fid);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts to the named path "/myf_ttdetail/" rather than a numbered one. cat and uid travel as a
	 * pair, and only when uid is non-empty. For example, ("9", "c1", null) sends just the id.
	 */
	public static void fetchDetailById(String id, String cat, String uid, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/myf_ttdetail/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
		if(!TextUtils.isEmpty(uid)) {
			params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), cat);
			params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), uid);
		}
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts type, page, PreferenceKeys.text003 and a fixed 2 to endpoint 245.
	 */
	public static void fetchRecordList(final int type, int page, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/245/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), page);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), PreferenceKeys.text003);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts to endpoint 295 with no parameters added.
	 */
	public static void fetchRegions(ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/295/";
		RequestParams params = new RequestParams(sUrl);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts the current user id and then the caller's id to endpoint 360.
	 */
	public static void fetchFavorites(String id, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/360/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSession.getUserId());
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts id and uId to endpoint 163 in declaration order.
	 */
	public static void fetchPrivacy(String id, String uId, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/163/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), uId);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts the ints id and wait to endpoint 226.
	 */
	public static void videoCheckIn(int id, final int wait, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/226/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), wait);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Another request to endpoint 286. It sends type, number, sign, message and codeId in
	 * declaration order, with message as an int here.
	 */
	public static void sendMessageSimple(int type, String number, String sign, int message, String codeId, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/286/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), number);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), codeId);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts type, page, sign and message to endpoint 217 in declaration order.
	 */
	public static void fetchRelated(final int type, final int page, String sign, int message, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/217/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), page);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts the caller's six values to endpoint 153 in declaration order, then
	 * PreferenceKeys.text005 and a fixed 2. This is the same trailing pair that fetchRecommended
	 * sends.
	 */
	public static void uploadVideo(String filepath, String type, final String v, final String live, int bind, int playlist, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/153/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), filepath);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), v);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), live);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), bind);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), playlist);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), PreferenceKeys.text005);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts advert_id and the int start to endpoint 348.
	 */
	public static void fetchNews(String advert_id, int start, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/348/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), advert_id);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), start);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Same endpoint 148 as fetchRecommended, with the same four values: user_id, offset,
	 * PreferenceKeys.text005 and a fixed 2. It stops there and sends no trailing lastId.
	 */
	public static void fetchRecommendedByKey(String user_id, final int offset, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/148/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), user_id);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), offset);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), PreferenceKeys.text005);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts advert_id and the current user's fid to endpoint 283. fid is read straight from
	 * getUser(), so a user object is required.
	 */
	public static void fetchAdminUserList(String advert_id, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/283/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), advert_id);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSession.getUser().fid);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts the name value to endpoint 203.
	 */
	public static void fetchPlaylist(String name, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/203/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Overload of fetchRanking that posts user_id and offset to endpoint 350, not the endpoint 190
	 * of the other overload.
	 */
	public static void fetchRanking(String user_id, int offset, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/350/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), user_id);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), offset);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts the int start and a fixed string "1" to endpoint 219.
	 */
	public static void fetchNewest(int start, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/219/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), start);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), "1");
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts advert_id and then the current user id to endpoint 303.
	 */
	public static void fetchOrders(String advert_id, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/303/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), advert_id);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSession.getUserId());
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts eight values to endpoint 187. path, link and type come first, then the ints first and
	 * content_id, then live, user_id and mobile. The two leading int arguments are therefore sent
	 * fourth and fifth.
	 */
	public static void submitFeedback(int first, int content_id, String path, String link, String type, String live, String user_id, String mobile, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/187/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), path);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), link);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), content_id);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), live);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), user_id);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), mobile);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts only the current user id to endpoint 312.
	 */
	public static void fetchUserProfile(ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/312/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSession.getUserId());
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts to endpoint 257 with no parameters added.
	 */
	public static void fetchRules(ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/257/";
		RequestParams params = new RequestParams(sUrl);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts to endpoint 310 the current user id first, then id, ui, vi_id, message and cmt, then a
	 * fixed "1".
	 */
	public static void submitReview(String id, String ui, String vi_id, String message, String cmt, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/310/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSession.getUserId());
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ui);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), vi_id);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), cmt);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), "1");
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts the int user_id, offset, s and period to endpoint 216 in declaration order.
	 */
	public static void fetchHistory(int user_id, final int offset, String s, int period, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/216/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), user_id);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), offset);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), period);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts the user_id value to endpoint 318.
	 */
	public static void fetchChannels(String user_id, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/318/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), user_id);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts to endpoint 328 with no parameters added.
	 */
	public static void fetchHelp(ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/328/";
		RequestParams params = new RequestParams(sUrl);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts the pageType value to endpoint 255.
	 */
	public static void fetchTrendingTags(String pageType, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/255/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), pageType);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts the user_id value to endpoint 329.
	 */
	public static void fetchFeedback(String user_id, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/329/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), user_id);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts user_id to the named path "/recent_play/" rather than a numbered endpoint.
	 */
	public static void fetchRecent(String user_id, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/recent_play/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), user_id);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts the current user id, then value0 and value1, to endpoint 359.
	 */
	public static void updateUserItem(String value0, String value1, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/359/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSession.getUserId());
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value0);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value1);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts to endpoint 267: id first, then page and size, then value1 to value4. page and size
	 * are sent ahead of the four strings although the signature lists them after.
	 */
	public static void fetchFilteredList(String id, String value1, String value2, String value3, String value4, int page, int size, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/267/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), page);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), size);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value1);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value2);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value3);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value4);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts id, page and size to endpoint 364.
	 */
	public static void fetchItemPage(String id, int page, int size, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/364/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), page);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), size);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts page, size, id and type to endpoint 191 in declaration order.
	 */
	public static void fetchRankingPage(int page, int size, String id, int type, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/191/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), page);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), size);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts value0 to value4 to endpoint 323 in declaration order.
	 */
	public static void submitReport(String value0, String value1, String value2, String value3, String value4, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/323/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value0);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value1);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value2);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value3);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value4);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Mirrors uploadPlay for endpoint 229. value0 comes first, then the ints type and channel,
	 * then value1 to value5.
	 */
	public static void uploadPlayInfo(String value0, String value1, String value2, String value3, String value4, String value5, int type, int channel, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/229/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value0);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value1);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value2);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value3);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value4);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value5);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts one id to endpoint 254.
	 */
	public static void fetchItemDetail(String id, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/254/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts id, page and size to endpoint 218; same shape as fetchItemPage and fetchListById, but
	 * a different endpoint.
	 */
	public static void fetchItemList(String id, int page, int size, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/218/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), page);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), size);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts page and size to endpoint 220.
	 */
	public static void fetchPage(int page, int size, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/220/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), page);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), size);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts value0 and value1 to endpoint 338.
	 */
	public static void saveSetting(String value0, String value1, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/338/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value0);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value1);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts one id to endpoint 346.
	 */
	public static void fetchItemInfo(String id, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/346/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts to a caller-chosen path appended to the session base as-is. "/220/" yields base +
	 * "/220/", while "220/" would be glued onto the base with no separator.
	 */
	public static void fetchPagedListSorted(String path, ArrayList<cefls.Params> list, int page, int size, String value1, String value2, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + path;
		RequestParams params = new RequestParams(sUrl);
		// Parameters go in this order: page, text003 and size; then the caller's pairs; then the
		// optional pair; and last a fixed 3.
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), page);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), PreferenceKeys.text003);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), size);
		// A null or empty list adds nothing. Otherwise each cefls.Params contributes its
		// getKey1/getVal1 pair, and that key is used as given rather than decoded.
		if (list != null && list.size() > 0) {
			for (cefls.Params item : list) {
				params.addParameter(item.getKey1(), item.getVal1());
			}
		}
		// the pair is only sent when the second value is given
		if (!TextUtils.isEmpty(value2)) {
			params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value1);
			params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value2);
		}
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
		// The path itself is passed as requestPost's third argument, where the fixed-endpoint
		// methods pass a decoded string.
		HttpRequests.requestPost(params, info, path);
	}

	/**
	 * Like fetchPagedListSorted, but without text003, the optional pair or the trailing 3. It
	 * sends page and size, then the caller's pairs, to base + path, with path again as
	 * requestPost's third argument.
	 */
	public static void fetchPagedList(String path, ArrayList<cefls.Params> list, int page, int size, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + path;
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), page);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), size);
		if (list != null && list.size() > 0) {
			for (cefls.Params item : list) {
				params.addParameter(item.getKey1(), item.getVal1());
			}
		}
		HttpRequests.requestPost(params, info, path);
	}

	/**
	 * Builds the same parameters as fetchPagedList. The only difference is that requestPost
	 * receives a decoded string as its third argument instead of path.
	 */
	public static void fetchPagedListDefault(String path, ArrayList<cefls.Params> list, int page, int size, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + path;
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), page);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), size);
		if (list != null && list.size() > 0) {
			for (cefls.Params item : list) {
				params.addParameter(item.getKey1(), item.getVal1());
			}
		}
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts to endpoint 144, which fetchUserInfo also uses. The values are id, a fixed "2",
	 * value1, fixed ints 6 and 2, and the viewer uid with the same "0" fallback. The value2/value3
	 * pair follows only when value3 is non-empty.
	 */
	public static void fetchUserInfoPage(String id, String value1, String value2, String value3, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/144/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), "2");
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value1);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSession.isLoggedIn() ? UserSession.getUser() != null ? UserSession.getUser().uid : "0" : "0");
		// value2 is dropped whenever value3 is empty, even if value2 itself is set.
		if (!TextUtils.isEmpty(value3)) {
			params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value2);
			params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value3);
		}
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts the current user id and a type value to endpoint 300, the endpoint fetchWallet calls
	 * with the id alone.
	 */
	public static void fetchWalletByType(String type, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/300/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSession.getUserId());
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts id, page and size to endpoint 177.
	 */
	public static void fetchListById(String id, int page, int size, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/177/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), page);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), size);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts the item id and then the current user id to endpoint 309.
	 */
	public static void confirmItem(String id, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/309/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSession.getUserId());
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Differs from confirmItem only in its endpoint, 308; the same id and user id pair is sent.
	 */
	public static void cancelItem(String id, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/308/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSession.getUserId());
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts eleven values to endpoint 352 in the order value1, value3, value4, value5, value6,
	 * value0, value2, value7, value8, value9, value10. Only the last four keep their signature
	 * positions.
	 */
	public static void submitOrder(String value0, String value1, String value2, String value3, String value4, String value5, String value6, String value7,
								   String value8, String value9, String value10, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/352/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value1);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value3);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value4);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value5);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value6);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value0);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value2);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value7);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value8);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value9);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value10);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts to endpoint 247 with no parameters added.
	 */
	public static void fetchStartupInfo(ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/247/";
		HttpRequests.requestPost(new RequestParams(sUrl), info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Fetches a URL's text with HttpRequests.loadText on a background thread and reports the
	 * outcome through the callback. url and info are final so the anonymous Runnables can capture
	 * them.
	 */
	public static void loadTextAsync(final String url, final ResponseCallback info) {
		ThreadUtils.runInBackground(new Runnable() {
			@Override
			public void run() {
				final String result = HttpRequests.loadText(url);
				// the callback is delivered on the main thread
				ThreadUtils.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// A null or empty result counts as a failure with code -1. Any non-empty
						// text succeeds with code 0, so an empty but valid response is reported as
						// failed.
						if (TextUtils.isEmpty(result)) {
							info.onFailed(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
						} else {
							info.onSuccess(0, result);
						}
					}
				});
			}
		});
	}

	/**
	 * Uses the same fetch and the same rule as loadTextAsync (empty text fails with -1, otherwise
	 * success with 0). The callback runs on the background thread, so it must post to the main
	 * thread before touching views.
	 */
	public static void loadTextInBackground(final String url, final ResponseCallback info) {
		ThreadUtils.runInBackground(new Runnable() {
			@Override
			public void run() {
				// the callback is delivered on the background thread
				String result = HttpRequests.loadText(url);
				if (TextUtils.isEmpty(result)) {
					info.onFailed(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
				} else {
					info.onSuccess(0, result);
				}
			}
		});
	}

	/**
	 * Posts to endpoint 156: value0 to value3, then number0, value4, number1,
	 * PreferenceKeys.text005 and number2. value4 is sent between the first two ints.
	 */
	public static void uploadVideoInfo(String value0, String value1, String value2, String value3, int number0, int number1, String value4, int number2, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/156/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value0);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value1);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value2);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value3);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), number0);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value4);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), number1);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), PreferenceKeys.text005);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), number2);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts to endpoint 356 value2, value1, value3, value4 and value0, then the current user id,
	 * and finally value5.
	 */
	public static void submitPayment(String value0, String value1, String value2, String value3, String value4, String value5, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/356/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value2);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value1);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value3);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value4);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value0);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSession.getUserId());
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value5);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts to endpoint 357 value1 first, then value0 and value2 to value5. It appends the app's
	 * version name from ScreenUtils2.getVersionName as a seventh value.
	 */
	public static void submitDeviceOrder(String value0, String value1, String value2, String value3, String value4, String value5, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/357/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value1);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value0);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value2);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value3);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value4);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value5);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtils2.getVersionName(App.getInstance()));
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts one id to endpoint 169.
	 */
	public static void fetchSearchResult(String id, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/169/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Shorter form of postSession for the same endpoint 5. It sends typeId, number, param1 and
	 * param2 in declaration order, then the same optional purchase token, two stored preference
	 * strings and AdManager's default type. Unlike postSession, its first parameter name does not
	 * go through decodeKey.
	 */
	public static void postSessionSimple(int typeId, String number, String param1, String param2, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/5/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), typeId);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), number);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), param1);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), param2);
		// As in postSession, a token is added only when any purchase exists, and it is the first
		// purchase's token.
		if (BillingManager.getInstance().getPurchases().size() > 0)
			params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}),
					((Purchase) BillingManager.getInstance().getPurchases().get(0)).getPurchaseToken());
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), SpUtils2.getString2(UiHelper.getAppContext(), PreferenceKeys.text043, ""));
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), AdManager.getInstance().defaultType);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), SpUtils2.getString2(App.getAppContext(), PreferenceKeys.text070, ""));
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Third request to endpoint 286. It sends type, then value1 before value0, then value2, page
	 * and value3 to value5, and finally two stored switches turned into 1 or 0.
	 */
	public static void sendMessageWithSettings(int type, String value0, String value1, String value2, int page, String value3, String value4, String value5, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/286/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value1);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value0);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value2);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), page);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value3);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value4);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value5);
		// The first switch is read through SpUtils.get as a boxed Boolean with default FALSE and
		// then unboxed. If nothing is stored it sends 0.
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}),
				((Boolean) SpUtils.get(App.getAppContext(), PreferenceKeys.keyOptionEnabled, Boolean.FALSE)).booleanValue() ? 1 : 0);
		// The second switch is read with SpUtils2.getBoolean, a different preference helper than
		// the line above, with default false. It sends 1 when set and 0 otherwise.
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), SpUtils2.getBoolean(App.getAppContext(), PreferenceKeys.keySwitchEnabled, false) ? 1 : 0);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts page and size to endpoint 167.
	 */
	public static void fetchHomePage(int page, int size, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/167/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), page);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), size);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts the current user id, then value0 and value1, to endpoint 314.
	 */
	public static void updateAccount(String value0, String value1, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/314/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSession.getUserId());
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value0);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value1);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts to endpoint 194 with no parameters added.
	 */
	public static void fetchHomeConfig(ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/194/";
		HttpRequests.requestPost(new RequestParams(sUrl), info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Downloads the caller's URL, used whole with no base prepended, to savePath through
	 * HttpRequests.downloadFile. The outcome goes to a DownloadCallback rather than a
	 * ResponseCallback.
	 */
	public static void download(String url, String savePath, DownloadCallback callback) {
		HttpRequests.downloadFile(new RequestParams(url), savePath, callback);
	}

	/**
	 * Posts id and the int type to endpoint 334.
	 */
	public static void fetchItemByType(String id, int type, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/334/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts to endpoint 150: value0, value1, a fixed int 1, value2, a fixed string "7" and
	 * HttpRequests.apiVersion. That is the same version value sendDeviceInfo sends.
	 */
	public static void sendVerification(String value0, String value1, String value2, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/150/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value0);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value1);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value2);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), "7");
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), HttpRequests.apiVersion);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts the target id and the current user's fid to endpoint 282; removeUserRelation sends the
	 * same pair to endpoint 284. fid is read straight from getUser(), so a user object is
	 * required.
	 */
	public static void addUserRelation(String id, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/282/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSession.getUser().fid);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts page, PreferenceKeys.categoryType and size to endpoint 162, with the category value
	 * placed between page and size.
	 */
	public static void fetchListPage(int page, int size, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/162/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), page);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), PreferenceKeys.categoryType);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), size);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Counterpart of addUserRelation: it sends the same id and current user's fid, but to endpoint
	 * 284.
	 */
	public static void removeUserRelation(String id, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/284/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSession.getUser().fid);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Posts the int type and then id to endpoint 36.
	 */
	public static void fetchByType(int type, String id, ResponseCallback info) {
		String sUrl = HttpRequests.getSessionKey() + "/36/";
		RequestParams params = new RequestParams(sUrl);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
		params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
		HttpRequests.requestPost(params, info, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

}
