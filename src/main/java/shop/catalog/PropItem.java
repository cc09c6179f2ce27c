/*
 * Prop entry in the catalog list with view type 3; it wraps a VCProto prop together with a name,
 * count and selection state.
 */
package shop.catalog;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

/**
 * 道具标签下的道具Bean
 */
public final class PropItem implements TypedItem {


    public int getType() {
        return type;
    }

    public VCProto.VPBProp prop;
    public String name;
    public int count;
    public boolean selected;
    public long timestamp = -1;
    public final int type = 3;

}
