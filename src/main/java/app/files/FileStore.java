/*
 * File helpers for saving a bitmap into the shared Pictures collection through MediaStore and for
 * copying a stream into a file. saveBitmapToGallery creates the MediaStore row first, writes into
 * it, and deletes the row if any step fails. copyStreamToFile makes sure the target file exists,
 * creating parent directories if needed, then overwrites it in BUFFER_SIZE chunks.
 * FileUtils.copyFile calls copyStreamToFile.
 */
package app.files;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.galtavik.happy.MiApp;

import image.ImageLoader;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class FileStore {
	static {
		System.getProperty("line.separator");
	}

    /**
     * 8 * 1024 = 8192 bytes are read and written per chunk in copyStreamToFile.
     */
    public static final int BUFFER_SIZE = 8 * 1024;
	public static void saveBitmapToGallery(MiApp app, Bitmap bitmap, Bitmap.CompressFormat format, String fileName) throws IOException {
		String relativeLocation = Environment.DIRECTORY_PICTURES;

		final ContentValues contentValues = new ContentValues();
		contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
		contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
		contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation);

		final ContentResolver resolver = app.getContentResolver();

		OutputStream stream = null;
		Uri uri = null;

		try {
			final Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
			// Inserting the row first gives the URI to write into; the catch block deletes this
			// row if a later step fails.
			uri = resolver.insert(contentUri, contentValues);

			if (uri == null) {
				throw new IOException("Failed to create new MediaStore record.");
			}

			stream = resolver.openOutputStream(uri);

			if (stream == null) {
				throw new IOException("Failed to get output stream.");
			}

			// Quality 95 of 100; a false return means the bitmap could not be encoded into the
			// stream, so it is treated as an IOException.
			if (!bitmap.compress(format, 95, stream)) {
				throw new IOException("Failed to save bitmap.");
			}
		}
		catch (IOException e) {

			if (uri != null) {
				// Don't leave an orphan entry in the MediaStore
				resolver.delete(uri, null, null);
			}

			// The original exception is rethrown after cleanup, so callers still see the failure.
			throw e;
		}
		finally {
			if (stream != null) {
				// Closed on both success and failure; an IOException from close itself propagates.
				stream.close();
			}
		}
	}
	/**
	 * Returns true only when every byte has been copied. Returns false if the target is an
	 * existing directory, if its parent cannot be made, if the file cannot be created, or if a
	 * read or write fails.
	 */
	public static boolean copyStreamToFile(File targetFile, FileInputStream fileInputStream) {
        final int size = BUFFER_SIZE;
        boolean writeble = false;
        final boolean isExists = targetFile.exists();
        if (isExists) {
            // An existing path is written only if it is a regular file; a directory makes the
            // method return false.
            if (targetFile.isFile()) {
                writeble = true;
            }
        } else {
            File parent = targetFile.getParentFile();
            boolean isParentSuccess = false;
            // A target with no parent, such as a bare relative name, cannot be created here and
            // returns false.
            if (parent != null) {
                final boolean isParentExists = parent.exists();
                if (isParentExists) {
                    boolean isDirectory = parent.isDirectory();
                    if (isDirectory) {
                        isParentSuccess = true;
                    }
                } else {
                    isParentSuccess = parent.mkdirs();
                }
            }
            if (isParentSuccess) {
                try {
                    writeble = targetFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (writeble) {

            BufferedOutputStream bufferedOutputStream = null;
            boolean success = false;
            try {
                // false opens the file for overwrite, so any existing content is replaced.
                bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(targetFile, false));

                byte[] buffer = new byte[size];
                int len;
                // Copies until read returns -1 at end of stream; each write uses len, so the last
                // partial chunk is written exactly.
                while ((len = fileInputStream.read(buffer, 0, size)) != -1) {
                    bufferedOutputStream.write(buffer, 0, len);
                }
                success = true;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closes both the input and output streams after the copy, whatever its outcome.
                ImageLoader.closeQuietly(fileInputStream, bufferedOutputStream);
            }
            return success;
        }
        return false;
    }

}
