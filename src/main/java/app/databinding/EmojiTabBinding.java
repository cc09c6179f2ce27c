/*
 * Binds a name string to the left image of a tab. setName stores the name, sets dirty bit 0x1 and
 * asks for a rebind, and executeBindings then passes the name to
 * ImageBindingAdapter.loadEmojiCategoryIcon. The constructor maps three slots, with slot 1 taken
 * from a binding tag and slot 2 from the lock icon id. It clears the tags and forces a first bind
 * through invalidateAll, which sets bit 0x2. Any bind with either bit set reloads the icon, even
 * if the name has not changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;

public final class EmojiTabBinding extends AvatarNameBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_tab_lock, 2);
    }

    public EmojiTabBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private EmojiTabBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
        );
        this.leftImageView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 74 sets the name; a non-String value throws ClassCastException at the cast,
        // while null is accepted.
        if (74 == variableId) {
            setName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String name = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The name is read outside the lock, so a setName racing with this read is picked up by the
        // rebind it requests.
        name = this.name;

        // Example: right after construction the flags are 0x2, so the first bind calls the loader
        // with a null name unless setName ran first, which makes the flags 0x3 and passes the new
        // name.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.loadEmojiCategoryIcon(this.leftImageView, name);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final void setName(@Nullable java.lang.String Name) {
            this.name = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
}
