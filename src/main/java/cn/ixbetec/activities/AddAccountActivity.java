/*
 * Adds another account, either by username and password or through a QQ, WeChat or Weibo sign-in
 * that then registers the returned identity. Both paths share one progress dialog, store the
 * returned user as an AccountObj, save its id as the current user and call onAuthResult.
 * onAuthResult uses the auth state from UserPrefs to go to the main screen or to profile editing.
 * The submit menu item starts the password login, and a CloseEvent finishes the screen.
 */
package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.ixbetec.R;
import cn.ixbetec.api.models.db.AccountObj;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.common.utils.ResourceUtils;
import cn.ixbetec.common.utils.ThirdPartyLoginListener;
import cn.ixbetec.common.utils.codec.PasswordEncoder;
import cn.ixbetec.dialogs.TFDialog;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.events.CloseEvent;
import cn.ixbetec.managers.listeners.ActionCallback;
import cn.ixbetec.utils.UserPrefs;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.EditTextWithDel;
import cn.ixbetec.wxapi.WXEntryActivity;
import cn.ixbetec.wxapi.WxLoginCallback;
import cn.ixbetec.wxapi.WxLoginRequest;

import com.wbtech.ums.UmsAgent;

import org.greenrobot.eventbus.Subscribe;

/*
 * 添加账号activity
 */
public class AddAccountActivity extends BaseAppCompatActivity implements ActionCallback {


    @Bind(R.id.add_account_username)
    EditTextWithDel mAddAccountUsername;
    @Bind(R.id.add_account_password)
    EditTextWithDel mAddAccountPassword;
    @Bind(R.id.add_account_input_main)
    LinearLayout mAddAccountInputMain;
    @Bind(R.id.add_account_qq)
    ImageView mAddAccountQq;
    @Bind(R.id.add_account_wechat)
    ImageView mAddAccountWechat;
    @Bind(R.id.add_account_sina)
    ImageView mAddAccountSina;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Created in onCreate; onDestroy removes two message codes from it.
     */
    AddAccountHandler loginHandler;
    /**
     * One dialog instance serves both login and registration, and the callbacks dismiss it only
     * while it is added.
     */
    TFProgressDialog progressDialog;

    /**
     * 跳转到AddAccountActivity
     *
     * @param context context
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AddAccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_account);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        loginHandler = new AddAccountHandler(this);
        progressDialog = new TFProgressDialog();
        progressDialog.setMessage(getResources().getString(R.string.dialog_progress_login));
        // The input frame is orange while the password field has focus and dark orange once it
        // loses focus.
        mAddAccountPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mAddAccountInputMain.setBackgroundResource(R.drawable.bg_frame_orange);
                } else {
                    mAddAccountInputMain.setBackgroundResource(R.drawable.bg_frame_orange_dark);
                }
            }
        });
    }

    /**
     * 登录
     */
    private void login() {
        // The username is trimmed but the password is not, so surrounding spaces in the password
        // are sent.
        final String userName = mAddAccountUsername.getText().toString().trim();
        String password = mAddAccountPassword.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            Toast.makeText(this, R.string.tip_user_name_invalid, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, R.string.tip_pwd, Toast.LENGTH_SHORT).show();
            return;
        }

        progressDialog.show(getSupportFragmentManager(), "dialog");
        // The password bytes go through PasswordEncoder before they are sent; getBytes uses the
        // platform default charset.
        addSubscription(BookService.login(userName, new PasswordEncoder().encode(password.getBytes()))
                        .a(RxSchedulers.applySchedulers())
                        .a(user -> {
                                if (progressDialog != null && progressDialog.isAdded()) {
                                    progressDialog.dismiss();
                                }
                                // A login counts as successful only if the response succeeds and
                                // carries a user with a non-empty id; anything else falls through
                                // to the error branch.
                                if (user.success() && user.getUser() != null && !TextUtils.isEmpty(user.getUser().getUserid())) {
                                    AccountObj.insert(user.getUser());
                                    UserPrefs.saveUserId(user.getUser().getUserid());
                                    onAuthResult(UserPrefs.getAuthState());
                                } else {
                                    // Code 403 shows a locked-account dialog, and any other
                                    // failure shows the server's info in a toast.
                                    if (user.getCode() == 403) {
                                        TFDialog tfDialog = TFDialog.newInstance();
                                        tfDialog.setMessage("当前账号已被锁定");
                                        tfDialog.setPositiveButton(R.string.known,
                                                null);
                                        tfDialog.show(getSupportFragmentManager(), "");
                                    } else {
                                        Toast.makeText(AddAccountActivity.this, user.getInfo(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                        }, throwable -> onLoginError(throwable))
        );
    }

    /**
     * A request error only dismisses the dialog and shows no message.
     */
    private void onLoginError(Throwable throwable) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
    /**
     * 忘记密码按钮点击事件
     * @param view
     */
    public void clickForgetPwd(View view) {
        NewLoginActivity.start(this, 2);
    }
    /**
     * 注册按钮点击事件
     * @param view
     */
    public void clickRegister(View view) {
        NewLoginActivity.start(this, 1);
    }

    /**
     * 设置三方登录是否可用
     *
     * @param enable
     */
    private void setThirdPartyEnabled(boolean enable) {
        // The icons are disabled while a QQ or Weibo sign-in is in progress, so that it is not
        // started twice.
        mAddAccountQq.setEnabled(enable);
        mAddAccountWechat.setEnabled(enable);
        mAddAccountSina.setEnabled(enable);
    }

    /**
     * 三方登录,qq
     * @param view
     */
    public void clickLoginViaQq(View view) {
        Platform qzone = ShareSDK.getPlatform(AddAccountActivity.this, QZone.NAME);
        ResourceUtils.authorize(AddAccountActivity.this, qzone, loginCallback);
        setThirdPartyEnabled(false);
    }

    /**
     * 三方登录，微信
     * @param view
     */
    public void clickLoginViaWx(View view) {
        // The WeChat path does not disable the icons, but its callback re-enables them.
        WxLoginRequest request = new WxLoginRequest(AddAccountActivity.this);
        request.sendAuthRequest();
        WXEntryActivity.setLoginCallback(wxLoginListener);
    }

    /**
     * 三方登录，微博
     * @param view
     */
    public void clickLoginViaSina(View view) {
        Platform qzone = ShareSDK.getPlatform(AddAccountActivity.this, SinaWeibo.NAME);
        ResourceUtils.authorize(AddAccountActivity.this, qzone, loginCallback);
        setThirdPartyEnabled(false);
    }

    /**
     * QQ and Weibo results arrive here, and success, error and cancel each re-enable the icons.
     */
    private ThirdPartyLoginListener loginCallback = new ThirdPartyLoginListener() {
        @Override
        public void onThirdPartyLoginSuccess(String uid, String name, String headImg, String gender, String jsonObject) {
            // Only the third-party id, nickname, avatar and gender are passed; gender "男" maps to
            // "0" and any other value to "1".
            register(uid, "", "", "", name, headImg, gender.equals("男") ? "0" : "1", "", "");
            setThirdPartyEnabled(true);
        }

        @Override
        public void onThirdPartyLoginError() {
            Toast.makeText(AddAccountActivity.this, R.string.third_login_error, Toast.LENGTH_SHORT).show();
            setThirdPartyEnabled(true);
        }

        @Override
        public void onThirdPartyLoginCancel() {
            setThirdPartyEnabled(true);
        }

        @Override
        public void onThirdPartyLoginStart() {

        }
    };
    private WxLoginCallback wxLoginListener = new WxLoginCallback() {
        @Override
        public void authResult(String uid, String name, String headImg, String gender, String jsonObject) {
            register(uid, "", "", "", name, headImg, gender.equals("男") ? "0" : "1", "", "");
            setThirdPartyEnabled(true);
        }

        @Override
        public void authCancel() {
            setThirdPartyEnabled(true);
        }
    };

    /*
     *三方注册
     */
    final void register(String userid, String password, String email, String mobile, String nickName, String headPortrait,
                        String gender, String birthday, String address) {
        // The dialog is not shown while the activity is finishing.
        if (!isFinishing()) {
            progressDialog.show(getSupportFragmentManager(), "dialog");
        }
        // The nickname is URI-encoded before it is sent, and the other fields go as given.
        addSubscription(BookService.register(userid, password, email, mobile,
                        Uri.encode(nickName), headPortrait, gender, birthday, address)
                        .a(RxSchedulers.applySchedulers())
                        .a(userInfoRegisterResponse -> {
                                if (progressDialog != null && progressDialog.isAdded()) {
                                    progressDialog.dismiss();
                                }
                                if (userInfoRegisterResponse.success() && userInfoRegisterResponse.getUser() != null && !TextUtils.isEmpty(userInfoRegisterResponse.getUser().getUserid())) {
                                    AccountObj.insert(userInfoRegisterResponse.getUser());
                                    UserPrefs.saveUserId(userInfoRegisterResponse.getUser().getUserid());
                                    onAuthResult(UserPrefs.getAuthState());

                                } else {
                                    Toast.makeText(AddAccountActivity.this, userInfoRegisterResponse.getInfo(), Toast.LENGTH_SHORT).show();
                                }
                        }, throwable -> onRegisterError(throwable))
        );
    }

    private void onRegisterError(Throwable throwable) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Result 0 updates the login state, clears the saved user id and opens the main screen, and
     * result 1 opens profile editing for the saved user; any other value does nothing.
     */
    public void onAuthResult(int result) {
        if (result == 0) {
            UserPrefs.updateLoginState();
            UserPrefs.saveUserId("");
            MainActivity.start(AddAccountActivity.this);
        } else if (result == 1) {
            EditMineDataActivity.startEditActivity(this, UserPrefs.getUserId(), true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_account, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isTrue = false;
        // The submit item starts login and reports the event as handled; all other items, such as
        // the up button, go to the superclass.
        if (item.getItemId() == R.id.item_add_account_submit) {
            login();
            isTrue = true;
        } else {
            isTrue = super.onOptionsItemSelected(item);
        }
        return isTrue;
    }

    @Subscribe
    public void onEvent(CloseEvent event) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmsAgent.c(this, "PersonalCenter| |" + this.getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmsAgent.b(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // drop pending third-party auth messages
        loginHandler.removeMessages(201);
        loginHandler.removeMessages(101);
    }
}
