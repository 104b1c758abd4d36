/*
 * Handles private messages and dialogs: listing, sending, deleting and reading the unread marker.
 * Most methods forward to the inherited apiServiceV2, and deletePrivate reuses deleteMessage. The
 * two dialogList overloads reach the same endpoint, but each fills its four slots from different
 * arguments.
 */
package cn.ixbetec.support.mvp.model;

import android.net.Uri;

import cn.ixbetec.mvp.BaseModel;
import cn.ixbetec.calendar.presenter.BookDataListener;
import cn.ixbetec.support.api.models.DialogListResponse;
import cn.ixbetec.support.api.models.PrivateMsgListResponse;
import cn.ixbetec.support.api.models.SendDialogObj;
import cn.ixbetec.support.api.models.UnReadMsgResponse;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import rx.Observable;

public class MessageModel extends BaseModel implements BookDataListener {

    public MessageModel() {
    }

    public Observable<BaseResponse> deleteDialog(String otherId, String dialogId) {
        return Observable.empty();
    }

    public Observable<BaseResponse> deleteMessage(String dialogId, String key) {
        return apiServiceV2.deleteMsg(dialogId, key);
    }

    public Observable<BaseResponse> deletePrivate(String params) {
        // Reuses deleteMessage, passing params as the dialog id and an empty key.
        return deleteMessage(params, "");
    }

    public Observable<DialogListResponse> dialogList(String memberId, String dialogId, int currentPage) {
        // Order here is memberId, currentPage as a string, the constant "20", then dialogId.
        return apiServiceV2.getDialogList(memberId, String.valueOf(currentPage), "20", dialogId);
    }

    public Observable<PrivateMsgListResponse> listPrivate(int page) {
        return apiServiceV2.getMsgList(page);
    }

    public Observable<SendDialogObj> sendDialog(String content, String dialogId, String memberId) {
        // The content is percent-encoded with Uri.encode before it is sent, so spaces and reserved
        // characters reach the server as escapes. memberId is moved to the first argument.
        return apiServiceV2.sendDialog(memberId, Uri.encode(content), dialogId);
    }

    public Observable<UnReadMsgResponse> unreadMessageCount() {
        return apiServiceV2.getUnreadSign();
    }

    public Observable<DialogListResponse> dialogList(String type, String dialogId, String params, int page, int count) {
        // The slots are filled with params, count as text, page as text and type, in that order.
        // For example, page 2 and count 10 send "10" and then "2".
        return apiServiceV2.getDialogList(params, String.valueOf(count), String.valueOf(page), type);
    }
}
