/*
 * Wraps the Play Billing client to load subscription prices, launch purchases, acknowledge and
 * restore them, and sync the resulting VIP state with the app server and the ad unlocks. A lazily
 * created singleton builds one shared BillingClient; its purchase listener unlocks VIP and passes
 * each purchase to acknowledgePurchase, which reports it to the server, stores it and acknowledges
 * it. Most public methods start a connection, run a query, post the result to the main thread and
 * then call back. The latest purchases are kept in a static list and as JSON in preferences under
 * PURCHASE_DETAILS. Server calls send that JSON, and each reply is copied into the user session,
 * reported as a billing record and announced on the bus.
 */
package com.galsalio.galsalio.billing;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.kochava.tracker.events.Events;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.base.App;
import com.galsalio.galsalio.ads.AdManager;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.account.UserSession;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.b.utils.ThreadUtils;
import com.galsalio.galsalio.data.bean.PriceResponse;
import com.galsalio.galsalio.data.bean.ProductDetail;
import com.galsalio.galsalio.data.bean.ServerResponse;
import com.galsalio.galsalio.data.event.RefreshEvent;
import com.galsalio.galsalio.data.event.VipStatusEvent;
import com.galsalio.galsalio.mvc.model.UserInfo;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.PreferenceKeys;
import com.galsalio.galsalio.util.RxBus;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.UiHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Google Play Billing 管理类
 */
public class BillingManager implements PurchaseHandler {

    /**
     * Lazily created singleton; getInstance is also where billingClient is built, so the two are
     * created together.
     */
    private static BillingManager instance;

    /**
     * Purchases last written by savePurchases, shared by every caller; getFirstPurchase and
     * getFirstSku read its first entry, and getPurchases hands out this same list.
     */
    private static List<Purchase> purchases = new ArrayList<>();


    /**
     * Account id sent with the next acknowledged purchase; purchaseWithAccount sets it and
     * purchaseItem resets it to empty, so it tracks whichever of the two launched the most recent
     * flow.
     */
    private static String pendingAccountId;
    /**
     * Shared client built only in getInstance; every method that uses it relies on getInstance
     * having run first, and most of them do nothing when it is null.
     */
    static BillingClient billingClient;

    /**
     * Holds the context weakly, so the manager does not keep it alive on its own.
     */
    WeakReference<Context> contextRef;
    /**
     * Callback for the server sync calls; syncUserInfo and verifyServerSubscription report through
     * it without a payload.
     */
    public interface PurchaseCallback {
        void onSuccess();
        void onFailure();
    }
    /**
     * Single-flag result used by checkTrial.
     */
    public interface BoolCallback {
        void onResult(boolean success);
    }

    /**
     * Written by checkTrial's SKU loop: offerToken receives the introductory price period of the
     * chosen SKU, and productId receives that SKU's id, which is later matched against purchase
     * history.
     */
    String offerToken;
    String productId;
    /**
     * checkTrial resets both flags at the start of each call; subscribed becomes true when the
     * chosen SKU appears in purchase history, and queried when a SKU with an introductory period
     * was found.
     */
    boolean subscribed = false;
    boolean queried = false;

    /**
     * The constructor stores only the context; the billing client is attached by getInstance, not
     * here.
     */
    BillingManager(Context context) {
        contextRef = new WeakReference<>(context);
    }

    /**
     * Not synchronized: the first call creates both the manager with the application instance and
     * the shared client, and later calls return the same manager.
     */
    public static BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager(App.getInstance());
            // The listener set here receives the result of every billing flow launched through
            // this client, so it is where new purchases first arrive.
            billingClient = BillingClient.newBuilder(App.getInstance())
                    .setListener(new PurchasesUpdatedListener() {
                        @Override
                        public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
                            // Response code 0 is the library's OK code; a failed or cancelled
                            // flow, or a null list, leaves everything untouched.
                            if (billingResult.getResponseCode() == 0 && list != null) {
                                for (Purchase record : list) {
                                    try {
                                        // Sends a tracking event for each purchase; any exception
                                        // is swallowed so tracking cannot block the unlock or the
                                        // acknowledgement below.
                                        Events.getInstance().send(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    } catch (Exception ignored) {
                                    }
                                    // State 1 is PURCHASED; pending purchases still reach
                                    // acknowledgePurchase, but they do not unlock VIP here.
                                    if (record.getPurchaseState() == 1) {
                                        AdManager.getInstance().setVipUnlocked(true);
                                    }
                                    // Runs for every purchase in the list, whatever its state;
                                    // acknowledgePurchase decides for itself whether to
                                    // acknowledge.
                                    acknowledgePurchase(record);
                                }
                            }
                        }
                    })
                    .enablePendingPurchases()
                    .build();
        }
        return instance;
    }

    /**
     * Returns true as soon as any purchase is in state 1 (PURCHASED); an empty list, or a list of
     * only pending purchases, gives false.
     */
    private static boolean hasPurchased(List<Purchase> list) {
        for (Purchase p : list) {
            if (p.getPurchaseState() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports the purchase to the server, replaces the stored purchases with it, and acknowledges
     * it with Play when it is purchased but not yet acknowledged; once acknowledged, it reports
     * every active subscription.
     */
    private static void acknowledgePurchase(Purchase purchase) {
        // Nothing is reported, stored or acknowledged when the client reports the "fff" feature as
        // supported.
        if (getInstance().isSubscribed()) {
            return;
        }

        List<ProductDetail> productDetails = new ArrayList<>();
        ProductDetail productDetail1 = JsonUtils.fromJson2(purchase.getOriginalJson(), ProductDetail.class);
        productDetails.add(productDetail1);
        // Read before savePurchases below, so the server receives the previously stored purchases
        // alongside the new purchase's JSON.
        String detail = SpUtils2.getString2(App.getInstance(),PreferenceKeys.PURCHASE_DETAILS,"");
        // Sends the user id, the pending account id, the old details and a one-item list holding
        // the new purchase; a parsed reply goes to applyServerInfo with type 0, and failures are
        // ignored.
        HttpApi.submitSurvey(UserSession.getUserInfo().uid, pendingAccountId, detail, JsonUtils.listToJson(productDetails), new ResponseCallback() {
            @Override
            public void onSuccess(int i, String s) {
                ServerResponse serverResponse = JsonUtils.fromJson2(s,ServerResponse.class);
                if (serverResponse!=null){
                    applyServerInfo(serverResponse, 0);
                }
            }

            @Override
            public void onFailed(int i, String s) {

            }
        });
        // This local list hides the static field of the same name; savePurchases then copies it
        // into the static list, so afterwards only this purchase is stored.
        List<Purchase> purchases = new ArrayList<>();
        purchases.add(purchase);
        savePurchases(purchases);
        // 请求确认购买
        AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode()==0){
                    if (billingClient!=null){
                        // Every active subscription is reported, not only the one just
                        // acknowledged.
                        billingClient.queryPurchasesAsync("subs", new PurchasesResponseListener() {
                            @Override
                            public void onQueryPurchasesResponse(@NonNull BillingResult result, @NonNull List<Purchase> list) {
                                if (list.size()>0){
                                    for (int i = 0;i<list.size();i++){
                                        Purchase purchase = list.get(i);
                                        // Auto-renewing subscriptions are reported as type 1 and
                                        // all others as 2; the same mapping is used wherever a
                                        // billing record is sent.
                                        int subscriptionType = purchase.isAutoRenewing()?1:2;
                                        // Only the first SKU of each purchase is reported; a
                                        // purchase with an empty SKU list would throw here.
                                        EventReporter.reportTimedRecordC(purchase.getSkus().get(0),1,3, purchase.getPurchaseTime(),subscriptionType);
                                    }
                                }
                            }
                        });
                    }
                }
                System.out.println();
            }
        };
        if (purchase.getPurchaseState() == 1) {  // 只有 PURCHASED 才 ACK
            if (!purchase.isAcknowledged()) {  // 还没 ACK
                AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())  // 从购买结果中获取的 purchaseToken
                        .build();

                // Already acknowledged purchases skip this call, so the active-subscription report
                // fires only for the first acknowledgement.
                billingClient.acknowledgePurchase(acknowledgeParams, acknowledgePurchaseResponseListener);
            }
        }
    }

    /**
     * Keeps the static list and the PURCHASE_DETAILS preference in step: both are replaced by the
     * given purchases, or both are emptied.
     */
    public static void savePurchases(List<Purchase> purchases2){
        // A null list is handled like an empty one: the preference becomes an empty string and the
        // list is cleared.
        if (purchases2!=null&&purchases2.size()>0){
            List<ProductDetail> products = new ArrayList<>();
            for (int i = 0;i<purchases2.size();i++){
                Purchase purchase = purchases2.get(i);
                // Each purchase's raw Play JSON is parsed into a ProductDetail, and the list of
                // these is what the server calls later send.
                ProductDetail productDetail = JsonUtils.fromJson2(purchase.getOriginalJson(), ProductDetail.class);
                products.add(productDetail);
            }
            SpUtils2.putString2(App.getInstance(), PreferenceKeys.PURCHASE_DETAILS,JsonUtils.listToJson(products));
            // Cleared and refilled, not reassigned, so a list obtained earlier from getPurchases
            // reflects the change.
            purchases.clear();
            purchases.addAll(purchases2);
        }else {
            SpUtils2.putString2(App.getInstance(), PreferenceKeys.PURCHASE_DETAILS,"");
            purchases.clear();
        }
    }

    /**
     * Turns an ISO 8601 period as returned by Play, such as "P1W", into display text: the
     * character at index 1 is the count and the one at index 2 picks the unit suffix.
     */
    final String formatPeriod(String period) {
        if (TextUtils.isEmpty(period)) {
            return "";
        }
        // Precondition: a non-empty period must be at least three characters long, or charAt
        // throws.
        char charAt = period.charAt(1);
        char charAt1 = period.charAt(2);

        String split = String.valueOf(charAt);
        // Only the single digit at index 1 is read as the count; a non-digit there makes
        // Integer.valueOf throw NumberFormatException.
        int valueOf = Integer.valueOf(split);

        // Each branch adds a plural word when the count is above 1 and the "st" form when it is 1;
        // a unit character that matches no branch yields an empty string.
        if (TextUtils.equals(charAt1 + "", "")) {
            split += valueOf > 1 ? " days" : "st day";
        } else if (TextUtils.equals(charAt1 + "", "")) {
            split += valueOf > 1 ? " months" : "st month";
        } else if (TextUtils.equals(charAt1 + "", "")) {
            split += valueOf > 1 ? " years" : "st year";
        } else if (TextUtils.equals(charAt1 + "", "")) {
            split += valueOf > 1 ? " weeks" : "";
        } else {
            split = "";
        }

        return split;
    }

    /**
     * Picks a decoded label by the unit character at index 2 of the period and returns an empty
     * string when none matches; unlike formatPeriod, there is no empty check first.
     */
    final String getPeriodTitle(String period) {
        char charAt1 = period.charAt(2);

        if (TextUtils.equals(charAt1 + "", "")) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(charAt1 + "", "")) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(charAt1 + "", "")) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        return "";
    }

    /**
     * Like formatPeriod, but it converts the period to a day count: months count as 30 days, years
     * as 365 and weeks as 7.
     */
    final String formatFreeDays(String period) {
        if (TextUtils.isEmpty(period)) {
            return "";
        }
        char charAt = period.charAt(1);
        char charAt1 = period.charAt(2);

        String split = String.valueOf(charAt);
        int valueOf = Integer.valueOf(split);

        if (TextUtils.equals(charAt1 + "", "")) {
            split += valueOf > 1 ? " Days" : "st day";
        } else if (TextUtils.equals(charAt1 + "", "")) {
            // Example: a count of 2 in this branch gives 30 * 2 = 60, so the result is "60 Days".
            split = 30 * valueOf + " Days";
        } else if (TextUtils.equals(charAt1 + "", "")) {
            split = 365 * valueOf + " Days";
        } else if (TextUtils.equals(charAt1 + "", "")) {
            // For example, a count of 3 in this branch gives "21 Days".
            split = 7 * valueOf + " Days";
        } else {
            split = "";
        }

        return split;
    }


    /**
     * Shows a decoded toast and reports success at once; no billing flow is launched on this path.
     */
    @Override
    public void startPurchase(Activity activity, String productId, ResultCallback callback) {
        ScreenUtils2.showToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (callback != null) callback.onSuccess(true);
    }

    @Override
    public void confirmRenewal(Activity activity, String productId, ResultCallback callback) {
    }

    @Override
    public void showRetentionOffer(Activity activity, String productId, ResultCallback callback) {
    }

    /**
     * Returns true only when the client answers OK (0) for the feature string "fff"; it needs
     * billingClient to exist, so getInstance must have run.
     */
    public boolean isSubscribed(){
        BillingResult responseCode2 = billingClient.isFeatureSupported("fff");
        return responseCode2.getResponseCode()==0;
    }

    /**
     * Restores purchases: it reconnects, replaces the stored purchases with the active
     * subscriptions, sends them to the server and copies the server's reply into the user session.
     * When billingClient is null, the callback is never called.
     */
    @Override
    public void restorePurchase(ResultCallback callback) {
        if (billingClient != null) {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    // The setup result is not checked, so the query runs even if setup did not
                    // return OK.
                    billingClient.queryPurchasesAsync("subs", new PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(@NonNull BillingResult result,@NonNull List<Purchase> purchases) {
                            // The rest of the work, including the VIP flag, storage and the server
                            // call, happens on the main thread.
                            ThreadUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Sets the VIP flag from the active list alone, so an empty
                                    // result turns VIP off.
                                    AdManager.getInstance().setVipUnlocked(hasPurchased(purchases));
                                    // Must run before the preference is read on the next line, so
                                    // that the server receives the purchases just queried and not
                                    // the older ones.
                                    savePurchases(purchases);
                                    String detail = SpUtils2.getString2(App.getInstance(),PreferenceKeys.PURCHASE_DETAILS,"");
                                    // The extra arguments "", "1" and "0" are passed through as
                                    // they are; the reply's first data entry drives everything
                                    // below.
                                    HttpApi.submitReport(UserSession.getUserInfo().uid, detail,"","1","0", new ResponseCallback() {
                                        @Override
                                        public void onSuccess(int i, String s) {
                                            ServerResponse serverResponse = JsonUtils.fromJson2(s,ServerResponse.class);
                                            if (serverResponse!=null){
                                                List<ServerResponse.Data> data = serverResponse.getData();
                                                // Expects at least one data entry; a reply with an
                                                // empty data list would throw here.
                                                ServerResponse.Data userInfo = data.get(0);
                                                if (userInfo!=null){
                                                    // A logout flag of 1 signs the user out and returns
                                                    // without calling the callback.
                                                    if (userInfo.getLogout()==1){
                                                        // 退出登录
                                                        UserSession.logout(true);
                                                        return;
                                                    }
                                                    // The reward unlock is granted when either getValue
                                                    // or getVal equals 1, and the callback below reports
                                                    // that same condition.
                                                    AdManager.getInstance().setRewardUnlocked(userInfo.getValue()==1||userInfo.getVal()==1);
                                                    UserInfo user = UserSession.getUserInfo();
                                                    user.fid = userInfo.getFid();
                                                    user.master = userInfo.getMaster();
                                                    user.val = userInfo.getVal();
                                                    user.pid = userInfo.getPid();
                                                    user.sub = userInfo.getSub();
                                                    user.bb = userInfo.isBb();
                                                    user.app_id = userInfo.getApp_id();
                                                    user.shelf = userInfo.getShelf();
                                                    user.app_os = userInfo.getApp_os();
                                                    user.brand_uid = userInfo.getUid();
                                                    user.brand_mail = userInfo.getMail();
                                                    user.app_name = userInfo.getApp_name();
                                                    user.tbu = userInfo.isTbu();
                                                    user.ubt = userInfo.isUbt();
                                                    user.expires_date_ms = userInfo.getExpires_date_ms();
                                                    // 存储用户信息
                                                    UserSession.saveUserInfo(null,user);
                                                    // Only this path posts RefreshEvent; syncUserInfo
                                                    // applies the same fields but posts nothing.
                                                    RxBus.getInstance().post(new RefreshEvent());
                                                    // The first stored purchase, which savePurchases
                                                    // just set, decides the subscription type; with no
                                                    // purchase it stays 2.
                                                    Purchase purchase = BillingManager.this.getFirstPurchase();
                                                    int subscriptionType = 2;
                                                    if (purchase!=null){
                                                        subscriptionType = purchase.isAutoRenewing()?1:2;
                                                    }
                                                    // The flags are sent as "1" or "2" strings; the last
                                                    // argument is "2" when either tbu or ubt is set and
                                                    // "1" otherwise.
                                                    EventReporter.reportBillingRecord(userInfo.getPid(),AdManager.getInstance().isAnyAdEnabled()?1:2, 4, AdManager.getInstance().isMainUnlocked()?"1":"2", userInfo.getValue()==1?"1":"2", userInfo.getVal()==1?"1":"2", userInfo.getMaster(),userInfo.getFid(), UserSession.getUserInfo().email,userInfo.getStartTimeMillis(), subscriptionType,userInfo.isTbu()||userInfo.isUbt()?"2":"1");
                                                    if (callback!=null){
                                                        callback.onSuccess(userInfo.getValue()==1||userInfo.getVal()==1);
                                                    }
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailed(int i, String s) {
                                            if (callback!=null){
                                                callback.onFailure(s);
                                            }
                                        }
                                    });
                                }
                            });
                        }
                    });
                }

                @Override
                public void onBillingServiceDisconnected() {
                    // A disconnect reports a decoded failure message, which may reach the caller
                    // after a successful setup.
                    if (callback!=null){
                        callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
    }

    /**
     * Builds a price sheet with eight slots (week, month, year, trial and their family versions),
     * fills them from Play SKU details, hides trial slots the user has already used, and returns
     * it through the callback.
     */
    @Override
    public void checkPurchase(ResultCallback callback) {
        // 回调数据
        PriceResponse.Data response = new PriceResponse.Data();
        // The product id derived from the saved VIP type decides below whether the month and year
        // slots use it or their default ids.
        String productId = getCurrentProductId();
        // 周Vip
        PriceResponse.PriceData priceV1 = new PriceResponse.PriceData();
        priceV1.setId(UiHelper.getString3(R.string.week_id));
        priceV1.setpType("0");
        response.setWeek(priceV1);
        // 月Vip
        PriceResponse.PriceData priceV2 = new PriceResponse.PriceData();
        // When the current product id contains the decoded marker, it becomes the month slot's id;
        // otherwise month_0 is used.
        if (productId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            priceV2.setId(productId);
        }else {
            priceV2.setId(UiHelper.getString3(R.string.month_0));
        }
        priceV2.setpType("0");
        response.setMonth(priceV2);
        // 年Vip
        PriceResponse.PriceData priceV3 = new PriceResponse.PriceData();
        if (productId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            priceV3.setId(productId);
        }else {
            priceV3.setId(UiHelper.getString3(R.string.year_id));
        }
        priceV3.setpType("0");
        response.setYear(priceV3);
        // 试用Vip
        PriceResponse.PriceData priceV4 = new PriceResponse.PriceData();
        // Both trial slots start hidden with no id; they are shown only if a SKU with an
        // introductory period turns up.
        priceV4.setShow("0");
        priceV4.setpType("0");
        response.setTrail(priceV4);

        // 家庭周Vip
        PriceResponse.PriceData familyPriceV5 = new PriceResponse.PriceData();
        familyPriceV5.setId(UiHelper.getString3(R.string.family_adfree_week_id));
        familyPriceV5.setpType("0");
        response.setFamilyWeek(familyPriceV5);
        // 家庭月Vip
        PriceResponse.PriceData familyPriceV6 = new PriceResponse.PriceData();
        familyPriceV6.setId(UiHelper.getString3(R.string.family_adfree_month_id));
        familyPriceV6.setpType("0");
        response.setFamilyMonth(familyPriceV6);
        // 家庭年Vip
        PriceResponse.PriceData familyPriceV7 = new PriceResponse.PriceData();
        familyPriceV7.setId(UiHelper.getString3(R.string.family_adfree_year_id));
        familyPriceV7.setpType("0");
        response.setFamilyYear(familyPriceV7);
        // 家庭试用Vip
        PriceResponse.PriceData familyPriceV8 = new PriceResponse.PriceData();
        familyPriceV8.setShow("0");
        familyPriceV8.setpType("0");
        response.setFamilyTrial(familyPriceV8);

        // With no client, the callback is never called.
        if (billingClient != null) {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    if (billingResult.getResponseCode() == 0) {
                        // Queries six SKUs: week, month, year and the three family ids; the month
                        // and year entries follow the same choices made for the slots above.
                        List<String> subscriptionSkuList = new ArrayList<>();
                        subscriptionSkuList.add(UiHelper.getString3(R.string.week_id));
                        if (productId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                            subscriptionSkuList.add(productId);
                        }else {
                            subscriptionSkuList.add(UiHelper.getString3(R.string.month_0));
                        }
                        if (productId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                            subscriptionSkuList.add(productId);
                        }else {
                            subscriptionSkuList.add(UiHelper.getString3(R.string.year_id));
                        }
                        // The family ids are queried in year, week, month order, but the matching
                        // below goes by SKU, so the order does not matter.
                        subscriptionSkuList.add(UiHelper.getString3(R.string.family_adfree_year_id));
                        subscriptionSkuList.add(UiHelper.getString3(R.string.family_adfree_week_id));
                        subscriptionSkuList.add(UiHelper.getString3(R.string.family_adfree_month_id));
                        SkuDetailsParams.Builder subscriptionsParamsBuilder = SkuDetailsParams.newBuilder();
                        subscriptionsParamsBuilder.setSkusList(subscriptionSkuList).setType("subs");
                        billingClient.querySkuDetailsAsync(subscriptionsParamsBuilder.build(), new SkuDetailsResponseListener() {
                            @Override
                            public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> list) {
                                ThreadUtils.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // An empty or null detail list fails with a null message;
                                        // the filled slots are not delivered in that case.
                                        if (list != null&&list.size()>0) {
                                            String freeVipSkuId1 = "";
                                            String freeVipSkuId2 = "";
                                            // The slot objects were captured above and are mutated
                                            // in place, so the response already holds them and
                                            // sees every change.
                                            for (SkuDetails detail : list) {
                                                if (TextUtils.equals(detail.getSku(), UiHelper.getString3(R.string.week_id))) {
                                                    // 周Vip
                                                    priceV1.setPrice(detail.getPrice());
                                                    priceV1.setSkuDetails(detail);
                                                }else if (TextUtils.equals(detail.getSku(), UiHelper.getString3(R.string.month_0))||
                                                        TextUtils.equals(detail.getSku(), UiHelper.getString3(R.string.month_1))||
                                                        TextUtils.equals(detail.getSku(), UiHelper.getString3(R.string.month_2))||
                                                        TextUtils.equals(detail.getSku(), UiHelper.getString3(R.string.month_id))) {
                                                    // 月Vip
                                                    priceV2.setPrice(detail.getPrice());
                                                    priceV2.setSkuDetails(detail);
                                                }else if (TextUtils.equals(detail.getSku(), UiHelper.getString3(R.string.year_id))||
                                                        TextUtils.equals(detail.getSku(), UiHelper.getString3(R.string.year_1))||
                                                        TextUtils.equals(detail.getSku(), UiHelper.getString3(R.string.year_2))) {
                                                    // 年Vip
                                                    priceV3.setPrice(detail.getPrice());
                                                    priceV3.setSkuDetails(detail);
                                                }else if (TextUtils.equals(detail.getSku(), UiHelper.getString3(R.string.family_adfree_year_id))) {
                                                    // 家庭年Vip
                                                    familyPriceV7.setPrice(detail.getPrice());
                                                    familyPriceV7.setSkuDetails(detail);
                                                }else if (TextUtils.equals(detail.getSku(), UiHelper.getString3(R.string.family_adfree_week_id))) {
                                                    // 家庭周Vip
                                                    familyPriceV5.setPrice(detail.getPrice());
                                                    familyPriceV5.setSkuDetails(detail);
                                                }else if (TextUtils.equals(detail.getSku(), UiHelper.getString3(R.string.family_adfree_month_id))) {
                                                    // 家庭月Vip
                                                    familyPriceV6.setPrice(detail.getPrice());
                                                    familyPriceV6.setSkuDetails(detail);
                                                }
                                                // The introductory period is checked for every SKU,
                                                // including the base week, month and year ones; a
                                                // later SKU overwrites an earlier one in the same
                                                // trial slot.
                                                String period = detail.getIntroductoryPricePeriod();
                                                String title = detail.getIntroductoryPrice();
                                                String subscriptionPeriod = detail.getSubscriptionPeriod();
                                                // The introductory price read on the line above is
                                                // replaced here; the price string is instead placed
                                                // before "##" in cntNew.
                                                title = formatPeriod(period);
                                                // SKUs whose id contains "family" fill the family
                                                // trial slot and all others the individual trial
                                                // slot; each remembers its SKU so trials already
                                                // used can be hidden.
                                                if (!TextUtils.isEmpty(period)&&!detail.getSku().contains("family")){
                                                    freeVipSkuId1 = detail.getSku();
                                                    priceV4.setCntNew(detail.getIntroductoryPrice()+"##"+title);
                                                    priceV4.setName(getPeriodTitle(subscriptionPeriod));
                                                    priceV4.setId(detail.getSku());
                                                    priceV4.setSkuDetails(detail);
                                                    priceV4.setShow("1");
                                                    priceV4.setPrice(detail.getPrice());
                                                }else if (!TextUtils.isEmpty(period)&&detail.getSku().contains("family")){
                                                    freeVipSkuId2 = detail.getSku();
                                                    familyPriceV8.setCntNew(detail.getIntroductoryPrice()+"##"+title);
                                                    familyPriceV8.setName(getPeriodTitle(subscriptionPeriod));
                                                    familyPriceV8.setId(detail.getSku());
                                                    familyPriceV8.setSkuDetails(detail);
                                                    familyPriceV8.setShow("1");
                                                    familyPriceV8.setPrice(detail.getPrice());
                                                }
                                            }
                                            // Copied into effectively final locals so that the
                                            // nested listeners can read them.
                                            String finalFreeVipSkuId1 = freeVipSkuId1;
                                            String finalFreeVipSkuId2 = freeVipSkuId2;
                                            // Active subscriptions first set the VIP flag, then
                                            // hide trial slots that match a purchased SKU.
                                            billingClient.queryPurchasesAsync("subs", new PurchasesResponseListener() {
                                                @Override
                                                public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                                                    ThreadUtils.runOnMainThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // An empty active list turns VIP off; hiding then
                                                            // depends only on purchase history.
                                                            if (list.size()>0){
                                                                AdManager.getInstance().setVipUnlocked(hasPurchased(list));
                                                                for (int i = 0;i<list.size();i++){
                                                                    Purchase purchase = list.get(i);
                                                                    String skuId = purchase.getSkus().get(0);
                                                                    // When no family trial SKU was found, the first
                                                                    // branch matches for every purchase and the family
                                                                    // trial slot is hidden.
                                                                    if (TextUtils.equals(finalFreeVipSkuId2, skuId)||TextUtils.isEmpty(finalFreeVipSkuId2)){
                                                                        familyPriceV8.setShow("0");
                                                                    }else if (TextUtils.equals(finalFreeVipSkuId1, skuId)||TextUtils.isEmpty(finalFreeVipSkuId1)) {
                                                                        priceV4.setShow("0");
                                                                    }
                                                                }
                                                            }else {
                                                                AdManager.getInstance().setVipUnlocked(false);
                                                            }
                                                            // Past purchases hide trials the same way, so a
                                                            // trial used once stays hidden after that
                                                            // subscription ends.
                                                            loadPurchases(new ProductsCallback() {
                                                                @Override
                                                                public void onProductsLoaded(List<ProductDetail> products) {
                                                                    if (products!=null){
                                                                        for (ProductDetail productDetail:products){
                                                                            String productId = productDetail.getProductId();
                                                                            if (TextUtils.equals(finalFreeVipSkuId2, productId)||TextUtils.isEmpty(finalFreeVipSkuId2)){
                                                                                familyPriceV8.setShow("0");
                                                                            }else if (TextUtils.equals(finalFreeVipSkuId1, productId)||TextUtils.isEmpty(finalFreeVipSkuId1)) {
                                                                                priceV4.setShow("0");
                                                                            }
                                                                        }
                                                                        // The callback fires only after the history lookup,
                                                                        // with the slots already updated; loadPurchases
                                                                        // always passes a list, even an empty one.
                                                                        if (callback!=null){
                                                                            callback.onSuccess(response);
                                                                        }
                                                                    }
                                                                }
                                                            });
                                                        }
                                                    });
                                                }
                                            });
                                        } else {
                                            // Reached when the SKU query returned nothing usable.
                                            if (callback!=null){
                                                callback.onFailure(null);
                                            }
                                        }

                                    }
                                });
                            }
                        });
                    } else {
                        // A setup result other than OK, or the disconnect below, fails with a null
                        // message.
                        if (callback!=null){
                            callback.onFailure(null);
                        }
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    if (callback!=null){
                        callback.onFailure(null);
                    }
                }
            });

        }
    }

    /**
     * Launches a Play billing flow for the SkuDetails held in the given PriceData; the outcome
     * arrives later in the purchases listener set in getInstance, not through this callback.
     */
    @Override
    public void purchaseItem(Activity activity, String productId, Object skuDetails, ResultCallback callback) {

        // An invalid activity or missing details returns without calling the callback at all.
        if (activity == null || activity.isFinishing() || skuDetails == null)
            return;
        // Clears the account id so that the acknowledgement that follows this flow reports none.
        pendingAccountId = "";
        // The object must be a PriceResponse.PriceData, or the cast throws ClassCastException.
        PriceResponse.PriceData skuDetails1 = (PriceResponse.PriceData) skuDetails;
        if (skuDetails1.getSkuDetails() != null) {
            // getFirstSku returns the first stored purchase's token; when there is one, the new
            // flow is launched as a replacement of that purchase.
            String productId1 = getInstance().getFirstSku();
            if (!TextUtils.isEmpty(productId1)) {
                // The old token is passed with proration mode 5; without a stored purchase, a
                // plain flow is launched instead.
                BillingFlowParams.SubscriptionUpdateParams build = BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldSkuPurchaseToken(productId1).setReplaceSkusProrationMode(5).build();
                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSubscriptionUpdateParams(build)
                        .setSkuDetails(skuDetails1.getSkuDetails())
                        .build();
                billingClient.launchBillingFlow(activity, billingFlowParams);
            } else {
                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails1.getSkuDetails())
                        .build();
                billingClient.launchBillingFlow(activity, billingFlowParams);
            }
        }
        // Success is reported as soon as the flow has been launched, or even when no SkuDetails
        // were present, not when the purchase completes.
        if (callback != null) callback.onSuccess(true);
    }

    /**
     * Same flow as purchaseItem, except the given account id is kept for the acknowledgement of
     * the purchase that results.
     */
    public void purchaseWithAccount(Activity activity, String productId, Object skuDetails, String accountId, ResultCallback callback) {

        if (activity == null || activity.isFinishing() || skuDetails == null)
            return;
        // Stored in a static field, so a later purchaseItem or purchaseWithAccount call replaces
        // it before the acknowledgement reads it.
        pendingAccountId = accountId;

        PriceResponse.PriceData skuDetails1 = (PriceResponse.PriceData) skuDetails;
        if (skuDetails1.getSkuDetails() != null) {
            String productId1 = getInstance().getFirstSku();
            if (!TextUtils.isEmpty(productId1)) {
                BillingFlowParams.SubscriptionUpdateParams build = BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldSkuPurchaseToken(productId1).setReplaceSkusProrationMode(5).build();
                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSubscriptionUpdateParams(build)
                        .setSkuDetails(skuDetails1.getSkuDetails())
                        .build();
                billingClient.launchBillingFlow(activity, billingFlowParams);
            } else {
                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails1.getSkuDetails())
                        .build();
                billingClient.launchBillingFlow(activity, billingFlowParams);
            }
        }
        if (callback != null) callback.onSuccess(true);
    }
    /**
     * Sends the stored purchase details to the server and copies the reply into the user session,
     * as restorePurchase does, but without touching Play or posting RefreshEvent.
     */
    public  void syncUserInfo(PurchaseCallback callback){
        String detail = SpUtils2.getString2(App.getInstance(),PreferenceKeys.PURCHASE_DETAILS,"");
        HttpApi.submitReport(UserSession.getUserInfo().uid, detail,"","1","0", new ResponseCallback() {
            @Override
            public void onSuccess(int i, String s) {
                ServerResponse serverResponse = JsonUtils.fromJson2(s,ServerResponse.class);
                if (serverResponse!=null){
                    List<ServerResponse.Data> data = serverResponse.getData();
                    // Expects the reply to hold at least one data entry.
                    ServerResponse.Data userInfo = data.get(0);
                    if (userInfo!=null){
                        // On logout the method returns early, so the callback below is skipped.
                        if (userInfo.getLogout()==1){
                            // 退出登录
                            UserSession.logout(true);
                            return;
                        }
                        AdManager.getInstance().setRewardUnlocked(userInfo.getValue()==1||userInfo.getVal()==1);
                        UserInfo user = UserSession.getUserInfo();
                        user.fid = userInfo.getFid();
                        user.master = userInfo.getMaster();
                        user.val = userInfo.getVal();
                        user.pid = userInfo.getPid();
                        user.sub = userInfo.getSub();
                        user.bb = userInfo.isBb();
                        user.app_id = userInfo.getApp_id();
                        user.shelf = userInfo.getShelf();
                        user.app_os = userInfo.getApp_os();
                        user.brand_uid = userInfo.getUid();
                        user.brand_mail = userInfo.getMail();
                        user.app_name = userInfo.getApp_name();
                        user.tbu = userInfo.isTbu();
                        user.ubt = userInfo.isUbt();
                        user.expires_date_ms = userInfo.getExpires_date_ms();
                        // 存储用户信息
                        UserSession.saveUserInfo(null,user);

                        // The subscription type comes from the first stored purchase: 1 for
                        // auto-renewing, otherwise 2.
                        Purchase purchase = getInstance().getFirstPurchase();
                        int subscriptionType = 2;
                        if (purchase!=null){
                            subscriptionType = purchase.isAutoRenewing()?1:2;
                        }
                        EventReporter.reportBillingRecord(userInfo.getPid(),AdManager.getInstance().isAnyAdEnabled()?1:2, 4, AdManager.getInstance().isMainUnlocked()?"1":"2", userInfo.getValue()==1?"1":"2", userInfo.getVal()==1?"1":"2", userInfo.getMaster(),userInfo.getFid(), UserSession.getUserInfo().email,userInfo.getStartTimeMillis(), subscriptionType,userInfo.isTbu()||userInfo.isUbt()?"2":"1");
                    }
                }
                // Runs even when the reply cannot be parsed or its first entry is null, so success
                // only means the request itself came back.
                if (callback!=null){
                    callback.onSuccess();
                }
            }
            @Override
            public void onFailed(int i, String s) {
                if (callback!=null){
                    callback.onFailure();
                }
            }
        });
    }
    /**
     * Asks the server about the stored purchases, applies the reply with type 1, and reports
     * success only when both tbu and ubt are set; when the user is not logged in, nothing happens
     * and the callback is never called.
     */
    public  void verifyServerSubscription(PurchaseCallback callback){
        // 仅在已登录时查询
        if (UserSession.isLoggedIn()){
            String detail = SpUtils2.getString2(App.getInstance(),PreferenceKeys.PURCHASE_DETAILS,"");
            HttpApi.checkVersion(UserSession.getUserInfo().uid,detail, new ResponseCallback() {
                @Override
                public void onSuccess(int i, String s) {
                    ServerResponse serverResponse = JsonUtils.fromJson2(s,ServerResponse.class);
                    if (serverResponse!=null){
                        // applyServerInfo may sign the user out, yet the tbu/ubt check below still
                        // runs on the same data.
                        applyServerInfo(serverResponse, 1);
                        if (callback!=null&&serverResponse.getData()!=null){
                            // Both flags must be true; if either one is false, the callback gets
                            // onFailure even though the request succeeded.
                            if (serverResponse.getData().get(0).isTbu()&&serverResponse.getData().get(0).isUbt()){
                                callback.onSuccess();
                            }else {
                                callback.onFailure();
                            }

                        }
                    }
                }
                @Override
                public void onFailed(int i, String s) {
                    if (callback!=null){
                        callback.onFailure();
                    }
                }
            });
        }
    }
    /**
     * Copies the first data entry of a server reply into the user session, saves the first server
     * codes once, reports a billing record and posts a VipStatusEvent with the given type (0 after
     * a purchase, 1 after verifyServerSubscription).
     */
    private static void applyServerInfo(ServerResponse response, int type) {
        List<ServerResponse.Data> data = response.getData();
        // Expects at least one data entry; a null first entry skips everything.
        ServerResponse.Data userInfo = data.get(0);
        if (userInfo!=null){
            if (userInfo.getLogout()==1){
                // 退出登录
                UserSession.logout(true);
                return;
            }
            AdManager.getInstance().setRewardUnlocked(userInfo.getValue()==1||userInfo.getVal()==1);
            UserInfo user = UserSession.getUserInfo();
            user.fid = userInfo.getFid();
            user.master = userInfo.getMaster();
            user.val = userInfo.getVal();
            user.pid = userInfo.getPid();
            user.sub = userInfo.getSub();
            user.bb = userInfo.isBb();
            user.app_id = userInfo.getApp_id();
            user.shelf = userInfo.getShelf();
            user.app_os = userInfo.getApp_os();
            user.brand_uid = userInfo.getUid();
            user.brand_mail = userInfo.getMail();
            user.app_name = userInfo.getApp_name();
            user.tbu = userInfo.isTbu();
            user.ubt = userInfo.isUbt();
            user.expires_date_ms = userInfo.getExpires_date_ms();
            // Codes are kept only when c1 and c2 are both non-empty and c1 is not "0".
            if (!TextUtils.isEmpty(userInfo.getC1())&&!TextUtils.isEmpty(userInfo.getC2())&&(!TextUtils.equals(userInfo.getC1(),"0"))){
                // 只保存第一次收到的值
                String firstPid = SpUtils2.getString2(App.getAppContext(), PreferenceKeys.SERVER_CODES, "");
                // Writes only while nothing is stored yet, so later replies never replace the
                // first set; they are saved as c1##c2##c3.
                if (TextUtils.isEmpty(firstPid)){
                    SpUtils2.putString2(App.getAppContext(),PreferenceKeys.SERVER_CODES,userInfo.getC1()+ "##"+userInfo.getC2()+ "##"+userInfo.getC3());
                }
            }
            // 存储用户信息
            UserSession.saveUserInfo(null,user);
            // Read from the static list, so the result depends on the most recent savePurchases.
            Purchase purchase = getInstance().getFirstPurchase();
            int subscriptionType = 2;
            if (purchase!=null){
                subscriptionType = purchase.isAutoRenewing()?1:2;
            }
            EventReporter.reportBillingRecord(userInfo.getPid(),AdManager.getInstance().isAnyAdEnabled()?1:2, 4, AdManager.getInstance().isMainUnlocked()?"1":"2", userInfo.getValue()==1?"1":"2", userInfo.getVal()==1?"1":"2", userInfo.getMaster(),userInfo.getFid(),UserSession.getUserInfo().email,userInfo.getStartTimeMillis(), subscriptionType,userInfo.isTbu()||userInfo.isUbt()?"2":"1");
            // Posted last, after the session has been saved, so listeners read the updated user.
            RxBus.getInstance().post(new VipStatusEvent(type));
        }
    }
    /**
     * Loads the subscription purchase history and passes it on as ProductDetail objects; the
     * callback must be non-null, and it is never called when billingClient is null.
     */
    public void loadPurchases(ProductsCallback callback) {
        if (billingClient != null) {
            // Created before connecting, so that every exit path can hand back a list, which is
            // empty when the query did not run.
            ArrayList<ProductDetail> products = new ArrayList<>();
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    // Only an OK setup queries the history; any other result returns the empty
                    // list at once.
                    if (billingResult.getResponseCode()==0){
                        billingClient.queryPurchaseHistoryAsync("subs", new PurchaseHistoryResponseListener() {
                            @Override
                            public void onPurchaseHistoryResponse(@NonNull BillingResult result,@Nullable List<PurchaseHistoryRecord> purchaseList) {
                                ThreadUtils.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A null or empty history leaves the list empty; each
                                        // record's raw JSON is parsed the same way as in
                                        // savePurchases.
                                        if (purchaseList!=null&&purchaseList.size()>0){
                                            for (int i = 0;i<purchaseList.size();i++){
                                                PurchaseHistoryRecord purchase = purchaseList.get(i);
                                                String originalJson = purchase.getOriginalJson();
                                                ProductDetail productDetail = JsonUtils.fromJson2(originalJson, ProductDetail.class);
                                                products.add(productDetail);
                                            }
                                        }
                                        // Delivered on the main thread after the conversion.
                                        callback.onProductsLoaded(products);
                                    }
                                });
                            }
                        });
                    }else {
                        callback.onProductsLoaded(products);
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    // A disconnect also returns whatever is in the list, which is empty unless the
                    // history had already filled it.
                    callback.onProductsLoaded(products);
                }
            });
        }
    }
    /**
     * 查询当前的订阅购买记录
     */
    public void fetchSubscriptions(ResultCallback callback) {
        // Queries active subscriptions, updates the VIP flag and returns the raw purchases; unlike
        // restorePurchase it neither stores them nor contacts the server, and a null client means
        // no callback.
        if (billingClient != null) {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    billingClient.queryPurchasesAsync("subs", new PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(@NonNull BillingResult billingResult,@NonNull List<Purchase> purchases) {
                            ThreadUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Runs on the main thread; no active subscription in state 1
                                    // turns VIP off.
                                    AdManager.getInstance().setVipUnlocked(hasPurchased(purchases));
                                    if (callback!=null){
                                        callback.onSuccess(purchases);
                                    }
                                }
                            });
                        }
                    });
                }

                @Override
                public void onBillingServiceDisconnected() {
                    if (callback!=null){
                        // A disconnect reports a decoded failure message.
                        callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
    }

    /**
     * Maps the VIP type saved in preferences to a product id resource; a value that matches none
     * of the decoded keys, including a missing preference, falls back to month_0.
     */
    public String getCurrentProductId(){
        String vipType = SpUtils2.getString2(App.getAppContext(), PreferenceKeys.VIP_TYPE, "");
        String productId =  UiHelper.getString3(R.string.month_0);
        if (TextUtils.equals(vipType,StringDecoder.decode(new byte[]{}, new byte[]{}))){
            productId = UiHelper.getString3(R.string.year_id);
        } else if (TextUtils.equals(vipType,StringDecoder.decode(new byte[]{}, new byte[]{}))){
            productId = UiHelper.getString3(R.string.year_1);
        } else if (TextUtils.equals(vipType,StringDecoder.decode(new byte[]{}, new byte[]{}))){
            productId = UiHelper.getString3(R.string.year_2);
        } else if (TextUtils.equals(vipType,StringDecoder.decode(new byte[]{}, new byte[]{}))){
            productId = UiHelper.getString3(R.string.month_id);
        } else if (TextUtils.equals(vipType,StringDecoder.decode(new byte[]{}, new byte[]{}))){
            productId = UiHelper.getString3(R.string.month_0);
        } else if (TextUtils.equals(vipType,StringDecoder.decode(new byte[]{}, new byte[]{}))){
            productId = UiHelper.getString3(R.string.month_1);
        } else if (TextUtils.equals(vipType,StringDecoder.decode(new byte[]{}, new byte[]{}))){
            productId = UiHelper.getString3(R.string.month_2);
        }
        return productId;
    }

    /**
     * Queries Play for one SKU and returns a PriceData filled with its price, introductory text,
     * free-trial days and period label; with no client, the callback is never called.
     */
    public void loadSingleProduct(String productId, ResultCallback callback) {
        PriceResponse.PriceData priceData = new PriceResponse.PriceData();
        priceData.setId(productId);
        if (billingClient != null) {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    if (billingResult.getResponseCode() == 0) {
                        List<String> subscriptionSkuList = new ArrayList<>();
                        subscriptionSkuList.add(productId);
                        SkuDetailsParams.Builder subscriptionsParamsBuilder = SkuDetailsParams.newBuilder();
                        subscriptionsParamsBuilder.setSkusList(subscriptionSkuList).setType("subs");
                        billingClient.querySkuDetailsAsync(subscriptionsParamsBuilder.build(), new SkuDetailsResponseListener() {
                            @Override
                            public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> list) {
                                ThreadUtils.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A non-null but empty list still calls onSuccess, with a
                                        // PriceData that holds only the requested id.
                                        if (list != null) {
                                            // If several details come back, each overwrites the
                                            // same PriceData, so the last one wins.
                                            for (SkuDetails detail : list) {
                                                String period = detail.getIntroductoryPricePeriod();
                                                String title = detail.getIntroductoryPrice();
                                                String subscriptionPeriod = detail.getSubscriptionPeriod();
                                                String freeDays = detail.getFreeTrialPeriod();
                                                // The free-trial period becomes a day count through
                                                // formatFreeDays, for example 60 days for a
                                                // two-month period.
                                                freeDays = formatFreeDays(freeDays);
                                                title = formatPeriod(period);
                                                priceData.setFreeDays(freeDays);
                                                priceData.setCntNew(detail.getIntroductoryPrice()+"##"+title);
                                                priceData.setName(getPeriodTitle(subscriptionPeriod));
                                                priceData.setId(detail.getSku());
                                                priceData.setSkuDetails(detail);
                                                priceData.setShow("1");
                                                priceData.setPrice(detail.getPrice());
                                            }
                                            if (callback!=null){
                                                callback.onSuccess(priceData);
                                            }
                                        }else {
                                            if (callback!=null){
                                                callback.onFailure(null);
                                            }
                                        }
                                    }
                                });
                            }
                        });
                    } else {
                        if (callback!=null){
                            callback.onFailure(null);
                        }
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    if (callback!=null){
                        callback.onFailure(null);
                    }
                }
            });

        }
    }



    /**
     * Answers through the callback whether an introductory offer applies to the current product:
     * false when none is found or the SKU appears in purchase history, true when the history has
     * no match. Setup and query failures also answer true.
     */
    public void checkTrial(BoolCallback callback){
        // The shared flags are reset here, so overlapping calls would overwrite each other's
        // state.
        subscribed = false;
        queried = false;

        // Resolved before connecting; the month and year choices below follow the same rule as in
        // checkPurchase.
        String targetProductId = getCurrentProductId();

        if (billingClient != null) {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    if (billingResult.getResponseCode()==0){
                        List<String> subscriptionSkuList = new ArrayList<>();
                        subscriptionSkuList.add(UiHelper.getString3(R.string.week_id));
                        if (targetProductId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                            subscriptionSkuList.add(targetProductId);
                        }else {
                            subscriptionSkuList.add(UiHelper.getString3(R.string.month_0));
                        }
                        if (targetProductId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                            subscriptionSkuList.add(targetProductId);
                        }else {
                            subscriptionSkuList.add(UiHelper.getString3(R.string.year_id));
                        }
                        SkuDetailsParams.Builder subscriptionsParamsBuilder = SkuDetailsParams.newBuilder();
                        subscriptionsParamsBuilder.setSkusList(subscriptionSkuList).setType("subs");
                        billingClient.querySkuDetailsAsync(subscriptionsParamsBuilder.build(), new SkuDetailsResponseListener() {
                            @Override
                            public void onSkuDetailsResponse(BillingResult result,List<SkuDetails> list) {
                                // With no details returned, the answer is true.
                                if (list == null||list.size() ==0) {
                                    callback.onResult(true);
                                    return;
                                }

                                // Writes both fields on each pass and stops at the first SKU that
                                // has an introductory period and equals the target; otherwise both
                                // end up holding the last detail's values.
                                for (int i = 0;i<list.size();i++){
                                    SkuDetails detail = list.get(i);
                                    productId = detail.getSku();
                                    offerToken = detail.getIntroductoryPricePeriod();
                                    // Example: with target T and details [week (no period), T
                                    // (period P1W)], the loop stops at T with offerToken "P1W"; if
                                    // T had no period, it would end on the last detail.
                                    if (!TextUtils.isEmpty(offerToken)&&TextUtils.equals(productId,targetProductId)){
                                        break;
                                    }
                                }

                                // An empty introductory period on the chosen SKU answers false,
                                // and the history is not consulted.
                                if (TextUtils.isEmpty(offerToken)){
                                    callback.onResult(false);
                                    return;
                                }

                                // Set only once an introductory period has been found, right
                                // before the history lookup.
                                queried = true;
                                loadPurchases(new ProductsCallback() {
                                    @Override
                                    public void onProductsLoaded(List<ProductDetail> products) {
                                        // An empty history answers true; otherwise the answer is
                                        // the inverse of whether the chosen SKU appears in it.
                                        if (products.size()>0) {
                                            for (int i = 0; i < products.size(); i++) {
                                                ProductDetail purchase = products.get(i);
                                                String purchasedId = purchase.getProductId();
                                                // Compared against the productId field from the loop
                                                // above, so the comparison uses the last SKU
                                                // examined, not always the target.
                                                if (productId.equals(purchasedId)) {
                                                    subscribed = true;
                                                    break;
                                                }
                                            }
                                            callback.onResult(!subscribed);
                                        }else {
                                            callback.onResult(true);
                                        }
                                    }
                                });
                            }
                        });
                    }else {
                        // A setup result other than OK answers true.
                        callback.onResult(true);
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    System.out.println();
                    // A disconnect also answers true, possibly after the setup callback has
                    // already answered.
                    callback.onResult(true);
                }
            });
        }


    }

    /**
     * Returns the first stored purchase, or null when savePurchases last stored nothing.
     */
    public Purchase getFirstPurchase(){
        if (purchases.size()<1){
            return null;
        }
        return purchases.get(0);
    }
    /**
     * Returns the first stored purchase's token, not its SKU, or an empty string when nothing is
     * stored; the purchase flows pass it as the old purchase token.
     */
    public String getFirstSku(){
        if (purchases.size()<1){
            return "";
        }
        return purchases.get(0).getPurchaseToken();
    }

    /**
     * Returns the shared static list itself, so callers see later changes made by savePurchases.
     */
    public List<Purchase> getPurchases() {
        return purchases;
    }

    /**
     * Receives the converted purchase history from loadPurchases; the list is never null, only
     * empty.
     */
    public interface ProductsCallback {
        void onProductsLoaded(List<ProductDetail> products);
    }
}
