/*
 * Base class with empty callbacks, so a listener overrides only the events it needs; totalBytes is
 * -1 when the length is unknown.
 */
package download;

/**
 * Hears the material manager's downloads ({@link CallNotifier#listeners}); called on the download
 * thread. Each method does nothing unless overridden.
 */
public abstract class DownloadListener {

    public void onProgress(DownloadTask task, int soFarBytes, int totalBytes) {
    }

    public void onCompleted(DownloadTask task) {
    }

    public void onError(DownloadTask task, Throwable e) {
    }
}
