package cn.ixbetec.pod;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * A {@link PagerAdapter} that implements view caching. This adapter should be used instead of {@link
 * android.support.v4.view.PagerAdapter} when there is a relatively large number of items in the data set.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    private final RecycleBin recycleBin;

    public RecyclingPagerAdapter() {
        this(new RecycleBin());
    }

    /**
     * @param recycleBin A {@link RecycleBin}
     */
    RecyclingPagerAdapter(RecycleBin recycleBin) {
        this.recycleBin = recycleBin;
        // getViewTypeCount is called from the constructor, before subclass fields are initialised.
        // Overrides must therefore return a value that does not depend on those fields, and it
        // must be at least 1.
        recycleBin.setViewTypeCount(getViewTypeCount());
    }

    /**
     * @see android.support.v4.view.PagerAdapter
     */
    @Override
    public void notifyDataSetChanged() {
        // Moves the active views into the scrap piles before the pager re-queries its items.
        recycleBin.scrapActiveViews();
        super.notifyDataSetChanged();
    }
    
    /**
     * @return Return the number of types of Views that will be returned by {@link
     * #getView(int, android.view.View, android.view.ViewGroup)}. Each type represents a set of views  that can be
     * converted
     *
     * @see #getItemViewType(int)
     */
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Get the type of View that will be created by {@link #getView(int, android.view.View, android.view.ViewGroup)}
     * for the specified item.
     *
     * @param position The position of the item within the adapter's data set whose view type we want.
     */
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * @see android.support.v4.view.PagerAdapter#instantiateItem(android.view.ViewGroup, int)
     */
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // getItemViewType must return -1 or a value in [0, getViewTypeCount()). -1 opts out of
        // recycling. Any other out-of-range value makes destroyItem throw when more than one type
        // exists.
        int viewType = getItemViewType(position);
        View view = null;
        // a view type of -1 is never recycled
        if (viewType != -1) {
            view = recycleBin.getScrapView(position, viewType);
        }
        // getView must return a view that has no parent, since addView throws
        // IllegalStateException for a view that is already attached.
        view = getView(position, view, container);
        
        container.addView(view);

        // The view itself is the page key, and isViewFromObject compares by identity.
        return view;
    }

    /**
     * @see android.support.v4.view.PagerAdapter#destroyItem(android.view.ViewGroup, int, Object)
     */
    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        // The type is recomputed from the position at this point. If the data changed since
        // instantiation, it may differ from the type the view was built for.
        int viewType = getItemViewType(position);
        if (viewType != -1) {
            recycleBin.addScrapView(view, position, viewType);
        }
    }

    /**
     * @see android.support.v4.view.PagerAdapter#isViewFromObject(android.view.View, Object)
     */
    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Returns a View to be used by a Pager. This is called when a View is needed for the pager at position
     * <code>position</code>. If the <code>convertView</code> is not null, it is a View previously returned by this
     * method and may be reused.
     *
     * @param position    The position that needs a View
     * @param convertView This is the last View returned by this method and is not used by the caller anymore, so you can
     *                    re-use it. Null if there's no recycled View.
     * @param container   This is the container in which your View will be used. Do not attach or detach on this view.
     *
     * @return A View that represents the data at <code>position</code>
     */
    public abstract View getView(int position, View convertView, ViewGroup container);

}
