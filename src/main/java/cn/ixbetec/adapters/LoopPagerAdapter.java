/*
 * Supplies banner pages to a CountedAdapter as an endless carousel. With at least one banner,
 * getCount reports Integer.MAX_VALUE and each page index is wrapped onto the list by modulo.
 * getView reuses a holder stored on the convert view, loads the image with Glide and tags the
 * image with the string a click should use.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.R;
import cn.ixbetec.api.models.HomeBannerItem;
import cn.ixbetec.pod.CountedAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 无限轮播的PagerAdapter
 */
public class LoopPagerAdapter extends CountedAdapter {

	private final List<HomeBannerItem> banners;
	private final int size;
	/**
	 * Set once from the banner count; it is false only for an empty list, and then getCount is 0.
	 */
	private boolean looping;
	/**
	 * Refreshed from the container on each getView call; the holder's click handler reads it.
	 */
	Context context;

	public LoopPagerAdapter(List<HomeBannerItem> banners) {
		this.banners = banners;
		this.size = banners.size();
		looping = size > 0;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup container) {
		context = container.getContext();
		final LoopPagerAdapter$ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context)
					.inflate(R.layout.item_home_banner, container, false);
			holder = new LoopPagerAdapter$ViewHolder(this,convertView);
			convertView.setTag(holder);
		} else {
			holder = (LoopPagerAdapter$ViewHolder) convertView.getTag();
		}

		HomeBannerItem entity = banners.get(toRealPosition(position));
		String pic = entity.adImgUrl;
		Glide.with(context).load(pic).into(holder.imageView);
		// An adUri that starts with http is used first; otherwise the image URL itself becomes the
		// click target.
		if (!TextUtils.isEmpty(entity.adUri) && entity.adUri.startsWith("http")) {
			holder.imageView.setTag(2131231570, entity.adUri);
		} else {
			holder.imageView.setTag(2131231570, pic);
		}

		return convertView;
	}

	private int toRealPosition(int position) {
		if (!looping) {
			return position;
		}
		// With 3 banners, page 7 maps to 7 % 3 = 1.
		int realPosition = position % size;
		return realPosition;
	}


	@Override
	public int getCount() {
		return looping ? Integer.MAX_VALUE : banners.size();
	}
}
