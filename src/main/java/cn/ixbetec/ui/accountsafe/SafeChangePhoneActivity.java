/*
 * Lets the user replace the bound phone number by entering a new number and a verification code.
 * Both text fields share one watcher, which enables the submit button only when both are
 * non-blank. Requesting a code validates the number and calls AccountService.sendVerifyCode; on
 * success it disables the request button and starts a 60-second countdown. Submitting calls
 * AccountService.changeBindPhone and, on success, returns RESULT_OK to the caller that used
 * request code 128. The countdown timer is shared by the request path, its own callbacks and
 * onDestroy, which cancels it.
 */
package cn.ixbetec.ui.accountsafe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.util.PhoneValidator;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.ToastUtils;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;

import com.gyf.immersionbar.ImmersionBar;

/**
 * 更换手机号界面
 */
public class SafeChangePhoneActivity extends BasePresenterAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.phone_input)
    EditText phoneInput;
    @BindView(R.id.phone_clear)
    ImageView phoneClear;
    @BindView(R.id.verify_code_input)
    EditText verifyCodeInput;
    @BindView(R.id.verify_input_clear)
    ImageView verifyInputClear;
    @BindView(R.id.verify_code_get)
    TextView verifyCodeGet;
    @BindView(R.id.immediately_change)
    TextView immediatelyChange;

    /**
     * Runs for 60 seconds in 1-second ticks. Each tick shows whole seconds left, so 42,500 ms
     * remaining shows 42 in the resend string. When it finishes, the button is re-enabled and its
     * label is reset.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            verifyCodeGet.setText(String.format(getString(R.string.resend), millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            verifyCodeGet.setEnabled(true);
            verifyCodeGet.setText(R.string.get_verification_code);
        }
    };
    /**
     * The same watcher is registered on both inputs, so editing either one re-checks the submit
     * button.
     */
    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateSubmitState();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * trim makes input made only of spaces count as empty. A disabled button is also drawn at half
     * opacity. This runs only on text changes, so before any typing the button keeps its layout
     * state.
     */
    private void updateSubmitState() {
        String phoneNumber = phoneInput.getText().toString().trim();
        String verifyCode = verifyCodeInput.getText().toString().trim();

        if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(verifyCode)) {
            immediatelyChange.setAlpha(0.5f);
            immediatelyChange.setEnabled(false);
        } else {
            immediatelyChange.setAlpha(1f);
            immediatelyChange.setEnabled(true);
        }
    }

    public static void start(Activity context) {
        Intent starter = new Intent(context, SafeChangePhoneActivity.class);
        // SafeBindPhoneActivity checks for request code 128 in onActivityResult.
        context.startActivityForResult(starter, 128);
    }

    private void submitChange() {
        String phoneNumber = phoneInput.getText().toString().trim();
        String verifyCode = verifyCodeInput.getText().toString().trim();
        // A non-empty UserPrefs.getFrom() is parsed as an integer and must be numeric.
        // Otherwise the value is 7 when the stored account passes isPhoneAccount, and 0 when it
        // does not.
        int fromType = TextUtils.isEmpty(UserPrefs.getFrom()) ? (PhoneValidator.isPhoneAccount(UserPrefs.getUserAccount()) ? 7 : 0) : Integer.valueOf(UserPrefs.getFrom());

        // If either field is empty, nothing is sent and no message is shown.
        if (!TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(verifyCode)) {
            addSubscription(AccountService.changeBindPhone(phoneNumber, verifyCode, fromType, 2, null)
                    .compose(SchedulerTransformers.io())
                    .subscribe(response -> {
                        showMessage2(response.info);
                        if (response.success()) {
                            //操作成功
                            setResult(RESULT_OK);
                            finish();
                        }
                    }, throwable -> {
                        if (throwable instanceof ApiResponseException) {
                            ToastUtils.showToast(throwable.getLocalizedMessage());
                        }
                    }));
        }
    }

    private void requestVerifyCode() {
        // An empty number and a number rejected by PhoneValidator each show a long toast, and
        // nothing is sent.
        String phoneNo = phoneInput.getText().toString();
        if (TextUtils.isEmpty(phoneNo)) {
            Toast.makeText(SafeChangePhoneActivity.this, R.string.please_input_mobile_phone, Toast.LENGTH_LONG).show();
            return;
        }
        if (!PhoneValidator.isValidPhoneNumber(phoneNo)) {
            Toast.makeText(SafeChangePhoneActivity.this, R.string.err_user_phoneNo_format, Toast.LENGTH_LONG).show();
            return;
        }

        addSubscription(AccountService.sendVerifyCode(phoneNo)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    // The button is disabled and the timer started only on success, so after a
                    // failed send the user can retry at once. The server message is shown in both
                    // cases.
                    if (response.success()) {
                        verifyCodeGet.setEnabled(false);
                        countDownTimer.start();
                    }
                    showMessage2(response.info);
                }, throwable -> {
                    if (throwable instanceof ApiResponseException) {
                        ToastUtils.showToast(throwable.getLocalizedMessage());
                    }
                }));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_change_phone);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.account_safe_color);
        immersionBar.init();

        // The watchers are added after binding. Clearing a field with setText("") also triggers
        // them, which disables submit.
        phoneInput.addTextChangedListener(inputWatcher);
        verifyCodeInput.addTextChangedListener(inputWatcher);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching the view after the activity is destroyed.
        countDownTimer.cancel();
    }

    @OnClick({R.id.phone_clear, R.id.verify_code_get, R.id.immediately_change, R.id.verify_input_clear})
    public void onViewClicked(View view) {
        // One handler serves all four clickable views and chooses the action by view id.
        switch (view.getId()) {
            case R.id.phone_clear:
                phoneInput.setText("");
                break;
            case R.id.verify_code_get:
                requestVerifyCode();
                break;
            case R.id.immediately_change:
                //提交
                submitChange();
                break;
            case R.id.verify_input_clear:
                verifyCodeInput.setText("");
                break;
        }
    }
}
