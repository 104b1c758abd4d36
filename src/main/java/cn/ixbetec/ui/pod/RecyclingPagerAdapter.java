/*
 * Base PagerAdapter whose page objects are the Views themselves, reusing removed views through a
 * ViewRecycler. Subclasses supply getView and may override getViewTypeCount and getItemViewType.
 * Pages removed by destroyItem are stored as scrap by position and type, and instantiateItem
 * offers a matching scrap view to getView for reuse.
 */
package cn.ixbetec.ui.pod;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class RecyclingPagerAdapter extends PagerAdapter {
	private final ViewRecycler recycler;

	public RecyclingPagerAdapter() {
		this(new ViewRecycler());
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		View view = (View) object;
		container.removeView(view);
		// A view type of -1 marks a page that must not be recycled; its view is dropped instead of
		// kept as scrap.
		int viewType = getItemViewType(position);
		if (viewType != -1)
			recycler.addScrapView(view, position, viewType);
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// Valid because instantiateItem returns the page View itself as the key object.
		return view == object;
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		int viewType = getItemViewType(position);
		// getView receives null when nothing is available to reuse, so implementations must handle
		// both a null and a recycled convertView.
		View recycledView = viewType != -1 ? recycler.obtainScrapView(position, viewType) : null;
		View view = getView(position, recycledView, container);
		container.addView(view);
		return view;
	}

	public int getViewTypeCount() {
		return 1;
	}

	public int getItemViewType(int position) {
		return 0;
	}

	public abstract View getView(int position, View convertView, ViewGroup container);
	
	@Override
	public void notifyDataSetChanged() {
		// Active views are moved to scrap before the superclass reacts to the change, so rebuilt
		// pages can reuse them.
		recycler.scrapActiveViews();
		super.notifyDataSetChanged();
	}

	RecyclingPagerAdapter(ViewRecycler recycler) {
		this.recycler = recycler;
		// The pile count is fixed here, during construction, from getViewTypeCount.
		recycler.setViewTypeCount(getViewTypeCount());
	}
}
