/*
 * Accepts only file names that begin with "event", whatever the directory, so listings keep just
 * stored event files.
 */
package app.crash.store;

import java.io.File;
import java.io.FilenameFilter;

public final class EventFileFilter implements FilenameFilter {
  @Override
  public final boolean accept(File dir, String filename) {
    if (filename.startsWith("event")) {
      return true;
    } else {
      return false;
    }
  }
}
