/*
 * Lets a user whose login produced a LoginResponse bind a mobile number, using a verification code
 * and a password. ButterKnife binds the views in onCreateView; one shared TextWatcher keeps the
 * clear and eye icons and the bind button's enabled state in step with the three inputs;
 * onViewClicked dispatches every click by view id. Requesting a code goes through the presenter
 * and, on success, runs a 60-second countdown on the code button. Binding validates the inputs,
 * switches the stored uid for the request and, on success, saves the user data from the original
 * LoginResponse to UserPrefs, opens MainActivity and announces the result through EventBus.
 */
package cn.ixbetec.ui.login;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import cn.ixbetec.calendar.presenter.PlainView;
import cn.ixbetec.calendar.presenter.UserApi;
import cn.ixbetec.calendar.presenter.impl.UserPresenter;
import cn.ixbetec.event.EmptyEvent;
import cn.ixbetec.event.IntHolder;
import cn.ixbetec.event.LoginHolder;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.mvp.model.bean.AccountObj;
import cn.ixbetec.support.mvp.model.response.LoginResponse;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.ui.activities.MainActivity;
import cn.ixbetec.ui.dialogs.TFProgressDialog;

import rx.Observable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class LastBindPhoneFragment extends BasePresenterFragment implements PlainView {

    /**
     * Set by ButterKnife in onCreateView and nulled by the unbinder in onDestroyView, so these are
     * usable only while the view exists.
     */
    @BindView(R.id.account_input)          EditText accountInput;
    @BindView(R.id.login_account_clear)    ImageView loginAccountClear;
    @BindView(R.id.verify_code_input)      EditText verifyCodeInput;
    @BindView(R.id.verify_input_clear)     ImageView verifyInputClear;
    @BindView(R.id.verify_code_get)        TextView  verifyCodeGet;
    @BindView(R.id.password_input)         EditText  passwordInput;
    @BindView(R.id.password_status_icon)   ImageView passwordStatusIcon;
    @BindView(R.id.phone_bind)
    TextView     phoneBind;
    private Unbinder unbinder;

    /**
     * Read from the arguments in onCreateView; it supplies the user id, source, profile data and
     * token saved after a successful bind, while the server's reply to the bind is only checked
     * for success.
     */
    private LoginResponse loginResponse;

    private UserApi presenter;

    /**
     * False matches the hidden-password transformation applied in onViewCreated; each eye-icon
     * click flips it.
     */
    private boolean passwordVisible = false;

    /**
     * The fragment must be created through this factory: onCreateView reads the "LoginResponse"
     * argument, and getArguments would return null without it.
     */
    public static LastBindPhoneFragment newInstance(final LoginResponse loginResponse) {
        final Bundle args = new Bundle();
        args.putParcelable("LoginResponse", loginResponse);
        LastBindPhoneFragment fragment = new LastBindPhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_last_bind_phone, container, false);
        // Binding comes first because onViewCreated uses the bound fields; the unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        new TFProgressDialog();
        presenter = new UserPresenter(this);
        loginResponse = getArguments().getParcelable("LoginResponse");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this every bound view field is null; callbacks that can outlive the view, such as
        // the countdown, check for that.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_back,
            R.id.phone_bind,
            R.id.password_status_icon,
            R.id.login_account_clear,
            R.id.verify_input_clear,
            R.id.verify_code_get,
            R.id.goto_bind_account})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                // The host must be a NewLoginActivity or this cast throws; when fromMine is set
                // the activity closes, otherwise a LoginHolder with 0 is posted for its
                // subscribers.
                if (((NewLoginActivity)getActivity()).fromMine){
                    getActivity().finish();
                }else {
                    EventBus.getDefault().post(new LoginHolder(0));
                }
                break;
            case R.id.phone_bind:
                bindPhone();
                break;
            case R.id.password_status_icon:
                passwordVisible = !passwordVisible;
                if (passwordVisible) {
                    // HideReturnsTransformationMethod shows the typed characters, while
                    // PasswordTransformationMethod masks them; the icon is swapped to match.
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordStatusIcon.setImageResource(R.drawable.open_eye_icon);
                } else {
                    passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordStatusIcon.setImageResource(R.drawable.close_eye_icon);
                }
                break;
            case R.id.login_account_clear:
                accountInput.setText("");
                break;
            case R.id.verify_code_get:
                requestVerifyCode();
                break;
            case R.id.verify_input_clear:
                verifyCodeInput.setText("");
                break;
            case R.id.goto_bind_account:
                EventBus.getDefault().post(new LoginHolder(9));
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        accountInput.addTextChangedListener(textWatcher);
        verifyCodeInput.addTextChangedListener(textWatcher);
        passwordInput.addTextChangedListener(textWatcher);
        //默认隐藏密码
        passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    /**
     * The initializer runs when the fragment is constructed, so the watcher already exists when
     * onViewCreated registers it. All three inputs share it, and it re-evaluates every field
     * whichever one changed.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (!TextUtils.isEmpty(accountInput.getText().toString())){
                loginAccountClear.setVisibility(View.VISIBLE);
            }else {
                // The account clear icon uses GONE, giving up its layout space, while the other
                // two icons use INVISIBLE and keep theirs.
                loginAccountClear.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(verifyCodeInput.getText().toString())){
                verifyInputClear.setVisibility(View.VISIBLE);
            }else {
                verifyInputClear.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(passwordInput.getText().toString())){
                passwordStatusIcon.setVisibility(View.VISIBLE);
            }else {
                passwordStatusIcon.setVisibility(View.INVISIBLE);
            }

            updateBindButtonState();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private void updateBindButtonState(){
        // Checks trimmed text, so a password of only spaces leaves the button at alpha 0.5 and
        // disabled, whereas bindPhone checks the untrimmed text.
        if (!TextUtils.isEmpty(accountInput.getText().toString().trim())
                && !TextUtils.isEmpty(verifyCodeInput.getText().toString().trim())
                && !TextUtils.isEmpty(passwordInput.getText().toString().trim())){
            phoneBind.setAlpha(1f);
            phoneBind.setEnabled(true);
        }else {
            phoneBind.setAlpha(.5f);
            phoneBind.setEnabled(false);
        }
    }

    private void bindPhone(){
        String account = accountInput.getText().toString(),
                verifyCode = verifyCodeInput.getText().toString(),
                password = passwordInput.getText().toString();
        // Checks run in order (empty number, empty code, mobile format, empty password); each
        // failure shows a toast and returns before the uid is touched. Example: number "123" with
        // a code entered fails the format check.
        if (TextUtils.isEmpty(account)){
            Toast.makeText(getActivity(), R.string.please_input_mobile_phone, Toast.LENGTH_LONG).show();
            return;
        }
        if (TextUtils.isEmpty(verifyCode)){
            Toast.makeText(getActivity(), R.string.please_input_code, Toast.LENGTH_LONG).show();
            return;
        }
        if (!PhoneValidator.isMobile(account)){
            Toast.makeText(getActivity(), "请输入正确的手机号码", Toast.LENGTH_LONG).show();
            return;
        }
        if (TextUtils.isEmpty(password)){
            Toast.makeText(getActivity(), "请输入密码", Toast.LENGTH_LONG).show();
            return;
        }


        // The stored uid is switched to the bound user before the request. It is put back when
        // the server answers unsuccessfully or the request fails.
        String lastUid = UserPrefs.getUserUid();
        UserPrefs.setUserUid(loginResponse.getUserInfo().getUserId());
        // The password bytes, taken in the default charset, pass through PasswordEncoder, and
        // Uri.encode then percent-escapes the result for use as a request value.
        String passwordEncode = Uri.encode(new PasswordEncoder().encode(password.getBytes()));
        // Sends the source from the login's user info and a fixed 1. The subscription is
        // registered through addSubscription, and the io transformer sets the threads it runs on.
        addSubscription(apiService.loginBindPhone(account, verifyCode, loginResponse.getUserInfo().getFrom(), 1,
                passwordEncode)
                .compose(RxUtils.SchedulerTransformers.io())
                .subscribe(loginResponse -> {
                    // The lambda parameter loginResponse is the server's reply and shadows the
                    // field; this.loginResponse is the argument from newInstance and supplies
                    // every value saved below.
                    if (loginResponse.success()) {
                        if (this.loginResponse.isNewUser()) {
                            UserPrefs.setNewUser(1);
                        }
                        EventBus.getDefault().post(new IntHolder(4));

                        UserPrefs.setUserUid(this.loginResponse.getUserInfo().getUserId());
                        UserPrefs.setUsername(this.loginResponse.getUserInfo().getNickName());
                        UserPrefs.setAvatar(this.loginResponse.getUserInfo().getAvatar());
                        UserPrefs.setUserType(this.loginResponse.getUserInfo().getType());
                        UserPrefs.setUserAccount("1");
                        UserPrefs.setUserToken(this.loginResponse.getToken());
                        UserPrefs.setFrom("" + this.loginResponse.getUserInfo().getFrom());
                        // The account record is built from the same user info with "1" as its
                        // account value; deleteById runs with that user id before save.
                        AccountObj accountObj = new AccountObj(this.loginResponse.getUserInfo().getUserId(), this.loginResponse.getUserInfo().getNickName(), "1", this.loginResponse.getUserInfo().getAvatar(), this.loginResponse.getUserInfo().getType());
                        AccountObj.deleteById(this.loginResponse.getUserInfo().getUserId());
                        accountObj.save();
                        // MainActivity is started before the host activity is finished, after the
                        // EventBus notifications are posted.
                        MainActivity.start(getActivity());
                        EventBus.getDefault().post(new EmptyEvent());
                        EventBus.getDefault().post(new LoginHolder(6));
                        getActivity().finish();
                    } else {
                        // The reply was not successful: the previous uid is restored and the
                        // server's info text is shown.
                        UserPrefs.setUserUid(lastUid);
                        Toast.makeText(getActivity(), loginResponse.info, Toast.LENGTH_LONG).show();
                    }
                }, throwable -> {
                    // Any error restores the previous uid; only an ApiResponseException shows its
                    // message, and other errors pass silently.
                    UserPrefs.setUserUid(lastUid);
                    if (throwable instanceof ApiResponseException) {
                        ToastUtil.showToast(throwable.getLocalizedMessage());
                    }
                }));
    }

    private void requestVerifyCode(){
        String phoneNum = accountInput.getText().toString();
        if (TextUtils.isEmpty(phoneNum)){
            Toast.makeText(getActivity(), R.string.please_input_mobile_phone, Toast.LENGTH_LONG).show();
            return;
        }
        // The code request validates the number with isPhoneNumber, while bindPhone uses isMobile.
        if (!PhoneValidator.isPhoneNumber(phoneNum)) {
            Toast.makeText(getActivity(), "请输入正确的手机号码", Toast.LENGTH_LONG).show();
            return;
        }


        // Success starts the countdown; an unsuccessful reply puts the button back to its default
        // text, enabled state and color; an error shows a toast only for an ApiResponseException.
        presenter.generateVerificationCode(phoneNum, response -> {
            if (response.success()){
                startCountdown();
            }else {
                verifyCodeGet.setText(R.string.get_verification_code);
                verifyCodeGet.setEnabled(true);
                verifyCodeGet.setTextColor(Color.parseColor("#3B82F5"));
            }
        }, throwable -> {
            if (throwable instanceof ApiResponseException){
                ToastUtil.showToast(throwable.getMessage());
            }
        });

    }

    /**
     * The button is disabled first because the countdown's takeWhile keeps running only while the
     * button is disabled.
     */
    void startCountdown() {
        verifyCodeGet.setEnabled(false);
        verifyCodeGet.setText(String.format("%d秒", 60));
        verifyCodeGet.setTextColor(Color.parseColor("#999999"));


        // interval emits 0, 1, 2, … once a second and map turns tick t into 59 - t: after 1 s the
        // label reads 59秒, after 59 s it reads 1秒, after 60 s tick 59 gives 0 and resets the
        // button. Tick 60 then fails the takeWhile and the stream completes.
        addSubscription(Observable.interval(1, TimeUnit.SECONDS)
                .takeWhile(t -> t <= 59 && !verifyCodeGet.isEnabled())
                .map(t -> 59 -t)
                .compose(RxUtils.SchedulerTransformers.io())
                .subscribe(number -> {
                    // verifyCodeGet may already be null when ticks arrive after onDestroyView has
                    // unbound the views.
                    if (number > 0 && verifyCodeGet != null){
                        verifyCodeGet.setText(String.format("%d秒", number));
                    }

                    // Zero re-enables the button, which also stops the countdown at the next
                    // tick's enabled check.
                    if (number <= 0) {
                        if (verifyCodeGet != null){
                            verifyCodeGet.setText(R.string.get_verification_code);
                            verifyCodeGet.setEnabled(true);
                            verifyCodeGet.setTextColor(Color.parseColor("#3B82F5"));
                        }
                    }
                }, throwable -> {
                    // An error in the timer restores the button so a new code can be requested.
                    if (verifyCodeGet != null){
                        verifyCodeGet.setText(R.string.get_verification_code);
                        verifyCodeGet.setEnabled(true);
                        verifyCodeGet.setTextColor(Color.parseColor("#3B82F5"));
                    }
                }));
    }
}
