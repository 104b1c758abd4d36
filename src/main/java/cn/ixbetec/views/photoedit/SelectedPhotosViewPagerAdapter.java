/*
 * Pages through the photos currently selected in the app's photo upload controller. Each page is a
 * new PhotoTagItemLayout built on demand; it starts loading its photo and becomes that photo's
 * face-detection listener. notifyDataSetChanged re-reads the selection, after which every page is
 * rebuilt.
 */
package cn.ixbetec.views.photoedit;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.utils.album.PhotoEditObj;

import java.util.List;

public class SelectedPhotosViewPagerAdapter extends PagerAdapter {
	private final Context context;
	private final OnSingleTapListener singleTapListener;
	private final OnPickFriendRequestListener pickFriendListener;
	private final PhotoUploadController uploadController;
	private List<PhotoEditObj> photos;

	public SelectedPhotosViewPagerAdapter(Context ctx, OnSingleTapListener singleTapListener,
	                                      OnPickFriendRequestListener pickFriendListener) {
		super();
		context = ctx;
		this.singleTapListener = singleTapListener;
		this.pickFriendListener = pickFriendListener;
		this.uploadController = IxbeTecApp.getInstance().getPhotoUploadController();
		loadPhotos();
	}


	@Override public void destroyItem(View collection, int position, Object view) {
		MultiTouchImageView imageView = ((PhotoTagItemLayout) view).getImageView();
		// The page object is the view itself; release is called on its image before the pager
		// removes it.
		imageView.release();
		((ViewPager) collection).removeView((View) view);
	}

	@Override public int getCount() {
		int count = 0;
		// With no list yet, there are zero pages.
		if (photos != null) count = photos.size();
		return count;
	}

	@Override public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager destroy and re-create every page after a change, so no
		// page keeps a photo that moved or left the selection.
		return PagerAdapter.POSITION_NONE;
	}

	@Override public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override public Object instantiateItem(View collection, int position) {
		PhotoEditObj photoEditObj = photos.get(position);
		// new a view and init
		final PhotoTagItemLayout photoTagItemLayout =
				new PhotoTagItemLayout(context, uploadController, photoEditObj, pickFriendListener);
		// position
		photoTagItemLayout.setPosition(position);
		// face detection.
		photoEditObj.setFaceDetectionListener(photoTagItemLayout);

		MultiTouchImageView imageView = photoTagItemLayout.getImageView();
		imageView.requestPhoto(photoEditObj, true, null);
		//event
		imageView.setSingleTapListener(singleTapListener);

		//add to pager
		((ViewPager) collection).addView(photoTagItemLayout);
		return photoTagItemLayout;
	}

	@Override public void notifyDataSetChanged() {
		// reload photo info.
		loadPhotos();
		super.notifyDataSetChanged();
	}

	private void loadPhotos() {
		photos = uploadController.getSelectedPhotos();
	}
}
