/*
 * Base for action-bar activities that ties app bookkeeping, event bus registration, Umeng
 * analytics and the Volley tag to the activity lifecycle. Activities implementing IEventBus are
 * registered from onCreate until onDestroy, so unlike BaseActivity they stay registered while
 * paused. Each instance is added to the app's activity list and removed from it on destroy. On
 * destroy its tag is also handed to SvrVolley.
 */
package cn.ixbetec.bases;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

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
public class BaseActionBarActivity extends AppCompatActivity implements INetWork {

    protected String className = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Until this runs, className is empty and getVolleyTag returns only the hash code.
        className = getClass().getSimpleName();
        if (this instanceof IEventBus) {
            EventBus.getDefault().register(this);
        }
        IxbeTecApp.getApp().addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Uses the same value as getVolleyTag and runs before super.onDestroy, while the instance
        // is still in the app's list.
        SvrVolley.b().a(getVolleyTag());
        if (this instanceof IEventBus) {
            EventBus.getDefault().unregister(this);
        }
        IxbeTecApp.getApp().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public String getVolleyTag() {
        return className + this.hashCode();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button simply finishes this activity; every other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
