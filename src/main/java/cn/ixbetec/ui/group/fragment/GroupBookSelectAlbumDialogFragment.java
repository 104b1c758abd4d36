/*
 * Shows a dialog listing a group's albums in a two-column grid and returns the ids of the albums
 * the user picks. newInstance packs the album list and a time flag into the arguments;
 * onCreateView reads them back and hands the list to setupAlbumList, which builds the adapter once
 * and refreshes it on later calls. The adapter holds the selection. OK passes its ids to a
 * listener, and Cancel may clear them depending on the host activity's content type. ButterKnife
 * binds the view fields in onCreateView and releases them in onDestroyView, so those fields are
 * only valid between the two calls.
 */
package cn.ixbetec.ui.group.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.group.GroupAlbumWrapperObj;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.ui.group.activity.GroupPhotoBookCreateActivity;
import cn.ixbetec.ui.group.activity.GroupTimeBookCreateActivity;
import cn.ixbetec.ui.group.adapter.GroupBookSelectAlbumAdapter;
import cn.ixbetec.ui.group.base.BaseDialogFragment;
import cn.ixbetec.ui.views.recyclerview.divider.HorizontalDividerItemDecoration;
import cn.ixbetec.ui.views.recyclerview.divider.VerticalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class GroupBookSelectAlbumDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    Unbinder unbinder;
    @BindView(R.id.tv_album_label)
    TextView tvAlbumLabel;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rv_albums)
    RecyclerView rvAlbums;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    GroupBookSelectAlbumAdapter adapter;
    /**
     * Set only through setListener or newInstance and not stored in the arguments; when it is null
     * at OK time, the host activity is tried instead.
     */
    AlbumSelectListener listener;
    /**
     * Read from the "time" argument and passed to the adapter constructor; it is false when the
     * three-argument newInstance is used.
     */
    boolean isTime;

    public interface AlbumSelectListener {
        void onAlbumsSelected(List<String> albumIds);
    }

    /**
     * On the first call the RecyclerView has no adapter yet, so this sets the grid and both
     * transparent dividers. Later calls only swap the data, so decorations are never stacked.
     */
    private void setupAlbumList(List<GroupAlbumWrapperObj> albums) {
        if (rvAlbums.getAdapter() == null) {
            rvAlbums.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false));
            rvAlbums.addItemDecoration(new VerticalDividerItemDecoration.Builder(getActivity()).size(getResources().getDimensionPixelSize(R.dimen.size_12))
                    .colorResId(R.color.trans)
                    .build());
            rvAlbums.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).
                    size(getResources().getDimensionPixelSize(R.dimen.view_space_normal))
                    .colorResId(R.color.trans).build());
            // An adapter left over from an earlier view is reused and given the new list rather
            // than rebuilt.
            if (adapter == null) {
                adapter = new GroupBookSelectAlbumAdapter(getActivity(), albums, isTime);
            } else {
                adapter.setListData(albums);
            }
            rvAlbums.setAdapter(adapter);
        } else {
            adapter.setListData(albums);
            adapter.notifyDataSetChanged();
        }
        // A null or empty list makes the grid INVISIBLE, so it keeps its layout space, and shows
        // the empty label instead.
        if (albums != null && !albums.isEmpty()) {
            rvAlbums.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
        } else {
            rvAlbums.setVisibility(View.INVISIBLE);
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    public void setListener(AlbumSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            // Cancel clears the selection only when the host is one of the two book-creation
            // activities and its content type is not the album type. In every other case the
            // dialog just closes and the selection is kept.
            case R.id.tv_cancel:
                if(getActivity() instanceof GroupTimeBookCreateActivity){
                    if(((GroupTimeBookCreateActivity)getActivity()).getContentType() != GroupBookContentTypeDialogFragment.typeAlbum){
                        clearSelection();
                    }
                }else if(getActivity() instanceof GroupPhotoBookCreateActivity ){
                    if(((GroupPhotoBookCreateActivity)getActivity()).getContentType() != GroupBookContentTypeDialogFragment.typeAlbum){
                        clearSelection();
                    }
                }

                dismiss();
                break;
            case R.id.tv_ok:
                // With no ids selected, a toast is shown and the dialog stays open, so the
                // listener never receives an empty list.
                if (adapter.getSelectedIds().size() > 0) {
                    // A fragment recreated by the system loses this field because it is not in the
                    // arguments; the host activity is then used if it implements the listener.
                    if (listener == null && getActivity() instanceof AlbumSelectListener) {
                        listener = (AlbumSelectListener) getActivity();
                    }
                    if (listener != null) {
                        listener.onAlbumsSelected(adapter.getSelectedIds());
                    }
                    dismiss();
                } else {
                    ToastUtil.showToast("至少要选择一个相册");
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_group_select_album, container, false);
        // Binding must happen before the click listeners and setupAlbumList run, because both read
        // the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        getArguments().getString("group_id");
        isTime =  getArguments().getBoolean("time");
        ivClose.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        // This is null if the caller passed null; setupAlbumList then shows the empty label.
        List<GroupAlbumWrapperObj> albums = getArguments().getParcelableArrayList("albums");
        setupAlbumList(albums);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. A second call would throw, because the binding drops its
        // target after the first.
        unbinder.unbind();
    }

    /**
     * Empties the adapter's selected-id list and also unchecks each album model, so the grid and
     * the OK result stay in step. It does nothing before the adapter exists.
     */
    public void clearSelection(){
        if (adapter != null) {
            adapter.getSelectedIds().clear();
            for (GroupAlbumWrapperObj obj : adapter.getData()) {
                obj.getAlbum().setCheck(false);
            }
        }
    }

    /**
     * Same as the four-argument form, with the time flag set to false.
     */
    public static GroupBookSelectAlbumDialogFragment newInstance(AlbumSelectListener listener, String groupId, List<GroupAlbumWrapperObj> albums) {
        return newInstance(listener,groupId,albums,false);
    }

    public static GroupBookSelectAlbumDialogFragment newInstance(AlbumSelectListener listener, String groupId, List<GroupAlbumWrapperObj> albums,boolean isTime) {
        GroupBookSelectAlbumDialogFragment dialogFragment = new GroupBookSelectAlbumDialogFragment();
        dialogFragment.setListener(listener);
        Bundle bundle = new Bundle();
        bundle.putString("group_id", groupId);
        bundle.putBoolean("time", isTime);
        // The list is cast to ArrayList, so any other List implementation throws
        // ClassCastException here; null passes through unchanged.
        bundle.putParcelableArrayList("albums", (ArrayList<? extends Parcelable>) albums);
        dialogFragment.setArguments(bundle);

        return dialogFragment;
    }
}
