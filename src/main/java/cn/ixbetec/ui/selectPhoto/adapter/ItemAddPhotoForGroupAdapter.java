/*
 * Binds a grid of PackagingPhoto cells, each with a checkbox, a remark marker and the image loaded
 * from its local file. Tapping the image clicks the checkbox. Every checkbox click, and every
 * bind, reports the cell's holder, the photo and its current checked state to the one
 * OnPhotoSelectListener.
 */
package cn.ixbetec.ui.selectPhoto.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import cn.ixbetec.R;
import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.ui.selectPhoto.control.AlbumController;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.File;
import java.util.ArrayList;

public class ItemAddPhotoForGroupAdapter extends BaseQuickAdapter<AlbumController.PackagingPhoto, BaseViewHolder> {

	private OnPhotoSelectListener selectListener;

	public ItemAddPhotoForGroupAdapter(ArrayList<AlbumController.PackagingPhoto> list) {
		super(R.layout.item_group_show_photo, list);
	}

	/**
	 * Only one listener is held; setting another replaces it.
	 */
	public void setSelectListener(OnPhotoSelectListener listener) {
		selectListener = listener;
	}

	@Override
	protected void convert(BaseViewHolder helper, AlbumController.PackagingPhoto item) {
		ImageView mIvPhoto = helper.getView(R.id.iv_photo);
		CheckBox mCbPhotoSelect = helper.getView(R.id.cb_photo_select);

		mCbPhotoSelect.setVisibility(View.VISIBLE);
		// The box is set from the item before the report below, so that report carries the item's
		// state.
		mCbPhotoSelect.setChecked(item.isCheck());
		// performClick toggles the checkbox and runs its click listener, so an image tap acts like
		// a tap on the box.
		mIvPhoto.setOnClickListener(v -> mCbPhotoSelect.performClick());
		mCbPhotoSelect.setOnClickListener(v -> {
			if (selectListener != null) {
				// isChecked is read after the toggle, so it is the new state.
				selectListener.onPhotoSelected(helper, item, mCbPhotoSelect.isChecked());
			}
		});

		// Report the bound state so the selection map follows checks set from outside
		if (selectListener != null) {
			selectListener.onPhotoSelected(helper, item, mCbPhotoSelect.isChecked());
		}

		// Both branches set the marker so recycled cells don't keep it.
		if (TextUtils.isEmpty(item.getPhotoEntry().getRemark())) {
			helper.getView(R.id.rl_statement).setVisibility(View.GONE);
		} else {
			helper.getView(R.id.rl_statement).setVisibility(View.VISIBLE);
		}

		DrawableRequestBuilder request = Glide.with(IxbeTecApp.getInstance().getApplicationContext()).load(new File(item.getPhotoEntry().getLocalurl()));
		request.crossFade();
		request.into(mIvPhoto);
	}


	public interface OnPhotoSelectListener {
		void onPhotoSelected(BaseViewHolder holder, AlbumController.PackagingPhoto data, boolean isChecked);
	}

}
