/*
 * Declares a view that shows book tags and errors and receives a loaded BookObj.
 */
package cn.ixbetec.calendar.presenter;

import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.BookTagItem;
import cn.ixbetec.ui.order.responses.LessResponse;

import java.util.List;

public interface BookTagView extends BaseView2 {
    void showBookTags(List<BookTagItem> tags);

    void showError(Throwable error);

    void onBookLoaded(BookObj bookObj);

    /**
     * The three lesson callbacks each receive a LessResponse, for load, save and delete results.
     */
    void onLessonsLoaded(LessResponse calendarBookResponse);

    void onLessonsSaved(LessResponse calendarBookResponse);

    void onLessonsDeleted(LessResponse calendarBookResponse);
}
