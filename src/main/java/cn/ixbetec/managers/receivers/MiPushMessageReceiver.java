package cn.ixbetec.managers.receivers;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.ixbetec.activities.MainActivity;
import cn.ixbetec.activities.MyNoticeActivity;
import cn.ixbetec.activities.MyNotificationActivity;
import cn.ixbetec.activities.TimeDetailActivity;
import cn.ixbetec.activities.TopicDetailActivity;
import cn.ixbetec.activities.WebViewActivity;
import cn.ixbetec.api.models.PushItem;
import cn.ixbetec.api.models.UnReadResponse;
import cn.ixbetec.managers.unread.UnReadManager;
import cn.ixbetec.pod.PodActivity;
import cn.ixbetec.utils.LogUtil;

import com.bluelinelabs.logansquare.LoganSquare;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.io.IOException;

public class MiPushMessageReceiver extends PushMessageReceiver {

    /**
     * Pass-through messages carry unread counts and never open a screen.
     */
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        super.onReceivePassThroughMessage(context, message);
        LogUtil.info("MiPush----->", "onReceivePassThroughMessage");
        // Runs after the superclass handler, so a parse failure here only affects the unread
        // update.
        onCatchThroughMessage(context,message);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);
        LogUtil.debug("MiPush----->", "onNotificationMessageArrived-->" + message.getContent());
    }

    /**
     * Tapping a notification opens a screen chosen by the payload's data type.
     */
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
        // Empty content returns before parsing, so no screen opens at all.
        if (TextUtils.isEmpty(message.getContent())) return;
        PushItem pushItem = null;
        try {
            // On a parse failure pushItem stays null, and openActivity then falls back to
            // MainActivity.
            pushItem = LoganSquare.parse(message.getContent(), PushItem.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        openActivity(context, pushItem);

    }

    @Override
    public void onReceiveMessage(Context context, MiPushMessage message) {
        super.onReceiveMessage(context, message);
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage commandMessage) {
        super.onReceiveRegisterResult(context, commandMessage);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage commandMessage) {
        super.onCommandResult(context, commandMessage);
    }


    /**
     * A null item always opens MainActivity. Unknown data types open MyNoticeActivity.
     */
    private static void openActivity(Context context, PushItem pushItem) {
        if (pushItem != null) {
            Intent intent = new Intent();
            switch (pushItem.getDataType()) {
                case 9://跳转对应的h5页面
                    // An H5 jump without a URL falls back to MainActivity instead of an empty web
                    // page.
                    if (!TextUtils.isEmpty(pushItem.getUrl())) {
                        intent.setClass(context, WebViewActivity.class);
                        intent.putExtra("webview_url", pushItem.getUrl());
                        // A null or empty title is passed as an empty string.
                        intent.putExtra("webview_title", TextUtils.isEmpty(pushItem.getTitle())? "" : pushItem.getTitle());
                        intent.putExtra("isShowMenu", true);
                    } else {
                        intent.setClass(context, MainActivity.class);
                    }
                    break;
                case 64://系统消息列表
                    intent.setClass(context, MyNotificationActivity.class);
                    break;
                // These cases return early because each open helper starts its own activity, so
                // the shared flags and startActivity below are skipped.
                case 1001:
                    PodActivity.open(context, pushItem.getDataId(), 2, 1);
                    return;
                case 1002:
                    PodActivity.open(context, pushItem.getDataId(), 3, 1);
                    return;
                case 1003:
                    PodActivity.open(context, pushItem.getDataId(), 6, 1);
                    return;
                case 1004:
                    PodActivity.open(context, pushItem.getDataId(), 7, 1);
                    return;
                case 1005://根据话题id跳转到话题详情
                    TopicDetailActivity.open(context, pushItem.getDataId());
                    return;
                case 1006://时间线详情
                    TimeDetailActivity.open(context, pushItem.getDataId());
                    return;
                default:
                    intent.setClass(context, MyNoticeActivity.class);
                    break;
            }
            // NEW_TASK is required because a receiver context is not an Activity. CLEAR_TOP reuses
            // an existing instance instead of stacking another copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setAction(Intent.ACTION_MAIN);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setAction(Intent.ACTION_MAIN);
            context.startActivity(intent);
        }
    }

    /**
     * 通知未读数量
     *
     * @param context 上下文
     * @param message 透传消息
     */
    private void onCatchThroughMessage(Context context, MiPushMessage message) {
        // A parse failure is logged and leaves data null, so the unread state stays unchanged.
        UnReadResponse data = null;
        LogUtil.warn("PUSH", "message : " + message.getContent());
        try {
            data= LoganSquare.parse(message.getContent(), UnReadResponse.class);
        } catch (IOException e) {
            LogUtil.debug("onCatchThroughMessage", "error", e);
        }
        
        if (data != null) {
            UnReadManager.getInstance().updateUnRead(data);
        }

    }
}
