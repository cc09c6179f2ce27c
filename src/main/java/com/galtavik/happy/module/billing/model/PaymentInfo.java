/*
 * Parses a JSON string into flat public string fields once, at construction; nothing here writes
 * them back out.
 */
package com.galtavik.happy.module.billing.model;

import org.json.JSONObject;

/**
 * The pay info a payment message carries (BillingMessage.payInfoJson), read field by field; a
 * missing or unreadable field stays empty.
 */
public final class PaymentInfo {
    public String sku = "";
    public String payment_code = "";
    public String service_id = "";
    public String user_id = "";
    public String billing_type = "";
    public String price = "";
    public String gems = "";
    public String country = "";
    public String operator = "";
    public String message_id = "";

    public PaymentInfo(String json) {
        JSONObject o;
        try {
            o = new JSONObject(json);
        } catch (Exception e) {
            // On a parse failure every field keeps its empty-string default instead of becoming
            // null.
            return;
        }
        // optString yields the empty string for a missing key and the text form of a non-string
        // value; for example, a numeric price 1.99 becomes "1.99".
        sku = o.optString("sku");
        payment_code = o.optString("payment_code");
        service_id = o.optString("service_id");
        user_id = o.optString("user_id");
        billing_type = o.optString("billing_type");
        price = o.optString("price");
        gems = o.optString("gems");
        country = o.optString("country");
        operator = o.optString("operator");
        message_id = o.optString("message_id");
    }
}
