/*
 * Pages through a list of books, creating a MineTimeBookFragment for each position with the shared
 * layout type and display mode.
 */
package cn.ixbetec.ui.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.ui.fragments.MineTimeBookFragment;

import java.util.List;

public class BookFragmentPagerAdapter extends FragmentStatePagerAdapter {
    List<BookObj> books;
    int layoutType;
    int displayMode;

    public BookFragmentPagerAdapter(FragmentManager fm, List<BookObj> books, int layoutType, int displayMode) {
        super(fm);
        this.books = books;
        this.layoutType = layoutType;
        this.displayMode = displayMode;
    }

    /**
     * Replaces the list and notifies the pager so the pages are rebuilt from it.
     */
    public void setBooks(List<BookObj> books) {
        this.books = books;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return books.size();
    }

    @Override
    public Fragment getItem(int position) {
        return MineTimeBookFragment.newInstance(books.get(position), layoutType, displayMode);
    }

    /**
     * Returning POSITION_NONE for every fragment makes the pager destroy and recreate all pages on
     * each data change.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
