/*
 * Hosts the camera library's fragment inside this app's camera layout. onCreate turns on the
 * options menu and passes the inherited a method a value built from a p wrapping a ScanCameraHost
 * for this fragment and its activity. onCreateView inflates camera_layout and adds the view made
 * by the superclass into its camera_layout group, so the returned view is the outer layout. The
 * callback and output path are plain fields filled through public setters.
 */
package cn.ixbetec.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.commonsware.cwac.camera.CameraFragment;
import com.commonsware.cwac.camera.m;
import com.commonsware.cwac.camera.p;

import cn.ixbetec.R;
import cn.ixbetec.managers.listeners.CameraCallback;

public class ScanCameraFragment extends CameraFragment {

    CameraCallback callback;
    String title = null, outputPath = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        a(new p(new ScanCameraHost(this, getActivity())).a(true)
                .a());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View cameraView = super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with attachToRoot false because the caller attaches the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.camera_layout, container, false);
        ViewGroup layout = (ViewGroup) view.findViewById(R.id.camera_layout);
        layout.addView(cameraView);

        e();

        return view;
    }

    public void setCallback(CameraCallback callback) {
        this.callback = callback;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public void openCamera() {
        a(new m(b()));
    }
}
