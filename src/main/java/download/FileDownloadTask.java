/*
 * Pairs a URL with the local path CallNotifier writes it to; both values are set once in the
 * constructor.
 */
package download;

/**
 * One URL that {@link CallNotifier} fetches into its local path.
 */
public final class FileDownloadTask extends DownloadTask {
    public final String url;
    public final String path;

    public FileDownloadTask(String url, String path) {
        this.url = url;
        this.path = path;
    }
}
