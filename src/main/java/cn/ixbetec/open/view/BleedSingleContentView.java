/*
 * Overrides the inherited element source for a single-page view, emitting the elements that
 * BookModelCache.getADElements returns for this view's content model.
 */
package cn.ixbetec.open.view;

import android.content.Context;

import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.open.model.BookModelCache;

import rx.Observable;

/**
 * 满版全出血单页控件
 */
public class BleedSingleContentView extends SingleContentView {

    public BleedSingleContentView(Context context, TFOBookContentModel contentModel) {
        super(context, contentModel);
    }

    @Override
    protected Observable<TFOBookElementModel> genElementsObservable() {
        return Observable.from(BookModelCache.getInstance().getADElements(contentModel));
    }
}
