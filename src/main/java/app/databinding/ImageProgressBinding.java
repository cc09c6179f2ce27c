/*
 * Drives an icon, a second image and a progress bar from two booleans, selected and visibleState.
 * The setters store the value, set dirty bit 0x02 or 0x08, notify the property id and request a
 * rebind; invalidateAll sets 0x10 instead. executeBindings snapshots and clears the flags, expands
 * them into branch bits for each boolean outcome, and writes the icon alpha and the two
 * visibilities only for blocks whose input bits are dirty. When not selected, the image and
 * progress bar show opposite to each other according to visibleState; when selected, both are
 * hidden.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

public final class ImageProgressBinding extends SwitchStateBinding {

    /**
     * The image in slot 2 and the progress bar in slot 3, whose visibilities executeBindings sets
     * in opposite ways when selected is false.
     */
    public final AppCompatImageView mboundView2;
    public final ProgressBar mboundView3;

    /**
     * 0x10 is invalidate-all, 0x02 selected and 0x08 visibleState; higher bits are only ever set
     * on the local copy inside executeBindings.
     */
    public long dirtyFlags = -1L;

    public ImageProgressBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // No include table or id map is given, so the four slots hold the root and the three views
        // the constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ImageProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1]);
        // The icon comes from the base class, so its tag is cleared only after super has stored
        // it.
        iconImage.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        mboundView2 = (AppCompatImageView) bindings[2];
        mboundView2.setTag(null);
        this.mboundView3 = (ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean n0(
            int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags under the lock, so a setter called during this pass sets
        // fresh bits and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean js = selected;
        boolean visile = visibleState;

        float visileStateVise = 0.0f;
        int jsVisibility = 0;
        int visileStateVisibility = 0;
        int jsViewVisible = 0;
        int jsViewInvisible = 0;

        // Mask 0x1a is 0x10 | 0x08 | 0x02, so invalidation or either setter reaches here; selected
        // true adds 0x100 and 0x4000, false adds 0x80 and 0x2000.
        if ((dirtyFlags & 0x001aL) != 0) {
            if (js) {
                dirtyFlags |= 0x0100L;
                dirtyFlags |= 0x4000L;
            } else {
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x2000L;
            }
        }

        // Mask 0x18 leaves out 0x02, so changing only selected skips this block and the alpha
        // update; visibleState picks 0x40 or 0x20 and refines the unselected bits.
        if ((dirtyFlags & 0x18L) != 0) {
            if (visile) {
                dirtyFlags |= 0x0040L;
            } else {
                dirtyFlags |= 0x0020L;
            }

            if ((dirtyFlags & 0x2000L) != 0) {
                if (visile) {
                    dirtyFlags |= 0x0400L;
                } else {
                    dirtyFlags |= 0x0200L;
                }
            }

            if ((dirtyFlags & 0x0080L) != 0) {
                if (visile) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x0800L;
                }
            }

            // A true visibleState dims the icon to half alpha; false leaves it fully opaque.
            visileStateVise = visile ? 0.5f : 1.0f;
        }

        // 0x2080 is set only when selected is false, so an unselected row recomputes both
        // visibilities here even when only selected changed.
        if ((dirtyFlags & 0x2080L) != 0) {
            if ((dirtyFlags & 0x0018L) != 0) {
                if (visile) {
                    dirtyFlags |= 0x0040L;
                } else {
                    dirtyFlags |= 0x0020L;
                }
            }

            if ((dirtyFlags & 0x2000L) != 0) {
                if (visile) {
                    dirtyFlags |= 0x0400L;
                } else {
                    dirtyFlags |= 0x0200L;
                }
            }

            if ((dirtyFlags & 0x0080L) != 0) {
                if (visile) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x0800L;
                }
            }

            // Example: selected false and visibleState true set 0x2000 with visile true, so the
            // image becomes GONE; with visibleState false it stays VISIBLE.
            jsVisibility = ((dirtyFlags & 0x2000L) != 0 && visile) ? View.GONE : View.VISIBLE;
            // With selected false the 0x80 bit is set, so the progress bar is GONE when
            // visibleState is false and VISIBLE when it is true, the mirror of the image.
            visileStateVisibility = ((dirtyFlags & 0x0080L) != 0 && !visile) ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x001aL) != 0) {
            // A true selected hides both views whatever visibleState is.
            jsViewVisible = js ? View.GONE : jsVisibility;
            jsViewInvisible = js ? View.GONE : visileStateVisibility;
        }

        // The alpha is rewritten only when the 0x18 bits were dirty, so a change to selected alone
        // keeps the previous alpha.
        if ((dirtyFlags & 0x18L) != 0 && ViewDataBinding.n >= 11) {
            iconImage.setAlpha(visileStateVise);
        }
        // Both visibilities are written together whenever any of the 0x1a input bits was dirty.
        if ((dirtyFlags & 0x1aL) != 0) {
            mboundView2.setVisibility(jsViewVisible);

            mboundView3.setVisibility(jsViewInvisible);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids 22 and 30 go through the setters, and unboxing a null Boolean there throws
        // NullPointerException; unknown ids return false.
        switch (variableId) {
            case 22: {
                boolean dataBindingVariable = (Boolean) variable;
                setSelected(dataBindingVariable);
                return true;
            }
            case 30: {
                boolean dataBindingVariable = (Boolean) variable;
                setVisibleState(dataBindingVariable);
                return true;
            }
            // Ids 45 and 35 are cast and answered with true, but nothing is stored, so no view
            // depends on them.
            case 45: {
                VCProto.Material dataBindingVariable = (VCProto.Material) variable;
                return true;
            }
            case 35: {
                boolean dataBindingVariable = (Boolean) variable;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setSelected(boolean Variable) {
        this.selected = Variable;
        synchronized (this) {
            // Bit 0x02 falls inside the 0x1a mask but not 0x18, so the next pass updates
            // visibilities but not the alpha.
            dirtyFlags |= 0x02L;
        }
        // Notifying id 22 before the rebind lets property observers of this binding react to the
        // new value.
        notifyPropertyChanged(22);
        requestRebind();
    }
    @Override
    public final void setVisibleState(boolean Variable) {
        this.visibleState = Variable;
        synchronized (this) {
            // Bit 0x08 is inside both the 0x18 and 0x1a masks, so the next pass refreshes the
            // alpha and both visibilities.
            dirtyFlags |= 0x08L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }
}
