/*
 * A process-wide singleton that carries the state of one publish flow: the preview, the publish
 * parameters, the pod info and a PublishSubject stream of photos. The fields are plain getters and
 * setters with no synchronization; only getInstance locks.
 */
package cn.ixbetec.ui.albumbook.photo;

import cn.ixbetec.support.api.models.PodInfoResponse;
import cn.ixbetec.support.api.models.PublishObj;
import cn.ixbetec.support.api.models.PublishPreviewObj;
import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.support.utils.LogUtils2;

import rx.functions.Action1;
import rx.subjects.PublishSubject;

/**
 * Description: 发布会话
 */
public class PublishSession {
    private static volatile PublishSession instance;

    /**
     * 照片流
     */
    private PublishSubject<PhotoModel> subject = PublishSubject.create();

    /**
     * 预览
     */
    private PublishPreviewObj previewObj;

    /**
     * 发布参数
     */
    private PublishObj publishObj;

    private PodInfoResponse podInfo;

    private PublishSession() {
        subject.doOnError(new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                LogUtils2.logErrorWithTrace("Subject error!", "error", error);
            }
        });
    }

    public static PublishSession getInstance() {
        if (null == instance) {
            synchronized (PublishSession.class) {
                if (null == instance) {
                    instance = new PublishSession();
                }
            }
        }
        return instance;
    }

    public PodInfoResponse getPodInfo() {
        return podInfo;
    }

    public PublishPreviewObj getPreviewObj() {
        return previewObj;
    }

    public PublishObj getPublishObj() {
        return publishObj;
    }

    public void setPodInfo(PodInfoResponse podInfo) {
        this.podInfo = podInfo;
    }

    public void setPreviewObj(PublishPreviewObj previewObj) {
        this.previewObj = previewObj;
    }

    public void setPublishObj(PublishObj publishObj) {
        this.publishObj = publishObj;
    }

    /**
     * A PublishSubject delivers only to observers subscribed at the moment of onNext, so photos
     * pushed before anyone subscribes through getSubject are dropped.
     */
    public void pushPhoto(PhotoModel photo) {
        subject.onNext(photo);
    }

    /**
     * The subject is created once per instance and has no setter, so after onCompleted or onError
     * it stays terminated for the life of the singleton.
     */
    public PublishSubject<PhotoModel> getSubject() {
        return subject;
    }
}
