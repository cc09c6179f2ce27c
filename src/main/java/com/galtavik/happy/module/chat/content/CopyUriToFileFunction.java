/*
 * Copies the bytes behind a picked image URI into a new JPEG-named file in the app's external
 * cache directory and returns that file's absolute path. It is the mapping step of the image chain
 * that PickMediaDialogFragment builds in onActivityResult, and MediaPickedConsumer receives the
 * path.
 */
package com.galtavik.happy.module.chat.content;

import android.net.Uri;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.utility.IoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import ui.gift.ApiExecutor;

public final class CopyUriToFileFunction extends ApiExecutor<Uri, String> {
    public final PickMediaDialogFragment dialog;

    public CopyUriToFileFunction(PickMediaDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final String apply(Uri uri) throws Exception {
        int placeholder = PickMediaDialogFragment.PLACEHOLDER;
        PickMediaDialogFragment dialog = this.dialog;
        // The name is pic_ plus the current millisecond time, as in pic_<millis>.jpg; a file
        // already holding that name is deleted so the copy starts from an empty file.
        String fileName = String.valueOf("pic_" + System.currentTimeMillis() + ".jpg");
        File file = new File(dialog.getContext().getExternalCacheDir(), fileName);
        if (file.exists()) {
            file.delete();
        }

        // The stream is opened before the try, so an exception here escapes apply as it is instead
        // of becoming the "copy file failed" error.
        InputStream input = MiApp.instance.getContentResolver().openInputStream(uri);

        boolean copied = false;
        FileOutputStream output = null;
        try {
            output = new FileOutputStream(file);
            byte[] buffer = new byte[4096];

            while (true) {
                int read = input.read(buffer);
                // Both -1 (end of stream) and 0 end the loop, and the output is flushed before
                // leaving it.
                if (read <= 0) {
                    output.flush();
                    break;
                }

                output.write(buffer, 0, read);
            }
            copied = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(input);
            IoUtils.closeQuietly(output);
        }

        // An IOException while creating or writing the file leaves copied false, so the caller
        // gets a generic exception instead of a path to a partly written file.
        if (copied) {
            return file.getAbsolutePath();
        } else {
            throw new Exception("copy file failed");
        }
    }
}
