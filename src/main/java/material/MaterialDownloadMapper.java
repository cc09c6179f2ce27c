/*
 * Builds the list of material URLs to fetch. MaterialUrls flattens the categories of the session's
 * main info, and a URL is kept only if the notifier has neither a cached copy nor a running
 * download for it.
 */
package material;

import account.SessionManager;

import download.CallNotifier;

import java.util.ArrayList;
import java.util.List;

import ui.gift.ApiExecutor;

/**
 * Lists the materials of the session's main info that have no local copy and aren't on their
 * way: what an anchor's device fetches ahead over Wi-Fi.
 */
public final class MaterialDownloadMapper extends ApiExecutor<Object, List<String>> {
    public final CallNotifier notifier;

    public MaterialDownloadMapper(CallNotifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public List<String> apply(Object ignored) {
        List<String> missing = new ArrayList<>();
        for (String url : MaterialUrls.of(SessionManager.getInstance().getMainInfo().materialCategories)) {
            // Example: URLs A, B and C, where A is cached and B is downloading, give [C].
            if (!notifier.isCached(url) && !notifier.isDownloading(url)) {
                missing.add(url);
            }
        }
        return missing;
    }
}
