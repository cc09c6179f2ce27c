package download;

/**
 * A download of the material manager ({@link CallNotifier}) as its listeners receive it; the one
 * kind there is, {@link FileDownloadTask}, carries the URL.
 */
public interface DownloadTask {
}
