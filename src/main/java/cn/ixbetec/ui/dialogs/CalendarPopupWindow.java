/*
 * A drop-down popup that hosts a month ViewPager, sized from the screen width so that the pager
 * height holds seven rows of square cells. It must be created with an Activity context. Call
 * setAdapter before anything else, because it also jumps to the middle page. After that, shiftPage
 * and resetToCenter move relative to that page, and showAtAnchor displays the popup below a view.
 * getCellSize returns the same cell size so page content can match the pager height.
 */
package cn.ixbetec.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DisplayUtils;

public class CalendarPopupWindow extends PopupWindow {

    public ViewPager viewPager;
    Context context;
    PagerAdapter adapter;
    int cellSize;

    public CalendarPopupWindow(Context context, int width, int height) {
        super(width, height);
        this.context = context;
        initView();
    }

    public CalendarPopupWindow(Context context, int width, int height, View view) {
        super(width, height);
        this.context = context;
        initView();
    }

    private void initView() {
        // The context must be an Activity, or this cast throws. A screen 1080 px wide gives 120 px
        // cells.
        cellSize = DisplayUtils.getScreenWidth((Activity) context) / 9;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(R.layout.popupwindow_calendar, null);
        ButterKnife.findById(root, R.id.pop_root);

        viewPager = ButterKnife.findById(root, R.id.monthViewPager);
        ViewGroup.LayoutParams lp = viewPager.getLayoutParams();
        // The pager holds seven cell rows, so on that screen its height is 7 × 120 = 840 px.
        lp.height = cellSize * 7;
        viewPager.setLayoutParams(lp);
        setContentView(root);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
        resetToCenter();
    }

    public void resetToCenter() {
        // setAdapter must have run first. With 5 pages this selects index 2, and with none it
        // selects 0.
        viewPager.setCurrentItem(adapter.getCount() / 2);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.setOnPageChangeListener(listener);
    }

    public void shiftPage(int count) {
        // A negative count moves back. ViewPager itself keeps the resulting index within its page
        // range.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + count);
    }

    public int getCellSize() {
        return cellSize;
    }

    public void showAtAnchor(View anchor) {
        // Together with the focusable and outside-touchable flags, a non-null background lets
        // outside touches and back presses close the popup.
        this.setBackgroundDrawable(new BitmapDrawable());

        this.setOutsideTouchable(true);
        this.setFocusable(true);
        // The popup opens 20 px below the anchor's bottom edge, with no horizontal offset.
        showAsDropDown(anchor, 0, 20);
    }
}
