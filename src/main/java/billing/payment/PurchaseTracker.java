/*
 * Sends payment result reports. reportGooglePay is static and needs no instance: it fills
 * RequestParams with the SKU, a fixed GOOGLEPAY channel name, event id, pay mode, order id and
 * result, then passes the updatePaymentReport request to ApiExecutor. The INSTANCE singleton only
 * carries the traceId field.
 */
package billing.payment;

import callbacks.ReportCallback;

import com.facebook.t_2;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;

import ui.gift.ApiExecutor;

public final class PurchaseTracker {

    /**
     * The JVM creates INSTANCE on first access to Holder, not when PurchaseTracker itself is
     * loaded.
     */
    public static final class Holder {
        public static final PurchaseTracker INSTANCE = new PurchaseTracker();
    }

    /** The trace id shared by the records of one purchase attempt. */
    public String traceId;

    public static void reportGooglePay(int resultCode, String sku, String eventId, String payMode, String order, String message) {
        RequestParams params = new RequestParams();
        params.put("sku", sku);
        params.put("channelName", "GOOGLEPAY");
        params.put("eventId", eventId);
        params.put("pay_mode", payMode);
        params.put("orderId", order);
        // The numeric result code is sent as its decimal string.
        params.put("result_code", String.valueOf(resultCode));
        params.put("result_message", message);
        ApiExecutor.execute(ApiProvider.updatePaymentReport(params), new t_2(12), new ReportCallback(16));
    }
}
