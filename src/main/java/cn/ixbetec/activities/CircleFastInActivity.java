/*
 * Shows a circle's users as draggable items and adds one to the circle when it is dropped on the
 * bowl image. onCreate binds the views, shows a loading dialog and checks GPS. With GPS on, a
 * location task takes one fix, stops the helper and calls initCircle, which reads the circle id
 * and starts a handler loop that reloads users near that fix every six seconds.
 * onWindowFocusChanged records the bowl's screen bounds once, and the drag-end callback tests the
 * drop point against them before sending an add request and playing a sound. onDestroy stops
 * location and polling and sends a quit request for the circle.
 */
package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.bases.BaseActionBarActivity;
import cn.ixbetec.common.utils.DeviceUtil;
import cn.ixbetec.common.utils.GpsUtil;
import cn.ixbetec.dialogs.SmileDialog;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.managers.listeners.IFastInListener;
import cn.ixbetec.models.BaseResponse;
import cn.ixbetec.models.CircleFastInUsersResponse;
import cn.ixbetec.models.UserObj;
import cn.ixbetec.models.UserPointObj;
import cn.ixbetec.utils.Constant;
import cn.ixbetec.utils.LocationHelper;
import cn.ixbetec.views.ControlHorizontalScrollView;
import cn.ixbetec.views.FastInFrameLayout;

import com.android.volley.VolleyError;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.github.lorrovia.svr.Svr;
import com.github.lorrovia.svr.VolleyRequest;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 圈子快速拉人
 */
public class CircleFastInActivity extends BaseActionBarActivity implements Handler.Callback{

    /**
     * Package-private rather than private because the generated injector assigns these view fields
     * directly.
     */
    ControlHorizontalScrollView horizontalScrollView;

    ImageView bowlInside;

    ImageView fastinBowl;

    ImageView fastinDisc;

    TextView tvTip;

    LinearLayout rlBottom;

    FrameLayout fastinShade;

    RelativeLayout flMain;

    /**
     * Guards onWindowFocusChanged so the bowl bounds are measured on the first focus gain only.
     */
    private boolean firstFocus = true;
    /**
     * Screen bounds of fastinBowl in pixels; they stay 0 until the first focus gain, so a drop
     * before then is tested against zeros.
     */
    int top;
    int bottom;
    int left;
    int right;
    /**
     * Built in setupView rather than injected, then added as the scroll view's child.
     */
    FastInFrameLayout fastInLayout;
    private Handler handler;
    private TFProgressDialog progressDialog;
    /**
     * Intent extra key shared by start and initCircle.
     */
    private static final String circleIdString = "circleId";

    /**
     * 传入圈子id
     *
     * @param context
     * @param circleId
     */
    public static void start(Context context, String circleId) {
        Intent starter = new Intent(context, CircleFastInActivity.class);
        starter.putExtra(circleIdString, circleId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_fast_in);
        ButterKnife.a(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressDialog = new TFProgressDialog(this);
        progressDialog.setMessageText(getString(R.string.progress_loading));
        // The dialog stays up until initCircle dismisses it after the first location fix, or until
        // the activity finishes.
        progressDialog.show();
        // Passing this activity as the callback routes every message to handleMessage; it must
        // exist before checkLocationPermission, which sends the first message.
        handler = new Handler(this);
        // Must run after the views are bound, since it uses fastinShade and horizontalScrollView.
        setupView();
        checkLocationPermission();
    }

    /**
     * Stays empty until initCircle runs, so an activity destroyed before a fix sends quitCircle an
     * empty id.
     */
    String circleId = "";

    /**
     * Called from the location callback; with the extra present, the first user load happens
     * INTERVAL ms after the fix, not at once. Without the extra it shows a toast and finishes.
     */
    final void initCircle(){
        if(getIntent().hasExtra(circleIdString)){
            circleId = getIntent().getStringExtra(circleIdString);
            handler.sendEmptyMessageDelayed(MSG_INTERVAL, INTERVAL);
            fastinShade.setVisibility(View.GONE);
            progressDialog.dismiss();
        }else{
            Toast.makeText(this, "数据加载失败", Toast.LENGTH_SHORT).show();
            finish();
        }
    }



    private void loadUsers(String circleId){
        // Without a fix both coordinates fall back to 0, so the request carries lat and lng as
        // "0.0".
        double lat = location == null ? 0:location.b();
        double lng = location == null ? 0:location.c();

        Map<String,String> params = new HashMap<>();
        params.put("circleId", circleId);

        params.put("interval", "30");
        params.put("distance", "2000");
        params.put("lat", String.valueOf(lat));
        params.put("lng", String.valueOf(lng));

        Svr.a(this, CircleFastInUsersResponse.class)
                .a(Constant.CIRCLE_FAST_IN_USERS)
                .a(params)
                .a(new VolleyRequest.FinishListener() {
                    @Override
                    public void onFinishResponse(boolean result, Object response, VolleyError error) {
                        onUsersLoaded(result,(CircleFastInUsersResponse)response,error);
                    }

                    public void onUsersLoaded(boolean result, CircleFastInUsersResponse response, VolleyError error) {
                        // Only a successful response with a non-empty list reaches setUsers; on
                        // failure or an empty list nothing here changes, so the layout keeps what
                        // it showed before.
                        if (result && response.isSuccess()){
                            List<UserObj> userObjs = response.getDataList();
                            if(userObjs != null && userObjs.size() > 0){
                                fastInLayout.setUsers(userObjs);
                            }

                        }
                    }
                })
                .a();
    }

    /**
     * Reports the outcome only by toast; the drop handler has already removed the user from the
     * layout, so a failed add does not bring the user back.
     */
    private void pullMember(String memberId,String circleId){
        Map<String,String> params = new HashMap<>();
        params.put("circleId",circleId);
        params.put("memberId", memberId);
        Svr.a(this, BaseResponse.class)
                .a(Constant.CIRCLE_FAST_IN_ADD_MEMBER)
                .a(params)
                .a(new VolleyRequest.FinishListener() {
                    @Override
                    public void onFinishResponse(boolean result, Object response, VolleyError error) {
                        onPullResult(result, (BaseResponse) response, error);
                    }

                    public void onPullResult(boolean result, BaseResponse response, VolleyError error) {
                        if (result && response.isSuccess()){
                            Toast.makeText(CircleFastInActivity.this, "拉人成功", Toast.LENGTH_SHORT).show();
                        } else{
                            Toast.makeText(CircleFastInActivity.this, "拉人失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .a();
    }

    /**
     * The response is read but its success branch does nothing; this is sent from onDestroy.
     */
    private void quitCircle(String circleId){
        Map<String,String> params = new HashMap<>();
        params.put("circleId",circleId);
        Svr.a(this, BaseResponse.class)
                .a(Constant.CIRCLE_FAST_IN_QUIT)
                .a(params)
                .a(new VolleyRequest.FinishListener() {
                    @Override
                    public void onFinishResponse(boolean result, Object response, VolleyError error) {
                        onQuitResult(result, (BaseResponse) response, error);
                    }

                    public void onQuitResult(boolean result, BaseResponse response, VolleyError error) {
                        if (result && response.isSuccess()){

                        }
                    }
                })
                .a();
    }

    private void setupView(){
        fastinShade.setVisibility(View.VISIBLE);
        fastInLayout = new FastInFrameLayout(this,800,new IFastInListener(){

            @Override
            public void onDragStart() {
                // Stops the scroll view from scrolling while an item is dragged; onDragEnd turns
                // scrolling back on whatever the drop result.
                horizontalScrollView.setEnableScrollView(false);
            }

            @Override
            public void onDragMove(int x, int y) {

            }

            @Override
            public void onDragEnd(View dragView,boolean isInside, int dragViewCenterX, int dragViewCenterY) {
                horizontalScrollView.setEnableScrollView(true);
                // The isInside flag is ignored; the drop counts when the drag view's centre lies
                // in the bowl bounds widened 20 px left and 30 px up but narrowed 60 px right and
                // 50 px down. For left=100, right=300, top=500, bottom=700, x must be in (80, 240)
                // and y in (470, 650).
                if(dragViewCenterX < right - 60 && dragViewCenterX > left -20
                        && dragViewCenterY < bottom - 50 && dragViewCenterY > top -30){
                    // Every draggable view's tag must be a UserPointObj, or this cast throws.
                    UserPointObj userPointObj = (UserPointObj) dragView.getTag();
                    pullMember(userPointObj.getUserId(), circleId);
                    fastInLayout.removeUser(userPointObj);
                    playSound("bowl");
                }else{
                    playSound("insede");
                }
            }
        },fastinDisc);
        fastInLayout.setMinimumWidth(DeviceUtil.getScreenWidth(this));
        horizontalScrollView.addView(fastInLayout);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Screen position and size are only known after layout, which has happened by the time the
        // window first gains focus.
        if(hasFocus && firstFocus){//获取飞入碗的位置
            firstFocus = false;
            int []loc = new int[2];
            fastinBowl.getLocationOnScreen(loc);
            left = loc[0];
            right = loc[0] +fastinBowl.getWidth();
            top = loc[1];
            bottom = loc[1] + fastinBowl.getHeight();
        }
    }

    //播放声音
    final void playSound(String type){
        AssetFileDescriptor afd = null;
        // "bowl" selects inside.WAV; any other string, such as "insede" from a missed drop,
        // selects drag.WAV.
        if(type.equals("bowl")){
            try {
                afd = getAssets().openFd("sound/inside.WAV");
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }else{
            try {
                afd = getAssets().openFd("sound/drag.WAV");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // afd is null when the asset could not be opened, and then nothing plays.
        if(afd != null){
            try {
                // Each call makes its own MediaPlayer, which is released only when playback
                // completes.
                MediaPlayer player = new MediaPlayer();
                player.setDataSource(afd.getFileDescriptor(),afd.getStartOffset(),afd.getLength());
                player.prepare();
                player.start();
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static final int MSG_LOCATION = 2;
    private static final int MSG_INTERVAL = 3;
    /**
     * Polling period in milliseconds for MSG_INTERVAL.
     */
    private static final int INTERVAL = 6000;
    private boolean active = true;

    @Override
    public boolean handleMessage(Message msg) {
        // Posts locationTask back onto the same handler, so the location helper is created on a
        // later pass of the handler's looper.
        if(msg.what == MSG_LOCATION){
            handler.post(locationTask);
        }else if(msg.what == MSG_INTERVAL){
            loadUsers(circleId);
            // Rescheduling after each load keeps a 6000 ms loop running until onDestroy removes
            // the pending MSG_INTERVAL.
            handler.sendEmptyMessageDelayed(MSG_INTERVAL, INTERVAL);
        }
        // Returning false also lets the Handler run its own handleMessage, which does nothing for
        // a plain Handler.
        return false;
    }

    /**
     * 检测权限
     */
    private void checkLocationPermission(){
        // With GPS off, both dialog buttons finish the activity; the positive button opens the
        // system settings first.
        if (GpsUtil.isGpsEnabled(this)){
            handler.sendEmptyMessage(MSG_LOCATION);
        } else{
            final SmileDialog dialog = new SmileDialog(this);
            dialog.setMessageText("云杉相册权限已被禁止：读取位置信息，请在权限管理中进行授权");
            dialog.setPositiveButton("去设置", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent intent = new Intent("android.settings.SETTINGS");
                    startActivity(intent);
                    finish();
                }
            });
            dialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.show();
        }

    }

    LocationHelper locationHelper;
    BDLocation location;
    /**
     * Each run creates a new LocationHelper whose first fix is stored, stops the helper and calls
     * initCircle.
     */
    Runnable locationTask = new Runnable() {
        @Override
        public void run() {
            //已授权
            locationHelper = new LocationHelper(CircleFastInActivity.this,
                    new BDLocationListener() {
                        @Override
                        public void a(BDLocation bdLocation) {
                            location = bdLocation;
                            locationHelper.stop();
                            initCircle();
                        }
                    });
            locationHelper.start();
        }
    };

    @Override
    protected void onDestroy() {
        // locationHelper is still null when GPS was off and the location task never ran.
        if(locationHelper != null){
            locationHelper.stop();
        }
        if(handler != null){
            // Only MSG_INTERVAL is cleared, which stops further loadUsers calls after destruction.
            handler.removeMessages(MSG_INTERVAL);
        }
        super.onDestroy();
        // Sent after super.onDestroy, with circleId still empty if no location fix ever arrived.
        quitCircle(circleId);

    }
}
