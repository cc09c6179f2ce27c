/*
 * Binds a CardView layout with two clickable text views, a scroller, a description and two
 * dividers. A single View.OnClickListener, variable id 54, reaches both clickable texts.
 * setClickListener stores it and sets dirty bit 1, and invalidateAll sets bit 2. executeBindings
 * snapshots and clears the bits under the lock, then applies the listener if either bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.aihelp.R;


public final class CardScrollBinding extends ItemActionBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    
    static {
        // The title id comes from net.aihelp.R and the other ids from the app's R. Slots 1 and 2
        // are absent here, so mapBindings finds those views by their binding tags.
        viewIds.put(R.id.title, 3);
        viewIds.put(com.galtavik.happy.R.id.scroller, 4);
        viewIds.put(com.galtavik.happy.R.id.desc, 5);
        viewIds.put(com.galtavik.happy.R.id.divider_h, 6);
        viewIds.put(com.galtavik.happy.R.id.divider_v, 7);
    }
    
    public CardScrollBinding(final View view, final DataBindingComponent component) {
        // 8 slots: the root, two tagged views, and the five ids in viewIds.
        this(view, component, ViewDataBinding.mapBindings(component, view, 8, null, viewIds));
    }

    // Receives the views that the public constructor mapped once.
    private CardScrollBinding(final View view, final DataBindingComponent component, final Object[] bindings) {
        super(component, view, (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[5], (View) bindings[6], (View) bindings[7], (TextView) bindings[3]);
        // Type check of a mapped view that has no field.
        ScrollView scroller = (ScrollView) bindings[4];
        // Clears the binding tags on the two tagged views and the root once they are mapped.
        this.messageText.setTag(null);
        this.titleText.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed together under the lock, so a setClickListener
            // during the pass sets bit 1 again and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener clickListener = this.clickListener;
        // Mask 3 covers bit 1, from setClickListener, and bit 2, from invalidateAll. For example,
        // flags 1 gives 1 & 3 = 1, so the listener is applied; after that the flags are 0 and
        // nothing runs. A null listener is passed to both views as is.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.messageText.setOnClickListener(clickListener);
            this.titleText.setOnClickListener(clickListener);
        }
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
            // Bit 2 alone is enough for executeBindings to reapply the current listener.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean n0(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }
    
    @Override
    public final void setClickListener(final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // 54 is the same variable id that setVariable accepts.
        this.notifyPropertyChanged(54);
        this.requestRebind();
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        boolean handled;
        // Any other id returns false and changes nothing.
        if (54 == variableId) {
            this.setClickListener((View.OnClickListener) value);
            handled = true;
        }
        else {
            handled = false;
        }
        return handled;
    }
}
