package cn.ixbetec.support.managers.receivers;

import android.text.TextUtils;

import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.event.UploadHolder;
import cn.ixbetec.support.oss.uploadservice.AbstractUploadServiceReceiver;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 类描述: 上传图片间反馈
 */
public class UploadNewReceiver extends AbstractUploadServiceReceiver {


    @Override
    public void onCompleted(String uploadId, int responseCode, String timeId, String shareCircle) {
        if (responseCode == 0 && !TextUtils.isEmpty(timeId)) {
            NetworkManager.getInstance().getService()
                    .confirmTimeUpload(uploadId, TextUtils.isEmpty(shareCircle) ? "1" : shareCircle)
                    .compose(SchedulerTransformers.io())
                    .subscribe(response -> {
                        if (response.success()) {
                            if (responseCode == 0) {
                                EventBus.getDefault().post(new UploadHolder(4, uploadId));
                            } else {
                                EventBus.getDefault().post(new UploadHolder(5, uploadId));
                            }
                        }
                    }, throwable -> {
                        // errors are ignored
                    });
        } else {
            NetworkManager.getInstance().getService()
                    .editTimeStatus(uploadId)
                    .compose(SchedulerTransformers.io())
                    .subscribe(response -> {
                        if (response.success()) {
                            if (responseCode == 0) {
                                EventBus.getDefault().post(new UploadHolder(4, uploadId));
                            } else {
                                EventBus.getDefault().post(new UploadHolder(5, uploadId));
                            }
                        }
                    }, throwable -> {
                        // errors are ignored
                    });
        }
    }
}
