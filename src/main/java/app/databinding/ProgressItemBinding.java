/*
 * Binds two Boolean inputs, isFlagOn and isFlagEnabled, to an image's alpha and a progress bar's
 * visibility. setFlagOn and setFlagEnabled store the value, set bit 0x1 or 0x2 in mDirtyFlags,
 * notify the property and request a rebind; invalidateAll sets bit 0x4. executeBindings snapshots
 * and clears the bits. It then derives helper bits from the two inputs and writes only the views
 * whose inputs changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

public final class ProgressItemBinding extends CameraToggleBinding {

    /**
     * Slots 3 to 5 come from ids, while mapBindings finds slots 1 and 2 through binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_coins, 3);
        sViewsWithIds.put(R.id.iv_vip, 4);
        sViewsWithIds.put(R.id.iv_special, 5);
    }
    /**
     * Declared in this class rather than the superclass; executeBindings sets its visibility.
     */
    public final ProgressBar progressBar;

    public ProgressItemBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ProgressItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            );
        this.imageTwo.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        // Assigned after super returns, so progressBar is still null while the superclass
        // constructor runs.
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone means a full rebind, and the 0x7 and 0x6 masks in executeBindings
                // both include it, so both views are refreshed.
                mDirtyFlags = 0x4L;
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
    public boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            // Casts to Boolean and unboxes. A null value throws NullPointerException, and a
            // non-Boolean throws ClassCastException.
            setFlagOn((Boolean) variable);
        }
        else if (30 == variableId) {
            setFlagEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFlagOn(boolean FlagOn) {
        this.isFlagOn = FlagOn;
        synchronized(this) {
            // Bit 0x1 falls only under mask 0x7, so only the progress bar is rewritten; the alpha
            // mask 0x6 excludes it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }
    @Override
    public void setFlagEnabled(boolean FlagEnabled) {
        this.isFlagEnabled = FlagEnabled;
        synchronized(this) {
            // Bit 0x2 falls under both masks, so a change of isFlagEnabled updates both alpha and
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float iconAndroidViewViewAlphaIsFlagEnabled05f10f = 0;
        int progressBarIsFlagOnViewVISIBLEViewGONE = View.GONE;
        int flagEnabledVisibility = 0;
        // Reads the current field values. A setter that runs after the snapshot has set new bits
        // and requested another pass.
        boolean isFlagOn = this.isFlagOn;
        boolean isFlagEnabled = this.isFlagEnabled;

        if ((dirtyFlags & 0x7L) != 0) {
                // Bit 0x20 marks isFlagOn as false, and it is the condition later used for
                // computing the enabled-dependent visibility.
                if(isFlagOn) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if ((dirtyFlags & 0x6L) != 0) {
                    if(isFlagEnabled) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x20L) != 0) {
                    if(isFlagEnabled) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // An enabled flag draws the image at half opacity: isFlagEnabled true gives 0.5f,
                // false gives 1.0f.
                iconAndroidViewViewAlphaIsFlagEnabled05f10f = isFlagEnabled ? 0.5f : 1.0f;
        }
        // Entered only when isFlagOn is false and a relevant bit was set; otherwise
        // flagEnabledVisibility keeps 0.
        if ((dirtyFlags & 0x20L) != 0) {

                if ((dirtyFlags & 0x6L) != 0) {
                    if(isFlagEnabled) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if ((dirtyFlags & 0x20L) != 0) {
                    if(isFlagEnabled) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                flagEnabledVisibility = isFlagEnabled ? View.VISIBLE : View.GONE;
        }
        // the progress bar stays hidden while the flag is on, otherwise it is shown only when enabled
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: after invalidateAll with isFlagOn false and isFlagEnabled true, the bits
            // are 0x4 and 0x20, so the bar becomes VISIBLE. With isFlagOn true, the bar keeps its
            // GONE initial value whatever isFlagEnabled is.
            if (!isFlagOn) {
                progressBarIsFlagOnViewVISIBLEViewGONE = flagEnabledVisibility;
            }
        }
        else {
            progressBarIsFlagOnViewVISIBLEViewGONE = 0;
        }
        // View.setAlpha exists only from API 11, hence the SDK check.
        if ((dirtyFlags & 0x6L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.imageTwo.setAlpha(iconAndroidViewViewAlphaIsFlagEnabled05f10f);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.progressBar.setVisibility(progressBarIsFlagOnViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
