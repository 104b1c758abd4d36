/*
 * Declares what a book editor presenter offers: page lookup by id or index, element add, update
 * and remove, book-level setters, and undo, redo, cancel and clear of edits. saveBookContent and
 * submitBook report through a response handler and an error handler; the rest return directly or
 * return nothing.
 */
package cn.ixbetec.calendar.presenter;

import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.open.api.bean.obj.TFOEditTextReplaceObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import java.util.List;

/**
 * TFOpen 书籍编辑模块 Presenter层接口定义
 */
public interface BookEditorPresenter {

    /**
     * Both handlers come first here and the content model last, so the argument order differs from
     * a model-first call.
     */
    void saveBookContent(rx.functions.Action1<BaseResponse> responseHandler, rx.functions.Action1<Throwable> errorHandler, TFOBookContentModel bookContentModel);

    void addBookElement(String pageId, long pageOrderId, String elementId, TFOBookElementModel elementModel);

    void updateBookElement(String pageId, TFOBookElementModel elementModel);

    void replaceEditTexts(List<TFOEditTextReplaceObj> replaceObjs);

    void setBookField(String template, String imgUrl);

    int indexOfPage(String pageId);

    void removePage(int deletePageIndex);

    void selectBookPage(String timeText);

    String getPageId(int currentPageIndex);

    void setBookCover(String url);

    TFOBookModel getBookModel();

    void setBookDescription(String desc);

    void setBookTheme(String branch);

    void clearBook();

    void removeBookElement(String elementId);

    void submitBook(rx.functions.Action1<BaseResponse> responseHandler, rx.functions.Action1<Throwable> errorHandler);

    void cancelEdit();

    void undoEdit();

    void redoEdit();
}
