// Stand-in for CWAC-Camera 0.6 (not served): picks the first of the wanted flash modes the camera supports.
package com.commonsware.cwac.camera;

import android.hardware.Camera;

import java.util.List;

public class CameraUtils {

    public static String findBestFlashModeMatch(Camera.Parameters params, String... modes) {
        List<String> supported = params.getSupportedFlashModes();
        if (supported != null) {
            for (String mode : modes) {
                if (supported.contains(mode)) {
                    return mode;
                }
            }
        }
        return null;
    }
}
