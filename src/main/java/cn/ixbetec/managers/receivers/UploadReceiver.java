package cn.ixbetec.managers.receivers;

import cn.ixbetec.api.ApiClient;
import cn.ixbetec.api.models.bases.BaseResponse;
import cn.ixbetec.events.AvatarChangedEvent;
import cn.ixbetec.oss.uploadservice.AbstractUploadServiceReceiver;
import cn.ixbetec.utils.rx.RxSchedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * Receiver for updates about the upload status.
 */
public class UploadReceiver extends AbstractUploadServiceReceiver {


    /**
     * The second argument is the upload type from the broadcast, despite the parameter name.
     */
    @Override
    public void onCompleted(String uploadId, int uploadStatus) {
        HashMap<String, Object> temp = new HashMap<>(1);
        temp.put("timeId", uploadId);
        // Completion is confirmed with the server first, and the event posts only on a successful
        // reply.
        ApiClient.getInstance()
                .getApiService()
                .completeUpload(uploadId)
                .compose(RxSchedulers.<BaseResponse>applySchedulers())
                .subscribe(baseResponse -> postResult(uploadStatus, baseResponse),
                        throwable -> handleError(throwable));
    }

    private static void postResult(int uploadStatus, BaseResponse baseResponse) {
        if (baseResponse.success()) {
            // Type 0 posts event 4 and every other type posts event 5.
            if (uploadStatus == 0)
                EventBus.getDefault().post(new AvatarChangedEvent(4));
            else
                EventBus.getDefault().post(new AvatarChangedEvent(5));
        }

    }
    
    // 请求失败时不做处理
    private static void handleError(Throwable throwable) {

    }
}
