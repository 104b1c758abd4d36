/*
 * Sorts the first category's books by update time, newest first, keeps only the first ten, then
 * rebuilds the fragment's tabs on the UI thread. The UI step reorders the fragment's
 * categorizedBooks into myBooks, with non-empty categories first. It then copies their names into
 * the static categoryNames array and rebuilds the view pager and indicator. The runnable reads and
 * writes the fragment's shared lists, so it assumes categorizedBooks already holds at least one
 * category.
 */
package cn.ixbetec.ui.myworks;

import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.MineBookObj;

import android.app.Activity;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class BookSortRunnable implements Runnable {
    final MyWorksFragment fragment;
    BookSortRunnable(MyWorksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // newest first
        Collections.sort(((MineBookObj) fragment.categorizedBooks.get(0)).getDataList(), new Comparator<BookObj>() {
            @Override
            public int compare(BookObj lhs, BookObj rhs) {
                long leftTime = lhs.getUpdateTime();
                long rightTime = rhs.getUpdateTime();

                if (leftTime == rightTime) {
                    return 0;
                }

                return leftTime > rightTime ? -1 : 1;
            }
        });
        List<BookObj> books = ((MineBookObj) fragment.categorizedBooks.get(0)).getDataList();
        // The list is trimmed in place, so a category of 14 books keeps indices 0 to 9 and loses
        // the four oldest.
        if (books != null && books.size() > 10) {
            books.subList(10, books.size()).clear();
        }

        Activity activity = fragment.getActivity();
        // getActivity returns null once the fragment is detached, so the UI rebuild is skipped but
        // the sort and trim have already happened.
        if (activity == null) {
            return;
        }
        // View changes are posted to the main thread, whatever thread runs this runnable.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                // non-empty categories first, empty ones after
                fragment.myBooks.clear();
                for (MineBookObj obj : fragment.categorizedBooks) {
                    if (obj.getDataList().size() > 0)
                        fragment.myBooks.add(obj);
                }

                // Each pass keeps the original order within its group, so categories A(empty), B,
                // C(empty) become B, A, C.
                for (MineBookObj obj : fragment.categorizedBooks) {
                    if (obj.getDataList().size() == 0)
                        fragment.myBooks.add(obj);
                }

                // Names are written by index so that tab i is titled with the category shown on
                // page i.
                for (int i = 0; i < fragment.myBooks.size(); i++) {
                    MyWorksFragment.categoryNames[i] = fragment.myBooks.get(i).getName();
                }

                fragment.initViewPager();

                fragment.initMagicIndicator();
            }
        });

    }
}
