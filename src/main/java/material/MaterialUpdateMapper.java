/*
 * Compares two category sets by URL. A URL of the previous categories is reported only if the
 * current ones no longer list it, it lies in the cache directory, and its delete succeeds. The
 * apply argument is not read.
 */
package material;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import download.CallNotifier;

import java.util.ArrayList;
import java.util.List;

import ui.gift.ApiExecutor;

/**
 * Compares the material categories of a new main info with the previous one's, and drops the
 * local copies of the materials the server no longer lists; gives the URLs dropped.
 */
public final class MaterialUpdateMapper extends ApiExecutor<Object, List<String>> {
    public final CallNotifier notifier;
    public final VCProto.MaterialCategory[] categories;
    public final VCProto.MaterialCategory[] previousCategories;

    public MaterialUpdateMapper(CallNotifier notifier, VCProto.MaterialCategory[] categories,
                                VCProto.MaterialCategory[] previousCategories) {
        this.notifier = notifier;
        this.categories = categories;
        this.previousCategories = previousCategories;
    }

    @Override
    public List<String> apply(Object materialsDirectory) {
        List<String> dropped = new ArrayList<>();
        // listed holds the current URLs; each previous URL is checked against it.
        List<String> listed = new ArrayList<>(MaterialUrls.of(categories));
        for (String url : MaterialUrls.of(previousCategories)) {
            // The && order means delete runs only for unlisted URLs in the cache dir, and a failed
            // delete keeps the URL out of the result. Example: previous {A, B} and current {B},
            // with A cached, gives [A]. Null current categories mean every cached previous URL is
            // deleted.
            if (!listed.contains(url) && notifier.isInCacheDir(url) && notifier.delete(url)) {
                dropped.add(url);
            }
        }
        return dropped;
    }
}
