package app.billing.listener;

/** The receiver of store product details; the billing manager merges them into its sku cache. */
public interface ErrorListener {
}
