/*
 * Lazily created singleton byte cache kept in a response subdirectory of the app cache directory,
 * one file per key, each named by a hex digest of the key. writeBytes replaces a key's file with
 * the given bytes, and readBytes returns the whole file or null; both print and swallow IO errors.
 * Because keys are hashed, any string works as a key, and repeating a string reaches the same
 * file.
 */
package com.galtavik.happy.utility;

import com.galtavik.happy.MiApp;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class ResponseCache {

    public final File cacheDir;

    public ResponseCache() {
        // Needs MiApp.instance to be set before the first getInstance call.
        this.cacheDir = new File(MiApp.instance.getCacheDir(), "response");
        cacheDir.mkdirs();
    }

    public static ResponseCache instance;

    /**
     * Double-checked creation, the same pattern as in CacheFiles but with its own class as the
     * lock.
     */
    public static ResponseCache getInstance() {
        if (instance == null) {
            synchronized (ResponseCache.class) {
                if (instance == null) {
                    instance = new ResponseCache();
                }
            }
        }
        return instance;
    }

    /**
     * Opening the stream truncates any existing entry, so a write that fails afterward leaves a
     * shortened file. A null data array throws NullPointerException, which is not caught here.
     */
    public final void writeBytes(String key, byte[] data) {
        key = md5Hex(key);
        File file = new File(cacheDir, key);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(data);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fos);
        }
    }

    /**
     * Returns null for a key with no file or for a read error; an empty file gives an empty array,
     * not null.
     */
    public final byte[] readBytes(String key) {
        FileInputStream fis = null;
        try {
            fis = openInputStream(key);
            // available() serves only as the initial capacity; the loop below reads until end of
            // file regardless of that value.
            ByteArrayOutputStream bos = new ByteArrayOutputStream(fis.available());
            byte[] buffer = new byte[1024 * 4];
            int n;
            while ((n = fis.read(buffer)) != -1) {
                bos.write(buffer, 0, n);
            }
            final byte[] data = bos.toByteArray();
            return data;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fis);
        }
        return null;
    }

    /**
     * The caller must close the returned stream; a missing entry throws FileNotFoundException.
     */
    public final FileInputStream openInputStream(String key) throws FileNotFoundException {
        key = md5Hex(key);
        File file = new File(cacheDir, key);
        return new FileInputStream(file);
    }

    /**
     * Unlike IoUtils.closeQuietly, this version prints the stack trace of a failed close.
     */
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
     * Uses the same steps as CacheFiles.md5Hex, so a given key gets the same file name in both
     * cache directories.
     */
    public static String md5Hex(String s) {
        String result;
        try {
            MessageDigest digest = MessageDigest.getInstance("");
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
