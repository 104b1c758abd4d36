/*
 * Forgot-password screen: the user enters a phone number or email, requests a verification code,
 * then submits the number and code through appComponent.registerAccount. Requesting a code
 * registers an SMS receiver and starts a Timer whose CountdownTask posts to CountdownHandler once
 * a second. That handler keeps the request button disabled and counts down its label until the
 * count reaches zero. A StringValueHolder event fills in the code field, and success or leaving
 * the screen is announced by posting LoginHolder events on EventBus. onDestroyView stops the
 * timer, drops queued messages and unregisters the receiver.
 */
package cn.ixbetec.ui.fragments;

import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.ixbetec.R;
import cn.ixbetec.util.PhoneValidator;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.event.FlagHolder;
import cn.ixbetec.event.LoginHolder;
import cn.ixbetec.event.StringValueHolder;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.managers.receivers.SmsReceiver;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.views.EditTextWithDel;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ForgetPassFragment extends BasePresenterFragment implements ScrollListener {

  @BindView(R.id.register_mobile)
  EditTextWithDel registerMobile;
  @BindView(R.id.register_verification_code)
  EditTextWithDel registerVerificationCode;
  @BindView(R.id.register_get_verification_code)
  TextView registerGetVerificationCode;
  @BindView(R.id.register_input_main)
  LinearLayout registerInputMain;
  @BindView(R.id.register_submit)
  Button registerSubmit;

  private Unbinder unbinder;
  private SmsReceiver smsReceiver;
  /**
   * Created in onCreateView on the main thread, so it binds to that thread's looper; messages sent
   * from the Timer thread therefore update views on the main thread.
   */
  private CountdownHandler handler;
  private Timer timer;
  /**
   * Seconds shown on the request button. It is reset to 60 when the countdown ends or the view is
   * destroyed.
   */
  private int countdown = 60;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_login_forget, container, false);
    unbinder = ButterKnife.bind(this, view);
    handler = new CountdownHandler(this);
    // The code field stays disabled until a code has been requested.
    registerVerificationCode.setEnabled(false);
    return view;
  }
  /**
   * 注册 短信接受器
   */
  private void registerSmsReceiver() {
    smsReceiver = new SmsReceiver();
    IntentFilter myIntentFilter = new IntentFilter();
    // Priority 1000 places this receiver early in the ordered SMS broadcast.
    myIntentFilter.setPriority(1000);
    myIntentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
    getActivity().registerReceiver(smsReceiver, myIntentFilter);
  }

  @Override
  public void onDestroyView() {
    System.out.println("忘记密码destory");
    // Stopping the timer first means no further ticks are queued while the views are unbound.
    if (timer != null) {
      timer.cancel();
    }
    countdown = 60;
    unbinder.unbind();
    // Drops ticks already queued. handleMessage also returns early when
    // registerGetVerificationCode has been nulled by unbind.
    handler.removeCallbacksAndMessages(null);
    // A receiver exists only after a code was requested, so without this check it would try to
    // unregister one that was never registered.
    if (smsReceiver != null) {
      getActivity().unregisterReceiver(smsReceiver);
      smsReceiver = null;
    }
    super.onDestroyView();
  }

  @Subscribe
  public void onEvent(FlagHolder flagHolder) {
    if (!flagHolder.flag) {
      EventBus.getDefault()
          .post(new LoginHolder(4));
    }
  }

  @Subscribe
  public void onEvent(StringValueHolder holder) {
    // Puts the text carried by the event into the code field.
    registerVerificationCode.setText(holder.text);
  }


  @OnClick(R.id.register_get_verification_code)
  public void clickGetVerificationCode() {
    String phone = registerMobile.getText().toString();
    // Both a mobile number and an email address pass this check.
    boolean isMobileNum = (PhoneValidator.isMobile(phone) || PhoneValidator
        .isEmail(phone));
    if (TextUtils.isEmpty(phone) || !isMobileNum) {
      TFDialog dialog = TFDialog.newInstance()
          .setTitle(R.string.mobile_email_error)
          .setMessage(R.string.mobile_email_error_toast);
      dialog.setPositiveButton(R.string.dialog_submit, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          dialog.dismiss();
        }
      });
      dialog.show(getActivity().getSupportFragmentManager(), "");

    } else {
      // The countdown below starts right away, whatever the server answers. The first tick runs at
      // once (60 to 59), and the 60th tick, about 59 seconds later, reaches 0 and re-enables the
      // button.
      registerSmsReceiver();
      addSubscription(appComponent.sendVerificationCode(phone)
          .compose(RxUtils.io())
          .subscribe(res -> {
            if (res.success()) {
              registerVerificationCode.setEnabled(true);
              registerSubmit.setEnabled(true);
              registerSubmit.setBackgroundResource(R.drawable.bg_register_next);
              registerSubmit.setTextColor(Color.WHITE);
              Toast.makeText(getActivity(), "验证码已发送", Toast.LENGTH_SHORT).show();
            } else {
              Toast.makeText(getActivity(), res.info, Toast.LENGTH_SHORT).show();
            }

          }, throwable -> {
          }));

      // true makes the timer thread a daemon, so it does not keep the process alive.
      timer = new Timer(true);
      // 每次计数自减1
      timer.schedule(new CountdownTask(), 0, 1000);
      registerGetVerificationCode.setClickable(false);
      registerGetVerificationCode.setEnabled(false);

      registerVerificationCode.setEnabled(true);
    }
  }

  @OnClick(R.id.register_submit)
  public void clickToNext() {

    String phone = registerMobile.getText().toString();
    String code = registerVerificationCode.getText().toString();
    // An empty phone and a badly formed one show the same toast. An empty code stops before any
    // request is sent.
    if (!TextUtils.isEmpty(phone)) {
      boolean isMobileNum = (PhoneValidator.isMobile(phone) || PhoneValidator
          .isEmail(phone));
      if (isMobileNum) {
        if (TextUtils.isEmpty(code)) {
          Toast.makeText(getActivity(), R.string.please_input_verfication_code,
              Toast.LENGTH_SHORT).show();
          return;

        }
        addSubscription(appComponent.registerAccount(phone, code, "1")
            .compose(RxUtils.io())
            .subscribe(res -> {
              // On success the phone number travels with LoginHolder(3). On failure the server's
              // info is shown in a dialog. For errors, only ApiResponseException messages are
              // shown.
              if (res.success()) {
                LoginHolder holder = new LoginHolder(3);
                holder.setMobile(phone);
                EventBus.getDefault().post(holder);
              } else {
                TFDialog dialog = TFDialog.newInstance()
                    .setTitle(R.string.dialog_title);
                dialog.setMessage(res.info);
                dialog.setPositiveButton(R.string.dialog_submit, new ForgetPassDialogDismissListener(this, dialog));
                dialog.show(getActivity().getSupportFragmentManager(), "");
              }
            }, throwable -> {
              if (throwable instanceof ApiResponseException) {
                Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT)
                    .show();
              }
            }));


      } else {
        Toast.makeText(getActivity(), R.string.mobile_email_error_toast,
            Toast.LENGTH_SHORT).show();
      }
    } else {
      Toast.makeText(getActivity(),
          R.string.mobile_email_error_toast, Toast.LENGTH_SHORT).show();
    }
  }

  @OnClick(R.id.back)
  public void back() {
    // Leaving this screen is announced on the event bus with LoginHolder(0).
    EventBus.getDefault().post(new LoginHolder(0));
  }

  /**
   * Runs on the Timer thread and only posts message 1, leaving all view work to the handler.
   */
  class CountdownTask extends TimerTask {

    @Override
    public void run() {
      handler.sendEmptyMessage(1);
    }

  }

  /**
   * Static, and holds the fragment only through a WeakReference, so a queued message does not keep
   * the fragment reachable.
   */
  static class CountdownHandler extends Handler {

    private WeakReference<ForgetPassFragment> fragmentRef;

    public CountdownHandler(ForgetPassFragment fragment) {
      fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void handleMessage(Message msg) {
      ForgetPassFragment fragment = fragmentRef.get();

      if (fragment == null || fragment.registerGetVerificationCode == null) {
        return;
      }


      // Example: with countdown at 2, this tick shows 1; the next tick reaches 0, resets the count
      // to 60, cancels the timer and restores the button.
      fragment.countdown--;
      boolean isFinish = fragment.countdown <= 0;
      if (!isFinish) {
        fragment.registerGetVerificationCode.setBackgroundResource(R.drawable.bg_getcode_resend_back);
        fragment.registerGetVerificationCode.setText(String.format(fragment.getString(R.string.resend), fragment.countdown));
      } else {
        fragment.countdown = 60;
        fragment.timer.cancel();
        fragment.registerGetVerificationCode.setClickable(true);
        fragment.registerGetVerificationCode.setEnabled(true);
        fragment.registerGetVerificationCode.setBackgroundResource(R.drawable.bg_getcode_back);
        fragment.registerGetVerificationCode.setText(R.string.get_verification_code);
      }
    }
  }


}
