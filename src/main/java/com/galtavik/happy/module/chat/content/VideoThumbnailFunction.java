/*
 * Turns a picked video URI into a pair of the video's file path and a JPEG thumbnail path, either
 * of which may be null. A content URI is resolved through its _data column and a file URI through
 * its path. That path is then matched against the MediaStore video table to find an id for a
 * stored thumbnail, with a thumbnail built from the file as the fallback. The thumbnail is written
 * to the app's internal cache directory, and VideoSizeCheckConsumer receives the pair.
 */
package com.galtavik.happy.module.chat.content;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;

import com.galtavik.happy.MiApp;

import android.util.Pair;

import java.io.File;
import java.io.FileOutputStream;

import ui.gift.ApiExecutor;

public final class VideoThumbnailFunction extends ApiExecutor<Uri, Pair<String, String>> {
    public final PickMediaDialogFragment dialog;

    public VideoThumbnailFunction(PickMediaDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Pair<String, String> apply(Uri uri) throws Exception {
        PickMediaDialogFragment dialog = this.dialog;
        String videoPath;
        if (uri.getScheme().equals("content")) {
            int placeholder = PickMediaDialogFragment.PLACEHOLDER;
            ContentResolver resolver = dialog.getContext().getContentResolver();
            Cursor dataCursor = null;

            try {
                dataCursor = resolver.query(uri, new String[]{"_data"}, null, null, null);
                // A null cursor, an empty cursor or a query exception leaves videoPath null, and
                // the finally block closes any cursor that was opened.
                if (dataCursor != null && dataCursor.getCount() > 0 && dataCursor.moveToNext()) {
                    videoPath = dataCursor.getString(dataCursor.getColumnIndex("_data"));
                } else {
                    videoPath = null;
                }
            } catch (Exception e) {
                videoPath = null;
            } finally {
                if (dataCursor != null) {
                    dataCursor.close();
                }
            }
        } else {
            videoPath = uri.getPath();
        }

        int placeholder = PickMediaDialogFragment.PLACEHOLDER;
        ContentResolver contentResolver = dialog.getContext().getContentResolver();
        // Stays -1 when no row matches the path or when the query throws.
        long videoId = -1L;
        Cursor idCursor = null;

        try {
            // Matching uses the exact _data string, so an id is found only when the path agrees
            // with what MediaStore stored.
            idCursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data = ? ", new String[]{videoPath}, null);
            if (idCursor != null && idCursor.getCount() > 0 && idCursor.moveToNext()) {
                videoId = idCursor.getLong(idCursor.getColumnIndex("_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (idCursor != null) {
                idCursor.close();
            }
        }

        Bitmap thumbnail = MediaStore.Video.Thumbnails.getThumbnail(MiApp.instance.getContentResolver(), videoId, 1, null);
        // The file-based fallback needs a path; with neither an id match nor a path, the thumbnail
        // stays null.
        if (thumbnail == null && videoPath != null) {
            thumbnail = ThumbnailUtils.createVideoThumbnail(videoPath, 1);
        }

        String thumbnailPath = null;
        if (thumbnail != null) {
            // The file is named video_thumbnail_<millis>.jpg in getCacheDir, unlike image copies,
            // which go to the external cache directory.
            File thumbnailFile = new File(MiApp.instance.getCacheDir(), "video_thumbnail_".concat(String.valueOf(System.currentTimeMillis() + ".jpg")));
            FileOutputStream stream = new FileOutputStream(thumbnailFile);
            // Quality 100 is the highest JPEG setting, and the path is returned only when compress
            // reports success.
            if (thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, stream)) {
                thumbnailPath = thumbnailFile.getAbsolutePath();
            }

            stream.close();
        }

        return new Pair<>(videoPath, thumbnailPath);
    }
}
