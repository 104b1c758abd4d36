package cn.ixbetec.calendar.presenter.impl;

import h.n.o;

import java.util.List;

public final class ListCheckFunc implements o {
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
