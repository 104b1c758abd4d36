/*
 * Lists albums in a popup, one row per album that shows the album's title.
 */
package cn.ixbetec.ui.selectPhoto.adapter;

import cn.ixbetec.R;
import cn.ixbetec.ui.selectPhoto.control.AlbumController;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PopupListAdapter extends BaseQuickAdapter<AlbumController.AlbumEntry, BaseViewHolder> {

	public PopupListAdapter(List<AlbumController.AlbumEntry> list) {
		super(R.layout.item_popup_list, list);
	}


	@Override
	protected void convert(BaseViewHolder helper, AlbumController.AlbumEntry item) {

		helper.setText(R.id.tv_album_name, item.getTitle());
	}
}
