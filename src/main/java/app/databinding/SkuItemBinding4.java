/*
 * Abstract data-binding base that holds a flag view and four price and label text views for a
 * product item. It observes 0 fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.module.billing.ui.coin.SkuItemFlagView;

public abstract class SkuItemBinding4 extends ViewDataBinding {
   public final SkuItemFlagView flagView;
   public final TextView labelView;
   public final TextView oldPriceView;
   public final TextView priceView;
   public final TextView discountView;

   public SkuItemBinding4(Object bindingComponent, View view, SkuItemFlagView flagView, TextView priceView, TextView oldPriceView, TextView skuTitleView, TextView labelView) {
      super(bindingComponent, view, 0);
      this.flagView = flagView;
      this.priceView = priceView;
      this.oldPriceView = oldPriceView;
      // The skuTitleView argument is kept in the field named discountView.
      this.discountView = skuTitleView;
      this.labelView = labelView;
   }
}
