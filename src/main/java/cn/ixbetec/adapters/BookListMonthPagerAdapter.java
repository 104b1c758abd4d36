/*
 * Pages through months as calendar grids, one seven-column GridView per page, built fresh in
 * instantiateItem and removed in destroyItem. Page numbers map to months relative to today. Each
 * page's CalendarAdapter gets that month's date list from the shared BookLineResponse. The item
 * click listener, cell size and padding given to the constructor are shared by every page.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;

import cn.ixbetec.models.BookLineResponse;
import cn.ixbetec.views.calendarview.CalendarAdapter;

import java.util.Calendar;

public class BookListMonthPagerAdapter extends PagerAdapter {

    private Context         context;
    BookLineResponse        bookLineResponse;
    AdapterView.OnItemClickListener itemClickListener;
    int                     cellSize;
    int                     padding;

    public BookListMonthPagerAdapter(Context context, BookLineResponse bookLineResponse, AdapterView.OnItemClickListener onItemClickListener, int cellSize, int padding) {
        this.context = context;
        this.cellSize = cellSize;
        this.bookLineResponse = bookLineResponse;
        this.padding = padding;
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        // Gives 34000 pages on each side of page 34000, which shows the current month; see the
        // offset in instantiateItem.
        return 68001;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        Calendar instance = Calendar.getInstance();
        // Page i shifts today by i - 34000 months: page 34000 is this month, 34002 two months
        // ahead, 33999 last month. Calendar.add rolls the year over and clamps the day, so the
        // year and month read below are correct.
        instance.add(Calendar.MONTH, i - 34000);

        // A square seven cells wide and seven cells high, matching the seven columns.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(cellSize * 7, cellSize * 7);
        GridView gridView = new GridView(context);
        gridView.setBackgroundColor(Color.parseColor("#1e4a79"));
        gridView.setLayoutParams(layoutParams);
        gridView.setNumColumns(7);
        gridView.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE);
        gridView.setDrawSelectorOnTop(true);
        gridView.setOnItemClickListener(itemClickListener);
        // Calendar.MONTH counts from 0, so one is added: for March, MONTH is 2 and getDateList
        // receives 3.
        CalendarAdapter mCalendarAdapter = new CalendarAdapter(context, instance, bookLineResponse.getDateList(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH) + 1), cellSize);
        gridView.setAdapter(mCalendarAdapter);

        // Index 0 puts the new page first among the container's children; the grid is returned as
        // its own page key for isViewFromObject.
        viewGroup.addView(gridView, 0);
        gridView.setPadding(padding, 0, padding, 0);
        return gridView;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object o) {
        viewGroup.removeView((View) o);
    }


}
