package cn.ixbetec.calendar.presenter;

import android.content.Intent;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;

/**
 * Editing a time book page by page: templates per page, its articles, and saving.
 */
public interface BookEditView {

    void showTip(String bookId, int state);

    void selectPage(int position);

    TFOBookModel getBookModel();

    void finishEdit();

    void updatePageIndex(int currentpage, int templateId);

    void showMessage(String contentId, String articleId, int pos);

    void handleResult(int requestCode, Intent data, int ACTION_FROM_PODBOOK);
}

