package cn.ixbetec.calendar.presenter.impl;

import rx.functions.Func1;

import java.util.List;

public final class ListCheckFunc implements Func1 {
    public static final ListCheckFunc INSTANCE = new ListCheckFunc();

    private ListCheckFunc() {
    }

    /**
     * Checks the list through AlbumBookPresenter.access$2100, then passes it on unchanged;
     * non-List input fails the cast.
     */
    public final Object call(final Object obj) {
        final List list = (List) obj;
        AlbumBookPresenter.access$2100(list);
        return list;
    }

}
