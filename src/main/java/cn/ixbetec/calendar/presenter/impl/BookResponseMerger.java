/*
 * Rx two-argument combiner that appends the second value, a List of timeline items, onto the data
 * list of the first value, a TimeBookResponse.
 */
package cn.ixbetec.calendar.presenter.impl;

import cn.ixbetec.support.api.models.TimeBookResponse;

import rx.functions.Func2;

import java.util.List;

public final class BookResponseMerger implements Func2 {
    public static final BookResponseMerger instance = new BookResponseMerger();

    private BookResponseMerger() {
    }

    @Override
    public final Object call(Object response, Object timeline) {
        TimeBookResponse bookResponse = (TimeBookResponse) response;
        // Mutates the response in place and returns that same instance rather than a new one.
        bookResponse.getDataList().addAll((List) timeline);
        return bookResponse;
    }
}
