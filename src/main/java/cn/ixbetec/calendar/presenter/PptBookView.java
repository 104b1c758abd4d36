/*
 * Declares a view that shows a single TFOBookModel or a list of PPTBookObj, receives loaded books
 * and lesson load, save and delete responses, and reports errors, messages, loading and empty
 * states.
 */
package cn.ixbetec.calendar.presenter;

import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.mvp.model.bean.PPTBookObj;
import cn.ixbetec.ui.order.responses.LessResponse;

import java.util.List;

/**
 * View接口定义
 */
public interface PptBookView extends BaseView2 {

    void showPptBook(TFOBookModel bookModel);

    void showError(Throwable throwable);

    void showPptBooks(List<PPTBookObj> pptBooks);

    void onLessonsDeleted(LessResponse response);

    void onLessonsSaved(LessResponse response);

    void showPptLoading();

    void hidePptLoading();

    void showPptEmpty();

    void onBookLoaded(BookObj bookObj);

    void onLessonsLoaded(LessResponse response);

    void showMessage(String msg);
}
