/*
 * Pages through CircleDetailStateItem entries with one CircleSelectedTimeFragment per page, each
 * built with the selectType given at construction.
 */
package cn.ixbetec.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.ixbetec.fragments.CircleSelectedTimeFragment;
import cn.ixbetec.models.CircleDetailStateItem;

import java.util.List;

public class CircleSelectTimeStateAdapter extends FragmentStatePagerAdapter {

    private List<CircleDetailStateItem> items;
    private int selectType = 0;

    /**
     * The list is kept by reference, so getCount follows later changes to it, but the pager only
     * learns of them through notifyDataSetChanged.
     */
    public CircleSelectTimeStateAdapter(FragmentManager manager, List<CircleDetailStateItem> items, int selectType) {
        super(manager);
        this.items = items;
        this.selectType = selectType;
    }


    @Override
    public Fragment getItem(int position) {
        CircleDetailStateItem item = items.get(position);
        return CircleSelectedTimeFragment.newInstance(item, selectType);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so
        // fragments match the current list at the cost of recreating them.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
