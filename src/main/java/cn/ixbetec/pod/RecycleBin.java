package cn.ixbetec.pod;

import android.os.Build;
import android.util.SparseArray;
import android.view.View;

/**
 * Holds detached views per view type, keyed by the adapter position they last showed, so the pager
 * can hand them back for reuse.
 */
public class RecycleBin {

	private SparseArray<View>[] scrapViews;
    private int viewTypeCount;
    private SparseArray<View> mainScrap;
	private View[] activeViews = new View[0];
    private int[] activeViewPositions = new int[0];


    /**
     * Must be called before any other method, because the piles are created here. Calling it again
     * drops every stored view. Pile 0 doubles as mainScrap for the single-type case.
     */
    public void setViewTypeCount(int viewTypeCount) {
        if (viewTypeCount < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }
        //noinspection unchecked
        SparseArray<View>[] scrapViews = new SparseArray[viewTypeCount];
        for (int i = 0; i < viewTypeCount; i++) {
            scrapViews[i] = new SparseArray<View>();
        }
        this.viewTypeCount = viewTypeCount;
        mainScrap = scrapViews[0];
        this.scrapViews = scrapViews;
    }

    protected boolean isValidViewType(int viewType) {
        return viewType >= 0;
    }

    /**
     * @return A view from the ScrapViews collection. These are unordered.
     */
    View getScrapView(int position, int viewType) {
        // With a single type the viewType argument is ignored. With several types, an out-of-range
        // type yields null rather than an exception.
        if (viewTypeCount == 1) {
            return retrieveScrapView(mainScrap, position);
        } else if (viewType >= 0 && viewType < scrapViews.length) {
            return retrieveScrapView(scrapViews[viewType], position);
        }
        return null;
    }

    /**
     * Put a view into the ScapViews list. These views are unordered.
     *
     * @param scrap The view to add
     */
    void addScrapView(View scrap, int position, int viewType) {
        // With more than one type, viewType must lie in [0, count) or the array access throws. A
        // view already stored under this position is replaced.
        if (viewTypeCount == 1) {
            mainScrap.put(position, scrap);
        } else {
            scrapViews[viewType].put(position, scrap);
        }

        // setAccessibilityDelegate exists only from API 14. Clearing it lets a reused view start
        // without a delegate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            scrap.setAccessibilityDelegate(null);
        }
    }

    /**
     * Move all views remaining in activeViews to scrapViews.
     */
	void scrapActiveViews() {
        final View[] activeViews = this.activeViews;
        final int[] activePositions = this.activeViewPositions;
        final boolean multipleScraps = viewTypeCount > 1;

        SparseArray<View> scrapViews = mainScrap;

        // activeViewPositions holds the view type of each slot, and the slot index becomes the
        // scrap key. Slots are cleared before the type check, so ignored views are dropped as
        // well.
        for (int i = activeViews.length - 1; i >= 0; i--) {
            final View victim = activeViews[i];
            if (victim != null) {
                int whichScrap = activePositions[i];

                activeViews[i] = null;
                activePositions[i] = -1;

                if (!isValidViewType(whichScrap)) {
                    // Do not move views that should be ignored
                    continue;
                }

                if (multipleScraps) {
                    scrapViews = this.scrapViews[whichScrap];
                }
                scrapViews.put(i, victim);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    victim.setAccessibilityDelegate(null);
                }
            }
        }

        trimScrapHeap();
    }

    /**
     * makes sure that the size of scrapViews does not exceed the size of activeViews.
     */
    @SuppressWarnings("unchecked")
    private void trimScrapHeap() {
        // Each pile is capped at activeViews.length, and the largest keys are removed first. For
        // example, a pile of 5 with 2 active views loses its entries at indices 4, 3 and 2. While
        // activeViews is empty, every pile is emptied.
        final int activeViewsCount = activeViews.length;
        final int typeCount = viewTypeCount;
        final SparseArray<View>[] scrapViews = this.scrapViews;

        for (int i = 0; i < typeCount; i++) {
            SparseArray<View> scrapPile = scrapViews[i];

            int size = scrapPile.size();
            final int extras = size - activeViewsCount;
            size--;
            for (int j = 0; j < extras; j++) {
                scrapPile.remove(scrapPile.keyAt(size--));
            }
        }
    }

    /**
     * Takes a view out of the given scrap pile: the one stored for position if there is one,
     * otherwise the last one in the pile.
     *
     * @param scrapViews The scrap pile to take the view from
     * @param position   The position the returned view will be used for
     *
     * @return The removed view, or null if the pile is empty
     */
    static View retrieveScrapView(SparseArray<View> scrapViews, int position) {
        // An exact position match is preferred; otherwise the view with the largest key is taken.
        // For example, keys {2, 5, 9} and position 4 return the view stored under 9.
        int index = scrapViews.size();
        if (index > 0) {
            // See if we still have a view for this position.
            for (int i = 0; i < index; i++) {
                int fromPosition = scrapViews.keyAt(i);
                View view = scrapViews.get(fromPosition);
                if (fromPosition == position) {
                    scrapViews.remove(fromPosition);
                    return view;
                }
            }
            int first = scrapViews.size() - 1;
            View view = scrapViews.valueAt(first);
            scrapViews.remove(scrapViews.keyAt(first));
            return view;
        }
        return null;
    }
}
