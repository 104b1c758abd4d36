package cn.ixbetec.ui.albumbook;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.ui.albumbook.models.MediaStoreBucket;
import cn.ixbetec.ui.albumbook.photoactivitys.SelectingPhotoActivity;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The panel of the device's albums over the photo picker: each album with its cover, name and
 * number of photos. A tap hands the album (its index, under R.string.tag_index) to the picker.
 */
public class PhotoCategoryFragment extends Fragment {

    @BindView(R.id.rv_bucket_list)
    RecyclerView rvBuckets;

    private final List<MediaStoreBucket> buckets = new ArrayList<>();
    private String selectedId;

    public static PhotoCategoryFragment newInstance(List<MediaStoreBucket> buckets, String selectedId) {
        PhotoCategoryFragment fragment = new PhotoCategoryFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("buckets", new ArrayList<>(buckets));
        args.putString("selected_id", selectedId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_category, container, false);
        ButterKnife.bind(this, view);
        List<MediaStoreBucket> list = getArguments().getParcelableArrayList("buckets");
        if (list != null) buckets.addAll(list);
        selectedId = getArguments().getString("selected_id");
        rvBuckets.setLayoutManager(new LinearLayoutManager(getContext()));
        rvBuckets.setAdapter(new BucketAdapter());
        return view;
    }

    /** Marks the album tapped in the picker as the selected one. */
    public void clickAlbumSelect(View view) {
        int position = (int) view.getTag(R.string.tag_index);
        if (position >= 0 && position < buckets.size()) {
            selectedId = buckets.get(position).getId();
            rvBuckets.getAdapter().notifyDataSetChanged();
        }
    }

    private void onBucketClick(View view) {
        if (getActivity() instanceof SelectPhotoActivity) {
            ((SelectPhotoActivity) getActivity()).clickAlbumSelect(view);
        } else if (getActivity() instanceof SelectingPhotoActivity) {
            ((SelectingPhotoActivity) getActivity()).clickAlbumSelect(view);
        }
    }

    private class BucketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, parent.getResources().getDisplayMetrics());
            row.setPadding(size / 4, size / 8, size / 4, size / 8);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView cover = new ImageView(parent.getContext());
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(cover, new LinearLayout.LayoutParams(size, size));
            TextView name = new TextView(parent.getContext());
            name.setPadding(size / 4, 0, 0, 0);
            row.addView(name);
            row.setOnClickListener(PhotoCategoryFragment.this::onBucketClick);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MediaStoreBucket bucket = buckets.get(position);
            LinearLayout row = (LinearLayout) holder.itemView;
            row.setTag(R.string.tag_index, position);
            row.setBackgroundColor(TextUtils.equals(bucket.getId(), selectedId) ? 0x1A000000 : Color.TRANSPARENT);
            Glide.with(row.getContext()).load(bucket.getPhotoUri()).centerCrop().into((ImageView) row.getChildAt(0));
            ((TextView) row.getChildAt(1)).setText(bucket.getName() + " (" + bucket.getTotalCount() + ")");
        }

        @Override
        public int getItemCount() {
            return buckets.size();
        }
    }
}
