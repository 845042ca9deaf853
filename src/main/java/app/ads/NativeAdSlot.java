/*
 * Holder type combining the revenue tracker with AdHolder, with no members.
 */
package app.ads;

import ads.revenue.AdRevenueTracker;
import app.ads3.AdHolder;

public final class NativeAdSlot extends AdRevenueTracker implements AdHolder {

}
