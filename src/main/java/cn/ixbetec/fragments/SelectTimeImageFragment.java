/*
 * Lists the current user's time entries so that pictures can be picked from them. onCreateView
 * binds the views and calls loadData. loadData asks AccountService.getTimeList for the user id
 * stored in UserPrefs and registers the request with addSubscription. The response reaches
 * showData, which builds a PicFromTimeAdapter from the returned data list and sets it on the list
 * view. onResume and onPause pass UmsAgent a page tag.
 */
package cn.ixbetec.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.adapters.PicFromTimeAdapter;
import cn.ixbetec.api.models.MyTimeResponse;
import cn.ixbetec.bases.BaseFragment;
import cn.ixbetec.utils.UserPrefs;
import cn.ixbetec.utils.rx.RxSchedulers;

import com.wbtech.ums.UmsAgent;

/**
 * A simple {@link Fragment} subclass.
 */
public class SelectTimeImageFragment extends BaseFragment {

    @Bind(R.id.mListView)
    ListView mListView;
    private PicFromTimeAdapter adapter;

    public static SelectTimeImageFragment newInstance() {
        SelectTimeImageFragment fragment = new SelectTimeImageFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_select_time_image, container, false);
        ButterKnife.bind(this, view);
        loadData();
        return view;
    }


    private void loadData() {
        // Passes 1 and Integer.MAX_VALUE along with the user id and fixed arguments, and routes
        // the response to showData as a method reference.
        addSubscription(AccountService.getTimeList(1, Integer.MAX_VALUE,
                UserPrefs.getUserId(), "0", "00", "")
                .a(RxSchedulers.applySchedulers())
                .c(this::showData));
    }

    private void showData(MyTimeResponse response) {
        // A response whose success() is false is ignored with no message, and any adapter set
        // earlier stays on the list.
        if (response.success()) {
            // A new adapter is built for each successful response instead of updating the previous
            // one.
            adapter = new PicFromTimeAdapter(getActivity(), response.getDataList());
            mListView.setAdapter(adapter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tag is the fixed prefix plus host activity name and fragment name, e.g.
        // "PersonalCenter| |HostActivity:SelectTimeImageFragment".
        UmsAgent.d(getActivity(), "PersonalCenter| |"
                + getActivity().getClass().getSimpleName()
                + ":" + getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        UmsAgent.e(getActivity(), "PersonalCenter| |"
                + getActivity().getClass().getSimpleName()
                + ":" + getClass().getSimpleName());
    }
}
