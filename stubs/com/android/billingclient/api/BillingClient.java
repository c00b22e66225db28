// Stand-in for Google Play Billing's BillingClient, reduced to the calls c_Store makes. The
// catalogue is the game's own: the products of every store variant in the game's
// data/game_data.json asset, priced from their "cost" in cents. It answers unpaid: a purchase
// ends as cancelled by the user, and the player owns nothing. Only a test may set `paid`, which
// makes purchases succeed. Results arrive on the main looper.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public interface BillingClientStateListener {
        void onBillingSetupFinished(BillingResult result);
        void onBillingServiceDisconnected();
    }

    public interface PurchasesUpdatedListener {
        void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
    }

    public interface ProductDetailsResponseListener {
        void onProductDetailsResponse(BillingResult result, List<ProductDetails> details);
    }

    public interface PurchasesResponseListener {
        void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases);
    }

    public interface ConsumeResponseListener {
        void onConsumeResponse(BillingResult result, String purchaseToken);
    }

    /** Test switch: when true, purchases are paid. Nothing outside the tests sets it. */
    public static boolean paid = false;

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Long> catalogue = new HashMap<>();
    private final List<Purchase> owned = new ArrayList<>();
    private boolean ready;
    private int nextOrder = 1;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Connects to nothing: the catalogue is read from the app's assets, and setup always reports
     * OK on the main looper. The real client binds to the Play Store and can fail or disconnect.
     */
    public void startConnection(final BillingClientStateListener stateListener) {
        main.post(() -> {
            loadCatalogue();
            ready = true;
            stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        });
    }

    /** Reads every product sku and cost of every store variant in data/game_data.json. */
    private void loadCatalogue() {
        catalogue.clear();
        try {
            InputStream in = context.getAssets().open("data/game_data.json");
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buf.write(chunk, 0, n);
            }
            in.close();
            JSONObject variants = new JSONObject(buf.toString("UTF-8")).optJSONObject("storeVariants");
            if (variants == null) {
                return;
            }
            for (Iterator<String> v = variants.keys(); v.hasNext(); ) {
                JSONObject products = variants.getJSONObject(v.next()).optJSONObject("products");
                if (products == null) {
                    continue;
                }
                for (Iterator<String> p = products.keys(); p.hasNext(); ) {
                    String id = p.next();
                    JSONObject product = products.getJSONObject(id);
                    // Cost in cents becomes micros: 199 gives 1990000, shown as $1.99, whereas
                    // real prices come from Google Play.
                    catalogue.put(product.optString("sku", id), product.optLong("cost", 0) * 10000L);
                }
            }
        } catch (Exception e) {
            // No readable catalogue: no product is known.
        }
    }

    public void queryProductDetailsAsync(final List<String> productIds, final ProductDetailsResponseListener detailsListener) {
        main.post(() -> {
            List<ProductDetails> details = new ArrayList<>();
            for (String id : productIds) {
                Long micros = catalogue.get(id);
                if (micros != null) {
                    details.add(new ProductDetails(id, micros));
                }
            }
            detailsListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details);
        });
    }

    /**
     * Takes a bare product id where the real call takes BillingFlowParams. No purchase screen
     * opens, and unless paid is set the flow ends as USER_CANCELED with null purchases.
     */
    public BillingResult launchBillingFlow(android.app.Activity activity, final String productId) {
        if (!catalogue.containsKey(productId)) {
            return new BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "Unknown product " + productId);
        }
        main.post(() -> {
            if (!paid) {
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "Payment not completed"), null);
                return;
            }
            // The order id and token are made up locally, not issued by Google Play.
            Purchase purchase = new Purchase("GPA.STAND-IN-" + (nextOrder++), productId,
                    "token-" + productId + "-" + System.nanoTime(), System.currentTimeMillis());
            owned.add(purchase);
            List<Purchase> list = new ArrayList<>();
            list.add(purchase);
            listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), list);
        });
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void consumeAsync(final String purchaseToken, final ConsumeResponseListener consumeListener) {
        main.post(() -> {
            boolean found = owned.removeIf(p -> p.getPurchaseToken().equals(purchaseToken));
            consumeListener.onConsumeResponse(new BillingResult(found ? BillingResponseCode.OK
                    : BillingResponseCode.ITEM_NOT_OWNED, ""), purchaseToken);
        });
    }

    public void queryPurchasesAsync(final PurchasesResponseListener purchasesListener) {
        main.post(() -> purchasesListener.onQueryPurchasesResponse(
                new BillingResult(BillingResponseCode.OK, ""), new ArrayList<>(owned)));
    }

    /**
     * Only clears the ready flag; there is no service connection to close.
     */
    public void endConnection() {
        ready = false;
    }
}
