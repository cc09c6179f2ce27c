/*
 * Compared with the library, the hooks here have default answers instead of being abstract. Only
 * local field 0 can be watched, and it is held strongly rather than through weak listeners.
 * Rebinds go through a main-looper Handler instead of a frame callback, and there are no rebind
 * callbacks or lifecycle-owner checks.
 */
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the data-binding runtime's ViewDataBinding (androidx.databinding:databinding-runtime,
 * which no registry here serves). Only what the app's binding classes and screens call is here,
 * under the names they call it: the short names (i0, d_2, E, n, o0, j, h, Y, d0, e, p0, n0, d, m)
 * stand beside the long ones they mean.
 *
 * The work is real: mapBindings walks an inflated layout in its compiled form (root tagged
 * "layout/NAME_0", bound views "binding_N", the other views found by the binding's ids, included
 * layouts bound through the app's mapper), and a change asks for a rebind that runs on the main
 * thread.
 */
public abstract class ViewDataBinding extends BaseObservable {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    /** SDK_INT under the name the binding classes read. */
    public static final int n = SDK_INT;

    private static final String BINDING_TAG = "binding_";
    private static final String LAYOUT_TAG = "layout";

    /** The root view of the layout (getRoot()). */
    public final View d;
    /** The binding that includes this one, which rebinds for it; null for a top binding. */
    public ViewDataBinding m;
    public ViewDataBinding mContainingBinding;
    public final DataBindingComponent mBindingComponent;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean pendingRebind;
    private boolean executing;
    private View.OnAttachStateChangeListener attachListener;

    private final Runnable rebindTask = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                pendingRebind = false;
            }
            // Here a detached root that has no parent is bound at once. The library binds no
            // detached root until it is attached again.
            if (d.isAttachedToWindow() || d.getParent() == null) {
                executePendingBindings();
            } else if (attachListener == null) {
                // A view waiting to be attached is bound once it is.
                attachListener = new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        v.removeOnAttachStateChangeListener(this);
                        attachListener = null;
                        executePendingBindings();
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                };
                d.addOnAttachStateChangeListener(attachListener);
            }
        }
    };

    /**
     * localFieldCount is ignored here; the library keeps one observer slot per local field.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.mBindingComponent = bindingComponent instanceof DataBindingComponent
                ? (DataBindingComponent) bindingComponent : null;
        this.d = root;
        if (Looper.myLooper() == null) {
            throw new IllegalStateException("DataBinding must be created in view's UI Thread");
        }
    }

    /** The same, with the arguments in the order most binding classes give them. */
    protected ViewDataBinding(int localFieldCount, View root, Object bindingComponent) {
        this(bindingComponent, root, localFieldCount);
    }

    // ---- the hooks a binding class overrides; each pair is one hook under two names ----
    // A binding that overrides neither name of a hook (a binding with no views or variables) gets
    // the plain answer: no pending bindings, no variable taken, nothing to bind, no field change.

    /** The hooks (bits 1 hasPendingBindings, 2 invalidateAll, 4 executeBindings, 8 setVariable, 16 n0) asked under their other name. */
    private int hooksForwarding;

    /**
     * In the library these hooks are abstract. Here the bit breaks the loop between a hook's two
     * names, so a binding that overrides neither makes one round trip and gets the plain answer.
     */
    private boolean forward(int hook) {
        if ((hooksForwarding & hook) != 0) {
            return false;
        }
        hooksForwarding |= hook;
        return true;
    }

    public boolean hasPendingBindings() {
        if (!forward(1)) {
            return false;
        }
        try {
            return Y();
        } finally {
            hooksForwarding &= ~1;
        }
    }

    public boolean Y() {
        return hasPendingBindings();
    }

    public void invalidateAll() {
        if (!forward(2)) {
            return;
        }
        try {
            d0();
        } finally {
            hooksForwarding &= ~2;
        }
    }

    public void d0() {
        invalidateAll();
    }

    public void executeBindings() {
        if (!forward(4)) {
            return;
        }
        try {
            e();
        } finally {
            hooksForwarding &= ~4;
        }
    }

    public void e() {
        executeBindings();
    }

    public boolean setVariable(int variableId, Object value) {
        if (!forward(8)) {
            return false;
        }
        try {
            return p0(variableId, value);
        } finally {
            hooksForwarding &= ~8;
        }
    }

    public boolean p0(int variableId, Object value) {
        return setVariable(variableId, value);
    }

    /** The field-change hook: an observed field of localFieldId changed its fieldId. */
    public boolean n0(int localFieldId, int fieldId, Object object) {
        if (!forward(16)) {
            return false;
        }
        try {
            return onFieldChange(localFieldId, fieldId, object);
        } finally {
            hooksForwarding &= ~16;
        }
    }

    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return onFieldChange(localFieldId, object, fieldId);
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return n0(localFieldId, fieldId, object);
    }

    // ---- the runtime ----

    public View getRoot() {
        return d;
    }

    private Object registered0;
    private Observable.OnPropertyChangedCallback registered0Callback;

    /**
     * updateRegistration(0, model) under the name the binding classes call: watches the model of
     * local field 0, so each change it reports goes to n0 and, when that takes it, to a rebind.
     * A model that is no Observable is only held. True when the model changed.
     */
    public boolean r0(Object model) {
        if (model == registered0) {
            return false;
        }
        if (registered0 instanceof Observable && registered0Callback != null) {
            ((Observable) registered0).removeOnPropertyChangedCallback(registered0Callback);
        }
        registered0 = model;
        registered0Callback = null;
        if (model instanceof Observable) {
            // This callback holds the binding strongly, so the model keeps it reachable until r0
            // gets another model. The library registers through weak listeners.
            registered0Callback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int fieldId) {
                    if (n0(0, fieldId, sender)) {
                        requestRebind();
                    }
                }
            };
            ((Observable) model).addOnPropertyChangedCallback(registered0Callback);
        }
        return true;
    }

    /** Asks for a rebind; it runs on the main thread after the current message. */
    public void requestRebind() {
        ViewDataBinding parent = containing();
        if (parent != null) {
            parent.requestRebind();
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        // The library posts a Choreographer frame callback here, so its rebind waits for the next
        // frame rather than the next main-looper message.
        mainHandler.post(rebindTask);
    }

    /** requestRebind under the name the binding classes call. */
    public void o0() {
        requestRebind();
    }

    /**
     * Runs the pending bindings now; an included binding lets the one that includes it run, unless
     * that one is running and asks for the include's (executeBindingsOn).
     */
    public void executePendingBindings() {
        ViewDataBinding parent = containing();
        // The library always hands an include's request to its parent, and a parent that is
        // already executing turns it into a requestRebind. Here the include runs its own bindings
        // in that case.
        if (parent != null && !parent.executing) {
            parent.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    /** executePendingBindings under the name the screens call. */
    public void j() {
        executePendingBindings();
    }

    /** Runs this binding's pending work; a binding that includes others calls it on each. */
    public void executeBindingsInternal() {
        if (executing) {
            requestRebind();
            return;
        }
        if (!Y()) {
            return;
        }
        executing = true;
        try {
            e();
        } finally {
            executing = false;
        }
    }

    public void h() {
        executeBindingsInternal();
    }

    private ViewDataBinding containing() {
        return m != null ? m : mContainingBinding;
    }

    public void setRootTag(View view) {
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    /** The binding set on a layout's root view, or null. */
    public static ViewDataBinding getBinding(View view) {
        if (view == null) {
            return null;
        }
        Object binding = view.getTag(androidx.databinding.library.R.id.dataBinding);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    public static int getBuildSdkInt() {
        return SDK_INT;
    }

    /** A colour resource, read through the view's context (getColorFromResource). */
    public static int E(int resourceId, View view) {
        // Context.getColor exists only from API 23; the library falls back to Resources.getColor
        // below that.
        return view.getContext().getColor(resourceId);
    }

    // ---- mapping the views of a compiled layout ----

    /**
     * The views of the layout under root, in the slots the binding class reads: slot N for the view
     * tagged "binding_N" (the root's own tag "layout/NAME_N" gives slot N), the slot viewsWithIds
     * gives for a view's id, and for an include named in includes, its binding.
     */
    public static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(component, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    /** mapBindings under the name the binding classes call. */
    public static Object[] i0(DataBindingComponent component, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(component, root, numBindings, includes, viewsWithIds);
    }

    private static void mapBindings(DataBindingComponent component, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            // already bound: another binding's layout
            return;
        }
        Object tagObject = view.getTag();
        String tag = tagObject instanceof String ? (String) tagObject : null;
        int slot = -1;
        if (isRoot && tag != null && tag.startsWith(LAYOUT_TAG)) {
            slot = numberAfter(tag, tag.lastIndexOf('_') + 1);
        } else if (tag != null && tag.startsWith(BINDING_TAG)) {
            slot = numberAfter(tag, BINDING_TAG.length());
        }
        if (slot >= 0) {
            if (bindings[slot] == null) {
                bindings[slot] = view;
            }
        } else if (viewsWithIds != null && view.getId() > 0) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        int includeSet = includes == null ? -1 : slot;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (includeSet >= 0 && bindInclude(component, child, bindings, includes, includeSet)) {
                continue;
            }
            mapBindings(component, child, bindings, includes, viewsWithIds, false);
        }
    }

    /** Binds child if it is the root of a layout included into the view of slot includeSet. */
    private static boolean bindInclude(DataBindingComponent component, View child, Object[] bindings,
            IncludedLayouts includes, int includeSet) {
        Object tagObject = child.getTag();
        if (!(tagObject instanceof String) || !((String) tagObject).startsWith("layout/")) {
            return false;
        }
        String tag = (String) tagObject;
        int underscore = tag.lastIndexOf('_');
        // Here any numbered include root is bound on its own. The library binds only the _0 root
        // and groups the following roots of a merge layout into one binding of several views.
        if (underscore <= 0 || numberAfter(tag, underscore + 1) < 0) {
            return false;
        }
        String name = tag.substring("layout/".length(), underscore);
        String[] names = includes.layouts[includeSet];
        if (names == null) {
            return false;
        }
        for (int k = 0; k < names.length; k++) {
            if (name.equals(names[k])) {
                int index = includes.indexes[includeSet][k];
                // Two includes of the same layout in one view both match the first entry, so the
                // second is skipped without a binding. The library moves on to the next entry
                // instead.
                if (bindings[index] == null) {
                    bindings[index] = DataBindingUtil.bind(component, child, includes.layoutIds[includeSet][k]);
                }
                return true;
            }
        }
        return false;
    }

    /** The decimal number from start to the end of text, or -1. */
    private static int numberAfter(String text, int start) {
        if (start <= 0 || start >= text.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    /** The layouts included into the views of a binding: for each slot, their names, slots, ids. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }

        /** setIncludes under the name the binding classes call, with the arrays in their order. */
        public void a(int index, int[] indexes, int[] layoutIds, String[] layouts) {
            setIncludes(index, layouts, indexes, layoutIds);
        }
    }

    /** IncludedLayouts under the name the binding classes use. */
    public static class d_2 extends IncludedLayouts {
        public d_2(int bindingCount) {
            super(bindingCount);
        }
    }
}
