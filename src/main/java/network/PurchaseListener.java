package network;

import com.anjlab.android.iab.v3.PurchaseInfo;
import com.anjlab.android.iab.v3.SkuDetails;

/** Told by BaseActivity of each product's price listing and of a finished purchase. */
public interface PurchaseListener {

    void onSkuDetails(SkuDetails details);

    default void onPurchaseComplete(String productId, PurchaseInfo purchase) {
    }
}
