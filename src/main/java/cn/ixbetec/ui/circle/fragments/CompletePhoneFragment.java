/*
 * Collects a phone number and an SMS code for a circle, then submits them to finish a creation
 * step. When the view is created, the phone field is prefilled from the last used number.
 * Throttled button clicks call requestVerifyCode, which starts a once-a-second Timer after the
 * request succeeds or fails. Each TimerTask tick posts message 100 to CountdownHandler on the main
 * thread, which rewrites the button label from countdown and resets everything at zero. The
 * options-menu complete item runs submit, and a success hands control to
 * CreateCircleActivity.showFinishStep.
 */
package cn.ixbetec.ui.circle.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.GetLastPhoneResponse;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.circle.activities.CreateCircleActivity;
import cn.ixbetec.ui.dialogs.TFProgressDialog;

import com.jakewharton.rxbinding.view.RxView;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class CompletePhoneFragment extends BasePresenterFragment {

    @BindView(R.id.edit_input_phone)
    EditText editInputPhone;
    @BindView(R.id.edit_input_verify)
    EditText editInputVerify;
    @BindView(R.id.btn_getVerify)
    Button btnGetVerify;
    private CreateCircleActivity activity;
    private Toast toast;
    private Timer timer;
    private CountdownHandler handler;
    private TFProgressDialog progressDialog;
    private int countdown = 60;
    private String resendFormat;
    private String circleId;

    private void bindLastPhone() {
        // Only a successful response with a non-empty phone reaches the field; anything else,
        // including an error, leaves the input untouched.
        addSubscription(apiService.getLastPhone().filter(GetLastPhoneResponse::success)
                .filter(response -> !TextUtils.isEmpty(response.getPhone()))
                .map(GetLastPhoneResponse::getPhone)
                .compose(SchedulerTransformers.io())
                .subscribe(s -> {
                    editInputPhone.setText(s);
                }, throwable -> {
                }));
    }

    /**
     * Checks the phone before the code, so when both are empty only the phone prompt shows. Only
     * emptiness is checked here, unlike the length test in requestVerifyCode. The progress dialog
     * is created once and reused across submits, and both callbacks dismiss it before reacting.
     */
    private void submit() {
        String verify = editInputVerify.getText().toString();
        String phone = editInputPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(verify)) {
            showToast("请输入验证码");
            return;
        }
        if (progressDialog == null) {
            progressDialog = new TFProgressDialog();
            progressDialog.setDefaultMessage(getString(R.string.upload_publishing));
        }
        progressDialog.show(getFragmentManager(), "dialog");
        addSubscription(apiService.verifyCircleCode(circleId, verify, phone)
                .compose(SchedulerTransformers.io())
                .subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse response) {
                        progressDialog.dismiss();
                        if (response.success()) {
                            activity.showFinishStep(null);
                        } else {
                            showToast(response.info);
                        }
                    }
                }, throwable -> {
                    progressDialog.dismiss();
                    showToast("请求失败或超时");
                }));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosting this fragment in any other activity throws ClassCastException here.
        activity = (CreateCircleActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        Bundle bundle = getArguments();
        // Arguments must be present, or getString throws NullPointerException. circleId is kept as
        // a String and passed unchanged to verifyCircleCode.
        circleId = bundle.getString("circleId");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_complete, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_com_phone_num, container, false);
        ButterKnife.bind(this, inflate);
        // throttleFirst passes the first click and drops further clicks within the next 1000 ms,
        // so a double tap sends one code request.
        addSubscription(RxView
                .clicks(btnGetVerify)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        requestVerifyCode();
                    }
                }));
        resendFormat = getString(R.string.resend);
        // Created on the main thread with the no-arg constructor, so its messages run on that
        // thread's looper, where the button may be touched.
        handler = new CountdownHandler(this);
        bindLastPhone();
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timer != null)
            timer.cancel();
        // Cancelling the timer stops new ticks, and removing queued what-100 messages stops ticks
        // already posted from touching the discarded view.
        handler.removeMessages(100);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_complete) {
            submit();
        }
        return super.onOptionsItemSelected(item);
    }

    public void requestVerifyCode() {
        String phone = editInputPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        } else if (phone.length() < 11) {
            showToast("手机号不正确");
            return;
        }
        addSubscription(apiService.getCircleVerifyCode(phone)
                .compose(SchedulerTransformers.io())
                .subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse response) {
                        if (response.success()) {
                            showToast("验证码已发送");
                            startCountdown();
                        } else {
                            showToast(response.info);
                        }

                    }
                }, throwable -> {
                    // A failed request still starts the countdown, locking the button just as a
                    // success does.
                    showToast("验证码发送失败");
                    startCountdown();
                }));
    }

    /**
     * Cancels any running countdown and starts a new one. Daemon timer: the first tick comes at
     * once, then one every 1000 ms.
     */
    private void startCountdown() {
        if (timer != null)
            timer.cancel();
        timer = new Timer(true);
        timer.schedule(new CountdownTask(), 0, 1000);
    }

    /**
     * One Toast is reused, so a new tip replaces the text on screen instead of queueing behind it.
     */
    protected void showToast(String tip) {
        if (toast == null) {
            toast = Toast.makeText(activity, tip, Toast.LENGTH_SHORT);
        } else {
            toast.setText(tip);
        }
        toast.show();
    }

    /**
     * Holds the fragment through a WeakReference so pending messages do not keep it reachable. A
     * tick is ignored once the fragment is collected or its button has been unbound.
     */
    static class CountdownHandler extends Handler {
        private WeakReference<CompletePhoneFragment> fragmentRef;

        public CountdownHandler(CompletePhoneFragment fragment) {
            super();
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            CompletePhoneFragment fragment = fragmentRef.get();
            if (fragment != null) {
                Button btn = fragment.btnGetVerify;
                if (btn == null)
                    return;
                // Trace from countdown 60: the first tick shows 60 and leaves 59 because of the
                // post-decrement, so labels 60 down to 1 appear over 60 ticks. The 61st tick finds
                // 0, resets it to 60, cancels the timer and re-enables the button.
                if (fragment.countdown > 0) {
                    btn.setEnabled(false);
                    String label = String.format(fragment.resendFormat, fragment.countdown--);
                    btn.setText(label);
                } else {
                    fragment.countdown = 60;
                    fragment.timer.cancel();
                    btn.setText("获取验证码");
                    btn.setEnabled(true);
                }
            }
        }
    }

    /**
     * An inner class so it can reach the fragment's handler. It runs on the Timer's daemon thread
     * and only posts a message, leaving all UI work to the handler.
     */
    class CountdownTask extends TimerTask {

        @Override
        public void run() {
            handler.sendEmptyMessage(100);
        }
    }

}
