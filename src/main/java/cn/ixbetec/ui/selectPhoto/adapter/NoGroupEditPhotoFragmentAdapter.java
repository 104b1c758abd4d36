/*
 * Binds each PhotoEntry in the list into a grid cell with its local image, scaled with fitCenter,
 * and a marker shown only when the photo has a remark. Extending BaseItemDraggableAdapter lets the
 * list be reordered by dragging once drag is enabled on it.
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
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.File;
import java.util.ArrayList;

public class NoGroupEditPhotoFragmentAdapter extends BaseItemDraggableAdapter<AlbumController.PhotoEntry, BaseViewHolder>
{
	public NoGroupEditPhotoFragmentAdapter(ArrayList<AlbumController.PhotoEntry> list)
	{
		super(R.layout.item_group_show_photo, list);
	}

	@Override
	protected void convert(BaseViewHolder helper, AlbumController.PhotoEntry item)
	{
		ImageView mIvPhoto = helper.getView(R.id.iv_photo);

		// Both branches set the marker so recycled cells don't keep it.
		if (TextUtils.isEmpty(item.getRemark()))
		{
			helper.getView(R.id.rl_statement).setVisibility(View.GONE);
		}
		else
		{
			helper.getView(R.id.rl_statement).setVisibility(View.VISIBLE);
		}

		DrawableRequestBuilder request = Glide.with(IxbeTecApp.getInstance().getApplicationContext()).load(new File(item.getLocalurl()));
		request.fitCenter();
		request.into(mIvPhoto);
	}
}
