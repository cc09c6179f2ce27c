/*
 * Styles one language item. A FrameLayout root and its TextView change background, text color,
 * tint and end arrow depending on whether the bound TypefacePair is loaded, and the root receives
 * a click listener. setVariable and setClickListener store values and set dirty bits: 1 for the
 * model, 2 for the listener and 4 for a full invalidate. executeBindings reads and clears those
 * bits under the lock, then applies only the parts whose bits were set.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

import androidx.databinding.adapters.ViewBindingAdapter;
import chat.user.TypefacePair;
import androidx.appcompat.content.res.AppCompatResources;

public final class LanguageItemBinding2 extends FrameTextBinding {

    public long dirtyFlags = -1L;


    public LanguageItemBinding2(View root, DataBindingComponent bindingComponent) {
        // No id table is passed; the two views fill slots 0 and 1.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private LanguageItemBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {

        super(bindingComponent, root, (FrameLayout) bindings[0], (TextView) bindings[1]);
        this.frameLayout.setTag(null);
        this.textView.setTag(null);

        root.setTag(TagKeys.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside both masks used in executeBindings (5 and 6), so a full
            // invalidate restyles the item and also reapplies the listener.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
        // Id 40 stores the model and id 54 goes through setClickListener. Any other id returns
        // false, so the caller can tell it was not handled.
        if (40 == variableId) {
            this.mViewModel = (TypefacePair) variableValue;
            synchronized (this) {
                dirtyFlags |= 1;
            }
            notifyPropertyChanged(40);
            super.requestRebind();
        } else if (54 == variableId) {
            setClickListener((View.OnClickListener) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean n0(int localFieldId, int id, Object changeObject) {
        return false;
    }

    @Override
    public final void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            // Copies and then clears the flags inside the lock, so a setter called during this
            // pass sets fresh bits and requests another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        TypefacePair viewModel = mViewModel;
        View.OnClickListener clickHandler = mClickHandler;
        boolean viewModelIsLoaded = false;
        Drawable textViewViewDrawableDrawable = null;
        int textViewAndroidColorColorAccentViewIntJavaLangObjectNullColorInt = 0;
        android.graphics.drawable.Drawable frameLayoutAndroidDrawableLanguageHeadItemBgSelectedViewDrawableDrawable = null;

        // Mask 5 matches the model bit or a full invalidate. For example, flags of 2 (only a new
        // listener) give 2 & 5 = 0, so the styling is left as it is.
        if ((dirtyFlags & (5L)) != 0) {

            // A null model counts as not loaded and gets the white, default-background styling.
            if (viewModel != null) {
                viewModelIsLoaded = viewModel.loaded;
            }
            if ((dirtyFlags & 5L) != 0) {
                if (viewModelIsLoaded) {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                    dirtyFlags |= 128L;
                }
            }

            // When loaded, this picks the plain arrow, the selected background and the accent
            // color; when not loaded, it picks the white arrow, the default background and white.
            textViewViewDrawableDrawable = AppCompatResources.getDrawable(this.textView.getContext(), viewModelIsLoaded ? R.drawable.ic_language_more_arrow : R.drawable.ic_language_more_arrow_white);
            frameLayoutAndroidDrawableLanguageHeadItemBgSelectedViewDrawableDrawable = AppCompatResources.getDrawable(this.frameLayout.getContext(), viewModelIsLoaded ? R.drawable.language_head_item_bg_selected : R.drawable.btn_language_item_default);
            textViewAndroidColorColorAccentViewIntJavaLangObjectNullColorInt =
                    ViewDataBinding.E(viewModelIsLoaded ? R.color.colorAccent : R.color.white, this.textView);
        }

        // Mask 6 matches the listener bit or a full invalidate; flags of 1 (only a new model) skip
        // this step, since 1 & 6 = 0.
        if ((dirtyFlags & 6L) != 0) {

            this.frameLayout.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 5L) != 0) {

            ViewBindingAdapter.setBackground(this.frameLayout, frameLayoutAndroidDrawableLanguageHeadItemBgSelectedViewDrawableDrawable);
            this.textView.setTextColor(textViewAndroidColorColorAccentViewIntJavaLangObjectNullColorInt);
            // Place the arrow drawable at the end of the text
            TextView textView = this.textView;
            if (textViewViewDrawableDrawable != null) {
                // The bounds are set by hand because the relative setter below draws with the
                // drawable's own bounds, not its intrinsic size.
                textViewViewDrawableDrawable.setBounds(0, 0, textViewViewDrawableDrawable.getIntrinsicWidth(), textViewViewDrawableDrawable.getIntrinsicHeight());
            }
            // Only the end slot (index 2) is replaced; the start, top and bottom drawables are
            // kept as they were.
            Drawable[] compoundDrawablesRelative = textView.getCompoundDrawablesRelative();
            textView.setCompoundDrawablesRelative(compoundDrawablesRelative[0], compoundDrawablesRelative[1], textViewViewDrawableDrawable, compoundDrawablesRelative[3]);
            // Background tint lists exist only from API 21, so older devices get the color on the
            // text alone.
            if (ViewDataBinding.SDK_INT >= 21) {
                this.textView.setBackgroundTintList(ColorStateList.valueOf(textViewAndroidColorColorAccentViewIntJavaLangObjectNullColorInt));
            }
        }
    }

    public final void setClickListener(View.OnClickListener clickListener) {

        // The listener is stored before the bit is set, so the pass requested below reads the new
        // listener.
        this.mClickHandler = clickListener;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

}
