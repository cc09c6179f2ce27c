package billing.payment;

import com.android.billingclient.api.k_2;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.model.SkuItem;

import java.util.List;
import java.util.Map;

import skus.PurchaseInfo;

public interface BillingCallback {

    /**
     * SKUs grouped under integer keys.
     */
    void onSkusLoaded(Map<Integer, List<SkuItem>> skuMap);

    /**
     * Receives the server verification response along with the payment outcome and SKU type.
     */
    void onVerifyResult(VCProto.IABVerifyResponse result, boolean paySucceed, PurchaseInfo skuType, k_2 result2);
}
