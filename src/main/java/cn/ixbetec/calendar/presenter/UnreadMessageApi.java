/*
 * A single asynchronous query: the UnReadMsgResponse arrives through the response callback and
 * failures through the error callback.
 */
package cn.ixbetec.calendar.presenter;

import cn.ixbetec.support.api.models.UnReadMsgResponse;

public interface UnreadMessageApi {

    void queryUnreadMessages(rx.functions.Action1<UnReadMsgResponse> response, rx.functions.Action1<Throwable> error);

}
