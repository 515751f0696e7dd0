/*
 * Shared string keys for configuration values, event names and ad unit identifiers; interface
 * fields are implicitly public static final, so every key is a constant reachable from any class
 * that names ConfigKeys.
 */
package com.galsalio.galsalio.b.network;

import com.galsalio.galsalio.util.StringDecoder;

public interface ConfigKeys {
    /**
     * The numbered keys are computed by StringDecoder.decode when the interface is first
     * initialized, so they are not compile-time constants and their values exist only at run time;
     * each pair of byte arrays is decoded on its own, so declaration order does not affect any
     * value.
     */
    String configKey1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey18 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey19 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey20 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey21 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey8 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey9 = StringDecoder.decode(new byte[]{}, new byte[]{});
    // Named keys: each value is the key's own name.
    String BANNER_AD_UNIT_ID = "BANNER_AD_UNIT_ID";
    String EVENT_CHECK_MUSIC = "EVENT_CHECK_MUSIC";
    String EVENT_FINISH = "EVENT_FINISH";
    String EVENT_LOADING_START = "EVENT_LOADING_START";
    String EVENT_LOGOUT = "EVENT_LOGOUT";
    String EVENT_NORMAL_AD_SHOW = "EVENT_NORMAL_AD_SHOW";
    String EVENT_PURCHASE_PROMO = "EVENT_PURCHASE_PROMO";
    String EVENT_SHOW_DIALOG = "EVENT_SHOW_DIALOG";
    String EVENT_SHOW_INTERSTITIAL = "EVENT_SHOW_INTERSTITIAL";
    String EVENT_USER_INFO = "EVENT_USER_INFO";
    /**
     * The ad unit id keys hold only the key text, not any ad unit id.
     */
    String INTERSTITIAL_AD_UNIT_ID = "INTERSTITIAL_AD_UNIT_ID";
    String INTERSTITIAL_HIDDEN_EVENT = "INTERSTITIAL_HIDDEN_EVENT";
    String INTERSTITIAL_LOADED_EVENT = "INTERSTITIAL_LOADED_EVENT";
    String LOGIN_SUCCESS = "LOGIN_SUCCESS";
    String MREC_AD_UNIT_ID = "MREC_AD_UNIT_ID";
    String REGISTER_SUCCESS = "REGISTER_SUCCESS";
    String REWARD_UNLOCK_CHANGED = "REWARD_UNLOCK_CHANGED";
    String SECOND_BANNER_AD_UNIT_ID = "SECOND_BANNER_AD_UNIT_ID";
    String SUBSCRIPTION_CHANGED = "SUBSCRIPTION_CHANGED";
    String SUBSCRIPTION_RESTORED = "SUBSCRIPTION_RESTORED";
    String SUBSCRIPTION_SYNCED = "SUBSCRIPTION_SYNCED";
    String USER_CHANGED_EVENT = "USER_CHANGED_EVENT";
    String USER_INFO_UPDATE = "USER_INFO_UPDATE";
    String USER_UPDATED_EVENT = "USER_UPDATED_EVENT";
    /**
     * The lowercase keys follow the same rule: the value repeats the name exactly, including case,
     * so renaming one changes the value it carries.
     */
    String interstitialHiddenAction = "interstitialHiddenAction";
    String interstitialLoadedAction = "interstitialLoadedAction";
    String interstitialUnitId = "interstitialUnitId";
    String rewardedUnitId = "rewardedUnitId";
}
