/*
 * Lists albums as rows, each holding a four-column grid of that album's photos that the user can
 * tick one at a time or all at once. Each bind wraps the album's photos in PackagingPhoto objects
 * that carry their index and hands them to an ItemAddPhotoForGroupAdapter with a select listener.
 * That listener keeps selectedPhotos, shared by all rows, in step with every checkbox report. It
 * also switches the row's select-all label and posts the whole map on the default EventBus after
 * each report.
 */
package cn.ixbetec.ui.selectPhoto.adapter;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.ixbetec.R;
import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.ui.selectPhoto.control.AlbumController;
import cn.ixbetec.ui.selectPhoto.event.AlbumPhotoMapHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AddPhotoForGroupAdapter extends BaseQuickAdapter<AlbumController.AlbumEntry, BaseViewHolder>
{

	/**
	 * Ticked photos per album, shared by every row and kept across rebinds; an album gets an entry
	 * on its first reported check state, so a missing key means nothing has been reported for it
	 * yet.
	 */
	private HashMap<AlbumController.AlbumEntry, ArrayList<AlbumController.PackagingPhoto>> selectedPhotos = new HashMap<>();

	public AddPhotoForGroupAdapter(ArrayList<AlbumController.AlbumEntry> datas)
	{
		super(R.layout.item_group_edit_photo_view, datas);
	}

	@Override
	protected void convert(BaseViewHolder helper, AlbumController.AlbumEntry item)
	{
		// The shared row layout is set up for selection here: edit button, description and
		// empty-state panel are hidden and the select-all label is shown.
		helper.getView(R.id.iv_edit_group).setVisibility(View.GONE);
		helper.getView(R.id.tv_select_all).setVisibility(View.VISIBLE);
		helper.getView(R.id.tv_group_des).setVisibility(View.GONE);
		helper.getView(R.id.ll_no_photo_show).setVisibility(View.GONE);
		helper.setText(R.id.tv_group_name, item.getTitle());

		RecyclerView rvShowPhoto = helper.getView(R.id.rv_photo_list);
		DefaultItemAnimator animator = (DefaultItemAnimator) rvShowPhoto.getItemAnimator();
		// With change animations off, cells are not cross-faded when select-all rebinds the whole
		// grid.
		animator.setSupportsChangeAnimations(false);

		ArrayList<AlbumController.PhotoEntry> imgs = item.getImgs();
		final ArrayList<AlbumController.PackagingPhoto> packagingPhotos = new ArrayList<>();
		// Each wrapper records its index i in imgs next to the photo.
		for (int i = 0; i < imgs.size(); i++)
		{
			packagingPhotos.add(new AlbumController.PackagingPhoto(i, imgs.get(i)));
		}
		rvShowPhoto.setLayoutManager(new GridLayoutManager(IxbeTecApp.getInstance().getApplicationContext(), 4));
		final ItemAddPhotoForGroupAdapter photoAdapter = new ItemAddPhotoForGroupAdapter(packagingPhotos);
		rvShowPhoto.setAdapter(photoAdapter);
		rvShowPhoto.setHasFixedSize(true);
		rvShowPhoto.setNestedScrollingEnabled(false);
		// Attached here so that every cell the grid binds, including rebinds after select-all,
		// reports its checked state into selectedPhotos.
		bindPhotoSelection(helper, item, photoAdapter);
		helper.getView(R.id.tv_select_all).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				for (AlbumController.PackagingPhoto photo : packagingPhotos)
				{
					// shouldSelectAll reads selectedPhotos, which this loop does not change, so
					// every photo gets the same value: all ticked unless the map already holds as
					// many photos as the album has, in which case all are cleared. E.g. 3 stored
					// of 5 gives true for all 5.
					photo.setCheck(shouldSelectAll(item));
				}

				// Rebinding every cell makes each one report its new state, and those reports
				// update selectedPhotos, the label and the EventBus post.
				photoAdapter.notifyItemRangeChanged(0, photoAdapter.getItemCount());
			}
		});
	}

	private boolean shouldSelectAll(AlbumController.AlbumEntry albumEntry)
	{
		// True when the album has no entry yet or its stored count differs from its photo count,
		// so only a full selection makes the tap clear instead.
		return selectedPhotos.get(albumEntry) == null || selectedPhotos.get(albumEntry).size() != albumEntry.getImgs().size();
	}

	private void bindPhotoSelection(final BaseViewHolder holder, final AlbumController.AlbumEntry item, final ItemAddPhotoForGroupAdapter adapter)
	{
		adapter.setSelectListener((photoHolder, itemData, isChecked) ->
		{
			// The album's list is created on its first report.
			ArrayList<AlbumController.PackagingPhoto> packagingPhotos = selectedPhotos.get(item);
			if (packagingPhotos == null)
			{
				selectedPhotos.put(item, new ArrayList<>());
				packagingPhotos = selectedPhotos.get(item);
			}

			if (isChecked)
			{
				// The contains checks keep a photo from being stored twice when a cell is rebound
				// with the same state, and make removal of an absent photo a no-op.
				if (!packagingPhotos.contains(itemData))
				{
					packagingPhotos.add(itemData);
				}
			}
			else
			{
				if (packagingPhotos.contains(itemData))
				{
					packagingPhotos.remove(itemData);
				}
			}

			// Compares counts only: 5 stored of 5 photos shows the all-selected label, any other
			// count the default one.
			if (packagingPhotos.size() == item.getImgs().size())
			{
				holder.setText(R.id.tv_select_all, "取消全选");
			}
			else
			{
				holder.setText(R.id.tv_select_all, "全选");
			}

			// Posted after every report, including those that come from plain rebinds.
			EventBus.getDefault().post(new AlbumPhotoMapHolder(selectedPhotos));
		});
	}
}
