/*
 * Takes the path where CallNotifier keeps a download. It returns that path when it is a plain
 * file, and otherwise searches the unpacked folder for a file with the kind's extension.
 */
package download;

import android.text.TextUtils;

import java.io.File;

/** Finds a prop's animation file in what {@link CallNotifier} downloaded for it. */
public final class PathResolver {

    /**
     * A downloaded file is its own resource; an unpacked package gives its first file of that
     * kind (searched through its folders); null when there is none.
     */
    public static String resolve(String path, ResourceKind kind) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        if (file.isFile()) {
            return path;
        }
        File found = find(file, kind.extension);
        return found == null ? null : found.getAbsolutePath();
    }

    private static File find(File dir, String extension) {
        File[] files = dir.listFiles();
        if (files == null) {
            return null;
        }
        for (File file : files) {
            // The match ignores case, so Anim.SVGA matches SVGA; every file at one level is
            // checked before any subfolder is searched.
            if (file.isFile() && file.getName().toLowerCase().endsWith(extension)) {
                return file;
            }
        }
        // Subfolders are searched depth-first in listFiles order, which is unspecified, so when
        // there are several matches the file picked may vary.
        for (File file : files) {
            File found = file.isDirectory() ? find(file, extension) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
