/*
 * Builds month calendar pages for a ViewPager that can be swiped far in both directions, with each
 * page one month away from its neighbour. A page is a seven-column GridView, seven cells square,
 * filled by a CalendarAdapter with that month's dates from MyInfoResponse, and all pages share one
 * click listener. instantiateItem creates and adds a page and returns the view itself as the page
 * key; destroyItem removes it.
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

import cn.ixbetec.models.MyInfoResponse;
import cn.ixbetec.views.calendarview.CalendarAdapter;

import java.util.Calendar;

/**
 * 描述：我的月份排列
 */
public class MineMonthPagerAdapter extends PagerAdapter {

  private Context context;
  int padding = 0;
  AdapterView.OnItemClickListener itemClickListener;
  MyInfoResponse info;
  int cellSize;

  public MineMonthPagerAdapter(Context context, MyInfoResponse info,
      AdapterView.OnItemClickListener itemClickListener, int cellSize, int padding) {
    this.context = context;
    this.cellSize = cellSize;
    this.info = info;
    this.padding = padding;
    this.itemClickListener = itemClickListener;
  }

  @Override
  public int getCount() {
    // 68001 pages give offsets from -34000 to +34000 months around the centre page, about 2833
    // years either way before an end is reached.
    return 68001;
  }

  @Override
  public boolean isViewFromObject(View v, Object obj) {
    return v == obj;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // 第34000页对应当前月份
    int month = position - 34000;
    Calendar c = Calendar.getInstance();
    // Worked example: position 34002 gives month 2, so the calendar moves two months past the
    // current one. Calendar.add rolls the year over when the month passes December.
    c.add(Calendar.MONTH, month);
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(cellSize * 7,
        cellSize * 7);
    GridView calendarView = new GridView(context);
    calendarView.setBackgroundColor(Color.parseColor("#1e4a79"));
    calendarView.setLayoutParams(layoutParams);
    calendarView.setNumColumns(7);
    calendarView.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE);
    calendarView.setDrawSelectorOnTop(true);
    calendarView.setOnItemClickListener(itemClickListener);
    // Calendar.MONTH is zero-based, so the +1 passes getDateList a month from 1 to 12.
    calendarView.setAdapter(new CalendarAdapter(context, c, info.getDateList(c.get
        (Calendar.YEAR), c.get(Calendar.MONTH) + 1), cellSize));
    // Returning this same GridView lets isViewFromObject match pages by identity and destroyItem
    // remove exactly this view.
    container.addView(calendarView, 0);
    calendarView.setPadding(padding, 0, padding, 0);
    return calendarView;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }
}
