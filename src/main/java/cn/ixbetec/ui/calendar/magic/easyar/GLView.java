package cn.ixbetec.ui.calendar.magic.easyar;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The AR view that recognises a magic calendar's cover (coverImgPath) and plays its video
 * (videoUrl) over it. The AR engine (EasyAR) is not part of this build, so the view only draws
 * an empty frame.
 */
public class GLView extends GLSurfaceView {

    private final String coverImgPath;
    private final String videoUrl;

    public GLView(Context context, String coverImgPath, String videoUrl) {
        super(context);
        this.coverImgPath = coverImgPath;
        this.videoUrl = videoUrl;
        setEGLContextClientVersion(2);
        setRenderer(new Renderer() {
            @Override
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {
                GLES20.glClearColor(0f, 0f, 0f, 1f);
            }

            @Override
            public void onSurfaceChanged(GL10 gl, int width, int height) {
                GLES20.glViewport(0, 0, width, height);
            }

            @Override
            public void onDrawFrame(GL10 gl) {
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            }
        });
    }
}
