/*
 * Supplies the three tabs of the user's own page: works, time entries and favorites. Each tab is a
 * new fragment, and each title carries a count taken from the user info that was stored last.
 * setUserInfo only stores the response, and titles read it whenever getPageTitle is called. Until
 * it is set, every count shows "0".
 */
package cn.ixbetec.ui.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.ixbetec.support.api.models.UserDetailInfoResponse;
import cn.ixbetec.ui.mine.fragments.FavoritesFragment;
import cn.ixbetec.ui.mine.fragments.MineBooksFragment;
import cn.ixbetec.ui.mine.fragments.MineTimesFragment;

public class MinePagerAdapter extends FragmentStatePagerAdapter {

    private UserDetailInfoResponse userInfo;

    public MinePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Indexes 0, 1 and 2 map to the book, time and favorite counts; a null user info or any other
     * index gives "0".
     */
    private String getCountText(int index) {
        if (userInfo == null) return "0";

        switch (index) {
            case 0:
                return formatCount(userInfo.getBookCount());
            case 1:
                return formatCount(userInfo.getTimeCount());
            case 2:
                return formatCount(userInfo.getFavoriteCount());
        }
        return "0";
    }

    public void setUserInfo(UserDetailInfoResponse userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                return MineBooksFragment.newInstance();
            case 1:
                return MineTimesFragment.newInstance();
            case 2:
                return FavoritesFragment.newInstance();
        }

        // A plain Fragment is returned for positions outside 0 to 2, which getCount never lets the
        // pager request.
        return new Fragment();
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The leading space separates the label from its count; for example, tab 2 with 1500
        // favorites reads "收藏 1.5k".
        String text = " " + getCountText(position);
        switch (position) {
            case 0:
                return "作品" + text;
            case 1:
                return "时光" + text;
            case 2:
                return "收藏" + text;
        }

        return "";
    }

    /**
     * Counts below 1000, including negatives, are shown as they are. Larger counts are divided by
     * 1000.0 and any ".0" is dropped: 2000 gives "2.0", which splits into "2" and "0" and returns
     * "2k", while 1500 gives "1.5k". There is no rounding, so 1234 gives "1.234k".
     */
    private String formatCount(int count) {
        if (count < 1000) {
            return String.valueOf(count);
        } else {
            String text = String.valueOf(count / 1000.0);
            String[] temp = text.split("\\.");
            if (temp.length > 1 && "0".equals(temp[1])) {
                return temp[0] + "k";
            }
            return text + "k";
        }
    }
}
