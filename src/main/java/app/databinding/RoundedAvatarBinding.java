/*
 * Binds a selectable avatar item to the fields of SelectableImageBinding and hides the picture
 * frame while the item is selected. setSelected, called directly or through p0 with id 34, stores
 * the flag, sets dirty bit 1 and calls o0. d0 sets bit 2 to ask for a full pass. e reads and
 * clears the bits under the lock and applies the frame's visibility when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;

import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.MultiLayerImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RoundedAvatarBinding extends SelectableImageBinding {
    /**
     * pictrueBox is slot 3 (pic_frame). This class holds it itself, and it is the only view that e
     * changes.
     */
    public final FrameLayout pictrueBox;
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    public RoundedAvatarBinding(View view, androidx.databinding.DataBindingComponent objectLocalField) {
        // Five slots, 0 to 4; viewIds names only slots 2 to 4.
        this(view, objectLocalField, ViewDataBinding.i0(objectLocalField, view, 5, null, viewIds));
    }

    // Takes the views mapped from the layout so they can be handed to the superclass.
    private RoundedAvatarBinding(View view, androidx.databinding.DataBindingComponent objectLocalField, Object[] objArr) {
        super(objectLocalField, view, (LinearLayout) objArr[1], (MultiLayerImageView) objArr[4],
                (RoundedImageView) objArr[2]);
        this.pictrueBox = (FrameLayout) objArr[3];
        this.pictrueBox.setTag(null);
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
            this.mDirtyFlags = 2;
        }
        o0();
    }

    @Override
    public final boolean p0(int i, Object obj) {
        // The value is cast to Boolean and unboxed, so null throws NullPointerException and a
        // value of another type throws ClassCastException.
        if (34 != i) {
            return false;
        }
        setSelected((Boolean) obj);
        return true;
    }

    @Override
    public final void setSelected(boolean z) {
        this.selected = z;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(34);
        o0();
    }

    @Override
    public final void e() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // i is a View visibility. It stays 0 (VISIBLE) unless the item is selected, then becomes 8
        // (GONE). Example: setSelected(true) leaves the flags at 1, 1 & 3 is nonzero, so the frame
        // is hidden; a later setSelected(false) shows it again.
        int i = 0;
        boolean isSelected = this.selected;
        if ((j & 3) != 0) {
            j |= isSelected ? 8 : 4;
            if (isSelected) {
                i = 8;
            }
        }
        if ((3 & j) != 0) {
            this.pictrueBox.setVisibility(i);
        }
    }

    @Override
    public final boolean n0(int i, int i2, Object obj) {
        return false;
    }

    static {
        viewIds.put(R.id.user_icon, 2);
        viewIds.put(R.id.pic_frame, 3);
        viewIds.put(R.id.receiver_picture, 4);
    }
}
