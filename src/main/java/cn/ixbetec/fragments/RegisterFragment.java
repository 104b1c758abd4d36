/*
 * Drives phone registration: the user enters a mobile number, requests an SMS code, types or
 * receives it, accepts the service terms and submits. Requesting a code validates the number,
 * registers an SMS receiver, sends the request and starts a one-second Timer whose ticks are
 * posted to handler, which counts the button label down from 60 and re-enables the button at zero.
 * A successful send enables the code field and the submit button; submit validates again and
 * checks the code with the server, and the outcome is passed on as a NavigationEvent or shown in a
 * dialog or toast. onDestroyView stops the timer, drops pending ticks, unbinds the views and
 * unregisters the receiver.
 */
package cn.ixbetec.fragments;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.activities.WebViewActivity;
import cn.ixbetec.api.models.bases.BaseResponse;
import cn.ixbetec.bases.BaseFragment;
import cn.ixbetec.common.utils.PhoneValidator;
import cn.ixbetec.constants.ServiceUrls;
import cn.ixbetec.dialogs.TFDialog;
import cn.ixbetec.events.CloseEvent;
import cn.ixbetec.events.NavigationEvent;
import cn.ixbetec.events.SmsCodeEvent;
import cn.ixbetec.managers.listeners.ActionCallback;
import cn.ixbetec.managers.receivers.SmsReceiver;
import cn.ixbetec.utils.BookTypeUtil;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.EditTextWithDel;

import com.wbtech.ums.UmsAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Timer;
import java.util.TimerTask;

public class RegisterFragment extends BaseFragment implements ActionCallback {

    /**
     * Returns a new fragment on every call; no arguments are set.
     */
    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }

    @Bind(R.id.register_mobile)
    EditTextWithDel registerMobile;
    @Bind(R.id.register_verification_code)
    EditTextWithDel registerVerificationCode;
    @Bind(R.id.register_get_verification_code)
    TextView registerGetVerificationCode;
    @Bind(R.id.register_input_main)
    LinearLayout registerInputMain;
    @Bind(R.id.register_agree)
    CheckBox registerAgree;
    @Bind(R.id.register_read_service)
    TextView registerReadService;
    @Bind(R.id.register_service_main)
    LinearLayout registerServiceMain;
    @Bind(R.id.register_submit)
    Button registerSubmit;
    /**
     * Non-null only while a countdown runs; handler ignores ticks once it is cleared, so a tick
     * already queued when the timer stops does nothing.
     */
    Timer timer;
    /**
     * Seconds left on the countdown; put back to 60 when a countdown ends and when the view is
     * destroyed, so the next request starts full.
     */
    int countdownSeconds = 60;
    private SmsReceiver smsReceiver;
    /**
     * The TimerTask runs on the timer's own thread, so it only sends message 0 here and all view
     * changes happen on the thread this handler was created on. Trace: the first tick comes at
     * once and shows 59, each later one a second apart lowers it by one, and the 60th tick reaches
     * 0, restores the label, re-enables the button and cancels the timer.
     */
    Handler handler = new Handler(msg -> {
        if (msg.what == 0x0 && timer != null) {
            --countdownSeconds;
            if (countdownSeconds <= 0) {
                registerGetVerificationCode.setClickable(true);
                registerGetVerificationCode.setEnabled(true);
                countdownSeconds = 60;
                registerGetVerificationCode.setText("获取验证码");
                timer.cancel();
                timer = null;
            } else {
                registerGetVerificationCode.setText(countdownSeconds + "秒后重试");
            }
        }
        return true;
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_register, container, false);
        ButterKnife.bind(this, root);
        // The string resource holds markup, so it is rendered with Html.fromHtml rather than set
        // as plain text.
        registerReadService.setText(Html.fromHtml(getString(R.string.read_service)));
        // The code field stays disabled until a send succeeds in handleCodeSentResponse.
        registerVerificationCode.setEnabled(false);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is cancelled before queued messages are removed so no new tick is posted after
        // the removal; removing them keeps a late tick from writing to views that unbind is about
        // to null.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        countdownSeconds = 60;
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
        if (smsReceiver != null) {
            // The receiver is registered only once a code is requested, so it may be absent here.
            getActivity().unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            getActivity().finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Finishes the host activity when a CloseEvent is delivered.
     */
    @Subscribe
    public void onEvent(CloseEvent closeEvent) {
        getActivity().finish();
    }

    /**
     * Writes the code carried by the event into the code field; setText works even while the field
     * is still disabled.
     */
    @Subscribe
    public void onEvent(SmsCodeEvent smsCodeEvent) {
        registerVerificationCode.setText(smsCodeEvent.code);
    }

    @Override
    public void onPause() {
        super.onPause();
        UmsAgent.b(getActivity());
        BookTypeUtil.onPause(getActivity());
    }

    /**
     * Opening the agreement page also ticks the agree box, which clickToNext requires before
     * submitting.
     */
    @OnClick(R.id.register_read_service)
    public void clickReadService() {
        registerAgree.setChecked(true);
        WebViewActivity.startWithMenu(getActivity(), ServiceUrls.SERVICE_AGREEMENT_URL, getResources().getString(R.string.title_login_service_agreement),
                false);
    }

    /**
     * Hands NavigationEvent(4) to EventBus.getDefault().d instead of navigating here.
     */
    @OnClick(R.id.back)
    public void back() {
        EventBus.getDefault().d(new NavigationEvent(4));
    }

    /**
     * An empty or invalid number only shows a dialog: nothing is sent and no countdown starts.
     */
    @OnClick(R.id.register_get_verification_code)
    public void clickGetVerificationCode() {
        String mobile = registerMobile.getText().toString();
        if (TextUtils.isEmpty(mobile) || !PhoneValidator.isMobile(mobile)) {
            TFDialog tfDialog = TFDialog.newInstance();
            tfDialog.setTitle(R.string.tishi);
            tfDialog.setMessage(R.string.register_dialog_info);
            tfDialog.setPositiveButton(R.string.choice_confirm, (View v) -> tfDialog.dismiss());
            tfDialog.show(getActivity().getSupportFragmentManager(), "");

        } else {
            // The receiver is registered before the request goes out so an SMS arriving right
            // after the send is not missed.
            registerSmsReceiver();
            // The response goes to handleCodeSentResponse; a failed request goes to ignoreError
            // and is dropped, so the countdown below still runs and the user must wait it out
            // before asking again.
            addSubscription(apiService.sendVerificationCode(mobile)
                    .a(RxSchedulers.applySchedulers())
                    .a(response -> handleCodeSentResponse(response), RegisterFragment::ignoreError));
            timer = new Timer(true);   //使用该timer完成计时
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(0x0);
                }
            }, 0, 1000);
            // Disabling the button for the countdown keeps a second tap from starting another
            // Timer and request while one is running.
            registerGetVerificationCode.setClickable(false);
            registerGetVerificationCode.setEnabled(false);
        }
    }

    /**
     * On success unlocks the code field and the submit button and restyles the button with a white
     * label; otherwise shows the server's info text and leaves them unchanged.
     */
    private void handleCodeSentResponse(BaseResponse response) {
        if (response.success()) {
            registerVerificationCode.setEnabled(true);
            registerSubmit.setEnabled(true);
            registerSubmit.setBackgroundResource(R.drawable.btn_bg_corner);
            registerSubmit.setTextColor(0xffffffff);
            Toast.makeText(getActivity(), "验证码已发送", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), response.info, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Swallows errors from sending a code; the user gets no message.
     */
    static void ignoreError(Throwable throwable) {
    }

    /**
     * Checks run in order and only the first failure is reported: a valid number, then a non-empty
     * code, then the ticked agree box. Only when all pass is the code checked with the server.
     */
    @OnClick(R.id.register_submit)
    public void clickToNext() {
        String mobile = registerMobile.getText().toString();
        String code = registerVerificationCode.getText().toString();

        if (TextUtils.isEmpty(mobile) || !PhoneValidator.isMobile(mobile)) {
            Toast.makeText(getActivity(), R.string.register_mobile_wrong, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(code)) {
            Toast.makeText(getActivity(), R.string.register_code_cannot_null, Toast.LENGTH_SHORT).show();
        } else if (!registerAgree.isChecked()) {
            Toast.makeText(getActivity(), R.string.check_service, Toast.LENGTH_SHORT).show();
        } else {
            // The mobile is captured here and passed into handleRegisterResponse, so editing the
            // field while the request runs does not change what is forwarded.
            addSubscription(apiService.checkVerificationCode(mobile, code, "2")
                    .a(RxSchedulers.applySchedulers())
                    .a(response -> handleRegisterResponse(mobile, response), RegisterFragment::ignoreErrorQuietly));
        }
    }

    static void dismissDialog(TFDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Success forwards a NavigationEvent(3) carrying the mobile. Error code 1002 opens a dialog
     * naming the number, whose confirm button closes it and posts NavigationEvent(11) while cancel
     * only closes it. Any other failure shows the server's info text.
     */
    final void handleRegisterResponse(String mobile, BaseResponse response) {
        if (response.success()) {
            NavigationEvent navigationEvent = new NavigationEvent(3);
            navigationEvent.setMobile(mobile);
            EventBus.getDefault().d(navigationEvent);
        } else if (1002 == response.getErrorCode()) {
            TFDialog dialog = TFDialog.newInstance();
            dialog.setTitle(R.string.register_mobile_existed);
            dialog.setMessage(String.format(getString(R.string.register_mobile_existed_2), mobile));
            dialog.setPositiveButton(R.string.register_bind_phone, (View v) -> {
                dismissDialog(dialog, v);
                EventBus.getDefault().d(new NavigationEvent(11));
            });
            dialog.setNegativeButton(R.string.choice_cancel, (View v) -> dismissDialog(dialog, v));
            dialog.show(getActivity().getSupportFragmentManager(), "");
        } else {
            Toast.makeText(getActivity(), response.info, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Swallows errors from the code check, so a failed request leaves the form as it was with no
     * message.
     */
    static void ignoreErrorQuietly(Throwable throwable) {
    }

    /**
     * Any earlier receiver is unregistered before being replaced, so repeated requests keep at
     * most one registration, which lasts until onDestroyView. The filter takes the SMS_RECEIVED
     * broadcast at priority 1000, well above the default of 0.
     */
    private void registerSmsReceiver() {
        if (smsReceiver != null) {
            getActivity().unregisterReceiver(smsReceiver);
        }
        smsReceiver = new SmsReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.setPriority(1000);
        intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
        getActivity().registerReceiver(smsReceiver, intentFilter);
    }
}
