/*
 * Contract for driving a paged book preview. It covers loading a book by id, from newly created
 * content or from request parameters, moving between pages, and reporting load and selection
 * events to a registered OnPodPageChangeListener.
 */
package cn.ixbetec.open.ui.preview;

import android.content.Intent;

import cn.ixbetec.open.api.bean.obj.TFOPublishObj;

import java.util.List;
import java.util.Map;

public interface IPodController {

    void bindBook(String openBookId, long bookType, boolean fromLocal);

    boolean checkBindBook();

    void createBook(long bookType, String title, String cover, List<TFOPublishObj> contentIdList);

    void addOnPodPageChangeListener(OnPodPageChangeListener podPageChangeListener);

    void nextPage();

    void prePage();

    void unBindBook();

    void setCurrentPage(int curIndex);

    void deleteCurrentPage();

    void updatePod(Intent data, int i);

    void updatePod(String currentId, int currentPosition, int currentListPosition);

    /**
     * The mode value is not passed straight through by PodController: -1 is first replaced by 1 or
     * 0, depending on whether the book id is empty.
     */
    void bindBook(String openBookId, long bookType, int mode, List<TFOPublishObj> contentIdList, Map<String, String> images);

    void bindBook(Map<String, String> images);
}
