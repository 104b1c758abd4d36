/*
 * A screen that hosts the phone-binding flows in one fragment container, choosing the flow from
 * the "a_type" extra. The two static starters put a_type 1 (bind after login, also carrying the
 * LoginResponse and a type string) or 2 (change the bound phone) into the extras. onCreate sets
 * the title and calls showFragment, which clears existing fragments and then adds or shows the
 * fragment for that number, tagged with the number as text. The bind fragment receives the whole
 * extras bundle, which is how the login data reaches it.
 */
package cn.ixbetec.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.mvp.model.response.LoginResponse;

import java.util.List;

public class BindPhoneActivity extends BasePresenterAppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    /**
     * The fragment last shown; showFragment compares against it and hides it before switching.
     */
    private Fragment currentFragment;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;

    private void removeAllFragments() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        List<Fragment> fragments = fm.getFragments();
        // Returns before the commit, so nothing is removed when the list is null.
        if (fragments == null) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (fragment != null) { // 有可能会有空值
                ft.remove(fragment);
            }
        }
        ft.commit();
    }

    /**
     * a_type 2 makes onCreate use the change-phone title and fragment.
     */
    public static void startChangePhone(Context context) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("a_type", 2);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 1 builds the bind fragment from this activity's extras, 2 the change fragment; any other
     * number gives null.
     */
    public Fragment createFragment(int type_fragment) {
        switch (type_fragment) {
            case 1:
                return LoginBindPhoneFragment.newInstance(getIntent().getExtras());
            case 2:
                return BindPhoneChangeFragment.newInstance();
            default:
                return null;
        }
    }

    public void showFragment(int type_fragment) {
        // remove
        removeAllFragments();
        //show hide
        FragmentManager fm = getSupportFragmentManager();
        // Runs the removal just queued, so the tag lookup below sees the fragment manager after
        // the clear-out.
        fm.executePendingTransactions();
        FragmentTransaction ft = fm.beginTransaction();
        // Tags are the number as a string, so type 2 is looked up under "2".
        Fragment fragment = fm.findFragmentByTag("" + type_fragment);
        // A found bind fragment is discarded so a fresh one is built from the current extras.
        if (fragment instanceof LoginBindPhoneFragment) {
            fragment = null;
        }
        if (fragment == null) {
            fragment = createFragment(type_fragment);
        }
        if (currentFragment != null) {
            // Asking for the fragment already shown changes nothing and leaves the new transaction
            // uncommitted.
            if (currentFragment.equals(fragment))
                return;
        }
        invalidateOptionsMenu();
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(R.id.fl_container, fragment, "" + type_fragment);
        }
        // 提交事务
        ft.commitAllowingStateLoss();
        currentFragment = fragment;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // An absent "a_type" means 1, the bind flow; with no extras at all, no fragment is
            // shown.
            int a_type = bundle.getInt("a_type", 1);
            switch (a_type) {
                case 2:
                    setTitle("改绑手机号");
                    showFragment(2);
                    break;
                default:
                    setTitle("绑定手机");
                    showFragment(1);
                    break;
            }
        }
    }

    /**
     * 绑定手机
     *
     * @param context
     * @param loginResponse
     */
    public static void startBindPhone(Context context, LoginResponse loginResponse, String type) {
        // a_type 1 routes onCreate to the bind fragment, which receives this same bundle with the
        // LoginResponse and type.
        Intent intent = new Intent(context, BindPhoneActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("LoginResponse", loginResponse);
        bundle.putString("type", type);
        bundle.putInt("a_type", 1);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
