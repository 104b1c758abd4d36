/*
 * Presenter behind the book list screen: it runs the book model's network calls as RxJava chains,
 * hands results to caller-supplied callbacks, and registers each subscription with the attached
 * view. The main path is loadTimeBook, which zips five list requests, converts calendar, notebook,
 * photo and activity entries into BookObj subclasses, sorts them newest first and delivers them in
 * one response. Several print-status methods share one filter that either goes on to a
 * parameter-list request or reports the status straight to the view. saveBook and uploadBook pick
 * their action by the concrete BookObj subclass, and getBookCount reads the calendarExtend state
 * that loadCalendarExtend stores.
 */
package cn.ixbetec.calendar.presenter.impl;

import android.text.TextUtils;

import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.mvp.BasePresenter2;
import cn.ixbetec.calendar.presenter.BookCalendarApi;
import cn.ixbetec.calendar.presenter.BookTagView;
import cn.ixbetec.calendar.presenter.RemoteCalendarApi;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.BookTagItem;
import cn.ixbetec.support.api.models.PhotoBookExtObj;
import cn.ixbetec.support.api.models.TimeBookResponse;
import cn.ixbetec.support.api.models.TimeBookSubjectResponse;
import cn.ixbetec.support.api.models.UserObj;
import cn.ixbetec.support.mvp.model.BookModel;
import cn.ixbetec.support.mvp.model.CalendarModel;
import cn.ixbetec.support.mvp.model.NotebookModel;
import cn.ixbetec.support.mvp.model.bean.GeneralBookObj;
import cn.ixbetec.support.mvp.model.response.GeneralBookResponse;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.ui.activities.CalendarPodActivity;
import cn.ixbetec.ui.albumbook.AlbumBookPreviewActivity;
import cn.ixbetec.ui.book.PreviewTimeBookActivity;
import cn.ixbetec.ui.calendar.CalendarPreviewActivity;
import cn.ixbetec.ui.calendar.bean.CalendarBookObj;
import cn.ixbetec.ui.calendar.bean.CalendarExtendObj;
import cn.ixbetec.ui.calendar.bean.CommemorationDataManger;
import cn.ixbetec.ui.calendar.bean.NotebookExtObj;
import cn.ixbetec.ui.crowdfunding.beans.ActivitiesBookObj;
import cn.ixbetec.ui.crowdfunding.beans.ActivitiesBookWrapper;
import cn.ixbetec.ui.crowdfunding.beans.BookObjWrapper;
import cn.ixbetec.ui.crowdfunding.responses.MineActivitiesBooksResponse;
import cn.ixbetec.ui.notebook.NotebookPreviewActivity;
import cn.ixbetec.ui.order.responses.LessResponse;
import cn.ixbetec.ui.order.responses.QueryBookStatusResponse;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func5;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;

import static cn.ixbetec.support.utils.RxUtils.io;

public class CalendarBookPresenter extends BasePresenter2<BookTagView, BookModel>  implements BookCalendarApi{
    /**
     * Created lazily the first time loadTimeBook or uploadBook needs it, and reused after that.
     */
    private RemoteCalendarApi calendarModel;
    /**
     * Created lazily the first time uploadBook handles a notebook.
     */
    private NotebookModel notebookModel;
    /**
     * Replaced by loadCalendarExtend on each successful load and read by getBookCount, which
     * dereferences it without a null check, so a load must have finished first.
     */
    public CalendarExtendObj calendarExtend;

    public CalendarBookPresenter(BookTagView view) {
        super();
        // Every network call below casts the inherited model to BookModel, which matches the
        // BookModel passed to attach here.
        attach(view, new BookModel());
    }

    /**
     * Builds a fixed list of five book tags, each a label with an id string (-1, 0, 11, 2 and 1,
     * in that order), and shows it on the view at once without any network call.
     */
    @Override
    public void subscribeErrors(Action1<Throwable> errors) {
        ArrayList<BookTagItem> list = new ArrayList<>();
        list.add(new BookTagItem("精选","-1"));
        list.add(new BookTagItem("时光书","0"));
        list.add(new BookTagItem("照片书","11"));
        list.add(new BookTagItem("微信书","2"));
        list.add(new BookTagItem("QQ相册书","1"));

        view.showBookTags(list);
    }

    /**
     * Fetches the subject list; on failure, only ApiResponseException messages are shown as a
     * toast, every error is logged with its trace, and the error is then passed on to the caller's
     * onError.
     */
    @Override
    public void queryBookSubjects(Action1<TimeBookSubjectResponse> onNext, Action1<Throwable> onError) {
        Subscription build = ((BookModel)model).timeBookSubject()
                .compose(io())
                .subscribe(onNext, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof ApiResponseException) {
                            ToastUtil.showToast(throwable.getMessage());
                        }
                        LogUtils2.logErrorWithTrace(tag, "error", throwable);
                        onError.call(throwable);
                    }
                });

        // The subscription goes to the view through addSubscription, as in the other request
        // methods, so the view holds it instead of this presenter.
        view.addSubscription(build);
    }

    /**
     * Zips five requests: the user's own books for the code and page, listRemoteBook with the
     * eleven listed values, listRemoteBook with 52, listPhotoBook with 11, and the crowdfunding
     * books. zip emits only when all five have emitted, so a failure in any one sends the whole
     * load to onError and nothing reaches onNext.
     */
    @Override
    public void loadTimeBook(String code, final int timeBookPageIndex, Action1<TimeBookResponse> onNext, Action1<Throwable> onError) {

        if (calendarModel == null) calendarModel = new CalendarModel();
            Subscription subscription = Observable.zip(((BookModel)model).listMine(code, timeBookPageIndex),
                    ((BookModel)model).listRemoteBook(358, 344, 69, 70, 232, 227, 235, 234, 103, 2, 17),
                    ((BookModel)model).listRemoteBook(52),
                    ((BookModel)model).listPhotoBook(11),
                    ((BookModel)model).fetchCrowdFunding(),
                    new Func5<TimeBookResponse, GeneralBookResponse, GeneralBookResponse, GeneralBookResponse, MineActivitiesBooksResponse, TimeBookResponse>() {
                        @Override
                        public TimeBookResponse call(TimeBookResponse res, GeneralBookResponse calBookList, GeneralBookResponse noteBookList, GeneralBookResponse photoBookList, MineActivitiesBooksResponse minActBooks) {
                            return mergeResponses(res, calBookList, noteBookList, photoBookList, minActBooks);
                        }

                        // Appends each extra list to res's own data list in a fixed order
                        // (calendar entries, notebook entries, photo-book entries, then activity
                        // books); the final order is set later by the date sort.
                        public TimeBookResponse mergeResponses(TimeBookResponse res, GeneralBookResponse calBookList, GeneralBookResponse noteBookList, GeneralBookResponse photoBookList, MineActivitiesBooksResponse minActBooks) {
                            // All converted entries share one author: the first non-null author
                            // found in res, or, when there is none (an empty list included), a
                            // UserObj built from the values stored in UserPrefs.
                            UserObj userObj = null;
                            loop:
                            for (BookObj book : res.getDataList()) {
                                if (book != null && book.getAuthor() != null) {
                                    userObj = book.getAuthor();
                                    break loop;
                                }
                            }
                            if (userObj == null) {
                                userObj = new UserObj();
                                userObj.setAvatar(UserPrefs.getAvatar());
                                userObj.setNickName(UserPrefs.getUsername());
                                userObj.setType(UserPrefs.getUserType());
                                userObj.setUserId(UserPrefs.getUserUid());
                            }

                            // Calendar entries come from the first remote list.
                            for (GeneralBookObj book : calBookList.getData()) {
                                CalendarBookObj bookObj = new CalendarBookObj();
                                bookObj.setAuthor(userObj);
                                bookObj.setAuthorName(book.getBookAuthor());
                                bookObj.setBookId(book.getBookId());
                                bookObj.setBookType(book.getBookType());
                                bookObj.setCoverImage(book.getBookCover());
                                bookObj.setTitle(book.getBookTitle());
                                bookObj.setExtraId(book.getId());
                                bookObj.setDate(book.getDate());
                                bookObj.setUpdateTime(book.getBook_updatetime());
                                bookObj.setExtra(book.getExtra());
                                bookObj.setIxbetecType(book.getIxbetecType());
                                // Integer.parseInt throws NumberFormatException for a null or
                                // non-numeric year, which aborts the zip function and reaches
                                // onError.
                                bookObj.setYear(Integer.parseInt(book.getYear()));
                                res.getDataList().add(bookObj);
                            }

                            // Notebook entries come from the second remote list.
                            for (GeneralBookObj book : noteBookList.getData()) {
                                NotebookExtObj bookObj = new NotebookExtObj();
                                bookObj.setAuthor(userObj);
                                bookObj.setAuthorName(book.getBookAuthor());
                                bookObj.setExtraId(book.getId());
                                bookObj.setIxbetecType(book.getIxbetecType());
                                bookObj.setBookType(book.getBookType());
                                bookObj.setCoverImage(book.getBookCover());
                                // Every "<br/>" is removed from the title, so "A<br/>B" becomes
                                // "AB"; photo-book titles get the same treatment.
                                bookObj.setTitle(book.getBookTitle().replace("<br/>", ""));
                                bookObj.setExtraId(book.getId());
                                bookObj.setExtra(book.getExtra());
                                bookObj.setExtraId(book.getId());
                                bookObj.setDate(book.getDate());
                                bookObj.setUpdateTime(book.getBook_updatetime());
                                bookObj.setBookId(book.getBookId());
                                bookObj.setBookType(book.getBookType());
                                res.getDataList().add(bookObj);
                            }

                            // Photo-book entries come from the third remote list.
                            for (GeneralBookObj book : photoBookList.getData()) {
                                PhotoBookExtObj bookObj = new PhotoBookExtObj();
                                bookObj.setAuthor(userObj);
                                bookObj.setAuthorName(book.getBookAuthor());
                                // Photo books fill bookId from the source's id and extraId from
                                // the source's bookId, the reverse of the calendar and notebook
                                // mapping; saveBook later passes this bookId to the album preview.
                                bookObj.setBookId(book.getId() + "");
                                bookObj.setBookType(book.getBookType());
                                bookObj.setCoverImage(book.getBookCover());
                                bookObj.setTitle(book.getBookTitle().replace("<br/>", ""));
                                bookObj.setExtraId(book.getBookId());
                                bookObj.setExtra(book.getExtra());
                                bookObj.setDate(book.getDate());
                                bookObj.setUpdateTime(book.getBook_updatetime());
                                res.getDataList().add(bookObj);
                            }

                            /**
                             * 合并活动书数据
                             */
                            for (ActivitiesBookWrapper book : minActBooks.getDataList()) {
                                // Activity books keep the wrapped book plus its dataId, phase and
                                // type; uploadBook later reads that dataId when removing them.
                                ActivitiesBookObj obj = new ActivitiesBookObj(book.getBookObj(), book.getDataId(), book.getPhase(), book.getType());
                                res.getDataList().add(obj);
                            }
                            return res;
                        }
                    }
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    // 按日期倒序排列后替换原列表
                    .flatMap(res -> Observable.from(res.getDataList())
                            .sorted((bookObjs, bookObjs2) -> Long.valueOf(bookObjs2.getDate()).compareTo(Long.valueOf(bookObjs.getDate())))
                            .toList(), (response, sortedList) -> {
                                // The result selector gets the original response and the sorted
                                // list, and clearing and then setting the list leaves only the
                                // sorted entries; for dates 100, 300 and 200 the final order is
                                // 300, 200, 100.
                                response.getDataList().clear();
                                response.setDataList(sortedList);
                                return response;
                            })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(onNext, onError);
            view.addSubscription(subscription);

    }

    /**
     * Checks the print status first and requests the parameter list only on codes 8800, 8801 or
     * 8805; only that second response reaches onNext.
     */
    @Override
    public void refreshLessons(String key, int pagePrint, String orderId, int pagePay, int printStatus, Action1<LessResponse> onNext, Action1<Throwable> onError) {
        Observable<LessResponse> observable = ((BookModel)model).printStatus(key, pagePrint, orderId, pagePay).compose(io())
                .filter(lessResponse -> {
                    // 按打印状态码决定是否继续请求参数列表
                    switch (lessResponse.getPrintCode()) {
                        // Codes 8802, 8803 and 8804 call the matching view callback and end the
                        // chain without onNext; for example 8803 calls onLessonsSaved and no
                        // parameter request follows.
                        case 8800:
                        case 8801:
                            return true;
                        case 8802:
                            ((BookTagView)view).onLessonsDeleted(lessResponse);
                            return false;
                        case 8803:
                            ((BookTagView)view).onLessonsSaved(lessResponse);
                            return false;
                        case 8804:
                            ((BookTagView)view).onLessonsLoaded(lessResponse);
                            return false;
                        case 8805:
                            return true;
                        default:
                            break;
                    }

                    // Any unlisted code is filtered out with no view callback, so the caller gets
                    // neither onNext nor onError for it.
                    return false;
                }).flatMap(new Func1<LessResponse, Observable<LessResponse>>() {
                    @Override
                    public Observable<LessResponse> call(LessResponse lessResponse) {
                        // The parameter request reuses the four paging arguments of the status
                        // request; the status response itself is not passed on.
                        return ((BookModel)model).getParamList(key, pagePrint, orderId, pagePay).compose(io());
                    }
                });

        Subscription subscription = observable.subscribe(onNext, onError);
        view.addSubscription(subscription);
    }

    /**
     * Runs the same status check and parameter request as refreshLessons, with the same arguments,
     * so both produce the same calls and callbacks.
     */
    @Override
    public void cancelLessons(String key, int pagePrint, String orderId, int pagePay, int printStatus, Action1<LessResponse> onNext, Action1<Throwable> onError) {
        Observable<LessResponse> observable = ((BookModel)model).printStatus(key, pagePrint, orderId, pagePay).compose(io())
                .filter(lessResponse -> {
                    // 按打印状态码决定是否继续请求参数列表
                    switch (lessResponse.getPrintCode()) {
                        case 8800:
                        case 8801:
                            return true;
                        case 8802:
                            ((BookTagView)view).onLessonsDeleted(lessResponse);
                            return false;
                        case 8803:
                            ((BookTagView)view).onLessonsSaved(lessResponse);
                            return false;
                        case 8804:
                            ((BookTagView)view).onLessonsLoaded(lessResponse);
                            return false;
                        case 8805:
                            return true;
                        default:
                            break;
                    }

                    return false;
                }).flatMap(new Func1<LessResponse, Observable<LessResponse>>() {
                    @Override
                    public Observable<LessResponse> call(LessResponse lessResponse) {
                        return ((BookModel)model).getParamList(key, pagePrint, orderId, pagePay).compose(io());
                    }
                });

        Subscription subscription = observable.subscribe(onNext, onError);
        view.addSubscription(subscription);
    }

    /**
     * Same error handling as queryBookSubjects: a toast only for ApiResponseException, a log for
     * every error, then the error goes to the caller.
     */
    @Override
    public void queryBookStatus2(Action1<QueryBookStatusResponse> onNext, Action1<Throwable> onError) {
        Subscription build = ((BookModel)model).queryBookStatus()
                .compose(io())
                .subscribe(onNext, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof ApiResponseException) {
                            ToastUtil.showToast(throwable.getMessage());
                        }
                        LogUtils2.logErrorWithTrace(tag, "error", throwable);
                        onError.call(throwable);
                    }
                });

        view.addSubscription(build);
    }

    /**
     * Same status filter as refreshLessons, but the follow-up request depends on pageSate.
     */
    public void queryPrintStatusByType(String key, final int pageSate, String orderId, int page, int printStatus, Action1<LessResponse> onNext, Action1<Throwable> onError) {
        Observable<LessResponse> observable = ((BookModel)model).printStatus(key, pageSate, orderId, page).compose(io())
                .filter(lessResponse -> {
                    // 按打印状态码决定是否继续请求参数列表
                    switch (lessResponse.getPrintCode()) {
                        case 8800:
                        case 8801:
                            return true;
                        case 8802:
                            ((BookTagView)view).onLessonsDeleted(lessResponse);
                            return false;
                        case 8803:
                            ((BookTagView)view).onLessonsSaved(lessResponse);
                            return false;
                        case 8804:
                            ((BookTagView)view).onLessonsLoaded(lessResponse);
                            return false;
                        case 8805:
                            return true;
                        default:
                            break;
                    }

                    return false;
                }).flatMap(new Func1<LessResponse, Observable<LessResponse>>() {
                    @Override
                    public Observable<LessResponse> call(LessResponse lessResponse) {
                        // pageSate 2 requests getParamList(key, orderId, ""); any other value,
                        // such as 1, requests getParamList(key, 1, orderId, page).
                        if (Integer.valueOf(pageSate) == 2) {
                            return ((BookModel)model).getParamList(key, orderId, "").compose(io());
                        } else {
                            return ((BookModel)model).getParamList(key, pageSate, orderId, page).compose(io());
                        }

                    }
                });

        Subscription subscription = observable.subscribe(onNext, onError);
        view.addSubscription(subscription);
    }

    /**
     * Wraps the response data in a new CalendarExtendObj and stores it before calling onNext, so
     * getBookCount can read it inside the callback or at any time after; each call replaces the
     * previous object.
     */
    public void loadCalendarExtend(String bookId, String bookType, final Action1<CalendarExtendObj> onNext, final Action1<Throwable> onError) {
            Subscription subscription = ((BookModel)model).get(bookId, bookType)
                    .compose(io())
                    .subscribe(tFOBaseResponse -> {
                        calendarExtend = new CalendarExtendObj(tFOBaseResponse.getData());
                        onNext.call(calendarExtend);
                    }, onError);
            view.addSubscription(subscription);


    }

    /**
     * Removes the book on the server, choosing the call by the object's class: calendar books go
     * to deleteRemoteCalendar with extraId and bookType, notebooks to deleteRemoteNotebook with
     * extraId, and every other book to deleteBookById.
     */
    @Override
    public void uploadBook(BookObj bookObj, Action1<BaseResponse> onNext, Action1<Throwable> onError) {
        if (bookObj instanceof CalendarBookObj) {
            CalendarBookObj calendarBookObj = (CalendarBookObj) bookObj;
            calendarBookObj.getExtraId();

            // Calendar books are tested before notebooks, and anything matching neither falls
            // through to deleteBookById.
            if (calendarModel == null) calendarModel = new CalendarModel();
            view.addSubscription(calendarModel.deleteRemoteCalendar(String.valueOf(calendarBookObj.getExtraId()), String.valueOf(calendarBookObj.getBookType()))
                    .compose(io())
                    .subscribe(onNext, onError));
        } else if (bookObj instanceof NotebookExtObj) {
            NotebookExtObj notebookExtObj = (NotebookExtObj) bookObj;
            if (notebookModel == null) notebookModel = new NotebookModel();
            view.addSubscription(notebookModel.deleteRemoteNotebook(String.valueOf(notebookExtObj.getExtraId()))
                    .compose(io())
                    .subscribe(onNext, onError));
        } else {
            // Only activity books carry a dataId; every other book sends an empty string in its
            // place.
            deleteBookById(bookObj.getBookId(), bookObj.getBookType(),
                    bookObj instanceof ActivitiesBookObj ? ((ActivitiesBookObj) bookObj).getDataId()
                            : "", onNext, onError);
        }
    }

    /**
     * Queries this book's print status and sends the result on: codes 8800, 8801 and 8805 pass the
     * same bookObj back through onBookLoaded, 8802 to 8804 go to the matching lesson callbacks,
     * other codes do nothing, and any error goes to the view's showError.
     */
    @Override
    public void deleteBook(BookObj bookObj) {
        Subscription subscribe = ((BookModel)model).printStatus(bookObj)
                .compose(io())
                .subscribe(lessResponse -> {
                    switch (lessResponse.getPrintCode()) {
                        case 8800:
                        case 8801:
                        case 8805:
                            ((BookTagView)view).onBookLoaded(bookObj);
                            break;
                        case 8802:
                            ((BookTagView)view).onLessonsDeleted(lessResponse);
                            break;
                        case 8803:
                            ((BookTagView)view).onLessonsSaved(lessResponse);
                            break;
                        case 8804:
                            ((BookTagView)view).onLessonsLoaded(lessResponse);
                            break;
                        default:
                            break;
                    }


                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ((BookTagView)view).showError(throwable);
                    }
                });
        view.addSubscription(subscribe);
    }

    /**
     * Delegates to queryPrintStatusByCode with empty strings as both pageSate and bookType.
     */
    @Override
    public void fetchLessonDetail(String key, String orderId, Action1<LessResponse> onNext, Action1<Throwable> onError) {
        queryPrintStatusByCode(key, orderId, "", "", onNext, onError);
    }

    /**
     * bookType is sent as its decimal string, so 344 becomes "344"; dataId may be empty for books
     * that are not activity books.
     */
    public void deleteBookById(String bookId, int bookType, String dataId, Action1<BaseResponse> onNext,final Action1<Throwable> onError) {
        Subscription subscription = ((BookModel)model).delete(bookId, String.valueOf(bookType), dataId)
                .compose(io())
                .subscribe(onNext, onError);
        view.addSubscription(subscription);
    }

    /**
     * Requests the parameter list directly, without the print-status check that queryLessons runs
     * first.
     */
    @Override
    public void loadLessons(String key, int pagePrint, String orderId, int pagePay, int printStatus, Action1<LessResponse> onNext, Action1<Throwable> onError) {
        ((BookModel)model).getParamList(key, pagePrint, orderId, pagePay).compose(io()).subscribe(onNext, onError);
    }

    /**
     * Passes all four identifiers to commonBookStore and delivers the single TimeBookResponse
     * unchanged.
     */
    @Override
    public void fetchTimeBookByCode(int bookId, String code, String bookCode, String mac, Action1<TimeBookResponse> onNext, Action1<Throwable> onError) {
        Subscription subscription = ((BookModel)model).commonBookStore(bookId, code, bookCode, mac)
                .compose(io())
                .subscribe(onNext, onError);;
        view.addSubscription(subscription);
    }

    /**
     * Loads one page of the public book list for a category and search query; the paging values go
     * to the model as given.
     */
    @Override
    public void fetchTimeBooks(int category, int page, int pageSize, String query, Action1<TimeBookResponse> onNext, Action1<Throwable> onError) {
        Subscription subscription = ((BookModel)model).publicBookList(category, page, pageSize, query)
                .compose(io())
                .subscribe(onNext, onError);
        view.addSubscription(subscription);
    }

    /**
     * Two-step load: fetch the remote book, then call loadCalendarExtend with that book's own id
     * and type, which stores calendarExtend and calls onNext; the book's days then go to the
     * CommemorationDataManger singleton. Errors from either request reach the same onError.
     */
    @Override
    public void queryCalendarExtend(String bookId, String bookType, Action1<CalendarExtendObj> onNext, Action1<Throwable> onError) {
        Subscription subscription = ((BookModel)model).getRemoteBook(bookId, bookType)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(generalBookItemResponse -> {
                    // loadCalendarExtend registers its own subscription, so the view holds the two
                    // requests separately.
                    loadCalendarExtend(generalBookItemResponse.getData().getBookId(), String.valueOf(generalBookItemResponse.getData().getBookType()), onNext, onError);
                    if (generalBookItemResponse.getData() != null) {
                        CommemorationDataManger.getInstance().loadData(generalBookItemResponse.getData().getDays());
                    }
                }, onError);
        view.addSubscription(subscription);
    }

    /**
     * Counts the front-side elements of type 1 that have content, have a width or a height under
     * 800, and do not contain the fixed URL prefix tested below. For example, 1200 by 600 counts
     * because the height is under 800, while 800 by 800 does not.
     */
    @Override
    public int getBookCount() {
        int picCount = 0;
        // Every content and element list is read directly, so calendarExtend and its front side
        // must already be loaded.
        for (int i = 0; i < calendarExtend.getFrontSide().getContentList().size(); i++) {
            TFOBookContentModel contentModel = calendarExtend.getFrontSide().getContentList().get(i);
            for (int l = 0; l < contentModel.getElementList().size(); l++) {
                TFOBookElementModel bookElementModel = contentModel.getElementList().get(l);
                if (bookElementModel.getElementType() == 1) {
                    if (!TextUtils.isEmpty(bookElementModel.getElementContent())
                            && (bookElementModel.getImageContentExpand().getImageWidth() < 800
                            || bookElementModel.getImageContentExpand().getImageHeight() < 800)
                            && !bookElementModel.getElementContent().contains("http://static.bookapp.example")) {

                        picCount++;
                    }
                }
            }
        }

        return picCount;
    }

    /**
     * Opens the preview screen that fits the book. The checks run in order, so bookType 6 goes to
     * CalendarPodActivity before any class test, even for calendar or activity objects.
     */
    @Override
    public void saveBook(BookObj bookObj) {
        try {
            if (bookObj.getBookType() == 6) {
                CalendarPodActivity.start(view.getActivity2(), bookObj.getBookId(), false);
                return;
            }

            if (bookObj instanceof ActivitiesBookObj) {
                PreviewTimeBookActivity.startWithWrapper(view.getActivity2(), new BookObjWrapper((ActivitiesBookObj)bookObj));
                return;
            }
            if (bookObj instanceof CalendarBookObj) {
                CalendarBookObj bookObj1 = (CalendarBookObj) bookObj;
                // Types 344 and 358 pass "6" and true. Other calendar books pass their
                // ixbetecType and false.
                if (bookObj1.getBookType() == 344 || bookObj1.getBookType() == 358) {
                    CalendarPreviewActivity.start(view.getActivity2(), bookObj1.getBookId(), String.valueOf(bookObj1.getBookType()), String.valueOf(bookObj1.getExtraId()), "6", false, true);
                } else {
                    CalendarPreviewActivity.start(view.getActivity2(), bookObj1.getBookId(), String.valueOf(bookObj1.getBookType()), String.valueOf(bookObj1.getExtraId()), String.valueOf(bookObj1.getIxbetecType()), false, false);
                }
                return;
            }
            if (bookObj instanceof NotebookExtObj) {
                NotebookExtObj notebookExtObj = (NotebookExtObj) bookObj;
                NotebookPreviewActivity.start(view.getActivity2(), notebookExtObj.getBookId(), String.valueOf(notebookExtObj.getExtraId()));
                return;
            }

            if (bookObj instanceof PhotoBookExtObj) {
                ((PhotoBookExtObj) bookObj).getExtra();
                // extra must be a JSON object with an integer themeId; otherwise JSONObject or
                // getInt throws, and the catch below handles it.
                JSONObject wrapper = new JSONObject(((PhotoBookExtObj) bookObj).getExtra());
                int themeId = wrapper.getInt("themeId");
                AlbumBookPreviewActivity.startWithBookObj(view.getActivity2(), bookObj, ((PhotoBookExtObj) bookObj).getBookId(), themeId);
                return;
            }
            // Any other BookObj, including plain time books, uses the generic preview.
            PreviewTimeBookActivity.start(view.getActivity2(), bookObj);

        } catch (Throwable e) {
            // Any failure in the branches above, such as a malformed photo-book extra, ends in
            // this generic toast and a log entry, and no screen is started.
            ToastUtil.showToast("对不起这本书数据有问题");
            LogUtils2.logErrorWithTrace(tag, "error", e);
        }
    }

    /**
     * String-based form of queryPrintStatusByType with the same status filter; orderId is sent
     * only with the status request, and the follow-up request uses bookType instead.
     */
    public void queryPrintStatusByCode(String key, String pageSate, String orderId, String bookType, Action1<LessResponse> onNext, Action1<Throwable> onError) {
        Observable<LessResponse> observable = ((BookModel)model).printStatus(key, pageSate, orderId).compose(io())
                .filter(lessResponse -> {
                    // 按打印状态码决定是否继续请求参数列表
                    switch (lessResponse.getPrintCode()) {
                        case 8800:
                        case 8801:
                            return true;
                        case 8802:
                            ((BookTagView)view).onLessonsDeleted(lessResponse);
                            return false;
                        case 8803:
                            ((BookTagView)view).onLessonsSaved(lessResponse);
                            return false;
                        case 8804:
                            ((BookTagView)view).onLessonsLoaded(lessResponse);
                            return false;
                        case 8805:
                            return true;
                        default:
                            break;
                    }

                    return false;
                }).flatMap(new Func1<LessResponse, Observable<LessResponse>>() {
                    @Override
                    public Observable<LessResponse> call(LessResponse lessResponse) {
                        // pageSate must be a decimal integer string, or Integer.valueOf throws
                        // inside flatMap and the error reaches onError; "2" requests
                        // getParamList(key, bookType, ""), and any other number requests
                        // getParamList(key, pageSate, bookType).
                        if (Integer.valueOf(pageSate) == 2) {
                            return ((BookModel)model).getParamList(key, bookType, "").compose(io());
                        } else {
                            return ((BookModel)model).getParamList(key, pageSate, bookType).compose(io());
                        }

                    }
                });

        Subscription subscription = observable.subscribe(onNext, onError);
        view.addSubscription(subscription);
    }

    /**
     * Like refreshLessons, except that printStatus is included in the status request; the
     * parameter request still uses only the four paging arguments.
     */
    @Override
    public void queryLessons(String key, int pagePrint, String orderId, int pagePay, int printStatus, Action1<LessResponse> onNext, Action1<Throwable> onError) {
        Observable<LessResponse> observable = ((BookModel)model).printStatus(key, pagePrint, orderId, pagePay, printStatus).compose(io())
                .filter(lessResponse -> {
                    // 按打印状态码决定是否继续请求参数列表
                    switch (lessResponse.getPrintCode()) {
                        case 8800:
                        case 8801:
                            return true;
                        case 8802:
                            ((BookTagView)view).onLessonsDeleted(lessResponse);
                            return false;
                        case 8803:
                            ((BookTagView)view).onLessonsSaved(lessResponse);
                            return false;
                        case 8804:
                            ((BookTagView)view).onLessonsLoaded(lessResponse);
                            return false;
                        case 8805:
                            return true;
                        default:
                            break;
                    }

                    return false;
                }).flatMap(new Func1<LessResponse, Observable<LessResponse>>() {
                    @Override
                    public Observable<LessResponse> call(LessResponse lessResponse) {
                        return ((BookModel)model).getParamList(key, pagePrint, orderId, pagePay).compose(io());
                    }
                });

        Subscription subscription = observable.subscribe(onNext, onError);
        view.addSubscription(subscription);
    }

    /**
     * Reuses queryPrintStatusByType with -1 as printStatus, so pageState 2 takes the
     * three-argument parameter request.
     */
    @Override
    public void queryLessonPage(String key, int pageState, String orderId, int page, Action1<LessResponse> onNext, Action1<Throwable> onError) {
        queryPrintStatusByType(key,pageState,orderId,page,-1,onNext,onError);
    }
}
