/*
 * Lets the user attach a verified phone number to a circle while hosted in CreateCircleActivity.
 * On view creation it binds the fields, registers a subscription built on the get-code button, and
 * asks the service for the last phone used, with setPhoneText as the handler and hasPhone testing
 * for a non-empty number. requestVerifyCode checks the number before asking the service to send a
 * code; the complete menu action checks both fields, shows a progress dialog and submits circleId,
 * code and phone. Messages go through one reused toast, and onDestroyView cancels the countdown
 * timer and clears queued handler messages.
 */
package cn.ixbetec.circle.fragments;

import android.content.Context;
import android.os.Bundle;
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

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.api.models.GetLastPhoneResponse;
import cn.ixbetec.bases.BaseFragment;
import cn.ixbetec.circle.activities.CreateCircleActivity;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.utils.rx.RxSchedulers;

import java.util.Timer;
import java.util.concurrent.TimeUnit;

public class CompletePhoneFragment extends BaseFragment {

    @Bind(R.id.et_input_phone)
    EditText editInputPhone;
    @Bind(R.id.et_input_verify)
    EditText editInputVerify;
    @Bind(R.id.bt_get_verification_code)
    Button btnGetVerify;
    TFProgressDialog progressDialog;
    private String circleId;
    private Toast toast;

    CreateCircleActivity activity;

    /**
     * Starts at 60 and is not changed anywhere in this class.
     */
    int countdownSeconds = 60;

    /**
     * Created only when a code request fails; cancelled in onDestroyView.
     */
    Timer countDownTimer;


    @Override
    public void onAttach(Context activity1) {
        super.onAttach(activity1);
        // The cast means this fragment can only be attached to CreateCircleActivity; any other
        // host throws ClassCastException.
        activity = (CreateCircleActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Requires arguments: null arguments throw here. The circleId read here is later sent with
        // the completion request.
        circleId = getArguments().getString("circleId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_complete_phone, container, false);
        ButterKnife.bind(this, view);
        addSubscription(com.f.a.b.a_2.a(btnGetVerify).c(1000L, TimeUnit.MILLISECONDS).c(new TimeCardViewHolder(this)));
        // Both are set after binding and before any request starts, so they exist once
        // onCreateView returns.
        buttonText = getString(R.string.get_verification_code);
        handler = new VerifyCodeHandler(this);
        requestLastPhone();
        return view;
    }

    private void requestLastPhone() {
        // setPhoneText and onIgnoredError are the two handlers given;
        // GetLastPhoneResponse::success and hasPhone are also passed into the chain, so an empty
        // phone never reaches the field.
        addSubscription(IxbeTecService.getLastPhone()
                .b(GetLastPhoneResponse::success)
                .b(CompletePhoneFragment::hasPhone)
                .e(GetLastPhoneResponse::getPhone)
                .a(RxSchedulers.applySchedulers())
                .a(this::setPhoneText, CompletePhoneFragment::onIgnoredError));
    }


    /**
     * TextUtils.isEmpty treats null and "" alike, so this is true only for a non-empty phone; the
     * result is a boxed Boolean.
     */
    private static Boolean hasPhone(GetLastPhoneResponse response) {
        return !TextUtils.isEmpty(response.getPhone());
    }

    private void setPhoneText(String phone) {
        editInputPhone.setText(phone);
    }

    private static void onIgnoredError(Throwable throwable) {
        // do nothing
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_default, menu);
    }

    /**
     * Only length is checked: "12345678901" (11 characters) is sent, while "1234567890" (10) gets
     * the incorrect-number toast.
     */
    public void requestVerifyCode() {
        String number = editInputPhone.getText().toString();
        if (TextUtils.isEmpty(number)) {
            showToast("请输入手机号");
        } else if (number.length() < 11) {
            showToast("手机号不正确");
        } else {
            // SendVerifyCodeAction, given this fragment, and onVerifyCodeError are the two
            // handlers for the result.
            addSubscription(IxbeTecService.sendVerifyCode(number)
                    .a(RxSchedulers.applySchedulers())
                    .a(new SendVerifyCodeAction(this), this::onVerifyCodeError));
        }
    }

    final void onVerifyCodeError(Throwable e) {
        showToast("验证码发送失败");
        // A new timer is made on each failure; the true argument makes its thread a daemon so it
        // does not keep the process alive.
        countDownTimer = new Timer(true);
        // CountdownTask first runs with no delay and then every 1000 ms until the timer is
        // cancelled.
        countDownTimer.schedule(new CountdownTask(this), 0, 1000);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the complete action submits; every item still goes on to the superclass.
        if (item.getItemId() == R.id.action_complete) {
            submitVerify();
        }
        return super.onOptionsItemSelected(item);
    }

    private void submitVerify() {
        String verifyCode = editInputVerify.getText().toString();
        String phone = editInputPhone.getText().toString();
        // Unlike requestVerifyCode, only emptiness is checked here, not the 11-character minimum.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
        } else if (TextUtils.isEmpty(verifyCode)) {
            showToast("请输入验证码");
        } else {
            // The dialog is built once and reused, so later submits show it again with the same
            // loading message.
            if (progressDialog == null) {
                progressDialog = new TFProgressDialog();
                progressDialog.setMessage(getString(R.string.loading));
            }
            // Shown before the request starts; onSubmitError dismisses it on failure.
            progressDialog.show(getFragmentManager(), "dialog");
            addSubscription(IxbeTecService.completePhone(circleId, verifyCode, phone)
                    .a(RxSchedulers.applySchedulers())
                    .a(new CompletePhoneAction(this), this::onSubmitError));
        }
    }

    private void onSubmitError(Throwable throwable) {
        // submitVerify always creates progressDialog before starting the request that leads here,
        // so it is never null at this point.
        progressDialog.dismiss();
        showToast("请求失败或超时");
    }

    protected void showToast(String msg) {
        // One toast is kept and its text replaced, so a new message takes over the shown one
        // instead of queueing; it is built with the activity set in onAttach.
        if (toast == null) {
            toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer exists only after a failed code request, hence the null check.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Removes queued messages with code 100 so none are handled after the view is gone.
        handler.removeMessages(100);
    }


    /**
     * Label read in onCreateView from R.string.get_verification_code.
     */
    String buttonText;
    /**
     * Created in onCreateView with a reference to this fragment.
     */
    VerifyCodeHandler handler;


}
