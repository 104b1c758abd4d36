/*
 * Starts a payment through PayLauncher for one order. It asks the server to sign the order with
 * payBest, copies the returned fields into a parameter table and launches the payment plugin with
 * the activity. A failed signing or a request error shows a toast and posts an empty PayResult on
 * EventBus, so listeners still get a result.
 */
package cn.ixbetec.support.utils.pay;

import android.app.Activity;
import android.widget.Toast;

import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.api2.IxbeTecApi;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.order.event.PayResult;

import java.util.Hashtable;

import org.greenrobot.eventbus.EventBus;

import pay.plugin.PayLauncher;

public class EPayHelper {

    private Activity activity;

    IxbeTecApi apiService;
    private String orderNo;

    /**
     * Holds the activity and order number until requestPayment is called; the activity is later
     * used for the toasts and for PayLauncher.
     */
    public EPayHelper(Activity activity, String orderNo) {
        this.orderNo = orderNo;
        this.activity = activity;
        apiService = NetworkManager.getInstance().getService();

    }

    public void requestPayment() {
        apiService.payBest(orderNo, "5")
            .compose(SchedulerTransformers.io())
            .subscribe(response -> {
                if (response.success()) {                                           //签名成功,拉起支付sdk

                    // Hashtable rejects null values, so a null field in the response makes put
                    // throw; RxJava then sends that to the error handler below.
                    Hashtable<String, String> payparam = new Hashtable<String, String>();
                    //必要信息
                    payparam.put("MERCHANTID", response.getMerchantid());
                    payparam.put("MERCHANTPWD", response.getMerchantpwd());
                    payparam.put("ORDERSEQ", response.getOrderseq());
                    payparam.put("ORDERAMOUNT", response.getOrderamount());
                    payparam.put("PRODUCTAMOUNT", response.getProductamount());
                    payparam.put("ATTACHAMOUNT", response.getAttachamount());
                    payparam.put("ORDERTIME", response.getOrdertime());
                    payparam.put("ORDERVALIDITYTIME", response.getOrdervaliditytime());
                    payparam.put("PRODUCTDESC", response.getProductdesc());
                    // The customer id comes from the locally stored user, not from the server
                    // response.
                    payparam.put("CUSTOMERID", UserPrefs.getUserUid());
                    payparam.put("CURTYPE", response.getCurtype());
                    payparam.put("BACKMERCHANTURL", response.getBackmerchanturl());
                    payparam.put("MAC", response.getMac());
                    payparam.put("BUSITYPE", response.getBusitype());
                    payparam.put("ORDERREQTRANSEQ", response.getOrderreqtranseq());

                    payparam.put("KEY", response.getDatakey());

                    PayLauncher.startPayment(activity, payparam);
                }else {
                    Toast.makeText(activity,response.info,Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new PayResult());
                }
            }, error -> {
                // Network or parsing failures end here with a fixed message instead of the
                // server's info text.
                Toast.makeText(activity,"服务器返回失败",Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new PayResult());
            });

    }
}
