/*
 * Lists album groups in two layouts picked by each entry's item type: item_sort_group_default_view
 * for type 1 and item_sort_group_view for type 0. Each row shows the album's title.
 */
package cn.ixbetec.ui.selectPhoto.adapter;

import android.text.TextUtils;

import cn.ixbetec.R;
import cn.ixbetec.ui.selectPhoto.control.AlbumController;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class ItemSortGroupAdapter extends BaseMultiItemQuickAdapter<AlbumController.AlbumEntry, BaseViewHolder> {

	public ItemSortGroupAdapter(ArrayList<AlbumController.AlbumEntry> list) {
		super(list);
		addItemType(1, R.layout.item_sort_group_default_view);
		addItemType(0, R.layout.item_sort_group_view);
	}

	@Override
	protected void convert(BaseViewHolder helper, AlbumController.AlbumEntry item) {
		// A null or empty title shows a fixed placeholder name instead.
		if (TextUtils.isEmpty(item.getTitle())) {
			helper.setText(R.id.tv_group_name, "未命名分组");
		} else {
			helper.setText(R.id.tv_group_name, item.getTitle());
		}
	}

}
