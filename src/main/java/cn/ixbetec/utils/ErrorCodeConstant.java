/*
 * Reacts to a BaseResponse flagged forbidden or no-speak: the forbidden flag shows a dialog, the
 * no-speak flag shows a short toast, and a response with neither flag shows nothing. isForbidden
 * is tested first, so a response with both flags gets only the dialog. showErrorDialogWithExit
 * also clears the login and ends the process.
 */
package cn.ixbetec.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Process;
import android.view.View;
import android.widget.Toast;

import cn.ixbetec.R;
import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.common.utils.NetworkUtil;
import cn.ixbetec.common.utils.SharedUtil;
import cn.ixbetec.dialogs.TougueDialog;
import cn.ixbetec.models.AccountObj;
import cn.ixbetec.models.BaseResponse;

import com.github.lorrovia.svr.SvrVolley;

public class ErrorCodeConstant {
    public static void showErrorDialog(BaseResponse response, Context context) {
        if (response.isForbidden()) {
            final TougueDialog dialog = new TougueDialog(context);
            dialog.setMessage("该用户已被禁用");
            dialog.setNegativeButton(R.string.confirm, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else if (response.isNospeak()) {
            Toast.makeText(context, "您已被禁言", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * In the forbidden case the stored uid is cleared, requests carrying the app's request tag are
     * cancelled, every AccountObj is deleted, and the app exits. This runs when the confirm button
     * is pressed or 2000 ms after the dialog is shown, whichever comes first, because killProcess
     * ends the process before the other path can run.
     */
    public static void showErrorDialogWithExit(BaseResponse response, Context context) {
        if (response.isForbidden()) {
            final TougueDialog dialog = new TougueDialog(context);
            dialog.setMessage("您已被禁用，即将退出！");
            dialog.setNegativeButton(R.string.confirm, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SharedUtil.getInstance().setUserUid("");
                    SvrVolley.getInstance().cancelAll(NetworkUtil.getRequestTag());
                    AccountObj.deleteAll();
                    dialog.dismiss();
                    IxbeTecApp.getInstance().exitApp();
                    Process.killProcess(Process.myPid());
                    System.exit(0);
                }
            });
            dialog.show();
            // new Handler() binds to the calling thread's Looper, so this method has to be called
            // on a thread that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SharedUtil.getInstance().setUserUid("");
                    SvrVolley.getInstance().cancelAll(NetworkUtil.getRequestTag());
                    AccountObj.deleteAll();
                    dialog.dismiss();
                    IxbeTecApp.getInstance().exitApp();
                    Process.killProcess(Process.myPid());
                    System.exit(0);
                }
            }, 2000);

        } else if (response.isNospeak()) {
            Toast.makeText(context, "您已被禁言", Toast.LENGTH_SHORT).show();
        }
    }
}
