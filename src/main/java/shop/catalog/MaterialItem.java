/*
 * Material entry in the catalog list, built from a MaterialBuilder whose fields are copied once in
 * the constructor.
 */
package shop.catalog;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

public final class MaterialItem implements TypedItem {

    @Override
    public int getType() {
        return type;
    }

    public int count;
    public String name;
    public VCProto.Material material;
    public boolean checked;

    /**
     * The constructor overwrites this default with builder.type, so a builder whose type is left
     * at 0 produces type 0, the same as PlaceholderItem.
     */
    public int type = 2;
    public int index;

    public MaterialItem(MaterialBuilder builder) {
        name = builder.name;
        checked = builder.checked;
        type = builder.type;
        // Every item starts at index 0, whatever the builder holds.
        index = 0;
        count = builder.count;
        material = builder.material;
    }

    public static final class MaterialBuilder {

        public String name;
        public boolean checked;
        public int type;
        public int count;
        public VCProto.Material material;
    }
}
