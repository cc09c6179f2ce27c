/*
 * Binds a login prompt layout rooted in a FrameLayout. It locates the name, description, login,
 * skip and avatar views by id, passes them to the base binding and registers itself on the root.
 * There are no variables or observed fields, so binding only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.galtavik.happy.R;
import com.makeramen.roundedimageview.RoundedImageView;
import app.databinding.TagKeys;

public final class LoginPromptBinding extends PriceCardBinding {
   
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    
    static {
        viewIds = new SparseIntArray();
        // Slots 1 to 5 follow this table; slot 0 of the six-slot array is the root.
        LoginPromptBinding.viewIds.put(R.id.tv_name, 1);
        LoginPromptBinding.viewIds.put(R.id.tv_desc, 2);
        LoginPromptBinding.viewIds.put(R.id.view_login, 3);
        LoginPromptBinding.viewIds.put(R.id.view_skip, 4);
        LoginPromptBinding.viewIds.put(R.id.iv_avatar, 5);
    }
    
    public LoginPromptBinding(final View view, final DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, LoginPromptBinding.viewIds));
    }
    
    private LoginPromptBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The slots are passed in a different order from the table: avatar (5), description (2),
        // name (1), login frame (3) and skip text (4). view_skip must be a TextView and view_login
        // a FrameLayout, or the cast throws ClassCastException.
        super(bindingComponent, view, (RoundedImageView)array[5], (TextView)array[2], (TextView)array[1], (FrameLayout)array[3], (TextView)array[4]);
        // invalidateAll below overwrites -1 with 1, leaving one pending pass for executeBindings
        // to clear.
        this.dirtyFlags = -1L;
        ((FrameLayout)array[0]).setTag((Object)null);
        view.setTag(TagKeys.dataBinding, (Object)this);
        this.invalidateAll();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean n0(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        return true;
    }
}
