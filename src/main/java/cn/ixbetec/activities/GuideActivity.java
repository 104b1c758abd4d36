/*
 * Steps through a five-page guide with swipes it tracks itself. Touches on the pager and on the
 * activity go to handleSwipe, which compares horizontal travel between press and release and moves
 * currentPage forward or back. showPage then fills the title, content and image from the arrays at
 * that index. A forward swipe on the last page, or tapping go, finishes with RESULT_OK for the
 * caller that used startActivityForResult. One background image is visible only for a single
 * distribution channel.
 */
package cn.ixbetec.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.common.utils.ChannelUtil;

import com.wbtech.ums.UmsAgent;

public class GuideActivity extends BaseAppCompatActivity {
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.iv_first_bg)
    ImageView imgFirst;

    GuidePagerAdapter pagerAdapter;

    int[] guideImages = new int[]{
            R.drawable.img_guide_1,
            R.drawable.img_guide_2,
            R.drawable.img_guide_3,
            R.drawable.img_guide_4,
            R.drawable.img_guide_5,
    };

    /**
     * guideIcons, guideTitles and guideContents are indexed by the same page number, 0 to 4, in
     * showPage.
     */
    int[] guideIcons = new int[]{
            R.drawable.bg_page_1,
            R.drawable.bg_page_2,
            R.drawable.bg_page_3,
            R.drawable.bg_page_4,
            R.drawable.bg_page_5
    };

    int[] guideTitles = new int[]{
            R.string.guide_title_1,
            R.string.guide_title_2,
            R.string.guide_title_3,
            R.string.guide_title_4,
            R.string.guide_title_5,

    };

    int[] guideContents = new int[]{
            R.string.guide_content_1,
            R.string.guide_content_2,
            R.string.guide_content_3,
            R.string.guide_content_4,
            R.string.guide_content_5,
    };


    /**
     * The context must be an Activity, because it is cast to start this screen for a result.
     */
    public static void start(Context context, int requestCode) {
        Intent intent = new Intent(context, GuideActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.image_guide)
    ImageView imageGuide;
    @Bind(R.id.next)
    ImageView next;
    /**
     * X of the last ACTION_DOWN, compared with the X at ACTION_UP.
     */
    private float downX;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_guide);

        ButterKnife.bind(this);
        String channel = ChannelUtil.getChannel(getApplicationContext());
        if ("baidu".equals(channel)) {
            imgFirst.setVisibility(View.VISIBLE);
        } else {
            imgFirst.setVisibility(View.GONE);
        }
        pagerAdapter = new GuidePagerAdapter(this, getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // With five pages, a limit of 5 on each side keeps every page in memory.
        mViewPager.setOffscreenPageLimit(5);
        // Returning true consumes every touch, so the pager's own dragging never runs, and paging
        // happens only through handleSwipe.
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                handleSwipe(event);
                return true;
            }
        });
    }

    /**
     * Index of the page shown, 0 to 4; only handleSwipe changes it.
     */
    int currentPage = 0;

    public void clickGo(View view) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmsAgent.c(this, "PersonalCenter| |" + this.getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmsAgent.b(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        handleSwipe(event);
        return false;
    }

    private void handleSwipe(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                float newX = event.getX();
                // A positive delta means the finger moved left. Only travel strictly between 150
                // and 5000 pixels counts; for example, down at 600 and up at 300 gives 300, a
                // forward swipe.
                float delta = downX - newX;
                if (delta > 150 && delta < 5000) {
                    if (currentPage < 4) {
                        // Post-increment: with currentPage 2, the pager is set to 2, currentPage
                        // becomes 3, and showPage(3) moves to page 3 and fills its texts.
                        mViewPager.setCurrentItem(currentPage++);
                        showPage(currentPage);
                    } else {
                        setResult(RESULT_OK);
                        finish();
                    }
                } else if (delta < -150 && delta > -5000) {
                    if (currentPage > 0) {
                        // On page 0, backward swipes do nothing; otherwise the index drops by one
                        // and showPage moves to it.
                        mViewPager.setCurrentItem(currentPage--);
                        showPage(currentPage);
                    }
                }
        }
    }

    private void showPage(int pageNum) {
        // The next arrow is visible only on page 0.
        if (pageNum != 0) {
            next.setVisibility(View.INVISIBLE);
        } else {
            next.setVisibility(View.VISIBLE);
        }
        mViewPager.setCurrentItem(pageNum);
        imageGuide.setImageResource(guideIcons[pageNum]);
        title.setText(guideTitles[pageNum]);
        content.setText(guideContents[pageNum]);
    }
}
