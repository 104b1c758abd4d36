/*
 * Shows a paged "pod" reader. It reads a request parcel from its intent, asks a presenter for page
 * data and book info, and lays the returned pages out in a ViewPager sized to the screen width.
 * The presenter calls back through the view methods (showLoading, showPodInfo, showBookInfo,
 * showError). The pager, the seek bar and the prev/next handlers all move the same current item
 * and keep each other in step. A tap in the middle three fifths of the screen toggles the return,
 * share and store controls, and a Handler message hides them again after five seconds. One
 * bookmark per pod is kept in preferences as a zero-based page index, with -1 for none.
 */
package cn.ixbetec.ui.pod;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.CacheFileUtil;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.util.FileHashUtils;
import cn.ixbetec.support.utils.PreferenceUtils;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.PodInfoResponse;
import cn.ixbetec.support.api.models.PodPageObj;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.ui.dialogs.PodInfoPopup;
import cn.ixbetec.ui.dialogs.TFProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PodCircleContactActivity extends BasePresenterAppCompatActivity implements PodView,
        SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.bookmark)
    ImageView mBookmark;
    @BindView(R.id.pod_return)
    ImageView mPodReturn;
    @BindView(R.id.pod_share)
    ImageView mPodShare;
    @BindView(R.id.ivBookCover)
    ImageView mIvBookCover;
    @BindView(R.id.root)
    RelativeLayout mRoot;
    @BindView(R.id.pod_store_main)
    LinearLayout mPodStoreMain;
    @BindView(R.id.pod_event_cover)
    ImageView eventCover;
    @BindView(R.id.pod_seekbar)
    SeekBar podSeekBar;

    /**
     * Created lazily in showLoading and reused for later loads; null until then.
     */
    TFProgressDialog progressDialog = null;

    private String podId;
    /**
     * Display mode passed to PodAdapter. 0 enables bookmarks and leaves page html as received; any
     * other value hides the bookmark and writes each content page to a cache file.
     */
    private int mode = 0;
    private String reqKey;
    /**
     * Page passed to loadBook by showEmpty; -1 skips that request.
     */
    private int startPage;
    /**
     * Zero-based pager index of the saved bookmark, or -1 when this pod has none.
     */
    private int bookmarkPage;
    private int reqPage;
    private int reqSize;
    /**
     * Request source from the launch parameters; 101 keeps the share button hidden whenever the
     * controls are shown.
     */
    private int reqSource;
    private PodAdapter adapter;
    private SparseArray<ViewStub> viewStubs;
    private ActivityHandler handler;
    /**
     * Tells the touch handler whether the next middle tap should show or hide the controls.
     */
    private boolean controlsShown;
    private PodInfoPopup seekPopup;
    /**
     * Number of content pages in the last response, not counting covers and the ending page; the
     * seek popup is built only when this is above zero.
     */
    private int contentPageCount;
    private BookObj book;
    private PodPresenter presenter;

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        // Keeps the seek bar and bookmark icon in step with any page change, whether it comes from
        // a swipe, the buttons or the seek bar.
        @Override
        public void onPageSelected(int position) {
            podSeekBar.setProgress(position);
            updateBookmarkIcon();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Also called from ActivityHandler when the five-second auto-hide message fires.
     */
    private void hideControls() {
        mPodReturn.setVisibility(View.GONE);
        mPodShare.setVisibility(View.GONE);
        mPodStoreMain.setVisibility(View.GONE);
        controlsShown = false;
    }

    private void initViewStubs() {
        viewStubs = new SparseArray<>();
    }

    /**
     * 更新书签
     */
    private void updateBookmarkIcon() {
        // Outside mode 0 bookmarks are unavailable, so the icon is hidden instead of being
        // updated.
        if (mode != 0) {
            mBookmark.setVisibility(View.GONE);
            return;
        }

        if (bookmarkPage == mViewpager.getCurrentItem()) {
            mBookmark.setImageResource(R.drawable.bookmark_select);
        } else {
            mBookmark.setImageResource(R.drawable.bookmark_unselect);
        }
    }

    /**
     * 显示控制按钮
     */
    private void showControls() {
        mPodReturn.setVisibility(View.VISIBLE);
        mPodStoreMain.setVisibility(View.VISIBLE);
        // For source 101 the share button stays hidden. Other sources show it again.
        if (reqSource == 101) {
            mPodShare.setVisibility(View.GONE);
        } else {
            mPodShare.setVisibility(View.VISIBLE);
        }
        controlsShown = true;
    }

    /**
     * maxPage is the total page count. The bar runs from 0 to maxPage-1 so each progress value
     * equals a pager index; for example, 13 pages give a max of 12.
     */
    private void initSeekBar(int maxPage) {
        podSeekBar.setOnSeekBarChangeListener(this);
        podSeekBar.setMax(maxPage - 1);
        //初始化滑动提示面板
        if (contentPageCount > 0) {
            seekPopup = new PodInfoPopup(this, contentPageCount, mPodStoreMain);
        }
    }

    @Override
    public void hideLoading() {
        // Expects showLoading to have run first, since the dialog is only created there.
        progressDialog.dismiss();
    }

    @Override
    public void showEmpty() {
        // A start page of -1 means no book request. Otherwise book info is loaded for that start
        // page and reqSize, and it comes back later through showBookInfo.
        if (startPage == -1) {
            return;
        }
        presenter.loadBook(podId, startPage, reqSize);
    }

    public void requestPages() {
        presenter.loadPodInfo(podId, reqPage, reqSize, reqKey);
    }

    public void setupViewPager() {
        mViewpager.addOnPageChangeListener(pageChangeListener);
        // Keeps up to three pages on each side of the current one alive, so nearby pages are not
        // rebuilt on every swipe.
        mViewpager.setOffscreenPageLimit(3);
        mViewpager.setPageMargin(10);
        eventCover.setOnTouchListener((v, event) -> {
            // Taps within the left or right fifth of the screen do nothing here. On a
            // 1080-pixel-wide screen, only a raw x from 216 to 864 toggles the controls.
            if (event.getRawX() < DisplayUtils.getScreenWidth(PodCircleContactActivity.this) / 5 || event.getRawX() > DisplayUtils.getScreenWidth(PodCircleContactActivity.this) * 4 / 5) {
            } else {
                // Cancels any pending auto-hide, so a new tap restarts the five-second timer
                // instead of letting an older one hide the controls early.
                handler.removeMessages(201);
                if (!controlsShown) {
                    showControls();
                    handler.sendEmptyMessageDelayed(201, 5000);

                } else {
                    hideControls();
                }
            }
            // Returning false leaves the touch unconsumed, so it can still reach other listeners.
            return false;
        });
    }

    @Override
    public void showLoading() {
        if (progressDialog == null) {
            progressDialog = new TFProgressDialog();
        }
        progressDialog.setDefaultMessage(getString(R.string.pod_data_create));
        progressDialog.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * 下一页
     *
     * @param v
     */
    public void nextPage(View v) {
        // Does nothing until showPodInfo has set an adapter with at least one page, and also stops
        // on the last page.
        if (null == mViewpager || null == adapter || adapter.getCount() <= 0) {
            return;
        }

        if (mViewpager.getCurrentItem() == (adapter.getCount() - 1)) {
            return;
        }
        mViewpager.setCurrentItem(mViewpager.getCurrentItem() + 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pod_ixbetec);
        ButterKnife.bind(this);

        // Reads the launch parameters written by start(); this extra must be present.
        PodReqParam reqParam = getIntent().getParcelableExtra("reqParam");
        podId = reqParam.getPodId();
        reqPage = reqParam.getPage();
        reqKey = reqParam.getKey();
        reqSize = reqParam.getSize();
        reqSource = reqParam.getSource();
        startPage = reqParam.getStartPage();
        // The handler and presenter must exist before setupViewPager, requestPages and showEmpty,
        // because those use them.
        handler = new ActivityHandler(this);
        initViewStubs();
        setPresenter(new PodPresenterImpl(this));

        // Loaded before the pages arrive so that updateBookmarkIcon can compare against it on the
        // first page selection.
        bookmarkPage = PreferenceUtils.getInt("pod_" + podId, -1);
        setupViewPager();
        requestPages();
        showEmpty();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewStubs != null) {
            viewStubs.clear();
        }
    }

    /**
     * Responds to click event on the specific menu item
     *
     * @param v
     */
    public void onMenuClick(View v) {
        // Hands the book from showBookInfo to the presenter; book stays null until that callback
        // has run.
        presenter.showBook(book, reqSize);

    }

    /**
     * 退出
     *
     * @param view
     */
    public void onReturn(View view) {
        finish();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekPopup != null) {
            seekPopup.show();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Jumping the pager fires onPageSelected, which writes the same value back to the seek
        // bar.
        mViewpager.setCurrentItem(seekBar.getProgress());
        if (seekPopup != null) {
            seekPopup.dismiss();
        }
    }

    /**
     * 前一页
     *
     * @param v
     */
    public void prePage(View v) {
        if (null == mViewpager || null == adapter || adapter.getCount() <= 0) {
            return;
        }

        // Already on the first page, so there is nothing before it.
        if (mViewpager.getCurrentItem() == 0) {
            return;
        }
        mViewpager.setCurrentItem(mViewpager.getCurrentItem() - 1);
    }

    /**
     * Toggles the bookmark on the current page
     *
     * @param v
     */
    public void setBookMark(View v) {
        if (adapter == null) {
            return;
        }

        if (mode != 0) {
            return;
        }

        // Tapping on the bookmarked page clears it, and tapping on any other page moves the single
        // bookmark there. The message shows the page one-based, so index 4 is reported as page 5.
        if (bookmarkPage == mViewpager.getCurrentItem()) {
            //Remove bookmark
            bookmarkPage = -1;
            PreferenceUtils.putInt("pod_" + podId, bookmarkPage);
            showToast(R.string.pod_cancle_bookmark);
        } else {
            bookmarkPage = mViewpager.getCurrentItem();
            PreferenceUtils.putInt("pod_" + podId, bookmarkPage);
            showMessage2(String.format(getString(R.string.pod_set_bookmark), (bookmarkPage + 1)));
        }

        updateBookmarkIcon();
    }

    /**
     * Entry point for callers; onCreate reads the parcel back under the same "reqParam" key.
     */
    public static void start(Activity context, PodReqParam param) {
        Intent intent = new Intent(context, PodCircleContactActivity.class);
        intent.putExtra("reqParam", param);
        context.startActivity(intent);
    }

    @Override
    public void showBookInfo(BookObj bookInfo) {
        this.book = bookInfo;
    }

    @Override
    public void showError(String msg) {
        showMessage2(msg);
    }

    @Override
    public void showPodInfo(PodInfoResponse response) {

        ArrayList<PodPageObj> coverList = response.getCoverList();
        ArrayList<PodPageObj> contentList = response.getPageList();

        // The last cover entry is treated as the ending page and placed after the content. For
        // example, 3 covers and 10 content pages give 2 covers, then 10 pages, then the ending, 13
        // in all. The cover list must not be empty.
        int coverItem = coverList.size() - 1;
        PodPageObj ending = coverList.get(coverItem);
        int firstCoverSize = coverList.subList(0, coverItem).size();
        contentPageCount = contentList.size();

        final List<PodPageObj> pages = new ArrayList<>();
        pages.addAll(coverList.subList(0, coverItem));
        contentList = preparePages(contentList);
        pages.addAll(contentList);
        pages.add(ending);

        adapter = new PodAdapter(this, pages, mode);

        int windowWidth = DisplayUtils.getScreenWidth(this);
        int windowHeight = DisplayUtils.getScreenHeight(this);
        // Scale from the response's page width to the screen width. The pager height uses the same
        // factor so that pages keep their proportions.
        float factor = windowWidth / response.getWidth();
        adapter.setLayoutSizes(response.getContentWidth(), response.getContentHeight(), response.getWidth(),
                response.getHeight(), response.getContentPaddingX(), response.getContentPaddingY(), factor,
                windowWidth, windowHeight);

        ViewGroup.LayoutParams vp = mViewpager.getLayoutParams();
        vp.width = windowWidth;
        vp.height = (int) (response.getHeight() * factor);
        mViewpager.setLayoutParams(vp);
        mViewpager.setAdapter(adapter);

        // Cover count plus content count equals the pager's page count, because the ending page is
        // one of the covers.
        initSeekBar(coverList.size() + contentList.size());
    }

    private ArrayList<PodPageObj> preparePages(ArrayList<PodPageObj> modelRef) {
        // In mode 0, pages go to the adapter as received.
        if (mode == 0) {
            return modelRef;
        }

        int i, l;
        l = modelRef.size();
        PodPageObj page;
        File targetFile;
        FileOutputStream writer;
        for (i = 0; i < l; i++) {
            page = modelRef.get(i);
            // Turns root-relative image paths into file URLs so the html can load its images from
            // local storage.
            page.setContent(page.getContent().replace("<img src=\"/", "<img src=\"file:////"));
            // The file name comes from a hash of the rewritten content, so identical pages map to
            // the same file and a repeat write overwrites it.
            targetFile = CacheFileUtil.getCacheFile(FileHashUtils.hash(page.getContent()) + ".html");
            //Write the page html to a local file named by a hash of the page content
            try {
                writer = new FileOutputStream(targetFile);
                writer.write(page.getContent().getBytes());
                writer.close();
            } catch (IOException e) {
                // A failed write is only logged; the page stays in the list and the loop moves on.
                e.printStackTrace();
            }

        }
        return modelRef;
    }

    public void setPresenter(PodPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Holds the activity weakly so a delayed hide message does not keep a finished activity in
     * memory; when get() returns null, the message is dropped.
     */
    static class ActivityHandler extends Handler {
        private WeakReference<PodCircleContactActivity> activityRef;

        public ActivityHandler(PodCircleContactActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            PodCircleContactActivity activity = activityRef.get();
            if (activity != null && msg.what == 201) {
                activity.hideControls();
            }
        }
    }

}
