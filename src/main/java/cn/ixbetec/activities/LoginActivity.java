/*
 * Runs the login screen: password login through loginSubmit, and third-party login through QZone,
 * WeChat or SinaWeibo, each ending in a LoginResponse handled by LoginActivity$8 or $7.
 * Third-party results travel as messages to loginHandler (LoginActivity$5), which calls
 * loginThirdParty. The text watchers and keyboard listener keep two copies of the username and
 * password fields in step. The progress dialog is shown when a request starts and dismissed by the
 * reply listener. A successful login routes by limit type and finishes the activity, and a
 * RegistFinishEvent also finishes it.
 */
package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.ixbetec.R;
import cn.ixbetec.bases.BaseActionBarActivity;
import cn.ixbetec.common.utils.CommonUtil;
import cn.ixbetec.common.utils.ShareSdkUtil;
import cn.ixbetec.common.utils.ShareSdkUtil$LoginCallback;
import cn.ixbetec.common.utils.SharedUtil;
import cn.ixbetec.common.utils.StringUtil;
import cn.ixbetec.common.utils.IxbeTecUtilInit;
import cn.ixbetec.common.utils.encode.AES;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.events.RegistFinishEvent;
import cn.ixbetec.managers.listeners.IEventBus;
import cn.ixbetec.models.LoginResponse;
import cn.ixbetec.views.KeyboardLayout;
import cn.ixbetec.wxapi.WXEntryActivity;
import cn.ixbetec.wxapi.WXEntryActivity$WxLoginCallBack;
import cn.ixbetec.wxapi.WxUtil;

import com.github.lorrovia.svr.Svr;
import com.wbtech.ums.UmsAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户登录
 */
public class LoginActivity extends BaseActionBarActivity implements IEventBus {

    /**
     * Widget fields are package-private so LoginActivity$$ViewInjector and the numbered helper
     * classes can write and read them; they start null and are filled by the injector's inject.
     */
    ImageView firstReleaseBadge;
    TextView gotoRegisterText;

    KeyboardLayout loginMainLayout;

    /**
     * usernameInput and passwordInput are the pair shown with inputShowPart, and inputUsername and
     * inputPassword the pair shown with inputPart; loginSubmit reads only the first pair, which
     * the watchers keep equal to the second.
     */
    EditText usernameInput;

    EditText passwordInput;

    LinearLayout inputShowPart;

    EditText inputUsername;

    EditText inputPassword;

    RelativeLayout inputPart;

    ImageView qqLoginButton;

    ImageView wxLoginButton;

    ImageView sinaLoginButton;

    TextView inputSubmitButton;

    TextView submitButton;

    /**
     * Created in onCreate, shown by loginSubmit and loginThirdParty, and dismissed by
     * LoginActivity$7 or $8 when the reply arrives.
     */
    TFProgressDialog progressDialog;

    /**
     * Each watcher is shared by both fields of its pair; field initializers run during
     * construction, so both watchers exist before bindTextWatchers attaches them.
     */
    private TextWatcher usernameWatcher = new LoginActivity$2(this);
    private TextWatcher passwordWatcher = new LoginActivity$3(this);

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first, and everything from gotoRegisterText on dereferences widget
        // fields, so those lines must stay after ButterKnife.a(this).
        setContentView(R.layout.activity_login);
        ButterKnife.a(this);

        // Html.fromHtml lets the register hint string carry markup instead of plain text.
        gotoRegisterText.setText(Html.fromHtml(getString(R.string.login_goto_register_hint)));
        getSupportActionBar().hide();
        bindTextWatchers();

        progressDialog = new TFProgressDialog(this);
        progressDialog.setMessage(R.string.label_submiting);

        // The badge shows only for one channel name and is GONE for every other, a null channel
        // included, since the literal is the receiver of equals.
        if ("baidu".equals(IxbeTecUtilInit.getChannel())) {
            firstReleaseBadge.setVisibility(View.VISIBLE);
        } else {
            firstReleaseBadge.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmsAgent.c(this, "PersonalCenter| |" + this.getClass().getSimpleName());
        CommonUtil.onActivityResume(this);
    }

    private void bindTextWatchers() {
        passwordInput.addTextChangedListener(passwordWatcher);
        inputPassword.addTextChangedListener(passwordWatcher);
        usernameInput.addTextChangedListener(usernameWatcher);
        inputUsername.addTextChangedListener(usernameWatcher);
        // The keyboard listener swaps the visible field pair and uses all four input fields, so it
        // is attached only after they are bound.
        loginMainLayout.setOnkbdStateListener(new LoginActivity$1(this));
    }

    /**
     * needBlock true enables the three platform buttons and the register text, and false disables
     * them; loginViaQq and loginViaSina pass false, while LoginActivity$5, $7 and $8 pass true.
     */
    void setThirdPartyEnabled(boolean needBlock) {
        qqLoginButton.setEnabled(needBlock);
        sinaLoginButton.setEnabled(needBlock);
        wxLoginButton.setEnabled(needBlock);
        gotoRegisterText.setEnabled(needBlock);
    }

    final void loginThirdParty(final String from, String platId,String accessToken, String
          expiryIn,final String nickname,final String avatar, String gender, String openid, String unionid) {
        progressDialog.show();
        // All nine keys are always sent. For QZone and SinaWeibo, openid and unionid are empty
        // strings; for WeChat (from "3"), openid equals platId.
        Map<String, String> param = new HashMap();
        param.put("from", from);
        param.put("platId", platId);
        param.put("accessToken", accessToken);
        param.put("expiry_in", expiryIn);
        param.put("nickname", nickname);
        param.put("avatar", avatar);
        param.put("gender", gender);
        param.put("openid", openid);
        param.put("unionid", unionid);

        // LoginActivity$7 receives from, so the stored account and the recent-account entry carry
        // the platform code.
        Svr.a(this, LoginResponse.class)
                    .a("https://api.example/api/v2/login/wbLogin")
                    .a(param)
                    .a(new LoginActivity$7(this, from))
                    .a();
    }

    public void forgetPwd(View view) {
        UmsAgent.b(this, "login_forget_password");
        ForgetPasswordActivity.start(this);
    }

    public void loginSubmit(View view) {
        // Only the account is trimmed, so "  user1 " is sent as "user1" while spaces in the
        // password are kept.
        final String account = usernameInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        // An empty account is reported before an empty password, and in either case no request is
        // made and no dialog is shown.
        if (StringUtil.isEmpty(account)) {
            Toast.makeText(this, R.string.hint_username, Toast.LENGTH_SHORT)
                      .show();
        } else if (StringUtil.isEmpty(password)) {
            Toast.makeText(this, R.string.hint_password, Toast.LENGTH_SHORT)
                      .show();
        } else {
            UmsAgent.b(this, "login_login_button");

            progressDialog.show();

            Map<String, String> param = new HashMap();
            AES aes = new AES();
            param.put("account", account);
            // getBytes uses the platform default charset, and the map holds only the AES result as
            // the password value, never the plain text.
            param.put("password", aes.encrypt(password.getBytes()));

            Svr.a(LoginActivity.this, LoginResponse.class).a("https://api.example/api/v2/login/userLogin")
                        .a(param)
                        .a(new LoginActivity$8(this, account)).a();
        }
    }

    public void gotoAfterLogin(int limitType) {
        // Callers finish the activity right after this, so a limit type other than 0, 1 or 2 opens
        // nothing and just closes the login screen; type 1 reads the uid that LoginActivity$7 or
        // $8 has just stored.
        if (limitType == 0) {
            // The publish draft is cleared only on the route to MainActivity.
            SharedUtil.getInstance().clearPublishDraft();
            MainActivity.start(this);
        } else if (limitType == 1) {
            EditMineDataActivity.start(this,SharedUtil.getInstance().getUserUid(),true);
        } else if (limitType == 2) {
            RecommendAttentionActivity.start(this);
        }
    }

    public void gotoRegister(View view) {
        UmsAgent.b(this, "login_register");
        RegisterActivity.start(this);
    }

    public void loginViaQq(View view) {
        UmsAgent.b(this, "login_qq");

        // The result comes back through shareLoginCallback (LoginActivity$4) and then
        // loginHandler; the buttons are disabled after login starts and return on cancel, error or
        // server reply.
        Platform qq = ShareSDK.getPlatform(LoginActivity.this, QZone.NAME);
        ShareSdkUtil.login(LoginActivity.this, qq, shareLoginCallback);
        setThirdPartyEnabled(false);
    }

    public void loginViaWx(View view) {
        UmsAgent.b(this, "login_weixin");

        // This path does not disable the third-party buttons; the static callback set on
        // WXEntryActivity routes the result to loginHandler through LoginActivity$6.
        new WxUtil(this).login();
        WXEntryActivity.setLoginCallBack(wxLoginCallback);
    }

    public void loginViaSina(View view) {
        UmsAgent.b(this, "login_webo");

        Platform wb = ShareSDK.getPlatform(LoginActivity.this, SinaWeibo.NAME);
        ShareSdkUtil.login(LoginActivity.this, wb, shareLoginCallback);

        setThirdPartyEnabled(false);
    }

    /**
     * Though declared below the methods, these fields are initialized during construction, so they
     * are non-null whenever a click handler runs.
     */
    private ShareSdkUtil$LoginCallback shareLoginCallback = new LoginActivity$4(this);

    /**
     * Built with the no-argument Handler constructor during construction, so it is bound to that
     * thread's looper; LoginActivity$4 and $6 post to it and LoginActivity$5 handles the messages.
     */
    Handler loginHandler = new LoginActivity$5(this);

    private WXEntryActivity$WxLoginCallBack wxLoginCallback = new LoginActivity$6(this);

    @Override
    protected void onPause() {
        super.onPause();
        UmsAgent.b(this);
    }

    @Override
    public void onEvent(Object event) {
        // Every other event type is ignored; a finished registration closes the login screen.
        if (event instanceof RegistFinishEvent) {
            finish();
        }
    }
}
