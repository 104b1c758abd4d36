/*
 * Account/password login screen with two mirrored sets of fields. A display set and an input set
 * are swapped by keyboard state. Text watchers keep each pair identical and enable both submit
 * buttons only when username and password are non-empty. Submit encodes the password and calls the
 * presenter. On success it writes the user into UserPrefs and an AccountObj, then routes by limit
 * type; a non-phone username whose account has no bound phone goes to BindPhoneActivity instead.
 * Register, forgot-password and back are requested by posting LoginHolder events. WeChat results
 * reach LoginHandler as Messages through wxCallback.
 */
package cn.ixbetec.ui.login;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.LinearLayout;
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
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.common.ForbiddenHandler;
import cn.ixbetec.util.PhoneValidator;
import cn.ixbetec.common.utils.codec.PasswordEncoder;
import cn.ixbetec.event.IntArgHolder;
import cn.ixbetec.event.IntHolder;
import cn.ixbetec.event.LoginHolder;
import cn.ixbetec.support.api.models.WxLoginInfoResponse;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.mvp.model.bean.AccountObj;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.statistics.StatisticsClickInfo;
import cn.ixbetec.support.utils.statistics.StatisticsExposureInfo;
import cn.ixbetec.support.utils.statistics.StatisticsStayInfo;
import cn.ixbetec.support.utils.statistics.StatisticsTimeUtils;
import cn.ixbetec.ui.activities.MainActivity;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.mine.EditMineDataActivity;
import cn.ixbetec.ui.views.KeyboardLayout;
import cn.ixbetec.wxapi.WXEntryActivity;
import cn.ixbetec.wxapi.WxPayHelper;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginFragment extends BasePresenterFragment implements ScrollListener, PlainView {

    /**
     * Message codes for LoginHandler. wxCallback sends HANDLER_LOGIN_ERROR, and sends
     * HANDLER_POST_WEIBO_LOGIN_SUCCESS for a WeChat success. onDetach removes all four codes from
     * the queue.
     */
    private static final int HANDLER_POST_WEIBO_SHARE_SUCCESS = 1;
    private static final int HANDLER_POST_WEIBO_LOGIN_SUCCESS = 2;
    private static final int HANDLER_POST_QQ_LOGIN_SUCCESS = 3;
    private static final int HANDLER_LOGIN_ERROR = 4;
    @BindView(R.id.login_logo_one)
    ImageView loginLogoOne;
    @BindView(R.id.login_input_logo)
    ImageView loginInputLogo;
    @BindView(R.id.login_input_username)
    EditText loginInputUsername;
    @BindView(R.id.login_input_password)
    EditText loginInputPassword;
    @BindView(R.id.login_input_forgetpwd)
    TextView loginInputForgetpwd;
    @BindView(R.id.login_input_part)
    RelativeLayout loginInputPart;
    @BindView(R.id.login_username)
    EditText loginUsername;
    @BindView(R.id.login_password)
    EditText loginPassword;
    @BindView(R.id.login_forgetpwd)
    TextView loginForgetpwd;
    @BindView(R.id.login_submit)
    TextView loginSubmit;
    @BindView(R.id.login_via_qq)
    ImageView loginViaQq;
    @BindView(R.id.login_via_sina)
    ImageView loginViaSina;
    @BindView(R.id.login_via_wx)
    ImageView loginViaWx;
    @BindView(R.id.goto_register)
    TextView gotoRegister;
    @BindView(R.id.login_choose)
    LinearLayout loginChoose;
    @BindView(R.id.login_show_part)
    LinearLayout loginShowPart;
    @BindView(R.id.login_input_back)
    ImageView loginInputBack;
    @BindView(R.id.login_input_submit)
    TextView loginInputSubmit;
    @BindView(R.id.input_see_pass)
    ImageView inputSeePass;
    @BindView(R.id.login_main)
    KeyboardLayout loginMain;
    @BindView(R.id.tv_quick_login)
    TextView tvQuickLogin;

    private UserApi presenter;
    /**
     * Created with the fragment and kept across view re-creation. It holds the fragment only
     * through a WeakReference.
     */
    private LoginHandler handler = new LoginHandler(this);
    /**
     * Created in onCreateView. clickLoginSubmit shows it before each login request, and the
     * failure paths dismiss it.
     */
    private TFProgressDialog progressDialog;
    private Unbinder unbinder;

    /**
     * Returns early when the views are not bound, so onEvent can call it at any time. It covers
     * the third-party and register buttons, not the submit buttons.
     */
    private void setLoginButtonsEnabled(boolean isEnabled) {
        if (loginViaQq == null) {
            return;
        }
        loginViaQq.setEnabled(isEnabled);
        loginViaQq.setClickable(isEnabled);
        loginViaSina.setEnabled(isEnabled);
        loginViaSina.setClickable(isEnabled);
        loginViaWx.setEnabled(isEnabled);
        loginViaWx.setClickable(isEnabled);
        gotoRegister.setEnabled(isEnabled);
        gotoRegister.setClickable(isEnabled);
    }


    /**
     * true means the next showInputPass click reveals the text. onCreateView starts both password
     * fields masked.
     */
    private boolean passwordVisible = true;


    /**
     * 绑定输入事件
     */
    private void bindInputListeners() {
        loginPassword.addTextChangedListener(passwordWatcher);
        loginInputPassword.addTextChangedListener(passwordWatcher);
        loginUsername.addTextChangedListener(usernameWatcher);
        loginInputUsername.addTextChangedListener(usernameWatcher);
        // On state -3 the input set becomes visible, and focus and cursor move from the focused
        // display field to its twin. On state -2 the reverse happens. Only the field that had
        // focus is carried over; the text already matches thanks to the watchers.
        loginMain.setOnkbdStateListener(state -> {
            if (state == -3) {
                boolean isInputUserFocused = loginUsername.isFocused();
                boolean isInputPasswordFocused = loginPassword.isFocused();
                loginShowPart.setVisibility(View.INVISIBLE);
                loginInputPart.setVisibility(View.VISIBLE);
                if (isInputUserFocused) {
                    loginInputUsername.setFocusable(true);
                    loginInputUsername.requestFocus();
                    loginInputUsername.setSelection(loginUsername.getSelectionStart());
                } else if (isInputPasswordFocused) {
                    loginInputPassword.setFocusable(true);
                    loginInputPassword.requestFocus();
                    loginInputPassword.setSelection(loginPassword.getSelectionStart());
                }
            } else if (state == -2) {
                boolean isInputUserFocused = loginInputUsername.isFocused();
                boolean isInputPasswordFocused = loginInputPassword.isFocused();
                loginShowPart.setVisibility(View.VISIBLE);
                loginInputPart.setVisibility(View.INVISIBLE);
                if (isInputUserFocused) {
                    loginUsername.setFocusable(true);
                    loginUsername.requestFocus();
                    loginUsername.setSelection(loginInputUsername.getSelectionStart());
                } else if (isInputPasswordFocused) {
                    loginPassword.setFocusable(true);
                    loginPassword.requestFocus();
                    loginPassword.setSelection(loginInputPassword.getSelectionStart());
                }
            }
        });
    }

    /**
     * 返回
     */
    @OnClick({R.id.login_input_back, R.id.login_back})
    public void clickBack() {
        // This fragment only posts the LoginHolder code. Whatever subscribes to LoginHolder
        // performs the navigation, as with the forgot-password and register handlers.
        EventBus.getDefault().post(new LoginHolder(4));
    }

    /**
     * 忘记密码
     */
    @OnClick({R.id.login_forgetpwd, R.id.login_input_forgetpwd})
    public void clickForgetPwd() {
        EventBus.getDefault().post(new LoginHolder(2));
    }

    /**
     * 提交登录
     */
    @OnClick({R.id.login_submit, R.id.login_input_submit})
    public void clickLoginSubmit() {
        // The username is trimmed before the empty check, the request and storage, so an all-space
        // username counts as empty. The password is used exactly as typed.
        String username = loginUsername.getText().toString().trim();
        String pwd = loginPassword.getText().toString();
        if (TextUtils.isEmpty(username)) {
            Toast.makeText(getActivity(), R.string.please_input_account, Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(pwd)) {
            Toast.makeText(getActivity(), R.string.please_input_password, Toast.LENGTH_SHORT).show();
            return;
        }
        // Every failure path that reaches the dialog checks it for null before dismissing it.
        progressDialog.show(getChildFragmentManager(), "dialog");
        // The click statistic is inserted before the request, whatever its outcome.
        StatisticsClickInfo statisticsInfo = new StatisticsClickInfo("TF_BP_APP_C_013", 2);
        FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(statisticsInfo);

        // PasswordEncoder gets the password's bytes in the platform default charset. Its output
        // and the username are both URL-encoded with Uri.encode. The subscription is registered
        // through addSubscription.
        addSubscription(presenter.login(Uri.encode(username), Uri.encode(new PasswordEncoder().encode(pwd.getBytes())),
                (response) -> {
                    // A forbidden response shows its toast and stops here; nothing is stored.
                    if (response.forbidden()) {
                        ForbiddenHandler.showForbiddenToast(response, getActivity());
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        return;
                    } else if (!PhoneValidator.isPhoneNumber(username)) {
                        if (response.getIsBindPhone() == 0) {
                            BindPhoneActivity.startBindPhone(getActivity(), response, username);
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            return;
                        }
                    }

                    EventBus.getDefault().post(new IntHolder(4));

                    UserPrefs.setUserUid(response.getUserInfo().getUserId());
                    UserPrefs.setUsername(response.getUserInfo().getNickName());
                    UserPrefs.setAvatar(response.getUserInfo().getAvatar());
                    UserPrefs.setUserType(response.getUserInfo().getType());
                    UserPrefs.setUserAccount(username);
                    UserPrefs.setUserToken(response.getToken());
                    UserPrefs.setFrom(response.getUserInfo().getFrom() + "");

                    AccountObj accountObj = new AccountObj(response.getUserInfo().getUserId(),
                            response.getUserInfo().getNickName(), username, response.getUserInfo().getAvatar(), response.getUserInfo().getType());
                    // Deleting any existing row for this user id before saving keeps one
                    // AccountObj per user.
                    AccountObj.deleteById(response.getUserInfo().getUserId());
                    accountObj.save();

                    // Routing by limit type happens before LoginHolder(6) is posted.
                    handleLimitType(response.getLimitType());
                    EventBus.getDefault().post(new LoginHolder(6));

                }, e -> {

                    // Only ApiResponseException messages are shown. Other errors just close the
                    // dialog.
                    if (e instanceof ApiResponseException) {
                        ToastUtil.showToast(e.getMessage());
                    }
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }));

    }

    /**
     * qq登陆
     */
    @OnClick(R.id.login_via_qq)
    public void clickLoginViaQq() {
        // Records the click and disables the third-party and register buttons. They stay disabled
        // until onEvent receives an IntArgHolder. The Sina handler behaves the same.
        StatisticsClickInfo statisticsInfo = new StatisticsClickInfo("TF_BP_APP_C_007", 2);
        FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(statisticsInfo);
        setLoginButtonsEnabled(false);
    }

    /**
     * 新浪微博登陆
     */
    @OnClick(R.id.login_via_sina)
    public void clickLoginViaSina() {
        StatisticsClickInfo statisticsInfo = new StatisticsClickInfo("TF_BP_APP_C_010", 2);
        FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(statisticsInfo);
        setLoginButtonsEnabled(false);
    }

    /**
     * 微信登陆
     */
    @OnClick(R.id.login_via_wx)
    public void clickLoginViaWx() {

        StatisticsClickInfo statisticsInfo = new StatisticsClickInfo("TF_BP_APP_C_004", 2);
        FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(statisticsInfo);

        // The callback is registered before the WeChat login starts, so it is in place when
        // WXEntryActivity reports the result.
        WXEntryActivity.setLoginListener(wxCallback);
        new WxPayHelper(getActivity()).loginWx();
    }

    /**
     * 注册
     */
    @OnClick(R.id.goto_register)
    public void clickRegister() {
        EventBus.getDefault().post(new LoginHolder(1));
    }

    /**
     * 账号/密码框输入监听
     */
    private TextWatcher usernameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // One watcher serves both username fields. It copies the edited text into whichever
            // twin differs and moves that twin's cursor to the end. The equals checks stop the
            // loop: setText fires this watcher again, but then both texts match and nothing more
            // is set.
            if (!editable.toString().equals(loginUsername.getText().toString())) {
                loginUsername.setText(editable.toString());
                loginUsername.setSelection(editable.toString().length());
            }
            if (!editable.toString().equals(loginInputUsername.getText().toString())) {
                loginInputUsername.setText(editable.toString());
                loginInputUsername.setSelection(editable.toString().length());
            }

            // The display fields are read here; after the copy above they equal their twins. Both
            // submit buttons therefore always share one enabled state.
            if (!TextUtils.isEmpty(loginUsername.getText().toString()) && !TextUtils.isEmpty(loginPassword.getText().toString())) {
                loginInputSubmit.setEnabled(true);
                loginSubmit.setEnabled(true);
            } else {
                loginInputSubmit.setEnabled(false);
                loginSubmit.setEnabled(false);
            }
        }
    };
    private TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Same copy-and-compare as usernameWatcher, applied to the two password fields. The
            // submit rule below is identical, so either watcher can decide it.
            if (!editable.toString().equals(loginPassword.getText().toString())) {
                loginPassword.setText(editable.toString());
                loginPassword.setSelection(editable.toString().length());
            }
            if (!editable.toString().equals(loginInputPassword.getText().toString())) {
                loginInputPassword.setText(editable.toString());
                loginInputPassword.setSelection(editable.toString().length());
            }

            if (!TextUtils.isEmpty(loginUsername.getText().toString()) && !TextUtils.isEmpty(loginPassword.getText().toString())) {
                loginInputSubmit.setEnabled(true);
                loginSubmit.setEnabled(true);
            } else {
                loginInputSubmit.setEnabled(false);
                loginSubmit.setEnabled(false);
            }
        }
    };

    /**
     * 微信登录回调，结果转交给 handler
     */
    private WXEntryActivity.LoginListener wxCallback = new WXEntryActivity.LoginListener() {
        @Override
        public void onLoginFailure(String error) {
            // Both callbacks pass their result through the handler as message.obj instead of
            // touching the fragment directly.
            Message message = handler.obtainMessage();
            message.what = HANDLER_LOGIN_ERROR;
            message.obj = error;
            handler.sendMessage(message);
        }

        @Override
        public void onLoginSuccess(WxLoginInfoResponse info) {
            StatisticsClickInfo statisticsInfo = new StatisticsClickInfo("TF_BP_APP_C_005", 2);
            FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(statisticsInfo);
            Message message = handler.obtainMessage();
            message.what = HANDLER_POST_WEIBO_LOGIN_SUCCESS;
            message.obj = info;
            handler.sendMessage(message);
        }
    };

    /**
     * 0 clears the publish draft and opens MainActivity at the host's fromSource; this needs the
     * host to be a NewLoginActivity, or the cast throws. 1 opens EditMineDataActivity for the
     * stored uid. Any other value starts nothing.
     */
    public void handleLimitType(int limitType) {
        if (limitType == 0) {
            UserPrefs.clearPublishDraft();
            NewLoginActivity loginActivity = (NewLoginActivity) getActivity();
            MainActivity.startAt(getActivity(), loginActivity.fromSource);
        } else if (limitType == 1) {
            EditMineDataActivity.start(getActivity(), UserPrefs.getUserUid(), true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_login_login, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // bindInputListeners must run after ButterKnife.bind, since it uses the bound fields.
        presenter = new UserPresenter(this);
        bindInputListeners();
        progressDialog = new TFProgressDialog();
        loginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        loginInputPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        tvQuickLogin.setOnClickListener(v -> QuickLoginActivity.start(getActivity()));

        // An exposure statistic is inserted each time the view is created.
        StatisticsExposureInfo statisticsInfo = new StatisticsExposureInfo("TF_BP_APP_E_001", 2);
        FlowManager.getModelAdapter(StatisticsExposureInfo.class).insert(statisticsInfo);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The watchers are removed before unbind clears the field references.
        loginPassword.removeTextChangedListener(passwordWatcher);
        loginInputPassword.removeTextChangedListener(passwordWatcher);
        loginUsername.removeTextChangedListener(usernameWatcher);
        loginInputUsername.removeTextChangedListener(usernameWatcher);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears pending messages so none is handled after the fragment detaches.
        handler.removeMessages(HANDLER_POST_WEIBO_LOGIN_SUCCESS);
        handler.removeMessages(HANDLER_POST_WEIBO_SHARE_SUCCESS);
        handler.removeMessages(HANDLER_POST_QQ_LOGIN_SUCCESS);
        handler.removeMessages(HANDLER_LOGIN_ERROR);
    }

    @Subscribe
    public void onEvent(IntArgHolder holder) {
        setLoginButtonsEnabled(true);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stay time is measured from the start time set in onResume, so each resume-to-pause span
        // is logged once.
        FlowManager.getModelAdapter(StatisticsStayInfo.class).insert(new StatisticsStayInfo("TF_BP_APP_R_001", 2, StatisticsTimeUtils.getStayTime()));
    }

    @Override
    public void onResume() {
        super.onResume();
        StatisticsTimeUtils.setStartTime();
    }

    /**
     * 点击密码显示按钮
     */
    @OnClick(R.id.input_see_pass)
    public void showInputPass() {
        // Only the input-set password field is toggled; the display-set field stays masked.
        if (passwordVisible) {
            loginInputPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            inputSeePass.setImageResource(R.drawable.icon_see_password);
        } else {
            loginInputPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            inputSeePass.setImageResource(R.drawable.icon_close_password);
        }
        passwordVisible = !passwordVisible;
    }

    /**
     * Static, holding the fragment through a WeakReference, so queued messages do not keep a
     * destroyed fragment reachable.
     */
    static class LoginHandler extends Handler {
        private WeakReference<LoginFragment> fragmentRef;

        public LoginHandler(LoginFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            LoginFragment fragment = fragmentRef.get();
        }
    }
}
