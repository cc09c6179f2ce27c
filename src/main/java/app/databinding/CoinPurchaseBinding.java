/*
 * Binds a coin purchase layout by passing ten mapped views to a ButtonListBinding2 base; its only
 * view change is tilting rightLayout. d0 sets dirty bit 1 and requests a rebind. e snapshots and
 * clears the flags under the lock, and when bit 1 was set and ViewDataBinding.n is at least 11, it
 * rotates rightLayout by 20 degrees in right-to-left layouts or by -20 otherwise. n0 reports no
 * change and p0 accepts every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;

import com.galtavik.happy.ui.widgets.statelistanimator.StateAnimatorButton;
import com.galtavik.happy.utility.DeviceUtils;

import net.aihelp.R;

public final class CoinPurchaseBinding extends ButtonListBinding2 {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // R.id.content comes from the net.aihelp R class while the other ids come from the app's
        // R; slots 0 and 1 have no entry here and are read as the root FrameLayout and a
        // LinearLayout.
        sparseIntArray.put(R.id.content, 2);
        sViewsWithIds.put(com.galtavik.happy.R.id.iv_coins, 3);
        sViewsWithIds.put(com.galtavik.happy.R.id.tv_coins, 4);
        sViewsWithIds.put(com.galtavik.happy.R.id.tv_vip, 5);
        sViewsWithIds.put(com.galtavik.happy.R.id.btn_purchase, 6);
        sViewsWithIds.put(com.galtavik.happy.R.id.save_count, 7);
        sViewsWithIds.put(com.galtavik.happy.R.id.save_tag, 8);
        sViewsWithIds.put(com.galtavik.happy.R.id.save_best, 9);
    }

    public CoinPurchaseBinding(View view, DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, sViewsWithIds));
    }

    // Takes the views mapped once by the public constructor
    private CoinPurchaseBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (StateAnimatorButton) bindings[6], (LinearLayout) bindings[2], (ImageView) bindings[3], (TextView) bindings[9], (TextView) bindings[7], (LinearLayout) bindings[1], (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[5]);
        ((FrameLayout) bindings[0]).setTag(null);
        // rightLayout is the view e rotates; its tag is cleared here just like the root's.
        this.rightLayout.setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        d0();
    }

    @Override
    public boolean Y() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void d0() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void e() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        long j2 = j & 1L;
        if (j2 != 0L) {
            j = j | (DeviceUtils.isRtlLayout() ? 4L : 2L);
        }
        // Example: right after construction the flags are 1, so when the n check passes, rotation
        // becomes -20.0 in a left-to-right layout and 20.0 in a right-to-left one; a later e with
        // no new d0 sees 0 and leaves the rotation as it is.
        if ((j & 1L) != 0L && ViewDataBinding.n >= 11) {
            this.rightLayout.setRotation(DeviceUtils.isRtlLayout() ? 20.0f : -20.0f);
        }
    }

    @Override
    public boolean n0(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public boolean p0(int i, Object obj) {
        return true;
    }
}
