/*
 * Shows the current album's photos in a four-column grid whose items can be reordered by dragging
 * and opened full size by tapping. onCreateView binds the views, takes the shared AlbumController
 * and then builds the grid; onDestroyView releases the bindings. The drag listener only logs
 * events.
 */
package cn.ixbetec.ui.selectPhoto.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.ixbetec.R;
import cn.ixbetec.ui.selectPhoto.ShowBigPhotoActivity;
import cn.ixbetec.ui.selectPhoto.adapter.NoGroupEditPhotoFragmentAdapter;
import cn.ixbetec.ui.selectPhoto.control.AlbumController;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;

public class NoGroupEditPhotoFragment extends Fragment {
    Unbinder unbinder;
    public NoGroupEditPhotoFragmentAdapter adapter;
    private AlbumController albumController;


    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    /**
     * Created in setupRecyclerView; the helper turns touch gestures on the grid into calls on
     * dragCallback, which acts on the adapter.
     */
    private ItemTouchHelper itemTouchHelper;
    private ItemDragAndSwipeCallback dragCallback;


    private void setupRecyclerView() {
        // Logs drag start, end and each move; it changes no state.
        OnItemDragListener listener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                Log.d("NoGroupFragment", "drag start");
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                Log.d("NoGroupFragment", "drag end");
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                // Prints the holders' current adapter positions, not the from and to arguments.
                Log.d("NoGroupFragment", "move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());
            }
        };

        // Tells the RecyclerView its own size does not depend on adapter contents.
        mRvList.setHasFixedSize(true);
        // Four columns: a 10-photo album fills rows of 4, 4 and 2.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        mRvList.setLayoutManager(layoutManager);

        // Needs getCurrentAlbum to return an album here; its image list backs the grid.
        adapter = new NoGroupEditPhotoFragmentAdapter(albumController.getCurrentAlbum().getImgs());
        dragCallback = new ItemDragAndSwipeCallback(adapter);

        // Attaching the helper makes touches on mRvList reach the drag callback.
        itemTouchHelper = new ItemTouchHelper(dragCallback);
        itemTouchHelper.attachToRecyclerView(mRvList);

        // Hands the helper to the adapter so its items can start drags.
        adapter.enableDragItem(itemTouchHelper);
        adapter.setOnItemDragListener(listener);

        mRvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The album index comes from an equality search in the album list and is -1 if the
                // current album is absent. With the current album at index 2 and photo 5 tapped,
                // the viewer opens at (2, 5).
                ShowBigPhotoActivity.start(getContext(), albumController.getAlbums().indexOf(albumController.getCurrentAlbum()), position);
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflate = inflater.inflate(R.layout.fragment_no_group_edit_photo, container, false);
        // Must precede setupRecyclerView, which uses mRvList.
        unbinder = ButterKnife.bind(this, inflate);


        albumController = AlbumController.getInstance();


        setupRecyclerView();

        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mRvList; unbinding twice throws IllegalStateException.
        unbinder.unbind();
    }


}
