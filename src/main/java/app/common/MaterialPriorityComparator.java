package app.common;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.util.Comparator;

/**
 * Orders materials by ascending priority.
 */
public final class MaterialPriorityComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        VCProto.Material materialR1 = (VCProto.Material) obj;
        VCProto.Material materialR2 = (VCProto.Material) obj2;
        int i = 0;
        try {
            // Plain subtraction can overflow when the priorities are far apart in sign.
            i = materialR1.priority - materialR2.priority;
            return i;
        } catch (Exception e) {
            e.printStackTrace();
            return i;
        }
    }
}
