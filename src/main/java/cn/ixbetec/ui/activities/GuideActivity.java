/*
 * Five-page onboarding screen that is started for a result. A ViewPager shows GuideFragment pages
 * built from gifIds, but the pager's own dragging is blocked. handleSwipe measures the horizontal
 * travel between a touch going down and up and steps currentPage, and showPage updates the image,
 * title and text from parallel arrays at that index. The go button appears on the last page and
 * returns RESULT_OK; back is ignored until the agreement checkbox is toggled on.
 */
package cn.ixbetec.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.common.WebUrls;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.ChannelUtils;
import cn.ixbetec.ui.fragments.GuideFragment;

public class GuideActivity extends BasePresenterAppCompatActivity {

    /**
     * The four arrays are read at the same index; each holds five entries, matching currentPage's
     * range 0 to 4 and the adapter count.
     */
    int[] gifIds = {R.drawable.new_guide_gif1, R.drawable.new_guide_gif2, R.drawable.new_guide_gif3, R.drawable.new_guide_gif4, R.drawable.new_guide_gif5};
    int[] imageIds = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3, R.drawable.guide_4, R.drawable.guide_5};
    int[] titleIds = {R.string.guide_title1, R.string.guide_title2, R.string.guide_title3, R.string.guide_title4, R.string.guide_title5};
    int[] contentIds = {R.string.guide_content1, R.string.guide_content2, R.string.guide_content3, R.string.guide_content4, R.string.guide_content5};
    /**
     * Changed only in handleSwipe, which keeps it between 0 and 4.
     */
    int currentPage = 0;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.img_first)
    ImageView imgFirst;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.image_guide)
    ImageView imageGuide;
    @BindView(R.id.next)
    ImageView next;
    @BindView(R.id.tv_go)
    TextView tvGo;
    @BindView(R.id.select_icon)
    ImageView selectIcon;
    @BindView(R.id.clause_container)
    LinearLayout clauseContainer;
    float touchStartX;
    GuidePagerAdapter pagerAdapter;
    /**
     * Flipped by clickAgree; onBackPressed lets back through only while this is true.
     */
    boolean agreed;

    public static void start(Context context, int requestCode) {
        // The context is cast to Activity, so this must be called with an Activity.
        Intent intent = new Intent(context, GuideActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    private void showPage(int pageIndex) {
        // The next arrow is visible only on the first page.
        if (pageIndex != 0) {
            next.setVisibility(View.INVISIBLE);
        } else {
            next.setVisibility(View.VISIBLE);
        }
        mViewPager.setCurrentItem(pageIndex);
        imageGuide.setImageResource(imageIds[pageIndex]);
        title.setText(titleIds[pageIndex]);
        content.setText(contentIds[pageIndex]);
    }

    public void clickAgree(View view) {
        agreed = !agreed;
        selectIcon.setImageResource(agreed ? R.drawable.contact_list_item_selected : R.drawable.contact_list_item_unselected);
    }

    public void clickClause(View view) {
        WebViewActivity.startWebView(this, WebUrls.agreementUrl,
                getResources().getString(R.string.terms_of_clause), false);
    }

    public void clickGo(View view) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (agreed) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);

        String channelStr = ChannelUtils.getChannel(this.getApplicationContext());
        // The first image is shown only for one channel value returned by ChannelUtils and is
        // hidden for every other value.
        if ("baidu".equals(channelStr)) {
            imgFirst.setVisibility(View.VISIBLE);
        } else {
            imgFirst.setVisibility(View.GONE);
        }

        pagerAdapter = new GuidePagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // A limit of 5 keeps every one of the five guide fragments alive.
        mViewPager.setOffscreenPageLimit(5);
        // Returning true consumes every touch on the pager, so it never drags by itself; page
        // changes come only from handleSwipe.
        mViewPager.setOnTouchListener((v, event) -> {
            {
                handleSwipe(event);
                return true;
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The go button shows only at position 4, the last page.
                if (position == 4) tvGo.setVisibility(View.VISIBLE);
                else tvGo.setVisibility(View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the activity outside the pager are also fed to handleSwipe; returning
        // false leaves them unconsumed.
        handleSwipe(event);
        return false;
    }

    private void handleSwipe(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = event.getX();
                break;

            case MotionEvent.ACTION_MOVE:
                break;

            case MotionEvent.ACTION_UP:
                float touchEndX = event.getX();
                float diffX = touchStartX - touchEndX;
                // A swipe counts only when the travel is over 150 and under 5000 pixels in either
                // direction. For example, down at x=600 and up at x=300 gives diffX=300: on page 1
                // the pager is first set to 1, then currentPage becomes 2 and showPage(2) moves to
                // page 2.
                if (diffX > 150 && diffX < 5000) {
                    if (currentPage < 4) {
                        mViewPager.setCurrentItem(currentPage++);
                        showPage(currentPage);
                    }
                } else if (diffX < -150 && diffX > -5000) {
                    if (currentPage > 0) {
                        mViewPager.setCurrentItem(currentPage--);
                        showPage(currentPage);
                    }
                }
                break;
        }
    }

    /**
     * The page count follows the length of gifIds, and each page is a new GuideFragment for that
     * gif.
     */
    class GuidePagerAdapter extends FragmentPagerAdapter {
        public GuidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return gifIds.length;
        }

        @Override
        public Fragment getItem(int position) {
            return GuideFragment.newInstance(gifIds[position]);
        }
    }
}
