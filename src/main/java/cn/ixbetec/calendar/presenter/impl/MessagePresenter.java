/*
 * Presenter that asks MessageModel for the unread message count and delivers the UnReadMsgResponse
 * to the caller's callbacks.
 */
package cn.ixbetec.calendar.presenter.impl;

import cn.ixbetec.mvp.BasePresenter2;
import cn.ixbetec.calendar.presenter.BaseView2;
import cn.ixbetec.calendar.presenter.UnreadMessageApi;
import cn.ixbetec.support.api.models.UnReadMsgResponse;
import cn.ixbetec.support.mvp.model.MessageModel;
import cn.ixbetec.support.utils.RxUtils;

import rx.functions.Action1;

public class MessagePresenter extends BasePresenter2<BaseView2, MessageModel>
        implements UnreadMessageApi {
    public MessagePresenter(BaseView2 view) {
        super.attach(view, new MessageModel());
    }

    @Override
    public void queryUnreadMessages(Action1<UnReadMsgResponse> onSuccess, Action1<Throwable> onError) {
        // The request runs through RxUtils.io(), and its Subscription is registered with the view,
        // as the other presenters here do.
        view.addSubscription(
                this.model.unreadMessageCount()
                        .compose(RxUtils.io())
                        .subscribe(onSuccess, onError)
        );
    }
}
