/*
 * A popup that hosts a paging calendar. initViews sizes each day cell as a ninth of the screen
 * width and makes the pager seven cells tall; callers then supply the adapter and the page
 * listener. setPagerAdapter must come before scrollToMiddle or scrollByOffset, because paging
 * starts from the adapter's middle page.
 */
package cn.ixbetec.dialogs;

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
import cn.ixbetec.common.utils.DeviceUtil;

/**
 * popupWindow  显示日历 相前控件
 */
public class CalendarPopupWindow extends PopupWindow {

    Context context;
    public ViewPager viewPager;//日历翻页控件
    PagerAdapter pagerAdapter;

    View headerView;

    int cellSize;//日历上的每个日期的的单元格大小

    View anchorView;

    public CalendarPopupWindow(Context context, int width, int height,View anchorView) {
        super(width, height);
        this.context = context;
        this.anchorView=anchorView;
        initViews();
    }

    public CalendarPopupWindow(Context context, int width, int height) {
        super(width, height);
        this.context = context;
        initViews();
    }

    /**
     * 设置 日历翻页控件 adapter
     * @param pagerAdapter
     */
    public void setPagerAdapter(PagerAdapter pagerAdapter){
        this.pagerAdapter=pagerAdapter;
        // The adapter is stored before the jump because scrollToMiddle reads its page count.
        viewPager.setAdapter(pagerAdapter);
        scrollToMiddle();
    }

    /**
     * 给 日历翻页控件 注册 page scroll 监听
     * @param onPageChangeListener
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener){
        viewPager.setOnPageChangeListener(onPageChangeListener);
    }

    /**
     * 跳到Calendar中间
     */
    public void scrollToMiddle() {
        // With 1000 pages this opens page 500, and with 5 pages it opens page 2, leaving room to
        // page both ways.
        viewPager.setCurrentItem(pagerAdapter.getCount() / 2);
    }

    /**
     * 翻页
     *
     * @param offset position offset
     */
    public void scrollByOffset(int offset) {
        int currentItem = viewPager.getCurrentItem();
        // ViewPager clamps the target to its page range, so an offset past either end stops at the
        // first or last page.
        viewPager.setCurrentItem(currentItem + offset);
    }

    public int getCellSize() {
        return cellSize;
    }

    private void initViews() {

        int screenWidth = DeviceUtil.getScreenWidth((Activity) context);
        // Integer division: a 1080 px screen gives 120 px cells and an 840 px pager, and a 1000 px
        // screen gives 111 px cells and a 777 px pager.
        cellSize = screenWidth / 9;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(2130903347, null);
        setContentView(contentView);
        headerView = ButterKnife.findById(contentView, R.id.header);
        viewPager = ButterKnife.findById(contentView, R.id.calendar_view_pager);

        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        layoutParams.height = cellSize * 7;
        viewPager.setLayoutParams(layoutParams);
    }

    public void showBelow(View anchorView){
        // Shows the popup under the anchorView passed to this method, not the one given to the
        // constructor, shifted 20 px down.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        //自动适应anchorView宽高，由xoffset,yoffset表示偏移
        showAsDropDown(anchorView,0,20);
    }
}
