package cn.ixbetec.calendar.presenter.impl;

import rx.functions.Func1;

import java.util.List;

public final class ListCheckFunc implements Func1 {
    public static final ListCheckFunc INSTANCE = new ListCheckFunc();

    private ListCheckFunc() {
    }

    /**
     * Clears the selection of the list through AlbumBookPresenter.clearSelection, then passes it on;
     * non-List input fails the cast.
     */
    public final Object call(final Object obj) {
        final List list = (List) obj;
        AlbumBookPresenter.clearSelection(list);
        return list;
    }

}
