package billing.payment;

/** What a payment channel reports its failures to: the billing helper that started it. */
public interface PaymentContext {
}
