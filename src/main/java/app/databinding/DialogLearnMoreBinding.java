/*
 * Wraps the learn-more dialog, whose only content is an included layout, so every pass is
 * forwarded. Y asks the included binding when its own flags are clear, d0 also resets the included
 * binding, and e clears its own flags before handing on to the included binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

/**
 * Binding of dialog_learn_more (the mapper's entry 93): the learn_more_content layout included in
 * slot 1's container, its binding in slot 2; no variables.
 */
public final class DialogLearnMoreBinding extends AbstractContentBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public long dirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Container slot 1 holds the include; the included layout's binding lands in slot 2, which
        // the constructor casts to ButtonBinding.
        sIncludes.a(1, new int[]{2}, new int[]{R.layout.learn_more_content}, new String[]{"learn_more_content"});
    }

    public DialogLearnMoreBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.i0(bindingComponent, view, 3, sIncludes, null));
    }

    private DialogLearnMoreBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (ButtonBinding) bindings[2]);
        if (contentBinding != null) {
            contentBinding.m = this;
        }
        ((FrameLayout) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        d0();
    }

    @Override
    public final boolean Y() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        return contentBinding.Y();
    }

    @Override
    public final void d0() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        contentBinding.d0();
        o0();
    }

    @Override
    public final void e() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        contentBinding.h();
    }

    @Override
    public final boolean n0(int i, int i2, Object obj) {
        // Only local field 0 with property id 0 sets bit 0x1; any other change is refused.
        if (i != 0 || i2 != 0) return false;
        synchronized (this) {
            dirtyFlags |= 1L;
            return true;
        }
    }

    @Override
    public final boolean p0(int i, Object obj) {
        // Accepts every id, since the layout has no variables to store.
        return true;
    }
}
