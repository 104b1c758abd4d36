/*
 * Holds the attached view and a caller-supplied CompositeSubscription. Subscriptions added through
 * addSubscription are unsubscribed by detachView, which also drops the view, so getView returns
 * null after detach until attachView is called again.
 */
package cn.ixbetec.support.tfmvp;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BasePresenter2<V extends MvpView> implements Presenter<V> {

    private V view;
    private final CompositeSubscription model;

    public BasePresenter2(CompositeSubscription model) {
        this.model = model;
    }

    @Override
    public void attachView(V mvpView) {
        this.view = mvpView;
    }

    @Override
    public void detachView() {
        this.model.clear();
        this.view = null;
    }

    public V getView() {
        return view;
    }


    public CompositeSubscription getModel() {
        return model;
    }

    public void addSubscription(Subscription request) {
       getModel().add(request);
    }

}
