/*
 * Screen for applying to join a circle: the user enters a name and mobile number, requests an SMS
 * code, then submits all three. Sending a code disables the send button until the request fails or
 * a 60-second countdown ends, and an SMS receiver plus an event handler fill the code field
 * automatically. The last submitted name and mobile are saved per circle id and refilled when the
 * screen opens again. Each request shows the progress dialog and every response or error handler
 * dismisses it.
 */
package cn.ixbetec.circle.activities;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.api.models.bases.BaseResponse;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.common.utils.PhoneValidator;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.events.SmsCodeEvent;
import cn.ixbetec.managers.interfaces.ActionCallback;
import cn.ixbetec.managers.receivers.SmsReceiver;
import cn.ixbetec.utils.UserPrefs;
import cn.ixbetec.utils.rx.RxSchedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

import rx.c_2;

public class CircleApplyJoinActivity extends BaseAppCompatActivity implements ActionCallback {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rl_tip)
    RelativeLayout rlTip;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_mobile)
    EditText etMobile;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.btn_send)
    Button btnSend;

    private TFProgressDialog progressDialog;
    private SmsReceiver smsReceiver;
    private String circleId;
    /**
     * Seconds left before the send button is enabled again; reset to 60 when it reaches 0 so the
     * next send starts fresh.
     */
    private int countdown = 60;

    /**
     * The circle id travels as a string extra under the key read back in onCreate.
     */
    public static void start(Context context, String circleId) {
        Intent intent = new Intent(context, CircleApplyJoinActivity.class);
        intent.putExtra("circleId", circleId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_apply_join);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // screen.
        registerSmsReceiver();
        circleId = getIntent().getStringExtra("circleId");

        // Stored as "name,mobile" under a key ending in the circle id, so each circle keeps its
        // own prefill; with nothing stored the fields stay empty.
        String info = UserPrefs.getString("apply_verify_info" + circleId, "");
        if (!TextUtils.isEmpty(info)) {
            String[] infos = info.split(",");
            etName.setText(infos[0]);
            etMobile.setText(infos[1]);
        }

        progressDialog = new TFProgressDialog();
        progressDialog.setMessage(getString(R.string.login_sending));
    }

    /**
     * 动态注册短信接收
     */
    private void registerSmsReceiver() {
        smsReceiver = new SmsReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Highest possible priority, so this receiver is placed first among receivers for the SMS
        // broadcast.
        intentFilter.setPriority(Integer.MAX_VALUE);
        intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
        registerReceiver(smsReceiver, intentFilter);
    }

    // 接收短信，自动填充验证码
    @Subscribe
    public void onEvent(SmsCodeEvent event) {
        // Null events and empty codes are ignored, so they do not wipe what the user typed.
        if (event != null) {
            String code = event.code;
            if (!TextUtils.isEmpty(code)) {
                etCode.setText(code);
            }
        }
    }

    @OnClick(R.id.btn_summit)
    public void clickSummit() {
        submitApply();
    }

    /**
     * Takes a View, the signature a layout onClick attribute requires.
     */
    public void clickClose(View view) {
        rlTip.setVisibility(View.GONE);
    }

    public void clickSend(View view) {
        validateAndSendCode();
    }

    // 检查手机号码格式，发送验证码
    private void validateAndSendCode() {
        String mobile = etMobile.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(this, "请输入您的手机号", Toast.LENGTH_SHORT).show();
        } else if (!PhoneValidator.isValidMobile(mobile)) {
            Toast.makeText(this, R.string.user_mobile_error, Toast.LENGTH_SHORT).show();
        } else {
            // The button is disabled before the request so repeated taps cannot send twice; it is
            // enabled again on failure or when the countdown ends.
            btnSend.setEnabled(false);
            progressDialog.show(getSupportFragmentManager(), "dialog");
            requestSmsCode(mobile);
        }
    }

    private void requestSmsCode(String mobile) {
        addSubscription(CircleService.sendApplyVerifyCode(mobile)
                .a(RxSchedulers.applySchedulers())
                .a(this::onSendCodeResponse,
                        this::onSendCodeError));
    }

    private void onSendCodeResponse(BaseResponse baseResponse) {
        progressDialog.dismiss();
        Toast.makeText(this, baseResponse.info, Toast.LENGTH_SHORT).show();
        // On success the button stays disabled and the countdown takes over; the server's message
        // is shown either way.
        if (baseResponse.success()) {
            startCountdown();
        } else {
            btnSend.setEnabled(true);
        }
    }

    private void onSendCodeError(Throwable throwable) {
        progressDialog.dismiss();
        btnSend.setEnabled(true);
        Toast.makeText(this, "网络错误", Toast.LENGTH_SHORT).show();
    }

    private void startCountdown() {
        addSubscription(c_2.b(1L, TimeUnit.SECONDS)
                .a(RxSchedulers.applySchedulers())
                .a(60L)
                .c(this::onCountdownTick));
    }

    /**
     * Each tick takes one second off: from 60 the label reads 59s after the first tick, and on the
     * 60th tick countdown hits 0, so label and counter are reset and the button is enabled.
     */
    private void onCountdownTick(Long aLong) {
        countdown--;
        if (countdown > 0) {
            btnSend.setText("重新发送（" + countdown + "s）");
        } else {
            countdown = 60;
            btnSend.setText("重新发送");
            btnSend.setEnabled(true);
        }
    }

    private void submitApply() {
        String name = etName.getText().toString();
        String mobile = etMobile.getText().toString();
        String smsCode = etCode.getText().toString();

        // Checks run in field order and stop at the first problem, so only one toast appears per
        // tap.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "请输入您的姓名", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(this, "请输入您的手机号", Toast.LENGTH_SHORT).show();
        } else if (!PhoneValidator.isValidMobile(mobile)) {
            Toast.makeText(this, R.string.user_mobile_error, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(smsCode)) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
        } else {
            progressDialog.show(getSupportFragmentManager(), "dialog");
            applyJoin(name, mobile, smsCode);
        }
    }

    private void applyJoin(String name, String mobile, String smsCode) {
        // Saved before the request, so the fields are prefilled next time even if the application
        // fails.
        UserPrefs.putString("apply_verify_info" + circleId, name + "," + mobile);

        // The name is URI-encoded before being sent; the mobile and code are passed as typed.
        addSubscription(CircleService.applyJoinCircle(circleId, smsCode, mobile, Uri.encode(name))
                .a(RxSchedulers.applySchedulers())
                .a(this::onApplyResponse,
                        this::onApplyError));
    }

    private void onApplyResponse(BaseResponse baseResponse) {
        progressDialog.dismiss();
        Toast.makeText(this, baseResponse.info, Toast.LENGTH_SHORT).show();
        // The screen closes only on success; otherwise the user stays to correct the input.
        if (baseResponse.success()) {
            finish();
        }
    }

    private void onApplyError(Throwable throwable) {
        progressDialog.dismiss();
        Toast.makeText(this, "网络错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; the null check skips unregistering if
        // registration never happened.
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
        }
    }
}
