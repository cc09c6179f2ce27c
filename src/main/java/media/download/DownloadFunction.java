/*
 * Downloads a url to a fixed local path unless a file is already there, and returns the path
 * either way. It writes to a uniquely named part file first and then renames it into place.
 */
package media.download;

import app.files.FileUtils;

import java.io.File;
import java.io.IOException;

import ui.gift.ApiExecutor;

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
    // The file appears at its final path only once its download has finished.
    if (!FileUtils.fileExists(local)) {
      // The thread id plus nanoTime keeps concurrent downloads of the same url from writing into
      // one part file.
      File part = new File(local + "." + Thread.currentThread().getId() + "." + System.nanoTime() + ".part");
      try {
        MediaDownloader.downloadFile(url, part.getPath());
        // A failed rename is tolerated if the target now exists, for example when another download
        // of the same url finished first.
        if (!part.renameTo(new File(local)) && !FileUtils.fileExists(local)) {
          throw new IOException("Could not move downloaded file to " + local);
        }
      } finally {
        // After a successful rename there is nothing left here to delete; after a failure this
        // removes the partial file.
        part.delete();
      }
    }
    return local;
  }
}
