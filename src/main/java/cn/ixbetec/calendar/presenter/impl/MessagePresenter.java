package cn.ixbetec.calendar.presenter.impl;

import cn.ixbetec.mvp.BasePresenter2;
import cn.ixbetec.calendar.presenter.BaseView2;
import cn.ixbetec.calendar.presenter.UnreadMessageApi;
import cn.ixbetec.support.api.models.UnReadMsgResponse;
import cn.ixbetec.support.mvp.model.MessageModel;
import cn.ixbetec.support.utils.RxUtils;

import h.n.b_2;

public class MessagePresenter extends BasePresenter2<BaseView2, MessageModel>
        implements UnreadMessageApi {
    /**
     * Each presenter attaches its own new MessageModel.
     */
    public MessagePresenter(BaseView2 view) {
        super.attach(view, new MessageModel());
    }

    @Override
    public void queryUnreadMessages(b_2<UnReadMsgResponse> onSuccess, b_2<Throwable> onError) {
        // The unread-count subscription is handed to the view, like the other presenters'
        // requests.
        view.addSubscription(
                this.model.unreadMessageCount()
                        .a(RxUtils.io())
                        .a(onSuccess, onError)
        );
    }
}
