/*
 * Hosts the login flow in one container and switches between login, register, forgot-password,
 * set-password, change-password, quick-login and phone or account binding screens by an integer
 * type. The first type comes from the launch intent, later switches arrive as LoginHolder events
 * through onEvent, and the back button maps each screen to the one before it. createFragment
 * builds a screen from the type plus the phone, code and loginResponse fields, which onEvent
 * updates before switching. showFragment empties the container and puts the chosen screen in it
 * under a tag equal to the type.
 */
package cn.ixbetec.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.event.LoginHolder;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.mvp.model.response.LoginResponse;
import cn.ixbetec.ui.fragments.LastForgetPassFragment;
import cn.ixbetec.ui.fragments.LastRegisterFragment;
import cn.ixbetec.ui.fragments.LastSetPassFragment;
import cn.ixbetec.ui.fragments.ModPassFragment;

import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * @description 登录/注册/修改密码/忘记密码/设置密码
 */
public class NewLoginActivity extends BasePresenterAppCompatActivity implements ScrollListener {
    @BindView(R.id.fl_container)
    FrameLayout flContainer;

    /**
     * The screen now shown. showFragment compares against it to skip a repeat request, and
     * onBackPressed picks the previous screen from its class.
     */
    private Fragment currentFragment = null;
    public int fromSource;              // 从哪个页面启动登录
    public boolean fromMine;              // 从我的页启动登录
    /**
     * phone starts empty and code starts null, and createFragment treats both as empty through
     * TextUtils.isEmpty until onEvent fills them.
     */
    private String phone = "";
    private String code;                // 验证码
    private LoginResponse loginResponse;     // 登录后的返回对象

    /**
     * 移除所有已添加的 Fragment
     */
    private void clearFragments() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        List<Fragment> fragmentList = manager.getFragments();
        // On a null list no transaction is committed, and null entries in the list are skipped.
        if (fragmentList == null) return;
        for (Fragment fragment : fragmentList) {
            if (fragment != null) {
                transaction.remove(fragment);
            }
        }
        // Commits even if state was already saved, so the removal may be lost on restore instead
        // of throwing.
        transaction.commitAllowingStateLoss();
    }

    public static void start(Context context) {
        Intent i = new Intent(context, NewLoginActivity.class);
        context.startActivity(i);
    }

    public static void startFrom(Context context, int from) {
        Intent i = new Intent(context, NewLoginActivity.class);
        // No type extra is set, so onCreate opens type 4.
        i.putExtra("isFrom", from);
        context.startActivity(i);
    }

    public static void startWithType(Context context, int type) {
        Intent i = new Intent(context, NewLoginActivity.class);
        i.putExtra("type", type);
        context.startActivity(i);
    }

    public static void startWithResponse(Context context, int type, boolean mine, LoginResponse response) {
        Intent i = new Intent(context, NewLoginActivity.class);
        i.putExtra("type", type);
        i.putExtra("mine", mine);
        // The cast throws ClassCastException if the response is not Parcelable. onCreate reads
        // this extra only when mine is true, so passing false drops the response.
        i.putExtra("login_response", (Parcelable) response);
        context.startActivity(i);
    }

    /**
     * Returns null for unknown types, including 6, and for 8 or 9 while loginResponse is null;
     * showFragment then leaves the screen unchanged.
     */
    public Fragment createFragment(int type) {
        switch (type) {
            case 0:     // 登录
                return LastLoginFragment.newInstance();
            case 1:     // 注册
                return LastRegisterFragment.newInstance();
            case 2:     // 忘记密码
                return LastForgetPassFragment.newInstance();
            case 3:     // 设置密码
                // If either value is missing, for example code is still null after only a phone
                // arrived, this falls back to the login screen instead of building a set-password
                // screen without them.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                    return LastLoginFragment.newInstance();
                } else {
                    return LastSetPassFragment.newInstance(phone, code);
                }
            // This is the same class as case 0 but is stored under tag "4", so types 0 and 4 can
            // produce two separate instances.
            case 4:
                return LastLoginFragment.newInstance();
            case 5:     // 修改密码
                return ModPassFragment.newInstance();
            case 7:     // 快速登录
                return QuickLoginFragment.newInstance();
            case 8:     // 绑定手机
                if (loginResponse != null) {
                    return LastBindPhoneFragment.newInstance(loginResponse);
                }
                break;
            case 9:     // 绑定已有账号
                if (loginResponse != null) {
                    return LastBindAccountFragment.newInstance(loginResponse);
                }
                break;
        }
        return null;
    }

    public void showFragment(int type) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        // The tag is the type in decimal, for example type 9 becomes "9", so a later request for
        // the same type can find the existing instance.
        String tag = "" + type;
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = createFragment(type);
        }
        if (fragment == null) {
            return;
        }

        // Compares instances, so asking again for the type already shown does nothing. Switching
        // between 0 and 4 still goes ahead, because their tags differ.
        if (currentFragment != null && currentFragment.equals(fragment)) {
            return;
        }
        // clearFragments commits its own transaction, and executePendingTransactions applies it
        // now so the container is empty before this transaction adds or shows the chosen fragment.
        clearFragments();
        manager.executePendingTransactions();
        invalidateOptionsMenu();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }

        // Whether the fragment is shown or added depends on isAdded after the removals above have
        // run.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_container, fragment, tag);
        }
        transaction.commitAllowingStateLoss();
        // Updated right away, even though commitAllowingStateLoss applies the transaction later.
        currentFragment = fragment;
    }

    @Override
    public void onBackPressed() {
        // When opened from the mine page, back always closes the activity, whatever screen is
        // shown.
        if (fromMine) {
            finish();
        } else if (currentFragment instanceof LastLoginFragment) {     //登录
            super.onBackPressed();
        } else if (currentFragment instanceof LastRegisterFragment) {    //注册
            // Back from register goes to type 4, the default entry, while the reset and binding
            // screens return to type 0. Back from binding an existing account returns to phone
            // binding (8), which can be rebuilt only while loginResponse is set.
            showFragment(4);
        } else if (currentFragment instanceof LastForgetPassFragment) {  //忘记密码
            showFragment(0);
        } else if (currentFragment instanceof LastSetPassFragment) {     //设置密码
            showFragment(0);
        } else if (currentFragment instanceof QuickLoginFragment) {     //快速登录
            showFragment(0);
        } else if (currentFragment instanceof LastBindPhoneFragment) {     //绑定手机
            showFragment(0);
        } else if (currentFragment instanceof LastBindAccountFragment) {     //绑定已有账号
            showFragment(8);
        } else if (currentFragment instanceof LoginGuideFragment) {     //登录、注册指引页
            super.onBackPressed();
        } else if (currentFragment instanceof ModPassFragment) {
            finish();
            super.onBackPressed();
        } else {                                            //其它
            super.onBackPressed();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_login);
        ButterKnife.bind(this);
        // Read before showFragment because types 8 and 9 need loginResponse during that first
        // call.
        fromMine = getIntent().getBooleanExtra("mine", false);
        if (fromMine)
            loginResponse = getIntent().getParcelableExtra("login_response");
        if (getIntent().hasExtra("type")) {
            // The default 4 is never used here because hasExtra was checked; without the extra,
            // the screen is also type 4.
            showFragment(getIntent().getIntExtra("type", 4));
        } else {
            showFragment(4);
        }
        // Defaults to 0 when the activity was not started through startFrom.
        fromSource = getIntent().getIntExtra("isFrom", 0);

        // Sets the status and navigation bars to white with dark status icons, and
        // fitsSystemWindows keeps content out from under them.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.statusBarColor(R.color.white);
        immersionBar.navigationBarColor(R.color.white);
        immersionBar.init();
    }

    @Subscribe
    public void onEvent(LoginHolder loginHolder) {
        // Code 6 closes the activity before any field is changed.
        switch (loginHolder.getCode()) {
            case 6:
                finish();
                return;
        }
        // Only non-empty values overwrite, so an event without a token keeps the earlier phone.
        // The token fills phone and the name fills code, and every update happens before
        // showFragment so types 3, 8 and 9 see the new values.
        if (!TextUtils.isEmpty(loginHolder.getToken())) {
            phone = loginHolder.getToken();
        }
        if (loginHolder.getResponse() != null) {
            loginResponse = loginHolder.getResponse();
        }
        if (!TextUtils.isEmpty(loginHolder.getName())) {
            code = loginHolder.getName();
        }

        showFragment(loginHolder.getCode());
    }
}
