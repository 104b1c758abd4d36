/*
 * Declares the book creation contract: synchronous state on the book being built, such as page
 * index, page count, selected count and the editing, saved and current TFOBookModel, alongside
 * calendar-photo calls that report through a success and an error Action1. fetchUploadToken
 * differs by returning an rx Observable. loadBookJson and applyIntentContentTag declare throws
 * Exception, so callers must handle or rethrow it.
 */
package cn.ixbetec.calendar.presenter;

import android.content.Intent;

import cn.ixbetec.open.api.bean.base.TFOBaseResponse;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.ui.calendar.bean.CalendarExtendObj;

import java.util.List;

public interface BookCreateApi {

    void updateBookTitle(int targetIndex, String name, String value);

    void selectPage(int index);

    void fetchCalendarPhotos(int filter, int month, rx.functions.Action1<TFOBaseResponse<CalendarExtendObj>> response, rx.functions.Action1<Throwable> error);

    int getPageIndex();

    /**
     * updateContentText, updateContentImage, updateContentUrl and updateContentFields all begin
     * with the same content model, pageId and eventId, followed by the value or values to set.
     */
    void updateContentText(TFOBookContentModel bookContentModel, String pageId, String eventId, String content);

    TFOBookModel getEditingBook();

    void setBookCover(String cover);

    rx.Observable<String> fetchUploadToken(String pageId, int filter);

    void setBookTimestamp(String contentId, long bookTypeId);

    void updateContentImage(TFOBookContentModel bookContentModel, String pageId, String eventId, String url);

    void updatePageText(int pageIndex, String name, String url);

    TFOBookModel getSavedBook();

    void setBookTag(String content);

    void updateContentUrl(TFOBookContentModel bookContentModel, String pageId, String eventId, String url);

    void updateContentFields(TFOBookContentModel bookContentModel, String pageId, String eventId, String title, String content, String url, String time);

    TFOBookModel getCurrentBook();

    void setPageIndex(int calendarEdit);

    int getSelectedCount();

    /**
     * Takes a path and returns a String; any failure reaches the caller as a checked Exception.
     */
    String loadBookJson(String path) throws Exception;

    void resetBook();

    void notifyBookChanged();

    void queryCalendarData(String date, String dateStr, rx.functions.Action1<TFOBaseResponse<CalendarExtendObj>> response, rx.functions.Action1<Throwable> error);

    void applyIntentContent(TFOBookContentModel bookContentModel, Intent intent);

    void applyIntentContentTag(TFOBookContentModel bookContentModel, Intent intent, String tag) throws Exception;

    CalendarExtendObj getCalendarExtend();

    void setBookName(String start);

    int getPageCount();

    void setBookCreateTime(String contentId, long bookTypeId);

    void uploadPhotos(int selectType, List<PhotoModel> photos, rx.functions.Action1<TFOBaseResponse<CalendarExtendObj>> response, rx.functions.Action1<Throwable> error);
}
