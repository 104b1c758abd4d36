/*
 * Detects a shake through the accelerometer, then sends the user's coordinates to the shake
 * endpoint and receives a circle list. A shake counts only while canShake is set and no request
 * runs. It plays a sound, restarts the background animation, hides the retry button and vibrates.
 * The player's completion callback sends message 10 to the handler, which calls requestCircles. A
 * non-empty list opens KnockResultActivity; otherwise the retry button arms shaking again.
 */
package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.bases.BaseActionBarActivity;
import cn.ixbetec.models.CircleListResponse;
import cn.ixbetec.utils.Constant;
import cn.ixbetec.utils.LocationHelper;

import com.android.volley.VolleyError;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.github.lorrovia.svr.Svr;
import com.github.lorrovia.svr.VolleyRequest;

import java.io.IOException;
import java.util.HashMap;

public class KnockActivity extends BaseActionBarActivity {

    ImageView imageKnock;

    RelativeLayout progressLayout;

    ProgressBar progressBar;

    TextView findText;

    Button knockAgainButton;

    LocationHelper locationHelper;
    BDLocation location;


    private SensorManager sensorManager;
    /**
     * Cleared when a shake is accepted so the sound and request run once; set again in onCreate,
     * onResume and onBtnClick.
     */
    boolean canShake;
    private final int shakeThreshold = 5;
    AnimationDrawable ad;
    Vibrator vibrator;
    /**
     * True from the start of requestCircles until its callback runs; it blocks new shakes and a
     * second request from the handler.
     */
    boolean requesting = false;


    public static void start(Context context) {
        context.startActivity(new Intent(context, KnockActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knock);
        ButterKnife.a(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        locationHelper = new LocationHelper(this, new BDLocationListener() {
            @Override
            public void a(BDLocation bdLocation) {
                location = bdLocation;
                // Only the first fix is kept. Updates stop here and again in onPause, and onResume
                // restarts them only while no fix has arrived.
                locationHelper.stop();
            }
        });
        locationHelper.start();

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        canShake = true;

        // Sets up and starts the knock animation; onResume starts it again after a pause.
        startAnimation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (sensorManager != null) {//注册监听器
            sensorManager.registerListener(sensorListener
                    , sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                    , SensorManager.SENSOR_DELAY_NORMAL);
            //第一个参数是Listener，第二个参数是所得传感器类型，第三个参数值获取传感器信息的频率
        }
        if (ad != null) {
            ad.start();
        }
        canShake = true;
        if (locationHelper != null && location == null) {
            locationHelper.start();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Location updates, sensor events and the animation are all halted while the screen is not
        // in front.
        if (locationHelper != null) {
            locationHelper.stop();
        }
        if (sensorManager != null) {//取消监听器
            sensorManager.unregisterListener(sensorListener);
        }
        if (ad != null) {
            ad.stop();
        }
    }

    private SensorEventListener sensorListener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent event) {
            //传感器信息改变时执行该方法
            float[] values = event.values;
            float x = values[0]; //x轴方向的重力加速度，向右为正
            float y = values[1]; //y轴方向的重力加速度，向前为正
            float z = values[2]; //z轴方向的重力加速度，向上为正

            if (canShake) {//摇晃时
                // Accelerometer values are in m/s² and include gravity, so a phone at rest reads
                // about 9.8 on one axis. The threshold of 12 needs roughly 2.2 more: z = 13
                // triggers, while lying flat does not.
                if ((Math.abs(x) > 12 || Math.abs(y) > 12 || Math.abs(z) > 12) && !requesting) {
                    playSound();
                    if (ad != null) {
                        // Stopping first makes start replay the frames from the beginning even if
                        // the animation was running.
                        ad.stop();
                        ad.start();
                    }
                    // Later shakes are ignored from here until onBtnClick or onResume sets it
                    // back.
                    canShake = false;
                    knockAgainButton.setVisibility(View.GONE);
                    vibrator.vibrate(200);
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
            //当传感器精度改变时执行该方法
        }
    };

    /**
     * Marks a request in progress, shows the progress bar and the searching text, then sends lat
     * and lng as strings and handles the reply in the listener.
     */
    final void requestCircles() {
        requesting = true;
        progressBar.setVisibility(View.VISIBLE);
        findText.setText(getString(R.string.find));
        // Without a fix both coordinates are sent as 0, that is "0.0".
        double lat = location == null ? 0 : location.b();
        double lng = location == null ? 0 : location.c();
        HashMap<String, String> p = new HashMap<>();
        p.put("lat", String.valueOf(lat));
        p.put("lng", String.valueOf(lng));
        Svr.a(this, CircleListResponse.class).a(Constant.shakeUserUrl).a(p).a(new VolleyRequest.FinishListener<CircleListResponse>() {
            @Override
            public void onFinishResponse(boolean result, CircleListResponse response, VolleyError error) {
                // Cleared before the result is checked, so either outcome allows the next request.
                requesting = false;
                progressBar.setVisibility(View.GONE);
                // An empty circle list counts as no result: the none text and the retry button are
                // shown instead.
                if (result && response.isSuccess() && response.getDataList().size() > 0) {
                    knockAgainButton.setVisibility(View.GONE);
                    findText.setText(getString(R.string.knockFindMaybe));
                    KnockResultActivity.start(KnockActivity.this, response);
                } else {
                    findText.setText(getString(R.string.find_none));
                    knockAgainButton.setVisibility(View.VISIBLE);
                }
            }
        }).a();
    }

    /**
     * Bound to the looper of the thread that builds the activity, so requestCircles runs there and
     * may touch views; message 10 comes from the sound completion callback.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10:
                    if (!requesting) {
                        requestCircles();
                    }
                    break;
            }
        }
    };

    /**
     * Resets the prompt, hides the button and arms shake detection again after a failed search.
     */
    public void onBtnClick(View v) {
        findText.setText(getString(R.string.knockFindMaybe));
        knockAgainButton.setVisibility(View.GONE);
        canShake = true;
    }


    private void startAnimation() {
        imageKnock.setBackgroundResource(R.drawable.circle_shake);
        // The cast requires circle_shake to be an animation-list drawable.
        ad = (AnimationDrawable) imageKnock.getBackground();
        ad.stop();
        ad.start();
    }

    /**
     * Plays the knock sound from assets with a new MediaPlayer each time; the search request is
     * started only from its completion callback.
     */
    final void playSound() {
        AssetFileDescriptor fd = null;
        try {
            fd = getAssets().openFd("sound/knock_noice.WAV");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If the asset could not be opened, nothing plays and no request follows.
        if (fd != null) {
            try {
                final MediaPlayer player = new MediaPlayer();
                player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                player.prepare();
                player.start();
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Frees each player once its sound ends, then message 10 hands control
                        // back to the handler.
                        player.release();
                        Message msg = new Message();
                        msg.what = 10;
                        handler.sendMessage(msg);
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
