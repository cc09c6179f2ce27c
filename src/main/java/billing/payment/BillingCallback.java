/*
 * Callback contract for a billing flow: one method receives SKU lists grouped by an integer key,
 * the other receives a purchase verification response with the pay outcome, purchase type and
 * purchase.
 */
package billing.payment;

import com.android.billingclient.api.Purchase;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.model.SkuItem;

import java.util.List;
import java.util.Map;

import purchase.PurchaseInfo;

public interface BillingCallback {

    void onSkusLoaded(Map<Integer, List<SkuItem>> skuMap);

    void onVerifyResult(VCProto.IABVerifyResponse result, boolean paySucceed, PurchaseInfo skuType, Purchase result2);
}
