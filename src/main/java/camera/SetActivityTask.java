/*
 * Installs the activity as the preview's frameListener, so drawFrame captures the next drawn frame
 * as a bitmap and hands it over once.
 */
package camera;

import com.galtavik.happy.module.camera.MiCameraActivity;

public final class SetActivityTask implements Runnable {
    public final GlRenderer preview;
    public final GlRenderer.PhotoCallback activity;

    public SetActivityTask(CameraPreview p, MiCameraActivity activity) {
        this.preview = p;
        this.activity = activity;
    }

    @Override
    public final void run() {
        preview.frameListener = activity;
    }
}
