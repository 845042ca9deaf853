// Stand-in for AppLovin MAX (com.applovin:applovin-sdk) in this Robolectric build: the rewarded ad's
// listener; the reward comes after display and before the ad is hidden.
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
