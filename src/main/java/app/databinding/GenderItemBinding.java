/*
 * Binds a gender list item with no variables and no observed fields. mapBindings fills eight
 * slots, the root ConstraintLayout at 0 and the id-mapped views at 1 to 7, and the constructor
 * hands six of them to the superclass. After construction mDirtyFlags holds only 1, set by
 * invalidateAll, or 0, set by executeBindings, which changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import net.aihelp.R;

import app.databinding.TagKeys;

public final class GenderItemBinding extends AbstractGenderBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // This id comes from a different R class than the other six; index 1 is cast to
        // RoundedImageView in the constructor.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(com.galtavik.happy.R.id.cl_gender, 2);
        sViewsWithIds.put(com.galtavik.happy.R.id.gender_bg, 3);
        sViewsWithIds.put(com.galtavik.happy.R.id.iv_gender, 4);
        sViewsWithIds.put(com.galtavik.happy.R.id.tv_age, 5);
        sViewsWithIds.put(com.galtavik.happy.R.id.name, 6);
        sViewsWithIds.put(com.galtavik.happy.R.id.country, 7);
    }

    public long mDirtyFlags = -1L;

    public GenderItemBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private GenderItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments go in the superclass's order, not index order: country 7, gender_bg 3, icon 1,
        // iv_gender 4, name 6, tv_age 5.
        super(bindingComponent, root,
                (TextView) bindings[7], (View) bindings[3], (RoundedImageView) bindings[1],
                (ImageView) bindings[4], (TextView) bindings[6], (TextView) bindings[5]);

        // not kept as a field, but the view type is still checked
        ConstraintLayout genderLayout = (ConstraintLayout) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        // No fields are observed, so no change report is handled.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports any variable as handled without storing it.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }


}
