/*
 * Adapter for an Rx map step that applies one fixed InsertPageInfo to each TFOBookContentModel
 * passing through and then emits that model.
 */
package cn.ixbetec.calendar.presenter.impl;

import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.response.InsertPageInfo;

import rx.functions.Func1;

public final class InsertPageInfoAction implements Func1 {
    private final InsertPageInfo insertPageInfo;

    public InsertPageInfoAction(InsertPageInfo insertPageInfo) {
        this.insertPageInfo = insertPageInfo;
    }

    @Override
    public final Object call(Object content) {
        TFOBookContentModel model = (TFOBookContentModel) content;
        // The work is done by NotebookPhotoPagePresenter.applyInsertPageInfo; the same model
        // reference is returned, not a copy.
        NotebookPhotoPagePresenter.applyInsertPageInfo(this.insertPageInfo, model);
        return model;
    }
}
