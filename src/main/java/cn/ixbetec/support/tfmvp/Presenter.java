/*
 * Presenter contract: attachView binds an MvpView and detachView releases it.
 */
package cn.ixbetec.support.tfmvp;

public interface Presenter<V extends MvpView> {

  void attachView(V view);

  void detachView();

}
