package cn.ixbetec.ui.mine.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.ui.giftcard.fragments.MineGiftCardFragment;
import cn.ixbetec.ui.mine.fragments.MineCouponsFragment;
import cn.ixbetec.ui.myworks.FragmentListPagerAdapter;
import cn.ixbetec.ui.views.DecoratorViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券和礼品卡: the user's coupons and gift cards, one tab each.
 */
public class MineGiftCardActivity extends BasePresenterAppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.viewpager)
    DecoratorViewPager mViewpager;

    private final String[] tabTitles = {"优惠券", "礼品卡"};

    public static void start(Context context) {
        context.startActivity(new Intent(context, MineGiftCardActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minegiftcard);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("我的优惠券和礼品卡");

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(MineCouponsFragment.newInstance());
        fragments.add(MineGiftCardFragment.newInstance());
        mViewpager.setNestedParent((ViewGroup) mViewpager.getParent());
        mViewpager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments));
        mTabs.setupWithViewPager(mViewpager);
        for (int i = 0; i < tabTitles.length; i++) {
            mTabs.getTabAt(i).setText(tabTitles[i]);
        }
    }
}
