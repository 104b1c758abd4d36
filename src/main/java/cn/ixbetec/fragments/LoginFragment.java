/*
 * Runs the login screen, which holds two copies of the username and password form: a full one
 * inside loginShowPart and a compact one inside loginInputPart. The two are swapped when loginMain
 * reports keyboard state -3 or -2, with focus and cursor carried across. Submitting validates the
 * full-layout fields and sends the encoded password through apiService.login. On success it stores
 * the user in UserPrefs and AccountObj, opens the next screen by limit type and posts
 * NavigationEvent(6). QQ and Sina sign-in disable the social and register buttons until a login or
 * register response, a register error or a LoginStateEvent re-enables them. Back, register and
 * forgot-password only post NavigationEvent codes on the EventBus.
 */
package cn.ixbetec.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.ixbetec.R;
import cn.ixbetec.activities.EditMineDataActivity;
import cn.ixbetec.activities.MainActivity;
import cn.ixbetec.api.models.LoginResponse;
import cn.ixbetec.api.models.db.AccountObj;
import cn.ixbetec.bases.BaseFragment;
import cn.ixbetec.common.utils.ResourceUtils;
import cn.ixbetec.common.utils.ThirdPartyLoginListener;
import cn.ixbetec.common.utils.codec.PasswordEncoder;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.errors.ErrorHandler;
import cn.ixbetec.events.DataChangedEvent;
import cn.ixbetec.events.LoginStateEvent;
import cn.ixbetec.events.NavigationEvent;
import cn.ixbetec.managers.listeners.ActionCallback;
import cn.ixbetec.utils.UserPrefs;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.KeyboardLayout;
import cn.ixbetec.wxapi.WXEntryActivity;
import cn.ixbetec.wxapi.WxLoginCallback;
import cn.ixbetec.wxapi.WxLoginRequest;

import com.wbtech.ums.UmsAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginFragment extends BaseFragment implements ActionCallback {

    /**
     * The loginInput* form fields belong to the compact form in loginInputPart, and the plain
     * login* ones to the full form in loginShowPart. All are assigned by the view binder and are
     * null again after onDestroyView.
     */
    @Bind(R.id.login_input_logo)
    ImageView loginInputLogo;
    @Bind(R.id.login_input_username)
    EditText loginInputUsername;
    @Bind(R.id.login_input_password)
    EditText loginInputPassword;
    @Bind(R.id.login_input_forgetpwd)
    TextView loginInputForgetpwd;
    @Bind(R.id.login_input_submit)
    TextView loginInputSubmit;
    @Bind(R.id.login_input_part)
    RelativeLayout loginInputPart;
    @Bind(R.id.login_logo_one)
    ImageView loginLogoOne;
    @Bind(R.id.login_username)
    EditText loginUsername;
    @Bind(R.id.login_password)
    EditText loginPassword;
    @Bind(R.id.login_forgetpwd)
    TextView loginForgetpwd;
    @Bind(R.id.login_submit)
    TextView loginSubmit;
    @Bind(R.id.login_via_qq)
    ImageView loginViaQq;
    @Bind(R.id.login_via_wx)
    ImageView loginViaWx;
    @Bind(R.id.login_via_sina)
    ImageView loginViaSina;
    @Bind(R.id.login_choose)
    LinearLayout loginChoose;
    @Bind(R.id.goto_register)
    TextView gotoRegister;
    @Bind(R.id.login_show_part)
    LinearLayout loginShowPart;
    @Bind(R.id.login_main)
    KeyboardLayout loginMain;
    @Bind(R.id.login_input_back)
    ImageView loginInputBack;
    @Bind(R.id.input_see_pass)
    ImageView inputSeePass;
    /**
     * Created in onCreateView, so any method that shows or dismisses it assumes the view has been
     * created.
     */
    private TFProgressDialog progressDialog;

    int mode = 0;
    /**
     * Messages 1 and 2 on this handler are removed in onDetach.
     */
    LoginHandler handler = new LoginHandler(this);
    /**
     * True means the next tap on inputSeePass will reveal the password. It starts true because
     * onCreateView masks both password fields.
     */
    private boolean passwordVisible = true;
    /**
     * Each watcher instance is shared by the matching field in both forms.
     */
    private TextWatcher usernameWatcher = new UsernameWatcher(this);
    private TextWatcher passwordWatcher = new PasswordWatcher(this);
    private ThirdPartyLoginListener thirdPartyListener = new ThirdPartyLoginListenerImpl(this);
    /**
     * Handed to WXEntryActivity before each WeChat request so the result can reach this fragment.
     */
    private WxLoginCallback wxLoginCallback = new WxLoginCallbackImpl(this);

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        // Binding has to come before setupListeners and the transformation calls below, which use
        // the bound fields and would throw on null otherwise.
        ButterKnife.bind(this, view);
        setupListeners();
        progressDialog = new TFProgressDialog();
        // Both password fields begin masked; showInputPass later toggles only the compact one.
        loginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        loginInputPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        return view;
    }

    private void setupListeners() {
        loginPassword.addTextChangedListener(passwordWatcher);
        loginInputPassword.addTextChangedListener(passwordWatcher);
        loginUsername.addTextChangedListener(usernameWatcher);
        loginInputUsername.addTextChangedListener(usernameWatcher);
        loginMain.setOnkbdStateListener(this::onKeyboardStateChanged);
    }

    /**
     * Only the values -3 and -2 are acted on; any other state leaves the layout unchanged.
     */
    private void onKeyboardStateChanged(int stateChanged) {
        if (stateChanged == -3) {
            // switch to the compact input layout, carrying focus and cursor over
            boolean isFocusedOnAccount = loginUsername.isFocused();
            boolean isFocusedOnPassword = loginPassword.isFocused();
            // Focus was read above, before this swap, because hiding the full form can take focus
            // away from its fields.
            loginShowPart.setVisibility(View.INVISIBLE);
            loginInputPart.setVisibility(View.VISIBLE);
            // If neither full-form field had focus, no field in the compact form is focused.
            if (isFocusedOnAccount) {
                loginInputUsername.setFocusable(true);
                loginInputUsername.requestFocus();
                // The cursor index is copied as is: for example, a cursor after the third
                // character of loginUsername lands after the third character of
                // loginInputUsername.
                loginInputUsername.setSelection(loginUsername.getSelectionStart());
            } else if (isFocusedOnPassword) {
                loginInputPassword.setFocusable(true);
                loginInputPassword.requestFocus();
                loginInputPassword.setSelection(loginPassword.getSelectionStart());
            }


        } else if (stateChanged == -2) {
            // back to the full layout, carrying focus and cursor over
            boolean isFocusedOnAccount = loginInputUsername.isFocused();
            boolean isFocusedOnPassword = loginInputPassword.isFocused();
            loginShowPart.setVisibility(View.VISIBLE);
            loginInputPart.setVisibility(View.INVISIBLE);
            // Mirrors the branch above, moving focus and cursor from the compact form back to the
            // full one.
            if (isFocusedOnAccount) {
                loginUsername.setFocusable(true);
                loginUsername.requestFocus();
                loginUsername.setSelection(loginInputUsername.getSelectionStart());
            } else if (isFocusedOnPassword) {
                loginPassword.setFocusable(true);
                loginPassword.requestFocus();
                loginPassword.setSelection(loginInputPassword.getSelectionStart());
            }
        }
    }

    /**
     * Enabled and clickable are set together for the QQ, Sina and WeChat icons and the register
     * link; the submit and forgot-password views are not touched.
     */
    private void setSocialLoginEnabled(boolean enabled) {
        loginViaQq.setEnabled(enabled);
        loginViaQq.setClickable(enabled);
        loginViaSina.setEnabled(enabled);
        loginViaSina.setClickable(enabled);
        loginViaWx.setEnabled(enabled);
        loginViaWx.setClickable(enabled);
        gotoRegister.setEnabled(enabled);
        gotoRegister.setClickable(enabled);
    }

    /**
     * Does nothing when the fragment has no activity. If the activity is finishing, the dialog is
     * skipped but the request is still sent. Only nickname is URI-encoded before sending; the
     * other values go as given. The result arrives in handleRegisterResponse or onRegisterError on
     * the schedulers RxSchedulers applies, and addSubscription keeps the subscription with the
     * fragment.
     */
    final void submitRegister(final String username, final String sec_mob, String sec_email, final String pwd, String nickname, String avatar, String sex, String birthday, String regionName) {
        if ((getActivity() != null)) {
            if (!getActivity().isFinishing()) {
                progressDialog.show(getChildFragmentManager(), "dialog");
            }
            addSubscription(apiService.register(username, sec_mob, sec_email, pwd, Uri.encode(nickname), avatar, sex, birthday, regionName).compose(RxSchedulers.applySchedulers()).subscribe(response -> handleRegisterResponse(username, response), this::onRegisterError));
        }
    }

    /**
     * Unlike the login handler, a response that is neither forbidden nor successful shows nothing
     * here.
     */
    final void handleRegisterResponse(final String username, LoginResponse response) {
        progressDialog.dismiss();
        setSocialLoginEnabled(true);
        if (response.forbidden()) {
            ErrorHandler.handleForbidden(response, getActivity());
        } else if (response.success()) {
            // New-user state 1 is recorded only for new accounts; otherwise it is left as it was.
            if (response.isNewUser()) {
                UserPrefs.setNewUserState(1);
            }
            EventBus.getDefault().post(new DataChangedEvent(4));
            UserPrefs.setUserId(response.getUserInfo().getUserId());
            UserPrefs.setNickName(response.getUserInfo().getNickName());
            UserPrefs.setAvatar(response.getUserInfo().getAvatar());
            UserPrefs.setUserType(response.getUserInfo().getType());
            UserPrefs.setAccount(username);
            UserPrefs.setToken(response.getToken());

            AccountObj accountObj = new AccountObj(response.getUserInfo().getUserId(), response.getUserInfo().getNickName(), username, response.getUserInfo().getAvatar(), response.getUserInfo().getType());
            // The stored record for this user id is deleted before the new one is saved, so a
            // repeat sign-in replaces it rather than adding a second row.
            AccountObj.deleteById(response.getUserInfo().getUserId());
            accountObj.save();
            // navigateAfterLogin reads the user id back from UserPrefs, so the prefs writes above
            // must come first.
            navigateAfterLogin(response.getLimitType());
            EventBus.getDefault().post(new NavigationEvent(6));
        }
    }

    /**
     * Unlike onLoginError, this also re-enables the social buttons and shows the throwable's
     * message.
     */
    private void onRegisterError(Throwable throwable) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        setSocialLoginEnabled(true);
        Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Bound to login_input_back and login_input_parent; the screen change is left to whatever
     * handles NavigationEvent(4).
     */
    @OnClick({R.id.login_input_back, R.id.login_input_parent})
    public void clickBack() {
        EventBus.getDefault().post(new NavigationEvent(4));
    }

    @OnClick({R.id.login_submit, R.id.login_input_submit})
    public void clickLoginSubmit() {
        // The username is trimmed and the password is not, so "  bob " is sent as "bob" while
        // spaces in a password count. A username of only spaces fails the empty check.
        String username = loginUsername.getText().toString().trim();
        String pwd = loginPassword.getText().toString();
        if (TextUtils.isEmpty(username)) {
            Toast.makeText(getActivity(), R.string.login_username_empty, Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(pwd)) {
            Toast.makeText(getActivity(), R.string.login_password_empty, Toast.LENGTH_SHORT).show();
            return;
        }

        // The analytics event is recorded only after both checks pass.
        UmsAgent.onEvent(getActivity(), "login_login_button");

        progressDialog.show(getChildFragmentManager(), "dialog");
        // The password's bytes, in the platform default charset, are encoded by PasswordEncoder,
        // and only that encoded form is passed to apiService.login.
        addSubscription(apiService.login(username, new PasswordEncoder().encode(pwd.getBytes())).compose(RxSchedulers.applySchedulers()).subscribe(response -> handleLoginResponse(username, response), this::onLoginError));
    }

    final void handleLoginResponse(String username, LoginResponse response) {
        progressDialog.dismiss();
        setSocialLoginEnabled(true);
        if (response.forbidden()) {
            ErrorHandler.handleForbidden(response, getActivity());
        } else {
            // Any non-forbidden response, successful or not, shows response.info.
            Toast.makeText(getActivity(), response.info, Toast.LENGTH_SHORT).show();
            if (response.success()) {
                EventBus.getDefault().post(new DataChangedEvent(4));
                UserPrefs.setUserId(response.getUserInfo().getUserId());
                UserPrefs.setNickName(response.getUserInfo().getNickName());
                UserPrefs.setAvatar(response.getUserInfo().getAvatar());
                UserPrefs.setUserType(response.getUserInfo().getType());
                UserPrefs.setAccount(username);
                UserPrefs.setToken(response.getToken());

                AccountObj accountObj = new AccountObj(response.getUserInfo().getUserId(), response.getUserInfo().getNickName(), username, response.getUserInfo().getAvatar(), response.getUserInfo().getType());
                AccountObj.deleteById(response.getUserInfo().getUserId());
                accountObj.save();
                navigateAfterLogin(response.getLimitType());
                EventBus.getDefault().post(new NavigationEvent(6));
            }
        }
    }

    /**
     * A failure only closes the dialog: no message is shown and the social buttons keep their
     * current state.
     */
    private void onLoginError(Throwable throwable) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * 登陆后的跳转
     */
    public void navigateAfterLogin(int loginLimit) {
        // Limit 0 marks the session logged in and opens MainActivity. Limit 1 opens the profile
        // editor for the stored user id without marking login. Any other value does nothing and
        // leaves the user on this screen.
        if (loginLimit == 0) {
            UserPrefs.markLoggedIn();
            MainActivity.start(getActivity());
        } else if (loginLimit == 1) {
            EditMineDataActivity.startEditActivity(getActivity(), UserPrefs.getUserId(), true);
        }
    }

    @OnClick(R.id.input_see_pass)
    public void showInputPass() {
        // Only loginInputPassword, the compact form's field, is switched, and the flag flips after
        // each tap.
        if (passwordVisible) {
            //如果选中，显示密码
            loginInputPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            inputSeePass.setImageResource(R.drawable.show_password);
        } else {
            //否则隐藏密码
            loginInputPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            inputSeePass.setImageResource(R.drawable.input_see_btn);
        }

        passwordVisible = !passwordVisible;
    }

    @OnClick(R.id.goto_register)
    public void clickRegister() {
        // Posts the same code 1 that LoginGuideFragment.register posts.
        EventBus.getDefault().post(new NavigationEvent(1));
    }

    @OnClick({R.id.login_forgetpwd, R.id.login_input_forgetpwd})
    public void clickForgetPwd() {
        EventBus.getDefault().post(new NavigationEvent(2));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @OnClick(R.id.login_via_qq)
    public void clickLoginViaQq() {
        // The buttons are disabled right after authorization starts and come back on a login or
        // register response, a register error or a LoginStateEvent.
        ResourceUtils.authorize(getActivity(), ShareSDK.getPlatform(getActivity(), QQ.NAME), thirdPartyListener);
        setSocialLoginEnabled(false);
    }

    @OnClick(R.id.login_via_wx)
    public void clickLoginViaWx() {
        // The callback is set before the request goes out so WXEntryActivity has it when the
        // result returns; WeChat sign-in does not disable the buttons.
        WXEntryActivity.setLoginCallback(wxLoginCallback);
        WxLoginRequest wxLoginRequest = new WxLoginRequest(getActivity());
        wxLoginRequest.sendRequest();
    }

    @OnClick(R.id.login_via_sina)
    public void clickLoginViaSina() {
        ResourceUtils.authorize(getActivity(), ShareSDK.getPlatform(getActivity(), SinaWeibo.NAME), thirdPartyListener);
        setSocialLoginEnabled(false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pending messages 1 and 2 are dropped so that none is handled after the fragment is
        // detached.
        handler.removeMessages(2);
        handler.removeMessages(1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every view field, so no code here may touch them after onDestroyView
        // until onCreateView binds again.
        ButterKnife.unbind(this);
    }

    @Subscribe
    public void onEvent(LoginStateEvent event) {
        setSocialLoginEnabled(true);
    }
}
