/*
 * Builds prop catalogs from the session's active prop categories. Each category becomes one
 * PropCatalog, whose props are sorted by ascending priority and then passed through n_2.X to form
 * its groups. The catalogs are then ordered by category id.
 */
package app.common;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

import account.SessionManager;
import shop.catalog.PropCatalog;
import io.reactivex.functions.Function;

public final class PropCategoryMapper implements Function {
    @Override
    public
    Object apply(Object obj) throws Exception {
        String storagePath = (String) obj;
        ArrayList catalogs = new ArrayList();
        ArrayList categories = AppHelper.getActivePropCategories(SessionManager.getInstance().getMainInfo());
        if (!categories.isEmpty()) {
            Iterator iterator = categories.iterator();
            while (iterator.hasNext()) {
                VCProto.PropCategory category = (VCProto.PropCategory) iterator.next();
                PropCatalog.PropCatalogBuilder catalogBuilder = new PropCatalog.PropCatalogBuilder();
                catalogBuilder.id = category.categoryId;
                catalogBuilder.category = category;
                ArrayList groupList = new ArrayList();
                VCProto.VPBProp[] props = category.vpbProps;
                ArrayList groups;
                // A category without props gets an empty group list rather than null.
                if (props == null) {
                    groups = new ArrayList();
                } else {
                    groupList.addAll(Arrays.asList(props));
                    // Props are sorted by ascending priority before n_2.X receives them.
                    Collections.sort(groupList, new MaterialHelper.PropPriorityComparator());
                    groups = androidx.activity.n_2.X(groupList);
                }
                catalogBuilder.groups = groups;
                catalogs.add(new PropCatalog(catalogBuilder));
            }
            // Sorting happens only when there are categories; otherwise the empty list is
            // returned.
            Collections.sort(catalogs, new MaterialHelper.PropCategoryComparator());
        }
        return catalogs;
    }
}
