package cn.ixbetec.open.ui.adapter.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.open.ui.PageFragment;

import java.util.ArrayList;

/**
 * Pager of page fragments that keeps each fragment with the data it shows: after a data change a
 * fragment whose data is still there moves with it, and one whose data is gone is removed.
 * mCurrentItems holds the item at each position.
 */
public abstract class FixedPagerAdapter<T> extends PagerAdapter {

    protected static class ItemInfo<D> {
        public PageFragment fragment;
        public D data;
        public int position;

        ItemInfo(PageFragment fragment, D data, int position) {
            this.fragment = fragment;
            this.data = data;
            this.position = position;
        }
    }

    private final FragmentManager fragmentManager;
    private FragmentTransaction curTransaction;
    private Fragment currentPrimaryItem;
    protected ArrayList<ItemInfo<T>> mCurrentItems = new ArrayList<>();

    public FixedPagerAdapter(FragmentManager fm) {
        this.fragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    public abstract T getItemData(int position);

    public abstract int getDataPosition(T data);

    public abstract boolean equals(T d1, T d2);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        while (mCurrentItems.size() <= position) {
            mCurrentItems.add(null);
        }
        ItemInfo<T> info = mCurrentItems.get(position);
        if (info != null) {
            return info;
        }
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }
        PageFragment fragment = (PageFragment) getItem(position);
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        curTransaction.add(container.getId(), fragment);
        info = new ItemInfo<>(fragment, getCount() > 0 ? getItemData(position) : null, position);
        mCurrentItems.set(position, info);
        return info;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void destroyItem(ViewGroup container, int position, Object object) {
        ItemInfo<T> info = (ItemInfo<T>) object;
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }
        curTransaction.remove(info.fragment);
        int index = mCurrentItems.indexOf(info);
        if (index >= 0) {
            mCurrentItems.set(index, null);
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = ((ItemInfo<?>) object).fragment;
        if (fragment != currentPrimaryItem) {
            if (currentPrimaryItem != null) {
                currentPrimaryItem.setMenuVisibility(false);
                currentPrimaryItem.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            currentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (curTransaction != null) {
            curTransaction.commitNowAllowingStateLoss();
            curTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((ItemInfo<?>) object).fragment.getView() == view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getItemPosition(Object object) {
        ItemInfo<T> info = (ItemInfo<T>) object;
        int position = info.data == null ? -1 : getDataPosition(info.data);
        if (position < 0) {
            return POSITION_NONE;
        }
        if (position >= getCount() || !equals(info.data, getItemData(position))) {
            return POSITION_NONE;
        }
        info.position = position;
        return position;
    }

    @Override
    public void notifyDataSetChanged() {
        ArrayList<ItemInfo<T>> items = new ArrayList<>();
        for (ItemInfo<T> info : mCurrentItems) {
            if (info == null || getItemPosition(info) == POSITION_NONE) {
                continue;
            }
            while (items.size() <= info.position) {
                items.add(null);
            }
            items.set(info.position, info);
        }
        mCurrentItems = items;
        super.notifyDataSetChanged();
    }
}
