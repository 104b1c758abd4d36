/*
 * Per-view-type store of detached pager views, keyed by the position they last showed. Pile 0 is
 * used directly when there is a single type, otherwise the type indexes into an array of piles.
 * setViewTypeCount must run first to build the piles. Views come in through addScrapView or
 * scrapActiveViews, and obtainScrapView hands one back, preferring the view that last showed the
 * same position.
 */
package cn.ixbetec.ui.pod;

import android.os.Build;
import android.util.SparseArray;
import android.view.View;

public class ViewRecycler {

	private SparseArray<View>[] scrapViews;
	private int viewTypeCount;
	private SparseArray<View> currentScrap;

	private View[] activeViews = new View[0];
	private int[] activeViewTypes = new int[0];

	/**
	 * Returns and removes the view stored for this exact position if there is one; otherwise it
	 * takes the entry with the largest key, as SparseArray keeps keys in ascending order. Example:
	 * keys {1, 3, 5} and position 3 give back view 3, while position 4 gives back view 5. An empty
	 * pile yields null.
	 */
	static View getScrapView(SparseArray<View> scrap, int position) {
		int size = scrap.size();

		if (size > 0) {
			// See if we still have a view for this position.
			for (int i = 0; i < size; i++) {
				int fromPosition = scrap.keyAt(i);
				View view = scrap.get(fromPosition);

				if (fromPosition == position) {
					scrap.remove(fromPosition);
					return view;
				}
			}

			size--;
			View scrapView = scrap.valueAt(size);
			scrap.remove(scrap.keyAt(size));
			return scrapView;
		} else {
			return null;
		}
	}

	private void pruneScrapViews() {
		// Each pile is trimmed to at most as many views as the active-view array holds, removing
		// entries from the highest keys downward.
		final int maxViews = activeViews.length;
		final int viewTypeCount = this.viewTypeCount;
		final SparseArray<View>[] scrapViews = this.scrapViews;

		for (int i = 0; i < viewTypeCount; ++i) {
			final SparseArray<View> scrapPile = scrapViews[i];
			int size = scrapPile.size();
			// Example: 5 scrap views and 2 active slots give extras 3, removing the entries at
			// indices 4, 3 and 2; zero or negative extras remove nothing.
			final int extras = size - maxViews;
			size--;
			int j = 0;
			
			while(j < extras) {
				scrapPile.remove(scrapPile.keyAt(size--));
				j++;
			}
		}
	}

	public void setViewTypeCount(int viewTypeCount) {
		// At least one pile is needed, since pile 0 backs the single-type fast path.
		if (viewTypeCount < 1) {
			throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
		}
		// noinspection unchecked
		SparseArray<View>[] scrap = new SparseArray[viewTypeCount];
		for (int i = 0; i < viewTypeCount; i++) {
			scrap[i] = new SparseArray<View>();
		}
		this.viewTypeCount = viewTypeCount;
		currentScrap = scrap[0];
		scrapViews = scrap;
	}

	View obtainScrapView(int position, int viewType) {
		// With one type the viewType argument is ignored; with several, an out-of-range type
		// returns null rather than throwing.
		if (viewTypeCount == 1) {
			return getScrapView(currentScrap, position);
		} else {
			if (viewType >= 0 && viewType < scrapViews.length) {
				return getScrapView(scrapViews[viewType], position);
			}
		}
		return null;
	}

	void addScrapView(View scrap, int position, int viewType) {
		if (viewTypeCount == 1) {
			// Keyed by position, so a second view added for the same position replaces the first.
			currentScrap.put(position, scrap);
		} else {
			scrapViews[viewType].put(position, scrap);
		}

		// setAccessibilityDelegate exists from API 14, so older platforms skip clearing the
		// delegate.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			scrap.setAccessibilityDelegate(null);
		}
	}

	void scrapActiveViews() {
		final View[] activeViews = this.activeViews;
		final int[] activeViewTypes = this.activeViewTypes;
		final boolean multipleScraps = viewTypeCount > 1;

		SparseArray<View> scrapPile = currentScrap;

		final int count = activeViews.length;
		// Each non-null slot is emptied and its type set to -1 before deciding whether to keep the
		// view, so the slot is released even when the view is discarded.
		for (int i = count - 1; i >= 0; --i) {
			final View victim = activeViews[i];
			if (victim != null) {
				int whichScrap = activeViewTypes[i];

				activeViews[i] = null;
				activeViewTypes[i] = -1;

				if (shouldRecycleViewType(whichScrap)) {
					if (multipleScraps) {
						scrapPile = scrapViews[whichScrap];
					}
					// The scrap key is the slot index i.
					scrapPile.put(i, victim);

					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
						victim.setAccessibilityDelegate(null);
					}
				}
			}
		}

		// Pruning runs after all active views are moved, so each pile is capped by the active-slot
		// count.
		pruneScrapViews();
	}

	protected boolean shouldRecycleViewType(int viewType) {
		// Negative types mean "do not recycle"; subclasses can override this to exclude more
		// types.
		return viewType >= 0;
	}
}
