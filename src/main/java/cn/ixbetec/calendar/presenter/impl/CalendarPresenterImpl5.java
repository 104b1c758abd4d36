/*
 * Adapts a CalendarView to the CalendarTemplateView that the parent editor is built on, so that
 * editor can drive the 2024 screen. Each template callback is passed straight to one CalendarView
 * method, and nothing is stored between calls.
 */
package cn.ixbetec.calendar.presenter.impl;

import android.support.v7.app.AppCompatActivity;

import cn.ixbetec.calendar.presenter.BookPhotoRepository;
import cn.ixbetec.calendar.presenter.CalendarTemplateView;
import cn.ixbetec.calendar.presenter.CalendarView;
import cn.ixbetec.ui.calendar.bean.CalendarTemplateObj;

import rx.Subscription;

import java.util.List;

/**
 * The 2024 desk calendar editor: the 2021 editor on the 2024 screen.
 */
public class CalendarPresenterImpl5 extends CalendarPresenterImpl2 implements BookPhotoRepository {

    public CalendarPresenterImpl5(CalendarView view) {
        // The anonymous adapter captures the constructor's view and keeps no state of its own. Its
        // calls reach view on whatever thread invokes them.
        super(new CalendarTemplateView() {
            @Override
            public void showTemplates(List<CalendarTemplateObj> data, String contentId, int index, boolean withBookType, long bookTypeId) {
                view.showTemplates(data, contentId, index, withBookType, bookTypeId);
            }

            @Override
            public void showTemplateEmpty() {
                view.showLoading();
            }

            @Override
            public void showTemplateLoading() {
                view.hideLoading();
            }

            @Override
            public void hideTemplateLoading() {
                view.showEmpty();
            }

            @Override
            public void refreshTemplates() {
                view.showError();
            }

            @Override
            public void setTemplateRange(int index, int count) {
                view.updateChangeStyleButtons(index, count);
            }

            @Override
            public void setTemplateSelection(int index, int count) {
                view.showDate(index, count);
            }

            // The template position is read live from the screen's selected index each time and is
            // not cached here.
            @Override
            public int getTemplatePosition() {
                return view.getSelectedIndex();
            }

            @Override
            public void clearTemplateSelection() {
                view.clearSelection();
            }

            // Subscriptions are handed to the screen, which owns them alongside its own.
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
