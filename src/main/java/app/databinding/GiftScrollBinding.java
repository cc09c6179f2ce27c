/*
 * Gives the views of a gift scroll banner to the fields of GiftBindingBase: the outer row, the
 * horizontal scroll view, the text row, the from and to texts and the gift icon. Its flag is named
 * dirtyFlags but works the same way: every bit set at first, 1 after d0, 0 after e, and Y true
 * while it is nonzero. No variable is stored: p0 accepts any id and n0 never reports a change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;

import com.galtavik.happy.R;

public final class GiftScrollBinding extends GiftBindingBase {
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    public GiftScrollBinding(View view, androidx.databinding.DataBindingComponent objectLocalField) {
        // Seven slots: the root at 0 plus ids 1 to 6 from viewIds.
        this(view, objectLocalField, ViewDataBinding.i0(objectLocalField, view, 7, null, viewIds));
    }

    // Takes the views mapped from the layout so they can be handed to the superclass.
    private GiftScrollBinding(View view, androidx.databinding.DataBindingComponent objectLocalField, Object[] objArr) {
        // Views go in alphabetical order of their ids: hsv 2, iv_gift 6, ll_scroll 1, ll_text 3,
        // tv_from 4, tv_to 5.
        super(objectLocalField, view, (HorizontalScrollView) objArr[2], (ImageView) objArr[6], (LinearLayout) objArr[1],
                (LinearLayout) objArr[3], (TextView) objArr[4], (TextView) objArr[5]);
        ((FrameLayout) objArr[0]).setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        d0();
    }

    @Override
    public final boolean Y() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void d0() {
        synchronized (this) {
            this.dirtyFlags = 1;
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
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean n0(int i, int i2, Object obj) {
        return false;
    }

    static {
        viewIds.put(R.id.ll_scroll, 1);
        viewIds.put(R.id.hsv, 2);
        viewIds.put(R.id.ll_text, 3);
        viewIds.put(R.id.tv_from, 4);
        viewIds.put(R.id.tv_to, 5);
        viewIds.put(R.id.iv_gift, 6);
    }
}
