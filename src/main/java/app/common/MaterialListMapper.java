/*
 * Maps a MaterialType to the material list AppHelper returns for it, sorted in place by ascending
 * priority before it is passed on.
 */
package app.common;

import com.galtavik.happy.model.MaterialType;

import io.reactivex.functions.Function;
import java.util.ArrayList;
import java.util.Collections;

public final class MaterialListMapper implements Function {

    @Override
    public Object apply(Object obj) throws Exception {
        ArrayList list = AppHelper.getMaterialList((MaterialType) obj);
        Collections.sort(list, new MaterialHelper.MaterialPriorityComparator());
        return list;
    }
}
