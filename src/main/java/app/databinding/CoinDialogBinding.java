/*
 * Gives the coin dialog's title, content, get-coins button and close icon to the fields of
 * ButtonImageTextBinding and keeps one dirty bit. The public constructor asks i0 for five slots.
 * The private constructor passes slots 1 to 4 up, clears the root's tag, stores this binding on
 * the view and calls d0. There are no variables, so e only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;

import com.galtavik.happy.R;

public final class CoinDialogBinding extends ButtonImageTextBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    public CoinDialogBinding(View view, androidx.databinding.DataBindingComponent objectLocalField) {
        // Five slots: the root at 0 plus the four ids in viewIds.
        this(view, objectLocalField, ViewDataBinding.i0(objectLocalField, view, 5, null, viewIds));
    }

    // Takes the views mapped from the layout so they can be handed to the superclass.
    private CoinDialogBinding(View view, androidx.databinding.DataBindingComponent objectLocalField, Object[] objArr) {
        // Views go in alphabetical order of their ids: get_coins 3, iv_close 4, tv_content 2,
        // tv_title 1. The binding component comes last here, while the other constructors in this
        // package pass it first.
        super(view, (Button) objArr[3], (ImageView) objArr[4], (TextView) objArr[2], (TextView) objArr[1],
                objectLocalField);
        ((FrameLayout) objArr[0]).setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        d0();
    }

    @Override
    public final boolean Y() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void d0() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        o0();
    }

    @Override
    public final boolean p0(int i, Object obj) {
        return true;
    }

    @Override
    public final void e() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean n0(int i, int i2, Object obj) {
        return false;
    }

    static {
        viewIds.put(R.id.tv_title, 1);
        viewIds.put(R.id.tv_content, 2);
        viewIds.put(R.id.get_coins, 3);
        viewIds.put(R.id.iv_close, 4);
    }
}
