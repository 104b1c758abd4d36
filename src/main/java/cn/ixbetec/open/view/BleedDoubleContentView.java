/*
 * Overrides the inherited element source for a two-page view, emitting the elements that
 * BookModelCache.getADElements returns for the left content model and then those for the right.
 */
package cn.ixbetec.open.view;

import android.content.Context;

import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.open.model.BookModelCache;

import rx.Observable;

/**
 * 满版全出血双页控件
 */
public class BleedDoubleContentView extends DoubleContentView {

    public BleedDoubleContentView(Context context, TFOBookContentModel leftContentModel, TFOBookContentModel rightContentModel, int currentPosition) {
        super(context, leftContentModel, rightContentModel, currentPosition);
    }

    @Override
    protected Observable<TFOBookElementModel> genElementsObservable() {
        // concat subscribes to the right list only after the left one completes, so every
        // left-page element is emitted before any right-page element.
        return Observable.concat(Observable.from(BookModelCache.getInstance().getADElements(leftContent)),Observable.from(BookModelCache.getInstance().getADElements(rightContent)));
    }
}
