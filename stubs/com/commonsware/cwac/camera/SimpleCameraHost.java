// Stand-in for CWAC-Camera 0.6 (not served): the default host: largest picture size, pictures saved as JPEG files in the app's pictures folder.
package com.commonsware.cwac.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

public class SimpleCameraHost implements CameraHost {
    private final Context context;

    public SimpleCameraHost(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void onCameraFail(FailureReason reason) {
        Log.e("CWAC-Camera", "Camera failure: " + reason);
    }

    @Override
    public Camera.Parameters adjustPreviewParameters(Camera.Parameters parameters) {
        return parameters;
    }

    @Override
    public Camera.Size getPictureSize(PictureTransaction xact, Camera.Parameters parameters) {
        Camera.Size largest = null;
        for (Camera.Size size : parameters.getSupportedPictureSizes()) {
            if (largest == null || size.width * size.height > largest.width * largest.height) {
                largest = size;
            }
        }
        return largest;
    }

    protected File getPhotoPath() {
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Photo_" + System.currentTimeMillis() + ".jpg");
    }

    @Override
    public void saveImage(PictureTransaction xact, byte[] image) {
        try (FileOutputStream out = new FileOutputStream(getPhotoPath())) {
            out.write(image);
        } catch (Exception e) {
            Log.e("CWAC-Camera", "Exception saving picture", e);
        }
    }

    @Override
    public boolean useSingleShotMode() {
        return false;
    }

    public static class Builder {
        private final SimpleCameraHost host;

        public Builder(SimpleCameraHost host) {
            this.host = host;
        }

        /** The preview fills the whole view. */
        public Builder useFullBleedPreview(boolean useFullBleedPreview) {
            // The flag is dropped and build() hands back the constructor's host as it was, whereas
            // CWAC-Camera's builder sets it on the host it builds.
            return this;
        }

        public SimpleCameraHost build() {
            return host;
        }
    }
}
