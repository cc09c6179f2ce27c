/*
 * Turns asset file names into a one-element list holding a single MaterialCatalog. The catalog has
 * a new category, and its items are paged by MaterialHelper. Each name becomes a material whose
 * thumbnail URL points into the asset folder that AssetStickerSource lists.
 */
package app.sticker;

import app.common.MaterialHelper;

import androidx.activity.n_2;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import shop.catalog.MaterialCatalog;

import io.reactivex.functions.Function;
public final class StickerListMapper implements Function<String[], List<MaterialCatalog>> {

    public StickerListMapper(StickerManager manager) {
        this.manager = manager;
    }

    public final StickerManager manager;

    @Override
    public final List<MaterialCatalog> apply(String[] strings) throws Exception {
        List<MaterialCatalog> catalogs = new ArrayList<>();
        VCProto.MaterialCategory category = new VCProto.MaterialCategory();
        // The list is untyped because it collects whatever buildMaterialItem returns.
        ArrayList items = new ArrayList<>();
        // Every asset file becomes one sticker of a single local category
        for (int i = 0; i < strings.length; i++) {
            VCProto.Material material = new VCProto.Material();
            String name = material.name = strings[i];
            material.thumbUrl = "file:///android_asset/message_sticker.classic.en.videochat" + File.separator + name;
            items.add(MaterialHelper.buildMaterialItem(category, null, material));
        }
        MaterialCatalog.CatalogBuilder builder = new MaterialCatalog.CatalogBuilder();
        builder.category = category;
        builder.groups = MaterialHelper.pages(items);
        catalogs.add(new MaterialCatalog(builder));
        return catalogs;
    }
}
