package com.galtavik.happy.module.billing.ui.intent;

/**
 * One choosable billing flow in the payment list; groupId decides which options are selected
 * together.
 */
public final class PaymentOption2 {
    public String title;
    public int groupId;
    public int priority;
    public int rewardCoins;
    public boolean selected;
    /** hashCode of the channel handler this option stands for; the pay button finds the handler by it. */
    public int hash;
}
