// Stand-in for Google Play Billing's ProductDetails (one-time products only).
package com.android.billingclient.api;

public class ProductDetails {
    private final String productId;
    private final String formattedPrice;
    private final long priceAmountMicros;

    ProductDetails(String productId, long priceAmountMicros) {
        this.productId = productId;
        this.priceAmountMicros = priceAmountMicros;
        // The price text is always in US dollars, where the real text follows the product's
        // currency.
        this.formattedPrice = String.format(java.util.Locale.US, "$%d.%02d",
                priceAmountMicros / 1000000L, (priceAmountMicros / 10000L) % 100L);
    }

    public String getProductId() {
        return productId;
    }

    public String getFormattedPrice() {
        return formattedPrice;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }
}
