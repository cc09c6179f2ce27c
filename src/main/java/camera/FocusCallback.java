/*
 * Follows up a successful autofocus pass: it cancels the pass and sets continuous-picture focus,
 * or auto focus on one specific device model, through preview.cameraParams. A failed pass changes
 * nothing, and camera exceptions are printed and swallowed.
 */
package camera;

import android.hardware.Camera;
import android.os.Build;

public final class FocusCallback implements Camera.AutoFocusCallback {
    public final CameraPreview preview;


    public FocusCallback(CameraPreview cp) {
        this.preview = cp;
    }

    @Override
    public final void onAutoFocus(boolean success, Camera camera) {
        if (success) {
            try {
                camera.cancelAutoFocus();
                // Compares Build.MODEL exactly, case included.
                boolean equals = Build.MODEL.equals("KORIDY H30");
                if (!equals) {
                    preview.cameraParams = camera.getParameters();
                    preview.cameraParams.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                    camera.setParameters(preview.cameraParams);
                    return;
                }
                preview.cameraParams = camera.getParameters();
                preview.cameraParams.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                camera.setParameters(preview.cameraParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
