package cn.ixbetec.mvp;

import cn.ixbetec.calendar.presenter.BaseView2;

/**
 * Base of the calendar-era presenters: holds the screen ({@code view}) the presenter reports to
 * and the model ({@code model}) it asks the server through. Subscriptions are handed to the view.
 */
public class BasePresenter2<V extends BaseView2, M extends BaseModel> {

    protected V view;
    protected M model;
    /** The concrete presenter's simple name, for log lines. */
    public final String tag = getClass().getSimpleName();

    public void attach(V view, M model) {
        this.view = view;
        this.model = model;
    }
}
