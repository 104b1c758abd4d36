package cn.ixbetec.open.ui.timebook;

import cn.ixbetec.open.api.bean.base.TFOBaseResponse;

import rx.functions.Func1;

public final class TimeBookSingletonFunc implements Func1 {
    /**
     * Holds no state, so this one shared instance serves every use.
     */
    public static final TimeBookSingletonFunc INSTANCE = new TimeBookSingletonFunc();

    private TimeBookSingletonFunc() {
    }

    @Override
    public final Object call(Object o) {
        // Returns its input unchanged after resetElementIds runs. The cast throws if the input is not
        // a TFOBaseResponse.
        EditTimeBookModel.resetElementIds((TFOBaseResponse) o);
        return o;
    }
}
