/*
 * Screen for applying to join a group with a name, a mobile number and an SMS verification code.
 * onCreate reads the group id from the launching Intent and prefills name and mobile from the
 * user's previous join record. The send button checks the number's format, requests an SMS and, on
 * success, starts a countdown that keeps the button unclickable. The menu's complete action checks
 * that all three fields are filled and submits the application. A successful submission posts a
 * NameHolder with the group id on EventBus and closes the screen.
 */
package cn.ixbetec.ui.group.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.event2.NameHolder;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.group.base.BaseGroupAppcompatActivity;

import rx.Observable;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class ApplyJoinGroupActivity extends BaseGroupAppcompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_send)
    Button btnSend;

    /**
     * Set from the "group_id" extra in onCreate and sent unchanged to joinGroup. It is null if the
     * caller passed no such extra.
     */
    private String groupId;
    /**
     * Shared by sendVerificationCode and submitApplication. Each sets its own message before
     * showing the dialog.
     */
    private TFProgressDialog progressDialog;

    /**
     * Checks name, then mobile, then code, and shows the toast for the first empty field only. The
     * mobile format is not checked here; only sendVerificationCode checks it.
     */
    private boolean checkInputs() {
        if (TextUtils.isEmpty(etName.getText())) {
            Toast.makeText(this, R.string.please_input_your_name, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(etMobile.getText())) {
            Toast.makeText(this, R.string.please_input_mobile, Toast.LENGTH_SHORT).show();
            return false;

        }
        if (TextUtils.isEmpty(etCode.getText())) {
            Toast.makeText(this, R.string.please_input_verfication_code, Toast.LENGTH_SHORT).show();
            return false;

        }
        return true;
    }

    private void startCountdown() {
        addSubscription(Observable
                .interval(1, TimeUnit.SECONDS)
                .take(60)
                .compose(SchedulerTransformers.computation())
                .subscribe(aLong -> {
                    // interval emits 0, 1, 2 and so on, one second apart, and take(60) stops after
                    // 59. Tick n shows 59 - n, so the first tick, one second in, shows 59. Tick 59
                    // gives 0, which restores the label and makes the button clickable again.
                    int sec = (int) (59 - aLong);
                    if (sec == 0) {
                        btnSend.setText(getString(R.string.get_verification_code));
                        btnSend.setClickable(true);
                    } else {
                        // The resend text is formatted with the seconds remaining.
                        btnSend.setText(getString(R.string.resend, sec));
                        btnSend.setClickable(false);
                    }
                }, throwable -> {
                    LogUtils2.logErrorWithTrace(tag, "error", throwable);

                }));
    }

    /**
     * The group id travels under the "group_id" key, which onCreate reads back.
     */
    public static void start(Context context, String groupId) {
        Intent starter = new Intent(context, ApplyJoinGroupActivity.class);
        starter.putExtra("group_id", groupId);
        context.startActivity(starter);
    }

    private void reqData() {

        api.getJoinRecord()
                .compose(SchedulerTransformers.io())
                .subscribe(groupJoinRecordObjBaseDataResponse -> {
                    // The fields are overwritten only when the call succeeded and returned a
                    // record. Otherwise they keep what the user typed, and errors are only logged.
                    if (groupJoinRecordObjBaseDataResponse.success() && groupJoinRecordObjBaseDataResponse.getData() != null) {
                        etMobile.setText(groupJoinRecordObjBaseDataResponse.getData().getMobile());
                        etName.setText(groupJoinRecordObjBaseDataResponse.getData().getName());
                    }
                }, throwable -> {
                    Log.e(tag, "reqData: ", throwable);
                });
    }

    @OnClick(R.id.btn_send)
    public void onClick() {
        // Trimmed so surrounding spaces do not fail the format check.
        sendVerificationCode(etMobile.getText().toString().trim());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_join_group);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        groupId = getIntent().getStringExtra("group_id");
        // Created with an empty message; whichever method shows it sets the text first.
        progressDialog = TFProgressDialog.newInstance("");
        reqData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_complete) {
            if (checkInputs()) {
                // Values are passed untrimmed. submitApplication percent-encodes only the name.
                submitApplication(etName.getText().toString(), etMobile.getText().toString(), etCode.getText().toString());
            }
            // Returns true whether or not validation passed, so the menu event is consumed either
            // way.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    //发送手机验证码
    public void sendVerificationCode(String mobile) {
        // The anchors make find() behave as a full match on 11 characters starting with 1. For
        // example, 13812345678 passes, 12345678901 fails at its second character, and 1381234567
        // fails on length.
        String pattern = "^1[3,4,5,7,8]\\d{9}$";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(mobile);

        if (m.find()) {
            progressDialog.setDefaultMessage("正在发送验证码");
            progressDialog.show(getSupportFragmentManager(), "mProgressDialog");
            // Disabled before the request so repeated taps cannot send twice. A network error or a
            // refused request re-enables it; after success the countdown re-enables it after 60
            // seconds.
            btnSend.setClickable(false);
            addSubscription(api.sendSms(mobile, "11")
                    .compose(SchedulerTransformers.io())
                    .subscribe(baseResponse -> {
                        progressDialog.dismiss();
                        // The server's info text is shown in both outcomes, so the user sees why a
                        // refused request failed.
                        ToastUtil.showToast(baseResponse.info);
                        if (baseResponse.success())
                            startCountdown();
                        else
                            btnSend.setClickable(true);
                    }, throwable -> {
                        progressDialog.dismiss();
                        // Reached on network or parsing errors, not on refusals, which the branch
                        // above handles.
                        ToastUtil.showToast("验证码一不小心走错路了,请重试");
                        btnSend.setClickable(true);
                        LogUtils2.logErrorWithTrace(tag, "error", throwable);
                    }));
        } else {
            ToastUtil.showToast("请输入正确的手机号码");
        }
    }

    private void submitApplication(String name, String mobile, String code) {
        progressDialog.setDefaultMessage(getString(R.string.loading));
        progressDialog.show(getSupportFragmentManager(), "progress");
        // Uri.encode percent-encodes the name, so spaces and non-ASCII characters are sent as %XX
        // sequences. The mobile and the code are sent as typed.
        addSubscription(api.joinGroup(groupId, Uri.encode(name), mobile, code)
                .compose(SchedulerTransformers.io())
                .subscribe(baseResponse -> {
                    progressDialog.dismiss();
                    Toast.makeText(this, baseResponse.info, Toast.LENGTH_SHORT).show();

                    if (baseResponse.success()) {
                        // Posted before finish, so subscribers receive the group id as this screen
                        // closes.
                        EventBus.getDefault().post(new NameHolder(groupId));
                        finish();
                    }
                }, throwable -> {
                    progressDialog.dismiss();
                    // Errors only dismiss the dialog and show a toast; the screen stays open so
                    // the user can submit again.
                    Toast.makeText(this, "申请发送失败", Toast.LENGTH_SHORT).show();
                }));
    }
}
