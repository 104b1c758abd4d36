/*
 * Collects a name, mobile number and SMS verification code so the user can apply to join one
 * circle. The send button checks the number, calls the verification-code API and, on success, runs
 * a one-second countdown that keeps the button disabled until it ends. A posted StringValueHolder
 * event can fill the code field. Submitting checks every field in a fixed order, caches name and
 * mobile in preferences under a key built from the circle id, then calls the join API and closes
 * the screen on success. Both requests share the one progress dialog built in onCreate.
 */
package cn.ixbetec.ui.circle.activities;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.util.PhoneValidator;
import cn.ixbetec.support.utils.PreferenceUtils;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.event.StringValueHolder;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.managers.receivers.SmsReceiver;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.dialogs.TFProgressDialog;

import rx.Observable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

public class CircleApplyJoinActivity extends BasePresenterAppCompatActivity implements ScrollListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_tip)
    RelativeLayout rlTip;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_send)
    Button btnSend;
    /**
     * Circle id read from the launch intent; it is part of the preferences cache key and is sent
     * with the join request, and if the extra is absent the key ends in "null".
     */
    private String circleId;
    private TFProgressDialog progressDialog;
    private SmsReceiver smsReceiver;
    /**
     * Seconds left before the send button is enabled again; each countdown tick decrements it, and
     * it is put back to 60 when it reaches zero so the next countdown starts from 60.
     */
    private int countdownSeconds = 60;

    /**
     * The id travels as a String extra under "circleId", the same key onCreate reads.
     */
    public static void launch(Context context, String circleId) {
        Intent intent = new Intent(context, CircleApplyJoinActivity.class);
        intent.putExtra("circleId", circleId);
        context.startActivity(intent);
    }

    public void clickClose(View view) {
        rlTip.setVisibility(View.GONE);
    }

    /**
     * Takes the same path as the listener that onCreate attaches to btnSend.
     */
    public void clickSend(View view) {
        sendSmsCode();
    }

    @OnClick(R.id.btn_summit)
    public void clickSummit() {
        validateAndSubmit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_apply_join);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Registered before the rest of the setup and unregistered in onDestroy.
        registerSmsReceiver();
        circleId = getIntent().getStringExtra("circleId");
        // The send button is wired here with a lambda rather than through @OnClick.
        btnSend.setOnClickListener(v -> sendSmsCode());

        // 读缓存是否有数据，如果有自动填充
        String applyVerifyInfo = PreferenceUtils.getString("apply_verify_info" + circleId, "");
        // The cached value is the "name,mobile" string written by joinCircle, so split gives the
        // name at index 0 and the mobile at index 1; for example "Li,123" fills "Li" and "123".
        if (!TextUtils.isEmpty(applyVerifyInfo)) {
            String[] s = applyVerifyInfo.split(",");
            etName.setText(s[0]);
            etMobile.setText(s[1]);
        }

        // Created once and reused: sendSmsCode and validateAndSubmit show it, and every result
        // callback dismisses it.
        progressDialog = new TFProgressDialog();
        progressDialog.setDefaultMessage(getString(R.string.loading));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate, so the activity stops getting SMS broadcasts
        // once it is destroyed.
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
        }

    }

    /**
     * Fills the verification-code field from a posted holder; a null holder or empty text is
     * ignored, so whatever is already typed stays.
     */
    @Subscribe
    public void onEvent(StringValueHolder holder) {
        if (holder != null && !TextUtils.isEmpty(holder.text)) {
            etCode.setText(holder.text);
        }
    }

    /**
     * The filter takes the SMS-received action at the highest priority value, so among
     * ordered-broadcast receivers this one is offered the message before those with lower
     * priority.
     */
    private void registerSmsReceiver() {
        smsReceiver = new SmsReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.setPriority(Integer.MAX_VALUE);
        intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
        registerReceiver(smsReceiver, intentFilter);
    }

    /**
     * An empty or badly formed number shows a toast and stops before any request. Otherwise the
     * button is disabled first, so more taps cannot send again while the request is pending; the
     * request callbacks enable it again on failure.
     */
    private void sendSmsCode() {
        String mobile = etMobile.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(CircleApplyJoinActivity.this, "请输入您的手机号", Toast.LENGTH_SHORT).show();
            return;
        } else if (!PhoneValidator.isValidMobile(mobile)) {
            Toast.makeText(CircleApplyJoinActivity.this, R.string.mobile_error_toast, Toast.LENGTH_SHORT).show();
            return;
        }
        btnSend.setEnabled(false);
        progressDialog.show(getSupportFragmentManager(), "dialog");
        requestSmsCode(mobile);
    }

    /**
     * Ticks once a second, and take(60) ends the stream after 60 ticks. Trace from 60: tick 1
     * shows 59s, tick 59 shows 1s, and tick 60 takes the count to 0, which resets it to 60 and
     * enables the button, about 60 seconds after the code was sent.
     */
    private void startCountdown() {
        addSubscription(Observable.interval(1, TimeUnit.SECONDS)
                .compose(SchedulerTransformers.io())
                .take(60)
                .subscribe(aLong -> {
                    countdownSeconds--;
                    if (countdownSeconds > 0) {
                        btnSend.setText("重新发送（" + countdownSeconds + "s）");
                    } else {
                        countdownSeconds = 60;
                        btnSend.setText("重新发送");
                        btnSend.setEnabled(true);
                    }
                }));
    }

    /**
     * The server's info text is always shown. Success starts the countdown and leaves the button
     * disabled; a failed response or a network error enables it at once so the user can try again.
     */
    private void requestSmsCode(String mobile) {
        addSubscription(apiService.sendVerificationCode(mobile)
                .compose(SchedulerTransformers.io())
                .subscribe(e -> {
                    progressDialog.dismiss();
                    Toast.makeText(CircleApplyJoinActivity.this, ((BaseResponse)e).info, Toast.LENGTH_SHORT).show();
                    if (e.success()) {
                        startCountdown();
                    } else {
                        btnSend.setEnabled(true);
                    }
                }, e -> {
                    progressDialog.dismiss();
                    btnSend.setEnabled(true);
                    Toast.makeText(CircleApplyJoinActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * Checks run in order: name, empty mobile, mobile format, code. Only the first failure shows a
     * toast, so the user sees one message at a time. The dialog is shown and the join request sent
     * only when all four checks pass.
     */
    private void validateAndSubmit() {
        String name = etName.getText().toString();
        String mobile = etMobile.getText().toString();
        String code = etCode.getText().toString();

        if (TextUtils.isEmpty(name)) {
            Toast.makeText(CircleApplyJoinActivity.this, "请输入您的姓名", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(CircleApplyJoinActivity.this, "请输入您的手机号", Toast.LENGTH_SHORT).show();
        } else if (!PhoneValidator.isValidMobile(mobile)) {
            Toast.makeText(CircleApplyJoinActivity.this, R.string.mobile_error_toast, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(code)) {
            Toast.makeText(CircleApplyJoinActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
        } else {
            progressDialog.show(getSupportFragmentManager(), "dialog");
            joinCircle(name, mobile, code);
        }
    }

    /**
     * Name and mobile are cached before the result is known, so even a failed attempt pre-fills
     * the form next time. Only the name is URI-encoded before sending. Success closes the screen;
     * failure leaves it open so the user can retry.
     */
    private void joinCircle(String name, String mobile, String code) {
        PreferenceUtils.putString("apply_verify_info" + circleId, name + "," + mobile);
        addSubscription(apiService.applyToJoinCircle(circleId,  code, mobile, Uri.encode(name))
                .compose(SchedulerTransformers.io())
                .subscribe(e -> {
                    progressDialog.dismiss();
                    Toast.makeText(CircleApplyJoinActivity.this, ((BaseResponse)e).info, Toast.LENGTH_SHORT).show();
                    if (e.success()) {
                        finish();
                    }
                }, e -> {
                    progressDialog.dismiss();
                    Toast.makeText(CircleApplyJoinActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                }));
    }
}
