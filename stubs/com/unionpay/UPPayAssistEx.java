// Stand-in for the UnionPay UPPay SDK (not served; payment is not rebuilt): no wallet is found, so no payment is made.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public class UPPayAssistEx {

    public static boolean checkWalletInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.unionpay", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Starts nothing: the payment stays unpaid. */
    public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
        return -1;
    }
}
