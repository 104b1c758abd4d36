package cn.ixbetec.calendar.presenter.impl;

import cn.ixbetec.open.api.bean.base.TFOBaseResponse;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;

import rx.functions.Func1;

public final class BookElementFunc implements Func1 {
    private final TFOBookElementModel element;

    public BookElementFunc(final TFOBookElementModel element) {
        this.element = element;
    }

    /**
     * Copies the content of the element the server answered with into the captured element, then emits
     * the element, not the response, so later steps continue with the element.
     */
    public final Object call(final Object obj) {
        final TFOBookElementModel element = this.element;
        final TFOBaseResponse it = (TFOBaseResponse) obj;
        if (it.getData() instanceof TFOBookElementModel) element.setElementContent(((TFOBookElementModel) it.getData()).getElementContent());
        return element;
    }

}
