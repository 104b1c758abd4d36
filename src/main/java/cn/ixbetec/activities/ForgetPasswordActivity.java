/*
 * Runs the first step of a password reset, in which the user enters a phone number or email,
 * requests a verification code and submits it. Requesting a code registers an SMS receiver, sends
 * the account to the server and starts a one-second timer. The timer's task and handler count the
 * button down from 60. Submitting sends the account, the code and type 1; on success the response
 * handler moves on to the new password screen. Incoming events can fill in the code from an SMS or
 * close the screen.
 */
package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.ixbetec.bases.BaseActionBarActivity;
import cn.ixbetec.common.utils.CheckedUtil;
import cn.ixbetec.common.utils.StringUtil;
import cn.ixbetec.dialogs.SmileDialog;
import cn.ixbetec.events.EventSms;
import cn.ixbetec.events.ModifyPasswordEvent;
import cn.ixbetec.managers.listeners.IEventBus;
import cn.ixbetec.managers.receivers.SmsReceiver;
import cn.ixbetec.models.BaseResponse;
import cn.ixbetec.views.EditTextWithDel;

import com.github.lorrovia.svr.Svr;
import com.wbtech.ums.UmsAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class ForgetPasswordActivity extends BaseActionBarActivity implements IEventBus {
    EditTextWithDel accountInput;

    EditTextWithDel codeInput;

    TextView getCodeText;

    Button submitButton;

    private SmsReceiver smsReceiver;
    //计时器
    Timer timer;

    /**
     * Seconds left before the get-code button can be pressed again. The handler lowers it by one
     * per tick and restores it to 60 at zero.
     */
    int countdown = 60;

    /**
     * One watcher is added to both fields, so an edit in either one recomputes the icons and the
     * submit button state.
     */
    private TextWatcher textWatcher = new ForgetPasswordActivity$1(this);

    Handler countdownHandler = new ForgetPasswordActivity$5(this);

    public static void start(Context context){
        context.startActivity(new Intent(context, ForgetPasswordActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903111);
        ButterKnife.inject(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        codeInput.addTextChangedListener(textWatcher);
        accountInput.addTextChangedListener(textWatcher);
    }

    public void getVerificationCode(View view) {
        String phone = accountInput.getText().toString();
        // A value passes only if it is non-empty and passes either the mobile check or the email
        // check. Anything else shows a dialog and sends nothing.
        if (StringUtil.isEmpty(phone) || !(CheckedUtil.isMobile(phone) || CheckedUtil.isEmail(phone))) {
            final SmileDialog smileDialog = new SmileDialog(this);
            smileDialog.setTitle(2131231238);
            smileDialog.setMessage(2131231239);
            smileDialog.setPositiveButton(2131231094, new ForgetPasswordActivity$3(this, smileDialog));
            smileDialog.show();
        } else {
            // The receiver is registered before the request is sent. registerSmsReceiver returns
            // early when a receiver already exists, so repeated taps do not register twice.
            registerSmsReceiver();
            Map<String, String> params = new HashMap<String, String>();
            params.put("account", phone);
            Svr.a(this, BaseResponse.class)
                    .a("https://api.photobook.example/api/v2/login/getVeriCode")
                    .a(params)
                    .a(new ForgetPasswordActivity$2(this)).a();
            //计时器工作
            //创建计时器,每隔1s向主线程发送消息
            timer = new Timer(true);
            //开启定时器
            //间隔执行
            timer.schedule(new ForgetPasswordActivity$MyTimeTask(this), 0, 1000);
            // Because the delay is 0, the first tick runs at once, so the label turns to 59 almost
            // immediately. Only the handler re-enables the button, and it does so when the count
            // reaches zero.
            getCodeText.setClickable(false);
            getCodeText.setEnabled(false);
        }
    }

    public void toNext(View view) {
        final String phone = accountInput.getText().toString();
        final String code = codeInput.getText().toString();
        // This is the same account check as in getVerificationCode, but a failure here shows a
        // toast instead of a dialog.
        if (StringUtil.isEmpty(phone) || !(CheckedUtil.isMobile(phone) || CheckedUtil.isEmail(phone))) {
            Toast.makeText(this, 2131231239, Toast.LENGTH_SHORT).show();
        } else {
            if (StringUtil.isEmpty(code)) {
                Toast.makeText(this, 2131231381, Toast.LENGTH_SHORT).show();

            } else {
                Map<String, String> params = new HashMap<String, String>();
                params.put("account", phone);
                params.put("code", code);
                params.put("type", 1 + "");
                Svr.a(this, BaseResponse.class)
                        .a("https://api.photobook.example/api/v2/login/register")
                        .a(params)
                        .a(new ForgetPasswordActivity$4(this, phone)).a(submitButton).a();
            }

        }
    }

    private void registerSmsReceiver() {
        if (smsReceiver != null) {
            return;
        }
        smsReceiver = new SmsReceiver();
        IntentFilter filter = new IntentFilter();
        // The high priority places this receiver ahead of lower-priority receivers of the ordered
        // SMS broadcast.
        filter.setPriority(1000);
        filter.addAction("android.provider.Telephony.SMS_RECEIVED");
        registerReceiver(smsReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when a code was requested, because the receiver exists only after
        // registerSmsReceiver has run.
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onEvent(Object event) {
        // A ModifyPasswordEvent closes this screen only when its success flag is false. An
        // EventSms writes its code into the code field, which also fires the text watcher and
        // enables submit.
        if (null != event && event instanceof ModifyPasswordEvent) {
            if (!((ModifyPasswordEvent) event).success)
                finish();

        } else if (event instanceof EventSms) {
            codeInput.setText(((EventSms) event).smsCode);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmsAgent.c(this, "PersonalCenter| |"+getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmsAgent.b(this);
    }
}
