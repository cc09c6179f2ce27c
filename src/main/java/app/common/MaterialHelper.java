/*
 * Shared helpers for material and prop catalogs. dispatch forwards a result to an optional
 * listener, pages cuts a sorted item list into panel pages, and buildEmojiCategories turns the
 * emoji material categories from the session's main info into catalogs. Through the comparators
 * nested here, items are ordered by priority and catalogs by category id, each ascending.
 */
package app.common;

import android.text.TextUtils;

import account.SessionManager;
import shop.catalog.MaterialCatalog;
import shop.catalog.MaterialItem;
import shop.catalog.PropCatalog;
import download.CallNotifier;
import download.ImageFormat;
import download.StickerFiles;

import com.galtavik.happy.model.MaterialType;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.utility.MainInfoListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class MaterialHelper {

    /**
     * Null listeners are skipped, so the consumers in this package can be built without one.
     */
    public static void dispatch(MainInfoListener listener, Object data) {
        if (listener != null) {
            listener.onResult(data);
        }
    }

    /** Items shown on one page of a panel: two rows of the four-column grid. */
    public static final int PAGE_SIZE = 8;

    /** The items cut into pages of PAGE_SIZE, in their order. */
    public static <T> ArrayList<List<T>> pages(List<T> items) {
        ArrayList<List<T>> pages = new ArrayList<>();
        // The last page takes the remainder, so 19 items give pages of 8, 8 and 3, and an empty
        // list gives no pages. Each page is copied so it is not left as a view of the input.
        for (int start = 0; start < items.size(); start += PAGE_SIZE) {
            pages.add(new ArrayList<>(items.subList(start, Math.min(items.size(), start + PAGE_SIZE))));
        }
        return pages;
    }

    public static MaterialItem buildMaterialItem(VCProto.MaterialCategory category, String baseDir, VCProto.Material material) {
        // The item is free when the category price is zero or less.
        boolean checked = category.price <= 0;
        String name = material.name;
        // Null when either the base directory or the material name is empty; otherwise the
        // resolved path under baseDir with the PNG extension.
        String decodedUrl = TextUtils.isEmpty(baseDir) || TextUtils.isEmpty(name) ?
                null : StickerFiles.withExtension(StickerFiles.resolve(baseDir, name), ImageFormat.PNG);

        MaterialItem.MaterialBuilder materialBuilder = new MaterialItem.MaterialBuilder();
        materialBuilder.checked = checked;
        materialBuilder.name = decodedUrl;
        materialBuilder.type = 2;
        // The priority is stored in count, which MaterialItemComparator sorts on.
        materialBuilder.count = material.priority;
        materialBuilder.material = material;
        return new MaterialItem(materialBuilder);
    }

    public static ArrayList<MaterialCatalog> buildEmojiCategories() {
        ArrayList<MaterialCatalog> catalogs = new ArrayList<MaterialCatalog>();
        ArrayList<VCProto.MaterialCategory> categories = AppHelper.getMaterialCategories(MaterialType.EMOJI, SessionManager.getInstance().getMainInfo());

        if (!categories.isEmpty()) {
            for (VCProto.MaterialCategory category : categories) {
                MaterialCatalog.CatalogBuilder catalogBuilder = new MaterialCatalog.CatalogBuilder();
                catalogBuilder.category = category;
                ArrayList<MaterialItem> materialList = new ArrayList<MaterialItem>();
                if (category != null && category.materials != null) {
                    CallNotifier callNotifier = CallNotifier.getInstance();
                    String downloadUrl = category.packageUrl;
                    callNotifier.getClass();
                    // Every material in a category shares the directory derived from the
                    // category's package URL.
                    String baseDir = CallNotifier.getDirectory(downloadUrl);
                    for (VCProto.Material material : category.materials) {
                        materialList.add(buildMaterialItem(category, baseDir, material));
                    }
                    // Items are sorted before paging, so page order follows priority.
                    Collections.sort(materialList, new MaterialItemComparator());
                }
                // A category with null materials still gets a catalog, with no pages.
                catalogBuilder.groups = pages(materialList);
                catalogBuilder.id = category.categoryId;
                MaterialCatalog catalog = new MaterialCatalog(catalogBuilder);
                catalogs.add(catalog);
            }
            // Catalogs are ordered by ascending category id; an empty category list returns an
            // empty list.
            Collections.sort(catalogs, new MaterialCategoryComparator());
        }

        return catalogs;
    }


    /**
     * Each comparator here subtracts the second key from the first, which gives ascending order.
     */
    public static final class MaterialCategoryComparator implements Comparator<MaterialCatalog> {

        @Override
        public int compare(MaterialCatalog o1, MaterialCatalog o2) {
            return o1.id - o2.id;
        }
    }

    public static final class MaterialPriorityComparator implements Comparator<VCProto.Material> {

        @Override
        public int compare(VCProto.Material o1, VCProto.Material o2) {
            return o1.priority - o2.priority;
        }
    }

    public static final class PropPriorityComparator implements Comparator<VCProto.VPBProp> {

        @Override
        public int compare(VCProto.VPBProp o1, VCProto.VPBProp o2) {
            return o1.priority - o2.priority;
        }
    }

    public static final class PropCategoryComparator implements Comparator<PropCatalog> {

        @Override
        public int compare(PropCatalog o1, PropCatalog o2) {
            return o1.id - o2.id;
        }
    }

    public static final class MaterialItemComparator implements Comparator<MaterialItem> {

        @Override
        public int compare(MaterialItem i1, MaterialItem i2) {
            return i1.count - i2.count;
        }
    }
}
