/*
 * Fixed prop category made from a PropCatalogBuilder, whose public fields are filled in directly.
 * It holds the id, the VCProto category, and the props split into groups.
 */
package shop.catalog;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.util.List;

public final class PropCatalog {

    public final VCProto.PropCategory category;
    public final int id;
    public final List<List<VCProto.VPBProp>> groups;

    public PropCatalog(PropCatalogBuilder builder) {
        this.id = builder.id;
        this.category = builder.category;
        // The group list is shared with the builder, not copied, so later changes made through the
        // builder's list show up here.
        this.groups = builder.groups;
    }

    /**
     * 道具标签Bean
     */
    public static final class PropCatalogBuilder {
        public int id;
        public VCProto.PropCategory category;
        public List<List<VCProto.VPBProp>> groups;
    }
}
