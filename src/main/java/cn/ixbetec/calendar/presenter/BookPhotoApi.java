/*
 * Declares photo operations for a book. It reads photo book models, counts, index, status and
 * calendar data, and edits photo fields, text, time and path on content models. It loads and
 * uploads photos through a success and an error Action1. applyPhotoIntentTag declares throws
 * Exception while applyPhotoIntent does not, so only the tagged variant forces callers to handle
 * failure.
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
 * 照片图文信息
 */

public interface BookPhotoApi {

    /**
     * Takes the same first two arguments as applyPhotoIntent plus an output path, and unlike it
     * may throw a checked Exception.
     */
    void applyPhotoIntentTag(TFOBookContentModel bookContentModel, Intent retData, String outPutPath) throws Exception;

    void queryPhotos(String id, String begin, rx.functions.Action1<TFOBaseResponse<CalendarExtendObj>> response, rx.functions.Action1<Throwable> error);

    void setPhotoTime(String contentId, long bookTypeId);

    void applyPhotoIntent(TFOBookContentModel bookContentModel, Intent retData);

    void updatePhotoFields(TFOBookContentModel bookContentModel, String imgSizeTag, String extPhotoUrl, String pageId);

    void selectPhoto(int photoPageIndex);

    /**
     * The first int is named pageId here, while the matching upload in BookCreateApi names it
     * selectType.
     */
    void uploadPhotos(int pageId, List<PhotoModel> photoModels, rx.functions.Action1<TFOBaseResponse<CalendarExtendObj>> response, rx.functions.Action1<Throwable> error);

    void updatePhotoText(int photoPageIndex, String timedPhoto, String content);

    void fetchPhotoPage(int pageId, int pageSize, rx.functions.Action1<TFOBaseResponse<CalendarExtendObj>> response, rx.functions.Action1<Throwable> error);

    TFOBookModel getPhotoBook();

    void deletePhoto(String photoId);

    void setPhotoTimestamp(String contentId, long bookTypeId);

    TFOBookModel getPhotoBookCopy();

    int getPhotoCount();

    void removePhotoTag(String pageId);

    CalendarExtendObj getPhotoCalendar();

    int getPhotoIndex();

    TFOBookModel getCurrentPhotoBook();

    int getPhotoTotal();

    void resetPhotos();

    int getPhotoStatus();

    void setPhotoPath(String contentId);

}
