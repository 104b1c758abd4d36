/*
 * Holds two pages in a ViewPager, a phone-photo picker and a times picker, under two text tabs.
 * Tab clicks move the pager, and page changes mark the matching tab selected, so both ways of
 * switching keep tabs and pages in step. clickPic takes the picture tapped on a page. When its
 * file is on the device, it opens the send screen with the printer id this activity was started
 * with.
 */
package cn.ixbetec.ui.views.barcodescanner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.ui.activities.SendPrintPicActivity;
import cn.ixbetec.ui.fragments.SelectPhoneImageFragment;
import cn.ixbetec.ui.fragments.SelectTimeImageFragment;
import cn.ixbetec.ui.myworks.FragmentListPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Reached by scanning a printer's code: choose a picture to print on that printer, from the
 * phone's photos or from the user's times (one page each).
 */
public class ScanSelectPicActivity extends BasePresenterAppCompatActivity {
    @BindView(R.id.scan_pic_phone)
    TextView fromPhone;
    @BindView(R.id.scan_pic_time)
    TextView fromTime;
    @BindView(R.id.scan_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /** {@code width} and {@code height}: the printer's paper size, -1 when the code gave none. */
    public static void start(Context context, String printerId, int width, int height) {
        Intent intent = new Intent(context, ScanSelectPicActivity.class);
        // clickPic reads "printerId" back from the launching intent.
        intent.putExtra("printerId", printerId);
        intent.putExtra("width", width);
        intent.putExtra("height", height);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_select_pic);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The toolbar set just above is the action bar that shows the up arrow.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(SelectPhoneImageFragment.newInstance());
        fragments.add(SelectTimeImageFragment.newInstance());
        // Page 0 is the phone picker and page 1 the times picker; the tab indices below rely on
        // this order.
        mViewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fromPhone.setSelected(position == 0);
                fromTime.setSelected(position == 1);
            }
        });
        // onPageSelected does not fire for the first page, so the phone tab is marked by hand.
        fromPhone.setSelected(true);
        fromPhone.setOnClickListener(v -> mViewPager.setCurrentItem(0));
        fromTime.setOnClickListener(v -> mViewPager.setCurrentItem(1));
    }

    /** A picture cell (its PhotoModel under tag_ex): one on the phone goes to the printer's send screen. */
    public void clickPic(View view) {
        PhotoModel pic = (PhotoModel) view.getTag(R.string.tag_ex);
        // A picture with no local path, or whose file is gone, is ignored and nothing opens.
        if (pic.getLocalPath() != null && new java.io.File(pic.getLocalPath()).exists()) {
            SendPrintPicActivity.start(this, getIntent().getStringExtra("printerId"), pic.getLocalPath());
        }
    }
}
