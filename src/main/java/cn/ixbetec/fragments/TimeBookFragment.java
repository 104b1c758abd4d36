/*
 * Shows book categories as scrollable tabs over a view pager, with one list page per tab.
 * onCreateView starts loadTags, which requests tags from AccountService. showTags rebuilds
 * tagItems as two fixed leading tags plus the server's tags, and setupViewPager creates one
 * TimeBookListFragment per tag. Failures go to the state view, whose retry calls reload and so
 * loadTags again.
 */
package cn.ixbetec.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.api.models.BookTagItem;
import cn.ixbetec.api.models.BookTagResponse;
import cn.ixbetec.bases.BaseFragment;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.DecoratorViewPager;
import cn.ixbetec.views.stateview.TFStateView;

import java.util.ArrayList;
import java.util.List;

public class TimeBookFragment extends BaseFragment {

    @Bind(R.id.mTabs)
    TabLayout mTabs;
    @Bind(R.id.mViewpager)
    DecoratorViewPager mViewpager;
    @Bind(R.id.mStateView)
    TFStateView mStateView;
    private List<BookTagItem> tagItems = new ArrayList<>();

    public static TimeBookFragment newInstance() {
        return new TimeBookFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_time_book, container, false);
        ButterKnife.bind(this, rootView);
        loadTags();
        mStateView.setOnRetryListener(this::reload);
        return rootView;
    }

    final void reload() {
        loadTags();
    }

    private void loadTags() {
        // The loading screen appears only while no tags are held, so a reload after tags were
        // shown does not call showLoading.
        if (tagItems.size() <= 0) mStateView.showLoading();
        addSubscription(AccountService.getBookTags()
                .a(RxSchedulers.applySchedulers())
                .a(this::showTags, this::showError));
    }

    private void showTags(BookTagResponse tagResponse) {
        // The loading state ends before the success check, so it also ends for an unsuccessful
        // response.
        mStateView.finish();
        if (tagResponse.success()) {
            // Cleared first so a retry or second load does not repeat tags; the two fixed entries
            // always sit at positions 0 and 1.
            tagItems.clear();
            tagItems.add(new BookTagItem("最新", "")); // type 0
            tagItems.add(new BookTagItem("最热", "")); // type 1
            tagItems.addAll(tagResponse.getDataList());
            // A limit equal to the tag count keeps every tab page alive; two fixed tags plus 5
            // server tags give a limit of 7.
            mViewpager.setOffscreenPageLimit(tagItems.size());
            setupViewPager();
        }
    }

    private void showError(Throwable throwable) {
        mStateView.showException(throwable);
    }

    private void setupViewPager() {
        TimeBookPagerAdapter adapter = new TimeBookPagerAdapter(getChildFragmentManager());
        for (BookTagItem item : tagItems) {
            // Position picks the arguments: position 0 gets type "0", position 1 gets type "1",
            // both with an empty keyword, and later ones get type "1" with the tag's type id.
            if (tagItems.indexOf(item) == 0) {
                adapter.addFragment(TimeBookListFragment.newInstance("0", ""), item.getName());
            } else if (tagItems.indexOf(item) == 1) {
                adapter.addFragment(TimeBookListFragment.newInstance("1", ""), item.getName());
            } else {
                adapter.addFragment(TimeBookListFragment.newInstance("1", item.getTypeId()), item.getName());
            }
        }

        mViewpager.setNestedParent((ViewGroup) mViewpager.getParent());
        mViewpager.setAdapter(adapter);
        mTabs.setupWithViewPager(mViewpager);
        mTabs.setTabMode(TabLayout.MODE_SCROLLABLE);

        mViewpager.addOnPageChangeListener(new TabPageChangeListener(this));
    }

}
