/*
 * Unlike the library proxy, inflating only invalidates d without running its bindings, and no user
 * inflate listener is forwarded.
 */
package androidx.databinding;

import android.view.ViewStub;

/**
 * Stand-in for the data-binding runtime's ViewStubProxy (databinding-runtime is not served): holds
 * a ViewStub of a binding's layout and, once the stub is inflated, the binding of the layout that
 * replaced it. Fields under the names the binding classes use: a the binding, d the binding that
 * holds the stub.
 */
public class ViewStubProxy {
    /** The binding of the inflated layout; null until the stub is inflated. */
    public ViewDataBinding a;
    /** The binding whose layout holds the stub. */
    public ViewDataBinding d;

    public ViewStubProxy(ViewStub stub) {
        stub.setOnInflateListener((inflatedStub, inflated) -> {
            DataBindingComponent component = d == null ? null : d.mBindingComponent;
            a = DataBindingUtil.bind(component, inflated, inflatedStub.getLayoutResource());
            if (a != null) {
                a.m = d;
            }
            if (d != null) {
                d.invalidateAll();
            }
        });
    }
}
