/*
 * Lists albums as editable group cards, each with its title, its description or a placeholder, and
 * either a four-column preview grid of its photos or an empty-state panel when it has none. Taps
 * on any preview photo are forwarded to the card's edit button, so the outer adapter's child-click
 * listener handles both taps in one place.
 */
package cn.ixbetec.ui.selectPhoto.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cn.ixbetec.R;
import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.ui.selectPhoto.control.AlbumController;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class GroupEditPhotoFragmentAdapter extends BaseQuickAdapter<AlbumController.AlbumEntry, BaseViewHolder>
{

	public GroupEditPhotoFragmentAdapter(ArrayList<AlbumController.AlbumEntry> data)
	{
		super(R.layout.item_group_edit_photo_view, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, AlbumController.AlbumEntry item)
	{
		RecyclerView rvShowPhoto = helper.getView(R.id.rv_photo_list);
		LinearLayout llNoPhotoShow = helper.getView(R.id.ll_no_photo_show);
		ArrayList<AlbumController.PhotoEntry> imgs = item.getImgs();

		// Grid and empty panel are both set on each bind, since a recycled card may have shown
		// either.
		if (imgs.size() > 0) {
			llNoPhotoShow.setVisibility(View.GONE);
			rvShowPhoto.setVisibility(View.VISIBLE);
			rvShowPhoto.setLayoutManager(new GridLayoutManager(IxbeTecApp.getInstance().getApplicationContext(), 4));
			ItemGroupPhotoAdapter photoAdapter = new ItemGroupPhotoAdapter(imgs);
			rvShowPhoto.setAdapter(photoAdapter);
			rvShowPhoto.setHasFixedSize(true);
			rvShowPhoto.setNestedScrollingEnabled(false);
			// performClick on iv_edit_group fires the child click registered below, as if the edit
			// button itself were tapped.
			photoAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> helper.getView(R.id.iv_edit_group).performClick());
		} else {
			llNoPhotoShow.setVisibility(View.VISIBLE);
			rvShowPhoto.setVisibility(View.GONE);
		}

		helper.setText(R.id.tv_group_name, item.getTitle());

		// Null or empty content falls back to a fixed placeholder text.
		if (!TextUtils.isEmpty(item.getContent())) {
			helper.setText(R.id.tv_group_des, item.getContent());
		} else {
			helper.setText(R.id.tv_group_des, "暂无描述");
		}
		helper.addOnClickListener(R.id.iv_edit_group);
	}
}
