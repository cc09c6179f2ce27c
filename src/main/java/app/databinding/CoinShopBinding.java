/*
 * Wires the coin shop layout. mapBindings places nine views in fixed slots, the coins and price
 * texts go to the TwoTextBinding4 superclass, and the rest are only cast. The layout binds no
 * expressions, so executeBindings just clears the dirty flag that invalidateAll set and writes
 * nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TagKeys;
import com.galtavik.happy.R;

public final class CoinShopBinding extends TwoTextBinding4 {

    /**
     * Gives each of the eight layout ids its slot. Slot 0 is the root ConstraintLayout, which has
     * no id entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.title_parent, 1);
        sViewsWithIds.put(R.id.coins, 2);
        sViewsWithIds.put(R.id.coin_flag, 3);
        sViewsWithIds.put(R.id.price, 4);
        sViewsWithIds.put(R.id.re_parent, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.buy_confirm, 8);
    }
    public CoinShopBinding(View view, DataBindingComponent component) {
        // Nine slots are needed because the highest index in the table is 8.
        this(view, component, ViewDataBinding.mapBindings(component, view, 9, null, sViewsWithIds));
    }

    private CoinShopBinding(View view, DataBindingComponent component, Object[] bindings) {
        // Slot 2 (coins) is passed before slot 4 (price). Both are TextViews, so swapping them
        // would still compile.
        super(component, view, (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        Button buyConfirmButton = (Button) bindings[8];
        ImageView coinFlagImage = (ImageView) bindings[3];
        TextView coinsText = (TextView) bindings[2];
        TextView priceText = (TextView) bindings[4];
        ProgressBar progressBar = (ProgressBar) bindings[7];
        FrameLayout recyclerParent = (FrameLayout) bindings[5];
        RecyclerView recyclerView = (RecyclerView) bindings[6];
        LinearLayout titleParent = (LinearLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        // Sets the single dirty bit and schedules the first pass, which writes nothing.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock is all this pass does. Afterwards
            // hasPendingBindings returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports any variable id as set even though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }
}
