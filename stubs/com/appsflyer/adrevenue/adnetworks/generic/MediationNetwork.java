// Stand-in for AppsFlyer's ad revenue module (com.appsflyer:adrevenue) in this Robolectric build:
// the mediation network named with a logged ad revenue.
package com.appsflyer.adrevenue.adnetworks.generic;

public enum MediationNetwork {
    applovinmax,
    directMonetizationNetwork
}
