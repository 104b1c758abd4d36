/*
 * Declares photo operations for a book. Its methods match BookPhotoSync in name, parameters and
 * order, and match BookPhotoLoader and BookPhotoRepository in signature, so one class can
 * implement all four. Synchronous getters give photo book models and int counters such as index,
 * cursor, total and status. queryPhotos, fetchPhotoPage and fetchPhotoBatch answer through a
 * success and an error Action1.
 */
package cn.ixbetec.calendar.presenter;

import android.content.Intent;

import cn.ixbetec.open.api.bean.base.TFOBaseResponse;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.ui.calendar.bean.CalendarExtendObj;

import java.util.List;

/**
 * 图书相片管理
 */
public interface BookPhotoUploader {
    void updatePhotoFields(TFOBookContentModel bookContentModel, String imgSizeTag, String extPhotoUrl, String pageId);

    void selectPhoto(int photoPageIndex);

    /**
     * setPhotoLimit and setPhotoTimeOffset both end with an int index, but setPhotoLimit takes no
     * bookTypeId.
     */
    void setPhotoLimit(String contentId, int index);

    void setPhotoTime(String contentId, long bookTypeId);

    void setPhotoTimeOffset(String contentId, long bookTypeId, int index);

    TFOBookModel getPhotoBook();

    void deletePhoto(String photoId);

    void updatePhotoText(int photoPageIndex, String timedPhoto, String content);

    void applyPhotoIntent(TFOBookContentModel bookContentModel, Intent retData);

    TFOBookModel getPhotoBookCopy();

    int getPhotoIndex();

    /**
     * The only method here that declares throws Exception; callers must catch or rethrow it,
     * unlike with applyPhotoIntent.
     */
    void applyPhotoIntentTag(TFOBookContentModel bookContentModel, Intent retData, String outPutPath) throws Exception;

    void fetchPhotoPage(int pageId, int pageSize, rx.functions.Action1<TFOBaseResponse<CalendarExtendObj>> response, rx.functions.Action1<Throwable> error);

    void setPhotoTimestamp(String contentId, long bookTypeId);

    int getPhotoCursor();

    TFOBookModel getCurrentPhotoBook();

    void queryPhotos(String id, String begin, rx.functions.Action1<TFOBaseResponse<CalendarExtendObj>> response, rx.functions.Action1<Throwable> error);

    void removePhotoTag(String pageId);

    void fetchPhotoBatch(boolean no, int selectType, int size, List<PhotoModel> photoModels, rx.functions.Action1<TFOBaseResponse<CalendarExtendObj>> response, rx.functions.Action1<Throwable> error);

    int getPhotoTotal();

    void resetPhotos();

    CalendarExtendObj getPhotoCalendar();

    void setPhotoPath(String contentId);

    int getPhotoStatus();

    int getPhotoCount();
}
