// Stand-in for anjlab Android In-App Billing v3 2.x (com.anjlab.android.iab.v3.PurchaseInfo): the
// details handed to onProductPurchased. The billing stand-in never creates one; tests may.
package com.anjlab.android.iab.v3;

public class PurchaseInfo {

    public final PurchaseData purchaseData;

    public PurchaseInfo(PurchaseData purchaseData) {
        this.purchaseData = purchaseData;
    }
}
