// Stand-in for CWAC-Camera 0.6 (not served): a fragment showing the back camera's preview (android.hardware.Camera) that takes pictures for its host.
package com.commonsware.cwac.camera;

import android.app.Fragment;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

public class CameraFragment extends Fragment implements SurfaceHolder.Callback {
    private CameraHost host;
    private SurfaceView preview;
    private Camera camera;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        preview = new SurfaceView(getActivity());
        preview.getHolder().addCallback(this);
        return preview;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            camera = Camera.open();
            camera.setParameters(host.adjustPreviewParameters(camera.getParameters()));
            if (preview.getHolder().getSurface().isValid()) {
                surfaceCreated(preview.getHolder());
            }
        } catch (RuntimeException e) {
            camera = null;
            host.onCameraFail(CameraHost.FailureReason.UNKNOWN);
        }
    }

    @Override
    public void onPause() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    public void setHost(CameraHost host) {
        this.host = host;
    }

    public CameraHost getCameraHost() {
        return host;
    }

    public void restartPreview() {
        if (camera != null) {
            camera.stopPreview();
            camera.startPreview();
        }
    }

    public void setFlashMode(String mode) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    public void autoFocus() {
        if (camera != null) {
            // No focus callback is given, so the host hears nothing of the result, whereas in
            // CWAC-Camera the host is itself an AutoFocusCallback and gets onAutoFocus.
            camera.autoFocus(null);
        }
    }

    public void takePicture(final PictureTransaction xact) {
        // Without an open camera this returns quietly, whereas CWAC-Camera throws
        // IllegalStateException when preview has not started.
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = xact.host.getPictureSize(xact, parameters);
        parameters.setPictureSize(size.width, size.height);
        camera.setParameters(parameters);
        camera.takePicture(null, null, (data, cam) -> {
            xact.host.saveImage(xact, data);
            if (!xact.host.useSingleShotMode()) {
                cam.startPreview();
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera != null) {
            try {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            } catch (Exception e) {
                host.onCameraFail(CameraHost.FailureReason.UNKNOWN);
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
