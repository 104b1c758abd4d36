/*
 * Wraps the WeChat SDK for login and payment, reporting failures through toasts and EventBus
 * events. Every constructor path creates and registers an IWXAPI and gets the app's network
 * service. loginWx sends an auth request whose result arrives in WXEntryActivity. Payment has two
 * paths: startWxPay asks the server for prepay parameters for the stored order and builds a PayReq
 * with fixed app and partner IDs. sendPayRequest builds the PayReq from a WxPayResponse the caller
 * already holds. startWxPay needs the four-argument constructor, because it supplies the order ID
 * and type that prepayPod sends.
 */
package cn.ixbetec.wxapi;

import android.content.Context;
import android.widget.Toast;

import cn.ixbetec.R;
import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.api2.IxbeTecApi;
import cn.ixbetec.event.IntArgHolder;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.support.utils.statistics.StatisticsClickInfo;
import cn.ixbetec.ui.giftcard.response.WxPayResponse;
import cn.ixbetec.ui.order.event.PayResult;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Description :微信登录与支付接口包装
 */
public class WxPayHelper {
    private IWXAPI wxApi;
    private IxbeTecApi payService;
    private Context context;
    private String orderId;
    private String orderType;

    public WxPayHelper(Context context, String orderId, String partnerId, String orderType) {
        // Delegates SDK setup and service lookup to the one-argument constructor before storing
        // the order fields.
        this(context);
        this.orderId = orderId;
        this.orderType = orderType;
    }

    private void requestPrepay() {
        // Asks the server to create a prepay order for orderId and orderType; results come back
        // through the io scheduler transformer.
        payService.prepayPod(this.orderId, orderType).compose(SchedulerTransformers.io())
            .subscribe(response -> {
                // A PayResult is posted on every server reply, before the success check.
                EventBus.getDefault().post(new PayResult());
                // The server's info message is shown whether or not the request succeeded.
                Toast.makeText(context, ((BaseResponse) response).info, Toast.LENGTH_SHORT).show();
                if (response.success()) {
                    sendPrepayRequest(response);
                } else {
                    EventBus.getDefault().post(new PayResult());
                }

            }, t -> {
                // On a network error, the user still sees a toast and listeners still receive a
                // PayResult.
                Toast.makeText(context, "预支付失败", Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new PayResult());
            });
    }

    public void loginWx() {
        // Without the WeChat app the request cannot be sent, so the user is told and the event is
        // posted at once.
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(context, context.getString(R.string.wexin_app_not_install), Toast.LENGTH_SHORT).show();
            // Posts the same event WXEntryActivity posts on back press.
            EventBus.getDefault().post(new IntArgHolder(0));
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        // Asks for user-info scope, which the later getWxLoginInfo call in WXEntryActivity needs.
        req.scope = "snsapi_userinfo";
        // WeChat returns this state value unchanged in the auth response.
        req.state = "wechat_sdk_demo";
        wxApi.sendReq(req);
    }

    public void startWxPay() {
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(context, context.getString(R.string.wexin_app_not_install), Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new PayResult());
            return;
        }

        requestPrepay();
    }

    public WxPayHelper(Context context) {
        // The app is registered as soon as the helper is built, so every public method can send
        // requests right away.
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        wxApi.registerApp("YOUR_WX_APP_ID");
        this.context = context;
        // Uses the general service, not the WeChat-specific one used by WXEntryActivity.
        this.payService = NetworkManager.getInstance().getService();
    }

    private void sendPrepayRequest(WxPrepayResponse wxPrepayResponse) {
        // Records a click statistic in the local database before the payment screen opens.
        FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_069", 3));
        PayReq request = new PayReq();
        // App and partner IDs are fixed constants here, unlike sendPayRequest, which takes them
        // from the server response.
        request.appId = "YOUR_WX_APP_ID";
        request.partnerId = "YOUR_WX_PARTNER_ID";
        request.prepayId = wxPrepayResponse.getPrepayId();
        request.nonceStr = wxPrepayResponse.getNonceStr();
        // PayReq needs the timestamp as a string, so a long of 42 becomes "42".
        request.timeStamp = String.valueOf(wxPrepayResponse.getTimestamp());
        request.packageValue = wxPrepayResponse.getPackageValue();
        request.sign = wxPrepayResponse.getSign();
        LogUtils2.logInfo("WX appId", request.appId);
        LogUtils2.logInfo("WX parterId", request.partnerId);
        LogUtils2.logInfo("WX parterIdpackageValue", request.packageValue);
        // Registers again right before sending, as sendPayRequest also does.
        wxApi.registerApp("YOUR_WX_APP_ID");
        wxApi.sendReq(request);
        // Tags later crash reports with scene 502.
        CrashReport.setUserSceneTag(context, 502);
    }

    public void sendPayRequest(WxPayResponse wxPayResponse) {
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(context, context.getString(R.string.wexin_app_not_install), Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new PayResult());
            return;
        }
        PayReq request = new PayReq();
        // Every field, including app and partner IDs, comes from the response the caller passed
        // in.
        request.appId = wxPayResponse.getAppid();
        request.partnerId = wxPayResponse.getPartnerid();
        request.prepayId = wxPayResponse.getPrepayId();
        request.nonceStr = wxPayResponse.getNonceStr();
        request.timeStamp = String.valueOf(wxPayResponse.getTimestamp());
        request.packageValue = wxPayResponse.getPackageValue();
        request.sign = wxPayResponse.getSign();
        LogUtils2.logInfo("WX appId", request.appId);
        LogUtils2.logInfo("WX parterId", request.partnerId);
        LogUtils2.logInfo("WX parterIdpackageValue", request.packageValue);
        wxApi.registerApp("YOUR_WX_APP_ID");
        wxApi.sendReq(request);
        CrashReport.setUserSceneTag(context, 502);
    }
}
