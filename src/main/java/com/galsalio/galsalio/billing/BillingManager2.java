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
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;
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
import com.galsalio.galsalio.data.event.ServerDataEvent;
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
 * Objects of this class come from getInstance, whose first call also builds the static
 * billingClient. The client is therefore shared by every method and stays null until getInstance
 * has run.
 */
public class BillingManager2 implements PurchaseHandler {
    /**
     * Created on the first getInstance call and returned unchanged by every later call.
     */
    private static BillingManager2 instance;
    /**
     * Static so the static acknowledgePurchase can reach it. It is assigned only inside
     * getInstance, right after the singleton is created.
     */
    static BillingClient billingClient;
    /**
     * Held through a WeakReference so the long-lived singleton does not keep the context alive.
     * getInstance passes the App object.
     */
    WeakReference<Context> appContext;
    String lastSku;
    String lastOfferToken;
    /**
     * Both this flag and purchaseChecked are reset to false at the start of every
     * checkTrialEligibility call.
     */
    boolean trialEligible = false;
    boolean purchaseChecked = false;
    /**
     * Account id carried from the last purchase launch into the server report in
     * acknowledgePurchase. purchaseItem clears it to an empty string and
     * purchaseProductWithAccount sets it to the caller's value. It is static so the static
     * acknowledgePurchase can read it without an instance.
     */
    private static String obfuscatedAccountId;

    /**
     * Package-private, so code outside this package gets the object through getInstance.
     */
    BillingManager2(Context context) {
        appContext = new WeakReference<>(context);
    }

    /**
     * Returns the singleton and builds the shared BillingClient on the first call. The client gets
     * enablePendingPurchases and the purchase listener below, but it is not connected here. Each
     * query method calls startConnection itself before it uses the client.
     */
    public static BillingManager2 getInstance() {
        if (instance == null) {
            instance = new BillingManager2(App.getInstance());
            billingClient = BillingClient.newBuilder(App.getInstance())
                    .setListener(new PurchasesUpdatedListener() {
                        @Override
                        public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
                            // Only a successful update with a non-null list is processed. Updates
                            // with any other response code, such as a canceled flow, fall through
                            // and do nothing.
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                                // Each purchase in the update is handled on its own. Only
                                // purchases in the PURCHASED state unlock VIP here, but pending
                                // ones still go on to acknowledgePurchase.
                                for (Purchase purchase : purchases) {
                                    // 支付成功，开通VIP
                                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                        AdManager.getInstance().setVipUnlocked(true);
                                    }
                                    // The event name comes from StringDecoder and is sent through
                                    // the tracker's Events singleton. The catch block is empty, so
                                    // a failure while decoding or sending is swallowed and
                                    // acknowledgePurchase still runs for this purchase.
                                    try {
                                        String replace = StringDecoder.decode(new byte[]{}, new byte[]{});
                                        Events.getInstance().send(replace);
                                    } catch (Exception e) {
                                    }
                                    // Called once per purchase, so an update that carries two
                                    // purchases causes two server reports and up to two
                                    // acknowledge calls.
                                    acknowledgePurchase(purchase);
                                }
                            }
                        }
                    }).enablePendingPurchases().build();
        }
        return instance;
    }

    /**
     * Builds a short period label from an ISO 8601 billing period of the form "P<digit><unit>".
     * The character at index 1 is read as the count and the one at index 2 as the unit. A count
     * above 1 picks the plural suffix, and a count of 1 picks the "st ..." form. Only one digit is
     * read, so "P12W" gives count 1 and unit character '2'. checkPurchase and queryProductDetails
     * use it for the intro or trial phase part of cntNew.
     */
    final String formatPeriodLabel(String iso8601Duration) {
        // Null or empty input returns an empty label. A non-empty string shorter than three
        // characters throws on the charAt calls below.
        if (TextUtils.isEmpty(iso8601Duration)) return "";
        char second = iso8601Duration.charAt(1);
        char third = iso8601Duration.charAt(2);
        String firstStr = String.valueOf(second);

        // Integer.valueOf throws NumberFormatException when the character at index 1 is not a
        // digit.
        int number = Integer.valueOf(firstStr);
        // Stays empty when the unit character matches none of the branches, and that empty string
        // is returned.
        String result = "";
        // Concatenating with "" turns the char into a one-character String so TextUtils.equals can
        // compare it.
        if (TextUtils.equals("" + third, "")) {
            result = firstStr + (number > 1 ? " days" : "st day");
        } else if (TextUtils.equals("" + third, "")) {
            result = firstStr + (number > 1 ? " months" : "st month");
        } else if (TextUtils.equals("" + third, "")) {
            result = firstStr + (number > 1 ? " years" : "st year");
        } else if (TextUtils.equals("" + third, "")) {
            result = firstStr + (number > 1 ? " weeks" : "");
        }
        return result;
    }

    /**
     * Maps the unit character at index 2 of a billing period to a word that is stored as the plan
     * name. Unlike formatPeriodLabel it has no empty check, so null or a string shorter than three
     * characters throws.
     */
    final String periodUnit(String iso8601Duration) {
        char unitChar = iso8601Duration.charAt(2);
        // Returned empty when no branch matches.
        String result = "";
        if (TextUtils.equals("" + unitChar, "")) {
            result = "month";
        } else if (TextUtils.equals("" + unitChar, "")) {
            result = "year";
        } else if (TextUtils.equals("" + unitChar, "")) {
            result = "";
        }
        return result;
    }

    /**
     * Parses the period the same way as formatPeriodLabel but gives the length in days. In the
     * second, third and fourth branches the count is multiplied by 30, 365 or 7. A count of 2
     * therefore gives "60 Days", "730 Days" or "14 Days". queryProductDetails uses it for the free
     * phase of a three-phase offer.
     */
    final String formatPeriodDays(String iso8601Duration) {
        // Null or empty input returns an empty string before any charAt call.
        if (TextUtils.isEmpty(iso8601Duration)) return "";
        char second = iso8601Duration.charAt(1);
        char third = iso8601Duration.charAt(2);
        String firstStr = String.valueOf(second);

        int number = Integer.valueOf(firstStr);
        String result = "";
        if (TextUtils.equals("" + third, "")) {
            // In the first branch a count of 3 gives "3 Days" and a count of 1 gives "1st day".
            result = firstStr + (number > 1 ? " Days" : "st day");
        } else if (TextUtils.equals("" + third, "")) {
            // Months are counted as 30 days each, so a count of 3 gives "90 Days".
            result = number * 30 + " Days";
        } else if (TextUtils.equals("" + third, "")) {
            result = number * 365 + " Days";
        } else if (TextUtils.equals("" + third, "")) {
            result = number * 7 + " Days";
        }
        return result;
    }

    /**
     * Handles one purchase from the listener. Nothing happens unless BillingManager reports a
     * subscription. Otherwise the purchase JSON is sent to the server, stored through
     * BillingManager.savePurchases, and acknowledged with Play if it is PURCHASED and not yet
     * acknowledged. The server report and the acknowledgement both start here and neither waits
     * for the other.
     */
    private static void acknowledgePurchase(Purchase purchase) {
        // When the other manager reports no subscription, the purchase is not reported, saved or
        // acknowledged on this path.
        if (!BillingManager.getInstance().isSubscribed()) return;

        // The purchase is sent as a one-element list: the ProductDetail parsed from the purchase's
        // original JSON, serialized with listToJson.
        List<ProductDetail> purchases = new ArrayList<>();
        ProductDetail productDetail = JsonUtils.fromJson2(purchase.getOriginalJson(), ProductDetail.class);
        purchases.add(productDetail);

        // 应用服务器数据
        String string = SpUtils2.getString2(App.getInstance(), PreferenceKeys.USER_TOKEN, "");
        // Sends the user id, the account id from the last purchase launch, the stored token (empty
        // when none is saved) and the purchase list. A successful reply is applied with flag 0.
        // The failure callback does nothing.
        HttpApi.submitSurvey(UserSession.getUserInfo().uid, obfuscatedAccountId, string, JsonUtils.listToJson(purchases), new ResponseCallback() {
            @Override
            public void onSuccess(int code, String body) {
                ServerResponse serverResponse = JsonUtils.fromJson2(body, ServerResponse.class);
                if (serverResponse != null) {
                    // Flag 0 is passed on in the ServerDataEvent. verifyPurchase passes 1, so
                    // subscribers can tell which path produced the update.
                    applyServerData(serverResponse, 0);
                }
            }

            @Override
            public void onFailed(int code, String error) {
            }
        });

        // savePurchases takes a list, so the single purchase is wrapped again.
        List<Purchase> purchaseList = new ArrayList<>();
        purchaseList.add(purchase);
        BillingManager.savePurchases(purchaseList);

        // Runs after Play answers the acknowledgement. On OK it re-queries the active
        // subscriptions and reports each one through EventReporter. Other result codes report
        // nothing.
        AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // 处理成功结果
                    if (billingClient != null) {
                        // The billingClient null check guards this follow-up query. Each active
                        // subscription is reported with its first SKU, its purchase time, and 1 if
                        // it is auto-renewing or 2 if it is not.
                        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), new PurchasesResponseListener() {
                            @Override
                            public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                                // An empty list sends no reports.
                                if (list.size() > 0) {
                                    for (int i = 0; i < list.size(); i++) {
                                        Purchase purchase = list.get(i);
                                        // getSkus().get(0) takes only the first product of each
                                        // purchase, so a purchase covering several products is
                                        // reported under one id.
                                        EventReporter.reportTimedRecordC((String) purchase.getSkus().get(0), 1, 3, purchase.getPurchaseTime(), purchase.isAutoRenewing() ? 1 : 2);
                                    }
                                }
                            }
                        });
                    }
                }
                System.out.println();
            }
        };


        // Only PURCHASED purchases are acknowledged. Pending ones were already reported and saved
        // above but are not acknowledged here.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // Already acknowledged purchases are skipped, so a purchase that is delivered again
            // does not cause a second acknowledge call.
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken()).build();
                // acknowledgePurchase is only reached from the listener built in getInstance, and
                // billingClient is assigned there, so the client exists by the time this runs.
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
            }
        }
    }

    /**
     * Applies the first data entry of a server reply. A logout value of 1 only sets the session's
     * logout flag. Otherwise it sets the reward unlock, copies the entitlement fields into the
     * session's UserInfo and saves it, stores the server codes once, reports a billing record, and
     * posts a ServerDataEvent carrying flag.
     */
    private static void applyServerData(ServerResponse serverResponse, int flag) {
        // get(0) needs a non-empty data list. A null or empty list throws here, before any field
        // is applied.
        ServerResponse.Data serverData = serverResponse.getData().get(0);
        if (serverData != null) {
            if (serverData.getLogout() == 1) {
                UserSession.setLogoutFlag(true);
            } else {
                // The reward is unlocked when either value or val equals 1, and locked otherwise.
                AdManager.getInstance().setRewardUnlocked(serverData.getValue() == 1 || serverData.getVal() == 1);

                // The session's UserInfo object is changed in place and then persisted by
                // saveUserInfo below.
                UserInfo userInfo = UserSession.getUserInfo();
                userInfo.fid = serverData.getFid();
                userInfo.master = serverData.getMaster();
                userInfo.val = serverData.getVal();
                userInfo.pid = serverData.getPid();
                userInfo.sub = serverData.getSub();
                userInfo.bb = serverData.isBb();
                userInfo.app_id = serverData.getApp_id();
                userInfo.shelf = serverData.getShelf();
                userInfo.app_os = serverData.getApp_os();
                userInfo.brand_uid = serverData.getUid();
                userInfo.brand_mail = serverData.getMail();
                userInfo.app_name = serverData.getApp_name();
                userInfo.tbu = serverData.isTbu();
                userInfo.ubt = serverData.isUbt();
                userInfo.expires_date_ms = serverData.getExpires_date_ms();


                String c1 = serverData.getC1();
                String c2 = serverData.getC2();
                String c3 = serverData.getC3();
                // Codes are stored only when c1 and c2 are both non-empty and c1 is not "0". They
                // are joined as "c1##c2##c3", so "5", "ab" and "x" become "5##ab##x", and a null
                // c3 becomes the text "null" through string concatenation.
                if (!TextUtils.isEmpty(c1) && !TextUtils.isEmpty(c2) && !TextUtils.equals(c1, "0")) {
                    String string = SpUtils2.getString2(App.getAppContext(), PreferenceKeys.SERVER_CODES, "");
                    // Written only when nothing is stored yet, so the first accepted codes stay
                    // and later replies never overwrite them.
                    if (TextUtils.isEmpty(string)) {
                        SpUtils2.putString2(App.getAppContext(), PreferenceKeys.SERVER_CODES, c1 + "##" + c2 + "##" + c3);
                    }
                }

                UserSession.saveUserInfo(null, userInfo);

                // Defaults to 2 when BillingManager has no first purchase. Otherwise it is 1 for
                // an auto-renewing purchase and 2 for one that is not.
                int renewType = 2;
                Purchase firstPurchase = BillingManager.getInstance().getFirstPurchase();
                if (firstPurchase != null) {
                    renewType = firstPurchase.isAutoRenewing() ? 1 : 2;
                }

                // The yes/no flags use 1 or "1" for yes and 2 or "2" for no: ads enabled, main
                // unlock, value and val. The last flag is "1" only when both tbu and ubt are
                // false. The email comes from the session user, whose email field this method does
                // not change.
                EventReporter.reportBillingRecord(serverData.getPid(), AdManager.getInstance().isAnyAdEnabled() ? 1 : 2, 4,
                        AdManager.getInstance().isMainUnlocked() ? "1" : "2",
                        serverData.getValue() == 1 ? "1" : "2",
                        serverData.getVal() == 1 ? "1" : "2",
                        serverData.getMaster(), serverData.getFid(), UserSession.getUserInfo().email, serverData.getStartTimeMillis(),
                        renewType, (!serverData.isTbu() && !serverData.isUbt()) ? "1" : "2");
                // Posted last, after the user info has been saved, so subscribers read the updated
                // session.
                RxBus.getDefault().post(new ServerDataEvent(flag));
            }
        }
    }

    /**
     * Starts no billing flow. It shows a toast with a StringDecoder message and reports success
     * true to the callback right away.
     */
    @Override
    public void startPurchase(Activity activity, String productId, ResultCallback callback) {
        ScreenUtils2.showToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    /**
     * Connects the client, reads the active subscriptions, sets VIP from whether any exist, saves
     * them, then requests a server report and applies the reply. The callback gets success with
     * whether value or val is 1, failure with the server error, or failure with a StringDecoder
     * message on disconnect. With no client nothing happens and the callback is never called.
     */
    @Override
    public void restorePurchase(ResultCallback callback) {
        if (billingClient != null) {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingServiceDisconnected() {
                    if (callback != null) {
                        callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), new PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                            // The rest of the work is posted to the main thread through
                            // ThreadUtils, including the network request.
                            ThreadUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Any active subscription unlocks VIP, whatever its product,
                                    // and an empty list locks it.
                                    AdManager.getInstance().setVipUnlocked(list.size() > 0 ? true : false);
                                    // The whole list is saved, even when it is empty.
                                    BillingManager.savePurchases(list);
                                    String string = SpUtils2.getString2(App.getInstance(), PreferenceKeys.USER_TOKEN, "");
                                    // The empty string and the "1" and "0" arguments are passed to
                                    // submitReport unchanged. syncSubscriptionStatus sends the
                                    // same ones.
                                    HttpApi.submitReport(UserSession.getUserInfo().uid, string, "", "1", "0", new ResponseCallback() {
                                        @Override
                                        public void onFailed(int code, String error) {
                                            if (callback != null) {
                                                callback.onFailure(error);
                                            }
                                        }

                                        @Override
                                        public void onSuccess(int code, String body) {
                                            // A reply that fails to parse, a null first entry, or
                                            // a logout reply leaves the callback uncalled.
                                            ServerResponse serverResponse = JsonUtils.fromJson2(body, ServerResponse.class);
                                            if (serverResponse != null) {
                                                // Matches applyServerData field for field, except
                                                // that it does not store the server codes, posts a
                                                // RefreshEvent instead of a ServerDataEvent, and
                                                // calls the caller's callback.
                                                ServerResponse.Data serverData = serverResponse.getData().get(0);
                                                if (serverData != null) {
                                                    if (serverData.getLogout() == 1) {
                                                        UserSession.setLogoutFlag(true);
                                                    } else {
                                                        AdManager.getInstance().setRewardUnlocked(serverData.getValue() == 1 || serverData.getVal() == 1);

                                                        UserInfo userInfo = UserSession.getUserInfo();
                                                        userInfo.fid = serverData.getFid();
                                                        userInfo.master = serverData.getMaster();
                                                        userInfo.val = serverData.getVal();
                                                        userInfo.pid = serverData.getPid();
                                                        userInfo.sub = serverData.getSub();
                                                        userInfo.bb = serverData.isBb();
                                                        userInfo.app_id = serverData.getApp_id();
                                                        userInfo.shelf = serverData.getShelf();
                                                        userInfo.app_os = serverData.getApp_os();
                                                        userInfo.brand_uid = serverData.getUid();
                                                        userInfo.brand_mail = serverData.getMail();
                                                        userInfo.app_name = serverData.getApp_name();
                                                        userInfo.tbu = serverData.isTbu();
                                                        userInfo.ubt = serverData.isUbt();
                                                        userInfo.expires_date_ms = serverData.getExpires_date_ms();

                                                        UserSession.saveUserInfo(null, userInfo);

                                                        // Posted before the billing record is reported and
                                                        // before the callback runs.
                                                        RxBus.getDefault().post(new RefreshEvent());

                                                        int renewType = 2;
                                                        Purchase firstPurchase = BillingManager.getInstance().getFirstPurchase();
                                                        if (firstPurchase != null) {
                                                            renewType = firstPurchase.isAutoRenewing() ? 1 : 2;
                                                        }
                                                        EventReporter.reportBillingRecord(serverData.getPid(), AdManager.getInstance().isAnyAdEnabled() ? 1 : 2, 4,
                                                                AdManager.getInstance().isMainUnlocked() ? "1" : "2",
                                                                serverData.getValue() == 1 ? "1" : "2",
                                                                serverData.getVal() == 1 ? "1" : "2",
                                                                serverData.getMaster(), serverData.getFid(), UserSession.getUserInfo().email, serverData.getStartTimeMillis(),
                                                                renewType, (!serverData.isTbu() && !serverData.isUbt()) ? "1" : "2");

                                                        if (callback != null) {
                                                            // The result is true only when value or val is 1,
                                                            // the same rule that set the reward unlock above.
                                                            callback.onSuccess(serverData.getValue() == 1 || serverData.getVal() == 1);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    });
                                }
                            });
                        }
                    });
                }
            });
        }
    }

    /**
     * Builds a PriceResponse.Data with an entry for every plan: weekly, monthly and yearly, plus
     * family versions, each once with pType "1" and once with "0", and two hidden trial entries.
     * It then queries Play for six subscription products and fills prices, ProductDetails and
     * offer tokens into the matching entries. Finally it hides trials for products the user
     * already owns, sets VIP from whether any subscription is active, and passes the filled data
     * to the callback.
     */
    @Override
    public void checkPurchase(ResultCallback callback) {
        PriceResponse.Data data = new PriceResponse.Data();
        // The locale code is read once before connecting. Its "-"-separated parts choose which
        // billing period counts as the trial phase for the monthly and yearly plans.
        String string = getLocaleCode();

        // Entries with pType "1" get single-phase offers whose phase is not infinitely recurring.
        // Entries with "0" get single-phase offers that recur infinitely. Both kinds share the
        // same product id.
        PriceResponse.PriceData week1 = new PriceResponse.PriceData();
        week1.setId(UiHelper.getString3(R.string.week_id));
        week1.setpType("1");
        data.setOneTimeWeek(week1);

        PriceResponse.PriceData month1 = new PriceResponse.PriceData();
        month1.setId(UiHelper.getString3(R.string.month_id_new));
        month1.setpType("1");
        data.setOneTimeMonth(month1);

        PriceResponse.PriceData year1 = new PriceResponse.PriceData();
        year1.setId(UiHelper.getString3(R.string.year_id_new));
        year1.setpType("1");
        data.setOneTimeYear(year1);


        PriceResponse.PriceData week = new PriceResponse.PriceData();
        week.setId(UiHelper.getString3(R.string.week_id));
        week.setpType("0");
        data.setWeek(week);

        PriceResponse.PriceData month = new PriceResponse.PriceData();
        month.setId(UiHelper.getString3(R.string.month_id_new));
        month.setpType("0");
        data.setMonth(month);

        PriceResponse.PriceData year = new PriceResponse.PriceData();
        year.setId(UiHelper.getString3(R.string.year_id_new));
        year.setpType("0");
        data.setYear(year);

        // The trial entries start hidden with show "0". They become visible only when a matching
        // multi-phase offer is found.
        PriceResponse.PriceData trail = new PriceResponse.PriceData();
        trail.setShow("0");
        trail.setpType("0");
        data.setTrail(trail);

        // 家庭套餐
        PriceResponse.PriceData familyweek1 = new PriceResponse.PriceData();
        familyweek1.setId(UiHelper.getString3(R.string.family_adfree_week_id));
        familyweek1.setpType("1");
        data.setOneTimeFamilyWeek(familyweek1);

        PriceResponse.PriceData familyMonth1 = new PriceResponse.PriceData();
        familyMonth1.setId(UiHelper.getString3(R.string.family_adfree_month_id));
        familyMonth1.setpType("1");
        data.setOneTimeFamilyMonth(familyMonth1);

        PriceResponse.PriceData familyYear1 = new PriceResponse.PriceData();
        familyYear1.setId(UiHelper.getString3(R.string.family_adfree_year_id));
        familyYear1.setpType("1");
        data.setOneTimeFamilyYear(familyYear1);

        PriceResponse.PriceData familyWeek = new PriceResponse.PriceData();
        familyWeek.setId(UiHelper.getString3(R.string.family_adfree_week_id));
        familyWeek.setpType("0");
        data.setFamilyWeek(familyWeek);

        PriceResponse.PriceData familyMonth = new PriceResponse.PriceData();
        familyMonth.setId(UiHelper.getString3(R.string.family_adfree_month_id));
        familyMonth.setpType("0");
        data.setFamilyMonth(familyMonth);

        PriceResponse.PriceData familyYear = new PriceResponse.PriceData();
        familyYear.setId(UiHelper.getString3(R.string.family_adfree_year_id));
        familyYear.setpType("0");
        data.setFamilyYear(familyYear);

        PriceResponse.PriceData familyTrial = new PriceResponse.PriceData();
        familyTrial.setShow("0");
        familyTrial.setpType("0");
        data.setFamilyTrial(familyTrial);

        // When the client is null, nothing is queried and the callback is never called.
        if (billingClient != null) {
            // 2. 调用此方法与Google Play建立服务连接
            billingClient.startConnection(new BillingClientStateListener() {
                // These hold the product ids whose offers filled trail and familyTrial. Both start
                // empty, and they are compared with the owned purchases after the product query.
                String skuid = "";
                String familySkuid = "";

                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // All six product ids are queried together as subscriptions in one
                        // request.
                        ImmutableList productList = ImmutableList.of(
                                QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(UiHelper.getString3(R.string.year_id_new))
                                        .setProductType(BillingClient.ProductType.SUBS)
                                        .build(),
                                QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(UiHelper.getString3(R.string.month_id_new))
                                        .setProductType(BillingClient.ProductType.SUBS)
                                        .build(),
                                QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(UiHelper.getString3(R.string.week_id))
                                        .setProductType(BillingClient.ProductType.SUBS)
                                        .build(),
                                QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(UiHelper.getString3(R.string.family_adfree_week_id))
                                        .setProductType(BillingClient.ProductType.SUBS)
                                        .build(),
                                QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(UiHelper.getString3(R.string.family_adfree_month_id))
                                        .setProductType(BillingClient.ProductType.SUBS)
                                        .build(),
                                QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(UiHelper.getString3(R.string.family_adfree_year_id))
                                        .setProductType(BillingClient.ProductType.SUBS)
                                        .build()
                        );

                        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                                .setProductList(productList)
                                .build();
                        billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
                            @Override
                            public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> list) {
                                // Offer processing runs on the main thread, and every PriceData is
                                // filled before the purchases query starts.
                                ThreadUtils.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // An empty product list fails the callback with null and
                                        // skips the purchases query.
                                        if (list != null && list.size() > 0) {
                                            for (ProductDetails productDetail : list) {
                                                List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferList = productDetail.getSubscriptionOfferDetails();
                                                if (subscriptionOfferList != null) {
                                                    // Every offer of every product is visited. A later
                                                    // offer for the same product overwrites what an
                                                    // earlier one set on the shared entry.
                                                    for (ProductDetails.SubscriptionOfferDetails offer : subscriptionOfferList) {
                                                        String offerToken = offer.getOfferToken();
                                                        List<ProductDetails.PricingPhase> pricingPhases = offer.getPricingPhases().getPricingPhaseList();
                                                        // The first phase's price is used as the plan price
                                                        // for single-phase offers.
                                                        String price = pricingPhases.get(0).getFormattedPrice();
                                                        // 表示有试用
                                                        if (pricingPhases.size() > 1) {
                                                            // The family trial is filled only for the family
                                                            // monthly product, and only when its lower-cased id
                                                            // also contains the StringDecoder string.
                                                            if (productDetail.getProductId().toLowerCase().contains(StringDecoder.decode(new byte[]{}, new byte[]{})) &&
                                                                    TextUtils.equals(productDetail.getProductId(), UiHelper.getString3(R.string.family_adfree_month_id))) {

                                                                String prePeriod = pricingPhases.get(0).getBillingPeriod();
                                                                String prePrice = pricingPhases.get(0).getFormattedPrice();
                                                                String name = pricingPhases.get(1).getBillingPeriod();

                                                                prePeriod = formatPeriodLabel(prePeriod);
                                                                familySkuid = productDetail.getProductId();
                                                                // cntNew holds "price##label". A first phase priced
                                                                // "$0.99" is stored as "$0.99##" followed by the
                                                                // formatPeriodLabel result for that phase's period.
                                                                familyTrial.setCntNew(prePrice + "##" + prePeriod);
                                                                familyTrial.setName(periodUnit(name));
                                                                familyTrial.setOfferToken(offerToken);
                                                                familyTrial.setProductDetails(productDetail);
                                                                familyTrial.setId(productDetail.getProductId());
                                                                // show "1" makes the family trial visible. The
                                                                // purchases check below may set it back to "0".
                                                                familyTrial.setShow("1");
                                                                familyTrial.setPrice(pricingPhases.get(1).getFormattedPrice());
                                                            } else {
                                                                // 取与配置周期匹配的阶段
                                                                ProductDetails.PricingPhase phaseZero = null;
                                                                // The locale code is split on "-". The first part
                                                                // must be empty and the second is the billing period
                                                                // to look for, so a code "-P1W" gives split ["",
                                                                // "P1W"] and searches for a phase with period "P1W".
                                                                // This applies only to the monthly and yearly
                                                                // products.
                                                                String[] split = string.split("-");
                                                                if (TextUtils.equals("", split[0]) && TextUtils.equals(productDetail.getProductId(), UiHelper.getString3(R.string.month_id_new)) ||
                                                                        TextUtils.equals("", split[0]) && TextUtils.equals(productDetail.getProductId(), UiHelper.getString3(R.string.year_id_new))) {
                                                                    String desiredPeriod = split[1];
                                                                    // The first phase whose billing period equals the
                                                                    // desired one is used, and the search stops there.
                                                                    for (ProductDetails.PricingPhase pricingPhase : pricingPhases) {
                                                                        if (TextUtils.equals(desiredPeriod, pricingPhase.getBillingPeriod())) {
                                                                            phaseZero = pricingPhase;
                                                                            break;
                                                                        }
                                                                    }
                                                                }
                                                                // When no phase matched, the standard trial entry is
                                                                // left as it was.
                                                                if (phaseZero != null) {
                                                                    String prePeriod = phaseZero.getBillingPeriod();
                                                                    String prePrice = phaseZero.getFormattedPrice();
                                                                    // The plan name and regular price still come from
                                                                    // the second phase, whichever phase matched.
                                                                    String name = pricingPhases.get(1).getBillingPeriod();
                                                                    prePeriod = formatPeriodLabel(prePeriod);
                                                                    // Products whose id contains the StringDecoder
                                                                    // string are kept out of the standard trial, and so
                                                                    // is a matched phase with an empty period.
                                                                    if (!TextUtils.isEmpty(phaseZero.getBillingPeriod()) && !productDetail.getProductId().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                                                        skuid = productDetail.getProductId();
                                                                        trail.setCntNew(prePrice + "##" + prePeriod);
                                                                        trail.setName(periodUnit(name));
                                                                        trail.setOfferToken(offerToken);
                                                                        trail.setProductDetails(productDetail);
                                                                        trail.setId(productDetail.getProductId());
                                                                        trail.setShow("1");
                                                                        trail.setPrice(pricingPhases.get(1).getFormattedPrice());
                                                                    }
                                                                }
                                                            }
                                                        } else {
                                                            // Single-phase offers are matched by product id.
                                                            // Infinitely recurring ones fill the pType "0"
                                                            // entries and all others fill the pType "1" entries.
                                                            if (pricingPhases.get(0).getRecurrenceMode() == ProductDetails.RecurrenceMode.INFINITE_RECURRING) {
                                                                if (TextUtils.equals(productDetail.getProductId(), UiHelper.getString3(R.string.week_id))) {
                                                                    week.setPrice(price);
                                                                    week.setProductDetails(productDetail);
                                                                    week.setOfferToken(offerToken);
                                                                } else if (TextUtils.equals(productDetail.getProductId(), UiHelper.getString3(R.string.month_id_new))) {
                                                                    month.setPrice(price);
                                                                    month.setProductDetails(productDetail);
                                                                    month.setOfferToken(offerToken);
                                                                } else if (TextUtils.equals(productDetail.getProductId(), UiHelper.getString3(R.string.year_id_new))) {
                                                                    year.setPrice(price);
                                                                    year.setProductDetails(productDetail);
                                                                    year.setOfferToken(offerToken);
                                                                } else if (TextUtils.equals(productDetail.getProductId(), UiHelper.getString3(R.string.family_adfree_year_id))) {
                                                                    familyYear.setPrice(price);
                                                                    familyYear.setProductDetails(productDetail);
                                                                    familyYear.setOfferToken(offerToken);
                                                                } else if (TextUtils.equals(productDetail.getProductId(), UiHelper.getString3(R.string.family_adfree_week_id))) {
                                                                    familyWeek.setPrice(price);
                                                                    familyWeek.setProductDetails(productDetail);
                                                                    familyWeek.setOfferToken(offerToken);
                                                                } else if (TextUtils.equals(productDetail.getProductId(), UiHelper.getString3(R.string.family_adfree_month_id))) {
                                                                    familyMonth.setPrice(price);
                                                                    familyMonth.setProductDetails(productDetail);
                                                                    familyMonth.setOfferToken(offerToken);
                                                                }
                                                            } else {
                                                                if (TextUtils.equals(productDetail.getProductId(), UiHelper.getString3(R.string.week_id))) {
                                                                    week1.setPrice(price);
                                                                    week1.setProductDetails(productDetail);
                                                                    week1.setOfferToken(offerToken);
                                                                } else if (TextUtils.equals(productDetail.getProductId(), UiHelper.getString3(R.string.month_id_new))) {
                                                                    month1.setPrice(price);
                                                                    month1.setProductDetails(productDetail);
                                                                    month1.setOfferToken(offerToken);
                                                                } else if (TextUtils.equals(productDetail.getProductId(), UiHelper.getString3(R.string.year_id_new))) {
                                                                    year1.setPrice(price);
                                                                    year1.setProductDetails(productDetail);
                                                                    year1.setOfferToken(offerToken);
                                                                } else if (TextUtils.equals(productDetail.getProductId(), UiHelper.getString3(R.string.family_adfree_year_id))) {
                                                                    familyYear1.setPrice(price);
                                                                    familyYear1.setProductDetails(productDetail);
                                                                    familyYear1.setOfferToken(offerToken);
                                                                } else if (TextUtils.equals(productDetail.getProductId(), UiHelper.getString3(R.string.family_adfree_week_id))) {
                                                                    familyweek1.setPrice(price);
                                                                    familyweek1.setProductDetails(productDetail);
                                                                    familyweek1.setOfferToken(offerToken);
                                                                } else if (TextUtils.equals(productDetail.getProductId(), UiHelper.getString3(R.string.family_adfree_month_id))) {
                                                                    familyMonth1.setPrice(price);
                                                                    familyMonth1.setProductDetails(productDetail);
                                                                    familyMonth1.setOfferToken(offerToken);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // After the prices are filled, the active
                                            // subscriptions decide whether VIP is unlocked and
                                            // whether each trial stays visible.
                                            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), new PurchasesResponseListener() {
                                                @Override
                                                public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                                                    ThreadUtils.runOnMainThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // Any active subscription unlocks VIP, and none
                                                            // locks it.
                                                            if (list.size() > 0) {
                                                                AdManager.getInstance().setVipUnlocked(true);
                                                                for (int i = 0; i < list.size(); i++) {
                                                                    Purchase purchase = list.get(i);
                                                                    String id = (String) purchase.getSkus().get(0);
                                                                    // When familySkuid is set and differs from the owned
                                                                    // id, the standard trial is hidden if the owned id
                                                                    // equals skuid or no skuid was found. In every other
                                                                    // case the family trial is hidden. With familySkuid
                                                                    // empty, any owned purchase hides the family trial
                                                                    // and leaves the standard trial as it is.
                                                                    if (!TextUtils.equals(familySkuid, id) && !TextUtils.isEmpty(familySkuid)) {
                                                                        if (TextUtils.equals(skuid, id) || TextUtils.isEmpty(skuid)) {
                                                                            trail.setShow("0");
                                                                        }
                                                                    } else {
                                                                        familyTrial.setShow("0");
                                                                    }
                                                                }
                                                            } else {
                                                                AdManager.getInstance().setVipUnlocked(false);
                                                            }

                                                            if (callback != null) {
                                                                // The callback receives the same data object filled
                                                                // above, whether or not any subscription is owned.
                                                                callback.onSuccess(data);
                                                            }
                                                        }
                                                    });
                                                }
                                            });
                                        } else {
                                            if (callback != null) {
                                                // An empty product list is reported as a failure
                                                // with a null message.
                                                callback.onFailure(null);
                                            }
                                        }
                                    }
                                });
                            }
                        });
                    } else {
                        // A setup result other than OK fails the callback with null and queries
                        // nothing.
                        if (callback != null) {
                            callback.onFailure(null);
                        }
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    if (callback != null) {
                        // A service disconnect also fails the callback with null.
                        callback.onFailure(null);
                    }
                }
            });
        }
    }

    /**
     * Launches the Play purchase flow for a PriceData filled in by checkPurchase or
     * queryProductDetails. It clears the stored account id first, so the later server report sends
     * an empty one. When BillingManager has a first SKU, that value is passed as the old purchase
     * token with replace mode 5, which makes the flow a subscription replacement. Otherwise a
     * plain purchase is started. The callback gets true right after launch, before the user
     * finishes.
     */
    @Override
    public void purchaseItem(Activity activity, String productId, Object itemData, ResultCallback callback) {
        // A null or finishing activity, or null itemData, returns without calling the callback.
        if (activity != null && !activity.isFinishing()) {
            if (itemData != null) {
                obfuscatedAccountId = "";
                String sku = BillingManager.getInstance().getFirstSku();
                // itemData must be a PriceResponse.PriceData, or the cast throws
                // ClassCastException.
                PriceResponse.PriceData data = (PriceResponse.PriceData) itemData;
                // An entry whose ProductDetails was never filled returns silently and leaves the
                // callback uncalled.
                if (data.getProductDetails() == null) return;

                // A non-empty first SKU selects the replacement flow, and an empty one selects the
                // plain purchase below.
                if (!TextUtils.isEmpty(sku)) {
                    BillingFlowParams purchaseParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(ImmutableList.of(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                            // Retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                                            .setProductDetails(((PriceResponse.PriceData) itemData).getProductDetails())
                                            // For One-time products, "setOfferToken" method shouldn't be called.
                                            // For subscriptions, to get an offer token, call ProductDetails.subscriptionOfferDetails()
                                            // for a list of offers that are available to the user
                                            .setOfferToken(((PriceResponse.PriceData) itemData).getOfferToken())
                                            .build()
                            ))
                            .setSubscriptionUpdateParams(
                                    BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                            .setOldPurchaseToken(sku)
                                            .setReplaceProrationMode(5)
                                            .build()
                            ).build();

                    // Launch the billing flow
                    billingClient.launchBillingFlow(activity, purchaseParams);
                } else {
                    // Plain purchase: only the product details and offer token from the entry are
                    // sent.
                    BillingFlowParams purchaseParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(ImmutableList.of(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                            // Retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                                            .setProductDetails(((PriceResponse.PriceData) itemData).getProductDetails())
                                            // For One-time products, "setOfferToken" method shouldn't be called.
                                            // For subscriptions, to get an offer token, call ProductDetails.subscriptionOfferDetails()
                                            // for a list of offers that are available to the user
                                            .setOfferToken(((PriceResponse.PriceData) itemData).getOfferToken())
                                            .build()
                            ))
                            .build();

                    // Launch the billing flow
                    billingClient.launchBillingFlow(activity, purchaseParams);
                }

                // True only means the flow was launched. The purchase outcome arrives later
                // through the listener built in getInstance.
                if (callback != null) {
                    callback.onSuccess(true);
                }
            }
        }
    }

    /**
     * 验证购买
     *
     * @param callback
     */
    public void verifyPurchase(VerifyCallback callback) {
        // Only logged-in users are checked, and otherwise the callback is never called. A parsed
        // reply is applied with flag 1, and success is reported only when the first entry has both
        // tbu and ubt true.
        if (UserSession.isLoggedIn()) {
            String string = SpUtils2.getString2(App.getInstance(), PreferenceKeys.USER_TOKEN, "");
            // Sends the user id and the stored token, which is empty when none is saved.
            HttpApi.checkVersion(UserSession.getUserInfo().uid, string, new ResponseCallback() {
                @Override
                public void onSuccess(int code, String body) {
                    ServerResponse serverResponse = JsonUtils.fromJson2(body, ServerResponse.class);
                    if (serverResponse != null) {
                        applyServerData(serverResponse, 1);
                        // A reply that fails to parse calls neither callback method. get(0) again
                        // needs a non-empty data list.
                        if (callback != null && serverResponse.getData() != null) {
                            // Success needs both flags true, while the billing record's last flag
                            // is "1" only when both are false.
                            if (serverResponse.getData().get(0).isTbu() && serverResponse.getData().get(0).isUbt()) {
                                callback.onSuccess();
                            } else {
                                callback.onFailure();
                            }
                        }
                    }
                }

                @Override
                public void onFailed(int code, String error) {
                    if (callback != null) {
                        // A network failure is reported as an invalid order.
                        callback.onFailure();
                    }
                }
            });
        }
    }

    /**
     * 查询历史订阅
     *
     * @param callback
     */
    public void queryPurchases(PurchasesCallback callback) {
        // Connects and loads the subscription purchase history, turning each record's original
        // JSON into a ProductDetail. The callback receives the list after the history loads, or
        // right away on disconnect. A failed setup or a null client never calls it, and it is
        // called without a null check, so it must not be null.
        if (billingClient != null) {
            // Created before connecting so the history path and the disconnect path hand back the
            // same list object.
            List<ProductDetail> productDetailList = new ArrayList<>();
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        billingClient.queryPurchaseHistoryAsync(QueryPurchaseHistoryParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                                new PurchaseHistoryResponseListener() {
                                    @Override
                                    public void onPurchaseHistoryResponse(@NonNull BillingResult billingResult, @Nullable List<PurchaseHistoryRecord> list) {
                                        ThreadUtils.runOnMainThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // A null or empty history still delivers the empty
                                                // list.
                                                if (list != null && list.size() > 0) {
                                                    for (int i = 0; i < list.size(); i++) {
                                                        PurchaseHistoryRecord purchase = list.get(i);
                                                        ProductDetail productDetail = JsonUtils.fromJson2(purchase.getOriginalJson(), ProductDetail.class);
                                                        productDetailList.add(productDetail);
                                                    }
                                                }
                                                // Delivered on the main thread after every record
                                                // has been converted.
                                                callback.onPurchasesLoaded(productDetailList);
                                            }
                                        });
                                    }
                                });
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    // A disconnect delivers the list as it stands, without records if it happens
                    // before the history arrives.
                    callback.onPurchasesLoaded(productDetailList);
                }
            });
        }
    }

    /**
     * 指定账号购买
     *
     * @param activity
     * @param productId
     * @param itemData
     * @param accountId
     * @param callback
     */
    public void purchaseProductWithAccount(Activity activity, String productId, Object itemData, String accountId, ResultCallback callback) {
        // Same flow as purchaseItem, but it stores accountId for the server report in
        // acknowledgePurchase instead of clearing it. itemData has no null check here, so it must
        // be non-null. The id stays stored until the next launch changes it, so later purchase
        // updates are reported with it too.
        if (activity != null && !activity.isFinishing()) {
            obfuscatedAccountId = accountId;
            String sku = BillingManager.getInstance().getFirstSku();
            PriceResponse.PriceData data = (PriceResponse.PriceData) itemData;
            // A missing ProductDetails returns without launching and without calling the callback.
            if (data.getProductDetails() == null) return;

            // A non-empty first SKU from BillingManager is passed as the old purchase token for a
            // replacement, as in purchaseItem.
            if (!TextUtils.isEmpty(sku)) {
                BillingFlowParams purchaseParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(ImmutableList.of(
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                        // Retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                                        .setProductDetails(((PriceResponse.PriceData) itemData).getProductDetails())
                                        // For One-time products, "setOfferToken" method shouldn't be called.
                                        // For subscriptions, to get an offer token, call ProductDetails.subscriptionOfferDetails()
                                        // for a list of offers that are available to the user
                                        .setOfferToken(((PriceResponse.PriceData) itemData).getOfferToken())
                                        .build()
                        ))
                        .setSubscriptionUpdateParams(
                                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                        .setOldPurchaseToken(sku)
                                        .setReplaceProrationMode(5)
                                        .build()
                        ).build();

                // Launch the billing flow
                billingClient.launchBillingFlow(activity, purchaseParams);
            } else {
                BillingFlowParams purchaseParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(ImmutableList.of(
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                        // Retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                                        .setProductDetails(((PriceResponse.PriceData) itemData).getProductDetails())
                                        // For One-time products, "setOfferToken" method shouldn't be called.
                                        // For subscriptions, to get an offer token, call ProductDetails.subscriptionOfferDetails()
                                        // for a list of offers that are available to the user
                                        .setOfferToken(((PriceResponse.PriceData) itemData).getOfferToken())
                                        .build()
                        ))
                        .build();

                // Launch the billing flow
                billingClient.launchBillingFlow(activity, purchaseParams);
            }

            // Reported right after launch; the real result comes through the purchase listener.
            if (callback != null) {
                callback.onSuccess(true);
            }
        }
    }

    /**
     * Reads the stored locale code and maps it to a configured string through a chain of equality
     * checks against StringDecoder values. A code that matches no branch, including an empty one,
     * returns the value assigned first. checkPurchase and checkTrialEligibility split the result
     * on "-".
     */
    public String getLocaleCode() {
        String string = SpUtils2.getString2(App.getAppContext(), PreferenceKeys.LOCALE_CODE, "");
        String replace = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (TextUtils.equals(string, StringDecoder.decode(new byte[]{}, new byte[]{}))||
                TextUtils.equals(string, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            replace = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(string, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            replace = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(string, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            replace = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(string, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            replace = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(string, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            replace = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(string, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            replace = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return replace;
    }

    /**
     * Queries one subscription product and fills a single PriceData. Only offers whose first phase
     * is infinitely recurring are used, and the phase count decides the fields: three phases give
     * free days, an intro and a price; two give an intro and a price; one gives only a price. A
     * later qualifying offer overwrites an earlier one.
     */
    public void queryProductDetails(String productId, ResultCallback callback) {
        PriceResponse.PriceData data = new PriceResponse.PriceData();
        // Pre-set with the requested id, so the callback still gets that id when no offer
        // qualifies.
        data.setId(productId);

        if (billingClient != null) {
            // 2. 调用此方法与Google Play建立服务连接
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // Only the requested id is queried, always as a subscription.
                        ImmutableList productList = ImmutableList.of(
                                QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(productId)
                                        .setProductType(BillingClient.ProductType.SUBS)
                                        .build());

                        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                                .setProductList(productList)
                                .build();
                        billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
                            @Override
                            public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> list) {
                                ThreadUtils.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (list != null && list.size() > 0) {
                                            for (ProductDetails productDetail : list) {
                                                List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferList = productDetail.getSubscriptionOfferDetails();
                                                if (subscriptionOfferList != null) {
                                                    for (ProductDetails.SubscriptionOfferDetails offer : subscriptionOfferList) {
                                                        String offerToken = offer.getOfferToken();
                                                        List<ProductDetails.PricingPhase> pricingPhases = offer.getPricingPhases().getPricingPhaseList();
                                                        // The size check comes first so get(0) never runs on
                                                        // an empty phase list.
                                                        if (pricingPhases.size() > 0 && pricingPhases.get(0).getRecurrenceMode() == ProductDetails.RecurrenceMode.INFINITE_RECURRING) {
                                                            if (pricingPhases.size() == 3) {
                                                                // 免费期 + 优惠期 + 正价
                                                                String freeDays = formatPeriodDays(pricingPhases.get(0).getBillingPeriod());
                                                                String prePeriod = pricingPhases.get(1).getBillingPeriod();
                                                                String prePrice = pricingPhases.get(1).getFormattedPrice();
                                                                String name = pricingPhases.get(2).getBillingPeriod();
                                                                prePeriod = formatPeriodLabel(prePeriod);
                                                                data.setFreeDays(freeDays);
                                                                // The intro phase becomes "price##label" in cntNew,
                                                                // and the third phase supplies the name and regular
                                                                // price.
                                                                data.setCntNew(prePrice + "##" + prePeriod);
                                                                data.setName(periodUnit(name));
                                                                data.setOfferToken(offerToken);
                                                                data.setProductDetails(productDetail);
                                                                data.setId(productDetail.getProductId());
                                                                data.setPrice(pricingPhases.get(2).getFormattedPrice());
                                                            } else if (pricingPhases.size() == 2) {
                                                                String prePeriod = pricingPhases.get(0).getBillingPeriod();
                                                                String prePrice = pricingPhases.get(0).getFormattedPrice();
                                                                String name = pricingPhases.get(1).getBillingPeriod();
                                                                prePeriod = formatPeriodLabel(prePeriod);
                                                                // With two phases, the first is the intro and the
                                                                // second gives the name and regular price.
                                                                data.setCntNew(prePrice + "##" + prePeriod);
                                                                data.setName(periodUnit(name));
                                                                data.setOfferToken(offerToken);
                                                                data.setProductDetails(productDetail);
                                                                data.setId(productDetail.getProductId());
                                                                data.setPrice(pricingPhases.get(1).getFormattedPrice());
                                                            } else if (pricingPhases.size() == 1) {
                                                                // With one phase there is no intro, and only the
                                                                // name, token, details, id and price are set.
                                                                String name = pricingPhases.get(0).getBillingPeriod();
                                                                data.setName(periodUnit(name));
                                                                data.setOfferToken(offerToken);
                                                                data.setProductDetails(productDetail);
                                                                data.setId(productDetail.getProductId());
                                                                data.setPrice(pricingPhases.get(0).getFormattedPrice());
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // Success is reported even when no offer passed the
                                            // checks, in which case data holds only the requested
                                            // id.
                                            if (callback != null) {
                                                callback.onSuccess(data);
                                            }
                                        } else {
                                            if (callback != null) {
                                                // An empty product list fails the callback with
                                                // null.
                                                callback.onFailure(null);
                                            }
                                        }
                                    }
                                });
                            }
                        });
                    } else {
                        if (callback != null) {
                            callback.onFailure(null);
                        }
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    if (callback != null) {
                        callback.onFailure(null);
                    }
                }
            });
        }
    }

    /**
     * 检查订单状态
     */
    public interface VerifyCallback {
        /**
         * 有效订单
         */
        void onSuccess();

        /**
         * 无效订单
         */
        void onFailure();
    }

    /**
     * 历史订单回调
     */
    public interface PurchasesCallback {
        /**
         * Receives the list built by queryPurchases. After a history load it runs on the main
         * thread, and after a disconnect it runs from the disconnect callback.
         */
        void onPurchasesLoaded(List<ProductDetail> purchases);
    }

    /**
     * 试用资格回调
     */
    public interface TrialCallback {
        /**
         * True when a phase matching the locale's billing period exists. Also true when setup
         * fails or the service disconnects.
         */
        void onResult(boolean isEligible);
    }

    @Override
    public void showRetentionOffer(Activity activity, String subscriptionId, ResultCallback callback) {
    }

    @Override
    public void confirmRenewal(Activity activity, String subscriptionId, ResultCallback callback) {
    }

    /**
     * 检查商品中是否有与配置周期匹配的试用阶段
     *
     * @param callback 结果回调
     */
    public void checkTrialEligibility(TrialCallback callback) {
        // Both flags are reset before every check.
        trialEligible = false;
        purchaseChecked = false;
        // Read once, and split on "-" for every offer below.
        String string = getLocaleCode();

        if (billingClient != null) {
            // 2. 调用此方法与Google Play建立服务连接
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // Only the three standard products are queried. The family ones are left
                        // out.
                        ImmutableList productList = ImmutableList.of(
                                QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(UiHelper.getString3(R.string.year_id_new))
                                        .setProductType(BillingClient.ProductType.SUBS)
                                        .build(),
                                QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(UiHelper.getString3(R.string.month_id_new))
                                        .setProductType(BillingClient.ProductType.SUBS)
                                        .build(),
                                QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(UiHelper.getString3(R.string.week_id))
                                        .setProductType(BillingClient.ProductType.SUBS)
                                        .build()
                        );

                        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                                .setProductList(productList)
                                .build();
                        // Unlike checkPurchase, the result is not reposted to the main thread. The
                        // callback runs on the thread the library delivers on, and it is called
                        // without a null check.
                        billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
                            @Override
                            public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> list) {

                                // One result covers all products and offers. A match breaks only
                                // the offer loop, and the product loop goes on without resetting
                                // it, so a match on one product stays true for the rest.
                                ProductDetails.PricingPhase phaseZero = null;
                                for (ProductDetails productDetail : list) {
                                    List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferList = productDetail.getSubscriptionOfferDetails();
                                    if (subscriptionOfferList != null) {
                                        for (ProductDetails.SubscriptionOfferDetails offer : subscriptionOfferList) {
                                            List<ProductDetails.PricingPhase> pricingPhases = offer.getPricingPhases().getPricingPhaseList();
                                            String[] split = string.split("-");
                                            // Only the monthly and yearly products are examined,
                                            // and only when the locale code's first part is empty.
                                            // For example, "-P1M" searches every offer's phases
                                            // for the period "P1M".
                                            if (TextUtils.equals("", split[0]) && TextUtils.equals(productDetail.getProductId(), UiHelper.getString3(R.string.month_id_new)) ||
                                                    TextUtils.equals("", split[0]) && TextUtils.equals(productDetail.getProductId(), UiHelper.getString3(R.string.year_id_new))) {
                                                String desiredPeriod = split[1];
                                                for (ProductDetails.PricingPhase pricingPhase : pricingPhases) {
                                                    if (TextUtils.equals(desiredPeriod, pricingPhase.getBillingPeriod())) {
                                                        phaseZero = pricingPhase;
                                                        break;
                                                    }
                                                }
                                                if (phaseZero != null) {
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }

                                // The product list is not checked for emptiness, so an empty list
                                // gives false.
                                callback.onResult(phaseZero != null);
                            }
                        });
                    } else {
                        // A setup result other than OK is reported as eligible.
                        callback.onResult(true);
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    System.out.println();
                    // A disconnect is also reported as eligible.
                    callback.onResult(true);
                }
            });
        }
    }

    // 检查订阅状态
    public void syncSubscriptionStatus(VerifyCallback callback) {
        // Handles the reply the same way restorePurchase does, but without contacting Play first.
        String string = SpUtils2.getString2(App.getInstance(), PreferenceKeys.USER_TOKEN, "");
        // Uses the same arguments as the report request in restorePurchase.
        HttpApi.submitReport(UserSession.getUserInfo().uid, string, "", "1", "0", new ResponseCallback() {
            @Override
            public void onFailed(int code, String error) {
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                ServerResponse serverResponse = JsonUtils.fromJson2(body, ServerResponse.class);
                if (serverResponse != null) {
                    // get(0) needs a non-empty data list. A null or empty list throws before any
                    // field is applied.
                    ServerResponse.Data serverData = serverResponse.getData().get(0);
                    if (serverData != null) {
                        if (serverData.getLogout() == 1) {
                            UserSession.setLogoutFlag(true);
                            // A logout reply returns before the callback, so the caller is never
                            // told.
                            return;
                        } else {
                            // The reward is unlocked when either value or val is 1.
                            AdManager.getInstance().setRewardUnlocked(serverData.getValue() == 1 || serverData.getVal() == 1);

                            UserInfo userInfo = UserSession.getUserInfo();
                            userInfo.fid = serverData.getFid();
                            userInfo.master = serverData.getMaster();
                            userInfo.val = serverData.getVal();
                            userInfo.pid = serverData.getPid();
                            userInfo.sub = serverData.getSub();
                            userInfo.bb = serverData.isBb();
                            userInfo.app_id = serverData.getApp_id();
                            userInfo.shelf = serverData.getShelf();
                            userInfo.app_os = serverData.getApp_os();
                            userInfo.brand_uid = serverData.getUid();
                            userInfo.brand_mail = serverData.getMail();
                            userInfo.app_name = serverData.getApp_name();
                            userInfo.tbu = serverData.isTbu();
                            userInfo.ubt = serverData.isUbt();
                            userInfo.expires_date_ms = serverData.getExpires_date_ms();

                            // Persisted before the billing record is built, which reads from the
                            // saved session.
                            UserSession.saveUserInfo(null, userInfo);

                            // 2 unless BillingManager's first purchase exists and is
                            // auto-renewing, which gives 1.
                            int renewType = 2;
                            Purchase firstPurchase = BillingManager.getInstance().getFirstPurchase();
                            if (firstPurchase != null) {
                                renewType = firstPurchase.isAutoRenewing() ? 1 : 2;
                            }
                            EventReporter.reportBillingRecord(serverData.getPid(), AdManager.getInstance().isAnyAdEnabled() ? 1 : 2, 4,
                                    AdManager.getInstance().isMainUnlocked() ? "1" : "2",
                                    serverData.getValue() == 1 ? "1" : "2",
                                    serverData.getVal() == 1 ? "1" : "2",
                                    serverData.getMaster(), serverData.getFid(), UserSession.getUserInfo().email, serverData.getStartTimeMillis(),
                                    renewType, (!serverData.isTbu() && !serverData.isUbt()) ? "1" : "2");
                        }
                    }
                }
                // Reached for every reply except logout, including one that failed to parse or had
                // a null first entry, so onSuccess here only means the request came back.
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }
}
