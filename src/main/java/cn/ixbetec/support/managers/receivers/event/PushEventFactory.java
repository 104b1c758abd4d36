package cn.ixbetec.support.managers.receivers.event;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.support.api.models.PushItem;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.activities.EventDetailActivity;
import cn.ixbetec.ui.activities.MainActivity;
import cn.ixbetec.ui.activities.MyNoticeActivity;
import cn.ixbetec.ui.activities.MyNotificationActivity;
import cn.ixbetec.ui.activities.TopicDetailActivity;
import cn.ixbetec.ui.activities.WebViewActivity;
import cn.ixbetec.ui.pod.PodActivity;
import cn.ixbetec.ui.times.timedetail.TimeDetailActivity;

public class PushEventFactory {

    public static PushHandler create(PushItem pushItem) {
        PushHandler rst;
        if (pushItem == null) {
            rst = mainHandler();
        } else {
            LogUtils2.logDebug("MiPushEventFactory", "handle event id : " + pushItem.getDataType());
            switch (pushItem.getDataType()) {

                case 9:
                    rst = webViewHandler(pushItem);
                    break;
                case 1001:
                    rst = podTwoHandler(pushItem);
                    break;
                case 1002:
                    rst = podThreeHandler(pushItem);
                    break;
                case 1003:
                    rst = podSixHandler(pushItem);
                    break;
                case 1004:
                    rst = podSevenHandler(pushItem);
                    break;
                case 1005:
                    rst = topicDetailHandler(pushItem);
                    break;
                case 1006:
                    rst = timeDetailHandler(pushItem);
                    break;
                case 1007:
                    rst = eventDetailHandler(pushItem);
                    break;
                case 64:
                    rst = notificationHandler();
                    break;
                default:
                    rst = noticeHandler();
                    break;
            }
        }
        return rst;

    }

    private static PushHandler podSevenHandler(PushItem pushItem) {

        return new PushHandler() {
            @Override
            public void launch(Context context) {
                PodActivity.startPod(context, pushItem.getDataId(), 7, 1);
            }
        };
    }

    private static PushHandler podSixHandler(PushItem pushItem) {
        return new PushHandler() {
            @Override
            public void launch(Context context) {
                PodActivity.startPod(context, pushItem.getDataId(), 6, 1);
            }
        };
    }

    private static PushHandler eventDetailHandler(PushItem notifyPush) {

        return new PushHandler() {
            @Override
            public void launch(Context context) {
                NetworkManager.getInstance().getService()
                        .getEventDetail(notifyPush.getDataId())
                        .compose(SchedulerTransformers.io())
                        .subscribe(response -> {

                            if (response.success()) {
                                EventDetailActivity.start(context, response.getEventInfo());
                            }
                        }, throwable -> {
                            LogUtils2.logErrorWithTrace("EventDetailActivity", "getEventDetail", throwable);
                        });
            }
        };
    }

    private static PushHandler podTwoHandler(PushItem notifyPush) {
        return new PushHandler() {
            @Override
            public void launch(Context context) {
                PodActivity.startPod(context, notifyPush.getDataId(), 2, 1);
            }
        };
    }

    private static PushHandler timeDetailHandler(PushItem notifyPush) {

        return new PushHandler() {
            @Override
            public void launch(Context context) {
                TimeDetailActivity.launchWithId(context, notifyPush.getDataId());
            }
        };
    }

    private static PushHandler topicDetailHandler(PushItem notifyPush) {

        return new PushHandler() {
            @Override
            public void launch(Context context) {
                TopicDetailActivity.start(context, notifyPush.getDataId());
            }
        };
    }

    private static PushHandler webViewHandler(PushItem notifyPush) {

        return new PushHandler() {
            @Override
            public void launch(Context context) {
                Intent intent = new Intent(context, WebViewActivity.class);
                if (!TextUtils.isEmpty(notifyPush.getUrl())) {
                    intent.putExtra("webview_url", notifyPush.getUrl());
                    intent.putExtra("webview_title", TextUtils.isEmpty(notifyPush.getTitle()) ? "" : notifyPush.getTitle());
                    intent.putExtra("isShowMenu", true);
                } else {
                    intent.setClass(context, MainActivity.class);
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setAction(Intent.ACTION_MAIN);
                context.startActivity(intent);
            }
        };
    }

    private static PushHandler podThreeHandler(PushItem notifyPush) {
        return new PushHandler() {
            @Override
            public void launch(Context context) {
                PodActivity.startPod(context, notifyPush.getDataId(), 3, 1);
            }
        };
    }

    private static PushHandler noticeHandler() {
        return new PushHandler() {
            @Override
            public void launch(Context context) {
                Intent intent = new Intent(context, MyNoticeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setAction(Intent.ACTION_MAIN);
                context.startActivity(intent);
            }
        };
    }

    private static PushHandler mainHandler() {
        return new PushHandler() {
            @Override
            public void launch(Context context) {
                Intent intent = new Intent(context, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setAction(Intent.ACTION_MAIN);
                context.startActivity(intent);
            }
        };
    }

    private static PushHandler notificationHandler() {
        return new PushHandler() {
            @Override
            public void launch(Context context) {
                Intent intent = new Intent(context, MyNotificationActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setAction(Intent.ACTION_MAIN);
                context.startActivity(intent);
            }
        };
    }
}
