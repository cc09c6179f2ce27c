/*
 * Callback interface that receives the SkuItem a user tapped in a list.
 */
package app.billing.vip;

import com.galtavik.happy.module.billing.model.SkuItem;

public interface SkuClickListener {
    void onSkuClick(SkuItem item);
}
