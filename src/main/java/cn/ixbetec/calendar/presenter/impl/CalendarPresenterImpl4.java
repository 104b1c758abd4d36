package cn.ixbetec.calendar.presenter.impl;

import cn.ixbetec.calendar.presenter.BookPhotoSync;
import cn.ixbetec.calendar.presenter.CalendarTemplateSelectView;

/**
 * The 2023 desk calendar editor: the 2021 editor on the 2023 screen.
 */
public class CalendarPresenterImpl4 extends CalendarPresenterImpl2 implements BookPhotoSync {

    public CalendarPresenterImpl4(CalendarTemplateSelectView view) {
        super(view);
    }
}
