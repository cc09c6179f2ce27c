package app.chat.api;

import progress.ProgressListener;
import model.EventWrapper;
import model.UploadResult;

import java.io.File;

public interface FileUploadService  {

    /**
     * Emits progress and result events for the upload.
     */
    sg.p_2<EventWrapper> uploadFile(File file, ProgressListener listener);

    /**
     * Same as uploadFile, with a video thumbnail attached.
     */
    sg.p_2<EventWrapper> uploadFile2(File file, ProgressListener listener, String videoThumbnail);




    /**
     * Uploads raw bytes under filename for the given room and emits the result.
     */
    sg.p_2<UploadResult> uploadFile(byte[] file, String filename, String charRoom);



}
