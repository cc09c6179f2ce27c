package media.download;

import app.files.FileUtils;

import ui.gift.ApiExecutor;

/**
 * Resolves a URL to a local file path, downloading only when that file is not already present.
 */
public final class DownloadFunction extends ApiExecutor {

  public final MediaDownloader owner;
  public final String localPath;
  public final String url;

  public DownloadFunction(MediaDownloader owner, String localPath, String url) {
    this.owner = owner;
    this.localPath = localPath;
    this.url = url;
  }

  @Override public final Object apply(Object ignore) throws Exception {
    String local = localPath;
    // An existing file, even one left incomplete, is returned without downloading.
    if (!FileUtils.fileExists(local)) {
      MediaDownloader.downloadFile(url, local);
    }
    return local;
  }
}
