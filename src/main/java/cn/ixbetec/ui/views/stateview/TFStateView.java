package cn.ixbetec.ui.views.stateview;

import android.content.Context;
import android.util.AttributeSet;

import cn.ixbetec.R;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.widget.stateview.StateInfo;
import cn.ixbetec.widget.stateview.StateView;

import java.net.SocketTimeoutException;

/**
 * The app's state view: loading, loaded (hidden), empty, and the error of a failed request with
 * its retry button.
 */
public class TFStateView extends StateView {

    public TFStateView(Context context) {
        super(context);
    }

    public TFStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loading() {
        setState(StateInfo.forCode(-2));
    }

    public void showLoading() {
        loading();
    }

    public void refreshView() {
        loading();
    }

    /**
     * Loading is over: the view goes away and the content shows.
     */
    public void finish() {
        setVisibility(GONE);
    }

    public void dismiss() {
        finish();
    }

    public void hide() {
        finish();
    }

    public void hideState() {
        finish();
    }

    public void hideLoading() {
        finish();
    }

    public void finishLoading() {
        finish();
    }

    public void loadFinish() {
        finish();
    }

    public void showContent() {
        finish();
    }

    public void showEmpty() {
        setState(StateInfo.forCode(-3));
    }

    /**
     * Error page with the retry button: a server's refusal shows its message, a timeout says so,
     * anything else reads as no connection.
     */
    public void showException(Throwable throwable) {
        setState(StateInfo.forCode(-1));
        if (throwable instanceof ApiResponseException && throwable.getMessage() != null) {
            setTitle(throwable.getMessage());
        } else if (throwable instanceof SocketTimeoutException) {
            setTitle(R.string.state_error_timeout);
        }
    }

    public void showError(Throwable throwable) {
        showException(throwable);
    }

    public void setTitleSize(int unit, float size) {
        setTitleTextSize(unit, size);
    }
}
