/*
 * Builds the checkout row list once from the channel handlers and remembers which row starts
 * selected.
 */
package com.galtavik.happy.module.billing.ui.intent;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import app.payment.PaymentChannelHandler;

public final class PaymentPageViewModel extends ViewModel {
    public List<PaymentChannelHandler> sourceItems;
    public ArrayList<PaymentOption2> options;
    public PaymentOption2 selectedOption;

    /**
     * The first call takes each handler's non-null billingFlow in order, marks the first one
     * selected, then sets selectedOption to the first selected row. Later calls return the cached
     * list, so handlers set afterwards are ignored, and a null sourceItems at that first call
     * leaves the list empty for good.
     */
    public final List<PaymentOption2> getOptions() {
        if (options == null) {
            options = new ArrayList<>();
            if (sourceItems != null) {
                for (PaymentChannelHandler sourceItem : sourceItems) {
                    if (sourceItem.billingFlow != null) {
                        if (options.isEmpty()) {
                            sourceItem.billingFlow.selected = true;
                        }
                        options.add(sourceItem.billingFlow);
                    }
                }
            }
            for (PaymentOption2 object : options) {
                if (object.selected) {
                    selectedOption = object;
                    break;
                }
            }
        }
        return options;
    }
}
