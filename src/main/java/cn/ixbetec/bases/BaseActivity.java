/*
 * Base for plain activities that records each instance in the app's activity list and reports
 * resume and pause to the Umeng agent. Activities implementing IEventBus are registered with the
 * default EventBus only between onResume and onPause, so nothing is delivered to them while paused
 * or stopped. On destroy the instance hands its tag to SvrVolley and leaves the app's list.
 */
package cn.ixbetec.bases;

import android.app.Activity;
import android.os.Bundle;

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
public class BaseActivity extends Activity implements INetWork {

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
        // Paired with the unregister in onPause; greenrobot EventBus throws if an
        // already-registered subscriber is registered again.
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
        // Runs before super.onDestroy, while the instance is still in the app's list.
        SvrVolley.b().a(getVolleyTag());
        IxbeTecApp.getApp().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public String getVolleyTag() {
        // Example: a class named Foo whose hash code is 42 gets the tag Foo42.
        return className + this.hashCode();
    }
}
