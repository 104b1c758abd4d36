/*
 * Declares the same photo operations as BookPhotoApi except uploadPhotos, and adds batch fetching,
 * a time offset, a limit and a cursor read. Synchronous getters expose photo book models, counts,
 * index, status, cursor and calendar data, and loading reports through a success and an error
 * Action1. BookPhotoRepository, BookPhotoSync and BookPhotoUploader declare the same method
 * signatures, so one class can implement all of them.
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
public interface BookPhotoLoader {
    void updatePhotoText(int photoPageIndex, String timedPhoto, String content);

    void updatePhotoFields(TFOBookContentModel bookContentModel, String imgSizeTag, String extPhotoUrl, String pageId);

    void selectPhoto(int photoPageIndex);

    /**
     * Takes the same contentId and bookTypeId as setPhotoTime, plus an int index.
     */
    void setPhotoTimeOffset(String contentId, long bookTypeId, int index);

    /**
     * The third int is named month here but size in the sibling interfaces; match arguments by
     * position, not by name.
     */
    void fetchPhotoBatch(boolean cur, int selectType, int month, List<PhotoModel> photoModels, rx.functions.Action1<TFOBaseResponse<CalendarExtendObj>> response, rx.functions.Action1<Throwable> error);

    void applyPhotoIntentTag(TFOBookContentModel bookContentModel, Intent retData, String outPutPath) throws Exception;

    void setPhotoLimit(String contentId, int index);

    TFOBookModel getPhotoBook();

    void queryPhotos(String id, String begin, rx.functions.Action1<TFOBaseResponse<CalendarExtendObj>> response, rx.functions.Action1<Throwable> error);

    void fetchPhotoPage(int pageId, int pageSize, rx.functions.Action1<TFOBaseResponse<CalendarExtendObj>> response, rx.functions.Action1<Throwable> error);

    void setPhotoTime(String contentId, long bookTypeId);

    void deletePhoto(String photoId);

    TFOBookModel getPhotoBookCopy();

    void removePhotoTag(String pageId);

    int getPhotoCount();

    void setPhotoTimestamp(String contentId, long bookTypeId);

    CalendarExtendObj getPhotoCalendar();

    int getPhotoIndex();

    TFOBookModel getCurrentPhotoBook();

    int getPhotoTotal();

    void resetPhotos();

    void applyPhotoIntent(TFOBookContentModel bookContentModel, Intent retData);

    int getPhotoStatus();

    int getPhotoCursor();

    void setPhotoPath(String contentId);
}
