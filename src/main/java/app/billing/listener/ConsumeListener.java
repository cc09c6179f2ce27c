package app.billing.listener;

/** The receiver of the purchase history; the billing manager re-publishes its sku cache for it. */
public interface ConsumeListener {
}
