// Stand-in for anjlab Android In-App Billing v3 2.x (com.anjlab.android.iab.v3.PurchaseData): the
// fields of one purchase, as the app reads them.
package com.anjlab.android.iab.v3;

import java.util.Date;

public class PurchaseData {

    public String orderId;
    public String packageName;
    public String productId;
    public Date purchaseTime;
    public PurchaseState purchaseState;
    public String developerPayload;
    public String purchaseToken;
    public boolean autoRenewing;
}
