/*
 * Shows a guide screen with login and register buttons. Each tap becomes a LoginHolder event on
 * the default EventBus, which NewLoginActivity's onEvent handler uses to switch screens. View
 * binding is set up in onCreateView and released in onDestroyView.
 */
package cn.ixbetec.ui.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.ixbetec.R;
import cn.ixbetec.event.LoginHolder;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.utils.statistics.StatisticsClickInfo;

import com.raizlabs.android.dbflow.config.FlowManager;

import org.greenrobot.eventbus.EventBus;

public class LoginGuideFragment extends BasePresenterFragment {
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_guide, container, false);
        // The unbinder is kept so onDestroyView can release the bound views and listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.register)
    public void register() {
        // 1 is the register case in NewLoginActivity.createFragment.
        EventBus.getDefault().post(new LoginHolder(1));
    }

    @OnClick(R.id.login)
    public void login() {
        // Stores a click record through DBFlow before posting the event; 0 is the login case in
        // NewLoginActivity.createFragment.
        StatisticsClickInfo statisticsClickInfo = new StatisticsClickInfo("TF_BP_APP_C_013", 2);
        FlowManager.getModelAdapter(StatisticsClickInfo.class)
                .insert(statisticsClickInfo);
        EventBus.getDefault().post(new LoginHolder(0));
    }
}
