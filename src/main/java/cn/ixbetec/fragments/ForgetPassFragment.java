/*
 * Runs the forgot-password screen: the user enters a mobile number, requests an SMS code, enters
 * or receives the code, and submits it for checking. clickGetVerificationCode validates the
 * number, registers an SMS receiver, sends the request and starts a one-second timer, and
 * handleSendCodeResponse enables submit once the server confirms. clickToNext validates both
 * inputs, and a successful check posts a navigation event that carries the mobile. onDestroyView
 * cancels the timer, unbinds the views, clears the handler and unregisters the receiver, so it
 * relies on onCreateView having created the handler.
 */
package cn.ixbetec.fragments;

import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.api.models.bases.BaseResponse;
import cn.ixbetec.bases.BaseFragment;
import cn.ixbetec.common.utils.PhoneValidator;
import cn.ixbetec.dialogs.TFDialog;
import cn.ixbetec.events.NavigationEvent;
import cn.ixbetec.events.PasswordChangedEvent;
import cn.ixbetec.events.SmsCodeEvent;
import cn.ixbetec.managers.listeners.ActionCallback;
import cn.ixbetec.managers.receivers.SmsReceiver;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.EditTextWithDel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Timer;

/**
 * 忘记密码页面
 */
public class ForgetPassFragment extends BaseFragment implements ActionCallback {

    @Bind(R.id.register_input_main)
    LinearLayout registerInputMain;
    @Bind(R.id.register_mobile)
    EditTextWithDel registerMobile;
    @Bind(R.id.register_verification_code)
    EditTextWithDel registerVerificationCode;
    @Bind(R.id.register_get_verification_code)
    TextView registerGetVerificationCode;
    @Bind(R.id.register_submit)
    Button registerSubmit;

    /**
     * Created in onCreateView with this fragment; onDestroyView drops its pending callbacks and
     * messages.
     */
    ForgetPassHandler handler;

    /**
     * Set only once a code has been requested; onDestroyView unregisters it only if it is
     * non-null.
     */
    private SmsReceiver smsReceiver;


    Timer timer;

    /**
     * Countdown value, starting at 60, alongside the timer started in clickGetVerificationCode
     * that fires every 1000 ms.
     */
    int countdown = 60;

    public static ForgetPassFragment newInstance() {
        return new ForgetPassFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forget_pass, container, false);
        ButterKnife.bind(this, view);
        handler = new ForgetPassHandler(this);
        // The code field stays disabled until a code has been requested for a valid number.
        registerVerificationCode.setEnabled(false);
        return view;
    }

    @OnClick(R.id.pre_page)
    public void back() {
        EventBus.getDefault().post(new NavigationEvent(0));
    }

    @OnClick(R.id.register_get_verification_code)
    public void clickGetVerificationCode() {
        String mobile = registerMobile.getText().toString();
        // A number passes only if it is non-empty and matches either the mobile or the phone
        // check; an empty field fails before either validator runs.
        if (TextUtils.isEmpty(mobile) || !(PhoneValidator.isMobile(mobile) || PhoneValidator.isPhone(mobile))) {
            TFDialog tfDialog = TFDialog.newInstance().setTitle(R.string.wrong_mobile).setMessage(R.string.mobile_wrong);
            tfDialog.setPositiveButton(R.string.i_see, new MobileErrorListener(this, tfDialog));
            tfDialog.show(getActivity().getSupportFragmentManager(), "");
            return;
        }
        // The receiver is registered before sending, so it is already listening when the request
        // goes out.
        registerSmsReceiver();
        // Failures of the send request go to ignoreError, so no message appears and only the timer
        // and button changes below take effect.
        addSubscription(apiService
                .sendVerificationCode(mobile)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                        this::handleSendCodeResponse,
                        ForgetPassFragment::ignoreError
                ));
        // A daemon Timer, so its thread does not keep the process alive; the task starts at once
        // and repeats every 1000 ms.
        timer = new Timer(true);
        timer.schedule(new CountdownTask(this), 0, 1000);
        // The button is disabled right away, before the server answers, so further taps cannot
        // send more requests.
        registerGetVerificationCode.setClickable(false);
        registerGetVerificationCode.setEnabled(false);
        registerVerificationCode.setEnabled(true);
    }

    private void handleSendCodeResponse(BaseResponse response) {
        // On success submit is enabled and restyled, with 0xffffffff as opaque white ARGB text;
        // otherwise the server's info text is shown as a toast.
        if (response.success()) {
            //获得短信验证码
            registerVerificationCode.setEnabled(true);
            registerSubmit.setEnabled(true);
            registerSubmit.setBackgroundResource(R.drawable.shape_login_bg);
            registerSubmit.setTextColor(0xffffffff);
            Toast.makeText(getActivity(), "验证码已发送", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), response.info, Toast.LENGTH_SHORT).show();
        }
    }


    static void ignoreError(Throwable e) {
        // errors while sending the code are ignored
    }

    @OnClick(R.id.register_submit)
    public void clickToNext() {
        String mobile = registerMobile.getText().toString();
        String verificationCode = registerVerificationCode.getText().toString();

        // Same number check as when requesting a code, but failure here shows a toast rather than
        // a dialog.
        if (TextUtils.isEmpty(mobile) || !(PhoneValidator.isMobile(mobile) || PhoneValidator.isPhone(mobile))) {
            Toast.makeText(getActivity(), R.string.mobile_wrong, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(verificationCode)) {
            Toast.makeText(getActivity(), R.string.please_input_verification_code, Toast.LENGTH_SHORT).show();
        } else {
            // The third argument "1" is sent as given; mobile is captured so handleVerifyResponse
            // can pass it on.
            addSubscription(apiService.checkVerificationCode(mobile, verificationCode, "1")
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(
                            response -> handleVerifyResponse(mobile, response),
                            this::handleVerifyError
                    ));
        }
    }

    final void handleVerifyResponse(final String mobile, BaseResponse response) {
        // Success posts navigation event 3 with the mobile attached; failure shows a dialog with
        // the server's info message.
        if (response.success()) {
            NavigationEvent event = new NavigationEvent(3);
            event.setMobile(mobile);
            EventBus.getDefault().post(event);
        } else {
            TFDialog tfDialog = TFDialog.newInstance().setTitle(R.string.prompt);
            tfDialog.setMessage(response.info);
            tfDialog.setPositiveButton(R.string.i_see, new VerifyErrorListener(this, tfDialog));
            tfDialog.show(getActivity().getSupportFragmentManager(), "");
        }
    }

    final void handleVerifyError(Throwable throwable) {
        // Request errors show only the throwable's message as a toast.
        Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }


    private void registerSmsReceiver() {

        smsReceiver = new SmsReceiver();
        IntentFilter filter = new IntentFilter();
        // Priority 1000 ranks this receiver high among ordered-broadcast receivers for
        // SMS_RECEIVED.
        filter.setPriority(1000);
        filter.addAction("android.provider.Telephony.SMS_RECEIVED");
        getActivity().registerReceiver(smsReceiver, filter);
    }

    @Subscribe
    public void onEvent(PasswordChangedEvent event) {
        // Only a failed password change posts navigation event 4; a successful one does nothing
        // here.
        if (!event.success) {
            EventBus.getDefault().post(new NavigationEvent(4));
        }
    }

    @Subscribe
    public void onEvent(SmsCodeEvent event) {
        // Fills the code field with the code the event carries, replacing anything typed.
        registerVerificationCode.setText(event.code);
    }

    @Override
    public void onDestroyView() {
        System.out.println("忘记密码destory");
        // timer is null if no code was ever requested.
        if (timer != null) {
            timer.cancel();
        }
        ButterKnife.unbind(this);
        // Passing null removes every queued callback and message, whatever its token.
        handler.removeCallbacksAndMessages(null);
        if (smsReceiver != null) {
            getActivity().unregisterReceiver(smsReceiver);
        }
        super.onDestroyView();
    }
}
