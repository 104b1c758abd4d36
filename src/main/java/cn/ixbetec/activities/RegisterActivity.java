/*
 * Registers a new account by mobile number and SMS verification code. getVerificationCode checks
 * the number, registers an SMS receiver, requests a code and starts a 60-second countdown that
 * keeps the get-code button disabled. A Timer thread ticks into handler, which updates the button
 * on the main thread. toNext checks number, code and the agreement box before posting the
 * registration, then opens SettingPasswdActivity or, for error code 1002, asks the user through a
 * dialog. onEvent can fill the code field or close the screen.
 */
package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.bases.BaseActionBarActivity;
import cn.ixbetec.common.utils.CheckedUtil;
import cn.ixbetec.common.utils.StringUtil;
import cn.ixbetec.dialogs.SmileDialog;
import cn.ixbetec.events.EventSms;
import cn.ixbetec.events.RegistFinishEvent;
import cn.ixbetec.managers.listeners.IEventBus;
import cn.ixbetec.managers.receivers.SmsReceiver;
import cn.ixbetec.models.BaseResponse;
import cn.ixbetec.utils.Utils;
import cn.ixbetec.views.EditTextWithDel;

import com.android.volley.VolleyError;
import com.github.lorrovia.svr.Svr;
import com.github.lorrovia.svr.VolleyRequest;
import com.wbtech.ums.UmsAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class RegisterActivity extends BaseActionBarActivity implements IEventBus {

    // views are injected by RegisterActivity$$ViewInjector
    EditTextWithDel mobileInput;
    EditTextWithDel verificationCodeInput;
    TextView getCodeButton;
    CheckBox agreeCheckBox;
    TextView readServiceText;
    Button submitButton;

    /**
     * Seconds left in the get-code countdown; handler lowers it by one per tick and sets it back
     * to 60 when it reaches 0.
     */
    int countdown = 60;

    Timer timer;
    private SmsReceiver smsReceiver;

    /**
     * Attached to both inputs, so an edit in either one refreshes both leading icons and the
     * submit button together.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            Drawable mobileDrawable;
            if (StringUtil.isNotEmpty(mobileInput.getText().toString())) {
                mobileDrawable = getResources().getDrawable(R.drawable.icon_password_long);
            } else {
                mobileDrawable = getResources().getDrawable(R.drawable.icon_password_long_gray);
            }
            // setCompoundDrawables uses the drawable's own bounds, so each icon is first sized to
            // its minimum width and height.
            mobileDrawable.setBounds(0, 0, mobileDrawable.getMinimumWidth(), mobileDrawable.getMinimumHeight());
            mobileInput.setCompoundDrawables(mobileDrawable, null, null, null);

            Drawable drawable;
            // Submit is enabled only while the code field has text; its state is not touched until
            // the first edit in either field.
            if (StringUtil.isNotEmpty(verificationCodeInput.getText().toString())) {
                drawable = getResources().getDrawable(R.drawable.verification_code_long_true);
                submitButton.setEnabled(true);
            } else {
                drawable = getResources().getDrawable(R.drawable.verification_code_long_false);
                submitButton.setEnabled(false);
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            verificationCodeInput.setCompoundDrawables(drawable, null, null, null);
        }
    };

    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.inject(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The string resource is parsed as HTML, so its markup is shown as styled text.
        readServiceText.setText(Html.fromHtml(getString(R.string.has_read_service)));

        verificationCodeInput.addTextChangedListener(textWatcher);
        mobileInput.addTextChangedListener(textWatcher);
    }

    public void getVerificationCode(View view) {

        final String phone = mobileInput.getText().toString();
        // Needs both a non-empty value and a true CheckedUtil.isMobile result; otherwise only the
        // invalid-mobile dialog is shown and no request is made.
        if (!StringUtil.isEmpty(phone) && CheckedUtil.isMobile(phone)) {
            // The receiver is registered before the code request goes out.
            registerSmsReceiver();

            Map<String, String> map = new HashMap<>();
            map.put("account", phone);

            // The listener ignores the response, so the countdown below starts whether or not the
            // request succeeds.
            Svr.a(this, BaseResponse.class)
                    .a("http://api.example/api/v2/login/getVeriCode")
                    .a(map)
                    .a(new VolleyRequest.FinishListener<BaseResponse>() {
                        @Override
                        public void onFinishResponse(boolean isSuccess, BaseResponse response, VolleyError error) {
                        }
                    }).a();


            // A daemon Timer fires the first tick at once and then every 1000 ms; the button
            // disabled here is re-enabled by handler when the countdown ends.
            timer = new Timer(true);
            timer.schedule(new MyTimeTask(), 0, 1000);

            getCodeButton.setClickable(false);
            getCodeButton.setEnabled(false);
        } else {
            final SmileDialog dialog = new SmileDialog(this);
            dialog.setTitle(R.string.invalid_mobile_title);
            dialog.setMessage(R.string.invalid_mobile);
            dialog.setPositiveButton(R.string.btn_confirm, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

    }

    public void toReadService(View v) {
        // Opening the clause page also ticks the agreement box.
        WebViewActivity.open(this, "file:///android_asset/Clause.html", getResources().getString(R.string.service_protocol), false);
        agreeCheckBox.setChecked(true);
    }

    /**
     * Checks run in order: mobile number, then code, then agreement; the first failure shows a
     * toast and no request is made.
     */
    public void toNext(View v) {

        final String phone = mobileInput.getText().toString();
        String veriCode = verificationCodeInput.getText().toString();
        if (StringUtil.isEmpty(phone) || !CheckedUtil.isMobile(phone)) {
            Toast.makeText(this, R.string.error_mobile, Toast.LENGTH_SHORT).show();
            return;
        }

        if (StringUtil.isEmpty(veriCode)) {
            Toast.makeText(this, R.string.error_verification_code, Toast.LENGTH_SHORT).show();

        } else if (!agreeCheckBox.isChecked()) {
            Toast.makeText(this, R.string.please_agree_clause, Toast.LENGTH_SHORT).show();

        } else {
            Map<String, String> map = new HashMap<>();
            map.put("account", phone);
            map.put("code", veriCode);
            map.put("type", "2");
            Svr.a(this, BaseResponse.class)
                    .a("http://api.example/api/v2/login/register")
                    .a(map)
                    .a(new VolleyRequest.FinishListener<BaseResponse>() {
                        @Override
                        public void onFinishResponse(boolean isSuccess, BaseResponse response, VolleyError error) {
                            // When isSuccess is false only error is read; otherwise the body
                            // decides: success opens SettingPasswdActivity with the phone, error
                            // code 1002 opens a yes/no dialog, and any other code toasts
                            // response.info.
                            if (isSuccess) {
                                if (response.isSuccess()) {
                                    SettingPasswdActivity.start(RegisterActivity.this, phone);
                                } else if (1002 == response.getErrorCode()) {
                                    final SmileDialog dialog = new SmileDialog(RegisterActivity.this);
                                    dialog.setTitle(R.string.notrice);
                                    String tips = String.format(getString(R.string.existing_mobile_number), phone);
                                    dialog.setMessage(tips);
                                    // Yes closes this screen; No keeps it open and clears both
                                    // inputs so the user can enter them again.
                                    dialog.setPositiveButton(R.string.yes, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                            RegisterActivity.this.finish();
                                        }
                                    });
                                    dialog.setNegativeButton(R.string.no, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                            mobileInput.setText("");
                                            verificationCodeInput.setText("");
                                        }
                                    });
                                    dialog.show();


                                } else {
                                    Toast.makeText(RegisterActivity.this, response.info, Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                Toast.makeText(RegisterActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();

                            }
                        }
                    })
                    .a(submitButton)
                    .a();
        }
    }

    /**
     * 注册短信接收广播
     */
    private void registerSmsReceiver() {
        // A receiver left from an earlier tap is unregistered first, so repeated taps keep a
        // single registration.
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
        }
        smsReceiver = new SmsReceiver();
        final IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction("android.provider.Telephony.SMS_RECEIVED");
        registerReceiver(smsReceiver, filter);
    }

    /**
     * Runs on the Timer's thread, so it only posts message 1 to handler rather than touching views
     * itself.
     */
    class MyTimeTask extends TimerTask {
        @Override
        public void run() {
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Created while the activity is built on the main thread, so handleMessage runs there and may
     * update views; every message counts as one tick whatever its code.
     */
    Handler handler = new Handler() {
        public void handleMessage(final Message msg) {

            // Worked through: the first tick takes 60 to 59 and shows 59; after 59 ticks countdown
            // reaches 0, the timer is cancelled, countdown returns to 60 and the button is
            // restored.
            countdown--;
            if (countdown > 0) {
                getCodeButton.setBackgroundResource(R.drawable.btn_gray_noradius);
                getCodeButton.setText(String.format(getString(R.string.get_verification_code_timed), countdown));
                getCodeButton.setTextColor(Color.parseColor("#999999"));

            } else {
                countdown = 60;
                timer.cancel();
                getCodeButton.setClickable(true);
                getCodeButton.setEnabled(true);
                getCodeButton.setBackgroundResource(R.drawable.btn_orange_selector_noradius);
                getCodeButton.setText(R.string.get_verification_code);
                getCodeButton.setTextColor(Color.parseColor("#ffffff"));
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field stays null when no code was requested, so there is then nothing to unregister.
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onEvent(Object event) {
        // RegistFinishEvent closes this screen; EventSms copies its smsCode into the code field,
        // which fires textWatcher and enables submit when the code is non-empty.
        if (event instanceof RegistFinishEvent) {
            finish();

        } else if (event instanceof EventSms) {
            verificationCodeInput.setText(((EventSms) event).smsCode);
        }

    }
    @Override
    protected void onPause() {
        super.onPause();
        UmsAgent.b(this);
        Utils.hideSoftInput(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The label is the fixed prefix plus the simple class name, giving "PersonalCenter|
        // |RegisterActivity".
        UmsAgent.c(this, "PersonalCenter| |" + getClass().getSimpleName());
    }
}
