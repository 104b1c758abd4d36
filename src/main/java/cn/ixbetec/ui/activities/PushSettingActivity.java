/*
 * Lets the user toggle push-notification preferences, stores them locally, and sends them to the
 * server. Each checkbox carries its preference key as its view tag. onCreate loads each box's
 * state using that key, with a default of true. clickPushSetting writes a toggled box's state
 * under its tag, and the master box also shows or hides the four sub-option rows. onPause syncs
 * the stored settings through PushSettings and then uploads all five flags.
 */
package cn.ixbetec.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.support.utils.PreferenceUtils;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.PushSettings;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;

public class PushSettingActivity extends BasePresenterAppCompatActivity {
    @BindView(R.id.cbAll)
    CheckBox mCbAll;
    @BindView(R.id.rlVoice)
    RelativeLayout mRlVoice;
    @BindView(R.id.cbVoice)
    CheckBox mCbVoice;
    @BindView(R.id.rlVibrate)
    RelativeLayout mRlVibrate;
    @BindView(R.id.cbVibrate)
    CheckBox mCbVibrate;
    @BindView(R.id.rlPrivateMsg)
    RelativeLayout mRlPrivateMsg;
    @BindView(R.id.cbPrivateMsg)
    CheckBox mCbPrivateMsg;
    @BindView(R.id.rlNotification)
    RelativeLayout mRlNotification;
    @BindView(R.id.cbNotification)
    CheckBox mCbNotification;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Encodes each box as "1" or "0" in the fixed order all, voice, vibrate, private message,
     * notification. Both the response and any error are ignored.
     */
    private void saveSettings() {
        addSubscription(apiService.setPushParam(mCbAll.isChecked() ? "1" : "0", mCbVoice.isChecked() ? "1" : "0",
                mCbVibrate.isChecked() ? "1" : "0", mCbPrivateMsg.isChecked() ? "1" : "0",
                mCbNotification.isChecked() ? "1" : "0")
                .compose(SchedulerTransformers.io())
                .subscribe(baseResponse -> {
                }, throwable -> {
                }));

    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, PushSettingActivity.class);
        context.startActivity(intent);
    }

    /**
     * Requires view to be a CheckBox whose String tag was set in onCreate; the tag is the
     * preference key that gets written.
     */
    public void clickPushSetting(View view) {
        CheckBox checkBox = (CheckBox) view;
        boolean isCheck = checkBox.isChecked();
        String tag = (String) view.getTag();
        PreferenceUtils.putBoolean(tag, isCheck);
        switch (view.getId()) {
            case R.id.cbAll:
                // Unchecking the master box only hides the sub-rows. Their own checked states and
                // stored values are left unchanged.
                int visibility = (isCheck ? View.VISIBLE : View.GONE);
                mRlVoice.setVisibility(visibility);
                mRlVibrate.setVisibility(visibility);
                mRlPrivateMsg.setVisibility(visibility);
                mRlNotification.setVisibility(visibility);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_setting);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mCbAll.setTag("push_setting_all_tag");
        mCbVoice.setTag("push_setting_voice_tag");
        mCbVibrate.setTag("push_setting_vibrate_tag");
        mCbPrivateMsg.setTag("push_setting_private_msg_tag");
        mCbNotification.setTag("push_setting_notification_tag");

        // A key that has never been stored reads as true, so every option starts enabled.
        mCbAll.setChecked(PreferenceUtils.getBoolean((String) mCbAll.getTag(), true));
        mCbVoice.setChecked(PreferenceUtils.getBoolean((String) mCbVoice.getTag(), true));
        mCbVibrate.setChecked(PreferenceUtils.getBoolean((String) mCbVibrate.getTag(), true));
        mCbPrivateMsg.setChecked(PreferenceUtils.getBoolean((String) mCbPrivateMsg.getTag(), true));
        mCbNotification.setChecked(PreferenceUtils.getBoolean((String) mCbNotification.getTag(), true));

        // Applies the master box's visibility rule at start-up. It also writes the master box's
        // current value back to preferences.
        clickPushSetting(mCbAll);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Runs on every pause, including when the user leaves the screen, so changes are saved
        // without an explicit save action.
        PushSettings.syncPushSettings(IxbeTecApp.getInstance());
        saveSettings();
    }
}
