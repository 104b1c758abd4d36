/*
 * The FragmentActivity counterpart of BaseActivity, with the same lifecycle duties. Each instance
 * is added to the app's activity list in onCreate and removed from it in onDestroy, and resume and
 * pause are reported to the Umeng agent. IEventBus implementers are registered only while resumed,
 * and on destroy the instance's tag is handed to SvrVolley.
 */
package cn.ixbetec.bases;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.managers.listeners.IEventBus;

import com.github.lorrovia.svr.INetWork;
import com.github.lorrovia.svr.SvrVolley;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * 封装EventBus
 *
 */
public class BaseFragmentActivity extends FragmentActivity implements INetWork {

    protected String className = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IxbeTecApp.getApp().addActivity(this);
        className = getClass().getSimpleName();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Registering on every resume is safe only because onPause unregisters; a second register
        // without an unregister would throw in EventBus.
        if (this instanceof IEventBus) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        if (this instanceof IEventBus) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy and uses the same tag that getVolleyTag returns.
        SvrVolley.b().a(getVolleyTag());
        IxbeTecApp.getApp().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public String getVolleyTag() {
        // The simple class name followed by this instance's hash code.
        return className + this.hashCode();
    }
}
