/*
 * Lists albums in a RecyclerView, with a check box on each album and a final tile for creating a
 * new album. Checked albums are kept in a set owned by the adapter. Each time a row is bound it
 * restores its box from that set, so a recycled holder does not carry over the previous album's
 * state. Check changes, cover taps and taps on the create tile are all forwarded to an optional
 * AlbumActionListener.
 */
package cn.ixbetec.ui.group.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.group.GroupAlbumObj;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class GroupAlbumAdapter extends RecyclerView.Adapter {

    /**
     * View types for the trailing create tile and for album rows.
     */
    private static final int TYPE_CREATE = 90;
    private static final int TYPE_VIEW = 91;
    private List<GroupAlbumObj> albums;
    private AlbumActionListener listener;
    /**
     * Survives holder recycling; membership depends on GroupAlbumObj's equals and hashCode.
     */
    private final Set<GroupAlbumObj> checkedAlbums = new HashSet<>();

    public GroupAlbumAdapter(List<GroupAlbumObj> albums) {
        this.albums = albums;
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the create tile: with 3 albums the count is 4 and position 3 is the
        // tile.
        return albums.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == (getItemCount() - 1)) {
            return TYPE_CREATE;
        }
        return TYPE_VIEW;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The create tile shows no album data, so only album rows are bound.
        if (getItemViewType(position) == TYPE_VIEW) {
            ((GroupAlbumViewHolder) holder).bind(albums.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_VIEW) {
            return new GroupAlbumViewHolder(View.inflate(parent.getContext(), R.layout.item_group_album, null));
        } else {
            return new CreateAlbumVH(View.inflate(parent.getContext(), R.layout.item_group_create_album, null));
        }
    }

    class GroupAlbumViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        @BindView(R.id.iv_album_cover)
        ImageView ivAlbumCover;
        @BindView(R.id.tv_album_name)
        TextView tvAlbumName;
        @BindView(R.id.tv_album_count)
        TextView tvAlbumCount;
        @BindView(R.id.rb_check_album)
        CheckBox rbCheckAlbum;

        private GroupAlbumObj album;

        public GroupAlbumViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The check listener is attached in bind, after the checkbox shows the bound album's
            // state. Both listeners report whichever album is bound at the time they fire.
            ivAlbumCover.setOnClickListener(this);
        }

        public void bind(GroupAlbumObj album) {
            this.album = album;
            DrawableRequestBuilder requestBuilder = Glide.with(itemView.getContext()).load(this.album.getCover());
            requestBuilder.error(R.drawable.ic_default_album_cover);
            requestBuilder.into(ivAlbumCover);
            tvAlbumName.setText(album.getTitle());
            tvAlbumCount.setText(String.format(Locale.getDefault(), "%d张", album.getPhotoCount()));
            // Detaching first keeps setChecked from firing onCheckedChanged. Otherwise the newly
            // bound album would be added or removed and the listener notified although the user
            // did nothing.
            rbCheckAlbum.setOnCheckedChangeListener(null);
            rbCheckAlbum.setChecked(checkedAlbums.contains(album));
            rbCheckAlbum.setOnCheckedChangeListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Keeps the set in step with the box before telling the listener.
            if (isChecked) {
                checkedAlbums.add(album);
            } else {
                checkedAlbums.remove(album);
            }
            if (listener != null) {
                listener.onAlbumChecked(album, isChecked);
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // A cover tap reports the album with checked as false, whatever the box shows.
                listener.onAlbumChecked(album, false);
            }
        }
    }

    class CreateAlbumVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        public CreateAlbumVH(View itemView) {
            super(itemView);
            // The whole tile is the tap target.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onCreateAlbumClick();
            }
        }
    }

    /**
     * Receives check changes and cover taps for album rows, and taps on the create tile.
     */
    public interface AlbumActionListener {
        void onAlbumChecked(GroupAlbumObj album, boolean checked);

        void onCreateAlbumClick();
    }

    public void setAlbumActionListener(AlbumActionListener listener) {
        this.listener = listener;
    }


}
