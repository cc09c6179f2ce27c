/*
 * Holds a single ShimmerFrameLayout, the rootView field, and binds no variables; the constructor
 * only keeps that view.
 */
package app.databinding;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerBinding2 extends androidx.databinding.ViewDataBinding {

    // views
    public final ShimmerFrameLayout rootView;

    public ShimmerBinding2(Object _bindingComponent, View root_
, ShimmerFrameLayout rootView) {
        super(0, root_, _bindingComponent);
        this.rootView = rootView;
    }
}
