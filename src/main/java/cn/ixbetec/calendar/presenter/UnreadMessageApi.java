package cn.ixbetec.calendar.presenter;

import cn.ixbetec.support.api.models.UnReadMsgResponse;

public interface UnreadMessageApi {

    /**
     * Returns nothing. The outcome reaches the response or error argument instead.
     */
    void queryUnreadMessages(h.n.b_2<UnReadMsgResponse> response, h.n.b_2<Throwable> error);

}
