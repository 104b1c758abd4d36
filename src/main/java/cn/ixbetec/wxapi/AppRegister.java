/*
 * Creates a WeChat API object for the broadcast's context each time a broadcast arrives and
 * registers the app with it.
 */
package cn.ixbetec.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信注册类
 */
public class AppRegister extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // No app ID is given here; it is supplied to registerApp on the next call instead.
        final IWXAPI api  = WXAPIFactory.createWXAPI(context,null);
        //用于注册微信
        api.registerApp("YOUR_WX_APP_ID");
    }
}
