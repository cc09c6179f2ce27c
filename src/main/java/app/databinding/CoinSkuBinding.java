package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.module.billing.ui.coin.SkuItemFlagView;

/**
 * Holds the views of one coin SKU row; the subclass fills them in.
 */
public abstract class CoinSkuBinding extends ViewDataBinding {
    public final SkuItemFlagView bonusFlag;
    public final LinearLayout layoutSku;
    public final TextView priceCoin;
    public final TextView priceCurrency;
    public final TextView priceFree;

    public CoinSkuBinding(Object objectLocalField, View view, SkuItemFlagView bonusFlag, LinearLayout layoutSku, TextView priceCoin, TextView priceCurrency, TextView priceFree) {
        // Zero observed local fields, so no observable field updates reach this binding.
        super(0, view, objectLocalField);
        this.bonusFlag = bonusFlag;
        this.layoutSku = layoutSku;
        this.priceCoin = priceCoin;
        this.priceCurrency = priceCurrency;
        this.priceFree = priceFree;
    }
}
