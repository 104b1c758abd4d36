package cn.ixbetec.calendar.presenter.impl;

import android.support.v7.app.AppCompatActivity;

import cn.ixbetec.calendar.presenter.BookPhotoUploader;
import cn.ixbetec.calendar.presenter.CalendarTemplateView;
import cn.ixbetec.calendar.presenter.CalendarTemplateListView;
import cn.ixbetec.ui.calendar.bean.CalendarTemplateObj;

import rx.Subscription;

import java.util.List;

/**
 * The 2022 desk calendar editor: the 2021 editor on the 2022 screen.
 */
public class CalendarPresenterImpl3 extends CalendarPresenterImpl2 implements BookPhotoUploader {

    public CalendarPresenterImpl3(CalendarTemplateListView view) {
        super(new CalendarTemplateView() {
            @Override
            public void showTemplates(List<CalendarTemplateObj> data, String contentId, int index, boolean useTimestamp, long time) {
                view.showTemplates(data, contentId, index, useTimestamp, time);
            }

            @Override
            public void showTemplateEmpty() {
                view.showTemplateEmpty();
            }

            @Override
            public void showTemplateLoading() {
                view.showTemplateLoading();
            }

            @Override
            public void hideTemplateLoading() {
                view.hideTemplateLoading();
            }

            @Override
            public void refreshTemplates() {
                view.refreshTemplates();
            }

            @Override
            public void setTemplateRange(int start, int end) {
                view.setTemplateRange(start, end);
            }

            @Override
            public void setTemplateSelection(int start, int end) {
                view.setTemplateSelection(start, end);
            }

            @Override
            public int getTemplatePosition() {
                return view.getTemplatePosition();
            }

            @Override
            public void clearTemplateSelection() {
                view.clearTemplateSelection();
            }

            @Override
            public void addSubscription(Subscription s) {
                view.addSubscription(s);
            }

            @Override
            public AppCompatActivity getActivity2() {
                return view.getActivity2();
            }
        });
    }
}
