package cn.ixbetec.support.tfmvp;

import h.l;
import h.t.b_2;

public class BasePresenter2<V extends MvpView> implements Presenter<V> {

    private V view;
    private final b_2 model;

    public BasePresenter2(b_2 model) {
        this.model = model;
    }

    @Override
    public void attachView(V mvpView) {
        this.view = mvpView;
    }

    @Override
    public void detachView() {
        // Calls the model's b() first, then drops the view. After this, getView() returns null
        // until attachView is called again.
        this.model.b();
        this.view = null;
    }

    /**
     * Null before attachView and after detachView, so callers must check before use.
     */
    public V getView() {
        return view;
    }


    public b_2 getModel() {
        return model;
    }

    public void addSubscription(l request) {
       getModel().a(request);
    }

}
