/*
 * Shows the locally stored photos in a grid. The adapter is built once in the constructor with a
 * reference to this fragment. Each onCreateView binds the views, refills the shared photos list
 * from PhotoModel.getAllPhotoModel() and attaches that same adapter to the grid. onResume and
 * onPause pass UmsAgent the same page tag.
 */
package cn.ixbetec.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.api.models.db.PhotoModel;
import cn.ixbetec.bases.BaseFragment;

import com.wbtech.ums.UmsAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class SelectPhoneImageFragment extends BaseFragment {
    @Bind(R.id.pic_grid)
    GridView picGrid;
    /**
     * Cleared and refilled in place on every view creation rather than reassigned, so the list
     * reference never changes.
     */
    List<PhotoModel> photos = new ArrayList<>();
    private BaseAdapter adapter;

    public SelectPhoneImageFragment() {
        adapter = new PhotoGridAdapter(this);
    }

    public static SelectPhoneImageFragment newInstance() {
        SelectPhoneImageFragment fragment = new SelectPhoneImageFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_select_phone_image, container, false);
        ButterKnife.bind(this, rootView);
        // Clearing first keeps a recreated view from listing each stored photo twice.
        photos.clear();
        photos.addAll(PhotoModel.getAllPhotoModel());

        picGrid.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tag joins a fixed prefix, the host activity's simple name and this class's simple
        // name, e.g. "PersonalCenter| |HostActivity:SelectPhoneImageFragment".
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
