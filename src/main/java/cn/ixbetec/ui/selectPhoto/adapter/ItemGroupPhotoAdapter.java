/*
 * Shows a preview grid of an album's photos, capped at twelve cells, each with its local image and
 * a remark marker. When there are more than twelve, the twelfth cell overlays how many are left
 * over.
 */
package cn.ixbetec.ui.selectPhoto.adapter;

import android.text.TextUtils;
import android.view.View;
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

public class ItemGroupPhotoAdapter extends BaseQuickAdapter<AlbumController.PhotoEntry, BaseViewHolder> {

	public ItemGroupPhotoAdapter(ArrayList<AlbumController.PhotoEntry> list) {
		super(R.layout.item_group_show_photo, list);
	}

	// Shows at most 12 photos; the last cell shows how many more there are
	@Override
	public int getItemCount()
	{
		// E.g. 20 photos give 12 cells and 5 photos give 5.
		return mData.size() >= 12 ? 12 : mData.size();
	}

	@Override
	protected void convert(BaseViewHolder helper, AlbumController.PhotoEntry item) {
		ImageView mIvPhoto = helper.getView(R.id.iv_photo);

		if (TextUtils.isEmpty(item.getRemark())) {
			helper.getView(R.id.rl_statement).setVisibility(View.GONE);
		} else {
			helper.getView(R.id.rl_statement).setVisibility(View.VISIBLE);
		}

		// Layout position 11 is the twelfth and last cell; with 20 photos it shows +8 over photo
		// 11's image. The count is hidden in every other case so recycled cells don't keep it.
		if (helper.getLayoutPosition() == 11 && mData.size() > 12) {
			helper.getView(R.id.tv_residue_photo_count).setVisibility(View.VISIBLE);
			helper.setText(R.id.tv_residue_photo_count, "+" + (mData.size() - 12));
		} else {
			helper.getView(R.id.tv_residue_photo_count).setVisibility(View.GONE);
		}

		DrawableRequestBuilder request = Glide.with(IxbeTecApp.getInstance().getApplicationContext()).load(new File(item.getLocalurl()));
		request.crossFade();
		request.into(mIvPhoto);
	}
}
