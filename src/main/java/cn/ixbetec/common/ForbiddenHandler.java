/*
 * Reacts to server responses that flag the user as banned or muted. showForbiddenToast only shows
 * a message, while handleForbidden also signs a banned user out and ends the process.
 */
package cn.ixbetec.common;

import android.content.Context;
import android.os.Handler;
import android.os.Process;
import android.widget.Toast;

import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.support.mvp.model.bean.AccountObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.UserPrefs;

public class ForbiddenHandler {
    public static void showForbiddenToast(BaseResponse response, Context context) {
        // The ban check comes first, so a response that is both banned and muted shows only the
        // ban toast.
        if (response.forbidden()) {
            Toast.makeText(context, "该用户已被禁用", Toast.LENGTH_SHORT).show();
        } else if (response.noSpeak()) {
            Toast.makeText(context, "您已被禁言", Toast.LENGTH_SHORT).show();
        }
    }

    public static void handleForbidden(BaseResponse response, Context context) {
        if (response.forbidden()) {
            Toast.makeText(context, "您已被禁用，即将退出！", Toast.LENGTH_SHORT).show();
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one, such as the main thread; the two-second delay leaves the toast time to
            // appear.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Clearing the stored uid and account records before killing the process means
                    // the next launch starts signed out.
                    UserPrefs.setUserUid("");
                    AccountObj.deleteAll();

                    IxbeTecApp ixbeTecApp = IxbeTecApp.getInstance();
                    ixbeTecApp.onReady();
                    // The process is killed right after onReady returns; System.exit runs only if
                    // the kill has not yet taken effect.
                    Process.killProcess(Process.myPid());
                    System.exit(0);
                }
            }, 2000);
        } else if (response.noSpeak()) {
            Toast.makeText(context, "您已被禁言", Toast.LENGTH_SHORT).show();
        }
    }

}
