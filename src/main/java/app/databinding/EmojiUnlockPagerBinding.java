/*
 * Binds a layout made of an RtlViewPager, a CircleIndicator and an included layout_emoji_unlock,
 * whose EmojiUnlockBinding becomes pagerAdapterHolder. Dirty state spans both bindings: Y also
 * asks the included binding, d0 dirties both before requesting a rebind, and e clears its own
 * flags and then calls the included binding's h. A change the included binding reports through n0
 * sets bit 1 here, while d0 uses bit 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;

import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager;

import me.relex.circleindicator.CircleIndicator;

public final class EmojiUnlockPagerBinding extends IndicatorPagerBinding3 {
    /**
     * Include table for four slots; the static block ties layout_emoji_unlock to slot 1, which the
     * constructor reads as an EmojiUnlockBinding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        String[] strArr = {"layout_emoji_unlock"};
        sIncludes.a(0, new int[]{1}, new int[]{R.layout.layout_emoji_unlock}, strArr);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.ci_indicator, 3);
    }

    public EmojiUnlockPagerBinding(View view, DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    // Takes the views mapped once by the public constructor
    private EmojiUnlockPagerBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (CircleIndicator) bindings[3], (EmojiUnlockBinding) bindings[1], (RtlViewPager) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
        ViewDataBinding holder = this.pagerAdapterHolder;
        // Guards against a null included binding before writing this binding into its m field.
        if (holder != null) {
            holder.m = this;
        }
        view.setTag(TagKeys.dataBinding, this);
        d0();
    }

    @Override
    public boolean Y() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released, so a change pending only in the included layout
        // still makes this return true.
        if (this.pagerAdapterHolder.Y()) {
            return true;
        }
        return false;
    }

    @Override
    public void d0() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // The included binding is dirtied before this one requests its own rebind.
        this.pagerAdapterHolder.d0();
        requestRebind();
    }

    @Override
    public void e() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        this.pagerAdapterHolder.h();
    }

    @Override
    public boolean n0(int i, int i2, Object obj) {
        switch (i) {
            case 0:
                return onChangePagerAdapterHolder((EmojiUnlockBinding) obj, i2);
            default:
                return false;
        }
    }

    /**
     * Only change id 0 counts: it sets bit 1 and returns true, while any other id leaves the flags
     * alone and returns false.
     */
    private boolean onChangePagerAdapterHolder(EmojiUnlockBinding emojiUnlockBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public boolean p0(int i, Object obj) {
        return true;
    }
}
