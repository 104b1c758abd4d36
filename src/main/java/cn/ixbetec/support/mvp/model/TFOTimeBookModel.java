package cn.ixbetec.support.mvp.model;

import cn.ixbetec.mvp.BaseModel;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import rx.Observable;

/**
 * Edits of a time book made from its preview.
 */
public class TFOTimeBookModel extends BaseModel {

    /** Takes the moments (articleIds, comma separated) out of the book. */
    public Observable<BaseResponse> deleteBookArticle(String bookId, String articleIds) {
        return apiServiceV2.deleteBookArticle(bookId, articleIds);
    }
}
