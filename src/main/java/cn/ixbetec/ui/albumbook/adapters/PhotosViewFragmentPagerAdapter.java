/*
 * Feeds a ViewPager with one full-size photo page per PhotoModel in the list. Each page is a fresh
 * PhotViewerFragment that receives its photo through the "item" argument in a Bundle, reads it
 * back in onCreate and draws it in onCreateView. FragmentStatePagerAdapter keeps only nearby pages
 * alive and saves the state of the others.
 */
package cn.ixbetec.ui.albumbook.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.ui.views.photoselectview.PhotoSelectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;

import java.util.List;

/**
 * 图片预览的实现,不是BSVLIAdapter,
 */
public class PhotosViewFragmentPagerAdapter extends FragmentStatePagerAdapter {

  private List<PhotoModel> photos;

  public PhotosViewFragmentPagerAdapter(FragmentManager fm, List<PhotoModel> photos) {
    super(fm);
    this.photos = photos;
  }

  @Override public int getCount() {
    // A null list gives an empty pager instead of throwing.
    return photos != null ? photos.size() : 0;
  }

  @Override public Fragment getItem(int position) {
    PhotViewerFragment fragment = new PhotViewerFragment();
    Bundle args = new Bundle();
    // Passing the photo as a Parcelable argument lets it survive when the fragment is re-created
    // through the empty constructor.
    args.putParcelable("item", photos.get(position));
    fragment.setArguments(args);
    return fragment;
  }

  public static final class PhotViewerFragment
      extends Fragment {

    /**
     * Photo this fragment presents.
     */
    private PhotoModel photo;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public PhotViewerFragment() {
    }

    @Override public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // A fragment without the "item" key keeps photo null, and onCreateView then returns an empty
      // view.
      if (getArguments().containsKey("item")) {
        photo = (PhotoModel) getArguments().getParcelable("item");
      }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
      PhotoSelectView photoSelectView = new PhotoSelectView(inflater.getContext());
      if (photo == null) {
        return photoSelectView;
      }

      // The photo is attached to the checkbox as a tag, but the checkbox is hidden because this
      // page only previews the photo.
      photoSelectView.getCbSel().setTag(R.string.tag_obj, photo);
      photoSelectView.getCbSel().setVisibility(View.GONE);

      // A local temporary URI takes priority over the remote URL when one is set.
      DrawableRequestBuilder builder =
          Glide.with(getContext()).load(photo.getTempUri() == null ? photo.getUrl() : photo.getTempUri());
      // The image is decoded at 800x800 and center-cropped to fill the view.
      builder.override(800, 800);
      builder.centerCrop();
      builder.into(photoSelectView.getIvPhoto());

      return photoSelectView;
    }
  }
}
