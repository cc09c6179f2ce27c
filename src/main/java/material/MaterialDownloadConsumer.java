/*
 * The last stage of the material download check: for each URL in the list MaterialDownloadMapper
 * gives, in list order, it calls the notifier's download. An empty list starts nothing.
 */
package material;

import download.CallNotifier;

import io.reactivex.functions.Consumer;

import java.util.List;

/** Starts the downloads the material download check found missing. */
public final class MaterialDownloadConsumer implements Consumer<List<String>> {
    public final CallNotifier notifier;

    public MaterialDownloadConsumer(CallNotifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public void accept(List<String> urls) {
        for (String url : urls) {
            notifier.download(url);
        }
    }
}
