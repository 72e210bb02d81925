// Stand-in for anjlab Android In-App Billing v3 2.x (com.anjlab.android.iab.v3.BillingProcessor):
// a small local replacement that never talks to Google Play. Nothing can be bought here:
// purchase() and subscribe() report onBillingError, listing calls report onSkuDetailsError and
// loading owned purchases reports onPurchasesError.
//
// ownedProducts / ownedSubscriptions are what isPurchased / isSubscribed / listOwned* read.
// Nothing in the app or the stand-ins writes them: ONLY TESTS may add to them.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class BillingProcessor {

    /** Products the user owns. Only tests may add to this set. */
    public static final Set<String> ownedProducts = new LinkedHashSet<>();

    /** Subscriptions the user holds. Only tests may add to this set. */
    public static final Set<String> ownedSubscriptions = new LinkedHashSet<>();

    // Play Billing's BILLING_UNAVAILABLE response code, handed to onBillingError.
    private static final int BILLING_UNAVAILABLE = 3;
    private static final String UNAVAILABLE_MESSAGE = "Google Play billing is not available in this build";

    private final IBillingHandler handler;
    private boolean initialized;

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.handler = handler;
    }

    /**
     * Always true: the stand-in processor is always there to answer (with "not bought"), and false
     * would only make every screen toast a Play Store upgrade hint that cannot help.
     */
    public static boolean isIabServiceAvailable(Context context) {
        return true;
    }

    /** Marks the processor ready and calls onBillingInitialized() at once. */
    public void initialize() {
        initialized = true;
        if (handler != null) {
            handler.onBillingInitialized();
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isConnected() {
        return initialized;
    }

    public void release() {
    }

    public boolean isPurchased(String productId) {
        return ownedProducts.contains(productId);
    }

    public boolean isSubscribed(String productId) {
        return ownedSubscriptions.contains(productId);
    }

    public List<String> listOwnedProducts() {
        return new ArrayList<>(ownedProducts);
    }

    public List<String> listOwnedSubscriptions() {
        return new ArrayList<>(ownedSubscriptions);
    }

    public void loadOwnedPurchasesFromGoogleAsync(IPurchasesResponseListener listener) {
        if (listener != null) {
            listener.onPurchasesError();
        }
    }

    /** Never starts a purchase: reports onBillingError and returns false. */
    public boolean purchase(Activity activity, String productId) {
        return reportUnavailable();
    }

    /** Never starts a subscription: reports onBillingError and returns false. */
    public boolean subscribe(Activity activity, String productId) {
        return reportUnavailable();
    }

    public void getPurchaseListingDetailsAsync(String productId, ISkuDetailsResponseListener listener) {
        if (listener != null) {
            listener.onSkuDetailsError(UNAVAILABLE_MESSAGE);
        }
    }

    public void getSubscriptionsListingDetailsAsync(ArrayList<String> productIdList,
                                                    ISkuDetailsResponseListener listener) {
        if (listener != null) {
            listener.onSkuDetailsError(UNAVAILABLE_MESSAGE);
        }
    }

    private boolean reportUnavailable() {
        if (handler != null) {
            handler.onBillingError(BILLING_UNAVAILABLE, new IllegalStateException(UNAVAILABLE_MESSAGE));
        }
        return false;
    }

    public interface IBillingHandler {
        void onProductPurchased(String productId, PurchaseInfo details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    public interface IPurchasesResponseListener {
        void onPurchasesSuccess();

        void onPurchasesError();
    }

    public interface ISkuDetailsResponseListener {
        void onSkuDetailsResponse(List<SkuDetails> products);

        void onSkuDetailsError(String error);
    }
}
