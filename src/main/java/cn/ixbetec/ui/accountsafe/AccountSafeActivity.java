/*
 * Account security screen that shows which phone, email and third-party logins (WeChat, QQ, Weibo)
 * are tied to the user and sends taps to bind or unbind flows. Each onResume fetches the binding
 * info on the io scheduler; on the main thread the result is stored in bindInfo and the labels are
 * refreshed. Click handling reads only that cached bindInfo, so taps before the first response do
 * nothing. Unbinding opens AccountUnbindActivity with a numeric account type; WeChat binding
 * starts a WeChat login whose outcome is posted to the handler.
 */
package cn.ixbetec.ui.accountsafe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.support.api.models.WxLoginInfoResponse;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.mvp.model.bean.AccountBindInfo;
import cn.ixbetec.support.utils.ToastUtils;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.wxapi.WXEntryActivity;
import cn.ixbetec.wxapi.WxPayHelper;

import com.gyf.immersionbar.ImmersionBar;

import java.lang.ref.WeakReference;

public class AccountSafeActivity extends BasePresenterAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.goto_bind_phone)
    RelativeLayout gotoBindPhone;
    @BindView(R.id.phone_bind_info)
    TextView phoneBindInfo;
    @BindView(R.id.wx_bind_info)
    TextView wxBindInfo;
    @BindView(R.id.qq_bind_info)
    TextView qqBindInfo;
    @BindView(R.id.sina_bind_info)
    TextView sinaBindInfo;
    @BindView(R.id.email_bind_info)
    TextView emailBindInfo;
    @BindView(R.id.goto_bind_email)
    RelativeLayout gotoBindEmail;
    /**
     * Built during activity construction, so it is bound to that thread's looper.
     */
    private WeakHandler handler = new WeakHandler(this);
    /**
     * Registered with WXEntryActivity just before a WeChat bind login; success is posted as what 2
     * with the login response, and failure as what 4 with the error text.
     */
    private WXEntryActivity.LoginListener wxLoginListener =
        new WXEntryActivity.LoginListener() {
            @Override public void onLoginSuccess(WxLoginInfoResponse wxLoginInfo) {
                Message msg = handler.obtainMessage();
                msg.what = 2;
                msg.obj = wxLoginInfo;
                handler.sendMessage(msg);
            }

            @Override public void onLoginFailure(String error) {
                Message msg = handler.obtainMessage();
                msg.what = 4;
                msg.obj = error;
                handler.sendMessage(msg);
            }
        };
    /**
     * Latest server response; null until the first load succeeds and replaced on each resume.
     */
    private AccountBindInfo bindInfo;

    @Override protected void onResume() {
        super.onResume();
        // Loading on every resume, not just once in onCreate, shows changes made in the phone or
        // unbind screens once the user comes back.
        loadBindInfo();
    }


    /**
     * 获取账号绑定信息
     */
    private void loadBindInfo() {
        // A null wx, wb or qq entry leaves that label as it was; the phone and email rows are
        // hidden entirely when their value is empty.
        addSubscription(AccountService.getBindInfo()
            .compose(SchedulerTransformers.io())
            .subscribe(response -> {
                bindInfo = response.getData();

                if (bindInfo.getWx() != null)
                    setBindStatus(bindInfo.getWx().getStatus(), wxBindInfo,
                        bindInfo.getWx().getNickname());

                if (bindInfo.getWb() != null)
                    setBindStatus(bindInfo.getWb().getStatus(), sinaBindInfo,
                        bindInfo.getWb().getNickname());

                if (bindInfo.getQq() != null)
                    setBindStatus(bindInfo.getQq().getStatus(), qqBindInfo,
                        bindInfo.getQq().getNickname());

                if (TextUtils.isEmpty(bindInfo.getMobile())) {
                    gotoBindPhone.setVisibility(View.GONE);
                } else {
                    gotoBindPhone.setVisibility(View.VISIBLE);
                    phoneBindInfo.setText(bindInfo.getMobile());
                    bindInfo.getMobile();
                }

                if (TextUtils.isEmpty(bindInfo.getEmail())) {
                    gotoBindEmail.setVisibility(View.GONE);
                } else {
                    gotoBindEmail.setVisibility(View.VISIBLE);
                    emailBindInfo.setText(bindInfo.getEmail());
                }
            }, throwable -> {
                // Only ApiResponseException errors show a toast; any other failure leaves the
                // screen as it was.
                if (throwable instanceof ApiResponseException) {
                    ToastUtils.showToast(throwable.getLocalizedMessage());
                }
            }));
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_safe);
        ButterKnife.bind(this);

        // getSupportActionBar returns the toolbar-backed bar only after setSupportActionBar has
        // been called.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.account_safe_color);
        immersionBar.init();
    }

    /**
     * Status codes follow setBindStatus: 0 unbound, 1 or 2 bound. The phone row opens only when a
     * number is known, and the email row has no click handling here.
     */
    @OnClick({ R.id.goto_bind_phone, R.id.goto_bind_wx, R.id.goto_bind_sina,
        R.id.goto_bind_qq }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goto_bind_phone:
                if (bindInfo != null && !TextUtils.isEmpty(bindInfo.getMobile())) {
                    SafeBindPhoneActivity.start(this, bindInfo.getMobile());
                }
                break;
            case R.id.goto_bind_wx:
                if (bindInfo != null && bindInfo.getWx() != null) {
                    // Status 0 starts a WeChat login to bind; the listener is set first so the
                    // login callback can reach it. Status 1 opens unbinding with type code 5 and
                    // the stored open id and nickname.
                    if (bindInfo.getWx().getStatus() == 0) {
                        // 绑定微信
                        WXEntryActivity.setLoginListener(wxLoginListener);
                        new WxPayHelper(this).loginWx();
                    } else if (bindInfo.getWx().getStatus() == 1) {
                        // 解绑微信
                        AccountUnbindActivity.start(this, 5,
                            bindInfo.getWx().getOpenid(),
                            bindInfo.getWx().getNickname());
                    }
                }
                break;
            case R.id.goto_bind_qq:
                // QQ offers only unbinding, with type code 2, and only for status 1; a tap with
                // status 0, 2 or 3 does nothing.
                if (bindInfo != null
                    && bindInfo.getQq() != null
                    && bindInfo.getQq().getStatus() != 0) {
                    if (bindInfo.getQq().getStatus() == 1) {
                        // 解绑QQ
                        AccountUnbindActivity.start(this, 2,
                            bindInfo.getQq().getOpenid(),
                            bindInfo.getQq().getNickname());
                    }
                }
                break;
            case R.id.goto_bind_sina:
                // Weibo is handled like QQ, but with type code 1.
                if (bindInfo != null
                    && bindInfo.getWb() != null
                    && bindInfo.getWb().getStatus() != 0) {
                    if (bindInfo.getWb().getStatus() == 1) {
                        // 解绑sina
                        AccountUnbindActivity.start(this, 1,
                            bindInfo.getWb().getOpenid(),
                            bindInfo.getWb().getNickname());
                    }
                }
                break;
        }
    }

    /**
     * Opens the screen with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AccountSafeActivity.class);
        context.startActivity(intent);
    }

    /**
     * Maps a server status to a label: 0 shows "未绑定", 1 or 2 the nickname, 3 "申请合并中"; any other
     * value leaves the old text. The TextView parameter is whichever row label the caller passes,
     * not only QQ.
     */
    private void setBindStatus(int status, TextView qqBindInfo, String nickname) {
        switch (status) {
            case 0:
                // 未绑定
                qqBindInfo.setText("未绑定");
                break;
            case 1:
            case 2:
                // 已绑定，显示昵称
                qqBindInfo.setText(nickname);
                break;
            case 3:
                // 合并中
                qqBindInfo.setText("申请合并中");
                break;
        }
    }

    /**
     * Built with the activity; the activity is wrapped in a WeakReference local to the
     * constructor.
     */
    static class WeakHandler extends Handler {

        public WeakHandler(AccountSafeActivity activity) {
            WeakReference<AccountSafeActivity> ref = new WeakReference<>(
                activity);
        }

        @Override public void handleMessage(Message msg) {
        }
    }


}
