/*
 * The Application class: it installs multidex, keeps a static instance, and on creation runs the
 * main-process setup only when a stored first-open value equals 1. initMainProcessComponents
 * returns at once outside the main process. Otherwise it sets up the database, preferences, X5 web
 * view, crash reporting, Fresco, the upload recorder and the DNS refresh, in that order.
 * getUserAgent builds a printable ASCII user-agent string for requests.
 */
package cn.ixbetec;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.webkit.WebSettings;

import cn.ixbetec.net.httpdns.HttpDnsManager;
import cn.ixbetec.support.oss.UploadRecorder;
import cn.ixbetec.util.AppContextHolder;
import cn.ixbetec.support.managers.receivers.DownloadCompleteReceiver;
import cn.ixbetec.support.mvp.model.IxbeTecOpenSDKModel;
import cn.ixbetec.support.oss.AdvanceLoadX5Service;
import cn.ixbetec.support.oss.uploadservice.UploadService;
import cn.ixbetec.support.receiver.AppStateChangeReceiver;
import cn.ixbetec.support.utils.ComponentManager;
import cn.ixbetec.support.utils.DeviceUtils;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.PreferenceUtils;
import cn.ixbetec.support.utils.UserPrefs;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;

/**
* 应用程序 入口, 核心类.
*/
public class IxbeTecApp extends MultiDexApplication {
    /**
     * Assigned in onCreate. Before that, getInstance builds a separate object that the framework
     * has not attached to a context.
     */
    private static IxbeTecApp instance;

    public IxbeTecApp() {
        // Both objects are built and dropped, so any effect comes from their constructors.
        new DownloadCompleteReceiver();
        new AppStateChangeReceiver();
    }

    public static IxbeTecApp getInstance() {
        if (instance == null) {
            instance = new IxbeTecApp();
        }

        return instance;
    }

    public static String getUserAgent() {
        String ua;
        // WebSettings.getDefaultUserAgent exists only from API 17. Older devices, and any failure
        // of that call, fall back to the http.agent system property.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            try{
                ua = WebSettings.getDefaultUserAgent(getInstance().getApplicationContext());
            }catch (Exception e){
                ua = System.getProperty("http.agent");
            }
        } else{
            ua = System.getProperty("http.agent");
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0, length = ua.length(); i < length; i++) {
            char c = ua.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }


    /**
     * initialize the x5 web view environment
     */
    private void initX5WebView() {
        // Skips the call when the X5 environment is already initialized.
        if (QbSdk.getIsInitX5Environment()) {
            return;
        }
        QbSdk.initX5Environment(getApplicationContext(), null);
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public boolean isMainProcess() {
        // The main process is named after the package. Secondary processes carry a suffix, so they
        // fail this comparison.
        return getPackageName().equals(DeviceUtils.getCurrentProcessName(this));
    }

    /**
     * initialize the main process part
     */
    public void initMainProcessComponents() {
        LogUtils2.logDebug("hep", "初始化");
        // Other processes skip all of the setup below.
        if (!isMainProcess()) {
            return;
        }
        FlowManager.init(new FlowConfig.Builder(this).build());
        AppContextHolder.setAppContext(this);
        PreferenceUtils.init(this, UserPrefs.getPreferencesName());
        new IxbeTecOpenSDKModel();
        initX5WebView();
        startService(new Intent(this, AdvanceLoadX5Service.class));
        ComponentManager.getInstance().init(this);
        CrashReport.setIsDevelopmentDevice(getApplicationContext(), false);
        // bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // The user id is read from the preferences that were initialized earlier in this method.
        CrashReport.setUserId(getApplicationContext(), UserPrefs.getUserUid());
        // fresco
        Fresco.initialize(this);
        UploadService.setRecorder(new UploadRecorder());
        HttpDnsManager.refreshDnsIfNeeded();
    }

    public void onReady() {}

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance returns this object to everything that runs afterwards.
        instance = this;
        // A missing key reads as 0. Any value other than 1 leaves the components uninitialized
        // here, though initMainProcessComponents is public and can be called later.
        int i = (int) PreferenceUtils.getValue(this, PreferenceUtils.firstOpenKey, 0);
        if (i == 1) {
            initMainProcessComponents();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

}
