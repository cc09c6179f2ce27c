/*
 * Binds a dialog with three TextViews and an included dialog_btn_layout header, copying three
 * CharSequence values into the texts. Each setter stores its value, sets its own bit in
 * mDirtyFlags, calls notifyPropertyChanged and then o0(); e() takes and clears the flags under the
 * lock and rewrites only the texts whose bits are set. d0() sets bit 16, which every text mask
 * includes, and forwards to the header, so the next e() writes all three texts; Y() and e() also
 * consult the header.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;
import app.view.TextViewUtils;
import com.galtavik.happy.R;

public final class TipDialogBinding extends AbstractTitleBinding {
    public static final ViewDataBinding.d_2 sIncludes = new ViewDataBinding.d_2(6);
    public long mDirtyFlags = -1L;

    public TipDialogBinding(View root, androidx.databinding.DataBindingComponent parentComponent) {
        // Passes the include table and no id map; slots 0 to 5 are read below, and slot 5 holds
        // the included header binding.
        this(root, parentComponent, ViewDataBinding.i0(parentComponent, root, 6, sIncludes, null));
    }

    private TipDialogBinding(View root, androidx.databinding.DataBindingComponent parentComponent, Object[] viewRefs) {
        super(parentComponent, root,
            (DualButtonBinding2) viewRefs[5],
            (LinearLayout) viewRefs[1],
            (TextView) viewRefs[3],
            (TextView) viewRefs[4],
            (TextView) viewRefs[2]);
        ViewDataBinding childBinding = this.mHeader;
        if (childBinding != null) {
            childBinding.m = this;
        }
        this.mLayout.setTag(null);
        ((LinearLayout) viewRefs[0]).setTag(null);
        this.mFirstText.setTag(null);
        this.mSecondText.setTag(null);
        this.mThirdText.setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        d0();
    }

    @Override
    public final boolean Y() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mHeader.Y()) {
            return true;
        }
        return false;
    }

    @Override
    public final void d0() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        this.mHeader.d0();
        o0();
    }

    @Override
    public final void e() {
        long flags;
        synchronized (this) {
            // Copies and clears the flags in one locked step, so a setter that runs during the
            // pass sets its bit again for the next pass instead of losing it.
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The locals are named after their target views, not their fields: firstText holds
        // mSubtitle, secondText holds mTitle and subtitle holds mContent.
        CharSequence subtitle = this.mContent;
        CharSequence secondText = this.mTitle;
        CharSequence firstText = this.mSubtitle;
        // Mask 18 is content (2) or reset (16) and drives mThirdText; mask 20 is title (4) or
        // reset and drives mSecondText; mask 24 is subtitle (8) or reset and drives mFirstText.
        // Example: after setTitle alone the flags are 4, so 20 & 4 is nonzero and only mSecondText
        // is written. Bit 1 from n0 matches no mask.
        long thirdTextDirty = 18L & flags;
        long secondTextDirty = 20L & flags;
        if ((flags & 24L) != 0L) {
            TextViewUtils.setTextIfChanged(this.mFirstText, firstText);
        }
        if (secondTextDirty != 0L) {
            TextViewUtils.setTextIfChanged(this.mSecondText, secondText);
        }
        if (thirdTextDirty != 0L) {
            TextViewUtils.setTextIfChanged(this.mThirdText, subtitle);
        }
        this.mHeader.h();
    }

    @Override
    public final boolean n0(int localFieldId, int objectId, Object change) {
        // Only local field 0 with object id 0 sets bit 1 and returns true; every other pair
        // returns false.
        if (localFieldId != 0) {
            return false;
        }
        DualButtonBinding2 header = (DualButtonBinding2) change;
        if (objectId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final boolean p0(int variable, Object value) {
        // These ids match the ones the setters pass to notifyPropertyChanged; a value that is not
        // a CharSequence throws ClassCastException.
        if (72 == variable) {
            setContent((CharSequence) value);
            return true;
        }
        if (10 == variable) {
            setTitle((CharSequence) value);
            return true;
        }
        if (14 == variable) {
            setSubtitle((CharSequence) value);
            return true;
        }
        return false;
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        // e() writes this value to mSecondText.
        this.mTitle = charSequence;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(10);
        o0();
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.mSubtitle = charSequence;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(14);
        o0();
    }

    @Override
    public final void setContent(CharSequence charSequence) {
        this.mContent = charSequence;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(72);
        o0();
    }

    static {
        String[] includeLayouts = {"dialog_btn_layout"};
        sIncludes.a(1, new int[]{5}, new int[]{R.layout.dialog_btn_layout}, includeLayouts);
    }
}
