package cn.ixbetec.calendar.presenter.impl;

import cn.ixbetec.calendar.presenter.BookPhotoUploader;
import cn.ixbetec.calendar.presenter.CalendarTemplateListView;

/**
 * The 2022 desk calendar editor: the 2021 editor on the 2022 screen.
 */
public class CalendarPresenterImpl3 extends CalendarPresenterImpl2 implements BookPhotoUploader {

    public CalendarPresenterImpl3(CalendarTemplateListView view) {
        super(view);
    }
}
