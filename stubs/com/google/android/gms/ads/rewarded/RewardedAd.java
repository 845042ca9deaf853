// Stand-in for Google Mobile Ads (play-services-ads) in this Robolectric build: the rewarded ad type
// the app holds as a field (the app shows rewarded ads through AppLovin MAX, so nothing loads one).
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAd {
}
