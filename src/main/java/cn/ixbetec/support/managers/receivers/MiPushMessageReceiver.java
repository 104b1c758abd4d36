package cn.ixbetec.support.managers.receivers;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.ixbetec.core.manager.unread.UnreadManager;
import cn.ixbetec.support.api.models.PushItem;
import cn.ixbetec.support.api.models.UnReadResponse;
import cn.ixbetec.support.managers.receivers.event.PushEventFactory;
import cn.ixbetec.support.managers.receivers.event.PushHandler;

import com.bluelinelabs.logansquare.LoganSquare;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.io.IOException;

/**
 * 可以接收服务器发送过来的通知栏消息、透传的消息；
 * 可以接收客户端发送命令的返回结果；
 */
public class MiPushMessageReceiver extends PushMessageReceiver {

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        super.onReceivePassThroughMessage(context, message);
        Log.i("MiPush----->", "onReceivePassThroughMessage");
        onCatchThroughMessage(context, message);
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
        if (!TextUtils.isEmpty(message.getContent())) {
            PushItem notifyPush = null;
            try {
                notifyPush = LoganSquare.parse(message.getContent(), PushItem.class);
            } catch (IOException e) {
                e.printStackTrace();
            }
            openActivity(context, notifyPush);
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);
        Log.d("MiPush----->", "onNotificationMessageArrived-->" + message.getContent());
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        super.onCommandResult(context, message);
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        super.onReceiveRegisterResult(context, message);
    }

    @Override
    public void onReceiveMessage(Context context, MiPushMessage message) {
        super.onReceiveMessage(context, message);
    }


    private static void openActivity(Context context, PushItem notifyPush) {
        PushHandler pushHandler = PushEventFactory.create(notifyPush);
        pushHandler.launch(context);
    }

    /**
     * 检查透传消息
     *
     * @param context
     * @param miPushMessage
     */
    private void onCatchThroughMessage(Context context, MiPushMessage miPushMessage) {
        Log.e("PUSH", "message : " + miPushMessage.getContent());
        UnReadResponse unReadResponse = null;
        try {
            unReadResponse = LoganSquare.parse(miPushMessage.getContent(), UnReadResponse.class);
        } catch (IOException e) {
            Log.e("onCatchThroughMessage", "error", e);
        }
        if (null != unReadResponse) {
            //处理回调
            UnreadManager.getInstance().handleResponse(unReadResponse);
        }
    }


}
