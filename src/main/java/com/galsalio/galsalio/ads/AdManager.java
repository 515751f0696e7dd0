/*
 * Process-wide singleton that holds ad and unlock state: runtime flags and timestamps live in
 * fields, while unlock flags, a stored type string and four usage counters are kept in preferences
 * through SpUtils and read again on each query. Each increment method first tries to spend one
 * unused DayRecord ticket from MovieRecordManager in a day group, and raises its stored counter
 * only when no ticket is left. The matching getRemainingCount method subtracts the unused tickets
 * of that group. Unlock setters reset three counters to 3, and the resolution checks mark the ad
 * state ready and persist that in preferences.
 */
package com.galsalio.galsalio.ads;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.galsalio.galsalio.b.network.ConfigKeys;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.account.UserSession;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.data.bean.AdDataBean;
import com.galsalio.galsalio.data.bean.AdSetting;
import com.galsalio.galsalio.data.bean.ConfigResponse;
import com.galsalio.galsalio.data.bean.ResolutionResponse;
import com.galsalio.galsalio.data.bean.DayRecord;
import com.galsalio.galsalio.downservice.movieservice.MovieRecordManager;
import com.galsalio.galsalio.ui.activity.MainActivity;
import com.galsalio.galsalio.util.RxBus;
import com.galsalio.galsalio.util.SpUtils;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.UiHelper;

import java.util.List;

public class AdManager {
    private static AdManager instance;
    /**
     * This class only resets these counts, in onActivityCreated and onActivityResumed; it never
     * raises them.
     */
    public int adShowCount = 0;
    private int resumeAdShowCount = 0;
    public List<String> adUnitIds;
    public List<String> backupAdUnitIds;
    public String backupAdPosition;
    public String adUnitList;
    /**
     * isKeyMatched compares adUnitList with this value, and TextUtils.equals treats null and an
     * empty string as different, so an unset adUnitList never matches the default.
     */
    public String primaryKey = "";
    public String resolutionKey;
    public String expectedResolutionKey = "";
    private boolean dialogShown = false;
    private boolean rewardShown = false;
    private boolean adReady = false;
    private boolean adShowing = false;
    public String primaryResolution = "";
    public String currentAdUnit;
    public ConfigResponse.DataBean.Tab9Bean tab9Config;
    public List<List<String>> orderLists;
    private boolean pendingShow = false;
    public long timeA;
    public long timeB;
    public long lastShownTime;
    public long requestTime;
    public long loadTime;
    public int position;
    public String defaultType = "0";
    public long intervalSeconds = 900;
    public long shortIntervalSeconds = 180;
    public int currentAdIndex = 0;
    public int maxCountA = 10;
    public int maxCountB = 10;
    public int timeoutSeconds = 360;
    public int retryLimitA = 3;
    public int retryLimitB = 3;
    /**
     * The isTypeX methods compare these values with the stored type string, which defaults to "-1"
     * and so matches none of them until it is set.
     */
    public String typeOneValue = "1";
    public String typeTwoValue = "2";
    public String typeZeroValue = "0";
    public String typeThreeValue = "3";
    public String typeHundredValue = "100";
    public boolean enabled = true;
    public boolean showAllowed = true;
    public boolean showForced = false;
    public int index = 0;
    public List<AdDataBean.DataBean2> dataList;
    public String adPosition;
    public AdDataBean.DataBean3 dataBean3;
    public AdSetting adSetting;
    private String tag = AdManager.class.getSimpleName();
    /** Interstitial v1 may show; MainActivity clears it after the first one of a session. */
    public boolean featureEnabled = true;
    /** True while a player screen is resumed (App); interstitial v1 does not show then. */
    public boolean forceShow;
    public int showCounter;
    public String unitKeyA;
    public String configBean;
    public boolean released;

    private AdManager() {
    }

    // Uses up one unused ticket (type 1) whose day belongs to the given group; true if one was found.
    private boolean consumeTicketForDay(int group) {
        for (DayRecord entry : MovieRecordManager.getInstance().getFreshEntries()) {
            // Group 1 takes day 1, group 2 days 3 and 5, group 3 days 2, 4 and 6; any other group
            // finds nothing and returns false.
            if (entry.type == 1) {
                if (group == 1) {
                    if (entry.day == 1) {
                        // Setting type to 0 and saving the entry takes this ticket out of
                        // countTicketsForDay, and returning at once spends only the first match in
                        // list order.
                        entry.type = 0;
                        MovieRecordManager.getInstance().saveRecentEntry(entry);
                        return true;
                    }
                } else if (group == 2) {
                    int day = entry.day;
                    if (day == 3 || day == 5) {
                        entry.type = 0;
                        MovieRecordManager.getInstance().saveRecentEntry(entry);
                        return true;
                    }
                } else if (group == 3) {
                    int day = entry.day;
                    if (day == 2 || day == 4 || day == 6) {
                        entry.type = 0;
                        MovieRecordManager.getInstance().saveRecentEntry(entry);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static AdManager getInstance() {
        // Creates the instance lazily; the second null check inside the lock stops two threads
        // that both passed the first check from each building one.
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    public ConfigResponse.DataBean.Tab9Bean getTab9Config() {
        return this.tab9Config;
    }

    public List<List<String>> getOrderLists() {
        return this.orderLists;
    }

    public void setTab9Config(ConfigResponse.DataBean.Tab9Bean tab9Bean) {
        this.tab9Config = tab9Bean;
        // Preferences are written only when morder is non-empty, and torder is then written too
        // even if it is empty; a null config clears the field but leaves the stored orders.
        if (tab9Bean != null && !TextUtils.isEmpty(tab9Bean.morder)) {
            SpUtils.put(UiHelper.getAppContext(), StringConstants.text120, tab9Bean.morder);
            SpUtils.put(UiHelper.getAppContext(), StringConstants.text121, tab9Bean.torder);
        }
    }

    public void setOrderLists(List<List<String>> list) {
        this.orderLists = list;
    }

    public void setPendingShow(boolean value) {
        this.pendingShow = value;
    }

    public boolean isPendingShow() {
        return this.pendingShow;
    }

    /** Asks the current screen to show the app's own ad dialog instead of an interstitial. */
    public void showAdDialog() {
        RxBus.getInstance().post(ConfigKeys.EVENT_NORMAL_AD_SHOW);
    }

    /** Counts an ad trigger that is answered with the app's own ad dialog. */
    public void recordAdTriggered() {
        this.lastShownTime = System.currentTimeMillis();
        showAdDialog();
    }

    /**
     * isPremium, isCg, isGuideEnabled, isSubscriptionHidden and getAdCount only forward to other
     * checks, so changing a target changes what these report.
     */
    public boolean isPremium() {
        return isAnyAdEnabled();
    }

    public boolean isCg() {
        return isAdReady();
    }

    public boolean isGuideEnabled() {
        return isDialogShown();
    }

    public boolean isSubscriptionHidden() {
        return isTypeZero();
    }

    public int getAdCount() {
        return getRemainingCountD();
    }

    public boolean isDisabled() {
        return false;
    }

    private void checkResolution(String key, final Activity activity) {
        // The request runs asynchronously and failures are ignored, so its effect, if any, arrives
        // after the calling method has already returned.
        HttpApi.fetchChannels(key, new ResponseCallback() {
            @Override
            public void onSuccess(int code, String body) {
                ResolutionResponse response = JsonUtils.fromJson2(body, ResolutionResponse.class);
                if (response != null) {
                    ResolutionResponse.ResolutionData data = response.data;
                    if (data != null && !TextUtils.isEmpty(data.resolution)) {
                        // Only an exact match with primaryResolution acts: it stores "4" under
                        // text102, sets both ready flags and sends Refresh_UI through
                        // activity.sendBroadcast, the system broadcast rather than
                        // LocalBroadcastManager. Any other value, or missing data, changes
                        // nothing.
                        if (TextUtils.equals(response.data.resolution, AdManager.this.primaryResolution)) {
                            SpUtils2.putString2(activity, StringConstants.text102, "4");
                            SpUtils2.putBoolean2(UiHelper.getAppContext(), StringConstants.text032, true);
                            AdManager.getInstance().setAdReady(true);
                            SpUtils.put(UiHelper.getAppContext(), StringConstants.text054, Boolean.TRUE);
                            Intent intent = new Intent();
                            intent.setAction(MainActivity.Refresh_UI);
                            intent.putExtra(StringDecoder.decode(new byte[0], new byte[0]), 2);
                            activity.sendBroadcast(intent);
                        }
                    }
                }
            }

            @Override
            public void onFailed(int code, String message) {
            }
        });
    }

    // Counts unused tickets (type 1) whose day belongs to the given group.
    private int countTicketsForDay(int group) {
        // Uses the same day groups as consumeTicketForDay, so each ticket counted here is one that
        // an increment could spend.
        int count = 0;
        for (DayRecord entry : MovieRecordManager.getInstance().getFreshEntries()) {
            if (entry.type == 1) {
                if (group == 1) {
                    if (entry.day == 1) {
                        count++;
                    }
                } else if (group == 2) {
                    int day = entry.day;
                    if (day == 3 || day == 5) {
                        count++;
                    }
                } else if (group == 3) {
                    int day = entry.day;
                    if (day == 2 || day == 4 || day == 6) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    /**
     * Example: with one unused day-3 ticket, the first call spends it and leaves text110 as it
     * was; a second call finds no ticket and raises text110 by one.
     */
    public void incrementFirstCounter() {
        if (!consumeTicketForDay(2)) {
            int intValue = ((Integer) SpUtils.get(UiHelper.getAppContext(), StringConstants.text110, 0)).intValue() + 1;
            SpUtils.put(UiHelper.getAppContext(), StringConstants.text110, Integer.valueOf(intValue));
        }
    }

    public void incrementFourthCounter() {
        if (!consumeTicketForDay(3)) {
            int intValue = ((Integer) SpUtils.get(UiHelper.getAppContext(), StringConstants.text112, 0)).intValue() + 1;
            SpUtils.put(UiHelper.getAppContext(), StringConstants.text112, Integer.valueOf(intValue));
        }
    }

    /**
     * Draws on group 2 like incrementFirstCounter, so both compete for the same day 3 and day 5
     * tickets.
     */
    public void incrementSecondCounter() {
        if (!consumeTicketForDay(2)) {
            int intValue = ((Integer) SpUtils.get(UiHelper.getAppContext(), StringConstants.text111, 0)).intValue() + 1;
            SpUtils.put(UiHelper.getAppContext(), StringConstants.text111, Integer.valueOf(intValue));
        }
    }

    public void incrementThirdCounter() {
        if (!consumeTicketForDay(1)) {
            int intValue = ((Integer) SpUtils.get(UiHelper.getAppContext(), StringConstants.text109, 0)).intValue() + 1;
            SpUtils.put(UiHelper.getAppContext(), StringConstants.text109, Integer.valueOf(intValue));
        }
    }

    public boolean isAdReady() {
        return this.adReady;
    }

    /**
     * Example: a stored 3 and one unused day-5 ticket give 2; the result goes negative when
     * tickets outnumber the counter, so a stored 0 with two tickets gives -2.
     */
    public int getRemainingCountA() {
        return ((Integer) SpUtils.get(UiHelper.getAppContext(), StringConstants.text110, 0)).intValue() - countTicketsForDay(2);
    }

    /**
     * Subtracts the same group 2 tickets as getRemainingCountA, so one unused ticket lowers both
     * results.
     */
    public int getRemainingCountB() {
        return ((Integer) SpUtils.get(UiHelper.getAppContext(), StringConstants.text111, 0)).intValue() - countTicketsForDay(2);
    }

    public int getRemainingCountC() {
        return ((Integer) SpUtils.get(UiHelper.getAppContext(), StringConstants.text109, 0)).intValue() - countTicketsForDay(1);
    }

    /**
     * resetCounters never writes text112, so this count keeps its value when an unlock is set.
     */
    public int getRemainingCountD() {
        return ((Integer) SpUtils.get(UiHelper.getAppContext(), StringConstants.text112, 0)).intValue() - countTicketsForDay(3);
    }

    private String getStoredType() {
        return (String) SpUtils.get(UiHelper.getAppContext(), StringConstants.text066, "-1");
    }

    /**
     * Logged out, only text065 counts; logged in, any one of text065, text067 or text068 makes the
     * result true. Example: a logged-out user with only text067 set gets false.
     */
    public boolean isAnyAdEnabled() {
        boolean booleanValue = ((Boolean) SpUtils.get(UiHelper.getAppContext(), StringConstants.text065, Boolean.FALSE)).booleanValue();
        boolean booleanValue2 = ((Boolean) SpUtils.get(UiHelper.getAppContext(), StringConstants.text067, Boolean.FALSE)).booleanValue();
        boolean booleanValue3 = ((Boolean) SpUtils.get(UiHelper.getAppContext(), StringConstants.text068, Boolean.FALSE)).booleanValue();
        if (UserSession.isLoggedIn()) {
            if (booleanValue || booleanValue2 || booleanValue3) {
                booleanValue = true;
            } else {
                booleanValue = false;
            }
        }
        return booleanValue;
    }

    public boolean isMainUnlocked() {
        return ((Boolean) SpUtils.get(UiHelper.getAppContext(), StringConstants.text065, Boolean.FALSE)).booleanValue();
    }

    /**
     * A null activity still zeroes adShowCount but stamps no time.
     */
    public void onActivityCreated(Activity activity) {
        this.adShowCount = 0;
        recordStartTime(activity);
    }

    /**
     * Restamps timeA on each start, so timeA holds the latest start rather than the creation time.
     */
    public void onActivityStart(Activity activity) {
        if (activity != null) {
            recordStartTime(activity);
        }
    }

    public void onActivityResumed(Activity activity) {
        this.resumeAdShowCount = 0;
        recordResumeTime(activity);
    }

    public void setAdShowing(boolean value) {
        this.adShowing = value;
    }

    public void setDialogShown(boolean value) {
        this.dialogShown = value;
    }

    /**
     * Unlike setPremiumUnlocked and setVipUnlocked, this posts REWARD_UNLOCK_CHANGED for both true
     * and false; clearing the flag never resets the counters.
     */
    public void setRewardUnlocked(boolean value) {
        SpUtils.put(UiHelper.getAppContext(), StringConstants.text067, Boolean.valueOf(value));
        if (value) {
            resetCounters();
        }
        RxBus.getInstance().post(ConfigKeys.REWARD_UNLOCK_CHANGED);
    }

    public void setRewardShown(boolean value) {
        this.rewardShown = value;
    }

    public void setAdReady(boolean value) {
        this.adReady = value;
    }

    public void setPremiumUnlocked(boolean value) {
        SpUtils.put(UiHelper.getAppContext(), StringConstants.text068, Boolean.valueOf(value));
        if (value) {
            resetCounters();
        }
    }

    public void setStoredType(String type) {
        SpUtils.put(UiHelper.getAppContext(), StringConstants.text066, type);
    }

    public void setVipUnlocked(boolean value) {
        SpUtils.put(UiHelper.getAppContext(), StringConstants.text065, Boolean.valueOf(value));
        if (value) {
            resetCounters();
        }
    }

    public boolean isHundredType() {
        return TextUtils.equals(getStoredType(), this.typeHundredValue);
    }

    public boolean isAdShowing() {
        return this.adShowing;
    }

    public boolean isTypeOne() {
        return TextUtils.equals(getStoredType(), this.typeOneValue);
    }

    public boolean isRewardShown() {
        return this.rewardShown;
    }

    public boolean isSpecialModeOn() {
        return ((Integer) SpUtils.get(UiHelper.getAppContext(), StringConstants.text056, 0)).intValue() == 1;
    }

    public boolean isTypeZero() {
        return TextUtils.equals(getStoredType(), this.typeZeroValue);
    }

    public boolean isResolutionMatched(String key, Activity activity) {
        // The network check only starts here, so the returned value comes solely from the field
        // comparison below and never reflects a later server match.
        if (activity != null) {
            checkResolution(key, activity);
        }
        // A match stores "2" under text102, which sets this path apart from the "4" that
        // checkResolution writes.
        if (TextUtils.equals(this.resolutionKey, this.expectedResolutionKey) && TextUtils.equals(this.currentAdUnit, key)) {
            SpUtils2.putBoolean2(UiHelper.getAppContext(), StringConstants.text032, true);
            getInstance().setAdReady(true);
            SpUtils.put(UiHelper.getAppContext(), StringConstants.text054, Boolean.TRUE);
            SpUtils2.putString2(activity, StringConstants.text102, "2");
            return true;
        }
        return false;
    }

    /**
     * Each unlock setter calls this when enabling. Writing 3 into text109, text110 and text111
     * makes getRemainingCountC, A and B return 3 while no unused tickets exist.
     */
    public void resetCounters() {
        SpUtils.put(UiHelper.getAppContext(), StringConstants.text109, 3);
        SpUtils.put(UiHelper.getAppContext(), StringConstants.text110, 3);
        SpUtils.put(UiHelper.getAppContext(), StringConstants.text111, 3);
    }

    public boolean isKeyMatched(String key) {
        // Unlike isResolutionMatched, a match here sets only adReady and text054, leaving text032
        // and text102 untouched.
        if (TextUtils.equals(this.adUnitList, this.primaryKey) && TextUtils.equals(this.currentAdUnit, key)) {
            getInstance().setAdReady(true);
            SpUtils.put(UiHelper.getAppContext(), StringConstants.text054, Boolean.TRUE);
            return true;
        }
        return false;
    }

    public boolean isTypeThree() {
        return TextUtils.equals(getStoredType(), this.typeThreeValue);
    }

    public boolean isDialogShown() {
        return this.dialogShown;
    }

    public boolean isTypeTwo() {
        return TextUtils.equals(getStoredType(), this.typeTwoValue);
    }

    public boolean shouldShowAd() {
        // Example: a stored type that was never set ("-1") gives true even with no unlock; only
        // type "0" with every unlock flag off gives false.
        return getInstance().isAnyAdEnabled() || !isTypeZero();
    }

    /**
     * timeA and timeB are set only in this method and recordResumeTime, both from
     * System.currentTimeMillis.
     */
    private void recordStartTime(Activity activity) {
        if (activity != null) {
            this.timeA = System.currentTimeMillis();
        }
    }

    private void recordResumeTime(Activity activity) {
        if (activity != null) {
            this.timeB = System.currentTimeMillis();
        }
    }
}
