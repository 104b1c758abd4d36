// Stand-in for the Face++ offline face detector (not served; face detection is not rebuilt; names as the app's code calls them): it finds no faces.
package com.faceplusplus.api;

import android.content.Context;
import android.graphics.Bitmap;

public class a_2 {

    /** Initialises the detector with the API key. */
    public void a(Context context, String apiKey) {
    }

    /** Finds the faces in the picture: none. */
    public a_3[] a(Bitmap bitmap) {
        return null;
    }

    /** A found face: its index and bounds. */
    public static class a_3 {
        public int index;
        public int left;
        public int top;
        public int right;
        public int bottom;

        public void a(int index, int left, int top, int right, int bottom) {
            this.index = index;
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }
}
