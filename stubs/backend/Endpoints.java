/*
 * answer dispatches first on the /tab/ prefix and then on a fixed switch of paths, reading each
 * argument by its position in Request.values, so an index must match the order in which the app
 * sends that value. Catalogue answers are rebuilt on every call from the server's data and shaped
 * by card, section and movieList, with pageOf counting pages from 1. Comments, feedback and users
 * start as copies loaded by load; they, the sent codes and the uploaded records change only inside
 * the synchronized answer. New ids come from one counter starting at 10000.
 */
package backend;

import com.galsalio.galsalio.util.StringDecoder;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Part of the backend stand-in (see {@link BackendServer}): the answer of each endpoint, computed from the
 * request's values and the data file, in the JSON shape that the app's beans parse.
 */
class Endpoints {
    private final BackendServer server;

    Endpoints(BackendServer server) {
        this.server = server;
        load();
    }

    static JsonObject status(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject ok(JsonElement data) {
        JsonObject o = status(200, "ok");
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    /** A small media file for downloads and playback: its bytes are computed from its name. */
    static byte[] media(String name) {
        byte[] seed = name.getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[64 * 1024];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (seed.length == 0 ? i : seed[i % seed.length] + i);
        }
        return out;
    }

    /** Comments, feedback and users start from the data file; what the app posts is added in memory. */
    private final List<JsonObject> comments = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final List<JsonObject> users = new ArrayList<>();
    /** Login codes sent by /334/, by account. */
    final Map<String, String> sentCodes = new HashMap<>();
    private int nextId = 10000;

    private void load() {
        for (JsonElement e : server.array("comments")) {
            comments.add(e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : server.array("feedback")) {
            feedback.add(e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : server.array("users")) {
            users.add(e.getAsJsonObject().deepCopy());
        }
    }

    synchronized JsonElement answer(BackendServer.Request r) {
        String path = r.path.trim();
        if (path.startsWith("/tab/")) {
            // a home tab's own list api (FlexBean.api): fetchPagedList / fetchPagedListSorted
            String tabId = path.substring("/tab/".length()).replace("/", "");
            int size = isNumber(r.value(1)) ? toInt(r.value(1), 10) : toInt(r.value(2), 10);
            return sections(tabLists(tabId), toInt(r.value(0), 1), size);
        }
        switch (path) {
            // ---- start: device, app and ad settings
            case "/87/": { // sendDeviceInfo -> ConfigResponse; tab1's data-point host (dp) is this server
                JsonObject config = obj("device_config");
                for (JsonElement d : config.getAsJsonObject("tab1").getAsJsonArray("data")) {
                    d.getAsJsonObject().addProperty("dp", server.url());
                }
                return ok(config);
            }
            case "/117/": // fetchAppConfig -> NoticeResponse2
            case "/78/": // fetchAbout -> NoticeResponse2
                return ok(obj("app_config"));
            case "/331/": // fetchSettings -> AdConfigResponse
                return ok(obj("settings"));
            case "/181/": { // fetchAds -> YoutubeBaseUrlResponse
                JsonObject ads = obj("ads");
                ads.addProperty("ymainpage", abs(str(ads, "ymainpage")));
                return ok(ads);
            }
            case "/318/": // fetchChannels -> ResolutionResponse
                return ok(obj("ads"));
            case "/350/": { // fetchRanking(uid, offset) -> ValidateResponse
                JsonObject o = new JsonObject();
                o.addProperty("status", 0);
                return ok(o);
            }
            case "/194/": // fetchHomeConfig -> FlexTabResponse
            case "/250/": // reportPlayback -> HomePageResponse
                return homeConfig();

            // ---- home lists
            case "/252/": // fetchRank(type, page, key, size, ...) -> MovieListResponse2
                return sections(tabLists(firstTabId()), toInt(r.value(1), 1), toInt(r.value(3), 10));
            case "/245/": // fetchRecordList(page, size, ...) -> MovieListResponse2
                return sections(tabLists(firstTabId()), toInt(r.value(0), 1), toInt(r.value(1), 10));
            case "/167/": // fetchHomePage(page, size) -> TopicListResponse
                return topics(toInt(r.value(0), 1), toInt(r.value(1), 10));
            case "/190/": // fetchRanking(page, size, listId, filter) -> MovieListResponse
            case "/191/": // fetchRankingPage
            case "/216/": // fetchHistory
            case "/217/": // fetchRelated
            case "/189/": // fetchMessages
                return movieList(listItems(r.value(2)), toInt(r.value(0), 1), toInt(r.value(1), 9));
            case "/364/": // fetchItemPage(listId, page, size) -> MovieListResponse
            case "/218/": // fetchItemList
            case "/177/": // fetchListById(watched ids, page, size)
                return movieList(listItems(r.value(0)), toInt(r.value(1), 1), toInt(r.value(2), 20));
            case "/188/": // fetchNotices(listId, page, size): stars
            case "/242/": // fetchFeed(id, page, size): stars
                return starList(toInt(r.value(1), 1), toInt(r.value(2), 20));
            case "/219/": // fetchNewest(ptype) -> HotwordBean
                return ranking(r.value(0));
            case "/232/": // fetchVideos(category, sub, page, size): list of cards
                return categoryVideos(r.value(0), r.value(1), toInt(r.value(2), 1), toInt(r.value(3), 20));
            case "/231/": // fetchPlaylists -> ConfigResponse.conf
                return categories();
            case "/212/": // uploadPlay(listId, page, size, orderby, "1", genre, pub, country) -> MovieListResponse
            case "/229/": // uploadPlayInfo(..., "2", ...)
                return filteredList(r);
            case "/156/": // uploadVideoInfo(orderby, type, genre, pub, page, country, size, ...) -> FilterConfigBean
                return filterVideos(r);
            case "/162/": // fetchListPage(page, type, size) -> TrailerResponse
                return trailers(toInt(r.value(0), 1), toInt(r.value(2), 20));
            case "/346/": // fetchItemInfo(ids) -> MovieListBean
                return shortVideos(r.value(0));
            case "/285/": // fetchReplies(sid, type) -> MovieListBean: the short feed from ("2") or after ("1") that video
                return shortFeed(r.value(0), "2".equals(r.value(1)));
            case "/recent_play/": // fetchRecent(ids) -> RecommendResponse
                return recommend(r.value(0));
            case "/182/": { // fetchPopular -> EpisodeListBean: the download quota and how much of it is used
                JsonObject quota = new JsonObject();
                quota.addProperty("cnts", toInt(str(server.data, "download_quota"), 0));
                quota.addProperty("cur_cnts", server.requestsTo("/151/").size());
                JsonObject o = ok(quota);
                o.add("data_2", server.array("popular_tags"));
                return o;
            }

            // ---- search
            case "/205/": // queryItems(word, page, 30, ...) -> SearchResponse
                return search(r.value(0), toInt(r.value(1), 1), toInt(r.value(2), 30));
            case "/148/": // fetchRecommendedByKey(word, page, ...) -> SearchResponse
                return search(r.value(0), toInt(r.value(1), 1), 30);
            case "/7/": // fetchConfig -> HotKeywordResponse
                return hotKeywords();
            case "/221/": // fetchTags(word) -> GossipResponse
                return suggestions(r.value(0));
            case "/sg/": // fetchSearchSuggestions: GET ?output=json&nresults=10&command=word -> GossipResponse
                return suggestions(r.value(2));

            // ---- detail and play
            case "/144/": // fetchUserInfoPage / fetchUserInfo(id, ...) -> MovieHomeBean
            case "/myf_ttdetail/": // fetchDetailById(id, ...) -> MovieDetailResponse4
            case "/254/": // fetchItemDetail(id)
                return detail(r.value(0));
            case "/345/": // fetchCollection(seasonId) -> MovieDetailResponse3
                return episodes(r.value(0));
            case "/185/": // fetchDetail(castId) -> CastDetailResponse
                return cast(r.value(0));
            case "/317/": // fetchStatus(id, time, sign) -> CdnLinkResponse
            case "/151/": // fetchSubscribers(id, ...) -> MovieShareBean: a download's links (counted by /182/)
                return playLinks(r.value(0));

            // ---- comments
            case "/353/": // postComment("2", videoId, page, sort: "2" most liked, "1" newest) -> CommentListResponse
                return commentList(r.value(1), toInt(r.value(2), 1), r.value(3));
            case "/351/": // sendShareExtended(uid, text, uname, type, videoId, ...): a new comment on the title -> CommentResponse
                return addComment(r.value(0), r.value(1), r.value(2), "", "", r.value(4));
            case "/352/": // submitOrder(uid, text, parentId, parentUid, uname, type, videoId, ...) -> CommentResponse2
                return addComment(r.value(0), r.value(1), r.value(4), r.value(2), r.value(8), r.value(6));
            case "/354/": // submitRating(type, videoId, commentId, page) -> CommentListResponse of replies
                return replyList(r.value(2), toInt(r.value(3), 1));
            case "/356/": // submitPayment(id, type, source type, "1" like / "2" unlike, videoId, uid, source uid): a like
                return like(r.value(0), r.value(3));

            // ---- account
            case "/334/": // fetchItemByType(account, type): sends a login code
                return sendCode(r.value(0));
            case "/286/": // sendMessageSimple / sendMessageWithSettings -> LoginResponse
                return login(r);
            case "/163/": // (account, type) -> ApiResponse2: is this a known account (EmailInputDialog's check)
            case "/338/":
                return userByAccount(r.value(0)) != null ? status(200, "ok") : status(501, "unknown account");
            case "/115/": // fetchCategory(uid) -> UserInfoResponse
                return userInfo(r.value(0));
            case "/116/": // DataSource.pushUserInfo (multipart; its part names are hidden too, so one part is left) -> PushUserInfoResponse
                return ok(new JsonObject());

            // ---- feedback, notices
            case "/5/": // postSession / postSessionSimple
                return addFeedback(r);
            case "/328/": // fetchHelp -> FeedbackResponse
                return feedbackList();
            case "/329/": // fetchFeedback(id) -> FeedbackDetailResponse
                return feedbackDetail(r.value(0));
            case "/330/": // fetchFilters(feedbackId, content, uid, ...) -> ReplyResponse
                return feedbackReply(r.value(0), r.value(1));
            case "/230/": { // fetchFaq -> FaqResponse
                JsonObject o = status(200, "ok");
                o.add("data", server.array("faq"));
                return o;
            }
            case "/360/": { // fetchFavorites(uid, since) -> comment.NoticeListResponse
                JsonObject data = new JsonObject();
                data.add("list", notices(r.value(1)));
                return ok(data);
            }
            case "/323/": { // submitReport: the notice pull (syncTime, lastPushTime, "", "", "") -> NoticeResponse, or the billing
                // check (uid, purchase details, "", "1", "0"; logged out, the null uid isn't sent) -> ServerResponse
                if ("1".equals(r.value(3)) || "1".equals(r.value(2))) {
                    return subscription("1".equals(r.value(3)) ? r.value(0) : "");
                }
                JsonObject data = new JsonObject();
                data.add("push", notices(r.value(1)));
                return ok(data);
            }

            // ---- prices and purchases (nothing is ever bought here)
            case "/300/": // fetchWallet / fetchWalletByType -> PriceResponse
                return prices();
            case "/322/": // checkVersion(uid, purchase details) -> ServerResponse: the user's subscription, none
            case "/321/": // submitSurvey(uid, ...) -> ServerResponse
                return subscription(r.value(0));
            case "/313/": // fetchAccount(uid, id, ...): a download record synced
                return ok(new JsonArray());
            case "/308/": // cancelItem (retention offer)
            case "/309/": // confirmItem (renewal)
            case "/303/": // fetchOrders -> ExpireResponse: no payment can be made here
            case "/299/": // fetchBindings -> UrlResponse
            case "/335/": // fetchFavoriteStatus -> UrlResponse
                return status(402, "payments are not available");

            // ---- reports and syncs: recorded in BackendServer.requests, answered plainly
            case "/310/": // submitReview(uid, movie history, tv history, favourites, downloads, subscriptions): the user's records
                return saveUserData(r);
            case "/312/": // fetchUserProfile(uid) -> HistoryListResponse: the records saved by /310/
                return userData(r.value(0));
            case "/28/": // fetchHotTags (logout)
            case "/311/": // submitForm
            case "/314/": // updateAccount
            case "/315/": // fetchInviteCode
            case "/355/": // checkPhone(uid, id, type, "1" comment / "2" reply, comment id, videoId): a delete
                return deleteComment(r.value(1), r.value(3), r.value(4));
            case "/357/": // submitDeviceOrder
            case "/359/": // updateUserItem
            case "/datapoint/": // sendDataPoints
                return status(200, "ok");
            default:
                return null;
        }
    }

    // ------------------------------------------------------------------ catalogue

    private JsonObject obj(String name) {
        JsonElement e = server.data.get(name);
        return e == null ? new JsonObject() : e.getAsJsonObject().deepCopy();
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean isNumber(String s) {
        return !s.isEmpty() && s.trim().matches("-?\\d+");
    }

    /** A server-relative path ("/media/...") as a full URL of this server. */
    private String abs(String path) {
        return path.startsWith("/") ? server.url() + path : path;
    }

    private List<JsonObject> titles() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.array("titles")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private JsonObject title(String id) {
        for (JsonObject t : titles()) {
            if (str(t, "id").equals(id.trim())) {
                return t;
            }
        }
        return null;
    }

    private List<JsonObject> titles(JsonArray ids) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject t = title(id.getAsString());
            if (t != null) {
                out.add(t);
            }
        }
        return out;
    }

    private static boolean isSeries(JsonObject t) {
        return t.has("seasons");
    }

    private static JsonArray seasons(JsonObject t) {
        return isSeries(t) ? t.getAsJsonArray("seasons") : new JsonArray();
    }

    /** {title, season, episode} of an episode id, or null. */
    private JsonObject[] findEpisode(String id) {
        for (JsonObject t : titles()) {
            for (JsonElement s : seasons(t)) {
                for (JsonElement e : s.getAsJsonObject().getAsJsonArray("episodes")) {
                    if (str(e.getAsJsonObject(), "id").equals(id.trim())) {
                        return new JsonObject[]{t, s.getAsJsonObject(), e.getAsJsonObject()};
                    }
                }
            }
        }
        return null;
    }

    private JsonObject season(String id) {
        for (JsonObject t : titles()) {
            for (JsonElement s : seasons(t)) {
                if (str(s.getAsJsonObject(), "id").equals(id.trim())) {
                    return s.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static int episodeCount(JsonObject t) {
        int n = 0;
        for (JsonElement s : seasons(t)) {
            n += s.getAsJsonObject().getAsJsonArray("episodes").size();
        }
        return n;
    }

    private JsonObject list(String id) {
        for (JsonElement e : server.array("lists")) {
            if (str(e.getAsJsonObject(), "id").equals(id.trim())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The titles of a list, a star, a category or a ranking id; all titles for another id. */
    private List<JsonObject> listItems(String id) {
        JsonObject list = list(id);
        if (list != null) {
            return titles(list.getAsJsonArray("items"));
        }
        for (JsonElement e : server.array("stars")) {
            if (str(e.getAsJsonObject(), "id").equals(id.trim())) {
                return titles(e.getAsJsonObject().getAsJsonArray("titles"));
            }
        }
        JsonObject rankings = obj("rankings");
        if (rankings.has(id.trim())) {
            return listItems(rankings.get(id.trim()).getAsString());
        }
        return titles();
    }

    /** One title as the list item that the app's list beans parse (Movies20Bean, SearceAllSearchMovieDetail, RankItem, ...). */
    private JsonObject card(JsonObject t) {
        JsonObject c = new JsonObject();
        String type = isSeries(t) ? "2" : "1";
        c.addProperty("id", str(t, "id"));
        c.addProperty("title", str(t, "title"));
        c.addProperty("cover", abs(str(t, "cover")));
        c.addProperty("img", abs(str(t, "cover")));
        c.addProperty("rate", str(t, "rate"));
        c.addProperty("quality", str(t, "quality"));
        c.addProperty("tags", str(t, "tags"));
        c.addProperty("country", str(t, "country"));
        c.addProperty("stars", str(t, "stars"));
        c.addProperty("star_name", str(t, "stars"));
        c.addProperty("pub_date", str(t, "year"));
        c.addProperty("m_type", type);
        c.addProperty("m_type_2", type);
        c.addProperty("mtype", type);
        c.addProperty("open_type", type);
        c.addProperty("data_type", Integer.parseInt(type));
        c.addProperty("new_flag", "0");
        c.addProperty("board", "");
        c.addProperty("medit", 0);
        c.addProperty("best", 0);
        if (isSeries(t)) {
            JsonArray ss = seasons(t);
            JsonObject last = ss.get(ss.size() - 1).getAsJsonObject();
            int eps = last.getAsJsonArray("episodes").size();
            c.addProperty("ssn_id", str(ss.get(0).getAsJsonObject(), "id"));
            c.addProperty("ss_eps", "S" + ss.size() + " E" + eps);
            c.addProperty("cnts", String.valueOf(episodeCount(t)));
            c.addProperty("update", String.valueOf(eps));
        } else {
            c.addProperty("ss_eps", "");
            c.addProperty("cnts", "1");
            c.addProperty("update", "");
        }
        return c;
    }

    private JsonArray cards(List<JsonObject> ts) {
        JsonArray out = new JsonArray();
        for (JsonObject t : ts) {
            out.add(card(t));
        }
        return out;
    }

    /** Page `page` (from 1) of `size` items. */
    private static <T> List<T> pageOf(List<T> all, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * Math.max(size, 1));
        return all.subList(Math.min(from, all.size()), Math.min(from + Math.max(size, 1), all.size()));
    }

    private static <T> int pages(List<T> all, int size) {
        return Math.max(1, (all.size() + Math.max(size, 1) - 1) / Math.max(size, 1));
    }

    // ------------------------------------------------------------------ home

    private String firstTabId() {
        JsonArray tabs = server.array("home_tabs");
        return tabs.size() == 0 ? "" : str(tabs.get(0).getAsJsonObject(), "id");
    }

    private List<JsonObject> tabLists(String tabId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.array("home_tabs")) {
            JsonObject tab = e.getAsJsonObject();
            if (str(tab, "id").equals(tabId) && tab.has("lists")) {
                for (JsonElement id : tab.getAsJsonArray("lists")) {
                    JsonObject list = list(id.getAsString());
                    if (list != null) {
                        out.add(list);
                    }
                }
            }
        }
        return out;
    }

    /** FlexTabResponse / HomePageResponse: the home tabs. */
    private JsonObject homeConfig() {
        JsonObject data = new JsonObject();
        JsonArray flex = new JsonArray();
        for (JsonElement e : server.array("home_tabs")) {
            JsonObject tab = e.getAsJsonObject();
            JsonObject f = new JsonObject();
            f.addProperty("id", str(tab, "id"));
            f.addProperty("title", str(tab, "title"));
            f.addProperty("dp_type", str(tab, "dp_type"));
            f.addProperty("api", str(tab, "api"));
            f.addProperty("bgcolor", str(tab, "bgcolor"));
            f.add("params", tab.has("params") ? tab.get("params") : new JsonArray());
            flex.add(f);
        }
        data.add("flex", flex);
        data.addProperty("flag", str(server.data, "home_flag"));
        // The guide image (AdRemovalDialog) and pushed titles (ActivePeriodDialog) come from the optional
        // "home_guide" {type, img, id, s_id, e_id} and "home_push" [title ids]; the shipped catalog has neither.
        JsonObject guide = obj("home_guide");
        data.addProperty("type", str(guide, "type"));
        data.addProperty("guide_img", abs(str(guide, "img")));
        data.addProperty("id", str(guide, "id"));
        data.addProperty("s_id", str(guide, "s_id"));
        data.addProperty("e_id", str(guide, "e_id"));
        JsonArray push = new JsonArray();
        for (JsonObject t : titles(server.array("home_push"))) {
            JsonObject p = new JsonObject();
            p.addProperty("name", str(t, "title"));
            p.addProperty("type", isSeries(t) ? "2" : "1");
            p.addProperty("id", str(t, "id"));
            p.addProperty("cover", abs(str(t, "cover")));
            push.add(p);
        }
        data.add("push", push);
        JsonObject o = ok(data);
        // The home tab reads the first page under a hidden key (TabbedPageFragment.dealWithPageData: both names are
        // the app's placeholder for a text it decodes in a method): the first tab's sections, as text.
        String key = StringDecoder.decode(new byte[0], new byte[0]);
        JsonObject hidden = new JsonObject();
        hidden.addProperty(key, new Gson().toJson(sections(tabLists(firstTabId()), 1, 10)));
        o.add(key, hidden);
        return o;
    }

    /** One list as a section (MovieListResponse2.DataBeanX). */
    private JsonObject section(JsonObject list) {
        List<JsonObject> items = titles(list.getAsJsonArray("items"));
        JsonObject s = new JsonObject();
        s.addProperty("secname", str(list, "secname"));
        s.addProperty("name", str(list, "name"));
        s.addProperty("subtitle", str(list, "name"));
        s.addProperty("data_type", str(list, "data_type"));
        s.addProperty("info_type", str(list, "info_type"));
        s.addProperty("display_type", str(list, "display_type"));
        s.addProperty("playlist_key", str(list, "id"));
        s.addProperty("seeall", "1");
        s.addProperty("seeall_value", "See more");
        s.addProperty("open_mode", "1");
        s.addProperty("moreflag", "1");
        s.addProperty("top_coll", "0");
        s.addProperty("total", String.valueOf(items.size()));
        s.addProperty("cover", items.isEmpty() ? "" : abs(str(items.get(0), "cover")));
        s.addProperty("link1", "");
        s.addProperty("link2", "");
        JsonObject block = new JsonObject();
        block.addProperty("id", str(list, "id"));
        block.addProperty("new_conf_name", str(list, "name"));
        block.addProperty("new_conf_type", 1);
        block.addProperty("new_conf_value", str(list, "id"));
        block.addProperty("cover", s.get("cover").getAsString());
        block.addProperty("img", s.get("cover").getAsString());
        block.addProperty("new_img", s.get("cover").getAsString());
        block.add("movies_20", cards(items));
        block.add("tvshow_info", cards(items));
        JsonArray data = new JsonArray();
        data.add(block);
        s.add("data", data);
        s.add("data_charts", cards(items));
        return s;
    }

    /** MovieListResponse2: a page of sections, the banners as shortcuts. */
    private JsonObject sections(List<JsonObject> lists, int page, int size) {
        JsonArray data = new JsonArray();
        for (JsonObject list : pageOf(lists, page, size)) {
            data.add(section(list));
        }
        JsonObject o = ok(data);
        o.add("shortcut", page <= 1 ? cards(titles(server.array("banners"))) : new JsonArray());
        o.add("kws", server.array("hot_keywords"));
        o.addProperty("pagecnt", Math.max(page, 1));
        o.addProperty("total", pages(lists, size));
        return o;
    }

    /** TopicListResponse: the lists of the topics tab as sections. */
    private JsonObject topics(int page, int size) {
        List<JsonObject> lists = new ArrayList<>();
        for (JsonElement e : server.array("home_tabs")) {
            if ("5".equals(str(e.getAsJsonObject(), "dp_type"))) {
                lists.addAll(tabLists(str(e.getAsJsonObject(), "id")));
            }
        }
        return sections(lists, page, size);
    }

    /** MovieListResponse: a page of titles under each list key the callers read. */
    private JsonObject movieList(List<JsonObject> items, int page, int size) {
        JsonObject data = new JsonObject();
        JsonArray cards = cards(pageOf(items, page, size));
        data.addProperty("total", items.size());
        data.addProperty("cover", items.isEmpty() ? "" : abs(str(items.get(0), "cover")));
        data.addProperty("desc", "");
        data.addProperty("browser", "");
        data.add("movies_info", cards);
        data.add("tvshow_info", cards);
        data.add("stars_info", cards);
        data.add("filter_minfo", cards);
        data.add("filter_tinfo", cards);
        return ok(data);
    }

    /** MovieListResponse with stars_info: the stars. */
    private JsonObject starList(int page, int size) {
        List<JsonObject> stars = new ArrayList<>();
        for (JsonElement e : server.array("stars")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject c = new JsonObject();
            c.addProperty("id", str(s, "id"));
            c.addProperty("title", str(s, "name"));
            c.addProperty("star_name", str(s, "name"));
            c.addProperty("cover", abs(str(s, "cover")));
            c.addProperty("cnts", String.valueOf(s.getAsJsonArray("titles").size()));
            c.add("s_mlist", cards(titles(s.getAsJsonArray("titles"))));
            stars.add(c);
        }
        JsonObject data = new JsonObject();
        JsonArray page1 = new JsonArray();
        for (JsonObject c : pageOf(stars, page, size)) {
            page1.add(c);
        }
        data.addProperty("total", stars.size());
        data.add("stars_info", page1);
        return ok(data);
    }

    /** HotwordBean: a ranking (by type id) as RankItems. */
    private JsonObject ranking(String type) {
        JsonArray data = new JsonArray();
        int order = 1;
        for (JsonObject t : listItems(type.isEmpty() ? "1" : type)) {
            JsonObject c = card(t);
            c.addProperty("order", String.valueOf(order++));
            data.add(c);
        }
        return ok(data);
    }

    private List<JsonObject> byCategory(String category, String genre) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : titles()) {
            String type = isSeries(t) ? "2" : "1";
            boolean typeOk = category.isEmpty() || !isNumber(category) || category.equals(type);
            boolean genreOk = genre.isEmpty() || genre.equals("0") || genre.equals(str(t, "genre"));
            if (typeOk && genreOk) {
                out.add(t);
            }
        }
        return out;
    }

    /** fetchVideos: the titles of a category and sub-category (their ids in the data file), as a list of cards. */
    private JsonObject categoryVideos(String category, String sub, int page, int size) {
        for (JsonElement e : server.array("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "id").equals(category)) {
                category = str(c, "type");
                for (JsonElement s : c.getAsJsonArray("sub")) {
                    if (str(s.getAsJsonObject(), "sid").equals(sub)) {
                        sub = str(s.getAsJsonObject(), "genre");
                    }
                }
            }
        }
        return ok(cards(pageOf(byCategory(category, sub), page, size)));
    }

    /** ConfigResponse.conf: the categories with their sub-categories. */
    private JsonObject categories() {
        JsonObject o = status(200, "ok");
        o.add("conf", server.array("categories"));
        return o;
    }

    private static boolean any(String v) {
        return v.isEmpty() || v.equals("0") || v.equals("100") || !isNumber(v);
    }

    /** Titles of one type (1 movie, 2 series; any other value: both) filtered by genre, year and country. */
    private List<JsonObject> filter(List<JsonObject> from, String type, String genre, String pub, String country, String orderby) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : from) {
            String tType = isSeries(t) ? "2" : "1";
            if ((type.equals("1") || type.equals("2")) && !type.equals(tType)) {
                continue;
            }
            if (!any(genre) && !genre.equals(str(t, "genre"))) {
                continue;
            }
            if (!any(pub) && !pub.equals(str(t, "year"))) {
                continue;
            }
            if (!any(country) && !country.equals(str(t, "country"))) {
                continue;
            }
            out.add(t);
        }
        if (orderby.equals("2")) {
            out.sort((a, b) -> Double.compare(Double.parseDouble(str(b, "rate")), Double.parseDouble(str(a, "rate"))));
        } else if (orderby.equals("1")) {
            out.sort((a, b) -> str(b, "year").compareTo(str(a, "year")));
        }
        return out;
    }

    private JsonObject filters() {
        return obj("filters");
    }

    /** uploadPlay / uploadPlayInfo: a list filtered, with its filter options. */
    private JsonObject filteredList(BackendServer.Request r) {
        List<JsonObject> from = list(r.value(0)) != null ? listItems(r.value(0)) : titles();
        List<JsonObject> items = filter(from, r.value(4), r.value(5), r.value(6), r.value(7), r.value(3));
        JsonObject o = movieList(items, toInt(r.value(1), 1), toInt(r.value(2), 20));
        JsonObject data = o.getAsJsonObject("data");
        data.add("mlist_filter", filters());
        data.add("tlist_filter", filters());
        return o;
    }

    /** uploadVideoInfo: FilterConfigBean, the filter options and a filtered page of titles. */
    private JsonObject filterVideos(BackendServer.Request r) {
        List<JsonObject> items = filter(titles(), r.value(1), r.value(2), r.value(3), r.value(5), r.value(0));
        JsonObject data = new JsonObject();
        data.add("filter", filters());
        data.add("minfo", cards(pageOf(items, toInt(r.value(4), 1), toInt(r.value(6), 20))));
        data.addProperty("total", items.size());
        return ok(data);
    }

    /** TrailerResponse: a trailer for each title. */
    private JsonObject trailers(int page, int size) {
        JsonArray trailer = new JsonArray();
        for (JsonObject t : pageOf(titles(), page, size)) {
            JsonObject c = card(t);
            c.addProperty("yid", abs(str(t, "trailer")));
            c.addProperty("name", str(t, "title"));
            c.addProperty("link", abs(str(t, "trailer")));
            trailer.add(c);
        }
        JsonObject data = new JsonObject();
        data.add("trailer", trailer);
        return ok(data);
    }

    /** MovieListBean: the short videos, those of the given ids first (ids as "[a, b]" or one id); all when none match. */
    /** The short videos in a round, starting at the video sid (or the one after it); from the first if sid is unknown. */
    private JsonObject shortFeed(String sid, boolean from) {
        JsonArray all = shortVideos("").getAsJsonArray("data");
        int start = 0;
        int count = all.size();
        for (int i = 0; i < all.size(); i++) {
            if (str(all.get(i).getAsJsonObject(), "sid").equals(sid)) {
                start = from ? i : i + 1;
                count = from ? all.size() : all.size() - 1;
            }
        }
        JsonArray data = new JsonArray();
        for (int i = 0; i < count; i++) {
            data.add(all.get((start + i) % all.size()));
        }
        return ok(data);
    }

    private JsonObject shortVideos(String ids) {
        JsonArray data = new JsonArray();
        JsonArray rest = new JsonArray();
        for (JsonElement e : server.array("short_videos")) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            v.addProperty("cover", abs(str(v, "cover")));
            v.addProperty("link", abs(str(v, "link")));
            boolean asked = false;
            for (String id : ids.replace("[", "").replace("]", "").split(",")) {
                if (!id.trim().isEmpty() && (id.trim().equals(str(v, "id")) || id.trim().equals(str(v, "sid")))) {
                    asked = true;
                }
            }
            (asked ? data : rest).add(v);
        }
        data.addAll(rest);
        return ok(data);
    }

    /** RecommendResponse: titles like the given ones (same genre), else the top rated. */
    private JsonObject recommend(String ids) {
        List<JsonObject> seen = new ArrayList<>();
        for (String id : ids.split("[,\\s]+")) {
            JsonObject t = title(id);
            if (t != null) {
                seen.add(t);
            }
        }
        List<JsonObject> like = new ArrayList<>();
        for (JsonObject t : titles()) {
            for (JsonObject s : seen) {
                if (!seen.contains(t) && !like.contains(t) && str(s, "genre").equals(str(t, "genre"))) {
                    like.add(t);
                }
            }
        }
        if (like.isEmpty()) {
            like = listItems("1");
        }
        JsonObject o = status(200, "ok");
        o.add("data_2", cards(like));
        // MovieHistoryFragment reads each asked title's state under a hidden key (the empty string here)
        JsonObject byId = new JsonObject();
        for (JsonObject t : seen) {
            byId.add(str(t, "id"), card(t));
        }
        o.add("", byId);
        return o;
    }

    // ------------------------------------------------------------------ search

    private List<JsonObject> find(String word) {
        String w = word.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : titles()) {
            if (str(t, "title").toLowerCase(Locale.ROOT).contains(w) || str(t, "tags").toLowerCase(Locale.ROOT).contains(w)
                    || str(t, "stars").toLowerCase(Locale.ROOT).contains(w)) {
                out.add(t);
            }
        }
        return out;
    }

    /** SearchResponse: titles whose name, genre or star contains the word; related words, titles and stars. */
    private JsonObject search(String word, int page, int size) {
        List<JsonObject> found = find(word);
        JsonArray mtt = new JsonArray();
        for (JsonObject t : pageOf(found, page, size)) {
            JsonObject c = card(t);
            if (word.trim().equalsIgnoreCase(str(t, "title"))) {
                c.addProperty("medit", 1);
            }
            JsonArray eps = new JsonArray();
            for (JsonElement s : seasons(t)) {
                for (JsonElement e : s.getAsJsonObject().getAsJsonArray("episodes")) {
                    JsonObject ep = new JsonObject();
                    ep.addProperty("id", str(e.getAsJsonObject(), "id"));
                    ep.addProperty("title", str(e.getAsJsonObject(), "title"));
                    eps.add(ep);
                }
            }
            c.add("eps_list", eps);
            mtt.add(c);
        }
        JsonArray words = new JsonArray();
        JsonArray like = new JsonArray();
        JsonArray cast = new JsonArray();
        if (page <= 1 && !found.isEmpty()) {
            for (JsonObject t : found) {
                words.add(str(t, "title"));
            }
            String genre = str(found.get(0), "genre");
            for (JsonObject t : titles()) {
                if (!found.contains(t) && genre.equals(str(t, "genre"))) {
                    like.add(card(t));
                }
            }
            StringBuilder stars = new StringBuilder();
            for (JsonObject t : found) {
                stars.append(str(t, "stars")).append(',');
            }
            for (JsonElement e : server.array("stars")) {
                JsonObject s = e.getAsJsonObject();
                if (stars.toString().contains(str(s, "name"))) {
                    JsonObject c = new JsonObject();
                    c.addProperty("id", str(s, "id"));
                    c.addProperty("title", str(s, "name"));
                    c.addProperty("cover", abs(str(s, "cover")));
                    c.addProperty("data_type", 3);
                    cast.add(c);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("mtt_list", mtt);
        data.add("rltd_word", words);
        data.add("rltd_like", like);
        data.add("rltd_cast", cast);
        data.addProperty("total", found.size());
        return ok(data);
    }

    /** HotKeywordResponse: the hot keywords. */
    private JsonObject hotKeywords() {
        JsonArray data = new JsonArray();
        for (JsonElement e : server.array("hot_keywords")) {
            JsonObject k = new JsonObject();
            k.addProperty("word", e.getAsString());
            data.add(k);
        }
        return ok(data);
    }

    /** GossipResponse: titles that contain the typed text. */
    private JsonObject suggestions(String word) {
        JsonArray results = new JsonArray();
        for (JsonObject t : find(word)) {
            JsonObject k = new JsonObject();
            k.addProperty("key", str(t, "title"));
            results.add(k);
        }
        JsonObject gossip = new JsonObject();
        gossip.add("results", results);
        JsonObject o = status(200, "ok");
        o.add("gossip", gossip);
        return o;
    }

    // ------------------------------------------------------------------ detail and play

    /** The detail of a title (or of the series of an episode): MovieHomeBean / MovieDetailResponse4 data. */
    private JsonObject detail(String id) {
        JsonObject t = title(id);
        if (t == null) {
            JsonObject[] ep = findEpisode(id);
            t = ep == null ? null : ep[0];
        }
        if (t == null) {
            return status(404, "no such title");
        }
        JsonObject d = card(t);
        d.addProperty("description", str(t, "description"));
        d.addProperty("mflx_vid", str(t, "id"));
        d.addProperty("cflink", abs(str(t, "media")));
        d.addProperty("board_id_1", "");
        d.addProperty("board_id_2", "");
        d.addProperty("logout", "0");
        d.addProperty("trailer", abs(str(t, "trailer")));
        JsonArray casts = new JsonArray();
        for (JsonElement e : server.array("stars")) {
            JsonObject s = e.getAsJsonObject();
            if (str(t, "stars").contains(str(s, "name"))) {
                JsonObject c = new JsonObject();
                c.addProperty("id", str(s, "id"));
                c.addProperty("title", str(s, "name"));
                c.addProperty("star_name", str(s, "name"));
                c.addProperty("cover", abs(str(s, "cover")));
                casts.add(c);
            }
        }
        d.add("casts", casts);
        JsonArray ssn = new JsonArray();
        for (JsonElement s : seasons(t)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(s.getAsJsonObject(), "id"));
            o.addProperty("title", str(s.getAsJsonObject(), "title"));
            ssn.add(o);
        }
        d.add("ssn_list", ssn);
        return ok(d);
    }

    /** MovieDetailResponse3: the episodes of a season (or of a series' first season). */
    private JsonObject episodes(String seasonId) {
        JsonObject season = season(seasonId);
        if (season == null) {
            JsonObject t = title(seasonId);
            if (t != null && isSeries(t)) {
                season = seasons(t).get(0).getAsJsonObject();
            }
        }
        if (season == null) {
            return status(404, "no such season");
        }
        JsonArray eps = new JsonArray();
        int n = 1;
        for (JsonElement e : season.getAsJsonArray("episodes")) {
            JsonObject ep = new JsonObject();
            ep.addProperty("id", str(e.getAsJsonObject(), "id"));
            ep.addProperty("title", str(e.getAsJsonObject(), "title"));
            ep.addProperty("eps_num", String.valueOf(n++));
            ep.addProperty("link", abs(str(e.getAsJsonObject(), "media")));
            eps.add(ep);
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", str(season, "id"));
        data.addProperty("title", str(season, "title"));
        data.add("eps_list", eps);
        return ok(data);
    }

    /** CastDetailResponse: a star and their movies and series. */
    private JsonObject cast(String id) {
        for (JsonElement e : server.array("stars")) {
            JsonObject s = e.getAsJsonObject();
            if (str(s, "id").equals(id.trim()) || str(s, "name").equalsIgnoreCase(id.trim())) {
                List<JsonObject> movies = new ArrayList<>();
                List<JsonObject> shows = new ArrayList<>();
                for (JsonObject t : titles(s.getAsJsonArray("titles"))) {
                    (isSeries(t) ? shows : movies).add(t);
                }
                JsonObject data = new JsonObject();
                data.addProperty("id", str(s, "id"));
                data.addProperty("name", str(s, "name"));
                data.addProperty("cover", abs(str(s, "cover")));
                data.add("cast_movie", cards(movies));
                data.add("cast_tvshow", cards(shows));
                return ok(data);
            }
        }
        return status(404, "no such star");
    }

    /** CdnLinkResponse / MovieShareBean: the HD and SD links of a movie, an episode, or a series' first episode. */
    private JsonObject playLinks(String id) {
        String media = null;
        JsonObject t = title(id);
        if (t != null && !isSeries(t)) {
            media = str(t, "media");
        } else if (t != null) {
            media = str(seasons(t).get(0).getAsJsonObject().getAsJsonArray("episodes").get(0).getAsJsonObject(), "media");
        } else {
            JsonObject[] ep = findEpisode(id);
            if (ep != null) {
                media = str(ep[2], "media");
            }
        }
        if (media == null || media.isEmpty()) {
            return status(404, "no source");
        }
        String size = String.valueOf(media(media.substring(media.lastIndexOf('/') + 1)).length);
        JsonObject hd = new JsonObject();
        hd.addProperty("link", abs(media));
        hd.addProperty("size", size);
        JsonObject sd = new JsonObject();
        sd.addProperty("link", abs(media) + "?q=sd");
        sd.addProperty("size", size);
        JsonObject data = new JsonObject();
        data.add("hd", hd);
        data.add("sd", sd);
        data.addProperty("status", "1");
        data.addProperty("k5", System.currentTimeMillis() / 1000L);
        data.addProperty("mflx_vid", id.trim());
        data.addProperty("mflx_url", abs(media));
        data.addProperty("cflink", abs(media));
        return ok(data);
    }

    // ------------------------------------------------------------------ comments

    private JsonObject comment(String id) {
        for (JsonObject c : comments) {
            if (str(c, "id").equals(id.trim())) {
                return c;
            }
        }
        return null;
    }

    private JsonObject commentOut(JsonObject c) {
        JsonObject o = c.deepCopy();
        JsonObject user = userById(str(c, "uid"));
        o.addProperty("cover", user == null ? "" : abs(str(user, "user_face")));
        o.addProperty("liked", "0");
        o.addProperty("more", "0");
        if (!o.has("reply")) {
            o.add("reply", new JsonArray());
        }
        return o;
    }

    private static final int COMMENT_PAGE = 20;

    /** CommentListResponse: a page of a title's comments, newest first, or most liked first (sort "2"). */
    private JsonObject commentList(String videoId, int page, String sort) {
        List<JsonObject> of = new ArrayList<>();
        for (JsonObject c : comments) {
            if (str(c, "movie_id").equals(videoId.trim())) {
                of.add(0, c);
            }
        }
        if ("2".equals(sort.trim())) {
            of.sort((a, b) -> toInt(str(b, "likes"), 0) - toInt(str(a, "likes"), 0));
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : pageOf(of, page, COMMENT_PAGE)) {
            list.add(commentOut(c));
        }
        JsonObject data = new JsonObject();
        data.add("listData", list);
        data.add("word", server.array("comment_words"));
        data.addProperty("len", String.valueOf(of.size()));
        return ok(data);
    }

    /** CommentListResponse of the replies to a comment. */
    private JsonObject replyList(String commentId, int page) {
        JsonObject c = comment(commentId);
        List<JsonObject> replies = new ArrayList<>();
        if (c != null && c.has("reply")) {
            for (JsonElement e : c.getAsJsonArray("reply")) {
                replies.add(e.getAsJsonObject());
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject reply : pageOf(replies, page, COMMENT_PAGE)) {
            list.add(commentOut(reply));
        }
        JsonObject data = new JsonObject();
        data.add("listData", list);
        data.add("word", new JsonArray());
        data.addProperty("len", String.valueOf(replies.size()));
        return ok(data);
    }

    /** submitOrder: a reply to a comment (or, with no known parent, a comment on the title); sendShareExtended: a comment on the title. */
    private JsonObject addComment(String uid, String text, String uname, String parentId, String toUname, String videoId) {
        if (text.trim().isEmpty()) {
            return status(400, "empty comment");
        }
        JsonObject user = userById(uid);
        JsonObject c = new JsonObject();
        c.addProperty("id", String.valueOf(nextId++));
        c.addProperty("uid", uid);
        c.addProperty("uname", !uname.isEmpty() ? uname : user == null ? "" : str(user, "user_name"));
        c.addProperty("content", text);
        c.addProperty("date", String.valueOf(System.currentTimeMillis() / 1000L));
        c.addProperty("likes", "0");
        c.addProperty("liked", "0");
        JsonObject parent = comment(parentId);
        if (parent != null) {
            c.addProperty("reply_id", str(parent, "id"));
            c.addProperty("to_uname", toUname.isEmpty() ? str(parent, "uname") : toUname);
            parent.getAsJsonArray("reply").add(c);
        } else {
            c.addProperty("movie_id", videoId);
            c.add("reply", new JsonArray());
            comments.add(c);
        }
        return ok(commentOut(c));
    }

    /** submitPayment: a like ("1") of a comment or reply, or its undoing ("2"). */
    private JsonObject like(String id, String likeType) {
        for (JsonObject c : comments) {
            List<JsonObject> all = new ArrayList<>();
            all.add(c);
            for (JsonElement e : c.getAsJsonArray("reply")) {
                all.add(e.getAsJsonObject());
            }
            for (JsonObject o : all) {
                if (str(o, "id").equals(id.trim())) {
                    o.addProperty("likes", String.valueOf(toInt(str(o, "likes"), 0) + ("2".equals(likeType.trim()) ? -1 : 1)));
                }
            }
        }
        return status(200, "ok");
    }

    /** checkPhone: the delete of a comment ("1") or of one of its replies ("2"). */
    private JsonObject deleteComment(String id, String type, String commentId) {
        JsonObject c = comment("1".equals(type.trim()) ? id : commentId);
        if (c == null) {
            return status(404, "no such comment");
        }
        if ("1".equals(type.trim())) {
            comments.remove(c);
        } else {
            JsonArray replies = c.getAsJsonArray("reply");
            for (int i = 0; i < replies.size(); i++) {
                if (str(replies.get(i).getAsJsonObject(), "id").equals(id.trim())) {
                    replies.remove(i);
                    break;
                }
            }
        }
        return status(200, "ok");
    }

    // ------------------------------------------------------------------ account

    private JsonObject userById(String uid) {
        for (JsonObject u : users) {
            if (str(u, "uid").equals(uid.trim())) {
                return u;
            }
        }
        return null;
    }

    private JsonObject userByAccount(String account) {
        String a = account.trim();
        if (a.isEmpty()) {
            return null;
        }
        for (JsonObject u : users) {
            if (a.equalsIgnoreCase(str(u, "phone")) || a.equalsIgnoreCase(str(u, "email")) || a.equals(str(u, "openid"))) {
                return u;
            }
        }
        return null;
    }

    /** fetchItemByType: makes a 4-digit login code for the account (see {@link BackendServer#sentCode}). */
    private JsonObject sendCode(String account) {
        if (account.trim().isEmpty()) {
            return status(400, "no account");
        }
        String code = String.format(Locale.ROOT, "%04d", new Random().nextInt(10000));
        sentCodes.put(account.trim(), code);
        return status(200, "ok");
    }

    /**
     * Login. Type 1: account (phone or e-mail), password, code: the password or the code sent by /334/ must match.
     * Type 2: a sign-in service's account (e-mail, openid, picture, name): its user, made on first sign-in.
     */
    private JsonObject login(BackendServer.Request r) {
        JsonObject user;
        if ("2".equals(r.value(0))) {
            String email = r.value(1);
            String openid = r.value(5);
            user = userByAccount(openid);
            if (user == null) {
                user = userByAccount(email);
            }
            if (user == null) {
                if (openid.isEmpty() && email.isEmpty()) {
                    return status(501, "no account");
                }
                user = new JsonObject();
                String uid = String.valueOf(nextId++);
                user.addProperty("uid", uid);
                user.addProperty("fid", uid);
                user.addProperty("user_name", r.value(7));
                user.addProperty("email", email);
                user.addProperty("openid", openid);
                user.addProperty("user_face", r.value(6));
                user.addProperty("fav_plid", "0");
                user.addProperty("master", "0");
                user.addProperty("val", 0);
                user.addProperty("pid", "0");
                user.addProperty("sub", "0");
                user.addProperty("pn", "");
                user.addProperty("expires_date_ms", 0);
                user.addProperty("msync", "0");
                users.add(user);
            }
        } else {
            String account = r.value(1);
            String password = r.value(2);
            String code = r.value(4);
            user = userByAccount(account);
            if (user == null) {
                return status(501, "unknown account");
            }
            boolean passwordOk = !password.isEmpty() && password.equals(str(user, "password"));
            boolean codeOk = !code.isEmpty() && code.equals(sentCodes.get(account.trim()));
            if (!code.isEmpty() && !codeOk) {
                return status(504, "wrong code");
            }
            if (!passwordOk && !codeOk) {
                return status(501, "wrong password");
            }
        }
        JsonObject data = new JsonObject();
        for (String name : new String[]{"uid", "fid", "master", "pid", "fav_plid", "sub", "pn"}) {
            data.addProperty(name, str(user, name));
        }
        data.addProperty("val", toInt(str(user, "val"), 0));
        data.addProperty("expires_date_ms", Long.parseLong("0" + str(user, "expires_date_ms").replaceAll("\\D", "")));
        return ok(data);
    }

    /** UserInfoResponse: the user's profile (no password). */
    private JsonObject userInfo(String uid) {
        JsonObject user = userById(uid);
        if (user == null) {
            return status(404, "unknown user");
        }
        JsonObject data = user.deepCopy();
        data.remove("password");
        data.remove("openid");
        data.addProperty("user_face", abs(str(user, "user_face")));
        return ok(data);
    }

    /** The records a user uploaded (/310/), by uid. */
    private final Map<String, JsonObject> userData = new HashMap<>();

    /** A JSON array of records as sent, or the cards of a list of ids ("[101, 105]"). */
    private JsonArray records(String value, boolean ids) {
        if (!ids) {
            try {
                JsonElement e = JsonParser.parseString(value);
                if (e.isJsonArray()) {
                    return e.getAsJsonArray();
                }
            } catch (RuntimeException ignored) {
                // not JSON: no records
            }
            return new JsonArray();
        }
        List<JsonObject> ts = new ArrayList<>();
        for (String id : value.replace("[", "").replace("]", "").replace("\"", "").split(",")) {
            JsonObject t = title(id);
            if (t != null) {
                ts.add(t);
            }
        }
        return cards(ts);
    }

    private JsonObject saveUserData(BackendServer.Request r) {
        JsonObject data = new JsonObject();
        data.add("minfo", records(r.value(1), false));
        data.add("tinfo", records(r.value(2), false));
        data.add("tab1", records(r.value(3), true));
        data.add("tab2", records(r.value(4), true));
        data.add("tab3", records(r.value(5), true));
        userData.put(r.value(0).trim(), data);
        return status(200, "ok");
    }

    private JsonObject userData(String uid) {
        JsonObject data = userData.get(uid.trim());
        if (data == null) {
            data = new JsonObject();
            for (String name : new String[]{"minfo", "tinfo", "tab1", "tab2", "tab3"}) {
                data.add(name, new JsonArray());
            }
        }
        return ok(data.deepCopy());
    }

    // ------------------------------------------------------------------ feedback and notices

    private JsonObject feedbackById(String id) {
        for (JsonObject f : feedback) {
            if (str(f, "id").equals(id.trim())) {
                return f;
            }
        }
        return null;
    }

    /**
     * postSession (type, title id, text, e-mail, ...) / postSessionSimple (type, title id, e-mail, text, ...):
     * the feedback is stored and listed by /328/.
     */
    private JsonObject addFeedback(BackendServer.Request r) {
        String a = r.value(2);
        String b = r.value(3);
        boolean emailFirst = a.contains("@") && !b.contains("@");
        String content = emailFirst ? b : a;
        String email = emailFirst ? a : b;
        if (content.trim().isEmpty()) {
            return status(400, "empty feedback");
        }
        String now = String.valueOf(System.currentTimeMillis() / 1000L);
        JsonObject f = new JsonObject();
        f.addProperty("id", String.valueOf(nextId++));
        f.addProperty("type", r.value(0));
        f.addProperty("mid", r.value(1));
        f.addProperty("content", content);
        f.addProperty("email", email);
        f.addProperty("create_time", now);
        f.addProperty("update_time", now);
        f.add("reply", new JsonArray());
        feedback.add(f);
        JsonObject o = new JsonObject();
        o.addProperty("feedbackId", str(f, "id"));
        o.addProperty("create_time", now);
        o.addProperty("update_time", now);
        JsonArray data = new JsonArray();
        data.add(o);
        return ok(data);
    }

    /** FeedbackResponse: the feedback, newest first. */
    private JsonObject feedbackList() {
        JsonArray data = new JsonArray();
        for (JsonObject f : feedback) {
            JsonObject o = new JsonObject();
            o.addProperty("feedbackId", str(f, "id"));
            o.addProperty("content", str(f, "content"));
            o.addProperty("create_time", str(f, "create_time"));
            o.addProperty("update_time", str(f, "update_time"));
            JsonArray copy = new JsonArray();
            copy.add(o);
            copy.addAll(data);
            data = copy;
        }
        return ok(data);
    }

    /** FeedbackDetailResponse: the feedback and its replies. */
    private JsonObject feedbackDetail(String id) {
        JsonObject f = feedbackById(id);
        if (f == null) {
            return status(404, "no such feedback");
        }
        JsonObject fb = new JsonObject();
        fb.addProperty("content", str(f, "content"));
        fb.addProperty("update_time", str(f, "create_time"));
        fb.addProperty("viewType", 0);
        JsonObject data = new JsonObject();
        data.add("fb", fb);
        data.add("reply", f.getAsJsonArray("reply").deepCopy());
        return ok(data);
    }

    /** ReplyResponse: the user's reply added to a feedback. */
    private JsonObject feedbackReply(String id, String content) {
        JsonObject f = feedbackById(id);
        if (f == null) {
            return status(404, "no such feedback");
        }
        if (content.trim().isEmpty()) {
            return status(400, "empty reply");
        }
        String now = String.valueOf(System.currentTimeMillis() / 1000L);
        JsonObject reply = new JsonObject();
        reply.addProperty("content", content);
        reply.addProperty("update_time", now);
        reply.addProperty("viewType", 0);
        f.getAsJsonArray("reply").add(reply);
        f.addProperty("update_time", now);
        return ok(reply.deepCopy());
    }

    /** The notices dated after `since` (seconds; all when not a number), newest first, with push_time set. */
    private JsonArray notices(String since) {
        long after = isNumber(since) ? Long.parseLong(since.trim()) : 0L;
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.array("notices")) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            long date = Long.parseLong(str(n, "date"));
            if (date > after) {
                n.addProperty("push_time", date);
                out.add(n);
            }
        }
        out.sort((x, y) -> Long.compare(y.get("push_time").getAsLong(), x.get("push_time").getAsLong()));
        JsonArray arr = new JsonArray();
        for (JsonObject n : out) {
            arr.add(n);
        }
        return arr;
    }

    /** ServerResponse: the subscription state of a user: never subscribed (nothing can be bought here). */
    private JsonObject subscription(String uid) {
        JsonObject user = userById(uid);
        JsonObject d = new JsonObject();
        d.addProperty("uid", user == null ? uid : str(user, "uid"));
        d.addProperty("fid", user == null ? "" : str(user, "fid"));
        d.addProperty("mail", user == null ? "" : str(user, "email"));
        d.addProperty("master", "0");
        d.addProperty("pid", "0");
        d.addProperty("sub", "0");
        d.addProperty("val", 0);
        d.addProperty("value", 0);
        d.addProperty("logout", 0);
        d.addProperty("bb", false);
        d.addProperty("tbu", false);
        d.addProperty("ubt", false);
        d.addProperty("expires_date_ms", 0);
        d.addProperty("startTimeMillis", 0);
        JsonArray data = new JsonArray();
        data.add(d);
        return ok(data);
    }

    /** PriceResponse: the products and their prices. */
    private JsonObject prices() {
        return ok(obj("prices"));
    }

    static int toInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return fallback;
        }
    }

    static JsonArray page(JsonArray all, int offset, int count) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, offset); i < all.size() && out.size() < count; i++) {
            out.add(all.get(i));
        }
        return out;
    }
}
