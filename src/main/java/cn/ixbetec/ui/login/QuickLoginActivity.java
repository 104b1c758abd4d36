/*
 * Runs sign-in with a mobile number and an SMS code. Typing more than 10 characters makes the send
 * button clickable. sendVerificationCode checks the number against a pattern, asks the presenter
 * for a code, and on success starts a 60-second countdown that drives the button's label and
 * clickability. The login button checks both fields, records a click statistic and calls login. On
 * success, login stores the user in UserPrefs and as an AccountObj, posts EventBus events, opens
 * the screen chosen by the limit type and finishes. Rx work is registered through the base class's
 * addSubscription.
 */
package cn.ixbetec.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.common.ForbiddenHandler;
import cn.ixbetec.calendar.presenter.PlainView;
import cn.ixbetec.calendar.presenter.UserApi;
import cn.ixbetec.calendar.presenter.impl.UserPresenter;
import cn.ixbetec.event.IntHolder;
import cn.ixbetec.event.LoginHolder;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.mvp.model.bean.AccountObj;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.statistics.StatisticsClickInfo;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.activities.MainActivity;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.mine.EditMineDataActivity;

import com.raizlabs.android.dbflow.config.FlowManager;

import rx.Observable;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 快速登录
 */

public class QuickLoginActivity extends BasePresenterAppCompatActivity implements PlainView, View.OnClickListener {

    /**
     * Filled by ButterKnife.bind in onCreate; every use below assumes that binding has already
     * run.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.btn_login)
    Button btnLogin;
    /**
     * Created in onCreate with this activity as the PlainView, and released in onDestroy.
     */
    UserApi presenter;
    /**
     * One dialog is reused for both the code request and the login; each call sets its message
     * before show.
     */
    private TFProgressDialog progressDialog;

    /**
     * Opens this screen with no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, QuickLoginActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_login);
        // Must come before initViews, which reads the bound fields and would otherwise see null.
        ButterKnife.bind(this);
        initViews();
        presenter = new UserPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter = null;
    }

    public void initViews() {
        btnLogin.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        // Created with an empty message, because each request sets its own text through
        // setDefaultMessage.
        progressDialog = TFProgressDialog.newInstance("");
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Raw length, spaces included; the 11-digit 13812345678 passes, and so does any
                // text of 11 or more characters.
                if (etMobile.getText().toString().length() > 10) {
                    btnSend.setClickable(true);
                }
            }
        });
        initToolbar();
        // Starts unclickable. Only the watcher above, a failed or errored send, or the last
        // countdown tick make it clickable.
        btnSend.setClickable(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send://获取验证码
                sendVerificationCode(etMobile.getText().toString().trim());
                break;
            case R.id.btn_login://登录
                // The mobile field is checked first and the code second; either being empty shows
                // a message and returns before any statistic or request.
                if (TextUtils.isEmpty(etMobile.getText())) {
                    showMessage2("请先获取验证码");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText())) {
                    showMessage2("请先输入验证码");
                    return;
                }
                // The click statistic is inserted through DBFlow before the request, so it is
                // stored whether or not the login succeeds.
                StatisticsClickInfo clickInfo = new StatisticsClickInfo("TF_BP_APP_C_013", 2);
                FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(clickInfo);
                login(etMobile.getText().toString().trim(), etCode.getText().toString().trim());
                break;
        }
    }

    /**
     * userName is the mobile number and password is the SMS code. The first callback handles every
     * server reply, and the second covers request errors.
     */
    private void login(String userName, String password) {
        progressDialog.setDefaultMessage("正在验证...");
        // Shown before the request; each callback dismisses it.
        progressDialog.show(getSupportFragmentManager(), "");

        addSubscription(presenter.validateAndLogin(userName, password, response -> {
            progressDialog.dismiss();
            // A forbidden reply shows only the forbidden toast and writes no user state.
            if (response.forbidden()) {
                ForbiddenHandler.showForbiddenToast(response, this);
            } else {
                // The server's info text is shown for both successful and unsuccessful replies.
                showMessage2(response.info);
                if (response.success()) {
                    EventBus.getDefault().post(new IntHolder(4));

                    // The user id, nickname, avatar, type, the typed mobile as account, the token,
                    // and the from value turned into a string all go into UserPrefs.
                    UserPrefs.setUserUid(response.getUserInfo().getUserId());
                    UserPrefs.setUsername(response.getUserInfo().getNickName());
                    UserPrefs.setAvatar(response.getUserInfo().getAvatar());
                    UserPrefs.setUserType(response.getUserInfo().getType());
                    UserPrefs.setUserAccount(userName);
                    UserPrefs.setUserToken(response.getToken());
                    UserPrefs.setFrom(response.getUserInfo().getFrom() + "");
                    AccountObj account = new AccountObj(response.getUserInfo().getUserId()
                            , response.getUserInfo().getNickName()
                            , userName
                            , response.getUserInfo().getAvatar()
                            , response.getUserInfo().getType());
                    // The stored account with this user id is deleted before the new object is
                    // saved, so the fresh reply's values take its place.
                    AccountObj.deleteById(response.getUserInfo().getUserId());
                    account.save();

                    // Navigation reads UserPrefs, so it runs after the writes above. The activity
                    // finishes whatever the limit type is.
                    navigateAfterLogin(response.getLimitType());
                    EventBus.getDefault().post(new LoginHolder(6));
                    finish();
                }
            }


        }, throwable -> {
            // Logs the error, shows a generic toast and closes the dialog; the send button is
            // untouched.
            LogUtils2.logErrorWithTrace(tag, "error", throwable);
            showMessage2("服务器正在思考,请稍后再试");
            progressDialog.dismiss();
        }));
    }

    /**
     * @param phone 电话号码
     */
    public void sendVerificationCode(String phone) {
        // Eleven digits starting with 1: 13812345678 matches, while 12812345678 does not, because
        // 2 is not in the class.
        String regex = "^1[3,4,5,7,8]\\d{9}$";
        Pattern pattern = Pattern.compile(regex);
        // Disabled before the check so a second tap can't start another request. After an invalid
        // number, the text watcher makes it clickable again on the next edit.
        btnSend.setClickable(false);

        // Because of the ^ and $ anchors, find only succeeds when the whole string matches.
        if (pattern.matcher(phone).find()) {
            progressDialog.setDefaultMessage("正在发送验证码");
            progressDialog.show(getSupportFragmentManager(), "dialog");
            addSubscription(presenter.generateVerificationCode(phone, rsp -> {
                progressDialog.dismiss();
                // On success the countdown starts; on failure the server's info is shown and the
                // button is made clickable at once.
                if (rsp.success()) {
                    StatisticsClickInfo clickInfo = new StatisticsClickInfo("TF_BP_APP_C_014", 2);
                    FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(clickInfo);
                    ToastUtil.showToast("验证码已经发送");
                    startResendCountdown();
                } else {
                    ToastUtil.showToast(rsp.info);
                    btnSend.setClickable(true);
                }
            }, throwable -> {
                progressDialog.dismiss();
                ToastUtil.showToast("验证码一不小心走错路了,请重试");
                btnSend.setClickable(true);
                LogUtils2.logErrorWithTrace(tag, "error", throwable);
            }));
        } else {
            ToastUtil.showToast("请输入正确的手机号码");
        }
    }


    /**
     * Limit type 0 clears the publish draft and opens MainActivity. Type 1 opens profile editing
     * for the uid just stored. Any other value opens nothing.
     */
    private void navigateAfterLogin(int limitType) {
        if (limitType == 0) {
            //清除草稿
            UserPrefs.clearPublishDraft();
            MainActivity.start(this);
        } else if (limitType == 1) {
            EditMineDataActivity.start(this, UserPrefs.getUserUid(), true);
        }
    }

    private void startResendCountdown() {
        // interval emits 0, 1, 2… one second apart, and take(60) stops after value 59.
        addSubscription(Observable.interval(1L, TimeUnit.SECONDS)
                .take(60)
                .compose(SchedulerTransformers.<Long>computation())
                .subscribe(aLong -> {
                    LogUtils2.logError(tag, "times : " + String.valueOf(aLong));
                    // The first tick, 0, shows 59; the tick at 58 shows 1; the last tick, 59,
                    // gives 0, which restores the label and clickability.
                    int times = 59 - aLong.intValue();
                    if (times == 0) {
                        btnSend.setText(getString(R.string.get_verification_code));
                        btnSend.setClickable(true);
                    } else {
                        btnSend.setText(getString(R.string.resend, times));
                        btnSend.setClickable(false);
                    }
                }, throwable -> LogUtils2.logErrorWithTrace(tag, "error", throwable)));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes this screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    private void initToolbar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the toolbar settings are applied only when it
        // exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDefaultDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.quick_login);
        }
    }
}
