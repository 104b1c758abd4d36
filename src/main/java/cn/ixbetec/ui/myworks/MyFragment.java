/*
 * Builds the personal area screen as a three-page ViewPager with a MagicIndicator tab strip, and
 * manages one shared header button whose icon, size and visibility follow the current page and the
 * book category last chosen inside the works page. onCreateView binds views and calls
 * initViewPager to create the pages, and onViewCreated then attaches the tab navigator to the
 * already-configured pager. Clicking the button opens a book-creation screen chosen from that
 * category, or the time selector on other pages. Visibility and lifecycle callbacks restart a
 * shared stay timer and write exposure or stay statistics for the visible page.
 */
package cn.ixbetec.ui.myworks;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.utils.statistics.StatisticsStayInfo;
import cn.ixbetec.support.utils.statistics.StatisticsTimeUtils;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.ui.activities.MainActivity;
import cn.ixbetec.ui.book.TimeBookSubjectActivity;
import cn.ixbetec.ui.crowdfunding.CrowdfundingActivity;
import cn.ixbetec.ui.group.fragment.GroupListFragment;
import cn.ixbetec.ui.mine.fragments.MineTimesFragment;
import cn.ixbetec.ui.myworks.mytime.MyTimeSelectorActivity;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 我的
 */
public class MyFragment extends BasePresenterFragment {
    /**
     * Tab order must match the fragment order added in initViewPager: index 0 is the works page, 1
     * the times page and 2 the group list, and the indicator's tab count comes from this array.
     */
    public static final String[] TAB_TITLES = {
            "我的作品",
            "我的时光",
            "我的时光圈"
    };
    private List<String> tabTitles = Arrays.asList(TAB_TITLES);
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private Unbinder unbinder;

    private MyWorksFragment myWorksFragment;
    private Fragment mineTimesFragment;
    /**
     * Holds the last title reported by the works page's listener; the initial value keeps the add
     * button hidden and sends clicks to the crowdfunding screen.
     */
    private String currentType = "最近编辑";
    private int bookType = 0;
    /**
     * Changed only by onPageSelected, so it stays 0 until the user first moves to another page.
     */
    private int currentPage = 0;


    /**
     * Maps currentType to a numeric book type, e.g. "照片书" gives 8 and opens
     * TimeBookSubjectActivity with 8; any unlisted title, including "最近编辑" and "其他", gives 0 and
     * opens CrowdfundingActivity instead; bookType is overwritten on every call.
     */
    private void openBookEditor() {
        switch (currentType) {
            case "时光书":
                bookType = 2;
                break;
            case "照片书":
                bookType = 8;
                break;
            case "微信书":
                bookType = 3;
                break;
            case "时光台历":
                bookType = 99;
                break;
            case "时光记事本":
                bookType = 52;
                break;
            default:
                bookType = 0;
                break;
        }
        if (bookType == 0) {
            CrowdfundingActivity.start(getActivity(), false);
        } else {
            TimeBookSubjectActivity.start(getActivity(), bookType);
        }

    }

    public static MyFragment newInstance() {
        return new MyFragment();
    }


    /**
     * Reloads the works list only while the works page is current, and needs initViewPager to have
     * run, since myWorksFragment is null before it.
     */
    public void refreshWorks() {
        if (currentPage == 0) {
            myWorksFragment.loadBooks(UserPrefs.getUserUid(), -1);
        }
    }

    @OnClick(R.id.iv_add)
    public void onClick(View v) {
        // Page 0 opens the editor for the chosen book category; on any other page the button opens
        // the time selector, and page 2 keeps the button gone.
        if (viewPager.getCurrentItem() == 0) {
            openBookEditor();
        } else {
            startActivity(new Intent(getActivity(), MyTimeSelectorActivity.class));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // Binding has to happen before initViewPager, which reads ivAdd and viewPager and would
        // hit null fields without it.
        unbinder = ButterKnife.bind(this, view);
        StatisticsTimeUtils.setStartTime();//设置页面开始浏览的时间
        initViewPager();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the click listener; calling unbind a second time throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // On becoming visible, both lists reload and the stay timer restarts, but an exposure is
        // recorded only when the works page is the one showing.
        if (!hidden) {
            myWorksFragment.loadBooks(UserPrefs.getUserUid(), -1);
            ((MineTimesFragment) mineTimesFragment).reloadIfHasData();
            StatisticsTimeUtils.setStartTime();//设置页面开始浏览的时间
            //当前为我的作品页，通知其已显示
            if (viewPager.getCurrentItem() == 0) {
                myWorksFragment.recordExposureStatistics();
            }

        } else {
            // On hiding, the works page records its own stay, the times page inserts a
            // StatisticsStayInfo row holding the time since the last setStartTime, and page 2
            // records nothing.
            if (viewPager.getCurrentItem() == 0)
                myWorksFragment.recordStayStatistics();
            else if (viewPager.getCurrentItem() == 1) {
                FlowManager.getModelAdapter(StatisticsStayInfo.class)
                        .insert(new StatisticsStayInfo("TF_BP_APP_R_007", 0, StatisticsTimeUtils.getStayTime()));
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the times page writes a stay row here; the works page's stay is recorded only from
        // onHiddenChanged.
        if (viewPager.getCurrentItem() == 1) {
            FlowManager.getModelAdapter(StatisticsStayInfo.class)
                    .insert(new StatisticsStayInfo("TF_BP_APP_R_007", 0, StatisticsTimeUtils.getStayTime()));
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        StatisticsTimeUtils.setStartTime();//设置页面开始浏览的时间

        // The cast requires the host activity to be MainActivity, failing with ClassCastException
        // otherwise; an exposure is logged only when its nav index is 2 and the works page is
        // current.
        if (((MainActivity) getActivity()).getNavIndex() == 2 && viewPager.getCurrentItem() == 0) {
            myWorksFragment.recordExposureStatistics();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView, so the views are bound and the pager already has its adapter
        // when the navigator is attached.
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView simplePagerTitleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView(context);
                simplePagerTitleView.setText(tabTitles.get(index));
                simplePagerTitleView.setSelectedColor(Color.WHITE);
                // Selected and normal colours are both white, so the current tab is marked only by
                // the line indicator.
                simplePagerTitleView.setNormalColor(Color.WHITE);
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, and the binding below moves the
                        // indicator to match.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In wrap-content mode the line's width follows each title's text width; the
                // offset is converted from 6 dp to pixels first.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setYOffset(UIUtil.dip2px(context, 6));
                indicator.setColors(Color.parseColor("#ffffff"));
                indicator.setLineHeight(5);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the strip follows
        // swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    public void initViewPager() {
        // The button starts hidden and is shown only by the title listener or by a page selection.
        ivAdd.setVisibility(View.GONE);
        ArrayList<Fragment> mFragmentList = new ArrayList<>();

        myWorksFragment = MyWorksFragment.newInstance();
        mineTimesFragment = MineTimesFragment.newInstance();

        // Stores every reported title in currentType for openBookEditor, hides the button for
        // "最近编辑" or "其他", and otherwise shows the 30 dp add icon.
        myWorksFragment.setPageTitleListener(new MyWorksFragment.OnTitleChangedListener() {
            @Override
            public void onPageTitleSelected(String title) {
                currentType = title;
                if (TextUtils.equals("最近编辑", title) || TextUtils.equals("其他", title)) {
                    ivAdd.setVisibility(View.GONE);
                } else {
                    ViewGroup.LayoutParams layoutParams = ivAdd.getLayoutParams();
                    layoutParams.width = (int) dpToPx(30);
                    layoutParams.height = (int) dpToPx(30);
                    ivAdd.setImageDrawable(getResources().getDrawable(R.drawable.ic_book_sel_add));
                    ivAdd.setVisibility(View.VISIBLE);
                }
            }
        });
        mFragmentList.add(myWorksFragment);
        mFragmentList.add(mineTimesFragment);
        mFragmentList.add(new GroupListFragment());
        // The list order fixes the page indices that onClick, onHiddenChanged, onPause and
        // onPageSelected test against.
        FragmentListPagerAdapter pagerAdapter = new FragmentListPagerAdapter(getFragmentManager(), mFragmentList);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                // Kept in step with the pager so refreshWorks can tell whether the works page is
                // current.
                currentPage = i;
                // The page 0 branches mirror onTitleChanged. The book-type branch shows the button
                // again, which the circles' page hides.
                if (i == 0 && TextUtils.equals(currentType, "其他")) {
                    ivAdd.setVisibility(View.GONE);
                } else if (i == 0 && TextUtils.equals(currentType, "最近编辑")) {
                    ivAdd.setVisibility(View.GONE);
                } else if (i == 0) {
                    ViewGroup.LayoutParams layoutParams = ivAdd.getLayoutParams();
                    layoutParams.width = (int) dpToPx(30);
                    layoutParams.height = (int) dpToPx(30);
                    ivAdd.setImageDrawable(getResources().getDrawable(R.drawable.ic_book_sel_add));
                    ivAdd.setVisibility(View.VISIBLE);
                } else {
                    // Pages other than 0 switch to the smaller 20 dp sort icon; only page 1
                    // actually shows it.
                    ViewGroup.LayoutParams layoutParams = ivAdd.getLayoutParams();
                    layoutParams.width = (int) dpToPx(20);
                    layoutParams.height = (int) dpToPx(20);
                    ivAdd.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_time_sort));
                    ivAdd.setVisibility(i == 1 ? View.VISIBLE : View.GONE); // the circles' page has its own menu
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Converts dp to pixels and adds 0.5 so the caller's int cast rounds to nearest, e.g. 30 at
     * density 2.0 gives 60.5, cast to 60.
     */
    public float dpToPx(float value) {
        float densityDpi = getResources().getDisplayMetrics().density;
        return value * densityDpi + 0.5f;
    }
}
