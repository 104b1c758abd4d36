package cn.ixbetec.core.listener;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import cn.ixbetec.util.AppContextHolder;

/**
 * Asks for the camera to focus again once the phone has moved: it listens to the accelerometer
 * between start() and stop(), and a clear change of position calls the listener. While focus is
 * locked (a focus is under way) no request is made.
 */
public class CameraFocusManager implements SensorEventListener {

    public interface FocusListener {
        void onFocus();
    }

    private static CameraFocusManager instance;
    private static final float MOVE_THRESHOLD = 1.4f;

    private final SensorManager sensorManager;
    private FocusListener focusListener;
    private boolean focusLocked;
    private float lastX, lastY, lastZ;
    private boolean hasLast;

    private CameraFocusManager(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public static synchronized CameraFocusManager getInstance() {
        if (instance == null) {
            instance = new CameraFocusManager(AppContextHolder.getAppContext());
        }
        return instance;
    }

    public void setFocusListener(FocusListener focusListener) {
        this.focusListener = focusListener;
    }

    public void start() {
        hasLast = false;
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    public void lockFocus() {
        focusLocked = true;
    }

    public void unlockFocus() {
        focusLocked = false;
    }

    public boolean isFocusLocked() {
        return focusLocked;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        if (hasLast && !focusLocked && focusListener != null
                && Math.abs(x - lastX) + Math.abs(y - lastY) + Math.abs(z - lastZ) > MOVE_THRESHOLD) {
            focusListener.onFocus();
        }
        lastX = x;
        lastY = y;
        lastZ = z;
        hasLast = true;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
