/*
 * Embeds a camera preview from the CWAC camera library inside its own layout and takes still
 * pictures. onCreate installs a ScanCameraController as the camera host. That host chooses preview
 * settings, the picture size and the output file, and after saving it notifies the RefreshTrigger
 * given to setScanCallback. setSavePath can fix the output file; otherwise ImageUtils picks one.
 */
package cn.ixbetec.ui.fragments;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.ixbetec.R;
import cn.ixbetec.mvp.view.RefreshTrigger;
import cn.ixbetec.support.utils.ImageUtils;

import com.commonsware.cwac.camera.CameraFragment;
import com.commonsware.cwac.camera.CameraUtils;
import com.commonsware.cwac.camera.PictureTransaction;
import com.commonsware.cwac.camera.SimpleCameraHost;

import java.io.File;
import java.util.List;

public class ScanCameraFragment extends CameraFragment {
    String flashMode;
    /**
     * When this is null, getPhotoPath falls back to ImageUtils.createImageFile.
     */
    String savePath = null;
    private RefreshTrigger scanCallback;

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    /**
     * Builds a transaction tied to the current host, so that host's picture size, path and save
     * callbacks apply to this shot.
     */
    public void takePicture() {
        PictureTransaction request = new PictureTransaction(
                getCameraHost());
        takePicture(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Full-bleed preview is set on the builder before the host is built and installed with
        // setHost.
        SimpleCameraHost.Builder builder = new SimpleCameraHost.Builder(
                new ScanCameraController(getActivity()));
        builder.useFullBleedPreview(true);
        setHost(builder.build());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass returns its own preview view, which is placed inside the layout's camera
        // container. The outer layout is what this fragment returns and shows.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        View cameraView = inflater.inflate(R.layout.fragment_scan_camera,
                container, false);
        ViewGroup previewContainer=((ViewGroup)cameraView.findViewById(R.id.camera));
        previewContainer.addView(rootView);
        autoFocus();
        return (cameraView);
    }

    public void setScanCallback(RefreshTrigger scanCallback) {
        this.scanCallback = scanCallback;
    }

    class ScanCameraController extends SimpleCameraHost {
        public ScanCameraController(Context ctxt) {
            super(ctxt);
        }

        @Override
        public void onCameraFail(com.commonsware.cwac.camera.CameraHost.FailureReason reason) {
            super.onCameraFail(reason);
            Toast.makeText(getActivity(), "Sorry, but you cannot use the camera now!", Toast.LENGTH_LONG).show();
        }

        @Override
        protected File getPhotoPath() {
            // Any existing file at savePath is deleted first, so the new picture is written to a
            // fresh file at the same path.
            if (savePath != null) {
                File file = new File(savePath);
                if (file.exists()) {
                    file.delete();
                }
                return file;
            } else {
                return ImageUtils.createImageFile();
            }
        }

        @Override
        public Camera.Parameters adjustPreviewParameters(Camera.Parameters parameters) {
            // Focus is set to auto, and flash is forced off only on devices that report a flash
            // feature. The superclass then adjusts the remaining parameters.
            flashMode = CameraUtils.findBestFlashModeMatch(parameters,
                    Camera.Parameters.FLASH_MODE_OFF);
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            boolean hasFlash = getActivity()
                    .getPackageManager()
                    .hasSystemFeature(
                            PackageManager.FEATURE_CAMERA_FLASH);
            if (hasFlash) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            }
            parameters.setRecordingHint(false);
            super.adjustPreviewParameters(parameters);
            return parameters;
        }

        @Override
        public Camera.Size getPictureSize(PictureTransaction request, Camera.Parameters parameters) {
            // Picks the middle entry of the supported list. Example: with five sizes, index 5 / 2
            // = 2, the third entry; with four sizes, index 2 as well. A null or empty list defers
            // to the superclass.
            if (parameters.getSupportedPictureSizes() != null && parameters.getSupportedPictureSizes().size() > 0) {
                // Middle entry of the supported picture sizes
                List<Camera.Size> pictureSizes = parameters.getSupportedPictureSizes();
                return pictureSizes.get(pictureSizes.size() / 2);
            }
            return super.getPictureSize(request, parameters);
        }

        @Override
        public void saveImage(PictureTransaction request, byte[] jpeg) {
            // The superclass writes the JPEG first. scanCallback is then called without a null
            // check, so setScanCallback must be called before any picture is saved.
            super.saveImage(request, jpeg);
            scanCallback.refresh();
        }

        @Override
        public boolean useSingleShotMode() {
            return true;
        }
    }
}
