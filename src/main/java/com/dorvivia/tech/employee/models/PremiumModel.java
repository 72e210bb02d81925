/*
 * Records one billing purchase from the anjlab PurchaseData type in flat fields. The enum state is
 * kept by name, the purchase time as epoch milliseconds, and the time of construction as
 * updateDate. The no-arg constructor and setters allow filling an object field by field instead.
 */
package com.dorvivia.tech.employee.models;

import com.anjlab.android.iab.v3.PurchaseData;

public class PremiumModel {

    private String
            orderId,
            packageName,
            productId,
            purchaseState,
            purchaseToken,
            developerPayload;

    private long
            purchaseDate,
            updateDate;

    private boolean autoRenewing = false;

    /**
     * Leaves every string null, both times 0 and autoRenewing false.
     */
    public PremiumModel() {
    }

    /**
     * The purchaseTime and purchaseState of the purchase must be non-null, or this constructor
     * throws.
     */
    public PremiumModel(PurchaseData purchase){

        this.orderId = purchase.orderId;
        this.purchaseToken = purchase.purchaseToken;
        this.productId = purchase.productId;
        this.developerPayload = purchase.developerPayload;
        this.packageName = purchase.packageName;
        // Milliseconds since the epoch, taken from the Date.
        this.purchaseDate = purchase.purchaseTime.getTime();
        // Stores the enum constant's name, so readers compare against those names rather than the
        // enum.
        this.purchaseState = purchase.purchaseState.name();
        // Records when this object was built, not anything carried by the purchase.
        this.updateDate = System.currentTimeMillis();
        this.autoRenewing = purchase.autoRenewing;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getProductId() {
        return productId;
    }

    public long getPurchaseDate() {
        return purchaseDate;
    }

    public String getPurchaseState() {
        return purchaseState;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setAutoRenewing(boolean autoRenewing) {
        this.autoRenewing = autoRenewing;
    }

    public void setDeveloperPayload(String developerPayload) {
        this.developerPayload = developerPayload;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPurchaseDate(long purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public void setPurchaseState(String purchaseState) {
        this.purchaseState = purchaseState;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }
}
