/*
 * Abstract binding that holds a tag object, a root view and a target view. The six-argument
 * constructor forwards localFieldCount to the base and sets all three fields. The four-argument
 * one takes a FrameLayout and an ImageView, passes 0, and leaves mTarget null.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseViewBinding extends ViewDataBinding  {

    public final Object mTag;
    public final View mRoot;
    public View mTarget;

    public BaseViewBinding(Object bindingComponent, View root_, int localFieldCount
        , Object Tag, View mRoot, View Target) {
        super(localFieldCount, root_, bindingComponent);
        this.mTag = Tag;
        this.mRoot = mRoot;
        this.mTarget = Target;
    }


    public BaseViewBinding(Object bindingComponent, View root_
        , FrameLayout Tag, ImageView mRoot) {
        super(0, root_, bindingComponent);
        this.mTag = Tag;
        this.mRoot = mRoot;
    }
}
