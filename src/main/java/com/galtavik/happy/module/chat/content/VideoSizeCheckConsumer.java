/*
 * Receives the video path and thumbnail path pair from VideoThumbnailFunction, checks the video
 * against a duration limit and a size limit, and sends passing videos to the chat fragment behind
 * the dialog's listener. A video that fails a check gets a short toast instead, and the dialog is
 * dismissed in every case.
 */
package com.galtavik.happy.module.chat.content;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.Toast;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;

import android.util.Pair;

import java.io.File;

import consumer.ValueConsumer;

public final class VideoSizeCheckConsumer extends ValueConsumer<Pair<String, String>> {
    public final PickMediaDialogFragment dialog;

    public VideoSizeCheckConsumer(PickMediaDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void accept(Pair<String, String> pair) throws Exception {
        String video = pair.first, thumb = pair.second;

        PickMediaDialogFragment dialog = this.dialog;
        PickMediaDialogFragment.PickCallback callback = dialog.listener;
        // Nothing is checked or sent when there is no listener, when the video path could not be
        // resolved, or when the file is missing.
        if (callback != null && video != null) {
            MiAbsMessageFragment.MessageFragmentSender sender = (MiAbsMessageFragment.MessageFragmentSender) callback;
            File videoFile = new File(video);
            if (videoFile.exists()) {
                MiApp context = MiApp.instance;
                long duration = getVideoDuration(context, videoFile);
                // 15000 ms is 15 seconds, and 52428800 bytes is 50 × 1024 × 1024, which is 50 MiB.
                // Duration is tested first, so a 20-second clip of 10 MB gets the duration
                // message; an unreadable duration of -1 passes this test.
                if (duration > 15000L) {
                    Toast.makeText(context, R.string.video_over_duration_message, Toast.LENGTH_SHORT).show();
                } else if (videoFile.length() > 52428800) {
                    Toast.makeText(context, R.string.video_over_size_message, Toast.LENGTH_SHORT).show();
                } else {
                    // The thumbnail path may be null when no thumbnail was written.
                    sender.fragment.onThreadUpdated(thumb, video);
                }
            }
        }

        dialog.dismissAllowingStateLoss();
    }

    // Returns the duration in milliseconds, or -1 if it cannot be read.
    private static long getVideoDuration(Context context, File file) {
        long ret = -1L;

        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(context, Uri.fromFile(file));
            String durationText = retriever.extractMetadata(9);
            retriever.release();
            // A missing duration hands parseLong a null, which throws, and the catch turns that
            // into -1.
            ret = Long.parseLong(durationText);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }
}
