/*
 * Callbacks a pod presenter uses to drive its screen: loading state, errors, empty state, pod info
 * and book details.
 */
package cn.ixbetec.ui.pod;

import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.PodInfoResponse;

public interface PodView {
    void showLoading();

    void hideLoading();

    void showError(String info);

    void showEmpty();

    void showPodInfo(PodInfoResponse response);

    void showBookInfo(BookObj bookObj);
}
