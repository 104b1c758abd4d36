/*
 * Shows the device's photos in a grid for picking an image. onCreateView reloads photoList from
 * the album model and attaches gridAdapter, which reads that list for its count and items. Each
 * cell reuses its inflated view through a ViewHolder kept in the view's plain tag. The photo's
 * local file is loaded with Glide, centre-cropped, and the PhotoModel is stored under a keyed tag
 * for later lookup.
 */
package cn.ixbetec.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.calendar.presenter.PhotoDataSource;
import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.mvp.model.AlbumBookModel;
import cn.ixbetec.support.utils.ImageUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述:本地图片选择
 */
public class SelectPhoneImageFragment extends BasePresenterFragment {

    /**
     * Shared state: onCreateView fills this list, and gridAdapter reads it for count, items and
     * views.
     */
    private List<PhotoModel> photoList = new ArrayList<>();
    private PhotoDataSource albumModel = new AlbumBookModel();

    @BindView(R.id.phone_pic_grid)
    GridView picGrid;

    public static SelectPhoneImageFragment newInstance() {
        return new SelectPhoneImageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pic_fromphone, container, false);
        ButterKnife.bind(this, view);
        // The list is filled before the adapter is attached. Entries replace whatever the list
        // already holds.
        photoList.clear();
        photoList.addAll(albumModel.getAllPhotoModelOrder());
        picGrid.setAdapter(gridAdapter);

        return view;
    }

    /**
     * Item ids are plain positions, so an id names a slot, not a particular photo.
     */
    private BaseAdapter gridAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return photoList.size();
        }

        @Override
        public Object getItem(int position) {
            return photoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;

            // A cell is inflated only when there is no view to recycle; a recycled cell brings its
            // holder back from the plain tag.
            if (null == convertView) {
                convertView = LayoutInflater.from(getActivity())
                        .inflate(R.layout.item_scan_pic_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            PhotoModel imageItem = photoList.get(position);

            // The path resolved from the content URI is kept on the image view under a keyed tag.
            // Glide itself loads from getLocalPath.
            String filePath = ImageUtils.getPathFromUri(IxbeTecApp.getInstance()
                    .getContentResolver(), imageItem.getUri());

            holder.image.setTag(R.id.scan_pic_item, filePath); // keyed: Glide 3 keeps its request in the plain tag

            DrawableRequestBuilder request = Glide.with(getActivity())
                    .load(new File(imageItem.getLocalPath()));
            request.centerCrop();
            request.into(holder.image);

            // Lets code that holds the cell view find its PhotoModel without knowing the position.
            convertView.setTag(R.string.tag_ex, imageItem);
            return convertView;
        }
    };

    /**
     * Holds a cell's two image views. One is built per inflated cell and kept in that cell's plain
     * tag.
     */
    static class ViewHolder {
        @BindView(R.id.scan_pic_item)
        ImageView image;
        @BindView(R.id.scan_pic_item_hover)
        ImageView hover;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

}
