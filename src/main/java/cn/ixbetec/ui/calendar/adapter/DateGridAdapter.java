/*
 * Shows a list of millisecond timestamps as centered text rows, each formatted as year, month and
 * day in a Chinese date pattern. A single Calendar instance is shared by all the getters. Each
 * getter resets it from the item before reading a field, so getFormattedDate stays correct even
 * though it calls three getters in turn.
 */
package cn.ixbetec.ui.calendar.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BaseListAdapter;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DateGridAdapter extends BaseListAdapter<Long> {

    private Calendar calendar;

    public DateGridAdapter(Context context, List<Long> list) {
        super(context, list);
        this.calendar = Calendar.getInstance();
    }

    @Override
    public Long getItem(int position) {
        // A null entry in the list fails when a getter unboxes it for setTimeInMillis.
        return (Long) getData().get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;

        // A new TextView is built only when no recycled view is passed in; otherwise the recycled
        // view is reused as a TextView.
        if (convertView == null) {
            textView = new AppCompatTextView(context);

            // Despite the variable name, this dimension sets the row height, not a padding.
            int padding = context.getResources().getDimensionPixelSize(R.dimen.size_48);

            textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, padding));
            textView.setGravity(Gravity.CENTER);

            convertView = textView;
        } else {
            textView = (TextView) convertView;
        }

        textView.setText(getFormattedDate(position));

        return convertView;
    }

    public String getYear(int index) {
        calendar.setTimeInMillis(getItem(index));

        return String.valueOf(calendar.get(Calendar.YEAR));
    }

    public String getFormattedDate(int index) {
        // The numbers are not zero-padded, so month 3 and day 5 print as 3 and 5 rather than 03
        // and 05.
        return String.format(Locale.CHINESE, "%s年%s月%s日", getYear(index), getMonth(index), getDay(index));
    }

    public String getDay(int index) {
        calendar.setTimeInMillis(getItem(index));

        return String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
    }

    public String getMonth(int index) {
        calendar.setTimeInMillis(getItem(index));

        // Calendar.MONTH counts from 0, so January reads 0 and is shown as 1.
        return String.valueOf(calendar.get(Calendar.MONTH) + 1);
    }
}
