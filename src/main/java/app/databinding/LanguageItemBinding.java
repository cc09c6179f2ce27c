/*
 * Binds one language choice item: a TypefaceBundle decides the label text, the background and the
 * text color, and a click listener is set on the root. p0 accepts id 40 for the bundle and 54 for
 * the listener, and each sets its own dirty bit and calls o0. e() snapshots and clears the bits
 * under the lock, then applies only the parts whose bit, or the full-rebind bit, is set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import chat.user.TypefaceBundle;

import com.galtavik.happy.R;

import app.databinding.TagKeys;
import androidx.appcompat.content.res.AppCompatResources;
import app.view.TextViewUtils;
import androidx.databinding.adapters.ViewBindingAdapter;

public final class LanguageItemBinding extends LanguageHeaderBinding {

    // bit 0: typeface, bit 1: clickListener, bit 2: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    public LanguageItemBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // No id-to-slot table is passed; the two slots are the root FrameLayout at 0 and the
        // TextView at 1.
        this(bindingComponent, view, ViewDataBinding.i0(bindingComponent, view, 2, null, null));
    }

    private LanguageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (FrameLayout) bindings[0], (TextView) bindings[1]);
        this.root.setTag(null);
        this.textView.setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        d0();
    }

    @Override
    public final boolean Y() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void d0() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        o0();
    }

    @Override
    public final void e() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final TypefaceBundle typeface = this.typeface;
        final View.OnClickListener clickListener = this.clickListener;
        String typefaceFontName = null;
        Drawable rootBackground = null;
        boolean loadedTypeface = false;
        int labelTextColor = 0;
        // 0x5 means the typeface bit or the full-rebind bit. When neither is set, the background,
        // text and color stay as they are, because the apply step below uses the same mask.
        long typefaceDirty = dirtyFlags & 0x5L;
        if (typefaceDirty != 0) {
            // A null bundle counts as not loaded with no name, so the item shows the default
            // background, white text and a null label.
            if (typeface != null) {
                loadedTypeface = typeface.loaded;
                typefaceFontName = typeface.fontName;
            }
            if (typefaceDirty != 0) {
                // The bits from 0x8 to 0x40 record which branch of the loaded check ran.
                if (loadedTypeface) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
            // A bundle with loaded true gets the selected background and the accent color; loaded
            // false gets the default button background and white.
            rootBackground = AppCompatResources.getDrawable(this.root.getContext(),
                    loadedTypeface ? R.drawable.language_head_item_bg_selected : R.drawable.btn_language_item_default);
            labelTextColor = ViewDataBinding.E(loadedTypeface ? R.color.colorAccent : R.color.white, textView);
        } else {
            typefaceFontName = null;
        }

        // 0x6 means the listener bit or the full-rebind bit, so a typeface change alone does not
        // reattach the listener.
        if ((dirtyFlags & 0x6L) != 0) {
            this.root.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.root, rootBackground);
            TextViewUtils.setTextIfChanged(this.textView, typefaceFontName);
            this.textView.setTextColor(labelTextColor);
        }
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object observable) {
        return false;
    }

    @Override
    public final boolean p0(int variableId, Object iVariable) {
        if (40 == variableId) {
            this.typeface = (TypefaceBundle) iVariable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(40);
            o0();
        } else {
            // Any id other than 40 and 54 returns false; both handled ids return true.
            if (54 != variableId) {
                return false;
            }
            setClickListener((View.OnClickListener) iVariable);
        }
        return true;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.o0();
    }
}
