/*
 * Serves a caller-built list of fragments to a view pager, one page per entry in list order. The
 * list is kept by reference, so its size at each getCount call sets the page count.
 */
package cn.ixbetec.ui.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.ixbetec.support.bases.BasePresenterFragment;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {
    private List<BasePresenterFragment> fragments;

    public FragmentListPagerAdapter(FragmentManager fm, List<BasePresenterFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
