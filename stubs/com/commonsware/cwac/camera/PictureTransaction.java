// Stand-in for CWAC-Camera 0.6 (not served): one picture to take, with the host that handles it.
package com.commonsware.cwac.camera;

public class PictureTransaction {
    final CameraHost host;

    public PictureTransaction(CameraHost host) {
        this.host = host;
    }
}
