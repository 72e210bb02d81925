// Stand-in for anjlab Android In-App Billing v3 2.x (com.anjlab.android.iab.v3.SkuDetails): the
// store listing of one product. The billing stand-in never lists any; tests may build one.
package com.anjlab.android.iab.v3;

public class SkuDetails {

    public final String productId;
    public final String description;
    public final String currency;
    /** Price in currency units, e.g. 4.99. */
    public final Double priceValue;
    /** Price in micro-units, e.g. 4990000. */
    public final long priceLong;
    /** Formatted price, e.g. "$4.99". */
    public final String priceText;

    public SkuDetails(String productId, String description, String currency, Double priceValue,
                      long priceLong, String priceText) {
        this.productId = productId;
        this.description = description;
        this.currency = currency;
        this.priceValue = priceValue;
        this.priceLong = priceLong;
        this.priceText = priceText;
    }
}
