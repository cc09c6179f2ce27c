/*
 * Flattens material categories into one ordered set of URLs, used by both the download check and
 * the update check.
 */
package material;

import android.text.TextUtils;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.util.LinkedHashSet;

/** The URLs the material manager downloads for a list of material categories. */
final class MaterialUrls {

    /** Each category's package and each of its materials' file, without repeats. */
    static LinkedHashSet<String> of(VCProto.MaterialCategory[] categories) {
        // The LinkedHashSet drops repeated URLs and keeps first-seen order: each category's
        // package first, then its materials, one category after another.
        LinkedHashSet<String> urls = new LinkedHashSet<>();
        // A null array, null categories, null material lists, null materials and empty URLs are
        // all skipped; each only makes the set smaller.
        if (categories == null) {
            return urls;
        }
        for (VCProto.MaterialCategory category : categories) {
            if (category == null) {
                continue;
            }
            if (!TextUtils.isEmpty(category.packageUrl)) {
                urls.add(category.packageUrl);
            }
            if (category.materials != null) {
                for (VCProto.Material material : category.materials) {
                    if (material != null && !TextUtils.isEmpty(material.downloadUrl)) {
                        urls.add(material.downloadUrl);
                    }
                }
            }
        }
        return urls;
    }
}
