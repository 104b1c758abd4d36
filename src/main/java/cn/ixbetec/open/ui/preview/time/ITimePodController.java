/*
 * Declares the operations a paged book preview controller offers: binding or unbinding a book by
 * id, moving between and jumping to view pages, and fetching book info or a page of content
 * entries as RxJava observables that callers subscribe to.
 */
package cn.ixbetec.open.ui.preview.time;

import cn.ixbetec.open.api.bean.base.TFOBaseResponse;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.open.api.bean.obj.TFOPublishObj;
import cn.ixbetec.open.ui.preview.OnPodPageChangeListener;

import rx.Observable;

import java.util.List;

public interface ITimePodController {
    void addOnPodPageChangeListener(OnPodPageChangeListener onPodPageChangeListener);

    void bindTimeBook(String openBookId);

    boolean checkBindBook();

    void createBook(int type, String bookTitle, String subTitle, List<TFOPublishObj> bookPublishObjList);

    void deleteCurrentPage();

    /**
     * The pageIndex is one-based in the implementation, which uses a default page size of ten
     * entries.
     */
    Observable<TFOBaseResponse<List<TFOBookContentModel>>> getBookContentList(String openBookId, int pageIndex);

    Observable<TFOBaseResponse<List<TFOBookContentModel>>> getBookContentList(String openBookId, int pageIndex, int pageSize);

    Observable<TFOBaseResponse<TFOBookModel>> getBookInfo(String openBookId);

    void nextPage();

    void prePage();

    void setCurrentPage(int index);

    void unBindBook();
}
