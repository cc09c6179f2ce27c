/*
 * Declares uploads: the File variants report through a ProgressListener and emit EventWrapper
 * values, and uploadFile2 also takes a videoThumbnail.
 */
package app.chat.api;

import upload.ProgressListener;
import app.model.EventWrapper;
import model.UploadResult;

import java.io.File;
import io.reactivex.Observable;

public interface FileUploadService  {

    Observable<EventWrapper> uploadFile(File file, ProgressListener listener);

    Observable<EventWrapper> uploadFile2(File file, ProgressListener listener, String videoThumbnail);




    /**
     * The byte-array overload takes a filename but no listener, and emits UploadResult.
     */
    Observable<UploadResult> uploadFile(byte[] file, String filename, String charRoom);



}
