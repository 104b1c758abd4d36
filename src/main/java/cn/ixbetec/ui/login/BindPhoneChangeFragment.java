/*
 * Runs a three-step flow for replacing the account's bound phone: fetch and show the current
 * number masked, verify a code sent to it, then bind a new number with its own code. The integer
 * step drives the flow: updateStepView redraws indicators and inputs from it, onViewClicked sends
 * the action button to verifyCode or bindNewPhone by it, and requestCode picks which number
 * receives a code by it. Each of the three server requests that shows the shared progress dialog
 * dismisses it in both its success and error callbacks. A one-minute countdown on the get-code
 * button runs between a successful code request and the next step change.
 */
package cn.ixbetec.ui.login;

import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.Guideline;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.ixbetec.R;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.calendar.presenter.PlainView;
import cn.ixbetec.calendar.presenter.UserApi;
import cn.ixbetec.calendar.presenter.impl.UserPresenter;
import cn.ixbetec.event.IntHolder;
import cn.ixbetec.util.PhoneValidator;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.ui.dialogs.TFProgressDialog;

import rx.Observable;
import rx.Subscription;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements PlainView so that UserPresenter can be built with this fragment as its view in
 * onCreateView.
 */
public class BindPhoneChangeFragment extends BasePresenterFragment implements PlainView {
    @BindView(R.id.guideline)
    Guideline guideline;
    @BindView(R.id.iv_second)
    ImageView ivSecond;
    @BindView(R.id.tv_bind1)
    TextView tvBind1;
    @BindView(R.id.iv_line2)
    ImageView ivLine2;
    @BindView(R.id.iv_third)
    ImageView ivThird;
    @BindView(R.id.tv_third)
    TextView tvThird;
    @BindView(R.id.iv_line1)
    ImageView ivLine1;
    @BindView(R.id.iv_first)
    ImageView ivFirst;
    @BindView(R.id.tv_bind3)
    TextView tvBind3;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_action_ok)
    TextView tvActionOk;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.tv_bind_success)
    TextView tvBindSuccess;
    @BindView(R.id.v_input_line_1)
    View vInputLine1;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.v_input_line_2)
    View vInputLine2;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; after that every
     * bound view field is null.
     */
    Unbinder unbinder;

    private UserApi presenter;
    private TFProgressDialog progressDialog;
    /**
     * Kept apart from the other subscriptions so updateStepView can stop a running countdown when
     * the step changes.
     */
    private Subscription countdownSubscription;
    // 1: 验证原手机号, 2: 绑定新手机号, 3: 绑定完成
    private int step = 1;

    /**
     * Current bound number from getCurrentBindPhone; it stays null if that fetch fails or returns
     * empty, and then step 1 code requests stop at the empty check in requestCode.
     */
    private String phoneNumber;

    /**
     * Step 2 action: checks for an empty phone, then an empty code, then the phone format, each
     * stopping with a toast, before calling bindPhone; success moves to step 3 and posts
     * IntHolder(2).
     */
    private void bindNewPhone() {
        String phone = edPhone.getText().toString();
        String code = edCode.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(getActivity(), R.string.please_input_mobile_phone, Toast.LENGTH_LONG).show();
            return;
        }
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(getActivity(), R.string.please_input_code, Toast.LENGTH_LONG).show();
            return;
        }
        if (!PhoneValidator.isMobileNumber(phone)) {
            Toast.makeText(getActivity(), R.string.err_user_phoneNo_format, Toast.LENGTH_LONG).show();
            return;
        }

        if (progressDialog != null) {
            progressDialog.show(getFragmentManager(), "dialog");
        }
        // Derives the type from the stored from value: when it is empty, the account check chooses
        // 7 or 0; otherwise the text is parsed, so it must be a decimal integer, as
        // LastBindAccountFragment writes it with setFrom("" + int). For example, from "3" gives
        // type 3.
        int type;
        if (TextUtils.isEmpty(UserPrefs.getFrom())) {
            if (PhoneValidator.isValidAccount(UserPrefs.getUserAccount())) {
                type = 7;
            } else {
                type = 0;
            }
        } else {
            type = Integer.valueOf(UserPrefs.getFrom());
        }
        LogUtils2.logDebug("test_log", "from:" + type);

        addSubscription(presenter.bindPhone(phone, code, type, response -> {
            // The dialog is dismissed in both callbacks so it closes whichever way the request
            // ends.
            DialogFragment activeDialog = progressDialog;
            if (activeDialog != null) {
                activeDialog.dismiss();
            }
            if (response.success()) {
                step = 3;
                updateStepView();
                EventBus.getDefault().post(new IntHolder(2));
            }
        }, error -> {
            DialogFragment activeDialog = progressDialog;
            if (activeDialog != null) {
                activeDialog.dismiss();
            }
            // Only ApiResponseException messages are toasted; any other error just closes the
            // dialog.
            if (error instanceof ApiResponseException) {
                ToastUtil.showToast(error.getMessage());
            }
        }));
    }

    /**
     * Step 1 action: sends the fetched phoneNumber with the typed code to checkCurrentBindPhone,
     * so only the code is checked locally. Success moves to step 2, whose redraw clears the code
     * field and swaps the masked number for the new-number input.
     */
    private void verifyCode() {
        String code = edCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(getActivity(), R.string.please_input_code, Toast.LENGTH_LONG).show();
            return;
        }
        if (progressDialog != null) {
            progressDialog.show(getFragmentManager(), "dialog");
        }
        addSubscription(presenter.checkCurrentBindPhone(phoneNumber, code, response -> {
            DialogFragment activeDialog = progressDialog;
            if (activeDialog != null) {
                activeDialog.dismiss();
            }
            if (response.success()) {
                step = 2;
                updateStepView();
            }
        }, error -> {
            DialogFragment activeDialog = progressDialog;
            if (activeDialog != null) {
                activeDialog.dismiss();
            }
            if (error instanceof ApiResponseException) {
                ToastUtil.showToast(error.getMessage());
            }
        }));
    }

    /**
     * Picks the target number by step: step 1 uses the fetched number and later steps use the
     * typed one. The number is then checked for emptiness and format before a code is requested.
     */
    private void requestCode() {
        String phone;
        if (step == 1) {
            phone = phoneNumber;
        } else {
            phone = edPhone.getText().toString();
        }
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(getActivity(), R.string.please_input_mobile_phone, Toast.LENGTH_LONG).show();
            return;
        }
        if (!PhoneValidator.isMobileNumber(phone)) {
            Toast.makeText(getActivity(), R.string.err_user_phoneNo_format, Toast.LENGTH_LONG).show();
            return;
        }
        // The button is disabled before the request so repeated taps cannot send twice. On success
        // the countdown keeps it disabled, and an unsuccessful reply or an error re-enables it here.
        tvGetCode.setEnabled(false);
        tvGetCode.setClickable(false);
        addSubscription(presenter.generateVerificationCode(phone, response -> {
            if (response.success()) {
                startCountdown();
            } else {
                tvGetCode.setEnabled(true);
                tvGetCode.setClickable(true);
            }
        }, error -> {
            if (error instanceof ApiResponseException) {
                ToastUtil.showToast(error.getMessage());
            }
            tvGetCode.setEnabled(true);
            tvGetCode.setClickable(true);
        }));
    }

    /**
     * Called from onCreateView. A successful, non-empty reply stores the number and enters step 1
     * through showMaskedPhone; otherwise step and views are left as they were.
     */
    private void fetchPhoneNumber() {
        if (progressDialog != null) {
            progressDialog.show(getFragmentManager(), "dialog");
        }
        addSubscription(presenter.getCurrentBindPhone(response -> {
            DialogFragment activeDialog = progressDialog;
            if (activeDialog != null) {
                activeDialog.dismiss();
            }
            if (response.success() && !TextUtils.isEmpty(response.getData())) {
                phoneNumber = response.getData();
                showMaskedPhone();
            }
        }, error -> {
            DialogFragment activeDialog = progressDialog;
            if (activeDialog != null) {
                activeDialog.dismiss();
            }
            LogUtils2.logErrorWithTrace("text_log", error.getMessage(), error);

            if (error instanceof ApiResponseException) {
                ToastUtil.showToast(error.getMessage());
            }
        }));
    }

    /**
     * Keeps the first three characters and everything from index 7, hiding the four in between, so
     * the number needs at least seven characters. For example, 12345678901 shows as 123****8901.
     */
    private void showMaskedPhone() {
        tvPhone.setText(String.format("%s****%s", phoneNumber.substring(0, 3), phoneNumber.substring(7)));
        edCode.setText("");
        tvGetCode.setEnabled(true);
        tvGetCode.setClickable(true);
        tvActionOk.setText(R.string.next_step);
        step = 1;
        updateStepView();
    }

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static BindPhoneChangeFragment newInstance() {
        Bundle args = new Bundle();
        BindPhoneChangeFragment fragment = new BindPhoneChangeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Redraws the step indicators, inputs and action button for step 1, 2 or 3. Any other value
     * leaves those views untouched but still resets the code controls below. Step 3 hides the
     * action button, which is why onViewClicked has no case for it.
     */
    private void updateStepView() {
        switch (step) {
            case 1:
                tvPhone.setVisibility(View.VISIBLE);
                edPhone.setVisibility(View.GONE);
                ivFirst.setImageResource(R.drawable.bind_phone_first);
                ivSecond.setImageResource(R.drawable.bind_phone_second);
                ivThird.setImageResource(R.drawable.bind_phone_third);
                tvThird.setEnabled(false);
                tvBind1.setEnabled(false);
                tvBind3.setEnabled(true);
                ivLine1.setImageResource(R.drawable.bind_phone_line_doing);
                ivLine2.setImageResource(R.drawable.bind_phone_line_waiting);
                tvActionOk.setText(R.string.next_step);
                vInputLine1.setVisibility(View.VISIBLE);
                vInputLine2.setVisibility(View.VISIBLE);
                rlCode.setVisibility(View.VISIBLE);
                tvBindSuccess.setVisibility(View.GONE);
                break;
            case 2:
                tvPhone.setVisibility(View.GONE);
                edPhone.setVisibility(View.VISIBLE);
                ivFirst.setImageResource(R.drawable.bind_phone_first);
                ivSecond.setImageResource(R.drawable.bind_phone_second_finish);
                ivThird.setImageResource(R.drawable.bind_phone_third);
                tvThird.setEnabled(false);
                tvBind1.setEnabled(true);
                tvBind3.setEnabled(true);
                ivLine1.setImageResource(R.drawable.bind_phone_line_finish);
                ivLine2.setImageResource(R.drawable.bind_phone_line_doing);
                tvActionOk.setText(R.string.bind_phone_action_ok);
                vInputLine1.setVisibility(View.VISIBLE);
                vInputLine2.setVisibility(View.VISIBLE);
                rlCode.setVisibility(View.VISIBLE);
                tvBindSuccess.setVisibility(View.GONE);
                break;
            case 3:
                tvPhone.setVisibility(View.GONE);
                edPhone.setVisibility(View.GONE);
                ivFirst.setImageResource(R.drawable.bind_phone_first);
                ivSecond.setImageResource(R.drawable.bind_phone_second_finish);
                ivThird.setImageResource(R.drawable.bind_phone_third_finish);
                tvThird.setEnabled(true);
                tvBind1.setEnabled(true);
                tvBind3.setEnabled(true);
                ivLine1.setImageResource(R.drawable.bind_phone_line_finish);
                ivLine2.setImageResource(R.drawable.bind_phone_line_finish);
                vInputLine1.setVisibility(View.GONE);
                vInputLine2.setVisibility(View.GONE);
                rlCode.setVisibility(View.GONE);
                tvActionOk.setVisibility(View.GONE);
                tvBindSuccess.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // Stopping the countdown here keeps a tick from an earlier step from relabelling or
        // re-enabling the button after the reset.
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
        }

        // Each step change clears the typed code and returns the get-code button to its ready
        // state, so a code typed in step 1 is not carried into step 2.
        if (tvGetCode != null) {
            edCode.setText("");
            tvGetCode.setText(R.string.get_code);
            tvGetCode.setEnabled(true);
            tvGetCode.setClickable(true);
            tvGetCode.setTextColor(Color.parseColor("#039ae3"));
        }
    }

    /**
     * Order matters: views are bound and the presenter and dialog are created before
     * fetchPhoneNumber, which uses all three.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_phone, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = new UserPresenter(this);
        progressDialog = new TFProgressDialog();
        fetchPhoneNumber();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field through the binding's unbind, which is why the countdown
        // subscriber checks tvGetCode for null.
        unbinder.unbind();
    }

    /**
     * The action button's meaning depends on step: 1 verifies the old number's code and 2 binds
     * the new number; any other step does nothing.
     */
    @OnClick({R.id.tv_get_code, R.id.tv_action_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                requestCode();
                break;
            case R.id.tv_action_ok:
                switch (step) {
                    case 1:
                        verifyCode();
                        break;
                    case 2:
                        bindNewPhone();
                        break;
                }
                break;
        }
    }

    /**
     * Disables the button and shows 60 at once; the first interval tick follows one second later.
     */
    void startCountdown() {
        tvGetCode.setEnabled(false);
        tvGetCode.setClickable(false);
        tvGetCode.setText(String.format("重新获取（%d）", 60));
        tvGetCode.setTextColor(Color.parseColor("#999999"));
        // interval emits 0, 1, 2... once per second and map turns each n into 59 - n, so labels
        // run from 59 down to 0, where the button is re-enabled. For example, n = 10 arrives after
        // eleven seconds and shows 49. takeWhile ends the stream after n = 59, or as soon as
        // something else such as updateStepView re-enables the button.
        countdownSubscription = Observable.interval(1L, TimeUnit.SECONDS)
                .takeWhile(aLong -> aLong <= 59L && !tvGetCode.isEnabled())
                .map(aLong -> 59L - aLong)
                .compose(RxUtils.SchedulerTransformers.io())
                .subscribe(time -> {
                    if (time > 0L && tvGetCode != null) {
                        tvGetCode.setText(String.format("重新获取（%d）", time));
                    }
                    if (time <= 0L && tvGetCode != null) {
                        tvGetCode.setText(R.string.get_code);
                        tvGetCode.setEnabled(true);
                        tvGetCode.setClickable(true);
                        tvGetCode.setTextColor(Color.parseColor("#039ae3"));
                    }
                }, throwable -> {
                    // On error the button is restored to its ready state so another code can be
                    // requested.
                    if (tvGetCode != null) {
                        tvGetCode.setText(R.string.get_code);
                        tvGetCode.setEnabled(true);
                        tvGetCode.setClickable(true);
                        tvGetCode.setTextColor(Color.parseColor("#039ae3"));
                    }
                });
        // Also handed to addSubscription along with the fragment's request subscriptions.
        addSubscription(countdownSubscription);
    }
}
