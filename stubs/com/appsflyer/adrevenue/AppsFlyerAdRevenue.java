// Stand-in for AppsFlyer's ad revenue module (com.appsflyer:adrevenue) in this Robolectric build:
// initialize keeps the instance and logAdRevenue keeps each reported revenue in memory (nothing is
// sent; af-android-sdk itself is the real library).
package com.appsflyer.adrevenue;

import android.app.Application;

import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;

import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppsFlyerAdRevenue {

    private static AppsFlyerAdRevenue instance;
    private static final List<Map<String, String>> loggedRevenues = new ArrayList<>();

    private AppsFlyerAdRevenue() {
    }

    public static void initialize(AppsFlyerAdRevenue adRevenue) {
        instance = adRevenue;
    }

    public static void logAdRevenue(String monetizationNetwork, MediationNetwork mediationNetwork,
                                    Currency currency, Double revenue, Map<String, String> additionalParameters) {
        Map<String, String> event = additionalParameters == null ? new HashMap<>() : new HashMap<>(additionalParameters);
        event.put("monetization_network", monetizationNetwork);
        event.put("mediation_network", String.valueOf(mediationNetwork));
        event.put("currency", currency.getCurrencyCode());
        event.put("revenue", String.valueOf(revenue));
        loggedRevenues.add(event);
    }

    /** What was logged so far, oldest first, as a dashboard would list it (read by tests). */
    public static List<Map<String, String>> getLoggedRevenues() {
        return new ArrayList<>(loggedRevenues);
    }

    public static class Builder {
        public Builder(Application application) {
        }

        public AppsFlyerAdRevenue build() {
            return new AppsFlyerAdRevenue();
        }
    }
}
