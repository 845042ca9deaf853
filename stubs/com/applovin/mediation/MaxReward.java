// Stand-in for AppLovin MAX (com.applovin:applovin-sdk) in this Robolectric build: the reward the
// stand-in rewarded ad grants before it is hidden (the app reads nothing from it).
package com.applovin.mediation;

public interface MaxReward {
}
