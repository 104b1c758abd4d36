/*
 * Fragment for signing in by mobile number and SMS code, with QQ zone, Sina Weibo and WeChat
 * sign-in as alternatives. Text watchers keep the clear icons and the login button's enabled state
 * in step with the two inputs. After a code is sent, a CountDownTimer keeps the send control
 * disabled for 60 seconds. Mobile logins go through the presenter. Third-party results first pass
 * through LoginHandler onto the thread that created the fragment, then go through apiService. Both
 * paths end in onLoginResponse, which stores the user, posts EventBus events and finishes the host
 * activity. Switching to password login or registration is requested by posting LoginHolder
 * events.
 */
package cn.ixbetec.ui.login;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.ixbetec.R;
import cn.ixbetec.common.ForbiddenHandler;
import cn.ixbetec.common.WebUrls;
import cn.ixbetec.calendar.presenter.PlainView;
import cn.ixbetec.calendar.presenter.UserApi;
import cn.ixbetec.calendar.presenter.impl.UserPresenter;
import cn.ixbetec.event.IntHolder;
import cn.ixbetec.event.LoginHolder;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.support.api.models.WxLoginInfoResponse;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.mvp.model.bean.AccountObj;
import cn.ixbetec.support.mvp.model.response.LoginResponse;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.statistics.StatisticsClickInfo;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.activities.MainActivity;
import cn.ixbetec.ui.activities.WebViewActivity;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.mine.EditMineDataActivity;
import cn.ixbetec.wxapi.WXEntryActivity;
import cn.ixbetec.wxapi.WxPayHelper;
import cn.ixbetec.util.PhoneValidator;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class QuickLoginFragment extends BasePresenterFragment implements PlainView {
  @BindView(R.id.verify_code_get)
  TextView          verifyCodeGet;
  /**
   * Set in onCreateView and used in onDestroyView to release the bound views.
   */
  private Unbinder unbinder;

  UserApi presenter;
  /**
   * Shared by code sending, mobile login and third-party login; each sets its own message before
   * show.
   */
  private TFProgressDialog progressDialog;
  @BindView(R.id.img_agree)
  ImageView imgAgree;
  @BindView(R.id.tv_register_agreement)
  TextView tvRegisterAgreement;
  @BindView(R.id.linear_register_agreement)
  LinearLayout linearRegisterAgreement;

  /**
   * 是否同意协议
   */
  public boolean agreed;
  @BindView(R.id.login_account_clear)
  ImageView loginAccountClear;
  @BindView(R.id.account_input)
  EditText accountInput;
  @BindView(R.id.verify_input_clear)
  ImageView verifyInputClear;
  @BindView(R.id.verify_code_input)
  EditText verifyCodeInput;
  @BindView(R.id.account_login)
  TextView accountLogin;
  @BindView(R.id.login_via_qq)
  ImageView loginViaQq;
  @BindView(R.id.login_via_sina)
  ImageView loginViaSina;
  @BindView(R.id.login_via_wx)
  ImageView loginViaWx;

  /**
   * Both inputs are trimmed before the check. With account 13812345678 and a code of only spaces,
   * the code is empty, so the button is disabled at half alpha.
   */
  private void updateLoginButtonState() {

    if (TextUtils.isEmpty(accountInput.getText().toString().trim()) || TextUtils.isEmpty(verifyCodeInput.getText()
            .toString()
            .trim())) {
      accountLogin.setAlpha(0.5f);
      accountLogin.setEnabled(false);

    } else {
      accountLogin.setAlpha(1F);
      accountLogin.setEnabled(true);
    }
  }

  /** 倒计时 */
  private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
    @Override
    public void onTick(long l) {
      // l is the milliseconds left; integer division turns 45300 into 45 for the resend text.
      verifyCodeGet.setText(String.format(getString(R.string.resend), (l / 1000)));
    }

    @Override
    public void onFinish() {
      // Runs once 60000 ms have passed and is the only path that re-enables the control after a
      // successful send.
      verifyCodeGet.setEnabled(true);
      verifyCodeGet.setText(R.string.get_verification_code);
    }
  };

  /** 账号输入栏的文本自动 */
  private TextWatcher accountTextWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

      // The account clear icon is GONE when the input is empty, so it takes no space then.
      if (!TextUtils.isEmpty(accountInput.getText().toString())) {
        loginAccountClear.setVisibility(View.VISIBLE);
      } else {
        loginAccountClear.setVisibility(View.GONE);
      }
      // Runs on every edit, including the setText("") from the clear icons.
      updateLoginButtonState();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
  };
  /** 验证码输入栏的文本自动 */
  private TextWatcher verifyCodeTextWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

      if (!TextUtils.isEmpty(verifyCodeInput.getText().toString())) {
        verifyInputClear.setVisibility(View.VISIBLE);
      } else {
        // The code's clear icon becomes INVISIBLE rather than GONE, so it keeps its layout space.
        verifyInputClear.setVisibility(View.INVISIBLE);
      }

      updateLoginButtonState();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
  };

  /**
   * Static with a WeakReference, so a queued message keeps no strong hold on the fragment; once
   * the fragment has been collected, the message is dropped. What 1 carries a Platform, 2 a WeChat
   * reply and 4 a toast text.
   */
  static class LoginHandler extends Handler {
    private WeakReference<QuickLoginFragment> activityRef;

    public LoginHandler(QuickLoginFragment outer) {
      activityRef = new WeakReference<>(outer);
    }

    @Override
    public void handleMessage(Message msg) {
      QuickLoginFragment fragment = activityRef.get();
      if (fragment == null) return;
      if (msg.what == 1) {
        // A platform ShareSDK authorized (from 2 for QZone, 1 for Sina Weibo) sends no openid or unionid.
        Platform platform = (Platform) msg.obj;
        PlatformDb db = platform.getDb();
        // The expiry time becomes a string. Gender "m" maps to "1", and any other value, empty
        // included, maps to "2".
        fragment.loginThirdParty(QZone.NAME.equals(platform.getName()) ? "2" : "1", db.getUserId(), db.getToken(),
                "" + db.getExpiresTime(), db.getUserName(), db.getUserIcon(), "m".equals(db.getUserGender()) ? "1" : "2", "", "");
      } else if (msg.what == 2) {
        // WeChat (from 3) passes its openid both as platId and as openid.
        WxLoginInfoResponse info = (WxLoginInfoResponse) msg.obj;
        // The numeric sex is passed through String.valueOf with no mapping.
        fragment.loginThirdParty("3", info.getOpenid(), info.getAccessToken(), info.getExpiry_in(), info.getNickname(),
                info.getHeadimgurl(), String.valueOf(info.getSex()), info.getOpenid(), info.getUnionid());
      } else if (msg.what == 4) {
        // Used by both the ShareSDK error path and the WeChat failure listener.
        ToastUtil.showToast(msg.obj.toString());
      }
    }
  }

  /**
   * Built during fragment construction, so messages run on the looper of the thread that
   * constructed it.
   */
  private LoginHandler handler = new LoginHandler(this);

  /**切换协议选项*/
  public void toggleAgreement() {
    // Flips the flag and swaps the checkbox image; the login branch of onViewClicked reads agreed.
    agreed = !agreed;
    imgAgree.setBackgroundResource(agreed ? R.drawable.ic_item_select_yes : R.drawable.ic_item_select_no);
  }

  /** 微信登录监听 */
  private WXEntryActivity.LoginListener wxLoginListener = new WXEntryActivity.LoginListener() {
    @Override
    public void onLoginFailure(String errorCode) {
      // The WeChat error code is forwarded as what 4 and ends as a toast.
      Message message = handler.obtainMessage();
      message.what = 4;
      message.obj = errorCode;
      handler.sendMessage(message);
    }

    @Override
    public void onLoginSuccess(WxLoginInfoResponse wxLoginInfoResponse) {
      // The WeChat statistic is inserted inside the callback, before the reply is handed to the
      // handler.
      StatisticsClickInfo clickInfo = new StatisticsClickInfo("TF_BP_APP_C_005", 2);
      FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(clickInfo);
      Message message = handler.obtainMessage();
      message.what = 2;
      message.obj = wxLoginInfoResponse;
      handler.sendMessage(message);
    }
  };

  /**
   * Arguments are an empty Bundle; nothing is read from them.
   */
  public static QuickLoginFragment newInstance() {
    Bundle args = new Bundle();
    QuickLoginFragment fragment = new QuickLoginFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Limit type 0 clears the draft and casts the host to NewLoginActivity to pass its fromSource to
   * MainActivity. Type 1 opens profile editing for the stored uid. Other values open nothing,
   * although onLoginResponse still finishes the activity.
   */
  public void navigateAfterLogin(int limitType) {
    if (limitType == 0) {
      //清除草稿
      UserPrefs.clearPublishDraft();
      NewLoginActivity activity = (NewLoginActivity) getActivity();
      MainActivity.startAt(getActivity(),activity.fromSource);
    } else if (limitType == 1) {
      EditMineDataActivity.start(getActivity(), UserPrefs.getUserUid(), true);
    }
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View         view      = inflater.inflate(R.layout.fragment_quick_login, container, false);
    // Kept so onDestroyView can release the bindings.
    unbinder = ButterKnife.bind(this, view);
    presenter = new UserPresenter(this);
    progressDialog = TFProgressDialog.newInstance("");
    TFProgressDialog.newInstance("");

    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
    // Cancelling stops onTick and onFinish from writing to verifyCodeGet after the views are
    // released.
    countDownTimer.cancel();
  }


  /**
   * One handler for every clickable id listed in the annotation, dispatched by view id.
   */
  @OnClick({R.id.iv_back, R.id.goto_register, R.id.verify_code_get, R.id.tv_register_agreement,R.id.linear_agree,
          R.id.account_login, R.id.account_password_login, R.id.login_via_qq, R.id.login_via_sina, R.id.login_via_wx,R
          .id.verify_input_clear,R.id.login_account_clear})
  public void onViewClicked(View view) {
    switch (view.getId()) {

      case R.id.iv_back:
      case R.id.account_password_login://密码登录
      // Back and password login post the same event, LoginHolder(0), for the host to act on.
      EventBus.getDefault().post(new LoginHolder(0));
        break;
      case R.id.goto_register://去注册
        EventBus.getDefault().post(new LoginHolder(1));
        break;
      case R.id.verify_code_get://获取验证码
        sendVerificationCode();
        break;
      case R.id.account_login://快速登录
        // The agreement must be accepted before the emptiness checks run. The values are then
        // passed to login as typed, without trimming.
        if (agreed) {
          if (TextUtils.isEmpty(accountInput.getText()
                  .toString())) {
            ToastUtil.showToast("请先输入手机号码");
            return;
          }
          if (TextUtils.isEmpty(verifyCodeInput.getText()
                  .toString())) {
            ToastUtil.showToast("请先输入验证码");
            return;
          }
          StatisticsClickInfo clickInfo= new StatisticsClickInfo("TF_BP_APP_C_013", 2);
          FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(clickInfo);
          login(accountInput.getText()
                  .toString(), verifyCodeInput.getText()
                  .toString());
        }else{
          ToastUtil.showToast("请阅读并同意《星河相册》隐私协议和用户协议");
        }
        break;
      case R.id.linear_agree://同意隐私协议
      case R.id.tv_register_agreement://隐私协议
        // Both ids share this case: the row toggles agreement, and the text opens the agreement
        // page.
        if (view.getId() == R.id.linear_agree) {
          toggleAgreement();
        } else {
          WebViewActivity.startWebView(getActivity(), WebUrls.agreementUrl, "隐私协议");
        }
        break;
      case R.id.login_via_qq:
        // Each third-party button records its own click statistic before starting authorization.
        StatisticsClickInfo clickInfo = new StatisticsClickInfo("TF_BP_APP_C_007", 2);
        FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(clickInfo);
        loginWithThirdParty(false);
        break;
      case R.id.login_via_sina:
        clickInfo = new StatisticsClickInfo("TF_BP_APP_C_010", 2);
        FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(clickInfo);
        loginWithThirdParty(true);
        break;
      case R.id.login_via_wx:
        clickInfo = new StatisticsClickInfo("TF_BP_APP_C_004", 2);
        FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(clickInfo);
        // The listener is set statically on WXEntryActivity before loginWx, so the WeChat result
        // reaches wxLoginListener.
        WXEntryActivity.setLoginListener(wxLoginListener);
        WxPayHelper wxPayHelper =new WxPayHelper(getActivity());
        wxPayHelper.loginWx();
        break;
      case R.id.login_account_clear://账号清除按钮
        // Clearing the text fires the account watcher, which hides the icon and disables login.
        accountInput.setText("");
        break;
      case R.id.verify_input_clear://验证码清除按钮
        verifyCodeInput.setText("");
        break;
    }
  }


  private void loginWithThirdParty(boolean isSinaWeibo) {
    // ShareSDK answers off the main thread: the authorized platform goes to the handler as what 1, an error as what 4.
    Platform platform = ShareSDK.getPlatform(isSinaWeibo ? SinaWeibo.NAME : QZone.NAME);
    // The listener must be set before authorize, which delivers its result through these
    // callbacks.
    platform.setPlatformActionListener(new PlatformActionListener() {
      @Override
      public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        // The authorized platform goes into a what-1 message; handleMessage reads its PlatformDb.
        handler.obtainMessage(1, platform).sendToTarget();
      }

      @Override
      public void onError(Platform platform, int action, Throwable t) {
        handler.obtainMessage(4, "授权失败").sendToTarget();
      }

      // A cancelled authorization sends no message, so nothing is shown.
      @Override
      public void onCancel(Platform platform, int action) {
      }
    });
    platform.authorize();
  }

  /** Logs in to the app's server with the user a platform signed in; the platform code from is kept as the account. */
  private void loginThirdParty(String from, String platId, String accessToken, String expiryIn, String nickname,
                               String avatar, String gender, String openid, String unionid) {
    // Shown here and dismissed in onLoginResponse or onLoginError.
    progressDialog.setDefaultMessage("正在验证...");
    progressDialog.show(getFragmentManager(), "");
    // loginByWeibo is called for all three platforms, and from tells them apart. Passing from as
    // userName means the phone-binding check in onLoginResponse applies to every third-party
    // login.
    addSubscription(apiService.loginByWeibo(from, platId, accessToken, expiryIn, nickname, avatar, gender, openid, unionid)
            .compose(SchedulerTransformers.io())
            .subscribe(response -> onLoginResponse(from, response), this::onLoginError));
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Watchers are attached here, after onCreateView has bound the inputs.
    accountInput.addTextChangedListener(accountTextWatcher);//账号监听自动
    verifyCodeInput.addTextChangedListener(verifyCodeTextWatcher);
  }

  /**
   * 发送验证码
   */
  public void sendVerificationCode() {
    // Trimmed before both the emptiness and format checks and before sending.
    String userName = accountInput.getText()
            .toString()
            .trim();
    if (TextUtils.isEmpty(userName)) {
      ToastUtil.showToast("请输入手机号码");
      return;
    }
    // Disabled before the format check. The invalid-number, unsuccessful-reply and error paths
    // re-enable it; after a successful send, countDownTimer.onFinish re-enables it.
    verifyCodeGet.setEnabled(false);
    // PhoneValidator decides the format.
    if (PhoneValidator.isPhoneNumber(userName)) {
      progressDialog.setDefaultMessage("正在发送验证码");
      progressDialog.show(getFragmentManager(), "dialog");
      LogUtils2.logDebug("hep", System.currentTimeMillis() / 1000 + "");
      addSubscription(presenter.generateVerificationCode(userName, rsp -> {
        progressDialog.dismiss();
        if (rsp.success()) {
          StatisticsClickInfo clickInfo = new StatisticsClickInfo("TF_BP_APP_C_014", 2);
          FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(clickInfo);
          ToastUtil.showToast("验证码已经发送");
          // Starts the 60-second timer; its onFinish restores the control.
          countDownTimer.start();

        } else {
          ToastUtil.showToast(rsp.info);
          verifyCodeGet.setEnabled(true);
        }
      }, throwable -> {
        progressDialog.dismiss();
        // An ApiResponseException shows its own message; any other error shows the generic toast.
        if (throwable instanceof ApiResponseException) {
          ToastUtil.showToast(throwable.getLocalizedMessage());
        } else {
          ToastUtil.showToast("验证码一不小心走错路了,请重试");
        }
        verifyCodeGet.setEnabled(true);
      }));

    } else {
      ToastUtil.showToast("请输入正确的手机号码");
      verifyCodeGet.setEnabled(true);
    }

  }

  /**
   * 登录
   */
  private void login(String userName, String password) {
    progressDialog.setDefaultMessage("正在验证...");
    progressDialog.show(getFragmentManager(), "");

    // Both callbacks go to the shared handlers also used by third-party login, with the mobile
    // number as userName.
    addSubscription(presenter.login(userName, password, response -> onLoginResponse(userName, response), this::onLoginError));
  }

  /**
   * userName is the mobile number for SMS login and the platform code for third-party login.
   */
  private void onLoginResponse(String userName, LoginResponse response) {
      progressDialog.dismiss();
      if (response.forbidden()) {
        ForbiddenHandler.showForbiddenToast(response, getActivity());
      } else {
        ToastUtil.showToast(response.info);
        if (response.success()) {
          // An account with no phone (not a mobile login) binds one first, as the password login does.
          if (!PhoneValidator.isMobile(userName) && response.getIsBindPhone() == 0) {
            LoginHolder loginEvent = new LoginHolder(8);
            loginEvent.setResponse(response);
            EventBus.getDefault().post(loginEvent);
            return;
          }
          // Posted before the user is written to UserPrefs.
          EventBus.getDefault().post(new IntHolder(4));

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
          // The stored account with this user id is deleted first, so the new AccountObj holds the
          // reply's values.
          AccountObj.deleteById(response.getUserInfo().getUserId());
          account.save();

          // Navigation reads UserPrefs, so it runs after the writes above. The host activity then
          // finishes whatever the limit type is.
          navigateAfterLogin(response.getLimitType());
          EventBus.getDefault().post(new LoginHolder(6));
          getActivity().finish();
        }
      }
  }

  /**
   * Logs the error, shows a generic toast and closes the dialog; the third-party and mobile paths
   * share it.
   */
  private void onLoginError(Throwable throwable) {
      LogUtils2.logErrorWithTrace(tag, "error", throwable);
      ToastUtil.showToast("服务器正在思考,请稍后再试");
      progressDialog.dismiss();
  }

}
