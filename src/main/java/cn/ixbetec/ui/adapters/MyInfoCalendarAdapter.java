/*
 * Pages through months as a near-endless calendar built from the user's info. Each page is a
 * seven-column grid for one month, offset from the current month by its position, with cell dates
 * taken from the info response for that year and month. Cell clicks go to the listener passed in,
 * and each grid gets the given horizontal padding.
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

import cn.ixbetec.support.api.models.MyInfoResponse;
import cn.ixbetec.ui.views.calendarview.CalendarUtils;

import java.util.Calendar;

/**
 * 我的Adapter
 */

public class MyInfoCalendarAdapter extends PagerAdapter {
    MyInfoResponse myInfo;
    private Context context;
    AdapterView.OnItemClickListener itemClickListener;
    int cellSize;
    /**
     * The constructor always replaces this default of 0 with its argument.
     */
    int padding = 0;

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public MyInfoCalendarAdapter(Context context,
                                 MyInfoResponse myInfo,
                                 AdapterView.OnItemClickListener itemClickListener,
                                 int cellSize,
                                 int padding) {
        this.context = context;
        this.cellSize = cellSize;
        this.myInfo = myInfo;
        this.padding = padding;
        this.itemClickListener = itemClickListener;
    }

    /**
     * 加载多个月,基本相当于无限滚动
     */
    @Override
    public int getCount() {
        // Position 0 is 34000 months back and position 68000 is 34000 months ahead, which matches
        // the offset used in instantiateItem.
        return 68001;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Calendar calendar = Calendar.getInstance();
        // Position 34000 shows the current month, and each step away from it moves one month.
        calendar.add(Calendar.MONTH, position - 34000);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(cellSize * 7, cellSize * 7);
        GridView gv = new GridView(context);
        gv.setBackgroundColor(Color.parseColor("#1e4a79"));
        gv.setLayoutParams(lp);
        gv.setNumColumns(7);
        gv.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE);
        gv.setDrawSelectorOnTop(true);
        gv.setOnItemClickListener(itemClickListener);
        // The month is shifted by 1 because Calendar.MONTH counts from 0.
        gv.setAdapter(new CalendarUtils(context, calendar, myInfo.getDateList(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1), cellSize));
        container.addView(gv, 0);
        gv.setPadding(padding, 0, padding, 0);
        return gv;
    }
}
