package cn.ixbetec.open.view;

import android.content.Context;

import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.open.model.BookModelCache;

import h.e_2;

/**
 * 满版全出血双页控件
 */
public class BleedDoubleContentView extends DoubleContentView {

    public BleedDoubleContentView(Context context, TFOBookContentModel leftContentModel, TFOBookContentModel rightContentModel, int currentPosition) {
        super(context, leftContentModel, rightContentModel, currentPosition);
    }

    @Override
    protected e_2<TFOBookElementModel> genElementsObservable() {
        return e_2.a(e_2.a(BookModelCache.getInstance().getADElements(leftContent)),e_2.a(BookModelCache.getInstance().getADElements(rightContent)));
    }
}
