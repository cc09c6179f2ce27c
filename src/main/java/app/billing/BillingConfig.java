package app.billing;

/** The settings of the Google Play channel: the billing helper that owns it. */
public interface BillingConfig {
}
