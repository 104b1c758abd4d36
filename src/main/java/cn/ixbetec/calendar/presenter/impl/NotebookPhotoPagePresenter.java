package cn.ixbetec.calendar.presenter.impl;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.calendar.presenter.BookEditorView;
import cn.ixbetec.calendar.presenter.BookPageSelectView;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.open.api.bean.response.InsertPageInfo;
import cn.ixbetec.open.model.BookModelCache;
import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.support.mvp.model.NotebookModel;
import cn.ixbetec.support.oss.OssUploader;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.calendar.bean.UploadedPhotoTemplate;
import cn.ixbetec.ui.notebook.beans.SelectableWrapper;

import rx.Observable;
import rx.functions.Action0;

import java.util.ArrayList;
import java.util.List;

/**
 * The insert (photo) pages of a notebook (NotebookPhotoPageActivity): shows the notebook being
 * edited with the insert-page templates, lays the current page out with a chosen template, fills
 * the pages' empty picture slots with the photos the user picks and takes edited elements back.
 * The notebook is shared with the other notebook screens through {@link BookModelCache}.
 * <p>
 * The {@link BookEditorView} methods are used by the screen as follows: setElementText(bookId,
 * editAgainId) loads the notebook, insertPage applies a template to the current page,
 * showContent follows the page shown, handleIntent takes the picked photos, updateElement /
 * addElement take edited elements, showProgress / hideProgress follow the screen's resume and
 * pause.
 */
public class NotebookPhotoPagePresenter implements BookEditorView {

    private final BookPageSelectView view;
    private final NotebookModel model = new NotebookModel();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private TFOBookModel book;
    private final List<InsertPageInfo> insertPages = new ArrayList<>();
    /** True while a load or an upload runs, so the screen can show it again after a pause. */
    private boolean busy;

    public NotebookPhotoPagePresenter(BookPageSelectView view) {
        this.view = view;
    }

    /**
     * Lays content out with the insert-page template of info: the page takes the template's
     * background and elements, and the pictures it held go into the template's picture slots in
     * order.
     */
    public static void applyInsertPageInfo(InsertPageInfo info, TFOBookContentModel content) {
        if (info == null || info.getPAGE() == null || content == null) {
            return;
        }
        TFOBookContentModel page = info.getPAGE();
        List<TFOBookElementModel> pictures = new ArrayList<>();
        for (TFOBookElementModel element : content.getElementList()) {
            if (element.getElementType() == 1 && !element.isDeleted() && !TextUtils.isEmpty(element.getElementContent())) {
                pictures.add(element);
            }
        }
        content.setTemplateId(page.getTemplateId());
        content.setPageColor(page.getPageColor());
        content.setPageImage(page.getPageImage());
        content.getElementList().clear();
        int index = 0;
        for (TFOBookElementModel element : page.getElementList()) {
            TFOBookElementModel copy = new TFOBookElementModel(element);
            if (copy.getElementType() == 1 && index < pictures.size()) {
                TFOBookElementModel picture = pictures.get(index++);
                copy.setElementContent(picture.getElementContent());
                if (copy.getImageContentExpand() != null && picture.getImageContentExpand() != null) {
                    copy.getImageContentExpand().setImageUrl(picture.getImageContentExpand().getImageUrl());
                    copy.getImageContentExpand().setImageContent(picture.getImageContentExpand().getImageContent());
                }
            }
            content.getElementList().add(copy);
        }
    }

    /** Loads the notebook bookId with the insert-page templates; a first visit asks for photos. */
    @Override
    public void setElementText(String bookId, String editAgainId) {
        boolean editAgain = !TextUtils.isEmpty(editAgainId);
        busy = true;
        ui(() -> view.setRefreshing(true));
        TFOBookModel cached = BookModelCache.getInstance().getBookModel();
        Observable<TFOBookModel> bookRequest = cached != null && TextUtils.equals(cached.getBookId(), bookId)
                ? Observable.just(cached)
                : model.get(bookId).map(NotebookPresenter::unwrap);
        view.addSubscription(Observable.zip(bookRequest, model.getInsertPages().map(NotebookPresenter::unwrap),
                (bookModel, pages) -> {
                    book = bookModel;
                    insertPages.clear();
                    insertPages.addAll(pages);
                    return bookModel;
                })
                .compose(SchedulerTransformers.io())
                .subscribe(bookModel -> {
                    busy = false;
                    BookModelCache.getInstance().setBookModel(bookModel);
                    view.setRefreshing(false);
                    view.showBookModel(bookModel);
                    if (insertPages.size() < 2 || model.getNotebookInsertPageStyle(bookId) == NotebookModel.INSERT_PAGE_NONE) {
                        view.showEmpty();
                    } else {
                        List<SelectableWrapper<InsertPageInfo>> wrappers = new ArrayList<>();
                        for (InsertPageInfo page : insertPages) {
                            SelectableWrapper<InsertPageInfo> wrapper = new SelectableWrapper<>();
                            wrapper.setItem(page);
                            wrappers.add(wrapper);
                        }
                        view.showPages(wrappers);
                    }
                    if (!editAgain) {
                        view.showRetry();
                    }
                }, e -> {
                    busy = false;
                    view.showFailureWithState(e, () -> setElementText(bookId, editAgainId));
                }));
    }

    /** Lays the page shown (content) out with the template of insertPageInfo. */
    @Override
    public void insertPage(InsertPageInfo insertPageInfo, TFOBookContentModel bookContentModel) {
        if (book == null || bookContentModel == null) {
            return;
        }
        TFOBookContentModel content = findContent(bookContentModel.getContentId());
        applyInsertPageInfo(insertPageInfo, content == null ? bookContentModel : content);
        showBook();
    }

    /** Marks the template of the page now shown. */
    @Override
    public void showContent(TFOBookContentModel bookContentModel) {
        if (bookContentModel == null) {
            return;
        }
        for (int i = 0; i < insertPages.size(); i++) {
            TFOBookContentModel page = insertPages.get(i).getPAGE();
            if (page != null && TextUtils.equals(page.getTemplateId(), bookContentModel.getTemplateId())) {
                view.selectPage(i);
                return;
            }
        }
    }

    /** Uploads the photos picked (PhotoSelectionActivity's result) into the empty picture slots. */
    @Override
    public void handleIntent(Intent intent) {
        List<PhotoModel> photos = intent == null ? null : intent.getParcelableArrayListExtra("result_select_image_list");
        if (photos == null || photos.isEmpty() || book == null) {
            return;
        }
        busy = true;
        view.setRefreshingWithTip(true, "正在上传照片...");
        OssUploader ossUploader = OssUploader.getInstance(IxbeTecApp.getInstance());
        view.addSubscription(Observable.from(photos)
                .map(photo -> CalendarEditPresenter.uploadPhoto(ossUploader, photo))
                .filter(photo -> !TextUtils.isEmpty(photo.getUrl()))
                .map(UploadedPhotoTemplate::new)
                .toList()
                .compose(SchedulerTransformers.io())
                .subscribe(uploaded -> {
                    busy = false;
                    view.setRefreshing(false);
                    if (uploaded.size() < photos.size()) {
                        view.showMessage("啊噢！你有" + (photos.size() - uploaded.size()) + "张图片上传失败~");
                    }
                    fillPhotos(uploaded);
                    showBook();
                }, e -> {
                    busy = false;
                    view.showFailure(e);
                }));
    }

    /** Puts the photos, in order, into the empty picture slots of the pages between the covers. */
    private void fillPhotos(List<UploadedPhotoTemplate> photos) {
        List<TFOBookContentModel> contents = book.getContentList();
        int index = 0;
        for (int k = 1; k < contents.size() - 1 && index < photos.size(); k++) {
            for (TFOBookElementModel element : contents.get(k).getElementList()) {
                if (index >= photos.size()) {
                    break;
                }
                if (element.getElementType() == 1 && element.getImageContentExpand() != null
                        && TextUtils.isEmpty(element.getElementContent())) {
                    CalendarEditPresenter.fillImageElement(element, photos.get(index++));
                }
            }
        }
    }

    @Override
    public void updateElement(String pageId, TFOBookElementModel elementModel) {
        TFOBookContentModel content = findContent(pageId);
        if (content == null) {
            return;
        }
        List<TFOBookElementModel> elements = content.getElementList();
        for (int i = 0; i < elements.size(); i++) {
            if (elements.get(i).getElementId() == elementModel.getElementId()) {
                elements.set(i, elementModel);
                showBook();
                return;
            }
        }
        elements.add(elementModel);
        showBook();
    }

    /** Writes imageList into element pageOrder of page pageId (adding elementModel when absent). */
    @Override
    public void addElement(String pageId, long pageOrder, String imageList, TFOBookElementModel elementModel) {
        TFOBookContentModel content = findContent(pageId);
        if (content == null) {
            return;
        }
        TFOBookElementModel element = content.getElementModel(pageOrder);
        if (element != null) {
            element.setElementContent(imageList);
        } else {
            content.getElementList().add(elementModel);
        }
        showBook();
    }

    /** The screen is back: shows again that a load or an upload is still running. */
    @Override
    public void showProgress() {
        if (busy) {
            view.setRefreshing(true);
        }
    }

    /** The screen is paused: the indicator is put away. */
    @Override
    public void hideProgress() {
        view.setRefreshing(false);
    }

    private TFOBookContentModel findContent(String contentId) {
        if (book == null || book.getContentList() == null) {
            return null;
        }
        for (TFOBookContentModel content : book.getContentList()) {
            if (TextUtils.equals(content.getContentId(), contentId)) {
                return content;
            }
        }
        return null;
    }

    private void showBook() {
        BookModelCache.getInstance().setBookModel(book);
        ui(() -> view.showBookModel(book));
    }

    private void ui(Action0 action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.call();
        } else {
            mainHandler.post(action::call);
        }
    }
}
