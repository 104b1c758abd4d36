/*
 * Pages a book's content into PageFragments on top of FragmentStatePagerAdapter, which saves and
 * destroys fragments that leave the pager's range. Portrait shows one page per item, and landscape
 * shows a spread of two. editMode and hasCoverTop are passed into each newly created fragment.
 * Since getItemPosition always returns POSITION_NONE, calling notifyDataSetChanged recreates every
 * fragment from the current book model and flags.
 */
package cn.ixbetec.open.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.open.event.FinishPageEvent;
import cn.ixbetec.open.ui.PageFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PODViewPagerAdapter extends FragmentStatePagerAdapter {

    private TFOBookModel bookModel;
    private PageFragment curFragment;
    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    private boolean editMode=false;//编辑模式

    public PODViewPagerAdapter(FragmentManager fm, TFOBookModel bookModel, boolean editMode) {
        super(fm);
        this.bookModel = bookModel;
        this.editMode=editMode;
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
        if (contents == null || contents.size() == 0) return new PageFragment();

        if (singlePage()) {
            TFOBookContentModel page = contents.get(i);
            return PageFragment.newInstance(bookModel.getBookId(), bookModel.getBookType(), null, page, editMode,hasCoverTop);
        }
        // Example with 3 pages in landscape: item 0 wraps its left index -1 to 2, giving the
        // spread 2 and 0, and item 1 gives 1 and 2.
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
        // Landscape item 1 returns {1, 2}, but item 0 returns {-1, 0} without the wrap that
        // getItem applies.
        if (singlePage()) return new int[]{pos};
        pos = pos * 2;
        return new int[]{pos - 1, pos};
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The object is the fragment the pager made primary, so getCurFragment returns null until
        // the first call.
        curFragment = (PageFragment) object;
    }

    @Override
    public int getCount() {
        List<TFOBookContentModel> contents = bookModel.getContentList();
        if (contents == null || contents.size() == 0) {
            // Posted on each call while the list is empty, which may happen several times.
            EventBus.getDefault().post(new FinishPageEvent());
            return 0;
        }
        // For example, 3 pages in landscape give 3/2 + 1 = 2 spreads.
        return singlePage() ? contents.size() : (contents.size() / 2) + 1;
    }

    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    /**
     * Takes effect only for fragments created later, for example after notifyDataSetChanged.
     */
    public void setHasCoverTop(boolean hasCoverTop) {
        this.hasCoverTop = hasCoverTop;
    }

    private boolean hasCoverTop=false;
}
