// Stand-in for Google Play Billing's Purchase.
package com.android.billingclient.api;

public class Purchase {
    private final String orderId;
    private final String productId;
    private final String purchaseToken;
    private final String originalJson;
    private final String signature;

    Purchase(String orderId, String productId, String purchaseToken, long time) {
        this.orderId = orderId;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.originalJson = "{\"orderId\":\"" + orderId + "\",\"productId\":\"" + productId
                + "\",\"purchaseTime\":" + time + ",\"purchaseState\":0,\"purchaseToken\":\"" + purchaseToken + "\"}";
        // A hex hash of the JSON, not an RSA signature from Google Play's key.
        this.signature = Integer.toHexString(originalJson.hashCode());
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProductId() {
        return productId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }
}
