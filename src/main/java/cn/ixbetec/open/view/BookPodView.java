/*
 * Every full setup stores the book and a freshly fitted scale in BookModelCache, builds a new
 * PODViewPagerAdapter over the fragment manager, and then notifies the init listener if one is
 * set. updatePodData instead swaps the book into the existing adapter. The scale fits the whole
 * book width, doubled for spreads, into the view. onMeasure sizes the view to the book's aspect
 * when the height is not fixed, and onSizeChanged refits the scale once the real size is known.
 * Each page selection refreshes the page-number tip and posts the appear callback.
 */
package cn.ixbetec.open.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.ixbetec.open.TFOpen;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.open.event.OnPagerWillAppearEvent;
import cn.ixbetec.open.model.BookModelCache;
import cn.ixbetec.open.ui.PageFragment;
import cn.ixbetec.open.ui.adapter.PODViewPagerAdapter;
import cn.ixbetec.open.ui.preview.OnPodPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a book page by page (or spread by spread for books in spreads) in a pager, scaled to fit
 * the view, with an optional page-number tip. The scale is kept in BookModelCache for the pages.
 */
public class BookPodView extends FrameLayout {

    /**
     * Told once the pager has its pages.
     */
    public interface OnAdapterInitListener {
        /**
         * Called at the end of each full setupPodData, once the adapter is on the pager;
         * updatePodData does not call it.
         */
        void onInitListener();
    }

    protected TFOBookModel tfoBookModel;
    private final PodViewPager viewPager;
    private final TextView numTip;
    private PODViewPagerAdapter adapter;
    /**
     * 1 until the first setup; afterwards whatever calcPageScale gives, mirrored in
     * BookModelCache.
     */
    private float pageScale = 1f;
    private boolean hasCoverTop;
    private boolean editMode;
    private boolean showNumTip = true;
    private OnAdapterInitListener onAdapterInitListener;
    private OnPagerWillAppearEvent onPagerWillAppear;

    public BookPodView(Context context) {
        this(context, null);
    }

    public BookPodView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new PodViewPager(context);
        // Fragment pager adapters place their pages into the container by id, so the pager needs
        // an id unique in the window.
        viewPager.setId(View.generateViewId());
        // A setup later replaces this with clipContent, for both the pager and this view.
        viewPager.setClipChildren(false);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        numTip = new TextView(context);
        numTip.setTextColor(Color.GRAY);
        addView(numTip, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateNumTip();
                // Posted, so the callback measures the newly selected page after it has been laid
                // out.
                post(BookPodView.this::notifyPagerWillAppear);
            }
        });
    }

    public void setupPodData(FragmentManager fm, TFOBookModel bookModel, boolean clipContent) {
        setupPodData(fm, false, bookModel, clipContent);
    }


    /**
     * The listener is called once, straight after setup, with the page count, the index and the
     * shown pages; it is not kept for later page changes.
     */
    public void setupPodData(FragmentManager fm, boolean isCover, TFOBookModel bookModel, boolean clipContent,
                             OnPodPageChangeListener podPageChangeListener) {
        setupPodData(fm, isCover, bookModel, clipContent);
        if (podPageChangeListener != null) {
            podPageChangeListener.onPageSelected(getPageCount(), getCurrentIndex(), getCurrentPageData());
        }
    }

    /**
     * Shows a copy of a book that is being edited: its pages are shown as stickers.
     */
    public void setupCopyedPodData(FragmentManager fm, TFOBookModel bookModel, boolean clipContent) {
        // Nothing clears editMode, so every later setup on this view also builds its adapter in
        // edit mode.
        editMode = true;
        setupPodData(fm, false, bookModel, clipContent);
    }

    public void setupPodData(FragmentManager fm, boolean isCover, TFOBookModel bookModel, boolean clipContent) {
        this.tfoBookModel = bookModel;
        // The book and its scale are in BookModelCache before the adapter creates any page.
        BookModelCache.getInstance().setBookModel(bookModel);
        setClipChildren(clipContent);
        viewPager.setClipChildren(clipContent);
        // With no width yet, this keeps the cached scale, and onSizeChanged corrects it after
        // layout.
        pageScale = calcPageScale();
        BookModelCache.getInstance().setBookScale(pageScale);
        adapter = new PODViewPagerAdapter(fm, bookModel, editMode);
        adapter.setHasCoverTop(hasCoverTop);
        // A limit of 0 or less in the config leaves the pager's own offscreen limit in place.
        if (TFOpen.getInstance().getConfig().getOffscreenPageLimit() > 0) {
            viewPager.setOffscreenPageLimit(TFOpen.getInstance().getConfig().getOffscreenPageLimit());
        }
        viewPager.setAdapter(adapter);
        updateNumTip();
        requestLayout();
        if (onAdapterInitListener != null) {
            onAdapterInitListener.onInitListener();
        }
        // Posted for the same reason as on page selection: the first page is laid out before its
        // position is measured.
        post(this::notifyPagerWillAppear);
    }

    /**
     * Shows the pages of bookModel in place of those shown, at the same index.
     */
    public void updatePodData(TFOBookModel bookModel) {
        this.tfoBookModel = bookModel;
        BookModelCache.getInstance().setBookModel(bookModel);
        if (adapter != null) {
            int index = getCurrentIndex();
            adapter.setBookModel(bookModel);
            adapter.notifyDataSetChanged();
            // Keeps the old index where it still exists. Index 5 with a new count of 3 lands on 2,
            // and a count of 0 lands on 0; false jumps without animation.
            viewPager.setCurrentItem(Math.min(index, Math.max(adapter.getCount() - 1, 0)), false);
            updateNumTip();
        }
    }

    private float calcPageScale() {
        // A book in spreads shows two pages side by side, so its width counts twice. Example: a
        // 500 by 700 spread in a 1080 by 900 view gives min(1080/1000, 900/700) = min(1.08, 1.29)
        // = 1.08.
        float bookWidth = tfoBookModel.getBookWidth() * (tfoBookModel.isLandScape() ? 2 : 1);
        float bookHeight = tfoBookModel.getBookHeight();
        if (bookWidth <= 0 || bookHeight <= 0 || getWidth() <= 0) {
            return BookModelCache.getInstance().getBookScale();
        }
        float scale = getWidth() / bookWidth;
        // A height of 0 fits by width alone.
        if (getHeight() > 0) {
            scale = Math.min(scale, getHeight() / bookHeight);
        }
        return scale;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This applies only when the height is not fixed. The height is derived from the width at
        // the book's aspect, then capped by an AT_MOST limit. Example: width 1080 with a single
        // 500 by 700 page gives 1512, cut to 1200 under AT_MOST 1200.
        if (tfoBookModel != null && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY
                && tfoBookModel.getBookWidth() > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            float bookWidth = tfoBookModel.getBookWidth() * (tfoBookModel.isLandScape() ? 2 : 1);
            int height = Math.round(width * tfoBookModel.getBookHeight() / bookWidth);
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * A book set up before the view had its size is drawn again at the scale that fits.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (adapter != null && tfoBookModel != null && calcPageScale() != pageScale) {
            pageScale = calcPageScale();
            BookModelCache.getInstance().setBookScale(pageScale);
            // Posted, so the adapter refresh runs after the current layout pass rather than inside
            // it.
            post(this::notifyDataSetChanged);
        }
    }

    private void notifyPagerWillAppear() {
        PageFragment fragment = getCurFragment();
        // Nothing is reported until there is a listener and the current fragment has its page
        // view.
        if (onPagerWillAppear == null || fragment == null || fragment.getPageView() == null) {
            return;
        }
        PageView pageView = fragment.getPageView();
        int[] pageLocation = new int[2];
        int[] ownLocation = new int[2];
        pageView.getLocationInWindow(pageLocation);
        getLocationInWindow(ownLocation);
        // Window positions are subtracted to get the page's rect in this view's coordinates. A
        // page at (40, 300) in a view at (0, 200) gives left 40 and top 100.
        int left = pageLocation[0] - ownLocation[0];
        int top = pageLocation[1] - ownLocation[1];
        onPagerWillAppear.onPagerAppear(pageView, new Rect(left, top, left + pageView.getWidth(), top + pageView.getHeight()));
    }

    private void updateNumTip() {
        numTip.setVisibility(showNumTip && adapter != null && adapter.getCount() > 0 ? View.VISIBLE : View.GONE);
        if (adapter != null) {
            // The tip is 1-based: index 0 of 12 pages reads 1/12.
            numTip.setText(String.format("%d/%d", getCurrentIndex() + 1, adapter.getCount()));
        }
    }

    /**
     * The pages shown: one page, or the left and the right page of the spread.
     */
    public List<TFOBookContentModel> getCurrentPageData() {
        List<TFOBookContentModel> pages = new ArrayList<>(2);
        // Returns an empty list, never null, when there is no adapter, no book or no content.
        if (adapter == null || tfoBookModel == null || tfoBookModel.getContentList().isEmpty()) {
            return pages;
        }
        List<TFOBookContentModel> contents = tfoBookModel.getContentList();
        // The adapter maps the pager position to content indexes. -1 becomes the last content and
        // an index past the end becomes the first, so with 10 contents, [-1, 0] gives contents 9
        // and 0.
        for (int index : adapter.getContentIndex(getCurrentIndex())) {
            if (index == -1) {
                index = contents.size() - 1;
            } else if (index >= contents.size()) {
                index = 0;
            }
            pages.add(contents.get(index));
        }
        return pages;
    }

    public PageFragment getCurFragment() {
        return adapter == null ? null : adapter.getCurFragment();
    }

    public float getPageScale() {
        return pageScale;
    }

    public int getCurrentIndex() {
        return viewPager.getCurrentItem();
    }

    public void setCurrentIndex(int index) {
        viewPager.setCurrentItem(index);
    }

    public int getPageCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    /**
     * ViewPager clamps the item to its range, so at either end these calls leave the page where it
     * is.
     */
    public void clickNext() {
        viewPager.setCurrentItem(getCurrentIndex() + 1);
    }

    public void clickPre() {
        viewPager.setCurrentItem(getCurrentIndex() - 1);
    }

    public void notifyDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            updateNumTip();
        }
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    public void clearOnPageChangeListeners() {
        viewPager.clearOnPageChangeListeners();
    }

    /**
     * Kept so the next setup passes it to the new adapter, and applied at once to the current one.
     */
    public void setHasCoverTop(boolean hasCoverTop) {
        this.hasCoverTop = hasCoverTop;
        if (adapter != null) {
            adapter.setHasCoverTop(hasCoverTop);
        }
    }

    public void setOnAdapterInitListener(OnAdapterInitListener onAdapterInitListener) {
        this.onAdapterInitListener = onAdapterInitListener;
    }

    public void setOnPagerWillAppear(OnPagerWillAppearEvent onPagerWillAppear) {
        this.onPagerWillAppear = onPagerWillAppear;
    }

    /**
     * 0 lets the pages be swiped both ways, 1 only back to earlier pages, 2 only on to later ones.
     */
    public void setViewPageScrollDirection(int direction) {
        // blocked tests only for 1 and 2, so any other value allows both directions.
        viewPager.direction = direction;
    }

    public void showNumTip(boolean show) {
        this.showNumTip = show;
        updateNumTip();
    }

    /**
     * A ViewPager whose swipes can be kept to one direction.
     */
    private static class PodViewPager extends ViewPager {
        int direction;
        private float downX;

        PodViewPager(Context context) {
            super(context);
        }

        private boolean blocked(MotionEvent ev) {
            // A down event is never blocked, so taps still reach the pages; it only records where
            // the swipe starts.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                downX = ev.getX();
                return false;
            }
            float dx = ev.getX() - downX;
            // dx is measured from the down point: down at 300 and a move at 250 give -50, which is
            // blocked under direction 1.
            return (direction == 1 && dx < 0) || (direction == 2 && dx > 0);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // A blocked event is neither intercepted nor consumed by the pager.
            return !blocked(ev) && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return !blocked(ev) && super.onTouchEvent(ev);
        }
    }
}
