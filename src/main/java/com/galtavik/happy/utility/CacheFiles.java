/*
 * Lazily created singleton that maps string keys to files in a caches subdirectory of the app
 * cache directory. Each file is named by the hex digest of its key, so any key becomes a flat file
 * name. Only reading is offered: openInputStream hashes the key and opens the matching file.
 */
package com.galtavik.happy.utility;

import com.galtavik.happy.MiApp;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class CacheFiles {

    public final File cacheDir;

    /**
     * Needs MiApp.instance to be set before the first getInstance call. The result of mkdirs is
     * not checked.
     */
    public CacheFiles() {
        this.cacheDir = new File(MiApp.instance.getCacheDir(), "caches");
        cacheDir.mkdirs();
    }

    public static CacheFiles instance;

    /**
     * Double-checked creation: the unsynchronized test skips the lock once the instance exists,
     * and the second test inside the lock stops two threads from both constructing one.
     */
    public static CacheFiles getInstance() {
        if (instance == null) {
            synchronized (CacheFiles.class) {
                if (instance == null) {
                    instance = new CacheFiles();
                }
            }
        }
        return instance;
    }

    public final FileInputStream openInputStream(String key) throws FileNotFoundException {
        // The same key always hashes to the same name, so a key that was never written gives
        // FileNotFoundException. The caller must close the returned stream.
        key = md5Hex(key);
        File file = new File(cacheDir, key);
        return new FileInputStream(file);
    }

    public static void closeQuietly(final Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each digest byte is masked to 0..255 and written as lowercase hex, with single digits padded
     * by a leading zero: byte -1 gives ff and byte 10 gives 0a. If the algorithm is unavailable,
     * the decimal String.hashCode is used instead, and it can be negative.
     */
    public static String md5Hex(String s) {
        String result;
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            // getBytes uses the platform default charset.
            digest.update(s.getBytes());
            byte[] bytes = digest.digest();
            StringBuilder builder = new StringBuilder();
            for (byte aByte : bytes) {
                String str = Integer.toHexString(0xFF & aByte);
                if (str.length() == 1) {
                    builder.append('0');
                }
                builder.append(str);
            }

            result = builder.toString();
        } catch (NoSuchAlgorithmException e) {
            result = String.valueOf(s.hashCode());
        }
        return result;
    }
}
