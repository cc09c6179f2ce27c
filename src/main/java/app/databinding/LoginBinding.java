/*
 * Looks up seven views of a screen layout by id, hands five of them to the parent constructor,
 * clears the root FrameLayout's plain tag, stores itself on the passed view and marks itself dirty
 * with d0. It binds no data: p0 accepts every property id without storing it, and n0 reports no
 * change. e only clears dirtyFlags, so Y turns false after the first e and stays false until d0
 * runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

public final class LoginBinding extends ListItemBinding3 {

    // Maps view ids to their index in the bindings array.
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.root_layout, 1);
        viewIdMap.put(R.id.login_logo, 2);
        viewIdMap.put(R.id.btnGoogle, 3);
        viewIdMap.put(R.id.btnFacebook, 4);
        viewIdMap.put(R.id.visitor, 5);
        viewIdMap.put(R.id.view_account_login, 6);
        viewIdMap.put(R.id.login_close, 7);
    }

    public LoginBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // The 8 is one more than viewIdMap's top index, 7, which matches the highest index the
        // constructor below reads.
        this(view, bindingComponent, ViewDataBinding.i0(bindingComponent, view, 8, null, viewIdMap));
    }

    private LoginBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // The parent receives the views in the order 4, 3, 7, 6, 5. The three LinearLayout
        // arguments share a type, so reordering them still compiles but binds the wrong views to
        // the parent's fields.
        super(bindingComponent, view, (LinearLayout) bindings[4], (LinearLayout) bindings[3], (ImageView) bindings[7], (TextView) bindings[6], (LinearLayout) bindings[5]);

        LinearLayout btnFacebook = (LinearLayout) bindings[4];
        LinearLayout btnGoogle = (LinearLayout) bindings[3];
        ImageView loginClose = (ImageView) bindings[7];
        ImageView loginLogo = (ImageView) bindings[2];
        LinearLayout rootLayout = (LinearLayout) bindings[1];


        ((FrameLayout) bindings[0]).setTag(null);

        // This stores the binding under the TagKeys.dataBinding key, so it can be read back from
        // the same view with that key; the plain tag cleared above is separate.
        view.setTag(TagKeys.dataBinding, this);

        d0();
    }

    @Override
    public boolean Y() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void d0() {
        synchronized (this) {
            // This overwrites the -1 initializer, which only takes effect after the super call, so
            // Y reads 1 right after construction.
            dirtyFlags = 1L;
        }
        o0();
    }

    @Override
    public boolean n0(int localFieldId, int num2, Object o) {
        return false;
    }

    @Override
    public boolean p0(int propertyId, Object value) {
        return true;
    }

    @Override
    public void e() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
