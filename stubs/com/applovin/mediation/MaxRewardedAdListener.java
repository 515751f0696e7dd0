// Stand-in for AppLovin MAX's rewarded-ad listener (the SDK generation that still has the
// rewarded-video start/complete events, which the app implements).
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);

    void onRewardedVideoStarted(MaxAd ad);

    void onRewardedVideoCompleted(MaxAd ad);
}
