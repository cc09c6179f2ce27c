/*
 * Binds the VIP anchor list item layout. The static table tells ViewDataBinding.mapBindings which
 * slot of the bindings array each view id fills. The private constructor casts those slots, hands
 * them to ProfileBinding2, stores the binding on the root and marks it dirty. The dirty-flag
 * methods share one long guarded by this binding's monitor, but executeBindings only clears it, so
 * no view is updated from data here. setVariable accepts only variable id 49, and then only checks
 * that its value is a ProfileItem.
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

import com.galtavik.happy.R;
import com.makeramen.roundedimageview.RoundedImageView;

import history.ProfileItem;

public final class AnchorVipItemBinding extends ProfileBinding2 {

    public static final SparseIntArray sViewsWithIds;
    static {
        int rivId = R.id.riv;
        int primeIconId = R.id.iv_prime;
        int vipLogoId = R.id.vip_logo;
        int userNameId = R.id.user_name;
        int coinsId = R.id.tv_coins;
        int onlineLayoutId = R.id.ll_anchor_online;
        int onlineIconId = R.id.iv_anchor_online;
        int onlineTextId = R.id.tv_anchor_online;
        int videoStateId = R.id.video_state;
        int lastTimeId = R.id.last_time;
        // Slots 1 to 10 go to these ids. Slot 0 holds the layout's root, which is why the
        // constructor asks mapBindings for 11 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(rivId, 1);
        sViewsWithIds.put(primeIconId, 2);
        sViewsWithIds.put(vipLogoId, 3);
        sViewsWithIds.put(userNameId, 4);
        sViewsWithIds.put(coinsId, 5);
        sViewsWithIds.put(onlineLayoutId, 6);
        sViewsWithIds.put(onlineIconId, 7);
        sViewsWithIds.put(onlineTextId, 8);
        sViewsWithIds.put(videoStateId, 9);
        sViewsWithIds.put(lastTimeId, 10);
    }

    /**
     * Starts at -1, every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1L;

    public AnchorVipItemBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings, indexed by binding position.
    private AnchorVipItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments follow ProfileBinding2's parameter order, not slot order (0, 7, 2, 10, 6, 1,
        // 8, 5, 4, 9, 3). Each cast throws ClassCastException at construction if the layout holds
        // a different view type under that id.
        super(bindingComponent, root, (FrameLayout) bindings[0], (ImageView) bindings[7], (ImageView) bindings[2], (TextView) bindings[10], (LinearLayout) bindings[6], (RoundedImageView) bindings[1], (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[9], (ImageView) bindings[3]);
        this.rootFrame.setTag(null);
        // The keyed tag is stored apart from the plain tag cleared just above, so code holding
        // only the root view can still find this binding.
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole rebind: once they are 0, hasPendingBindings returns
            // false until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (49 == variableId) {
            // The value is only type-checked; this layout binds nothing from it.
            ProfileItem item = (ProfileItem) variable;
        }
        else {
            // Any id other than 49 is reported as not handled, so the caller can try elsewhere.
            variableSet = false;
        }
        return variableSet;
    }

}
