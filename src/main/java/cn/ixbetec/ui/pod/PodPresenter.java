/*
 * Contract for a pod screen's presenter: fetch pod page info, fetch pod book details, and show a
 * book. The api constant is taken from NetworkManager's shared service once, when the interface is
 * initialised.
 */
package cn.ixbetec.ui.pod;

import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.api2.IxbeTecApi;
import cn.ixbetec.support.api.models.BookObj;

public interface PodPresenter {

    IxbeTecApi api = NetworkManager.getInstance().getService();

    void loadPodInfo(String bookId, int podType, int from, String childId);

    void loadBook(String bookId, int podType, int from);

    void showBook(BookObj bookObj, int podType);

}
