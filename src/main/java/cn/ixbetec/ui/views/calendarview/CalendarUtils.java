package cn.ixbetec.ui.views.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ixbetec.R;

import java.util.Calendar;
import java.util.List;

/**
 * The cells of one month for a seven-column grid, Sunday first: blanks before the first day, then
 * one cell per day tagged (R.string.tag_obj) with its {@link CalendarDay}. Days with times are
 * bold, the current date (see {@link #updateDate}) is marked.
 */
public class CalendarUtils extends BaseAdapter {
    private static final Calendar currentDate = Calendar.getInstance();

    private final Context context;
    private final int year;
    private final int month;
    private final int firstDayOffset;
    private final int daysInMonth;
    private final SparseArray<List<Long>> dateList;
    private final int cellSize;

    /** {@code dateList}: times of the month by day of month, may be null. */
    public CalendarUtils(Context context, Calendar calendar, SparseArray<List<Long>> dateList, int cellSize) {
        this.context = context;
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH);
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month, 1);
        this.firstDayOffset = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        this.daysInMonth = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        this.dateList = dateList;
        this.cellSize = cellSize;
    }

    /** Makes the date of {@code day} the current one; a null day changes nothing. */
    public static void updateDate(CalendarDay day, Context context) {
        if (day != null) {
            currentDate.set(day.getYear(), day.getMonth(), day.getDay());
        }
    }

    /** Makes the date of {@code calendar} the current one. */
    public static void updateDate(Calendar calendar, Context context) {
        currentDate.setTimeInMillis(calendar.getTimeInMillis());
    }

    @Override
    public int getCount() {
        return firstDayOffset + daysInMonth;
    }

    @Override
    public CalendarDay getItem(int position) {
        int day = position - firstDayOffset + 1;
        if (day < 1) return null;
        return new CalendarDay(year, month, day, dateList == null ? null : dateList.get(day));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        cell.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
        cell.setGravity(Gravity.CENTER);
        CalendarDay day = getItem(position);
        cell.setTag(R.string.tag_obj, day);
        if (day == null) {
            cell.setText("");
            cell.setBackgroundColor(Color.TRANSPARENT);
            return cell;
        }
        cell.setText(String.valueOf(day.getDay()));
        boolean hasTimes = day.getTimeCount() > 0;
        cell.setTypeface(null, hasTimes ? Typeface.BOLD : Typeface.NORMAL);
        cell.setTextColor(hasTimes ? Color.WHITE : Color.argb(0x80, 0xff, 0xff, 0xff));
        boolean current = currentDate.get(Calendar.YEAR) == year && currentDate.get(Calendar.MONTH) == month
                && currentDate.get(Calendar.DAY_OF_MONTH) == day.getDay();
        cell.setBackgroundColor(current ? Color.argb(0x40, 0xff, 0xff, 0xff) : Color.TRANSPARENT);
        return cell;
    }
}
