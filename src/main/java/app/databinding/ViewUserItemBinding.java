/*
 * Builds the binding from an inflated row. mapBindings fills seven slots, slot 0 with the root and
 * slots 1 to 6 with the views listed in sViewsWithIds, and the private constructor copies them
 * into final fields. No variables or observed fields exist, so executeBindings has no work and
 * hasPendingBindings always reports false.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

/**
 * Binding of view_user_item, the settings row that UserItemView inflates: a hint line above, a
 * leading icon and left text, a right text and the right arrow. Binds no expressions.
 */
public final class ViewUserItemBinding extends ViewDataBinding {

    /**
     * Table from view id to slot. The 7 passed to mapBindings must be one more than its highest
     * slot, 6, or bindings[6] would fall outside the array.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_leading, 1);
        sViewsWithIds.put(R.id.ll_root, 2);
        sViewsWithIds.put(R.id.iv_leading, 3);
        sViewsWithIds.put(R.id.tv_left, 4);
        sViewsWithIds.put(R.id.tv_right, 5);
        sViewsWithIds.put(R.id.iv_right, 6);
    }

    public final View leadingContainer;
    public final View rootContainer;
    public final ImageView leadingIcon;
    public final TextView leftText;
    public final TextView rightText;
    public final ImageView rightView;

    public ViewUserItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ViewUserItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(0, root, bindingComponent);
        this.leadingContainer = (View) bindings[1];
        this.rootContainer = (View) bindings[2];
        this.leadingIcon = (ImageView) bindings[3];
        this.leftText = (TextView) bindings[4];
        this.rightText = (TextView) bindings[5];
        this.rightView = (ImageView) bindings[6];
        ((View) bindings[0]).setTag(null);
        root.setTag(app.databinding.TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        // Only requests a rebind; with no dirty state kept, the rebind runs an executeBindings
        // that does nothing.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and value and reports success without storing anything.
        return true;
    }

    @Override
    public boolean n0(int fieldId, int bindingComponent, Object variable) {
        // Reports no change for every field id, so no field change ever schedules a rebind.
        return false;
    }
}
