/*
 * Binds one SKU tile from a SkuItem, showing a title or month count, the price, and a singular or
 * plural month label. setSku or setVariable(65) stores the item and sets bit 0x2, and
 * invalidateAll sets bit 0x4. When either bit is set, executeBindings snapshots and clears the
 * bits, reads the item's months, price and title, and writes the three texts. Variable 9 is
 * accepted but not stored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.galtavik.happy.R;

import app.view.TextViewUtils;

public final class SkuItemBinding9 extends SkuItemBinding8  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lifetime, 4);
        sViewsWithIds.put(R.id.item_flag, 5);
        sViewsWithIds.put(R.id.shimmer, 6);
        sViewsWithIds.put(R.id.price_shadow, 7);
    }

    public SkuItemBinding9(View root, DataBindingComponent bindingComponent) {
        // There are 8 slots: 0 for the root FrameLayout, 4 to 7 from the id table, and 1 to 3 for
        // TextViews that the table does not list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private SkuItemBinding9(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.galtavik.happy.module.billing.ui.coin.SkuItemFlagView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        this.originalPriceText.setTag(null);
        this.discountText.setTag(null);
        this.labelText.setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A full rebind sets 0x4, which passes the 0x6 test in executeBindings just as a new
            // item (0x2) does.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read once into a local, so every text in this pass comes from the same
        // SkuItem.
        com.galtavik.happy.module.billing.model.SkuItem skuItem = this.skuItem;
        java.lang.String skuItemGetPriceJavaLangStringNull = null;
        int skuMonths = 0;
        boolean moreThanOneMonthError = false;
        java.lang.String valueJavaLangObjectNullPriceText = null;
        java.lang.String monthsOnMonth = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With no item, the months stay 0 and the price stays null, so the price is
                // written as null and the label takes the singular string.
                if (skuItem != null) {
                    // read skuItem.getMonths()
                    skuMonths = skuItem.getMonths();
                    // read skuItem.getPrice()
                    skuItemGetPriceJavaLangStringNull = skuItem.getPrice();
                }


            // Like the lines above, this reads skuItem only when it is set, so a rebind while no
            // SkuItem is set leaves the text null. An empty title falls back to the month count, for example 12
            // months gives "12".
            valueJavaLangObjectNullPriceText = skuItem == null ? null : (android.text.TextUtils.isEmpty(skuItem.getTitle()) ? java.lang.String.valueOf(skuItem.getMonths()) : skuItem.getTitle());
            // Only more than one month counts as plural: 12 months picks vip_months, while 1 or 0
            // picks month.
            moreThanOneMonthError = skuMonths > 1;
            // These bits go into the local copy only, and mDirtyFlags is not touched.
            if((dirtyFlags & 0x6L) != 0) {
                if(moreThanOneMonthError) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                monthsOnMonth = moreThanOneMonthError ? this.labelText.getResources().getString(R.string.vip_months) : this.labelText.getResources().getString(R.string.month);
        }
        // The title or month count goes to originalPriceText, the price goes to discountText, and
        // the month word goes to labelText.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewUtils.setTextIfChanged(this.originalPriceText, valueJavaLangObjectNullPriceText);
            TextViewUtils.setTextIfChanged(this.discountText, skuItemGetPriceJavaLangStringNull);
            TextViewUtils.setTextIfChanged(this.labelText, monthsOnMonth);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {

        // Id 9 is cast to Integer and discarded, so a null value throws NullPointerException on
        // unboxing and a non-Integer throws ClassCastException. Id 65 casts to SkuItem, and other
        // ids return false.
        switch(variableId) {
            case 9: {
                ((java.lang.Integer) variable).intValue();
                return true;
            }
            case 65: {
                setSku((com.galtavik.happy.module.billing.model.SkuItem) variable);
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the item, sets bit 0x2 under the lock, and reports property 65 (the same id
     * setVariable uses). It then requests a rebind, so the texts update on the next
     * executeBindings.
     */
    @Override
    public void setSku(com.galtavik.happy.module.billing.model.SkuItem SkuItem) {
        this.skuItem = SkuItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    // 0x2: skuItem changed, 0x4: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
