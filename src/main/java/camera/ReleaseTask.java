/*
 * Frees the preview's GL objects: the SurfaceTexture, the OES texture, the filters and both
 * framebuffers. GL release calls need the context current, so this must run on the thread that
 * owns it. Nulled references make a second run skip the texture and framebuffer steps, but the
 * filters are released each time.
 */
package camera;

public final class ReleaseTask implements Runnable {
    public final CameraPreview preview;


    public ReleaseTask(CameraPreview p) {
        this.preview = p;
    }

    @Override
    public final void run() {
        if (preview.surfaceTexture != null) {
            preview.surfaceTexture.release();
            preview.surfaceTexture = null;
        }
        if (preview.inputTexture != null) {
            preview.inputTexture.release();
            preview.inputTexture = null;
        }
        preview.filter.release();
        preview.recorder.videoFilter.release();
        preview.recorder.toFramebufferFilter.release();
        preview.screenFilter.release();
        preview.oesFilter.release();
        preview.outputFilter.release();
        if (preview.offscreenBuffer != null) {
            preview.offscreenBuffer.release();
            preview.offscreenBuffer = null;
        }
        if (preview.renderer != null) {
            preview.renderer.release();
            preview.renderer = null;
        }
    }
}
