/*
 * Unlike the library class, this one declares no convertBrIdToString, so a mapper need not name
 * its variable ids.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the data-binding runtime's DataBinderMapper (databinding-runtime is not served): the
 * table from a layout and its root view to the binding class that binds it. The app's generated
 * mapper (com.galtavik.happy.DataBinderMapperImpl) extends it.
 */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    /** The layout id for a root tag such as "layout/NAME_0", or 0. */
    public abstract int getLayoutId(String tag);

    /** Other mappers to ask for the layouts this one does not know. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
