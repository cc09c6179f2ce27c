/*
 * Builds a BuyCoinsView for one coin package in a Robolectric activity and checks the texts and
 * visibilities its data binding sets. The helper card parses a protocol sku into a SkuItem and
 * merges a Play SkuDetails that carries the displayed price. It then binds the item at position 1
 * and returns the binding of the view's first child. Each card varies only the bonus and the
 * discount, so each assertion isolates one branch of the binding.
 */
package com.galtavik.happy.module.billing.ui.coin.item;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.SkuDetails;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.model.SkuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.databinding.SkuItemBinding6;

/**
 * A coin card shows its package from the product: the coins, the store's price, the bonus coins
 * when there are any, and the corner flag: the share saved as a percent, the best-offer sign for
 * -1, no flag for 0.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyCoinsViewTest {

    /**
     * Only rewardCounts and discount change between calls; the sku id, the 600 coins and the store
     * price stay fixed.
     */
    private static SkuItemBinding6 card(int rewardCounts, float discount) throws Exception {
        VCProto.IabSku sku = new VCProto.IabSku();
        sku.sku = "coins_600";
        sku.counts = 600;
        sku.rewardCounts = rewardCounts;
        sku.discount = discount;
        // The SkuDetails JSON uses the same productId as sku.sku; its price string "$4.99" is the
        // text the test expects in discountText.
        SkuItem item = SkuItem.parse(sku).mergeStoreSku(new SkuDetails("{\"productId\":\"coins_600\",\"type\":\"inapp\","
                + "\"price\":\"$4.99\",\"price_amount_micros\":4990000,\"price_currency_code\":\"USD\"}"));
        BuyCoinsView view = new BuyCoinsView(Robolectric.buildActivity(Activity.class).setup().get(), null);
        view.bindDataByPosition(item, 1);
        // The binding is looked up from the view's first child, so this relies on BuyCoinsView
        // holding its inflated layout as child 0.
        return DataBindingUtil.getBinding(view.getChildAt(0));
    }

    @Test
    public void theCardShowsCoinsPriceBonusAndTheShareSaved() throws Exception {
        SkuItemBinding6 saving = card(60, 0.3f);
        assertEquals("600", saving.titleText.getText().toString());
        assertEquals("$4.99", saving.discountText.getText().toString());
        assertEquals(View.VISIBLE, saving.originalPriceText.getVisibility());
        assertEquals("+60 coins", saving.originalPriceText.getText().toString());
        assertEquals(View.VISIBLE, saving.flagView.getVisibility());
        // A discount of 0.3f shows as "30%" in the flag's save_count text.
        assertEquals("30%", ((TextView) saving.flagView.findViewById(R.id.save_count)).getText().toString());

        SkuItemBinding6 best = card(0, -1);
        assertEquals(View.GONE, best.originalPriceText.getVisibility());
        assertEquals(View.VISIBLE, best.flagView.findViewById(R.id.save_best).getVisibility());
        assertEquals(View.GONE, best.flagView.findViewById(R.id.save_count).getVisibility());

        // A zero discount hides the whole flag view, not just its texts.
        assertEquals(View.GONE, card(0, 0).flagView.getVisibility());
    }
}
