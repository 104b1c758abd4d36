/*
 * A diagnostics screen that builds a plain-text report and shows it in a scrollable text view. The
 * report covers the device, the signed-in user, the network, the phone and a block of fixed
 * configuration lines. Lines accumulate in logBuilder through appendLog, and refreshLog copies the
 * whole buffer into the view. After the static report is drawn, onCreate calls the presenter's
 * signIn. The success or failure result is appended and the view is refreshed again.
 */
package cn.ixbetec.ui.home;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.telephony.TelephonyManager;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import cn.ixbetec.R;
import cn.ixbetec.net.error.ApiException;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.calendar.presenter.UserApi;
import cn.ixbetec.calendar.presenter.impl.UserPresenter;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.UserPrefs;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class DeviceCheckActivity extends BasePresenterAppCompatActivity {
    /**
     * Launches this activity from any context.
     */
    public static void start(Context context) {
        Intent i = new Intent(context, DeviceCheckActivity.class);
        context.startActivity(i);
    }

    UserApi presenter = new UserPresenter(this);

    AppCompatTextView logView;

    /**
     * Holds the whole report. appendLog adds a line with a trailing newline, and nothing shows on
     * screen until refreshLog runs.
     */
    StringBuilder logBuilder = new StringBuilder();

    public String getLoginInfo() {
        return "Login : " + UserPrefs.getUserUid();
    }

    public String getPhoneInfo() {
        try {
            TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
            // Any exception, such as a SecurityException when phone-state permission is missing,
            // yields an empty string instead of a line.
            return "Device version : " + telephonyManager.getDeviceSoftwareVersion()
                    + "\n Service ISP : " + telephonyManager.getSimOperatorName();
        } catch (Exception e) {
            return "";
        }
    }

    public String getDeviceInfo() {
        try {
            // Build.VERSION.SDK is the API level as a string, shown next to the release name.
            return "Product Model: " + Build.MODEL
                    + "\n SDK version : " + Build.VERSION.SDK
                    + " \n Release version : " + Build.VERSION.RELEASE;
        } catch (Throwable throwable) {
            return "Product Model: Unknown";
        }
    }

    public String getNetworkInfo() {
        String networkType = "Network type : Unknown";
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context
                    .CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // With no active network, the default "Unknown" line is kept. Otherwise the type name
            // and its numeric type are shown, for example "WIFI | 1".
            if (networkInfo != null) {
                networkType = "Network type : " + networkInfo.getTypeName() + " | " + networkInfo.getType();
            }
        } catch (Exception e) {

        }
        return networkType;
    }

    public void refreshLog() {
        logView.setText(logBuilder.toString());
    }

    public void appendLog(String text) {
        logBuilder.append(text).append("\n");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScrollView scrollView = new ScrollView(this);
        // The ScrollView is the only content view, and the text view inside it grows with
        // wrap-content height so long reports can scroll.
        setContentView(scrollView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        logView = new AppCompatTextView(this);
        scrollView.addView(logView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        logView.setText("");
        logView.canScrollVertically(1);
        logView.setVerticalScrollBarEnabled(true);

        scrollView.setBackgroundColor(getResources().getColor(R.color.bg_main));
        logView.setTextColor(getResources().getColor(R.color.text_color3));

        // The four info lines come first, then a separator block and the fixed configuration
        // lines, all drawn by a single refreshLog.
        appendLog(getDeviceInfo());
        appendLog(getLoginInfo());
        appendLog(getNetworkInfo());
        appendLog(getPhoneInfo());
        appendLog("");
        appendLog("------------");
        appendLog("");
        appendLog("Service API version : 33");
        appendLog("Application id : com.example.photobook");
        appendLog("Service API URL : http://www.photobook.example/mobile/");
        appendLog("Version code : 20241202");
        appendLog("is LOG_DEBUG : false");
        appendLog("Share url base : http://m.photobook.example/");
        refreshLog();

        // The subscription is registered with the base activity. Each callback appends its outcome
        // and redraws the full buffer.
        addSubscription(presenter.signIn(result -> {
            appendLog("Service work state : success !");
            refreshLog();
        }, throwable -> {
            // ApiResponseException is checked first, so its message is logged. Any other
            // ApiException gets a fixed line instead.
            if (throwable instanceof ApiResponseException) {
                appendLog("Service work state : " + throwable.getMessage());
                refreshLog();
            } else if (throwable instanceof ApiException) {
                appendLog("Service work state : 404 error.");
                refreshLog();
            } else {
                // For other errors, the full stack trace is printed into a byte buffer and
                // appended directly, without appendLog's trailing newline. A failure there appends
                // a fixed "Unknown" line.
                try {
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    PrintStream printWriter = new PrintStream(outputStream);
                    throwable.printStackTrace(printWriter);
                    byte[] data = new byte[0];
                    outputStream.write(data);
                    logBuilder.append(outputStream.toString());
                    refreshLog();
                } catch (Throwable t) {
                    logBuilder.append("Service work state : Unknown");
                    refreshLog();
                }
            }
        }));

    }
}
