/*
 * Lets a user sign in to an additional account with a name and password, or move to the register,
 * password-reset and social-login flows. The toolbar's login item calls submitLogin. submitLogin
 * checks both fields, stores a click statistic, encodes the password and sends it with the account
 * through apiService. When the server returns status 1, the user's data goes into UserPrefs and
 * the stored AccountObj is replaced. handleLoginLimit then picks the next screen and the page
 * closes. The progress dialog and LoginHandler are created in onCreate, so they exist before any
 * login or onDestroy needs them.
 */
package cn.ixbetec.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.common.ForbiddenHandler;
import cn.ixbetec.util.PhoneValidator;
import cn.ixbetec.common.utils.codec.PasswordEncoder;
import cn.ixbetec.ui.notebook.wrapper.FinishEvent;
import cn.ixbetec.event.IntHolder;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.mvp.model.bean.AccountObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.support.utils.statistics.StatisticsClickInfo;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.login.NewLoginActivity;
import cn.ixbetec.ui.mine.EditMineDataActivity;
import cn.ixbetec.ui.views.EditTextWithDel;
import cn.ixbetec.wxapi.WxPayHelper;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 多账号登录页面
 * 用户注册、登录
 */
public class AddAccountActivity extends BasePresenterAppCompatActivity implements ScrollListener {

    /**
     * Codes whose pending messages onDestroy removes from handler.
     */
    private static final int MSG_REGISTER_SUCCESS = 101;
    private static final int MSG_LOGIN_SUCCESS = 201;

    @BindView(R.id.add_account_username)
    EditTextWithDel mAddAccountUsername;
    @BindView(R.id.add_account_password)
    EditTextWithDel mAddAccountPassword;
    @BindView(R.id.add_account_input_main)
    LinearLayout mAddAccountInputMain;
    @BindView(R.id.add_account_qq)
    ImageView mAddAccountQq;
    @BindView(R.id.add_account_wechat)
    ImageView mAddAccountWechat;
    @BindView(R.id.add_account_sina)
    ImageView mAddAccountSina;
    /**
     * Created in onCreate; onDestroy relies on it being non-null.
     */
    LoginHandler handler;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * One dialog instance is reused for every login attempt. It is shown only after validation
     * passes and is dismissed in both the success and the error path.
     */
    private TFProgressDialog progressDialog;

    /**
     * Starts the page with no extras; everything it needs comes from its own input fields.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, AddAccountActivity.class));
    }

    /**
     * 重置社会化登录状态
     *
     * @param enabled 是否可点击
     */
    private void setSocialLoginEnabled(boolean enabled) {
        mAddAccountQq.setEnabled(enabled);
        mAddAccountWechat.setEnabled(enabled);
        mAddAccountSina.setEnabled(enabled);
    }

    public void clickForgetPwd(View v) {
        // Opens NewLoginActivity with type 2; clickRegister opens the same activity with type 1.
        NewLoginActivity.startWithType(this, 2);
    }

    public void clickLoginViaQq(View v) {
        // Each social click first inserts a StatisticsClickInfo row, carrying its own event code
        // and the value 2, through the DBFlow model adapter.
        StatisticsClickInfo statisticsClickInfo = new StatisticsClickInfo("TF_BP_APP_C_007", 2);
        FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(statisticsClickInfo);
        // Disables all three social icons; they are enabled again only when a password-login
        // response arrives in submitLogin.
        setSocialLoginEnabled(false);
    }

    public void clickLoginViaSina(View v) {
        StatisticsClickInfo statisticsClickInfo = new StatisticsClickInfo("TF_BP_APP_C_010", 2);
        FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(statisticsClickInfo);
        setSocialLoginEnabled(false);
    }

    public void clickLoginViaWx(View v) {
        StatisticsClickInfo statisticsClickInfo = new StatisticsClickInfo("TF_BP_APP_C_004", 2);
        FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(statisticsClickInfo);
        // Unlike the other two social clicks, this one leaves the icons enabled and hands off to
        // WxPayHelper.loginWx.
        new WxPayHelper(this).loginWx();
    }

    public void clickRegister(View v) {
        NewLoginActivity.startWithType(this, 1);
    }

    /**
     * Holds the activity through a WeakReference so a queued message does not keep a closed
     * activity reachable. handleMessage only fetches that reference.
     */
    static class LoginHandler extends Handler {
        private WeakReference<AddAccountActivity> activityRef;

        public LoginHandler(AddAccountActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            AddAccountActivity activity = activityRef.get();
        }
    }

    /**
     * 提交登录信息
     */
    private void submitLogin() {
        // The account is trimmed but the password is not, so spaces around a password are sent
        // exactly as typed.
        String account = mAddAccountUsername.getText().toString().trim();
        String pwd = mAddAccountPassword.getText().toString();
        // The account is checked before the password. With both fields empty, only the account
        // prompt shows and no request is sent.
        if (TextUtils.isEmpty(account)) {
            Toast.makeText(this, R.string.please_input_account, Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(pwd)) {
            Toast.makeText(this, R.string.please_input_password, Toast.LENGTH_SHORT).show();
            return;
        }

        // Shown only after both checks pass, so an early return never leaves a dialog open.
        progressDialog.show(getSupportFragmentManager(), "dialog");

        StatisticsClickInfo info = new StatisticsClickInfo("TF_BP_APP_C_013", 2);
        FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(info);
        // The password bytes, in the platform default charset, go through PasswordEncoder. The
        // encoded text and the account are each URL-encoded with Uri.encode before the call.
        String psw = new PasswordEncoder().encode(pwd.getBytes());
        addSubscription(apiService.userLogin(Uri.encode(account),
                Uri.encode(psw)
        )
                .compose(RxUtils.applyScheduler())
                .subscribe(response -> {

                    // Runs for every response, before the forbidden and status checks, so the
                    // dialog closes and the social icons come back whatever the outcome.
                    progressDialog.dismiss();
                    //登录后设置社会化登录可用
                    setSocialLoginEnabled(true);

                    // A forbidden response stops here after its toast; nothing is written to
                    // UserPrefs or storage.
                    if (response.forbidden()) {
                        ForbiddenHandler.showForbiddenToast(response, this);
                        return;
                    }

                    // status and info are read through a BaseResponse cast. Any status other than
                    // 1 ends the handler silently, with the dialog already closed.
                    int status = ((BaseResponse) response).status;
                    String msg = ((BaseResponse) response).info;

                    if (status == 1) {
                        //手机号未绑定，跳转绑定页面
                        if (!PhoneValidator.isPhoneNumber(account) && response.getIsBindPhone() == 0) {
                            NewLoginActivity.startWithResponse(this, 8, true, response);

                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            return;
                        }

                        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();

                        // IntHolder(4) is posted on the default EventBus before the UserPrefs
                        // writes below.
                        EventBus.getDefault().post(new IntHolder(4));

                        // The signed-in user becomes the current user in UserPrefs. getFrom() + ""
                        // stores the value in its string form, for example 3 becomes "3".
                        UserPrefs.setUserUid(response.getUserInfo().getUserId());
                        UserPrefs.setUsername(response.getUserInfo().getNickName());
                        UserPrefs.setAvatar(response.getUserInfo().getAvatar());
                        UserPrefs.setUserType(response.getUserInfo().getType());
                        UserPrefs.setUserAccount(account);
                        UserPrefs.setUserToken(response.getToken());
                        UserPrefs.setFrom(response.getUserInfo().getFrom() + "");
                        AccountObj accountObj = new AccountObj(response.getUserInfo().getUserId(),
                                response.getUserInfo().getNickName(), account, response.getUserInfo().getAvatar(),
                                response.getUserInfo().getType());
                        // Deleting by user id before save means adding an account that is already
                        // stored replaces its earlier row.
                        AccountObj.deleteById(response.getUserInfo().getUserId());
                        accountObj.save();

                        // Must run after setUserUid above, because the limitType 1 branch reads
                        // that uid back. finish then closes this page whichever screen was opened.
                        handleLoginLimit(response.getLimitType());
                        finish();
                    }
                }, throwable -> {
                    // Only ApiResponseException messages reach the user; any other error just
                    // closes the dialog and leaves the social icons as they were.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (throwable instanceof ApiResponseException) {
                        Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));

    }

    /**
     * Chooses the follow-up screen from limitType. 0 clears the publish draft, sets the previous
     * uid to "" and opens MainActivity. 1 opens EditMineDataActivity for the uid just stored, with
     * true. Any other value opens nothing.
     */
    public void handleLoginLimit(int limitType) {
        if (limitType == 0) {
            UserPrefs.clearPublishDraft();
            UserPrefs.setPreUserUid("");
            MainActivity.start(AddAccountActivity.this);
        } else if (limitType == 1) {
            EditMineDataActivity.start(this, UserPrefs.getUserUid(), true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_account);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        handler = new LoginHandler(this);
        progressDialog = new TFProgressDialog();
        progressDialog.setDefaultMessage(getResources().getString(R.string.logining));
        //重置背景
        mAddAccountPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mAddAccountInputMain.setBackgroundResource(R.drawable.add_account_pwd);
                } else {
                    mAddAccountInputMain.setBackgroundResource(R.drawable.add_account_normal);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menu_login supplies action_login, which is the only path to submitLogin.
        getMenuInflater().inflate(R.menu.menu_login, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending messages with either code so none reach LoginHandler after the
        // activity is gone.
        handler.removeMessages(MSG_LOGIN_SUCCESS);
        handler.removeMessages(MSG_REGISTER_SUCCESS);
    }

    /**
     * Any FinishEvent delivered here closes the page, whichever screen posted it.
     */
    @Subscribe
    public void onEvent(FinishEvent event) {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_login) {
            submitLogin();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
