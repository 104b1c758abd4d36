/*
 * Runs an Alipay payment for an order: fetches the signed order string from the server, hands it
 * to the Alipay SDK's PayTask, then reports the outcome. The request and the SDK call run under
 * the RxJava io scheduler, and the result is handled on the main thread, where a PayResult event
 * is posted on EventBus and a toast is shown. Both the success path and the error path post a
 * PayResult, so EventBus listeners hear back either way.
 */
package cn.ixbetec.support.utils.pay;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import cn.ixbetec.R;
import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.api2.IxbeTecApi;
import cn.ixbetec.support.api.models.AliPayResponse;
import cn.ixbetec.support.utils.pay.result.AliPayResult;
import cn.ixbetec.support.utils.pay.result.PayResultMessages;
import cn.ixbetec.support.utils.statistics.StatisticsClickInfo;
import cn.ixbetec.ui.order.event.PayResult;

import com.alipay.sdk.app.PayTask;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.tencent.bugly.crashreport.CrashReport;

import rx.Subscription;
import rx.functions.Func1;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AliPayHelper {


    /**
     * Obtained once from the NetworkManager singleton in the constructor.
     */
    private IxbeTecApi apiService;

    public AliPayHelper() {
        apiService = NetworkManager.getInstance().getService();
    }

    /**
     * Returns the Subscription; until it completes or is unsubscribed, the callbacks keep a
     * reference to the activity.
     */
    public Subscription pay(String orderNo, final Activity activity) {


        return apiService.payByAlipay(orderNo)
            .map(new Func1<AliPayResponse, String>() {
                @Override
                public String call(AliPayResponse response) {
                    return response.getOrderInfo();
                }
            })
            .map(payInfo -> {
                // Records a click statistic row before the SDK is launched; this insert runs on
                // the same background thread.
                FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_071", 3));
                PayTask alipay = new PayTask(activity);
                // payV2 blocks until the user finishes or leaves the Alipay flow, which is why
                // this stage runs under subscribeOn(Schedulers.io()).
                Map<String, String> result = alipay.payV2(payInfo, true);
                return new AliPayResult(result);
            }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> {
                    CrashReport.setUserSceneTag(activity, 503);
                    String resultStatus = result.getResultStatus();
                    // Posted before the switch, so listeners get every status, including ones with
                    // no case below.
                    EventBus.getDefault().post(new PayResult(PayResult.PayChannel2.TB, resultStatus));
                    switch (resultStatus) {
                        case "9000":
                            FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_072", 3));
                            Toast.makeText(activity, activity.getString(R.string.pay_success), Toast.LENGTH_SHORT).show();
                            break;
                        case "6001":
                            Toast.makeText(activity, activity.getString(R.string.pay_cancel), Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            // Any other status is looked up in PayResultMessages to pick the toast
                            // text.
                            Toast.makeText(activity, PayResultMessages.messages.get(resultStatus), Toast.LENGTH_SHORT).show();
                            break;
                    }

                }, error -> {
                    CrashReport.setUserSceneTag(activity, 503);
                    Log.e("payV2", "payV2: " + error);
                    // Errors from the request or from the SDK call are reported with the fixed
                    // status "4006" and a generic failure toast.
                    EventBus.getDefault().post(new PayResult(PayResult.PayChannel2.TB, "4006"));
                    Toast.makeText(activity, activity.getString(R.string.pay_fail), Toast.LENGTH_SHORT).show();
        });

    }

}
