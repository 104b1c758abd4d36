package server;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import android.widget.EditText;

import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.R;
import cn.ixbetec.common.utils.codec.PasswordEncoder;
import cn.ixbetec.support.utils.PreferenceUtils;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.ui.login.NewLoginActivity;

/**
 * The server stand-in for one test: started in-process on a loopback port, with the app pointed at
 * it through the JVM's HTTP proxy setting, which the app's OkHttp client follows.
 */
public class ServerRule extends ExternalResource {
    public FakeServer server;

    @Override
    protected void before() throws Exception {
        server = new FakeServer(0);
        int port = server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    @Override
    protected void after() {
        // the work a test's screens still have on RxJava's schedulers (a code button's 60 s countdown, a load) would go on
        // into the next test's setup, where what it posts to the main looper runs with no application: it ends with its test
        rx.schedulers.Schedulers.shutdown();
        rx.schedulers.Schedulers.start();
        for (int i = 0; i < 20; i++) tick(); // the answers a test's screens still wait for, and the frames they ask for, come now, not in the next test's setup
        try { // the screens of one test stay subscribed to the default EventBus: the next test starts with a new one,
            // as it does with a new uploader (the STS token its OSS client keeps was issued by this test's server)
            // and a new event page (the WebViewFragment kept until its screen is destroyed, which a test's screen never is)
            // and a new publish session (its photo stream keeps the CompressPicService a test ran, never destroyed, subscribed)
            for (Class<?> c : new Class<?>[]{org.greenrobot.eventbus.EventBus.class, cn.ixbetec.support.oss.OssUploader.class, cn.ixbetec.ui.fragments.WebViewFragment.class,
                    cn.ixbetec.ui.albumbook.photo.PublishSession.class}) {
                java.lang.reflect.Field single = c.getDeclaredField(c == org.greenrobot.eventbus.EventBus.class ? "defaultInstance" : "instance");
                single.setAccessible(true);
                single.set(null, null);
            }
            // ButterKnife turns its clicks back on a frame after one; a test that ends on a click never runs that frame
            java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // the crash reporter the app's init installs as the JVM's handler (once a JVM) would end it with System.exit on an
        // exception of a callback still pending (a request in flight, its answer coming in a later test): it is closed,
        // giving back the handler the JVM had before it (none: then it is closed already)
        if (Thread.getDefaultUncaughtExceptionHandler() != null) com.tencent.bugly.crashreport.CrashReport.closeCrashReport();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    /**
     * A user the server holds (phone, password, nickname), logged in as a person logs in: the
     * agreement accepted, then the app's login screen (NewLoginActivity, LastLoginFragment) with
     * the agreement box ticked. Returns the user's id.
     */
    public String logIn(String phone, String password, String nickName) {
        IxbeTecApp app = IxbeTecApp.getInstance();
        PreferenceUtils.putValue(app, PreferenceUtils.firstOpenKey, 1);
        app.initMainProcessComponents();
        synchronized (server) {
            FakeServer.User u = server.newUser(phone, new PasswordEncoder().encode(password.getBytes()));
            u.profile.put("nickName", nickName);
        }
        UserPrefs.setUserUid(""); // else a second user's login would be awaited on the first one's id
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.account_input)).setText(phone);
        ((EditText) login.findViewById(R.id.password_input)).setText(password);
        login.findViewById(R.id.linear_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
        login.findViewById(R.id.account_login).performClick();
        return await(() -> UserPrefs.getUserUid().isEmpty() ? null : UserPrefs.getUserUid());
    }

    /** The activity the app started last, checked to be of the class, opened with the Intent the app gave it. */
    public static <T extends android.app.Activity> T next(Class<T> type) {
        android.content.Intent intent = await(() -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The first of the activities started since the last look that is of the class, or null. */
    public static android.content.Intent started(Class<?> cls) {
        android.content.Intent i = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (i != null && !cls.getName().equals(i.getComponent().getClassName())) i = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return i;
    }

    /** The devices registered through auth/firstRun, with the query each sent. */
    public List<Map<String, String>> devices() {
        synchronized (server) {
            return new ArrayList<>(server.devices);
        }
    }

    /**
     * Runs the main looper, its clock going on as a device's would, until the value is there
     * (non-null, and not false): the app's calls run on background threads and post their answers
     * to the main looper.
     */
    public static <T> T await(Supplier<T> value) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            tick();
            T v;
            try {
                v = value.get();
            } catch (NullPointerException notYet) { // a view, adapter or fragment the screen sets when its answer comes
                v = null;
            }
            if (v != null && !Boolean.FALSE.equals(v)) return v;
            if (System.currentTimeMillis() > end) fail("timed out waiting for the app");
        }
    }

    /** 10 ms of the main looper's clock and of the machine's, in which the app's background threads answer. */
    private static void tick() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
