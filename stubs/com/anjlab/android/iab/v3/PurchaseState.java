// Stand-in for anjlab Android In-App Billing v3 2.x (com.anjlab.android.iab.v3.PurchaseState): the
// state of a purchase (the app stores its name()).
package com.anjlab.android.iab.v3;

public enum PurchaseState {
    PurchasedSuccessfully,
    Canceled,
    Refunded,
    SubscriptionExpired
}
