/*
 * Loads a page of topics from TopicModel and delivers it to the given callbacks.
 */
package cn.ixbetec.calendar.presenter.impl;

import cn.ixbetec.mvp.BasePresenter2;
import cn.ixbetec.calendar.presenter.BaseView2;
import cn.ixbetec.calendar.presenter.TopicApi;
import cn.ixbetec.support.api.models.TopicResponse;
import cn.ixbetec.support.mvp.model.TopicModel;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 话题
 */
public class TopicPresenter extends BasePresenter2<BaseView2, TopicModel> implements TopicApi {

    public TopicPresenter(BaseView2 view) {
        attach(view, new TopicModel());

    }

    @Override
    public void loadTopicList(int page, int pageSize, Action1<TopicResponse> onSuccess, Action1<Throwable>
            onFailure) {
        // The subscription is registered with the view instead of returned, so the caller gets no
        // handle to cancel this request itself.
        Subscription topicRequest2 = model.topicList(page, pageSize)
                .compose(SchedulerTransformers.io())
                .subscribe(onSuccess, onFailure);
        view.addSubscription(topicRequest2);
    }
}
