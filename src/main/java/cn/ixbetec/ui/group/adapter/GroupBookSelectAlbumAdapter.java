/*
 * Shows album wrappers as selectable rows and keeps the ids of checked albums in a list that
 * callers read through getSelectedIds. Binding a row fills its title, count and cover, restores
 * the check mark from the album's own check flag, and stores the wrapper as a view tag. The check
 * listener reads that tag back, so a recycled view updates the album bound to it most recently.
 * Each toggle updates both the album's flag and the id list.
 */
package cn.ixbetec.ui.group.adapter;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.group.GroupAlbumWrapperObj;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.ui.group.views.GroupSelectAlbumView;

import java.util.ArrayList;
import java.util.List;

public class GroupBookSelectAlbumAdapter extends BaseRecyclerAdapter<GroupAlbumWrapperObj>{

    /**
     * Fixed at construction: true shows the album's time count with a record suffix, false shows
     * its photo count with a photo suffix.
     */
    boolean useRecordCount;


    /**
     * Starts empty and is changed only by the check listener, so albums already flagged as checked
     * in the data are not listed until they are toggled.
     */
    List<String> selectedAlbumIds = new ArrayList<>();

    public GroupBookSelectAlbumAdapter(Context context, List<GroupAlbumWrapperObj> data, boolean recordCount) {
        super(context,data);
        useRecordCount = recordCount;
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_group_select_album, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Returns the live list, not a copy, so later toggles show up in it and any change the caller
     * makes also changes the adapter's state.
     */
    public List<String> getSelectedIds()
    {
        return selectedAlbumIds;
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {

        GroupAlbumWrapperObj albumWrapperObj = data.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.tvAlbumName.setText(albumWrapperObj.getAlbum().getTitle());
        // Example: a time count of 5 gives "5条记录" when useRecordCount is true, and a photo count
        // of 12 gives "12张" when it is false.
        viewHolder.tvPhotoCount.setText(useRecordCount ? albumWrapperObj.getAlbum().getTimeCount()+"条记录" :
                                                       albumWrapperObj.getAlbum().getPhotoCount()+"张");
        viewHolder.viewAlbum.setContent(albumWrapperObj.getAlbum().getCover());
        viewHolder.viewAlbum.setChecked(albumWrapperObj.getAlbum().isCheck());
        // The wrapper is stored on the view so the listener below acts on the row's current album,
        // not on the one captured when the view was first bound.
        viewHolder.viewAlbum.setTag(R.string.tag_obj, albumWrapperObj);
        // Setting the listener replaces the one from an earlier bind of this recycled view.
        viewHolder.viewAlbum.setCheckListener((view, checked) -> {
            GroupAlbumWrapperObj tag = (GroupAlbumWrapperObj) view.getTag(R.string.tag_obj);
            tag.getAlbum().setCheck(checked);
            // The contains guard keeps each id in the list at most once, even if the same album is
            // reported as checked twice.
            if(checked && !selectedAlbumIds.contains(tag.getAlbum().getAlbumId()))
            {
                selectedAlbumIds.add(tag.getAlbum().getAlbumId());
            }
            // Unchecking an album whose id is not listed leaves the list unchanged.
            if(!checked && selectedAlbumIds.contains(tag.getAlbum().getAlbumId()))
            {
                selectedAlbumIds.remove(tag.getAlbum().getAlbumId());
            }

        });
    }

    @Override
    protected Animator[] createItemAnimators(View itemView) {
        // Returns an empty array, so no row is given any animators.
        return new Animator[0];
    }

    @Override
    public int getDataItemViewType(int position) {
        // Every data row uses the same single view type, 0.
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.view_album)
        GroupSelectAlbumView viewAlbum;
        @BindView(R.id.tv_album_name)
        TextView tvAlbumName;
        @BindView(R.id.tv_photo_count)
        TextView tvPhotoCount;

        ViewHolder(View v){
            super(v);
            // Fills the @BindView fields below from the inflated row view.
            ButterKnife.bind(this, v);
        }
    }
}
