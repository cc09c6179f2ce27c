/*
 * Binds a banner layout in a ConstraintLayout with a fix view, an inner container, a background
 * image, three guidelines, two shimmer layouts and a hint text. It passes the container, both
 * shimmers, the hint and the fix view to ShimmerBinding. Nine ids fill slots 1 to 9, so the
 * constructor requests ten slots. dirtyFlags is its only own state, set to 1 by d0, cleared by e
 * and tested by Y under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.galtavik.happy.R;
import io.supercharge.shimmerlayout.ShimmerLayout;


public final class ShimmerBannerBinding extends ShimmerBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.view_fix, 1);
        viewIds.put(R.id.container, 2);
        viewIds.put(R.id.iv_bg, 3);
        viewIds.put(R.id.guide1, 4);
        viewIds.put(R.id.guide2, 5);
        viewIds.put(R.id.guide3, 6);
        viewIds.put(R.id.iv_star, 7);
        viewIds.put(R.id.iv_superstar, 8);
        viewIds.put(R.id.tv_hint, 9);
    }

    public long dirtyFlags = -1;

    public ShimmerBannerBinding(View root, DataBindingComponent component) {
        this(root, component, ViewDataBinding.i0(component, root, 10, null, viewIds));
    }

    private ShimmerBannerBinding(View root, DataBindingComponent component, Object[] bindings) {
        // By the id table, slots 2, 7, 8, 9, 1 are the container, the star and superstar shimmers,
        // the hint text and the fix view.
        super(
                component,
                root,
                (ConstraintLayout) bindings[2],
                (ShimmerLayout) bindings[7],
                (ShimmerLayout) bindings[8],
                (TextView) bindings[9],
                (View) bindings[1]
        );
        Guideline guide1 = (Guideline) bindings[4];
        Guideline guide2 = (Guideline) bindings[5];
        Guideline guide3 = (Guideline) bindings[6];
        ImageView background = (ImageView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        // d0 comes last, so the root already carries this binding under TagKeys.dataBinding when
        // it runs.
        d0();
    }

    @Override
    public final boolean Y() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void d0() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        o0();
    }

    @Override
    public final boolean p0(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void e() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
