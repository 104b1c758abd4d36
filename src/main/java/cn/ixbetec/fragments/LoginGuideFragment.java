/*
 * Shows the entry screen that offers login or registration. After the layout is inflated and
 * bound, each button only posts a NavigationEvent on the default EventBus, 0 for login and 1 for
 * register, and leaves the screen change to whatever handles that event.
 */
package cn.ixbetec.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.bases.BaseFragment;
import cn.ixbetec.events.NavigationEvent;

import org.greenrobot.eventbus.EventBus;

public class LoginGuideFragment extends BaseFragment {
    public static LoginGuideFragment newInstance() {
        return new LoginGuideFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_guide, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.btn_login)
    public void login() {
        EventBus.getDefault().post(new NavigationEvent(0));
    }

    @OnClick(R.id.btn_register)
    public void register() {
        EventBus.getDefault().post(new NavigationEvent(1));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in onCreateView once the view is gone.
        ButterKnife.unbind(this);
    }
}
