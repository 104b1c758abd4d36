/*
 * Lists images from the current user's timeline for picking. onCreateView binds the list and
 * starts one request. Once a successful reply arrives, the list gets a PicFromTimeAdapter built
 * from the response data.
 */
package cn.ixbetec.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.adapters.PicFromTimeAdapter;

/**
 * 描述:时光图片选择
 */
public class SelectTimeImageFragment extends BasePresenterFragment {

    @BindView(R.id.time_pic_list)
    ListView mListView;
    private PicFromTimeAdapter adapter;

    public static SelectTimeImageFragment newInstance() {
        return new SelectTimeImageFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pic_fromtime, container, false);
        ButterKnife.bind(this, view);
        loadTimeImages();
        return view;
    }

    private void loadTimeImages() {
        // The request is registered through addSubscription and passes the uid from UserPrefs.
        // Each onCreateView issues it again, so a rebuilt view gets a new adapter.
        addSubscription(appComponent.getMyTimeLine(1, Integer.MAX_VALUE, UserPrefs.getUserUid(), "0", "00", "")
                .compose(SchedulerTransformers.io())
                .subscribe(myTimeResponse -> {
                    // An unsuccessful response leaves the list without an adapter. A failed
                    // request is logged and also leaves the list empty.
                    if (myTimeResponse.success()) {
                        adapter = new PicFromTimeAdapter(getActivity(), myTimeResponse.getDataList());
                        mListView.setAdapter(adapter);
                    }
                }, Throwable::printStackTrace));
    }
}
