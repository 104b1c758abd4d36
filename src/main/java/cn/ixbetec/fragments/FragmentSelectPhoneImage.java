/*
 * Shows every image known to the app's album helper in a grid. onCreateView binds the grid,
 * rebuilds photos by joining the images of each bucket from getImageBuckets(false), then attaches
 * the adapter. The adapter reads photos by position and reuses recycled cells through a ViewHolder
 * kept as the cell's tag. onResume and onPause hand the same page label to UmsAgent.
 */
package cn.ixbetec.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.bases.BaseFragment;
import cn.ixbetec.common.utils.PicUtil;
import cn.ixbetec.utils.album.ImageBucket;
import cn.ixbetec.utils.album.PhotoEditObj;
import cn.ixbetec.views.photoedit.Utils;

import com.wbtech.ums.UmsAgent;

import java.util.ArrayList;
import java.util.List;

public class FragmentSelectPhoneImage extends BaseFragment {

    GridView photoGrid;

    public static FragmentSelectPhoneImage newInstance() {
        return new FragmentSelectPhoneImage();
    }

    /**
     * Flat list the adapter reads by position, filled bucket by bucket in bucket order.
     */
    List<PhotoEditObj> photos = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_album, container, false);
        ButterKnife.inject(this, rootView);

        List<ImageBucket> imageBuckets = IxbeTecApp.getInstance().getAlbumHelper()
                .getImageBuckets(false);
        // Cleared first so that creating the view again does not append the buckets a second time.
        photos.clear();
        for (ImageBucket ib : imageBuckets) {
            photos.addAll(ib.images);
        }

        photoGrid.setAdapter(adapter);
        return rootView;
    }

    static class ViewHolder {
        ImageView image;
        ImageView hover;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Reuses a recycled cell and its holder when one is given. Otherwise it inflates a new cell
     * with no parent and stores the holder as the view's plain tag.
     */
    private BaseAdapter adapter = new BaseAdapter() {

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_pic_from_phone_album,
                        null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final PhotoEditObj photo = photos.get(position);

            String path = Utils.getPath(IxbeTecApp.getInstance().getContentResolver(), photo.getUri());
            // The image's plain tag holds the file path resolved from the photo's URI. The cell's
            // keyed tag_temp1 holds the PhotoEditObj itself. Keyed and plain tags are separate
            // slots, so neither replaces the holder.
            holder.image.setTag(path);

            PicUtil.getPicasso().a(photo.getUri()).c().a().a(holder.image);

            convertView.setTag(R.id.tag_temp1, photo);
            return convertView;
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so they stay meaningful only while photos is not rebuilt.
            return position;
        }

        @Override
        public Object getItem(int position) {
            return photos.get(position);
        }

        @Override
        public int getCount() {
            return photos.size();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The label joins a fixed prefix, the activity's simple name and this class's simple name,
        // e.g. "PersonalCenter| |HostActivity:FragmentSelectPhoneImage".
        UmsAgent.d(getActivity(), "PersonalCenter| |"+getActivity().getClass().getSimpleName()+":"+getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        UmsAgent.e(getActivity(), "PersonalCenter| |"+getActivity().getClass().getSimpleName()+":"+getClass().getSimpleName());
    }
}
