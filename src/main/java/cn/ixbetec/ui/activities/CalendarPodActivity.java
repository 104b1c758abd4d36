/*
 * Shows the book's pages in the base activity's list, starting from the book_id extra. initView
 * wires the adapter and the state view's retry once. loadPages runs again on each retry: it shows
 * the loading state, requests the pages and replaces the list when the request succeeds.
 */
package cn.ixbetec.ui.activities;

import android.content.Context;
import android.content.Intent;

import cn.ixbetec.support.api.models.CalendarPodImgObj;
import cn.ixbetec.support.bases.BaseRecyclerViewActivity;
import cn.ixbetec.ui.adapters.CalendarPodAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A desk calendar's pages, one under the other (calendarBooK/getCalendarPodInfo); a sample book
 * is only looked at.
 */
public class CalendarPodActivity extends BaseRecyclerViewActivity {
    private final List<CalendarPodImgObj> pages = new ArrayList<>();
    private CalendarPodAdapter adapter;

    public static void start(Context context, String bookId, boolean isSample) {
        Intent intent = new Intent(context, CalendarPodActivity.class);
        intent.putExtra("book_id", bookId);
        intent.putExtra("is_sample", isSample);
        context.startActivity(intent);
    }

    public static void open(Context context, String bookId, boolean isSample) {
        start(context, bookId, isSample);
    }

    @Override
    protected void initView() {
        mPtrLayout.setEnabled(false); // the pages load once; the state view's retry loads them again
        adapter = new CalendarPodAdapter(pages);
        mPullRefreshList.setAdapter(adapter);
        mStateView.setOnRetryListener(this::loadPages);
        loadPages();
    }

    private void loadPages() {
        mStateView.loading();
        addSubscription(apiService.getCalendarPodInfo(getIntent().getStringExtra("book_id"), null)
                .compose(cn.ixbetec.support.utils.rx.SchedulerTransformers.io())
                .subscribe(response -> {
                    mStateView.finish();
                    // A failed response or a null list only clears the loading state and keeps the
                    // pages already shown; a thrown error goes to the state view's showException.
                    if (response.success() && response.getImgObjList() != null) {
                        // Clearing before adding makes a retry replace the pages rather than add a
                        // second copy.
                        pages.clear();
                        pages.addAll(response.getImgObjList());
                        adapter.setListData(pages);
                    }
                }, mStateView::showException));
    }
}
