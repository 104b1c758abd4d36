/*
 * Supplies PageFragments for a book's content list through FixedPagerAdapter. In portrait each
 * pager item is one page. In landscape each item is a spread of a left and a right page.
 * getDataPosition, equals and getItemData work on content indices. editMode and hasCoverTop are
 * read only when a fragment is created. Since getItemPosition always returns POSITION_NONE,
 * calling notifyDataSetChanged rebuilds every fragment with the current values.
 */
package cn.ixbetec.open.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.open.event.FinishPageEvent;
import cn.ixbetec.open.ui.PageFragment;
import cn.ixbetec.open.ui.adapter.base.FixedPagerAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FixedPODViewPagerAdapter extends FixedPagerAdapter<TFOBookContentModel> {

    private TFOBookModel bookModel;
    private PageFragment curFragment;
    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    private boolean editMode = false;//编辑模式

    public FixedPODViewPagerAdapter(FragmentManager fm, TFOBookModel bookModel, boolean editMode) {
        super(fm);
        this.bookModel = bookModel;
        this.editMode = editMode;
    }

    public PageFragment getCurFragment() {
        return curFragment;
    }

    public TFOBookModel getBookModel() {
        return bookModel;
    }

    public void setBookModel(TFOBookModel bookModel) {
        this.bookModel = bookModel;
    }

    @Override
    public Fragment getItem(int i) {
        List<TFOBookContentModel> contents = bookModel.getContentList();
        // An empty or null list still yields a blank fragment, since getCount reports zero in that
        // case.
        if (contents == null || contents.size() == 0) return new PageFragment();

        if (singlePage()) {
            TFOBookContentModel page = contents.get(i);
            return PageFragment.newInstance(bookModel.getBookId(), bookModel.getBookType(), null, page, editMode,hasCoverTop);
        }
        // Example with 5 pages in landscape: item 0 gives right 0, left -1, which wraps to 4, so
        // the last page pairs with the first. Item 1 gives pages 1 and 2, and item 2 gives pages 3
        // and 4.
        int pos = i * 2;
        pos = pos == contents.size() ? 0 : pos;
        int posLeft = pos - 1;
        posLeft = posLeft == -1 ? contents.size() - 1 : posLeft;
        TFOBookContentModel pageLeft = contents.get(posLeft);
        TFOBookContentModel pageRight = contents.get(pos);
        return PageFragment.newInstance(bookModel.getBookId(), bookModel.getBookType(), pageLeft, pageRight, editMode,hasCoverTop);
    }

    private boolean singlePage() {
        return !bookModel.isLandScape();
    }

    /**
     * 返回该页对应的内容索引，横版时为左右两页
     */
    public int[] getContentIndex(int pos) {
        // Unlike getItem, nothing wraps here. In landscape, item 0 returns {-1, 0} and item 2
        // returns {3, 4}, so callers must handle a left index of -1.
        if (singlePage()) return new int[]{pos};
        pos = pos * 2;
        return new int[]{pos - 1, pos};
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Takes the fragment from the base class's mCurrentItems record for this position, so
        // getCurFragment follows the page on screen.
        curFragment = mCurrentItems.get(position).fragment;
    }

    @Override
    public int getCount() {
        List<TFOBookContentModel> contents = bookModel.getContentList();
        if (contents == null || contents.size() == 0) {
            // The event is posted on every call made while the list is empty, and the pager may
            // call getCount many times.
            EventBus.getDefault().post(new FinishPageEvent());
            return 0;
        }
        // In landscape, 5 pages give 5/2 + 1 = 3 spreads, and 4 pages also give 3.
        return singlePage() ? contents.size() : (contents.size() / 2) + 1;
    }

    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public int getDataPosition(TFOBookContentModel data) {
        // Matches by equals(). It returns the first match for duplicates and -1 if the page is
        // absent.
        return bookModel.getContentList().indexOf(data);
    }

    @Override
    public boolean equals(TFOBookContentModel d1, TFOBookContentModel d2) {
        // d1 must be non-null.
        return d1.equals(d2);
    }

    @Override
    public TFOBookContentModel getItemData(int position) {
        // The position is an index into the content list, not a pager item index. In landscape the
        // two differ.
        return bookModel.getContentList().get(position);
    }

    /**
     * Affects only fragments created after this call, for example after notifyDataSetChanged.
     */
    public void setHasCoverTop(boolean hasCoverTop) {
        this.hasCoverTop = hasCoverTop;
    }

    private boolean hasCoverTop=false;
}
