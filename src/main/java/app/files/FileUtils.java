/*
 * Path and file utilities built on toFileOrNull, which turns a null or all-whitespace path into
 * null so every caller can skip it. They cover existence checks, directory creation, recursive
 * delete and copying. copyFile checks its arguments and leaves the byte copy to
 * FileStore.copyStreamToFile. digestHex hashes a string and formats the digest as lowercase hex,
 * two characters per byte.
 */
package app.files;

import logging.ErrorLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class FileUtils {
	static {
		System.getProperty("line.separator");
	}

    public static final char[] EMPTY_CHARS = new char[]{};

    /**
     * Returns null for null, empty or whitespace-only paths; for example, "  " gives null and " a"
     * gives a File.
     */
    public static File toFileOrNull(String path) {
        final boolean nullOrBlank = isNullOrBlankX(path);
        return nullOrBlank ? null : new File(path);
    }
    /**
     * Blank means every character is whitespace under Character.isWhitespace; the loop stops at
     * the first character that is not.
     */
    private static boolean isNullOrBlankX(String text) {
        boolean nullOrBlank;
        if (text == null) {
            nullOrBlank = true;
        } else {
            nullOrBlank = true;
            final int len = text.length();
            for (int i = 0; i < len; ++i) {
                if (!Character.isWhitespace(text.charAt(i))) {
                    nullOrBlank = false;
                    break;
                }
            }
        }
        return nullOrBlank;
    }
    public static boolean fileExists(String path) {
        final File file = toFileOrNull(path);
        return file != null && file.exists();
    }
    /**
     * Does nothing for a blank path or a path that already exists, even if that path is a regular
     * file; the mkdirs result is ignored.
     */
    public static void createDirectory(String path) {
        final File directory = toFileOrNull(path);
        if (directory != null) {
            final boolean alreadyExists = directory.exists();
            if (alreadyExists) {
                boolean ignored = directory.isDirectory();
            } else {
                boolean ignored = directory.mkdirs();
            }
        }
    }
    /**
     * Deletes children depth-first and stops at the first failure, leaving the directory in place.
     * For example, in a directory with files a and b, if a cannot be deleted, b and the directory
     * are kept and false is returned. A missing path counts as success.
     */
    public static boolean deleteRecursively(File fileOrDirectory) {
        if (!fileOrDirectory.exists()) return true;

        boolean success = false;
        final boolean isDirectory = fileOrDirectory.isDirectory();
        if (isDirectory) {
            File[] files = fileOrDirectory.listFiles();
            // listFiles returns null when the directory cannot be listed; that case is treated
            // like an empty directory.
            final boolean nullOrEmpty = files == null || files.length == 0;
            if (nullOrEmpty) {
                success = true;
            } else {
                success = true;
                for (File file : files) {
                    final boolean isFile = file.isFile();
                    if (isFile) {
                        success = file.delete();
                    } else {
                        final boolean isDir = file.isDirectory();
                        if (isDir) {
                            success = deleteRecursively(file);
                        }
                    }
                    // An entry that is neither a file nor a directory leaves success at its
                    // previous value.
                    if (!success) break;
                }
            }
        }
        // A non-directory always reaches this delete; a directory reaches it only if all its
        // children were removed.
        if (success || !isDirectory) {
            success = fileOrDirectory.delete();
        }
        return success;
    }
    /**
     * Returns false for blank paths, identical source and destination, or a source that is missing
     * or not a regular file. An existing destination is not overwritten: the method returns true
     * and calls copyCallback. The callback is called only in that case, not after a fresh copy.
     */
    public static boolean copyFile(String from, String to, CopyCallback copyCallback) {
        boolean success = false;

        File fileFrom = toFileOrNull(from);
        File fileTo = toFileOrNull(to);
        if (fileFrom != null && fileTo != null) {
            final boolean toSelf = fileFrom.equals(fileTo);
            if (!toSelf) {
                final boolean fromExists = fileFrom.exists();
                if (fromExists) {
                    final boolean fromWriteble = fileFrom.isFile();
                    if (fromWriteble) {
                        final boolean toExists = fileTo.exists();
                        if (toExists) {
                            success = true;
                            if (copyCallback != null) {
                                copyCallback.onCopied();
                            }
                        } else {
                            // Parent directories are created here if needed; without a parent the
                            // copy is not attempted.
                            boolean isParentSuccess = false;
                            final File parent = fileTo.getParentFile();
                            if (parent != null) {
                                final boolean isParentExists = parent.exists();
                                if (isParentExists) {
                                    isParentSuccess = parent.isDirectory();
                                } else {
                                    isParentSuccess = parent.mkdirs();
                                }
                            }
                            if (isParentSuccess) {
                                try {
                                    FileInputStream fileInputStream = new FileInputStream(fileFrom);
                                    // copyStreamToFile closes the input stream it is given once it
                                    // attempts the copy.
                                    final boolean toWriteble = FileStore.copyStreamToFile(fileTo, fileInputStream);
                                    if (toWriteble) {
                                        success = true;
                                    }
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        }

        return success;
    }

    public static String digestHex(String str) {
        MessageDigest msgDigest = null;
        String hexStr = "";
        try {
            msgDigest = MessageDigest.getInstance("");
            byte[] bytes = msgDigest.digest(str.getBytes());
            for (int i = 0; i < bytes.length; i++) {
                // Masking with 0xFF keeps negative bytes positive; single-digit values are
                // zero-padded, so 0x0A becomes "0a".
                String s = Integer.toHexString(bytes[i] & 0xFF);
                if (s.length() == 1) {
                    hexStr += ("0" + s);
                } else {
                    hexStr += s;
                }
            }

            return hexStr;
        } catch (NoSuchAlgorithmException e) {
            ErrorLogger.report(e);
            return str;
        }
    }

    /** The hex digest of str under the name the download cache calls it. */
    public static String md5Hex(String str) {
        return digestHex(str);
    }

    /**
     * Called by copyFile only when the destination already exists.
     */
    public interface CopyCallback {
        void onCopied();
    }
}
