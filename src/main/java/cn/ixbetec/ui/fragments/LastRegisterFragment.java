/*
 * Runs the phone-number registration screen, which takes a phone number, an SMS verification code
 * and a password. Requesting a code validates the number, registers an SMS receiver, calls
 * apiService.requestVeriCodeByType with type 2 and, on success, disables the code button for a
 * 60-second countdown. Three text watchers decide whether the register button is enabled, and
 * agreeChecked decides whether register, and one of the social buttons, go ahead or first show the
 * agreement dialog. A successful registration writes the returned user into UserPrefs and a saved
 * AccountObj, posts IntHolder and FinishEvent on EventBus, then opens the next screen and finishes
 * the host. Statistics rows are inserted through FlowManager on view creation, on some clicks and
 * on every pause.
 */
package cn.ixbetec.ui.fragments;

import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.ixbetec.R;
import cn.ixbetec.util.PhoneValidator;
import cn.ixbetec.common.utils.codec.PasswordEncoder;
import cn.ixbetec.ui.notebook.wrapper.FinishEvent;
import cn.ixbetec.event.IntHolder;
import cn.ixbetec.event.LoginHolder;
import cn.ixbetec.event.StringValueHolder;
import cn.ixbetec.common.WebUrls;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.calendar.presenter.impl.UserPresenter;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.managers.receivers.SmsReceiver;
import cn.ixbetec.support.mvp.model.bean.AccountObj;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.support.utils.statistics.StatisticsClickInfo;
import cn.ixbetec.support.utils.statistics.StatisticsExposureInfo;
import cn.ixbetec.support.utils.statistics.StatisticsStayInfo;
import cn.ixbetec.support.utils.statistics.StatisticsTimeUtils;
import cn.ixbetec.ui.activities.MainActivity;
import cn.ixbetec.ui.activities.WebViewActivity;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.login.NewLoginActivity;
import cn.ixbetec.ui.mine.EditMineDataActivity;
import cn.ixbetec.util.KeyboardUtil;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LastRegisterFragment extends BasePresenterFragment implements ScrollListener {

    /**
     * Starts false, so the first tap on register or on the login_via_wx button opens the agreement
     * dialog. Only toggleAgree changes it.
     */
    public boolean agreeChecked;
    @BindView(R.id.account_input)
    EditText accountInput;
    @BindView(R.id.account_input_clear)
    ImageView accountInputClear;
    @BindView(R.id.verify_code_input)
    EditText verifyCodeInput;
    @BindView(R.id.verify_input_clear)
    ImageView verifyInputClear;
    @BindView(R.id.verify_code_get)
    TextView verifyCodeGet;
    @BindView(R.id.password_input)
    EditText passwordInput;
    @BindView(R.id.account_register)
    TextView accountRegister;
    @BindView(R.id.read_service)
    TextView readService;
    @BindView(R.id.login_via_qq)
    ImageView loginViaQq;
    @BindView(R.id.login_via_sina)
    ImageView loginViaSina;
    @BindView(R.id.login_via_wx)
    ImageView loginViaWx;
    @BindView(R.id.social_text)
    TextView socialText;
    @BindView(R.id.left_line)
    View leftLine;
    @BindView(R.id.right_line)
    View rightLine;
    @BindView(R.id.img_agree)
    ImageView imgAgree;
    private Unbinder unbinder;
    private SmsReceiver smsReceiver;
    /**
     * Runs 60000 ms and ticks every 1000 ms. It is started only after a successful code request,
     * and onDestroyView cancels it. onFinish restores the button that the success path disabled.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onFinish() {
            verifyCodeGet.setEnabled(true);
            verifyCodeGet.setText(R.string.get_verification_code);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 45500 ms left shows as 45 and the last tick
            // shows 0 or 1 before onFinish.
            verifyCodeGet.setText(String.format(getString(R.string.resend), millisUntilFinished / 1000));
        }
    };

    public LastRegisterFragment() {
        new WeakHandler(this);
    }

    private void requestVerifyCode() {
        final String account = accountInput.getText().toString();
        // Both checks must pass before anything else runs; an empty or invalid number only shows
        // the toast at the end and registers no receiver.
        if (!TextUtils.isEmpty(account) && PhoneValidator.isPhoneNumber(account)) {
            // The receiver is registered before the network call, so it is already listening when
            // the SMS arrives.
            registerSmsReceiver();
            addSubscription(apiService.requestVeriCodeByType(account, 2)
                    .compose(RxUtils.io())
                    .subscribe(response -> {
                        if (response.success()) {
                            StatisticsClickInfo statisticsClickInfo = new StatisticsClickInfo("TF_BP_APP_C_003", 1);
                            FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(statisticsClickInfo);
                            // Keeps the button disabled so no second request can start until
                            // countDownTimer.onFinish re-enables it.
                            verifyCodeGet.setEnabled(false);
                            countDownTimer.start();
                            Toast.makeText(getActivity(), "验证码已发送", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), response.info, Toast.LENGTH_SHORT).show();
                        }
                    }, error -> {
                        // Only ApiResponseException errors give feedback; any other error ends
                        // without a message.
                        if (error instanceof ApiResponseException) {
                            // An exact text match on the server message picks the dialog path. On
                            // confirm, LastRegisterEventConfirmListener takes over; cancel only
                            // dismisses.
                            if (TextUtils.equals(error.getLocalizedMessage(),"手机号已被注册")) {
                                TFDialog dialog = TFDialog.newInstance();
                                dialog.setTitle("提示");
                                dialog.setMessage("该手机号已被注册，将为你跳转至手机验证码登录。");
                                dialog.setPositiveButton("确定", new LastRegisterEventConfirmListener(this, dialog));
                                dialog.setNegativeButton("取消", (View.OnClickListener) view -> dialog.dismiss());
                                dialog.show(getActivity().getSupportFragmentManager(), "");
                            } else {
                                ToastUtil.showToast(error.getLocalizedMessage());
                            }

                        }
                    }));
        } else {
            ToastUtil.showToast("请输入正确的手机号");
        }
    }

    /**
     * Arguments are an empty Bundle; the fragment reads nothing from them.
     */
    public static LastRegisterFragment newInstance() {

        Bundle args = new Bundle();
        LastRegisterFragment fragment = new LastRegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Every change in any of the three watched inputs calls this. Text is trimmed first, so an
     * account of "  " counts as empty and leaves the button disabled at alpha 0.5.
     */
    private void updateRegisterButtonState() {
        if (TextUtils.isEmpty(accountInput.getText().toString().trim())
                || TextUtils.isEmpty(passwordInput.getText().toString().trim())
                || TextUtils.isEmpty(verifyCodeGet.getText().toString().trim())) {
            accountRegister.setAlpha(0.5f);
            accountRegister.setEnabled(false);
        } else {
            accountRegister.setAlpha(1);
            accountRegister.setEnabled(true);
        }
    }

    /**
     * The receiver is kept in smsReceiver so onDestroyView can unregister it. Each call builds a
     * new receiver and overwrites the field.
     */
    private void registerSmsReceiver() {
        smsReceiver = new SmsReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.setPriority(1000);
        intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
        getActivity().registerReceiver(smsReceiver, intentFilter);
    }

    /**
     * The agree button only flips agreeChecked to true, because the dialog is shown only while it
     * is false. The action that opened the dialog is not repeated, so the user has to tap again.
     */
    public void showAgreementDialog() {
        TFDialog tfDialog = TFDialog.newInstance();
        tfDialog.setTitle(R.string.dialog_reminder_title);
        tfDialog.setMessage(R.string.dialog_agree_agreement);
        tfDialog.setPositiveButton(R.string.dialog_agree_app, view -> {
            tfDialog.dismiss();
            toggleAgree();
        });
        tfDialog.setNegativeButton(R.string.dialog_no_agree_app, view -> tfDialog.dismiss());
        tfDialog.show(getChildFragmentManager(), tag);
        // With cancel disabled, back and outside taps do nothing; the user has to pick one of the
        // two buttons.
        tfDialog.setCancelable(false);
    }


    /**
     * The image follows the flag. For example, false becomes true and the background switches to
     * login_agree_select_true.
     */
    public void toggleAgree() {
        agreeChecked = !agreeChecked;
        imgAgree.setBackgroundResource(agreeChecked ? R.drawable.login_agree_select_true : R.drawable.login_agree_select_false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_last_register, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound fields and listeners.
        unbinder = ButterKnife.bind(this, view);
        UserPresenter presenter = new UserPresenter(this);

        TFProgressDialog progressDialog = new TFProgressDialog();

        // One click record and one exposure record are inserted each time the view is created,
        // including re-creation.
        StatisticsClickInfo statisticsClickInfo = new StatisticsClickInfo("TF_BP_APP_C_001", 1);
        FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(statisticsClickInfo);

        FlowManager.getModelAdapter(StatisticsExposureInfo.class).insert(new StatisticsExposureInfo("TF_BP_APP_E_001", 1));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is cancelled before unbinding so that onTick and onFinish never run against
        // views the unbinder has set to null.
        countDownTimer.cancel();
        unbinder.unbind();
        // The field is set to null after unregistering, so a later onDestroyView with no new code
        // request does not unregister the same receiver twice.
        if (smsReceiver != null) {
            getActivity().unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
    }

    /**
     * register posts this event on success, and any subscriber that receives it closes its host
     * activity.
     */
    @Subscribe
    public void onEvent(FinishEvent finishHolder) {
        getActivity().finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        KeyboardUtil.hideKeyboard(getActivity());
        // The stay time covers the span since onResume called setStartTime, so each resume/pause
        // pair gives one record.
        FlowManager.getModelAdapter(StatisticsStayInfo.class).insert(new StatisticsStayInfo("TF_BP_APP_R_002", 1, StatisticsTimeUtils.getStayTime()));
    }

    @Override
    public void onResume() {
        super.onResume();
        StatisticsTimeUtils.setStartTime();
    }

    @OnClick({R.id.read_service, R.id.account_input_clear, R.id.verify_input_clear,
            R.id.verify_code_get, R.id.account_register, R.id.login_via_qq, R.id.login_via_sina, R.id.login_via_wx, R.id.iv_back
            , R.id.goto_login, R.id.read_service_2, R.id.linear_agree})
    public void onViewClicked(View view) {
        // The two service links open different URLs under the same title string. iv_back and
        // goto_login only post LoginHolder codes 4 and 0 on EventBus; the screen change happens in
        // whatever subscribes. login_via_qq and login_via_sina do nothing.
        switch (view.getId()) {
            case R.id.read_service:
                WebViewActivity.startWebView(getActivity(), WebUrls.clauseUrl, getResources().getString(R.string.terms_of_service), false);
                break;
            case R.id.account_input_clear:
                accountInput.setText("");
                break;
            case R.id.verify_input_clear:
                verifyCodeInput.setText("");
                break;
            case R.id.verify_code_get:
                requestVerifyCode();
                break;
            case R.id.account_register:
                // When the terms are not accepted, the dialog appears instead and no validation or
                // request runs.
                if (agreeChecked) {
                    register();
                } else {
                    showAgreementDialog();
                }
                break;
            case R.id.login_via_qq:

                break;
            case R.id.login_via_sina:

                break;
            case R.id.login_via_wx:
                if (agreeChecked) {
                    // Only a click statistic is recorded here, with value 2.
                    StatisticsClickInfo statisticsClickInfo = new StatisticsClickInfo("TF_BP_APP_C_004", 2);
                    FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(statisticsClickInfo);
                } else {
                    showAgreementDialog();
                }
                break;
            case R.id.iv_back:
                EventBus.getDefault().post(new LoginHolder(4));
                break;
            case R.id.goto_login:
                EventBus.getDefault().post(new LoginHolder(0));
                break;
            case R.id.read_service_2:
                WebViewActivity.startWebView(getActivity(), WebUrls.agreementUrl, getResources().getString(R.string.terms_of_service), false);
                break;
            case R.id.linear_agree:
                toggleAgree();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The watchers are attached here because ButterKnife has already filled the fields in
        // onCreateView, which runs before onViewCreated.
        accountInput.addTextChangedListener(accountTextWatcher);
        verifyCodeInput.addTextChangedListener(verifyCodeTextWatcher);
        passwordInput.addTextChangedListener(passwordTextWatcher);


    }

    private TextWatcher accountTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The field's current text is read instead of s; both hold the same content.
            if (!TextUtils.isEmpty(accountInput.getText().toString())) {
                accountInputClear.setVisibility(View.VISIBLE);
            } else {
                // GONE frees the clear icon's space in the layout. The verify watcher uses
                // INVISIBLE, which keeps that space.
                accountInputClear.setVisibility(View.GONE);
            }
            updateRegisterButtonState();

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private TextWatcher verifyCodeTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(verifyCodeInput.getText().toString())) {
                verifyInputClear.setVisibility(View.VISIBLE);
            } else {
                verifyInputClear.setVisibility(View.INVISIBLE);
            }
            updateRegisterButtonState();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private TextWatcher passwordTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // The password has no clear icon, so this watcher only refreshes the register button.
            updateRegisterButtonState();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Checks run in order (phone, then code, then password), and the first failure shows a toast
     * and returns before any request. The phone check here is PhoneValidator.isValidPhone, while
     * requestVerifyCode uses isPhoneNumber.
     */
    public void register() {
        String phone = accountInput.getText().toString();
        String verifyCode = verifyCodeInput.getText().toString();

        String passWord = passwordInput.getText().toString();

        if (TextUtils.isEmpty(phone) || !PhoneValidator.isValidPhone(phone)) {
            Toast.makeText(getActivity(), R.string.mobile_error_toast, Toast.LENGTH_SHORT).show();
            return;

        }
        if (TextUtils.isEmpty(verifyCode)) {
            Toast.makeText(getActivity(), R.string.please_input_verfication_code, Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(passWord)) {
            Toast.makeText(getActivity(), "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        PasswordEncoder pwdEncoder = new PasswordEncoder();


        // The password is encoded from its default-charset bytes by PasswordEncoder, then
        // Uri.encode percent-escapes any URI-reserved characters in the result. The type is sent
        // as the string "2".
        addSubscription(apiService.registerWithPassword(phone, verifyCode, "2", Uri.encode(pwdEncoder.encode(passWord.getBytes())))
                .compose(RxUtils.io())
                .subscribe(response -> {
                    Toast.makeText(getActivity(), response.info, Toast.LENGTH_SHORT).show();
                    if (response.success()) {
                        // The events are posted before the preferences are written; subscribers
                        // that run at once see the preference values from before this
                        // registration.
                        UserPrefs.setNewUser(1);
                        EventBus.getDefault().post(new IntHolder(4));
                        EventBus.getDefault().post(new FinishEvent());
                        UserPrefs.setUserUid(response.getUserInfo().getUserId());
                        UserPrefs.setUsername(response.getUserInfo().getNickName());
                        UserPrefs.setAvatar(response.getUserInfo().getAvatar());
                        UserPrefs.setUserType(response.getUserInfo().getType());
                        UserPrefs.setUserAccount(phone);
                        UserPrefs.setFrom(response.getUserInfo().getFrom() + "");
                        AccountObj accountObj = new AccountObj(response.getUserInfo().getUserId(), response.getUserInfo().getNickName(),
                                phone,
                                response.getUserInfo().getAvatar(), response.getUserInfo().getType());
                        // Deleting by user id before saving leaves one AccountObj per id, even
                        // when this phone was saved before.
                        AccountObj.deleteById(response.getUserInfo().getUserId());
                        accountObj.save();


                        // A freshly created account goes on to fill in its profile
                        if (response.info.equals("用户信息注册成功")) {
                            EditMineDataActivity.start(getActivity(), UserPrefs.getUserUid(), true);
                        } else {
                            // The host must be a NewLoginActivity; any other host makes this cast
                            // throw ClassCastException.
                            NewLoginActivity activity = (NewLoginActivity) getActivity();
                            MainActivity.startAt(getActivity(), activity.fromSource);
                        }
                        // The host closes after either screen has started, so back does not return
                        // to registration.
                        getActivity().finish();
                    } else if (1002 == response.getErrorCode()) {
                        TFDialog tfDialog = TFDialog.newInstance();
                        tfDialog.setTitle(R.string.mobile_already_regist);
                        tfDialog.setMessage(String.format(getString(R.string.mobile_already_regist_message), phone));
                        tfDialog.setPositiveButton(R.string.go_login, new LastRegisterEventResetListener(this, tfDialog));
                        tfDialog.setNegativeButton(R.string.change_mobile, new LastRegisterResetListener(this, tfDialog));
                        tfDialog.show(getActivity().getSupportFragmentManager(), "");
                    } else {
                        Toast.makeText(getActivity(), response.info, Toast.LENGTH_SHORT).show();
                    }
                }, error -> {
                    if (error instanceof ApiResponseException) {
                        ToastUtil.showToast(error.getLocalizedMessage());
                    }
                }));

    }

    @Subscribe
    public void onEvent(StringValueHolder holder) {
        // setText fires verifyCodeTextWatcher, which shows the clear icon and refreshes the
        // register button just as typing would.
        verifyCodeInput.setText(holder.text);
    }

    // Holds the fragment weakly; no messages are handled
    static class WeakHandler extends Handler {
        public WeakHandler(LastRegisterFragment activity) {
            new WeakReference<LastRegisterFragment>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

        }
    }
}
