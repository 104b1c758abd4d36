/*
 * Launches an external payment plugin app for one order, first starting a background check for
 * plugin updates. startPayment copies merchant, order, customer, goods and payee fields from the
 * caller's map into a Bundle. It then checks ORDERAMOUNT as yuan with at most two decimals and
 * formats it as "0.00". PAYTYPE picks which plugin activity opens, and startCheckFailed sends pay
 * type "1" orders above 50 to an error screen instead. The intent is started for result on the
 * caller's Activity with request code 1000, while startPluginUpdate runs UpdateChecker.checkUpdate
 * on its own thread.
 */
package pay.plugin;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Hashtable;

public class PayLauncher {

    /**
     * The context must be an Activity for the final launch, and the update check is kicked off
     * before any validation, so it runs even when the amount is later rejected.
     */
    public static void startPayment(Context context, Hashtable<String, String> params) {
        // 检查插件版本更新
        startPluginUpdate(context);

        // Required fields are copied as given, so a missing key stores null. Optional ones go
        // through TextUtils.isEmpty, which treats null and "" alike, so they always end up as a
        // string, empty when absent.
        Bundle bundle = new Bundle();
        //1.商家基本信息
        bundle.putString("MERCHANTID",params.get("MERCHANTID"));//商家号
        if(TextUtils.isEmpty(params.get("SUBMERCHANTID"))){
            bundle.putString("SUBMERCHANTID","");//子商家号
        }
        else{
            bundle.putString("SUBMERCHANTID",params.get("SUBMERCHANTID"));
        }
        bundle.putString("BUSITYPE",params.get("BUSITYPE"));//业务类型
        bundle.putString("MAC",params.get("MAC"));
        bundle.putString("MERCHANTPWD",params.get("MERCHANTPWD"));

        //2.订单信息
        bundle.putString("ORDERSEQ",params.get("ORDERSEQ"));//订单号
        bundle.putString("ORDERREQTRANSEQ",params.get("ORDERREQTRANSEQ"));//交易流水号（订单请求流水）
        bundle.putString("ORDERTIME",params.get("ORDERTIME"));//下单时间
        bundle.putString("ORDERVALIDITYTIME",params.get("ORDERVALIDITYTIME"));//订单过期时间
        bundle.putString("PRODUCTDESC",params.get("PRODUCTDESC"));//商品描述
        bundle.putInt("SDKVERSIONCODE",1);//sdk版本号

        //3.客户信息
        if (TextUtils.isEmpty(params.get("CUSTOMERID"))) {//客户在商家的id
            bundle.putString("CUSTOMERID","");
        } else {
            bundle.putString("CUSTOMERID",params.get("CUSTOMERID"));
        }

        //4.商品信息
        if (TextUtils.isEmpty(params.get("PRODUCTAMOUNT"))) {//商品合计金额
            bundle.putString("PRODUCTAMOUNT","");
        } else {
            bundle.putString("PRODUCTAMOUNT",params.get("PRODUCTAMOUNT"));
        }
        if (TextUtils.isEmpty(params.get("ATTACHAMOUNT"))) {//商品合计附加金额
            bundle.putString("ATTACHAMOUNT","");
        } else {
            bundle.putString("ATTACHAMOUNT",params.get("ATTACHAMOUNT"));
        }
        bundle.putString("CURTYPE",params.get("CURTYPE"));//币种
        bundle.putString("BACKMERCHANTURL",params.get("BACKMERCHANTURL"));//异步通知地址
        if (TextUtils.isEmpty(params.get("ATTACH"))) {
            bundle.putString("ATTACH","");
        } else {
            bundle.putString("ATTACH",params.get("ATTACH"));
        }
        if (TextUtils.isEmpty(params.get("PRODUCTID"))) {
            bundle.putString("PRODUCTID","");
        } else {
            bundle.putString("PRODUCTID",params.get("PRODUCTID"));
        }
        bundle.putString("USERIP",params.get("USERIP"));//终端Ip
        if (TextUtils.isEmpty(params.get("DIVDETAILS"))) {//分账详情
            bundle.putString("DIVDETAILS","");
        } else {
            bundle.putString("DIVDETAILS",params.get("DIVDETAILS"));
        }

        //5.收款方账户信息
        bundle.putString("ACCOUNTID",params.get("ACCOUNTID"));
        bundle.putString("KEY",params.get("KEY"));
        if (TextUtils.isEmpty(params.get("USERACCOUNT"))) {//用户账户
            bundle.putString("USERACCOUNT","");
        } else {
            bundle.putString("USERACCOUNT",params.get("USERACCOUNT"));
        }

        if (TextUtils.isEmpty(params.get("MERCHANTPHONE"))) {
            bundle.putString("MERCHANTPHONE","");
        } else {
            bundle.putString("MERCHANTPHONE",params.get("MERCHANTPHONE"));
        }
        if (TextUtils.isEmpty(params.get("GOODPAYTYPE"))) {//订单支付方式
            bundle.putString("GOODPAYTYPE","");
        } else {
            bundle.putString("GOODPAYTYPE",params.get("GOODPAYTYPE"));
        }
        if (TextUtils.isEmpty(params.get("GOODSCODE"))) {//订单产品编码
            bundle.putString("GOODSCODE","");
        } else {
            bundle.putString("GOODSCODE",params.get("GOODSCODE"));
        }
        if (TextUtils.isEmpty(params.get("GOODSNAME"))) {//订单产品名称
            bundle.putString("GOODSNAME","");
        } else {
            bundle.putString("GOODSNAME",params.get("GOODSNAME"));
        }
        if (TextUtils.isEmpty(params.get("GOODSNUM"))) {//订单产品数量
            bundle.putString("GOODSNUM","");
        } else {
            bundle.putString("GOODSNUM",params.get("GOODSNUM"));
        }
        // Created before the pay-type branch so that both the launch path and the check-failed
        // path fill the same intent.
        Intent intent = new Intent();
        String amount = params.get("ORDERAMOUNT");//订单金额
        String palyType=params.get("PAYTYPE");//支付方式
        double aDouble ;
        // isMul stays true only when ORDERAMOUNT parses as a number and passes the decimal check
        // below.
        boolean isMul = true;
        try {
            // A null or non-numeric amount such as "abc" throws here and marks the amount invalid.
            aDouble = Double.parseDouble(amount);
        } catch (Exception ignored) {
            isMul = false;
            aDouble = 0.0;
        }
        if (isMul) {
            // Three cases follow. A positive amount with a point keeps its parsed value if it has
            // at most two decimals. An amount with no point is rounded to two decimals. An amount
            // with a point that is not above zero is rejected.
            if (aDouble > 0 && amount.contains(".")) {
                int pointIndex = amount.lastIndexOf(".");
                String string = amount.substring(pointIndex + 1);
                // Counts digits after the last point. For example "12.5" passes with 12.5, while
                // "12.345" has three and is rejected.
                if (string.length() > 2) {
                    isMul = false;
                }
            } else if (!amount.contains(".")) {
                //  没有小数点，保留两位小数点
                //(四舍五入是 BigDecimal.ROUND_HALF_UP)
                aDouble = Double.parseDouble(new BigDecimal(amount).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                // Any integer string takes this branch. For example "5" becomes 5.0 and is later
                // sent as "5.00".
                isMul = true;
            } else {
                // For example "0.00" or "-1.5" ends up here and is rejected.
                isMul = false;
            }
        }
        if (!isMul) {
            // The toast runs on the caller's thread, which needs a Looper. Returning here means no
            // plugin activity starts.
            Toast.makeText(context, "金额输入不正确,单位是元,小数点后两位",Toast.LENGTH_SHORT).show();
            return;
        }

        // Always two decimal places, so 12.5 is sent as "12.50" and 5.0 as "5.00".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");

        // Pay type "1" has a 50-yuan cap. Any other value, including null, takes the general
        // payment activity.
        if ("1".equals(palyType)) {
            // 金额大于50时进入校验失败界面
            if (aDouble > 50d) {
                // On this path the order bundle built above is never attached. The plugin receives
                // only the error field.
                startCheckFailed(intent, "ORDAMOUNT_LIMIT");
            } else {
                bundle.putString("ORDERAMOUNT", decimalFormat.format(aDouble));
                intent.putExtras(bundle);
                intent.setComponent(new ComponentName("com.chinatelecom.bestpayplugin",
                        "com.chinatelecom.bestpayplugin.BillPayActivity"));
            }
        } else {
            bundle.putString("ORDERAMOUNT", decimalFormat.format(aDouble));
            intent.putExtras(bundle);
            intent.setComponent(new ComponentName("com.chinatelecom.bestpayplugin",
                    "com.chinatelecom.bestpayplugin.PaymentActivity"));
        }
        // The plugin's reply arrives in the caller's onActivityResult under request code 1000. If
        // the context is not an Activity or the plugin is not installed, the exception is
        // swallowed and nothing starts.
        try {
            ((Activity)context).startActivityForResult(intent, 1000);
        } catch (Exception ignored) {
        }
    }

    /**
     * Fills the caller's intent in place with a single "error_feild" extra naming the failed
     * check, and points it at the plugin's check-failed screen.
     */
    private static void startCheckFailed(Intent intent, String str) {
        Bundle bundle = new Bundle();
        bundle.putString("error_feild", str);
        intent.putExtras(bundle);
        intent.setComponent(new ComponentName("com.chinatelecom.bestpayplugin",
                "com.chinatelecom.bestpayplugin.widget.CheckFailedActivity"));
    }

    /**
     * 内部自己检查更新
     */
    public static void startPluginUpdate(final Context context) {

        // Built on the calling thread, so the checker's handler binds to that thread's Looper, and
        // its dialogs and toasts appear there.
        final UpdateChecker checker = new UpdateChecker(context);

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The worker thread gets its own message queue. After checkUpdate returns, loop()
                // blocks this thread and runs anything queued to that queue.
                Looper.prepare();
                checker.checkUpdate(context);
                Looper.loop();
            }
        }).start();
    }
}
