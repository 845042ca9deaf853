// Stand-in for Play Billing (com.android.billingclient:billing) in this Robolectric build, where
// Play's billing service is not here: the client answers unpaid. Setup finishes OK; product details
// are made from the product ids asked (see productDetailsFor); no purchase exists and a launched
// billing flow reports nothing, until a test calls completePurchaseForTest. Every answer is posted
// to the main thread, so callers see it after their call returns.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public class BillingClient {

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    public @interface ProductType {
        String SUBS = "subs";
    }

    /** Purchases completed by tests, per application (as a Play account would hold them). */
    private static final Map<Context, List<Purchase>> purchasesByApp = new WeakHashMap<>();
    private static BillingClient lastLaunchedFlow;
    private static final long ACKNOWLEDGE_ROUND_TRIP_MS = 500;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context appContext;
    private final PurchasesUpdatedListener listener;
    private volatile boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        Context app = context.getApplicationContext();
        this.appContext = app != null ? app : context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * For tests only (nothing in src/main calls it): completes the billing flow launched last, as
     * if the user paid for productId. That flow's PurchasesUpdatedListener receives one purchased,
     * unacknowledged Purchase (posted to the main thread, so idle the main looper afterwards), and
     * queryPurchasesAsync and queryPurchaseHistoryAsync answer it from then on for every client of the same application.
     */
    public static synchronized void completePurchaseForTest(String productId) {
        BillingClient client = lastLaunchedFlow;
        if (client == null) {
            throw new IllegalStateException("no billing flow was launched");
        }
        Purchase purchase = new Purchase(productId, System.currentTimeMillis(), "purchase-token:" + productId + ":" + System.nanoTime());
        ownedPurchases(client.appContext).add(purchase);
        List<Purchase> purchases = Collections.singletonList(purchase);
        client.main.post(() -> {
            if (client.listener != null) {
                client.listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), purchases);
            }
        });
    }

    private static synchronized List<Purchase> ownedPurchases(Context app) {
        List<Purchase> owned = purchasesByApp.get(app);
        if (owned == null) {
            owned = new ArrayList<>();
            purchasesByApp.put(app, owned);
        }
        return owned;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
        });
    }

    /** True once a connection has finished setting up (Apphud asks before each request). */
    public boolean isReady() {
        return ready;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            details.add(productDetailsFor(product.productId));
        }
        main.post(() -> responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), details));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> purchases;
        synchronized (BillingClient.class) {
            purchases = new ArrayList<>(ownedPurchases(appContext));
        }
        main.post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), purchases));
    }

    /** The history of subscriptions is every purchase held for this application; other types have none. */
    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener responseListener) {
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        synchronized (BillingClient.class) {
            if (ProductType.SUBS.equals(params.productType)) {
                for (Purchase purchase : ownedPurchases(appContext)) {
                    records.add(new PurchaseHistoryRecord(purchase));
                }
            }
        }
        main.post(() -> responseListener.onPurchaseHistoryResponse(new BillingResult(BillingResponseCode.OK), records));
    }

    /** Opens no payment sheet: the user pays nothing here, so the listener hears nothing. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        synchronized (BillingClient.class) {
            lastLaunchedFlow = this;
        }
        return new BillingResult(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        synchronized (BillingClient.class) {
            for (Purchase purchase : ownedPurchases(appContext)) {
                if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                    purchase.acknowledged = true;
                }
            }
        }
        // Play answers after a round trip to its service, never within the caller's own step.
        main.postDelayed(() -> responseListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK)), ACKNOWLEDGE_ROUND_TRIP_MS);
    }

    /**
     * A subscription with one offer, derived from the id: the period is P1W, P1Y or P1M as the id
     * names week, year or month (P1M otherwise), priced in USD from a small table by period; an id
     * that names a trial gets an offer "free-trial" whose first phase is a free 3-day trial.
     */
    private static ProductDetails productDetailsFor(String productId) {
        String id = productId.toLowerCase(Locale.US);
        String period = id.contains("week") ? "P1W" : id.contains("year") ? "P1Y" : "P1M";
        long micros = period.equals("P1W") ? 2_990_000L : period.equals("P1Y") ? 29_990_000L : 4_990_000L;
        ProductDetails.PricingPhase regular = new ProductDetails.PricingPhase(period,
                String.format(Locale.US, "$%.2f", micros / 1_000_000.0), micros, "USD");
        List<ProductDetails.PricingPhase> phases = new ArrayList<>();
        String offerId = null;
        if (id.contains("trial")) {
            offerId = "free-trial";
            phases.add(new ProductDetails.PricingPhase("P3D", "Free", 0L, "USD"));
        }
        phases.add(regular);
        String offerToken = "offer-token:" + productId + (offerId != null ? ":" + offerId : "");
        ProductDetails.SubscriptionOfferDetails offer = new ProductDetails.SubscriptionOfferDetails(
                offerId, offerToken, new ProductDetails.PricingPhases(phases));
        return new ProductDetails(productId, Collections.singletonList(offer));
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }
}
