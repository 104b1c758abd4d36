/*
 * Pages through months as a near-endless calendar. Each page is a seven-column grid for one month,
 * offset from the current month by its position, with cell data taken from the book line for that
 * year and month. Clicks on cells go to the listener passed in.
 */
package cn.ixbetec.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;

import cn.ixbetec.support.api.models.BookLineResponse;
import cn.ixbetec.ui.views.calendarview.CalendarUtils;

import java.util.Calendar;

public class BookLineCalendarAdapter extends PagerAdapter {
    BookLineResponse bookLine;
    private Context context;
    AdapterView.OnItemClickListener itemClickListener;
    int cellSize;
    int padding;

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public BookLineCalendarAdapter(Context context,
                                   BookLineResponse bookLine,
                                   AdapterView.OnItemClickListener itemClickListener,
                                   int cellSize,
                                   int padding) {
        this.context = context;
        this.cellSize = cellSize;
        this.bookLine = bookLine;
        this.padding = padding;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        // With 68001 pages and the current month at position 34000, the user can scroll 34000
        // months either way.
        return 68001;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Calendar calendar = Calendar.getInstance();
        // Position 34000 is the current month, 34001 is the next month and 33999 the month before.
        calendar.add(Calendar.MONTH, position - 34000);
        // The grid is seven cells wide and seven cells high.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(cellSize * 7, cellSize * 7);
        GridView gv = new GridView(context);
        gv.setBackgroundColor(Color.parseColor("#1e4a79"));
        gv.setLayoutParams(lp);
        gv.setNumColumns(7);
        gv.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE);
        gv.setDrawSelectorOnTop(true);
        gv.setOnItemClickListener(itemClickListener);
        // Calendar.MONTH counts from zero, so 1 is added to pass a month number from 1 to 12.
        gv.setAdapter(new CalendarUtils(context, calendar, bookLine.getDateList(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1), cellSize));
        container.addView(gv, 0);
        gv.setPadding(padding, 0, padding, 0);
        return gv;
    }
}
