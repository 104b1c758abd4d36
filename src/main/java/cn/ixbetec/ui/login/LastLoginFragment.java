/*
 * Shows an account-and-password login form, checks the input locally, and sends the trimmed name
 * and an encoded password through the login presenter. A successful response either stops early or
 * continues. It stops for a forbidden account, or for a non-mobile account with no bound phone,
 * which is handed on by event. Otherwise it stores the user's profile in preferences and the local
 * account table, then routes by limit type. Registration, password reset and phone login are
 * requested by posting LoginHolder events with integer codes. The login button follows both text
 * fields through two text watchers, and login also needs the agreement box toggled on.
 */
package cn.ixbetec.ui.login;

import android.net.Uri;
import android.os.Bundle;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.ixbetec.R;
import cn.ixbetec.common.ForbiddenHandler;
import cn.ixbetec.common.WebUrls;
import cn.ixbetec.util.PhoneValidator;
import cn.ixbetec.common.utils.codec.PasswordEncoder;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.open.ui.base.BaseView;
import cn.ixbetec.core.mvp.contract.LoginPresenter;
import cn.ixbetec.core.mvp.contract.LoginView;
import cn.ixbetec.core.mvp.presenter.LoginPresenterImpl;
import cn.ixbetec.event.IntHolder;
import cn.ixbetec.event.LoginHolder;
import cn.ixbetec.event.login.ThirdPartyAuthEvent;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.mvp.model.bean.AccountObj;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.statistics.StatisticsClickInfo;
import cn.ixbetec.support.utils.statistics.StatisticsExposureInfo;
import cn.ixbetec.support.utils.statistics.StatisticsStayInfo;
import cn.ixbetec.support.utils.statistics.StatisticsTimeUtils;
import cn.ixbetec.ui.activities.MainActivity;
import cn.ixbetec.ui.activities.WebViewActivity;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.mine.EditMineDataActivity;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 最后登录方式
 */
public class LastLoginFragment extends BasePresenterFragment implements LoginView, BaseView {

    /**
     * Keeps the fragment only through a weak reference, so queued messages do not hold a detached
     * fragment in memory; onDetach removes messages with what codes 1 to 4.
     */
    static class LoginHandler extends Handler {

        private WeakReference<LastLoginFragment> fragmentRef;

        public LoginHandler(LastLoginFragment fragment) {
            super();
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            LastLoginFragment fragment = fragmentRef.get();
        }
    }

    /**
     * The no-argument Handler constructor binds to the looper of the thread that constructs the
     * fragment.
     */
    private LoginHandler handler = new LoginHandler(this);

    @BindView(R.id.account_input)
    EditText accountInput;

    /**
     * One entry point for every listed view, chosen by view id; the LoginHolder codes posted here
     * (1, 2, 7) and in attemptLogin (8, 6) are interpreted by whatever subscribes to that event.
     */
    @OnClick({R.id.login_account_clear, R.id.login_forgetpwd, R.id.linear_agree,
            R.id.goto_register, R.id.account_login, R.id.iv_back, R.id.phone_quick_login,
            R.id.login_via_wx, R.id.login_via_sina, R.id.login_via_qq, R.id.tv_register_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_account_clear:
                accountInput.setText("");
                updateLoginButton();
                break;
            case R.id.goto_register:
                EventBus.getDefault().post(new LoginHolder(1));
                break;
            case R.id.login_forgetpwd:
                EventBus.getDefault().post(new LoginHolder(2));
                break;
            case R.id.account_login:
                // The agreement flag is checked before any field validation, so an unticked box
                // blocks login even with valid input; agreed starts false as a field default.
                if (!agreed) {
                    ToastUtil.showToast("请阅读并同意《星河纪》隐私协议和用户协议");
                    return;
                }
                attemptLogin();
                break;
            case R.id.linear_agree:
                toggleAgree();
                break;
            case R.id.phone_quick_login:
                EventBus.getDefault().post(new LoginHolder(7));
                break;
            case R.id.login_via_wx:
                // 微信登录
                FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_004", 2));
                break;
            case R.id.login_via_qq:
                // Each social-login click first inserts a click record carrying its own event
                // code.
                FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_007", 2));
                toggleThirdPartyLogin(false);
                break;
            case R.id.login_via_sina:
                FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_010", 2));
                toggleThirdPartyLogin(false);
                break;
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_register_agreement:
                WebViewActivity.startWebView(getActivity(), WebUrls.agreementUrl, "隐私协议");
                break;
        }
    }

    @BindView(R.id.login_account_clear)
    ImageView loginAccountClear;

    @BindView(R.id.account_login)
    TextView accountLogin;

    @BindView(R.id.password_input)
    EditText passwordInput;

    /**
     * 登录
     */
    private void attemptLogin() {
        // 取值校验
        String name = accountInput.getText().toString().trim();
        // The password is read untrimmed, so leading or trailing spaces count toward the
        // six-character minimum and are sent; updateLoginButton trims it, so a spaces-only
        // password never enables the button.
        String psw = passwordInput.getText().toString();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(getActivity(), R.string.please_input_account, Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(psw)) {
            Toast.makeText(getActivity(), R.string.please_input_password, Toast.LENGTH_SHORT).show();
            return;
        } else if (name.length() != 11 && !name.contains("@")) {
            Toast.makeText(getActivity(), "账号格式不正确", Toast.LENGTH_SHORT).show();
            return;
        } else if (psw.length() < 6) {
            Toast.makeText(getActivity(), "密码格式不正确", Toast.LENGTH_SHORT).show();
            return;
        }

        // 点击事件
        StatisticsClickInfo clickInfo = new StatisticsClickInfo("TF_BP_APP_C_013", 2);
        // The click record is written only after every local check has passed.
        FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(clickInfo);

        // 密码登录
        progressDialog.show(getChildFragmentManager(), "dialog");
        // The name and the encoded password are both URL-encoded before they are sent. The
        // progress dialog shown above is dismissed in the forbidden and unbound-phone branches
        // and in the error handler.
        addSubscription(presenter.login(Uri.encode(name),
                Uri.encode(new PasswordEncoder().encode(psw.getBytes())),
                response -> {
                    // 账号状态判断
                    if (response.forbidden()) {
                        // A forbidden account gets a toast and nothing is saved to preferences or
                        // the account table.
                        ForbiddenHandler.showForbiddenToast(response, getActivity());
                        if (null != progressDialog) progressDialog.dismiss();
                        return;
                    }
                    // Applies only when PhoneValidator rejects the name as a mobile number, such
                    // as an email login, and the server reports getIsBindPhone as 0; the response
                    // rides on LoginHolder(8) so its receiver can continue with it, and no user
                    // data is stored.
                    if (!PhoneValidator.isMobile(name) && response.getIsBindPhone() == 0) {
                        LoginHolder loginEvent = new LoginHolder(8);
                        loginEvent.setResponse(response);
                        EventBus.getDefault().post(loginEvent);
                        if (null != progressDialog) progressDialog.dismiss();
                        return;
                    }
                    // Posted before any preference is written.
                    EventBus.getDefault().post(new IntHolder(4));
                    // 用户信息保存
                    UserPrefs.setUserUid(response.getUserInfo().getUserId());
                    UserPrefs.setUsername(response.getUserInfo().getNickName());
                    UserPrefs.setAvatar(response.getUserInfo().getAvatar());
                    UserPrefs.setUserType(response.getUserInfo().getType());
                    // Stores the name as typed and trimmed, not a value from the response.
                    UserPrefs.setUserAccount(name);
                    UserPrefs.setUserToken(response.getToken());
                    UserPrefs.setFrom(response.getUserInfo().getFrom() + "");
                    // Declared as the DBFlow BaseModel so save() below persists it.
                    com.raizlabs.android.dbflow.structure.BaseModel account = new AccountObj(response.getUserInfo().getUserId(),
                            response.getUserInfo().getNickName(),
                            name,
                            response.getUserInfo().getAvatar(),
                            response.getUserInfo().getType());
                    // 如果有同id, 则先删除后保存
                    AccountObj.deleteById(response.getUserInfo().getUserId());
                    account.save();
                    // 登录受限
                    handleLimitType(response.getLimitType());
                    EventBus.getDefault().post(new LoginHolder(6));
                }, throwable -> {
                    // Only ApiResponseException produces a message; any other throwable just
                    // closes the progress dialog.
                    if (throwable instanceof ApiResponseException) {
                        // Only an exact match on this server message opens the confirm dialog;
                        // every other API message is shown as a toast.
                        if (TextUtils.equals(throwable.getMessage(), "用户名不存在")) {
                            TFDialog dialog = TFDialog.newInstance();
                            dialog.setTitle("提示");
                            dialog.setMessage("该用户名不存在，将为您跳转至注册页面。");
                            dialog.setPositiveButton("确定", new DialogDismissListener(this, dialog));
                            dialog.setNegativeButton("取消", view -> dialog.dismiss());
                            dialog.show(getActivity().getSupportFragmentManager(), "");
                        } else {
                            ToastUtil.showToast(throwable.getMessage());
                        }
                    }
                    // Runs for every error type, including the dialog case above.
                    if (null != progressDialog) progressDialog.dismiss();
                }));
    }

    @BindView(R.id.login_via_qq)

    ImageView loginViaQq;

    @BindView(R.id.login_via_sina)
    ImageView loginViaSina;

    @BindView(R.id.login_via_wx)
    ImageView loginViaWx;

    @BindView(R.id.tv_register_agreement)
    TextView tvRegisterAgreement;
    @BindView(R.id.linear_register_agreement)
    LinearLayout linearRegisterAgreement;

    /**
     * Public and starts false; in this class only toggleAgree changes it.
     */
    public boolean agreed;// 是否同意隐私协议
    @BindView(R.id.img_agree)
    ImageView imgAgree;// 同意隐私框

    private Unbinder unbinder;

    /**
     * Created in onCreateView; the null checks before dismiss guard against a callback arriving
     * without it.
     */
    private TFProgressDialog progressDialog;

    /**
     * 同意隐私协议
     */
    public void toggleAgree() {
        // Flips the flag and swaps the checkbox drawable together so the image always matches the
        // state.
        agreed = !agreed;
        imgAgree.setBackgroundResource(agreed?R.drawable.ic_item_select_yes: R.drawable.ic_item_select_no);
    }

    public static LastLoginFragment newInstance() {
        Bundle args = new Bundle();
        LastLoginFragment fragment = new LastLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 处理登录受限问题
     */
    public void handleLimitType(int type) {
        if (type == 0) { // 正常无限制
            UserPrefs.clearPublishDraft();
            NewLoginActivity activity = (NewLoginActivity) getActivity();
            MainActivity.startAt(getActivity(), activity.fromSource);
        } else if (type == 1) { // 编辑个人资料
            // The uid read here is the one attemptLogin stored just before calling this method.
            EditMineDataActivity.start(getActivity(), UserPrefs.getUserUid(), true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_last_login, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);

        // The presenter must exist before attemptLogin runs, and it is created again each time the
        // view is inflated.
        presenter = new LoginPresenterImpl(this);
        progressDialog = new TFProgressDialog();

        // 曝光统计
        FlowManager.getModelAdapter(StatisticsExposureInfo.class).insert(new StatisticsExposureInfo("TF_BP_APP_E_001", 2));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Watchers are attached after binding and removed in onDestroyView before unbind, so no
        // callback touches views that unbind has set to null.
        accountInput.addTextChangedListener(accountWatcher);
        passwordInput.addTextChangedListener(passwordWatcher);
    }

    @Override
    public void onDestroyView() {
        accountInput.removeTextChangedListener(accountWatcher);
        passwordInput.removeTextChangedListener(passwordWatcher);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        handler.removeMessages(2);
        handler.removeMessages(1);
        handler.removeMessages(3);
        handler.removeMessages(4);
    }

    @Subscribe
    public void onEvent(ThirdPartyAuthEvent authEvent) {
        toggleThirdPartyLogin(true);
    }

    private LoginPresenter presenter;

    private TextWatcher accountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // The clear icon tests the untrimmed text, so spaces alone show it, while the button
            // check trims.
            if (!TextUtils.isEmpty(accountInput.getText().toString())) {
                loginAccountClear.setVisibility(View.VISIBLE);
            } else {
                loginAccountClear.setVisibility(View.GONE);
            }
            updateLoginButton();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            updateLoginButton();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Enables the button only when both trimmed fields are non-empty: account "abc" with empty
     * password gives alpha 0.5 and disabled, both filled gives 1.0 and enabled. Format rules are
     * left to attemptLogin.
     */
    private void updateLoginButton() {
        if (TextUtils.isEmpty(accountInput.getText().toString().trim()) ||
                TextUtils.isEmpty(passwordInput.getText().toString().trim())) {
            accountLogin.setAlpha(0.5f);
            accountLogin.setEnabled(false);
        } else {
            accountLogin.setAlpha(1.0f);
            accountLogin.setEnabled(true);
        }
    }

    private void toggleThirdPartyLogin(boolean isBindPhone) {
    }

    @Override
    public void showTipMsg(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stamps the start time that onPause measures against, so each resume and pause pair
        // yields one stay record.
        StatisticsTimeUtils.setStartTime();
    }

    @Override
    public void onPause() {
        super.onPause();
        StatisticsStayInfo stayInfo = new StatisticsStayInfo("TF_BP_APP_R_001", 2, StatisticsTimeUtils.getStayTime());
        FlowManager.getModelAdapter(StatisticsStayInfo.class).insert(stayInfo);
    }

}
