/*
 * Gives the country-picker screen's views to the fields of CitySearchBinding and keeps one dirty
 * bit: the toolbar, search field, country row and text, city group and list. The public
 * constructor asks i0 for seven slots. The private constructor passes five of them up, clears the
 * root's tag, stores this binding on the view and calls d0. No variable goes into state: p0
 * returns true for any id, n0 never reports a change, and e only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;

import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.CityGroupView;
import com.galtavik.happy.ui.widgets.ClearEditText;
import com.galtavik.happy.ui.widgets.Toolbar;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerView;

public final class CountrySelectBinding extends CitySearchBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    public CountrySelectBinding(View view, androidx.databinding.DataBindingComponent objectLocalField) {
        // Seven slots: the root at 0 and ids 1 to 6 from viewIds.
        this(view, objectLocalField, ViewDataBinding.i0(objectLocalField, view, 7, null, viewIds));
    }

    // Takes the views mapped from the layout so they can be handed to the superclass.
    private CountrySelectBinding(View view, androidx.databinding.DataBindingComponent objectLocalField, Object[] objArr) {
        // Views go in alphabetical order of their ids, not slot order: cet_country 2, cgv 5, orv
        // 6, toolbar 1, tv_country 4.
        super(objectLocalField, view, (ClearEditText) objArr[2], (CityGroupView) objArr[5], (OneRecyclerView) objArr[6],
                (Toolbar) objArr[1], (TextView) objArr[4]);
        LinearLayout countryLayout = (LinearLayout) objArr[3];
        ((LinearLayout) objArr[0]).setTag(null);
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
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.cet_country, 2);
        viewIds.put(R.id.ll_country, 3);
        viewIds.put(R.id.tv_country, 4);
        viewIds.put(R.id.cgv, 5);
        viewIds.put(R.id.orv, 6);
    }
}
