/*
 * Declares the calls a photo-book presenter offers its screens. Many of them report back through
 * RxJava Action1 callbacks: one carries the typed result and the other carries the Throwable. The
 * other methods have uneven signatures. The cover, page-count, tag, status, removal and save
 * writes take no callback, so their outcome can't be seen through this interface. hasChanges and
 * isEditable answer synchronously.
 */
package cn.ixbetec.calendar.presenter;

import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.open.api.bean.obj.TFOBookType;
import cn.ixbetec.open.api.bean.obj.TFOChangeElementInfoObj;
import cn.ixbetec.open.api.bean.response.Tag;
import cn.ixbetec.open.api.bean.response.Tags;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.circle.PhotoGroupItem;
import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.support.mvp.model.bean.GeneralBookObj;
import cn.ixbetec.support.mvp.model.response.PhotoBookResponse;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import java.util.List;

import rx.functions.Action1;

/**
 * What the photo-book screens ask of their presenter: book types and themes, tags, the book's
 * photos and its upload, saving and previewing.
 */
public interface BookApi {

    void loadGroupItems(String galleryId, Action1<List<PhotoGroupItem>> onSuccess, Action1<Throwable> onError);

    void dismissDialog();

    void refreshBooks();

    void clearCache();

    void startPreview();

    boolean hasChanges();

    void loadTags(Action1<Tags> onSuccess, Action1<Throwable> onError);

    void loadBookDetail(int position, int pageNumber, Action1<TFOBookType> onSuccess, Action1<Throwable> onError);

    void updateCover(String galleryId, int position);

    /**
     * Only a success callback is given, so a failed fetch has no path back to the caller through
     * this signature.
     */
    void fetchBookType(int category, int position, Action1<TFOBookType> onSuccess);

    void reloadBooks(Action1<BaseResponse> onSuccess, Action1<Throwable> onError);

    void loadBookList(Action1<BaseResponse> onSuccess, Action1<Throwable> onError);

    void removeBook(int themeId);

    /**
     * Only an error callback is given, so the caller learns of failure but gets no completion
     * signal for a successful delete.
     */
    void deletePhotos(List<PhotoModel> photos, Action1<Throwable> onError);

    void saveBookInfo(BookObj book);

    void uploadPhotos(List<PhotoModel> photoModels, Action1<GeneralBookObj> onSuccess, Action1<Throwable> onError);

    void loadPhotoBooks(Action1<PhotoBookResponse> onSuccess, Action1<Throwable> onError);

    void applyChanges(List<TFOChangeElementInfoObj> elements);

    void createBook(TFOBookModel tfoBookModel, Action1<BaseResponse> onSuccess, Action1<Throwable> onError);

    void loadGeneralBook(String id, int position, Action1<GeneralBookObj> onSuccess, Action1<Throwable> onError);

    /**
     * As with fetchBookType, only the success side is passed in, so a failed save is not reported
     * through this call.
     */
    void saveBookType(TFOBookType book, Action1<BaseResponse> onSuccess);

    void updatePageCount(String id, int themeId, int position);

    /**
     * Unlike updateTag, this takes no callbacks, so the caller can't tell when the tag has been
     * added or whether that failed.
     */
    void addTag(String size, String paper, Tag tag, int themeId);

    void updateTag(String size, String paper, Tag tag, boolean hasChanges, int themeId, Action1<BaseResponse> onSuccess, Action1<Throwable> onError);

    void updateBookStatus(int position, int nowFab2);

    boolean isEditable();
}
