/*
 * Presenter for a PPT-based book screen: it loads layout variants per pod type, fetches and
 * updates laid-out pages, deletes or shares the book, and checks print status before loading
 * parameter lists. setPptStatus fills podMap from the detail list and then calls setPptTimes for
 * the chosen type. getPptBook and getPptId read that cache, and updatePptPages reloads through it
 * using currentPodType. Every request goes through SchedulerTransformers.io() and is registered
 * with the view via addSubscription. Results and errors return to the view as list, page,
 * empty-state, loading or message calls.
 */
package cn.ixbetec.calendar.presenter.impl;

import android.util.Log;
import android.util.SparseArray;

import cn.ixbetec.mvp.BasePresenter2;
import cn.ixbetec.calendar.presenter.PptBookApi;
import cn.ixbetec.calendar.presenter.PptBookView;
import cn.ixbetec.support.mvp.model.PPTModel;
import cn.ixbetec.support.mvp.model.bean.PPTBookObj;
import cn.ixbetec.support.mvp.model.bean.PPTBookUpdateObj;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.calendar.bean.CalendarBookObj;
import cn.ixbetec.ui.dialogs.ShareDialog;
import cn.ixbetec.ui.order.responses.LessResponse;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

import java.util.List;

public class PPTPresenter extends BasePresenter2<PptBookView, PPTModel> implements PptBookApi {

    /**
     * Cache of detail entries keyed by their pod type. It is null until the first successful
     * setPptStatus and is replaced whole on each later success; if two entries share a pod type,
     * the later one in the list wins.
     */
    private SparseArray<PPTBookObj> podMap;
    /**
     * Pod type of the most recent request. setPptTimes and setPptPage set it before sending,
     * setPptStatus sets it only on success, and updatePptPages reads it to choose what to reload.
     */
    private int currentPodType;

    public PPTPresenter(PptBookView view) {
        attach(view, new PPTModel());
    }

    @Override
    public PPTBookObj getPptBook(int podType) {
        // Returns null both before any list has loaded and when the requested type is absent from
        // the loaded list.
        if (podMap != null && podMap.get(podType) != null) {
            return podMap.get(podType);
        }
        return null;
    }

    @Override
    public void setPptStatus(long pptId, int podType) {
        // Loads the list of layout variants for the book and makes it the new cache.
        Subscription subscription = model.getPPTBookDetail(pptId)
                .compose(SchedulerTransformers.io())
                .subscribe(baseResponse -> {
                    if (baseResponse.success() && baseResponse.getData() != null) {
                        currentPodType = podType;
                        // Sized to the list so puts need not grow it; because the map is fresh,
                        // types missing from the new list no longer resolve.
                        podMap = new SparseArray<>(baseResponse.getData().size());
                        for (PPTBookObj pptBookObj : baseResponse.getData()) {
                            podMap.put(pptBookObj.getPodType(), pptBookObj);
                        }
                        view.showPptBooks(baseResponse.getData());
                        // Chains straight into loading pages for the chosen type. If the list
                        // lacks that type, getPptId yields 0 and 0 is sent as the id; for example,
                        // a list holding types 1 and 2 with podType 3 sends 0.
                        setPptTimes(pptId, getPptId(currentPodType), currentPodType);

                    } else {
                        // Reached both by a failed response and by a successful one whose data is
                        // null.
                        view.showPptEmpty();
                        view.showMessage("版式列表为空");
                    }
                }, throwable -> {
                    Log.e(tag, "loadPPTBook: ", throwable);
                    view.showPptEmpty();
                    view.showMessage("网络错误");
                });
        view.addSubscription(subscription);
    }

    @Override
    public void updateCalendarBook(CalendarBookObj calendarBookObj) {
        // Queries print status using the book's extra id and its type, both sent as strings, with
        // no message.
        Subscription subscription = model.printStatus(calendarBookObj.getExtraId()+"", String.valueOf(calendarBookObj.getIxbetecType()), null)
                .compose(SchedulerTransformers.io())
                .subscribe(new Action1<LessResponse>() {
                    @Override
                    public void call(LessResponse response) {
                        // Print codes not listed here cause no view call at all.
                        switch (response.getPrintCode()) {
                            case 8800:
                            case 8801:
                            case 8805:
                                view.onBookLoaded(calendarBookObj);
                                break;
                            case 8802:
                                view.onLessonsLoaded(response);
                                break;
                            case 8803:
                                view.onLessonsSaved(response);
                                break;
                            case 8804:
                                view.onLessonsDeleted(response);
                                break;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.showError(throwable);
                    }
                });
        view.addSubscription(subscription);
    }

    @Override
    public long getPptId(int podType) {
        // 0 stands both for an empty cache and for a pod type that is not in it.
        if (podMap != null && podMap.get(podType) != null) {
            return podMap.get(podType).getPodId();
        }
        return 0;
    }

    @Override
    public void queryPptOrders(String bookId, String extra, String code, Action1<LessResponse> onSuccess, Action1<Throwable> onError) {
        // Passes an empty print message and forwards code as the step argument of getParamList.
        loadParamList(bookId, extra, "", code, onSuccess, onError);
    }

    @Override
    public void setPptTimes(long pptId, long bookId, int podType) {
        // Set before the request is sent, so a failed load still changes which type updatePptPages
        // reloads later.
        this.currentPodType = podType;
        // When called from setPptStatus, bookId holds the cached pod id. The pod's layout is
        // fetched first, and only on success is updatePPTBook sent with just pptId and podType.
        Subscription subscription = model.getPPTBookModel(bookId, podType)
                .flatMap(pptBookObjBaseResponse -> {
                    if (pptBookObjBaseResponse.success()) {
                        return model.updatePPTBook(pptId, podType, null, null, null);
                    }
                    // A failed fetch ends the chain with an error, so the update is skipped and
                    // the error handler below runs.
                    return Observable.error(new Throwable("getPPTBookModel failed"));
                }, (pptBookObjBaseResponse, pptBookObjBaseResponse22) -> {
                    if (pptBookObjBaseResponse22.success()) {
                        return pptBookObjBaseResponse;
                    } else {
                        return null;
                    }
                })
                .compose(SchedulerTransformers.io())
                .subscribe(baseResponse -> {
                    // Clears the previous layout before showing either the new one or the failure
                    // message.
                    view.showPptEmpty();
                    if (baseResponse.success() && baseResponse.getData() != null) {
                        view.showPptBook(baseResponse.getData());
                    } else {
                        view.showMessage("获取排版数据失败");
                    }
                }, throwable -> {
                    Log.e(tag, "loadPPTBookPod: ", throwable);
                    view.showPptEmpty();
                    view.showMessage("网络错误");
                });
        view.addSubscription(subscription);
    }

    @Override
    public void updatePptPages(long pptId, int podType, List<PPTBookUpdateObj> pptBookUpdateObjList, String confirmPodId, String printMsg) {
        // The loading indicator is hidden again on each of the three outcomes below.
        view.showPptLoading();
        Subscription subscription = model.updatePPTBook(pptId, podType, pptBookUpdateObjList, confirmPodId, printMsg)
                .flatMap(integerBaseResponse -> model.getPPTBookModel(getPptId(currentPodType), currentPodType))
                .compose(SchedulerTransformers.io())
                .subscribe(pptBookObjBaseResponse -> {
                    if (pptBookObjBaseResponse.success() && pptBookObjBaseResponse.getData() != null) {
                        view.showPptBook(pptBookObjBaseResponse.getData());
                        view.hidePptLoading();
                    } else {
                        view.hidePptLoading();
                        view.showMessage("更新书数据失败");
                    }
                }, throwable -> {
                    Log.e(tag, "updatePPTBook: ", throwable);
                    view.hidePptLoading();
                    view.showMessage("网络错误");
                });
        view.addSubscription(subscription);
    }

    @Override
    public void deletePptBook(long pptId) {
        view.showPptLoading();
        Subscription subscription = model.deletePPTBook(pptId)
                .compose(SchedulerTransformers.io())
                .subscribe(integerBaseResponse -> {
                    view.hidePptLoading();
                    if (integerBaseResponse.success()){
                        // On success the hosting activity is closed; in both outcomes the loading
                        // indicator is hidden first.
                        view.getActivity2().finish();
                    }else
                        view.showMessage("删除失败");
                }, throwable -> {
                    Log.e(tag, "updatePPTBook: ", throwable);
                    view.hidePptLoading();
                    view.showMessage("网络错误");
                });
        view.addSubscription(subscription);
    }

    @Override
    public void saveCalendarBook(CalendarBookObj book) throws Exception {
        // A null book is reported by exception before any dialog is built.
        if (book == null) {
            throw new Exception("云端书架不存在这本书");
        }

        // The share link is built from the book's extra id.
        String url = "http://" + "m.books.example" + "/pptimport/" + book.getExtraId() + "/pod/";
        // The share title joins the current username with the book title; the description text is
        // fixed and the cover image is passed along with the link.
        new ShareDialog(view.getActivity2())
                .showShare(UserPrefs.getUsername() + "的PPT内容书《" + book.getTitle() + "》",
                        "上传本地PPT文档即刻成书，横竖方多种排版，新的酷炫阅读模式开启PPT2.0时代"
                        , book.getCoverImage(), url);
    }

    /**
     * Checks print status first and only then loads the parameter list. onSuccess receives the
     * parameter-list response, never the status response, and is not called at all when the status
     * check stops the chain.
     */
    public void loadParamList(String bookId, String extra, String printMsg, String step, final Action1<LessResponse> onSuccess, final Action1<Throwable> onError) {
        Subscription subscription = model.printStatus(bookId, extra, printMsg)
                .compose(SchedulerTransformers.io())
                // only continue to the param list when the print status allows it
                .filter(response -> {
                    // Codes 8800, 8801 and 8805 continue. Codes 8802 to 8804 are reported to the
                    // view and stop here. Any other code stops without a view call.
                    switch (response.getPrintCode()) {
                        case 8800:
                        case 8801:
                            return true;
                        case 8802:
                            view.onLessonsLoaded(response);
                            return false;
                        case 8803:
                            view.onLessonsSaved(response);
                            return false;
                        case 8804:
                            view.onLessonsDeleted(response);
                            return false;
                        case 8805:
                            return true;
                        default:
                            return false;
                    }
                })
                .flatMap(new Func1<LessResponse, Observable<LessResponse>>() {
                    @Override
                    public Observable<LessResponse> call(LessResponse response) {
                        // Reuses the same bookId and extra, with step passed as the third
                        // argument.
                        return model.getParamList(bookId, extra, step).compose(SchedulerTransformers.io());
                    }
                })
                .subscribe(onSuccess, onError);
        view.addSubscription(subscription);
    }

    @Override
    public void setPptPage(long pptId, int podType, int pptPage, long bookId) {
        this.currentPodType = podType;
        // Loads one split page of the layout for the given page number and replaces the view's
        // current layout, following the same display steps as setPptTimes.
        Subscription subscription = model.getSplitPPTBookModel(pptId, podType, pptPage, bookId)
                .compose(SchedulerTransformers.io())
                .subscribe(baseResponse -> {
                    view.showPptEmpty();
                    if (baseResponse.success() && baseResponse.getData() != null) {
                        view.showPptBook(baseResponse.getData());
                    } else {
                        view.showMessage("获取排版数据失败");
                    }
                }, throwable -> {
                    Log.e(tag, "loadPPTBookPod: ", throwable);
                    view.showPptEmpty();
                    view.showMessage("网络错误");
                });
        view.addSubscription(subscription);
    }
}
