/*
 * Lets the user turn push notifications on or off as a whole and per kind: voice, vibrate, private
 * message and notification. Each checkbox's tag is its preference key. onCreate sets the tags,
 * loads the stored states (defaulting to true) and replays the master box to fix row visibility.
 * clickPushSetting saves the clicked box under its tag. On pause the settings are applied on the
 * device and then sent to the server as five flags.
 */
package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.api.models.bases.BaseResponse;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.utils.PushUtils;
import cn.ixbetec.utils.UserPrefs;
import cn.ixbetec.utils.rx.RxSchedulers;

import com.wbtech.ums.UmsAgent;

/**
 * 功能:推送设置
 */
public class PushSettingActivity extends BaseAppCompatActivity {
    @Bind(R.id.cb_all)
    CheckBox mCbAll;
    @Bind(R.id.cb_voice)
    CheckBox mCbVoice;
    @Bind(R.id.rl_voice)
    RelativeLayout mRlVoice;
    @Bind(R.id.cb_vibrate)
    CheckBox mCbVibrate;
    @Bind(R.id.rl_vibrate)
    RelativeLayout mRlVibrate;
    @Bind(R.id.cb_private_msg)
    CheckBox mCbPrivateMsg;
    @Bind(R.id.rl_private_msg)
    RelativeLayout mRlPrivateMsg;
    @Bind(R.id.cb_notification)
    CheckBox mCbNotification;
    @Bind(R.id.rl_notification)
    RelativeLayout mRlNotification;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    public static void start(Context context){
        Intent intent = new Intent(context, PushSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968685);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Must run before the reads below and before any click. clickPushSetting casts the tag to
        // String and uses it as the preference key.
        mCbAll.setTag("push_setting_all_tag");
        mCbVoice.setTag("push_setting_voice_tag");
        mCbVibrate.setTag("push_setting_vibrate_tag");
        mCbPrivateMsg.setTag("push_setting_private_msg_tag");
        mCbNotification.setTag("push_setting_notification_tag");
        mCbAll.setChecked(UserPrefs.getBoolean((String) mCbAll.getTag(), true));
        mCbVoice.setChecked(UserPrefs.getBoolean((String) mCbVoice.getTag(), true));
        mCbVibrate.setChecked(UserPrefs.getBoolean((String) mCbVibrate.getTag(), true));
        mCbPrivateMsg.setChecked(UserPrefs.getBoolean((String) mCbPrivateMsg.getTag(), true));
        mCbNotification.setChecked(UserPrefs.getBoolean((String) mCbNotification.getTag(), true));
        // Replays the master box once so the four rows match its stored state. This also writes
        // the master value back to the preferences unchanged.
        clickPushSetting(mCbAll);
    }

    /**
     * Expects a CheckBox whose tag is a String key. Only the master box changes the layout:
     * unchecking it hides the four rows with GONE. Their own checkboxes and stored values keep
     * their state and are still sent on pause.
     */
    public void clickPushSetting(View view) {
        CheckBox checkBox = (CheckBox) view;
        boolean isChecked = checkBox.isChecked();
        UserPrefs.putBoolean((String) view.getTag(), isChecked);
        switch (view.getId()) {
            case R.id.cb_all:
                int visibility = isChecked ? View.VISIBLE : View.GONE;
                mRlVoice.setVisibility(visibility);
                mRlVibrate.setVisibility(visibility);
                mRlPrivateMsg.setVisibility(visibility);
                mRlNotification.setVisibility(visibility);
                break;
            default:
                break;
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        UmsAgent.b(this);
        // Settings are applied locally first. The server update that follows runs asynchronously
        // through addSubscription.
        PushUtils.applyPushSettings(IxbeTecApp.getInstance());
        savePushSettings();
    }

    /**
     * Sends the five states in a fixed order: all, voice, vibrate, private message, notification.
     * Each is "1" if checked and "0" otherwise. For example, only the master box checked gives
     * "1","0","0","0","0".
     */
    private void savePushSettings() {
        addSubscription(
                BookService.updatePushSetting(
                        mCbAll.isChecked() ? "1" : "0",
                        mCbVoice.isChecked() ? "1" : "0",
                        mCbVibrate.isChecked() ? "1" : "0",
                        mCbPrivateMsg.isChecked() ? "1" : "0",
                        mCbNotification.isChecked() ? "1" : "0")
                        .a(RxSchedulers.applySchedulers())
                        .a(response -> handleSaveResponse(response)
                                , throwable -> handleSaveError(throwable))
        );
    }

    private static void handleSaveResponse(BaseResponse response) {
    }

    private static void handleSaveError(Throwable throwable) {

    }
    @Override
    protected void onResume() {
        super.onResume();
        UmsAgent.c(this, "PersonalCenter| |" + this.getClass().getSimpleName());
    }
}
