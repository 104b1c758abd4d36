// Stand-in for CWAC-Camera 0.6 (not served): what a CameraFragment asks its host while it previews and takes pictures.
package com.commonsware.cwac.camera;

import android.hardware.Camera;

public interface CameraHost {
    enum FailureReason {
        NO_CAMERAS_REPORTED, UNKNOWN
    }

    void onCameraFail(FailureReason reason);

    Camera.Parameters adjustPreviewParameters(Camera.Parameters parameters);

    Camera.Size getPictureSize(PictureTransaction xact, Camera.Parameters parameters);

    void saveImage(PictureTransaction xact, byte[] image);

    boolean useSingleShotMode();
}
