/*
 * Hosts the login-related screens as fragments in one container and switches between them by an
 * integer type. start can pass that type as an extra; otherwise onCreate shows type 4, the
 * LoginGuideFragment. showFragment clears the fragment manager, finds or creates the fragment for
 * the type and records it in currentFragment. onBackPressed reads currentFragment to send most
 * screens back to type 4. NavigationEvent messages from the event bus switch screens, carry the
 * argument for the set-password screen, or close the activity with type 6.
 */
package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.bases.BaseFragment;
import cn.ixbetec.events.NavigationEvent;
import cn.ixbetec.fragments.ForgetPassFragment;
import cn.ixbetec.fragments.LoginFragment;
import cn.ixbetec.fragments.LoginGuideFragment;
import cn.ixbetec.fragments.ModPassFragment;
import cn.ixbetec.fragments.RegisterFragment;
import cn.ixbetec.fragments.SetPassFragment;
import cn.ixbetec.managers.interfaces.ActionCallback;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * 登录相关界面
 */
public class NewLoginActivity extends BaseAppCompatActivity implements ActionCallback {

    private final int defaultType = 1;

    public static void start(Context context) {
        Intent intent = new Intent(context, NewLoginActivity.class);
        context.startActivity(intent);
    }
    /**
     * onCreate passes this type to showFragment, so it must be one of the cases createFragment
     * handles, 0 to 5.
     */
    public static void start(Context context,int type) {
        Intent intent = new Intent(context, NewLoginActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Bind(R.id.fl_container)FrameLayout flContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Without the extra the guide screen, type 4, is shown.
        if (getIntent().hasExtra("type")){
            showFragment(getIntent().getIntExtra("type",4));
        }else {
            showFragment(4);
        }
    }
    private final String resourceBaseUri = "android.resource://cn.ixbetec/";

    /**
     * The fragment now on screen. showFragment uses it to hide the old one and to skip reshowing,
     * and onBackPressed uses it to decide where back goes.
     */
    private BaseFragment currentFragment = null;
    /**
     * Set only from non-empty NavigationEvent data and passed to SetPassFragment when type 3 is
     * created, so an earlier value is reused when later data is empty.
     */
    private String pendingArg = "";
    public void showFragment(int type) {
        // Every existing fragment is removed in a separate transaction before the new one is
        // prepared.
        removeAllFragments();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Fragments are tagged with their type as a string, so type 3 is looked up under "3".
        BaseFragment fragment = (BaseFragment) manager.findFragmentByTag(type + "");
        if (fragment == null) {
            // createFragment returns null for types outside 0 to 5, so callers must pass one of
            // those.
            fragment = createFragment(type);
        }

        // When the found fragment is already current, no show transaction is committed.
        if (currentFragment == null || !currentFragment.equals(fragment)) {
            // Rebuilds the options menu for the incoming screen.
            invalidateOptionsMenu();
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                transaction.add(R.id.fl_container, fragment, type + "");
            }
            // commitAllowingStateLoss lets this run even after the activity state was saved, at
            // the cost of the change not being kept in that saved state.
            transaction.commitAllowingStateLoss();
            currentFragment = fragment;
        }
    }

    public BaseFragment createFragment(int type) {
        BaseFragment fragment = null;
        switch (type) {
            case 0:
                fragment = LoginFragment.newInstance();
                break;
            case 1:
                fragment = RegisterFragment.newInstance();
                break;
            case 2:
                fragment = ForgetPassFragment.newInstance();
                break;
            case 3:
                fragment = SetPassFragment.newInstance(pendingArg);
                break;
            case 4:
                fragment = LoginGuideFragment.newInstance();
                break;
            case 5:
                fragment = ModPassFragment.newInstance();
                break;
        }
        return fragment;
    }

    private void removeAllFragments() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        List<Fragment> fragments = manager.getFragments();
        // The support fragment manager can return null before any fragment was added, and the list
        // can hold null slots; both cases are skipped.
        if (fragments != null){
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    transaction.remove(fragment);
                }
            }
            transaction.commitAllowingStateLoss();
        }

    }



    @Override
    public void onBackPressed() {
        // Back from the login, register, forgot-password or set-password screen returns to the
        // guide screen rather than leaving.
        if (currentFragment instanceof LoginFragment) {
            showFragment(4);
        } else if (currentFragment instanceof RegisterFragment) {
            showFragment(4);
        } else if (currentFragment instanceof ForgetPassFragment) {
            showFragment(4);
        } else if (currentFragment instanceof SetPassFragment) {
            showFragment(4);
        } else {
            // For ModPassFragment the activity is finished explicitly before the default back
            // handling runs; other screens, the guide included, only get the default handling.
            if (!(currentFragment instanceof LoginGuideFragment) && currentFragment instanceof ModPassFragment) {
                finish();
            }
            super.onBackPressed();
        }
    }

    /**
     * 接收页面切换事件，类型为 6 时关闭界面
     * @param event
     */
    @Subscribe
    public void onEvent(NavigationEvent event) {

        // Type 6 closes the activity. Any other type is shown, and non-empty data is stored first
        // so that a newly created SetPassFragment receives it.
        if (event.getType() == 6) {
            finish();
        } else {
            if (!TextUtils.isEmpty(event.getData())) {
                pendingArg = event.getData();
            }
            showFragment(event.getType());
        }
    }



}
