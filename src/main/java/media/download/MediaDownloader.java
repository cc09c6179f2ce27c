/*
 * Holds the app's working directory paths and media metadata, downloads urls to files, and copies
 * and compresses picked images. The constructor blocks on a setup task that fills the directory
 * fields before any other method uses them. createDownloadTask builds a lazy pipeline around
 * DownloadFunction, which calls downloadFile through a part file. copyAndCompress copies into
 * copyDir and writes compressed images into compressDir.
 */
package media.download;

import android.text.TextUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.schedulers.Schedulers;
import app.files.FileUtils;

import com.galtavik.happy.MiApp;

import compress.MediaInfo;
import compress.MediaTypes;
import compress.ThumbnailWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import logging.ErrorLogger;

import app.callback.CallbackDispatcher;

public final class MediaDownloader {

  public String rootDir;
  public String tempDir;
  public String copyDir;
  public String imageDir;
  public String audioDir;
  public String videoDir;
  public String compressDir;
  public String downloadDir;
  public String cacheDir;
  // Set with the others by the directory setup task (CallbackDispatcher kind 12).
  public String fileName;
  public String coverUrl;
  public String version;
  public String resourceType;
  public String language;
  public String sourceUrl;
  public String mediaType;

  /**
   * Returns only after the setup task has ended, so the directory fields are set, or left null if
   * setup failed, when construction finishes.
   */
  public MediaDownloader() {
    initDownloadPipeline();
  }

  /**
   * Overwrites outputFile: an existing file is deleted first, and missing parent directories are
   * created.
   */
  public static void downloadFile(String url, String outputFile) throws Exception {
    FileOutputStream fileout = null;
    InputStream input = null;
    File storeFile = null;
    try {
      storeFile = new File(outputFile);
      if (storeFile.exists()) {
        storeFile.delete();
      } else if (!storeFile.getParentFile().exists()) {
        storeFile.getParentFile().mkdirs();
      }
      URL url2 = new URL(url);
      URLConnection conn = url2.openConnection();
      input = conn.getInputStream();
      fileout = new FileOutputStream(storeFile);
      int c = 0;
      byte buffer[] = new byte[4096];
      // Copies in 4 KB chunks until the stream reports no more bytes.
      while ((c = input.read(buffer)) > 0) {
        fileout.write(buffer, 0, c);
      }
      fileout.flush();
    } catch (Exception e) {
      // A partly written file is removed before the exception is rethrown, so callers never find a
      // truncated file at outputFile.
      if (storeFile != null && storeFile.exists()) {
        storeFile.delete();
      }
      throw e;
    } finally {
      // Close failures are logged rather than thrown, so they cannot replace the result or the
      // original exception.
      try {
        if (input != null) {
          input.close();
        }
        if (fileout != null) {
          fileout.close();
        }
      } catch (Exception e) {
        ErrorLogger.log(e);
      }
    }
  }

  /**
   * Copies the file into the copy directory and compresses it when it is an image.
   * Returns the compressed path (or the copy path when nothing was compressed) and the copy path.
   */
  public final String[] copyAndCompress(String path) {
    File file = new File(path);
    String copyDir = this.copyDir;
    String separator = File.separator;
    // copyPath and copyTarget name the same file, which sits in copyDir under the source's own
    // name.
    String copyPath = copyDir + separator + file.getName();
    String copyTarget = this.copyDir + separator + file.getName();
    File compressed = null;
    FileUtils.copyFile(path, copyTarget, null);
    MiApp app = MiApp.instance;
    MediaInfo.Builder builder = new MediaInfo.Builder(app);
    builder.path = path;
    builder.ignoreSize = 0;
    builder.targetDir = compressDir;
    MediaInfo info = new MediaInfo(builder);
    String source = info.path;
    boolean isImage;
    if (TextUtils.isEmpty(source)) {
      isImage = false;
    } else {
      // The extension is the text after the last dot, lower-cased for the lookup; a name without a
      // dot is compared whole.
      String extension = source.substring(source.lastIndexOf(".") + 1, source.length());
      isImage = MediaTypes.IMAGE_FORMATS.contains(extension.toLowerCase());
    }
    if (isImage) {
      try {
        // The ignore size is given in kilobytes.
        int ignoreSize = info.ignoreSize;
        boolean needsCompress;
        if (ignoreSize > 0) {
          File sourceFile = new File(source);
          // Shifting by 10 turns kilobytes into bytes: an ignore size of 200 compresses only files
          // larger than 204800 bytes, and a missing file is not compressed.
          needsCompress = sourceFile.exists() && sourceFile.length() > ignoreSize << 10;
        } else {
          needsCompress = true;
        }
        if (needsCompress) {
          // The compressed file keeps the source's extension, dot included, and falls back to .jpg
          // when there is no source path.
          compressed = new ThumbnailWriter(info.createOutputFile(app,
              TextUtils.isEmpty(source) ? ".jpg" : source.substring(source.lastIndexOf("."), source.length())),
              source).write();
        } else {
          // Small images are used as they are, without a compressed copy.
          compressed = new File(source);
        }
      } catch (IOException e) {
      }
    }
    // Index 0 is the path to use and index 1 is always the copy. For non-images, or when
    // compression threw an IOException and left compressed null, both entries are the copy path.
    return new String[]{compressed != null ? compressed.getAbsolutePath() : copyPath, copyPath};
  }

  public final ObservableMap createDownloadTask(final String url) {
    // The file name is FileUtils.md5Hex of the url, so every task for one url targets one path,
    // and DownloadFunction skips the download once that file exists.
    String local = downloadDir + File.separator + FileUtils.md5Hex(url);
    Observable source = Observable.just(url);
    DownloadFunction function = new DownloadFunction(this, local, url);
    // Nothing is downloaded until the returned observable is subscribed; each subscription runs
    // DownloadFunction once and emits the local path.
    return new ObservableMap<>(source, function);
  }

  public final void initDownloadPipeline() {
    // Runs the setup on an io thread while the caller waits; onErrorComplete turns a setup error
    // into completion, so the constructor does not throw from here.
    Completable.create(new CallbackDispatcher(this, 12))
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .onErrorComplete()
        .blockingAwait();
  }

}
