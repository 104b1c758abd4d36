/*
 * Reads and changes PPT albums: it deletes, updates and fetches album details, print status and
 * parameter lists, and loads book models. Detail, update, delete and print calls use the
 * apiServiceV2 inherited from BaseModel. The book-model loads go through the open-platform
 * provider held in openApi. Numeric ids are turned into strings before they are sent.
 */
package cn.ixbetec.support.mvp.model;

import android.text.TextUtils;

import cn.ixbetec.mvp.BaseModel;
import cn.ixbetec.calendar.presenter.PhotoCallback;
import cn.ixbetec.open.api.bean.base.TFOBaseResponse;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.open.model.TFOpenDataProvider;
import cn.ixbetec.support.mvp.model.bean.PPTBookUpdateObj;
import cn.ixbetec.support.mvp.model.response.PPTDataResponse;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.order.responses.LessResponse;

import com.google.gson.Gson;

import rx.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PPTModel extends BaseModel implements PhotoCallback {

    /**
     * Taken once, when the model is constructed, and used only by the two book-model loaders.
     */
    private TFOpenDataProvider openApi = TFOpenDataProvider.get();

    public PPTModel() {
    }

    /**
     * 删除PPT相册
     */
    public Observable<BaseResponse> deletePPTBook(long bookId) {
        // The endpoint takes one id string formed by appending "$17" to the book id; bookId 42
        // becomes "42$17".
        return apiServiceV2.deleteOpenBook(bookId + "$17");
    }


    public Observable<PPTDataResponse> getPPTBookDetail(long bookId) {
        return apiServiceV2.getPptBookDetail(String.valueOf(bookId));
    }


    public Observable<TFOBaseResponse<TFOBookModel>> getPPTBookModel(long bookId, int pptType) {
        // Uses the two-argument getBook, with the id converted to text.
        return openApi.getBook(String.valueOf(bookId), pptType);
    }

    public Observable<LessResponse> getParamList(String bookId, String bookType, String podId) {
        return apiServiceV2.getParamListByType(bookId, bookType, podId);
    }


    public Observable<TFOBaseResponse<TFOBookModel>> getSplitPPTBookModel(long bookId, int bookType, int sort, long masterId) {
        // The capacity of 2 matches the two entries put next. For example, sort 3 and masterId 9
        // give {"order":"3", "bind_id":"9"}.
        Map<String, String> extras = new HashMap<>(2);
        extras.put("order", String.valueOf(sort));
        extras.put("bind_id", String.valueOf(masterId));
        // The fixed 0 and null fill the middle arguments, and the map carries the ordering and
        // binding values.
        return openApi.getBook(String.valueOf(bookId), bookType, 0, null, extras);
    }

    public Observable<LessResponse> printStatus(String bookId, String bookType, String bindId) {
        // A null or empty bindId picks the endpoint without a bindId parameter.
        if (TextUtils.isEmpty(bindId))
            return apiServiceV2.getPrintStatusByType(bookId, bookType);
        return apiServiceV2.getOpenBookPrintStatus(bookId, bookType, bindId);
    }

    /**
     * 更新PPot相册
     */
    public Observable<BaseResponse> updatePPTBook(long bookId, int bookType, List<PPTBookUpdateObj> pptUpdateObjs, String cover, String desc) {
        // A null list is passed as null and not serialized by Gson. Any other list, including an
        // empty one, is sent as a JSON array string.
        return apiServiceV2.updatePptBook(String.valueOf(bookId), bookType, pptUpdateObjs == null ? null : new Gson().toJson(pptUpdateObjs)
                , cover, desc);
    }
}
