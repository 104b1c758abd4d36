/*
 * Logs in with an account and password and, on success, saves the returned user to preferences and
 * a local account record before opening the main screen. It is created with a LoginResponse whose
 * user id is set as the current uid while the request runs and restored on failure. A shared text
 * watcher keeps the clear and eye icons, and the bind button's enabled state, in step with the two
 * fields. The eye icon toggles password masking, and other taps post LoginHolder events.
 */
package cn.ixbetec.ui.login;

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
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.event.EmptyEvent;
import cn.ixbetec.event.IntHolder;
import cn.ixbetec.event.LoginHolder;
import cn.ixbetec.util.PhoneValidator;
import cn.ixbetec.common.utils.codec.PasswordEncoder;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.mvp.model.bean.AccountObj;
import cn.ixbetec.support.mvp.model.response.LoginResponse;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.ui.activities.MainActivity;
import cn.ixbetec.ui.dialogs.TFProgressDialog;

import com.raizlabs.android.dbflow.structure.BaseModel;

import org.greenrobot.eventbus.EventBus;

public class LastBindAccountFragment extends BasePresenterFragment {

    @BindView(R.id.account_input)
    EditText accountInput;
    @BindView(R.id.login_account_clear)
    ImageView loginAccountClear;
    @BindView(R.id.password_input)
    EditText passwordInput;
    @BindView(R.id.password_status_icon)
    ImageView passwordStatusIcon;
    @BindView(R.id.phone_bind)
    TextView phoneBind;
    private Unbinder unbinder;
    /**
     * Read from the arguments in onCreateView; login needs its user info, so the fragment must be
     * built through newInstance.
     */
    private LoginResponse loginResponse;

    /*
    登录密码是否可见
     */
    private boolean passwordVisible = false;

    /**
     * Stores the response under the "LoginResponse" key that onCreateView reads back; the two keys
     * must match.
     */
    public static LastBindAccountFragment newInstance(LoginResponse loginResponse) {

        Bundle args = new Bundle();
        args.putParcelable("LoginResponse",loginResponse);
        LastBindAccountFragment fragment = new LastBindAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_last_bind_account, container, false);
        unbinder = ButterKnife.bind(this, view);
        new TFProgressDialog();
        loginResponse = getArguments().getParcelable("LoginResponse");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.phone_bind, R.id.goto_forget_password, R.id.password_status_icon, R.id.login_account_clear, R.id.iv_back})
    public void onViewClicked(View view) {
        // Only phone_bind, the eye icon and the clear icon act locally; forget-password and back
        // post LoginHolder events with 2 and 8.
        switch (view.getId()) {
            case R.id.phone_bind:
                login();
                break;
            case R.id.goto_forget_password:
                EventBus.getDefault().post(new LoginHolder(2));
                break;
            case R.id.password_status_icon:
                //切换密码显示状态
                passwordVisible = !passwordVisible;
                // HideReturnsTransformationMethod shows the characters as typed, while
                // PasswordTransformationMethod masks them.
                if (passwordVisible) {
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
            case R.id.iv_back:
                EventBus.getDefault().post(new LoginHolder(8));
                break;
        }
    }

    /**
     * 登录
     */
    private void login() {
        // Both fields are trimmed, so surrounding spaces neither count as input nor reach the
        // server.
        String loginId = accountInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();
        if (TextUtils.isEmpty(loginId) || TextUtils.isEmpty(password)) {
            ToastUtil.showToast("请填写信息");
            return;
        }
        // Accepts any 11-character text or anything containing @. For example, "abc" is rejected
        // while "a@b" passes; the mobile check below only picks the login type.
        if (loginId.length() != 11 && !loginId.contains("@")) {
            Toast.makeText(getActivity(), "账号格式不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        if (password.length() < 6) {
            Toast.makeText(getActivity(), "密码格式不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        // logintype is 1 for a valid mobile number and 0 otherwise.
        int logintype = PhoneValidator.isMobileNumber(loginId) ? 1 : 0;

        // The uid from the passed response is stored while the request runs. A non-success reply
        // or a failed request restores the previous uid.
        String lastUid=UserPrefs.getUserUid();
        UserPrefs.setUserUid(loginResponse.getUserInfo().getUserId());
        // The password bytes are encoded by PasswordEncoder and then percent-escaped with
        // Uri.encode, so reserved characters in the encoded text pass through as a request
        // parameter.
        addSubscription(apiService.quickUnifyLogin(loginId, Uri.encode(new PasswordEncoder().encode(password.getBytes())), logintype)
                .compose(RxUtils.SchedulerTransformers.io())
                .subscribe(response -> {
                    if (response.success()){
                        // For a user who is not new, the stored new-user flag is left unchanged.
                        if (response.isNewUser()) {
                            UserPrefs.setNewUser(1);
                        }
                        EventBus.getDefault().post(new IntHolder(4));
                        UserPrefs.setUserUid(response.getUserInfo().getUserId());
                        UserPrefs.setUsername(response.getUserInfo().getNickName());
                        UserPrefs.setAvatar(response.getUserInfo().getAvatar());
                        UserPrefs.setUserType(response.getUserInfo().getType());
                        UserPrefs.setUserToken(response.getToken());
                        // Saved as decimal text; BindPhoneChangeFragment parses it back with
                        // Integer.valueOf to choose its bind type.
                        UserPrefs.setFrom("" + response.getUserInfo().getFrom());
                        BaseModel accountObj = new AccountObj(//存本地
                                response.getUserInfo().getUserId(),
                                response.getUserInfo().getNickName(),
                                "1",
                                response.getUserInfo().getAvatar(),
                                response.getUserInfo().getType());
                        // Deleting by id before saving leaves a single local record for this user
                        // id.
                        AccountObj.deleteById(response.getUserInfo().getUserId());
                        accountObj.save();
                        // The main screen is started before this activity finishes, and the events
                        // are posted in between.
                        MainActivity.start(getActivity());
                        EventBus.getDefault().post(new EmptyEvent());
                        EventBus.getDefault().post(new LoginHolder(6));
                        getActivity().finish();
                    }else {
                        UserPrefs.setUserUid(lastUid);
                        Toast.makeText(getActivity(), response.info, Toast.LENGTH_LONG).show();
                    }
                }, error -> {
                    // Any failed request restores the uid saved before the request. API errors
                    // show their own message and any other error shows a generic network toast.
                    UserPrefs.setUserUid(lastUid);
                    if (error instanceof ApiResponseException) {
                        ToastUtil.showToast(error.getLocalizedMessage());
                    } else {
                        ToastUtil.showToast("网络异常，请稍后重试");
                    }
                }));
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One watcher serves both fields, because it re-reads both fields on each change instead
        // of using the changed text.
        accountInput.addTextChangedListener(inputWatcher);
        passwordInput.addTextChangedListener(inputWatcher);
        // Masking at start matches passwordVisible starting false.
        passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    /**
     * 账号和密码输入监听
     */
    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The clear icon becomes GONE when its field is empty, but the eye icon only
            // INVISIBLE, so the password row keeps its space.
            if (!TextUtils.isEmpty(accountInput.getText().toString())) {
                loginAccountClear.setVisibility(View.VISIBLE);
            } else {
                loginAccountClear.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(passwordInput.getText().toString())) {
                passwordStatusIcon.setVisibility(View.VISIBLE);
            } else {
                passwordStatusIcon.setVisibility(View.INVISIBLE);
            }
            // Runs on every text change in either field.
            updateLoginButton();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * 更新绑定按钮状态
     */
    private void updateLoginButton() {
        // 用户名和密码输入不为空 登录按钮才能点击
        String account = accountInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();
        // Whitespace-only input counts as empty after trim. The disabled button is also dimmed to
        // half opacity, and login() repeats the empty check anyway.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            phoneBind.setAlpha(0.5f);
            phoneBind.setEnabled(false);
        } else {
            phoneBind.setAlpha(1f);
            phoneBind.setEnabled(true);
        }
    }
}
