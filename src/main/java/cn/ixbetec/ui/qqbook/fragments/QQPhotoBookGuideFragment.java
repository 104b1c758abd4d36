/*
 * Guide screen whose button runs the action that QQPhotoBookActionFactory builds from the current
 * error code. The code comes from the fragment arguments when the view is created, and an
 * AuthorizationEvent can later replace it. Two other events finish the host activity.
 */
package cn.ixbetec.ui.qqbook.fragments;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.ui.qqbook.event.AuthorizationEvent;
import cn.ixbetec.ui.qqbook.event.BookGuideFinishEvent;
import cn.ixbetec.ui.qqbook.event.QQPhotoBookAction;
import cn.ixbetec.ui.qqbook.event.QQPhotoBookActionFactory;
import cn.ixbetec.ui.qqbook.event.ShowOtherBooksEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QQPhotoBookGuideFragment extends BasePresenterFragment
        implements ScrollListener {
    private int errorCode;

    /**
     * Stores the code under "error_code", which onCreateView reads back.
     */
    public static QQPhotoBookGuideFragment newInstance(int errorCode) {
        QQPhotoBookGuideFragment fragment = new QQPhotoBookGuideFragment();
        Bundle data = new Bundle();
        data.putInt("error_code", errorCode);
        fragment.setArguments(data);
        return fragment;
    }

    @OnClick(R.id.make_button)
    public void clickBtn(View view) {
        // The action is built anew on each click, so a code changed by an event takes effect on
        // the next press.
        QQPhotoBookAction action = QQPhotoBookActionFactory.create(errorCode);
        action.perform((AppCompatActivity) getActivity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishBookGuideEvent(BookGuideFinishEvent event) {
        getActivity().finish();
    }

    /**
     * No thread mode is given, so EventBus delivers on the posting thread. Ids of zero or less are
     * ignored.
     */
    @Subscribe
    public void onAuthorizationSuccess(AuthorizationEvent event) {
        if (event == null || event.getEventId() <= 0) {
            return;
        }
        errorCode = event.getEventId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qq_phono_book_guide, container, false);
        ButterKnife.bind(this, view);
        // Rereading the arguments here resets any code set by an earlier AuthorizationEvent
        // whenever the view is recreated.
        errorCode = getArguments().getInt("error_code");
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowOtherBooks(ShowOtherBooksEvent event) {
        getActivity().finish();
    }

}
