/*
 * Pager adapter that turns a list of PodPageObj entries into one WxPodFragment per page. The
 * layout values given to the constructor (content size, page size, padding, scale, screen size,
 * start number) are held here and passed unchanged into each fragment's arguments along with its
 * position and the total page count. Because getItemPosition always answers POSITION_NONE, each
 * change notification discards existing fragments and builds new ones through getItem.
 */
package cn.ixbetec.ui.pod;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import cn.ixbetec.support.api.models.PodPageObj;

import java.util.List;

public class PodPagerAdapter extends FragmentStatePagerAdapter {

    private int startCount;
    private float contentWidth;
    private float contentHeight;
    private float width;
    private float height;
    private float contentPaddingX, contentPaddingY;
    private float scale;
    /**
     * Static, so every instance shares it and sees the value passed to whichever adapter was
     * constructed most recently.
     */
    private static int screenWidth;
    private int screenHeight;
    private List<PodPageObj> pods;


    public PodPagerAdapter(FragmentManager fm, List<PodPageObj> pods, int startCount, float contentWidth, float contentHeight, float width, float height, float contentPaddingX, float contentPaddingY, float scale, int screenWidth, int screenHeight) {
        super(fm);
        this.pods = pods;

        this.startCount = startCount;
        this.contentWidth = contentWidth;
        this.contentHeight = contentHeight;
        this.width = width;
        this.height = height;
        this.contentPaddingX = contentPaddingX;
        this.contentPaddingY = contentPaddingY;
        this.scale = scale;
        PodPagerAdapter.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    @Override
    public int getCount() {
        return pods.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A null entry still takes a slot in the count; it gets an argument-less fragment whose
        // page object stays null, so that fragment's onViewCreated returns early and shows an
        // empty page.
        PodPageObj podPageObj = pods.get(position);
        if (podPageObj != null) {
            // The list size is passed as the fragment's page total; the fragment uses it to leave
            // the last page unnumbered.
            return WxPodFragment.newInstance(podPageObj, position, startCount, contentWidth, contentHeight, width, height, contentPaddingX, contentPaddingY, scale, screenWidth, screenHeight, pods.size());
        } else {
            return new WxPodFragment();
        }
    }

    @Override
    public int getItemPosition(Object object) {
        //返回POSITION_NONE，使每个Item在刷新时都会重建
        return FragmentStatePagerAdapter.POSITION_NONE;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        WxPodFragment fragment = (WxPodFragment) object;
    }
}
