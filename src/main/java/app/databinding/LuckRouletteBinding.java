/*
 * Binds a roulette layout to a LoadingListBinding base. The layout holds close, pointer and
 * roulette images, title, chance, go and description texts, a progress bar, a line view and a
 * RecyclerView. It tracks one dirty bit: d0 sets it and requests a rebind, and e clears it without
 * changing any view. n0 ignores every change and p0 accepts any variable id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TagKeys;

import com.galtavik.happy.R;

public final class LuckRouletteBinding extends LoadingListBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.luck_title, 2);
        sViewsWithIds.put(R.id.luck_chance, 3);
        sViewsWithIds.put(R.id.luck_roulette, 4);
        sViewsWithIds.put(R.id.luck_pro, 5);
        sViewsWithIds.put(R.id.luck_pointer, 6);
        sViewsWithIds.put(R.id.luck_go, 7);
        sViewsWithIds.put(R.id.luck_line, 8);
        sViewsWithIds.put(R.id.luck_des, 9);
        sViewsWithIds.put(R.id.luck_list, 10);
    }

    public LuckRouletteBinding(View view, DataBindingComponent dataBindingComponent) {
        // Eleven slots: 0 is the root LinearLayout and 1 to 10 follow the ids above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, null, sViewsWithIds));
    }

    // Takes the views mapped once by the public constructor
    private LuckRouletteBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The base order by slot is 1, 3, 9, 7, 8, 10, 6, 5, 4, 2, so luck_title (slot 2) is
        // passed last; several arguments share a type, so a wrong slot still compiles.
        super(dataBindingComponent, view, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[9], (TextView) bindings[7], (View) bindings[8], (RecyclerView) bindings[10], (ImageView) bindings[6], (ProgressBar) bindings[5], (ImageView) bindings[4], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        d0();
    }

    @Override
    public boolean Y() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void d0() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void e() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean n0(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public boolean p0(int i, Object obj) {
        return true;
    }
}
