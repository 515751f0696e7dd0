/*
 * Routes purchase operations to BillingManager, BillingManager2 or AccountService. The choice
 * depends on AdManager's stored type (one, two, three or hundred), or for purchaseItem on the
 * product id. For store billing it also depends on whether BillingManager reports isSubscribed.
 * Renewal, retention and type-two purchases first show a ConfirmDialog, report its shown, confirm
 * and cancel events through EventReporter, and act only on confirm. fetchPromoInfo starts the
 * request whose PromoFetchCallback sets the stored type and may call openSubscriptionPage. The
 * promo callbacks write the public fields promoUrl and promoShown.
 */
package com.galsalio.galsalio.billing;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.base.App;
import com.galsalio.galsalio.ads.AdManager;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.account.UserSession;
import com.galsalio.galsalio.data.bean.PriceResponse;
import com.galsalio.galsalio.ui.activity.FestivalAdActivity;
import com.galsalio.galsalio.ui.dialogs.ConfirmDialog;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.TextFormatter;
import com.galsalio.galsalio.util.TimeUtils;
import com.galsalio.galsalio.util.UiHelper;

import java.lang.ref.WeakReference;

public class PurchaseManager implements PurchaseHandler {
    /**
     * Set to promoInfo[1] by the promo callbacks when they open the trial page.
     */
    public String promoUrl = "";
    private static PurchaseManager instance;
    /**
     * PromoFetchCallback sets this to true before its trial check, and openSubscriptionPage sets
     * it back to false.
     */
    public boolean promoShown = false;
    WeakReference<Context> contextRef;

    PurchaseManager(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * Created on first use with the application instance as its context.
     */
    public static PurchaseManager getInstance() {
        if (instance == null) {
            instance = new PurchaseManager(App.getInstance());
        }
        return instance;
    }

    @Override
    public void startPurchase(Activity activity, String productId, ResultCallback callback) {
        if (AdManager.getInstance().isTypeTwo()) {
            EventReporter.reportDialogShown(14);
            ConfirmDialog confirmDialog = new ConfirmDialog(activity, StringDecoder.getInstance().getString(589) + " "
                    + StringDecoder.getInstance().getString(610) + "?", StringDecoder.getInstance().getString(882),
                    StringDecoder.getInstance().getString(589) + " "
                    + StringDecoder.getInstance().getString(610), new ConfirmDialog.ConfirmDialogListener() {

                @Override
                public void onConfirm() {
                    EventReporter.reportIntPairD(7, 14);
                    AccountService.getInstance().startPurchase(activity, productId, callback);
                }

                @Override
                public void onCancel() {
                    EventReporter.reportIntPairD(8, 14);
                }
            });
            confirmDialog.show();
            // An empty expiry becomes "0", so the detail shows the date for epoch 0. The detail
            // text is set after the dialog is shown.
            String s = TextUtils.isEmpty(UserSession.getCurrent().expires_date_ms) ? "0" : UserSession.getCurrent().expires_date_ms;
            String currDate = TimeUtils.formatMonthDayYear(Long.parseLong(s));
            String st = TextFormatter.format(StringDecoder.getInstance().getString(897), currDate);
            confirmDialog.setDetail(st);
        } else if (AdManager.getInstance().isTypeOne()) {
            BillingManager.getInstance().startPurchase(activity, productId, callback);
        } else {
            callback.onSuccess(false);
        }
    }

    @Override
    public void restorePurchase(ResultCallback callback) {

        // Type one and type hundred restore through BillingManager; every other type, including
        // zero, uses AccountService. The callback may be null when PromoFetchCallback calls this.
        if (AdManager.getInstance().isTypeOne() || AdManager.getInstance().isHundredType()) {
            BillingManager.getInstance().restorePurchase(callback);
        } else {
            AccountService.getInstance().restorePurchase(callback);
        }
    }

    @Override
    public void confirmRenewal(Activity activity, String productId, ResultCallback callback) {
        EventReporter.reportDialogShown(13);
        ConfirmDialog confirmDialog = new ConfirmDialog(activity, StringDecoder.getInstance().getString(895), UiHelper.getString3(R.string.prodcat_sub_success1), UiHelper.getString3(R.string.cancel), new ConfirmDialog.ConfirmDialogListener() {

            @Override
            public void onConfirm() {
                EventReporter.reportIntPairD(5, 13);
                if (AdManager.getInstance().isTypeTwo()) {
                    AccountService.getInstance().confirmRenewal(activity, productId, callback);
                } else if (!AdManager.getInstance().isTypeOne()) {
                    callback.onSuccess(false);
                }
            }

            @Override
            public void onCancel() {
                EventReporter.reportIntPairD(2, 13);
            }
        });
        confirmDialog.show();
        String st = TextFormatter.format(StringDecoder.getInstance().getString(896), UserSession.getCurrent().pn);
        confirmDialog.setDetail(st);
    }

    @Override
    public void checkPurchase(ResultCallback callback) {
        // A null callback is ignored, so no backend is queried.
        if (callback == null) {
            return;
        }
        if (AdManager.getInstance().isTypeTwo() || AdManager.getInstance().isTypeThree()) {
            AccountService.getInstance().checkPurchase(callback);
        } else if (AdManager.getInstance().isTypeOne()) {
            // A subscribed client checks through BillingManager2; otherwise BillingManager checks.
            if (BillingManager.getInstance().isSubscribed()) {
                BillingManager2.getInstance().checkPurchase(callback);
            } else {
                BillingManager.getInstance().checkPurchase(callback);
            }
        } else if (AdManager.getInstance().isHundredType()) {
            AccountService.getInstance().fetchFullProfile(callback);
        } else {
            callback.onSuccess(false);
        }

    }

    @Override
    public void showRetentionOffer(Activity activity, String productId, ResultCallback callback) {
        EventReporter.reportDialogShown(12);
        ConfirmDialog confirmDialog = new ConfirmDialog(activity, StringDecoder.getInstance().getString(890),
                StringDecoder.getInstance().getString(890), UiHelper.getString3(R.string.No_thanks), new ConfirmDialog.ConfirmDialogListener() {

            @Override
            public void onConfirm() {
                EventReporter.reportIntPairD(5, 12);
                if (AdManager.getInstance().isTypeTwo()) {
                    AccountService.getInstance().showRetentionOffer(activity, productId, callback);
                } else if (!AdManager.getInstance().isTypeOne()) {
                    callback.onSuccess(false);
                }
            }

            @Override
            public void onCancel() {
                EventReporter.reportIntPairD(2, 12);
            }
        });
        confirmDialog.show();
        String s = TextUtils.isEmpty(UserSession.getCurrent().expires_date_ms) ? "0" : UserSession.getCurrent().expires_date_ms;
        String time = TimeUtils.formatMonthDayYear(Long.parseLong(s));
        String st = TextFormatter.format(StringDecoder.getInstance().getString(894), UserSession.getCurrent().pn, time);
        confirmDialog.setDetail(st);
    }

    @Override
    public void purchaseItem(Activity activity, String productId, Object productDetails, ResultCallback callback) {
        // Routing here compares the product id with AdManager's type values rather than reading
        // the stored type. For type one, the store managers receive an empty product id and rely
        // on productDetails.
        if (TextUtils.equals(productId, AdManager.getInstance().typeThreeValue) || TextUtils.equals(productId, AdManager.getInstance().typeTwoValue)) {
            AccountService.getInstance().purchaseItem(activity, productId, productDetails, callback);
        } else if (TextUtils.equals(productId, AdManager.getInstance().typeOneValue)) {
            if (BillingManager.getInstance().isSubscribed()) {
                BillingManager2.getInstance().purchaseItem(activity, "", productDetails, callback);
            } else {
                BillingManager.getInstance().purchaseItem(activity, "", productDetails, callback);
            }
        } else {
            // A product id that matches no type value reports onSuccess(false) right away.
            callback.onSuccess(false);
        }
    }

    public void purchaseWithPromo(Activity activity, String productId, Object productDetails, String promoCode,
            ResultCallback callback) {
        // No stored-type check is made here; the only choice is between the two store managers,
        // based on isSubscribed.
        if (BillingManager.getInstance().isSubscribed()) {
            BillingManager2.getInstance().purchaseProductWithAccount(activity, productId, productDetails, promoCode, callback);
        } else {
            BillingManager.getInstance().purchaseWithAccount(activity, productId, productDetails, promoCode, callback);
        }
    }

    public void queryProduct(String productId, ResultCallback callback) {

        // A subscribed client queries through BillingManager2; otherwise BillingManager loads the
        // single product.
        if (BillingManager.getInstance().isSubscribed()) {
            BillingManager2.getInstance().queryProductDetails(productId, callback);
        } else {
            BillingManager.getInstance().loadSingleProduct(productId, callback);
        }

    }

    public void fetchPromoInfo(Activity activity, boolean inBac, boolean showRestorePaywall, PromoListener promoListener) {
        // inBac is sent as "1" or "0". showRestorePaywall becomes PromoFetchCallback's allowShow.
        HttpApi.fetchWalletByType(inBac ? "1" : "0", new PromoFetchCallback(this, activity, showRestorePaywall, promoListener));
    }

    /** Same as fetchPromoInfo: refreshes the store type and promo state after a purchase query. */
    public void updateVipState(Activity activity, boolean inBac, boolean showRestorePaywall, PromoListener promoListener) {
        fetchPromoInfo(activity, inBac, showRestorePaywall, promoListener);
    }

    /** Same as checkPurchase: loads the prices of the current store type. */
    public void fetchPriceData(ResultCallback callback) {
        checkPurchase(callback);
    }

    /** Same as openSubscriptionPage. */
    public void showPromo(Activity activity, String type, boolean isTrial) {
        openSubscriptionPage(activity, type, isTrial);
    }

    public interface ResultListener {
        void onResult(boolean success);
        void onError(String error);
    }

    /**
     * Does nothing when the activity is null or finishing. Otherwise it clears promoShown and
     * starts FestivalAdActivity with code 14, the given type and the trial flag.
     */
    public void openSubscriptionPage(Activity activity, String type, boolean isTrial) {
        if (activity != null && !activity.isFinishing()) {
            promoShown = false;
            FestivalAdActivity.startActivity(activity, 14, type, isTrial);
        }
    }

    /**
     * onSuccess receives the parsed price data; onError receives the request's failure message.
     */
    public interface PromoListener {
        void onSuccess(PriceResponse.Data promoData);
        void onError(String message);
    }
}
