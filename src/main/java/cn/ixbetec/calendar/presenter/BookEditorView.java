/*
 * Declares the editor screen's side: it handles an incoming Intent, shows and inserts content,
 * adds or updates elements on a page, sets element text and toggles a progress indicator.
 */
package cn.ixbetec.calendar.presenter;

import android.content.Intent;

import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.open.api.bean.response.InsertPageInfo;

/**
 * TFOpen 书籍编辑模块 View层接口定义
 */
public interface BookEditorView {

    void handleIntent(Intent intent);

    void showContent(TFOBookContentModel bookContentModel);

    void insertPage(InsertPageInfo insertPageInfo, TFOBookContentModel bookContentModel);

    /**
     * The third argument is named imageList but is a single String.
     */
    void addElement(String pageId, long pageOrder, String imageList, TFOBookElementModel elementModel);

    void updateElement(String pageId, TFOBookElementModel elementModel);

    void setElementText(String pageId, String value);

    void showProgress();

    void hideProgress();
}
