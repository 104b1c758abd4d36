package cn.ixbetec.open.ui.timebook;

import cn.ixbetec.open.api.bean.base.TFOBaseResponse;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;

import rx.functions.Func1;

/**
 * Emits the stored element in place of the incoming response, so downstream receives the element
 * rather than the response.
 */
public final class TimeBookElementFunc implements Func1 {
    private final TFOBookElementModel element;

    public TimeBookElementFunc(TFOBookElementModel element) {
        this.element = element;
    }

    @Override
    public final Object call(Object o) {
        return element;
    }
}
