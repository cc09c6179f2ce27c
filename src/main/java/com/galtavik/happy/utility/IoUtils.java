/*
 * Stream-closing helpers that ignore close errors, plus a recursive routine that adds a file or a
 * whole directory tree to an already open ZipOutputStream. Each entry name is built by joining the
 * parent path and the file name.
 */
package com.galtavik.happy.utility;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class IoUtils {

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // ignore.
            }
        }
    }

    /**
     * For arguments typed as InputStream, this overload is chosen at compile time; it delegates to
     * the Closeable version.
     */
    public static void closeQuietly(InputStream is) {
        if (is != null) {
            closeQuietly((Closeable) is);
        }
    }

    public static void addFileToZip(File file, ZipOutputStream zipOutputStream, String path) throws FileNotFoundException, IOException {
        // Example: path "" with file a.txt gives "a.txt", while path "docs" gives "docs/a.txt"
        // where File.separator is "/". A path made only of spaces counts as empty but is kept, so
        // "  " gives "  a.txt".
        path = path + (path.trim().length() == 0 ? "" : File.separator) + file.getName();
        if (file.isDirectory()) {
            // A directory gets no entry of its own; only its files are added, so empty directories
            // do not appear in the archive.
            File[] tFiles = file.listFiles();
            for (File tFile : tFiles) {
                addFileToZip(tFile, zipOutputStream, path);
            }
        } else {
            // A 1 MiB buffer is allocated for each file added.
            byte[] buffer = new byte[1024 * 1024];
            int inc;
            InputStream in = null;
            try {
                in = new BufferedInputStream(new FileInputStream(file), 1024 * 1024);
                ZipEntry zipEntry = new ZipEntry(path);
                zipOutputStream.putNextEntry(zipEntry);
                while ((inc = in.read(buffer)) != -1) {
                    zipOutputStream.write(buffer, 0, inc);
                }
            } finally {
                closeQuietly(in);
            }
            // Runs only after the whole file was copied; if a read throws, the exception
            // propagates with the entry still open.
            zipOutputStream.flush();
            zipOutputStream.closeEntry();
        }
    }
}
