/*
 * Lists every album from the shared AlbumController in a vertical list and opens the group editor
 * for a tapped row. onCreateView binds the views, fetches the controller and then builds the list,
 * in that order; onDestroyView releases the view bindings.
 */
package cn.ixbetec.ui.selectPhoto.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.ixbetec.R;
import cn.ixbetec.ui.selectPhoto.EditGroupActivity;
import cn.ixbetec.ui.selectPhoto.adapter.GroupEditPhotoFragmentAdapter;
import cn.ixbetec.ui.selectPhoto.control.AlbumController;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class GroupEditPhotoFragment extends Fragment {


    Unbinder unbinder;
    private AlbumController albumController;
    public GroupEditPhotoFragmentAdapter adapter;

    @BindView(R.id.rv_list)
    RecyclerView mRvList;


    /**
     * Needs mRvList bound and albumController set, so it runs only at the end of onCreateView.
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRvList.setLayoutManager(layoutManager);

        // The adapter is built from the controller's album list, so rows follow that list's order.
        adapter = new GroupEditPhotoFragmentAdapter(albumController.getAlbums());
        mRvList.setAdapter(adapter);

        // Fires on clicks of child views inside a row; the row position goes unchanged to
        // EditGroupActivity.
        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> {
            EditGroupActivity.open(getContext(), position);
        });

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_group_edit_photo, container, false);
        // Must run before setupRecyclerView, which reads mRvList.
        unbinder = ButterKnife.bind(this, view);

        albumController = AlbumController.getInstance();


        setupRecyclerView();

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound RecyclerView field; a second unbind on the same binder throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
