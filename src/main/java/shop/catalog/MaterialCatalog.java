/*
 * Fixed material category made from a CatalogBuilder, whose public fields are filled in directly.
 * It holds the id, the VCProto category, and the material items split into groups.
 */
package shop.catalog;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.util.List;

public final class MaterialCatalog {
    public final int id;
    public final List<List<MaterialItem>> groups;
    public final VCProto.MaterialCategory category;

    public MaterialCatalog(CatalogBuilder builder) {
        // The group list is shared with the builder, not copied, so later changes made through the
        // builder's list show up here.
        groups = builder.groups;
        id = builder.id;
        category = builder.category;
    }

    /**
     * 物品标签Bean
     */
    public static final class CatalogBuilder {
        public int id;
        public VCProto.MaterialCategory category;
        public List<List<MaterialItem>> groups;
    }
}
