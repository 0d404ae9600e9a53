/*
 * Carries a product id and a purchase token, and both must be non-null. Both are strings, so only
 * the constructor order, with the product id first, tells them apart.
 */
package app.network.api;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseRequest {
    private final String productId;
    private final String purchaseToken;

    public PurchaseRequest(String productId, String purchaseToken) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final String getPurchaseToken() {
        return this.purchaseToken;
    }
}
