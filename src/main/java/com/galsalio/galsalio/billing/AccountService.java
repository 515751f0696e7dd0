/*
 * Turns each PurchaseHandler operation into one HttpApi request and relays the outcome to the
 * caller's ResultCallback, which may be null and is checked before every call. restorePurchase is
 * the one path that changes shared state: it copies the server's first data record into the cached
 * UserInfo, persists it through UserSession, updates AdManager's reward unlock flag, posts a
 * RefreshEvent on RxBus and reports a billing record. purchaseItem picks its request by comparing
 * the product id with two AdManager values and opens the returned URL in WebActivity.
 * fetchFullProfile chains the wallet request with BillingManager.checkPurchase and merges the two
 * results.
 */
package com.galsalio.galsalio.billing;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.galsalio.galsalio.base.App;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.ads.AdManager;
import com.galsalio.galsalio.b.account.UserSession;
import com.galsalio.galsalio.data.bean.ExpireResponse;
import com.galsalio.galsalio.data.bean.PriceResponse;
import com.galsalio.galsalio.data.bean.ServerResponse;
import com.galsalio.galsalio.data.bean.UrlResponse;
import com.galsalio.galsalio.data.event.RefreshEvent;
import com.galsalio.galsalio.mvc.model.UserInfo;
import com.galsalio.galsalio.ui.activity.WebActivity;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.PreferenceKeys;
import com.galsalio.galsalio.util.RxBus;
import com.galsalio.galsalio.util.SpUtils2;

import java.lang.ref.WeakReference;

/**
 * 计费管理类
 */
public class AccountService implements PurchaseHandler {
    /**
     * Single shared instance, created on the first getInstance call and reused afterwards.
     */
    private static AccountService instance;
    /**
     * Holds the constructor's context weakly, so this long-lived singleton does not by itself keep
     * that context alive.
     */
    WeakReference<Context> contextRef;

    AccountService(Context context) {
        contextRef = new WeakReference<>(context);
    }

    /**
     * Lazily builds the instance with the application object from App.getInstance(), so later
     * callers share the same object no matter which screen asks first.
     */
    public static AccountService getInstance() {
        if (instance == null) {
            instance = new AccountService(App.getInstance());
        }
        return instance;
    }

    /*
    * 向服务器请求过期时间
    * @param productId 商品id
    * @param resultCallback 回调
    * */
    @Override
    public void startPurchase(Activity activity, String productId, final ResultCallback resultCallback) {
        // Needs a current user from UserSession; the request is built from that user's pid alone.
        UserInfo userInfo = UserSession.getUserInfo();
        String userId = userInfo.pid;
        HttpApi.fetchOrders(userId, new ResponseCallback() {
            @Override
            public void onFailed(int mec, String message) {
                if (resultCallback != null) {
                    resultCallback.onFailure(message);
                }
            }

            @Override
            public void onSuccess(int ac, String body) {
                ExpireResponse response = JsonUtils.fromJson2(body, ExpireResponse.class);
                // The callback fires only when the body parses and carries data; otherwise the
                // caller hears nothing, and the expire value is passed through as received.
                if (response != null && response.getData() != null) {
                    if (resultCallback != null) {
                        resultCallback.onSuccess(response.getData().getExpire());
                    }
                }
            }
        });
    }

    /*
    * 恢复购买
    * @param resultCallback 回调
    * */
    @Override
    public void restorePurchase(ResultCallback resultCallback) {
        Context context = App.getInstance();
        // The stored token defaults to an empty string when none is saved, and is sent with the
        // user's uid (not pid) and three fixed arguments.
        String token = SpUtils2.getString2(context, PreferenceKeys.tokenKey, "");
        String userId = UserSession.getUserInfo().uid;
        HttpApi.submitReport(userId, token, "", "1", "0", new ResponseCallback() {
            @Override
            public void onFailed(int mec, String message) {
                if (resultCallback != null) {
                    resultCallback.onFailure(message);
                }
            }

            @Override
            public void onSuccess(int ac, String body) {
                ServerResponse response = JsonUtils.fromJson2(body, ServerResponse.class);
                if (response != null) {
                    // Only the first record of the data list is used.
                    ServerResponse.Data data = response.getData().get(0);
                    if (data != null) {
                        // A logout flag of 1 ends the session and returns without updating the
                        // user or calling resultCallback.
                        if (data.getLogout() == 1) {//为1时退出登录
                            UserSession.logout(true);
                        } else {
                            // Either flag set to 1 unlocks, for example value 0 and val 1 gives
                            // true; the same test decides the value later passed to onSuccess.
                            boolean hasFavoriteVal = data.getValue() == 1 || data.getVal() == 1;
                            AdManager.getInstance().setRewardUnlocked(hasFavoriteVal);
                            // Fields are copied into the cached UserInfo before saveUserInfo
                            // persists it and before RefreshEvent is posted, so subscribers
                            // reacting to the event read the new values.
                            UserInfo userInfo = UserSession.getUserInfo();
                            userInfo.fid = data.getFid();
                            userInfo.master = data.getMaster();
                            userInfo.val = data.getVal();
                            userInfo.pid = data.getPid();
                            userInfo.sub = data.getSub();
                            userInfo.bb = data.isBb();
                            userInfo.app_id = data.getApp_id();
                            userInfo.shelf = data.getShelf();
                            userInfo.app_os = data.getApp_os();
                            userInfo.brand_uid = data.getUid();
                            userInfo.brand_mail = data.getMail();
                            userInfo.app_name = data.getApp_name();
                            userInfo.tbu = data.isTbu();
                            userInfo.ubt = data.isUbt();
                            userInfo.expires_date_ms = data.getExpires_date_ms();
                            UserSession.saveUserInfo(null, userInfo);
                            RxBus.getDefault().post(new RefreshEvent());

                            // Ad state becomes code 1 when any ad is enabled and 2 otherwise; the
                            // report uses the same 1/2 convention for each yes/no field, with 4 as
                            // a fixed argument.
                            boolean adFlag = AdManager.getInstance().isAnyAdEnabled() ? true : false;
                            // The last argument is "1" only when both tbu and ubt are false, and
                            // the email is read after the save above, so it comes from the updated
                            // user.
                            EventReporter.reportBillingRecord(data.getPid(), adFlag ? 1 : 2,
                                    4,
                                    AdManager.getInstance().isMainUnlocked() ? "1" : "2",
                                    data.getValue() == 1 ? "1" : "2",
                                    data.getVal() == 1 ? "1" : "2",
                                    data.getMaster(),
                                    data.getFid(),
                                    UserSession.getUserInfo().email,
                                    data.getStartTimeMillis(),
                                    TextUtils.equals(data.getSub(), "1") ? 1 : 2,
                                    !data.isTbu() && !data.isUbt() ? "1" : "2");

                            if (resultCallback != null) {
                                resultCallback.onSuccess(data.getValue() == 1 || data.getVal() == 1);
                            }
                        }

                    }
                }
            }
        });
    }

    /**
     * 确认续费
     * @param productId 商品id
     * @param resultCallback 回调
     */
    @Override
    public void confirmRenewal(Activity activity, String productId, ResultCallback resultCallback) {
        // Any successful response counts as confirmed; the body is not inspected, and the activity
        // is not passed on.
        HttpApi.confirmItem(productId, new ResponseCallback() {
            @Override
            public void onFailed(int mec, String message) {
                if (resultCallback != null) {
                    resultCallback.onFailure(message);
                }
            }

            @Override
            public void onSuccess(int ac, String body) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(true);
                }
            }
        });
    }

    /*
    * 查询价格信息
    * @param resultCallback 回调
    * */

    @Override
    public void checkPurchase(ResultCallback resultCallback) {
        // A parse failure still goes to onSuccess, with null, so onFailure means only that the
        // request itself failed; callers must handle a null result.
        HttpApi.fetchWallet(new ResponseCallback() {
            @Override
            public void onFailed(int mec, String message) {
                if (resultCallback != null) {
                    resultCallback.onFailure(message);

                }
            }

            @Override
            public void onSuccess(int ac, String body) {
                PriceResponse response = JsonUtils.fromJson2(body, PriceResponse.class);
                if (response != null) {
                    if (resultCallback != null) {
                        resultCallback.onSuccess(response.getData());
                    }

                } else {
                    if (resultCallback != null) {
                        resultCallback.onSuccess(null);
                    }
                }
            }
        });


    }

    /*
    * 查询保留优惠
    * @param resultCallback 回调
    * */
    @Override
    public void showRetentionOffer(Activity activity, String productId, ResultCallback resultCallback) {
        // Sends the product id to cancelItem; as with confirmRenewal, any success is reported as
        // true without reading the body.
        HttpApi.cancelItem(productId, new ResponseCallback() {
            @Override
            public void onFailed(int mec, String message) {
                if (resultCallback != null) {
                    resultCallback.onFailure(message);
                }
            }

            @Override
            public void onSuccess(int ac, String body) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(true);
                }
            }
        });
    }

    /*
    * 请求链接，成功后打开网页
    * @param resultCallback 回调
    * */
    @Override
    public void purchaseItem(Activity activity, String productId, Object productSkuModel, ResultCallback resultCallback) {

        // The product id selects the request: typeThreeValue sends only the sku model,
        // typeTwoValue sends the id and the model; any other id sends nothing and never calls
        // back. productSkuModel must be a String for either branch.
        if (TextUtils.equals(productId, AdManager.getInstance().typeThreeValue)) {
            HttpApi.fetchFavoriteStatus((String) productSkuModel, new ResponseCallback() {
                @Override
                public void onFailed(int mec, String message) {
                    if (resultCallback != null) {
                        // Failure reports false rather than the server message, unlike the other
                        // methods.
                        resultCallback.onFailure(false);
                    }
                }

                @Override
                public void onSuccess(int ac, String body) {
                    // Success is reported before the URL is parsed, so onSuccess(true) arrives
                    // even when no page opens.
                    if (resultCallback != null) {
                        resultCallback.onSuccess(true);
                    }
                    String url = null;
                    UrlResponse response = JsonUtils.fromJson2(body, UrlResponse.class);
                    if (response != null) {
                        if (response.getData() != null) {
                            url = response.getData().getUrl();
                            // The page opens only when the body parses and has data; 182 is passed
                            // through to WebActivity as given.
                            WebActivity.startActivity(activity, url, 182);
                        }
                    }
                }
            });
        } else if (TextUtils.equals(productId, AdManager.getInstance().typeTwoValue)) {
            // Same flow as the branch above, with the product id also sent to fetchBindings.
            HttpApi.fetchBindings(productId, (String) productSkuModel, new ResponseCallback() {
                @Override
                public void onFailed(int mec, String message) {
                    if (resultCallback != null) {
                        resultCallback.onFailure(false);
                    }
                }

                @Override
                public void onSuccess(int ac, String body) {
                    if (resultCallback != null) {
                        resultCallback.onSuccess(true);
                    }
                    String url = null;
                    UrlResponse response = JsonUtils.fromJson2(body, UrlResponse.class);
                    if (response != null) {
                        if (response.getData() != null) {
                            url = response.getData().getUrl();
                            WebActivity.startActivity(activity, url, 182);
                        }
                    }
                }
            });

        }
    }

    /**
     * 获取完整的价格信息
     *
     * @param resultCallback 回调
     */
    public void fetchFullProfile(ResultCallback resultCallback) {

        // A wallet request failure goes to onFailure; on success the server result is merged into
        // the billing library's price model.
        HttpApi.fetchWallet(new ResponseCallback() {
            @Override
            public void onFailed(int mec, String message) {
                if (resultCallback != null) {
                    resultCallback.onFailure(message);
                }
            }

            @Override
            public void onSuccess(int ac, String body) {
                PriceResponse response = JsonUtils.fromJson2(body, PriceResponse.class);

                //通过计费库获取价格信息
                BillingManager.getInstance().checkPurchase(new ResultCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        if (object != null) {
                            // The billing model is the result; only data1 is taken from the
                            // server, so its other fields keep the billing library's values.
                            PriceResponse.Data pmodel = (PriceResponse.Data) object;
                            if (response != null) {
                                if (resultCallback != null) {
                                    pmodel.setData1(response.getData().getData1());
                                    resultCallback.onSuccess(pmodel);
                                }
                            } else {
                                // An unparsable wallet body yields onSuccess(null) even though
                                // billing returned a model.
                                if (resultCallback != null) {
                                    resultCallback.onSuccess(null);
                                }
                            }
                        }
                    }

                    // A billing failure, like a null billing result above, ends the flow without
                    // any callback to the caller.
                    @Override
                    public void onFailure(Object object) {

                    }
                });
            }
        });
    }
}
