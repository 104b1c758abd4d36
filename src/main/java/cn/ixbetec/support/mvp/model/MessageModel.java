package cn.ixbetec.support.mvp.model;

import android.net.Uri;

import cn.ixbetec.mvp.BaseModel;
import cn.ixbetec.calendar.presenter.BookDataListener;
import cn.ixbetec.support.api.models.DialogListResponse;
import cn.ixbetec.support.api.models.PrivateMsgListResponse;
import cn.ixbetec.support.api.models.SendDialogObj;
import cn.ixbetec.support.api.models.UnReadMsgResponse;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import h.e_2;

/**
 * Private-message calls forwarded to apiServiceV2. The two dialogList overloads place their
 * arguments in different slots.
 */
public class MessageModel extends BaseModel implements BookDataListener {

    public MessageModel() {
    }

    public e_2<BaseResponse> deleteDialog(String otherId, String dialogId) {
        return e_2.n();
    }

    public e_2<BaseResponse> deleteMessage(String dialogId, String key) {
        return apiServiceV2.deleteMessage(dialogId, key);
    }

    @Override
    public e_2<BaseResponse> deletePrivate(String params) {
        // params is used as the dialog id, and the key is always empty.
        return deleteMessage(params, "");
    }

    public e_2<DialogListResponse> dialogList(String type, String dialogId, int pageSize) {
        // Order here is type, pageSize as a string, the constant "20", then dialogId.
        return apiServiceV2.dialogList(type, String.valueOf(pageSize), "20", dialogId);
    }

    @Override
    public e_2<PrivateMsgListResponse> listPrivate(int page) {
        return apiServiceV2.listPrivateMessages(page);
    }

    public e_2<SendDialogObj> sendDialog(String content, String toUserId, String dialogType) {
        // content is percent-encoded here, e.g. "a b" becomes "a%20b". Callers must pass raw text
        // or it is escaped twice.
        return apiServiceV2.sendDialog(dialogType, Uri.encode(content), toUserId);
    }

    public e_2<UnReadMsgResponse> unreadMessageCount() {
        return apiServiceV2.unreadMessageCount();
    }

    @Override
    public e_2<DialogListResponse> dialogList(String type, String dialogId, String params, int page, int count) {
        // Order here is params, count, page, then type; dialogId is not sent.
        return apiServiceV2.dialogList(params, String.valueOf(count), String.valueOf(page), type);
    }
}
