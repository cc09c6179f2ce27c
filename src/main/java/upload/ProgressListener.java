/*
 * Callback for upload progress, with both counts in bytes as longs.
 */
package upload;

/**
 * Told how far a file upload has got: bytes sent so far out of the total.
 */
public interface ProgressListener {
    void onUploadProgress(long progress, long total);
}
