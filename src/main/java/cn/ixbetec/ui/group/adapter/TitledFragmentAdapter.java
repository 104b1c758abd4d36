/*
 * Supplies a ViewPager with fragments and their tab titles, kept in two parallel lists filled by
 * addFragment. Titles match pages by index, so each fragment must be added together with its title
 * before the pager reads the count.
 */
package cn.ixbetec.ui.group.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TitledFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public TitledFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override public int getCount() {
        return fragments.size();
    }

    @Override public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Returns the title that was added with the fragment at the same index.
     */
    @Override public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
