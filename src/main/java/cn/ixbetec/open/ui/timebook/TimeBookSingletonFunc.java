package cn.ixbetec.open.ui.timebook;

import cn.ixbetec.open.api.bean.base.TFOBaseResponse;

import h.n.o;

public final class TimeBookSingletonFunc implements o {
    /**
     * Holds no state, so this one shared instance serves every use.
     */
    public static final TimeBookSingletonFunc INSTANCE = new TimeBookSingletonFunc();

    private TimeBookSingletonFunc() {
    }

    @Override
    public final Object call(Object o) {
        // Returns its input unchanged after access$1900 runs. The cast throws if the input is not
        // a TFOBaseResponse.
        EditTimeBookModel.access$1900((TFOBaseResponse) o);
        return o;
    }
}
