/*
 * Binds the about-us screen's layout to its views and hands them to AboutUsBase: the constructor
 * maps the inflated tree into a seven-slot array using the id table, passes the recycler view, app
 * icon and two text views up, then marks everything dirty. No view values are bound here, since
 * executeBindings only clears mDirtyFlags, so hasPendingBindings turns false after each pass.
 * setVariable accepts one variable id without keeping its value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavik.happy.R;
import com.galtavik.happy.module.setting.about.MiAboutUsActivity;
import com.galtavik.happy.ui.widgets.Toolbar;


public final class AboutUsBinding extends AboutUsBase {
    public long mDirtyFlags;
    /**
     * Maps each layout view id to its slot in the array that mapBindings fills; slot 0 holds the
     * root layout, so the ids start at 1.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.app_info, 2);
        sViewsWithIds.put(R.id.app_icon, 3);
        sViewsWithIds.put(R.id.app_name, 4);
        sViewsWithIds.put(R.id.app_version, 5);
        sViewsWithIds.put(R.id.about_us_cv, 6);
    }

    public AboutUsBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private AboutUsBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (RecyclerView)bindings[6], (ImageView)bindings[3], (TextView)bindings[4], (TextView)bindings[5]);
        LinearLayout appInfo = (LinearLayout)bindings[2];
        Toolbar toolbar = (Toolbar)bindings[1];
        // Starts with every bit set; the invalidateAll call below then overwrites this with its
        // own bit 2.
        mDirtyFlags = -1L;
        ((LinearLayout)bindings[0]).setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean processed = true;
switch (variableId) {
            // Only id 17 is claimed: the value is cast, which throws for a wrong type, but it
            // isn't stored, so no rebind follows; any other id returns false.
            case 17: {
                MiAboutUsActivity activity = (MiAboutUsActivity) variable;
                break;
            }
            default: 
                processed = false;
                break;
        }
        return processed;
    }
    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }
    @Override
    public final void refreshViews() {
    }
}
