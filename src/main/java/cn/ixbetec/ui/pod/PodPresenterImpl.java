/*
 * Presenter that issues the pod network requests through the shared api and hands the results to a
 * PodView. Each request runs through SchedulerTransformers.io() and its subscription is collected
 * in one CompositeSubscription. loadPodInfo drives the loading indicator and error display.
 * loadBook only reports success and also stores the book's right value in preferences.
 */
package cn.ixbetec.ui.pod;

import android.text.TextUtils;

import cn.ixbetec.support.utils.PreferenceUtils;
import cn.ixbetec.support.api.models.BookDetailResponse;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;

import rx.subscriptions.CompositeSubscription;

import java.util.HashMap;
import java.util.Map;

public class PodPresenterImpl implements PodPresenter {

    private final PodView view;
    /**
     * Holds the subscriptions from both request methods together.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public PodPresenterImpl(PodView view) {
        this.view = view;
    }

    @Override
    public void loadPodInfo(String bookId, int podType, int pageType, String recordId) {
        // 获取pod信息
        if (TextUtils.isEmpty(bookId))
            return;
        view.showLoading();

        Map<String, String> params = new HashMap<>();
        params.put("bookId", bookId);
        params.put("podType", String.valueOf(podType));
        params.put("from", String.valueOf(pageType));
        // childId is only sent when a recordId is given; a null recordId omits the key rather than
        // sending an empty value.
        if (recordId != null) {
            params.put("childId", recordId);
        }

        subscriptions.add(api.getPodInfo(params)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    view.hideLoading();
                    // Loading is hidden before the result is checked, so it ends on both success
                    // and a server-side failure.
                    if (response.success()) {
                        view.showPodInfo(response);
                    } else {
                        view.showError(response.info);
                    }
                }, e -> {
                    // A transport error only hides loading; no error message reaches the view in
                    // this case.
                    view.hideLoading();
                }));


    }

    @Override
    public void loadBook(String bookId, int podType, int from) {
        subscriptions.add(api.getPodBookInfo(bookId, String.valueOf(podType), String.valueOf(from))
                .compose(SchedulerTransformers.<BookDetailResponse>io())
                .subscribe(response -> {
                    if (response.success()) {
                        BookObj bookObj = response.getBookInfo();
                        // 加载显示pod书的信息
                        view.showBookInfo(bookObj);

                        // 存储书的right值
                        PreferenceUtils.putInt(bookObj.getBookId() + "_right", bookObj.getRight());
                    }
                }, e -> {
                }));
    }

    @Override
    public void showBook(BookObj bookObj, int podType) {
        // A null book is reported to the view as the empty state.
        if (null == bookObj) {
            view.showEmpty();
            return;
        }
        bookObj.getRight();
    }
}
