/*
 * Adapts CalendarEditPresenter to the BookCreateApi calls of the older calendar screens. Most
 * overrides only forward to an inherited method with a different name. Saving a magic calendar,
 * uploading a file, sharing and deleting are done here. The constructor wraps the CalendarDataView
 * in an anonymous CalendarGridView so the inherited presenter can drive it, and keeps the same
 * view as dataView for calls the grid interface lacks. Network work is composed with
 * SchedulerTransformers.io(), and each subscription is handed to a view's addSubscription, which
 * holds it until the screen goes away.
 */
package cn.ixbetec.calendar.presenter.impl;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.calendar.presenter.BookCreateApi;
import cn.ixbetec.calendar.presenter.CalendarDataView;
import cn.ixbetec.calendar.presenter.CalendarGridView;
import cn.ixbetec.event.book.BookDeletedEvent;
import cn.ixbetec.open.api.bean.base.TFOBaseResponse;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.support.api.models.TFUploadFile;
import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.support.mvp.model.CalendarModel;
import cn.ixbetec.support.mvp.model.bean.GeneralBookObj;
import cn.ixbetec.support.oss.OssUploader;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.calendar.bean.CalendarExtendObj;
import cn.ixbetec.ui.dialogs.ShareDialog;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

/**
 * The desk calendar editor of the 2018 and 2019 editors and of the calendar previews. It is the
 * calendar editing presenter seen through the {@link BookCreateApi} calls these screens make, and
 * it shows its state on a {@link CalendarDataView}.
 */
public class CalendarPresenterImpl extends CalendarEditPresenter implements BookCreateApi {

    /**
     * Format pattern for an uploaded file's address; fetchUploadToken puts the object key into its
     * single %s, so a key such as "k/1.jpg" becomes this host followed by "/k/1.jpg".
     */
    private static final String IMAGE_HOST = "http://img1.photobook.example/%s";

    /**
     * The same screen the grid adapter wraps, kept for setPageIndex, which needs showCalendarData,
     * a call the adapter does not forward.
     */
    private final CalendarDataView dataView;

    public CalendarPresenterImpl(CalendarDataView view) {
        // Each grid callback maps one-to-one onto a CalendarDataView method and only renames it.
        // The presenter's grid calls therefore reach the screen unchanged.
        super(new CalendarGridView() {
            @Override
            public void setGridRange(int index, int count) {
                view.setDateRange(index, count);
            }

            @Override
            public void setGridSelection(int index, int count) {
                view.setSelectedRange(index, count);
            }

            @Override
            public void showGridEmpty() {
                view.showEmptyState();
            }

            @Override
            public void showGridLoading() {
                view.showLoading();
            }

            @Override
            public void hideGridLoading() {
                view.hideLoading();
            }

            @Override
            public int getGridPosition() {
                return view.getSelectedPosition();
            }

            @Override
            public void refreshGrid() {
                view.refreshView();
            }

            @Override
            public void clearGridSelection() {
                // these screens re-check the page on their own after refreshView
            }

            // Subscriptions and the activity pass straight to the screen, so cancelling them stays
            // with the screen's own lifetime.
            @Override
            public void addSubscription(Subscription s) {
                view.addSubscription(s);
            }

            @Override
            public AppCompatActivity getActivity2() {
                return view.getActivity2();
            }
        });
        // The adapter reads the constructor parameter view, not this field. Grid calls made while
        // the super constructor runs, before this assignment, still reach the screen.
        dataView = view;
    }

    /** The saved record of the calendar, once loaded by {@link #queryCalendarData}. */
    public GeneralBookObj getBook() {
        // remoteBook is null until loaded. loadBookJson and notifyBookChanged both check for null
        // before using it.
        return remoteBook;
    }

    /**
     * Same value as getBook; both names read remoteBook.
     */
    public GeneralBookObj getBookInfo() {
        return remoteBook;
    }

    /**
     * Returns the same model as getEditingBook.
     */
    public TFOBookModel getFrontModel() {
        return getPhotoBook();
    }

    /**
     * Returns the same model as getSavedBook.
     */
    public TFOBookModel getBackModel() {
        return getPhotoBookCopy();
    }

    /** Loads the calendar book itself (without the saved record) for a preview. */
    public void loadCalendarBook(String bookId, String type, Action1<TFOBaseResponse<CalendarExtendObj>> onSuccess, Action1<Throwable> onError) {
        // Goes to fetchCalendar directly, while queryCalendarData goes through queryPhotos.
        fetchCalendar(bookId, type, onSuccess, onError);
    }

    @Override
    public void queryCalendarData(String id, String type, Action1<TFOBaseResponse<CalendarExtendObj>> response, Action1<Throwable> error) {
        queryPhotos(id, type, response, error);
    }

    @Override
    public void fetchCalendarPhotos(int year, int type, Action1<TFOBaseResponse<CalendarExtendObj>> response, Action1<Throwable> error) {
        fetchPhotoPage(year, type, response, error);
    }

    @Override
    public void setBookCover(String type) {
        deletePhoto(type);
    }

    @Override
    public void resetBook() {
        resetPhotos();
    }

    @Override
    public void setBookTag(String contentId) {
        removePhotoTag(contentId);
    }

    @Override
    public void setBookName(String contentId) {
        setPhotoPath(contentId);
    }

    @Override
    public void setBookTimestamp(String contentId, long bookTypeId) {
        setPhotoTimestamp(contentId, bookTypeId);
    }

    @Override
    public void setBookCreateTime(String contentId, long bookTypeId) {
        setPhotoTime(contentId, bookTypeId);
    }

    /** The book type; the save stores it with the record. */
    @Override
    public void setPageIndex(int bookType) {
        // Stored before the request goes out, so a later updatePageText passes this type to
        // fetchUploadToken even while the calendar info is still loading.
        this.bookType = bookType;
        // the year and kind of calendar the type makes; the screen loads its pages once it has them
        dataView.addSubscription(model.getCalendarInfo(bookType)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    // A successful reply with no data is handled like a failure: the screen gets
                    // no data, and response.info is shown as a toast instead.
                    if (response.success() && response.getData() != null) {
                        dataView.showCalendarData(response);
                    } else {
                        ToastUtil.showToast(response.info);
                    }
                }, e -> ToastUtil.showToast("网络错误")));
    }

    /**
     * Set only by setPageIndex; it stays 0 until that runs.
     */
    private int bookType;

    @Override
    public void selectPage(int year) {
        selectPhoto(year);
    }

    @Override
    public int getPageIndex() {
        return getPhotoIndex();
    }

    @Override
    public int getPageCount() {
        return getPhotoCount();
    }

    @Override
    public int getSelectedCount() {
        // getSelectedCount and getSelectedIndex both return getPhotoTotal, so they always agree.
        return getPhotoTotal();
    }

    /** The page the editor goes to for a photo that is too small. */
    public int getSelectedIndex() {
        return getPhotoTotal();
    }

    @Override
    public TFOBookModel getEditingBook() {
        return getPhotoBook();
    }

    @Override
    public TFOBookModel getSavedBook() {
        return getPhotoBookCopy();
    }

    @Override
    public TFOBookModel getCurrentBook() {
        return getCurrentPhotoBook();
    }

    @Override
    public CalendarExtendObj getCalendarExtend() {
        return getPhotoCalendar();
    }

    @Override
    public void applyIntentContent(TFOBookContentModel bookContentModel, Intent intent) {
        applyPhotoIntent(bookContentModel, intent);
    }

    @Override
    public void applyIntentContentTag(TFOBookContentModel bookContentModel, Intent intent, String tag) throws Exception {
        applyPhotoIntentTag(bookContentModel, intent, tag);
    }

    /** A commemoration day was added, deleted or changed on the page's month (monthId). */
    @Override
    public void updateContentImage(TFOBookContentModel bookContentModel, String monthId, String name, String content) {
        updatePhotoFields(bookContentModel, monthId, name, content);
    }

    @Override
    public void updateContentText(TFOBookContentModel bookContentModel, String monthId, String name, String content) {
        // Same call with the same arguments as updateContentImage; the image, text and url
        // variants differ only in name.
        updatePhotoFields(bookContentModel, monthId, name, content);
    }

    @Override
    public void updateContentUrl(TFOBookContentModel bookContentModel, String monthId, String name, String content) {
        updatePhotoFields(bookContentModel, monthId, name, content);
    }

    @Override
    public void updateContentFields(TFOBookContentModel bookContentModel, String title, String description, String category,
                                    String monthId, String source, String time) {
        updatePhotoFields(bookContentModel, monthId, source, time);
    }

    /** Leaving the editor: asks to save, or closes an unchanged saved calendar. */
    @Override
    public void updateBookTitle(int year, String video, String cover) {
        updatePhotoText(year, video, cover);
    }

    /**
     * Saves a magic calendar: its video (uploaded first when it is a file on the device) and its
     * cover picture go into the record with the calendar.
     */
    @Override
    public void updatePageText(int year, String video, String cover) {
        Subscription subscription = (video != null && video.startsWith("/") ? fetchUploadToken(video, bookType) : Observable.just(video))
                .compose(SchedulerTransformers.io())
                .subscribe(videoUrl -> {
                    // Both fields are set before selectPhoto(year) runs, so it sees this video and
                    // cover. If the upload fails, only the toast is shown and selectPhoto is not
                    // reached.
                    this.videoUrl = videoUrl;
                    this.coverUrl = cover;
                    selectPhoto(year);
                }, throwable -> ToastUtil.showToast("视频上传失败"));
        // The subscription goes to the inherited view, not to dataView.
        view.addSubscription(subscription);
    }

    /** Uploads the file at path to the image host and gives its address. */
    @Override
    public Observable<String> fetchUploadToken(String path, int type) {
        // fromCallable defers the upload until subscription, and subscribeOn runs it on the io
        // scheduler, so the blocking OssUploader calls stay off the calling thread.
        return Observable.fromCallable(() -> {
            TFUploadFile file = new TFUploadFile(path, "times");
            OssUploader uploader = OssUploader.getInstance(IxbeTecApp.getInstance());
            // For a key already uploaded, the address is built and returned without a second
            // upload.
            if (!uploader.isUploaded(file.getObjectKey())) {
                uploader.upload(file.getObjectKey(), file.getFilePath());
            }
            return String.format(Locale.CHINESE, IMAGE_HOST, file.getObjectKey());
        }).subscribeOn(Schedulers.io());
    }

    /** Shares the calendar of the given year; gives the address shared. */
    @Override
    public String loadBookJson(String year) throws Exception {
        GeneralBookObj book = getBook();
        // Throws instead of sharing when the record hasn't been loaded; the signature declares
        // Exception, so callers must handle it.
        if (book == null) {
            throw new IllegalStateException("calendar not loaded");
        }
        // Built from the record's id: an id of 42 gives ".../calendar/42/pod". The same string
        // goes to the share dialog and is returned.
        String url = "http://m.photobook.example/calendar/" + book.getId() + "/pod";
        // TextUtils.isEmpty treats null and "" alike, so either one leaves the year out of the
        // share title.
        new ShareDialog(view.getActivity2()).showShareWithTitles(book.getBookId(), String.valueOf(book.getBookType()),
                "我的" + (TextUtils.isEmpty(year) ? "" : year) + "台历《" + book.getBookTitle() + "》",
                "在时光台历，用照片记录每一个月", book.getBookCover(), url);
        return url;
    }

    /** Deletes the saved calendar, then closes the screen. */
    @Override
    public void notifyBookChanged() {
        GeneralBookObj book = getBook();
        // With no loaded record there is nothing to delete, so the call returns without a request
        // or a message.
        if (book == null) {
            return;
        }
        Subscription subscription = new CalendarModel().deleteRemoteCalendar(String.valueOf(book.getId()), String.valueOf(book.getBookType()))
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    if (response.success()) {
                        ToastUtil.showToast("删除成功");
                        // The event is posted on the default EventBus before the screen finishes.
                        // A failed reply leaves the screen open and shows response.info.
                        EventBus.getDefault().post(new BookDeletedEvent());
                        view.getActivity2().finish();
                    } else {
                        ToastUtil.showToast(response.info);
                    }
                }, throwable -> ToastUtil.showToast("删除失败"));
        view.addSubscription(subscription);
    }
}
