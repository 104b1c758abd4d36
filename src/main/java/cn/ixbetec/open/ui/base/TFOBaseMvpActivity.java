package cn.ixbetec.open.ui.base;

import android.os.Bundle;

/**
 * SDK screen with a presenter: the presenter is made by getPresenter when the screen is created
 * and follows its life cycle.
 */
public abstract class TFOBaseMvpActivity<P extends BasePresenter> extends TFOBaseAppCompatActivity {

    protected P presenter;

    public abstract P getPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = getPresenter();
        presenter.attachView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
