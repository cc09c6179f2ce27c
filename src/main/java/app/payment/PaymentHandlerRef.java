/*
 * Holds one BrowserPaymentHandler, passed along when a browser tab is opened for an order.
 */
package app.payment;

public final class PaymentHandlerRef {
  public final BrowserPaymentHandler handler;

  public PaymentHandlerRef(BrowserPaymentHandler handler) {
    this.handler = handler;
  }
}
