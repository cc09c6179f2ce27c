/*
 * Callback that receives a raw, untyped List of purchases.
 */
package com.android.billingclient.api;

import java.util.List;

/** Receives the purchases a query of one product type found. */
public interface n_2 {
    void a(List purchases);
}
