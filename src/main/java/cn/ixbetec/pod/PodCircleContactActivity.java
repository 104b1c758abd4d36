/*
 * Shows a shared book as swipeable pages and lets the reader page, seek, bookmark and toggle the
 * controls. onCreate reads the request from the intent, maps the layout stubs and sets a
 * presenter, then asks it for the book info and, when one is given, a starting page.
 * onPodInfoLoaded arranges front covers, body pages and the back cover into one list, builds
 * PodAdapter with the screen metrics, sizes the ViewPager and sets up the seek bar. Bookmarks are
 * kept in UserPrefs under "pod_" plus the book id, one page per book.
 */
package cn.ixbetec.pod;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.api.models.BookObj;
import cn.ixbetec.api.models.PodInfoResponse;
import cn.ixbetec.api.models.PodPageObj;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.common.utils.DensityUtil;
import cn.ixbetec.common.utils.FileCache;
import cn.ixbetec.common.utils.FileHasher;
import cn.ixbetec.dialogs.CatalogTipDialog;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.utils.UserPrefs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 由朋友圈，联系人发起的书籍页面，可分享，增加封底页面
 */
public class PodCircleContactActivity extends BaseAppCompatActivity implements SeekBar.OnSeekBarChangeListener, PodView {
    @Bind({2131624404}) RelativeLayout mRoot;
    @Bind({2131624298}) ViewPager mViewpager;  //翻页
    @Bind({2131624405}) ImageView mBookmark;//书签
    @Bind({2131624158}) ImageView mPodReturn; //返回
    @Bind({2131624406}) ImageView mPodShare;  //分享
    @Bind({2131624407}) ImageView mIvBookCover; //封面图
    @Bind({2131624409}) LinearLayout mPodStoreMain; //底部栏
    @Bind({2131624408}) ImageView eventCover; //手势控制
    @Bind({2131624410}) SeekBar podSeekBar;  //进度条

    @Bind({2131624415}) ViewStub vsLookDetail; //查看详情
    /**
     * Order matters because initLayoutStubs reads this list by index, and the fourth id is the
     * same stub bound to vsLookDetail.
     */
    @Bind({2131624412, 2131624413, 2131624414, 2131624415,
            2131624411, 2131624416, 2131624417}) List<ViewStub> vsLayouts; //状态布局
    /**
     * Maps layout ids to stubs from vsLayouts; filled by initLayoutStubs and cleared in onDestroy.
     */
    private SparseArray<ViewStub> layoutStubs; //ViewStub集合


    private BookObj book; //Book
    private PodAdapter adapter;
    TFProgressDialog progressDialog = null;
    private PodPresenter presenter;

    private String podId, ownerId;
    private int sourceType,
            initialPage,
            bookmarkPage,
            bookIndex,
            layoutType,
            displayMode = 0, //显示模式
            pageCount, coverCount, totalPages;
    private boolean controlsVisible;

    private ViewPager.OnPageChangeListener pageChangeListener = new PodPageChangeListener(this);
    private PodHandler2 handler;
    private CatalogTipDialog seekHint;


    public static void start(Activity context, PodReqParam podReqParam) {
        Intent intent = new Intent(context, PodCircleContactActivity.class);
        intent.putExtra("reqParam", podReqParam);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pod_cc);
        ButterKnife.bind(this);
        // The request must be present under "reqParam", as start puts it; without it the getters
        // below throw NullPointerException.
        PodReqParam podReqParam = getIntent().getParcelableExtra("reqParam");
        podId = podReqParam.getPodId();
        sourceType = podReqParam.getSourceType();
        ownerId = podReqParam.getOwnerId();
        bookIndex = podReqParam.getBookIndex();
        layoutType = podReqParam.getLayoutType();
        initialPage = podReqParam.getInitialPage();
        handler = new PodHandler2(this);
        initLayoutStubs();

        // The presenter is set before requestPodInfo and requestInitialPage, which both call it.
        setPresenter(new PodLoadCallback(this));

        // -1 means no bookmark is stored for this book.
        bookmarkPage = UserPrefs.getInt("pod_" + podId, -1);
        initViews();

        requestPodInfo();
        requestInitialPage();
    }


    public void requestPodInfo() {
        presenter.loadPodInfo(podId, sourceType, bookIndex, ownerId);
    }

    @Override
    public void requestInitialPage() {
        // An initial page of -1 means none was requested.
        if (initialPage != -1) presenter.loadInitialPage(podId, initialPage, bookIndex);
    }

    /**
     * Index 3 is keyed as vs_look_detail and index 2 as vs_balance_pay, so the key order differs
     * from the list order; index 6 is not put in the map.
     */
    private void initLayoutStubs() {
        layoutStubs = new SparseArray<>();
        layoutStubs.put(R.id.vs_read_buy, vsLayouts.get(0));
        layoutStubs.put(R.id.vs_pay_invite, vsLayouts.get(1));
        layoutStubs.put(R.id.vs_look_detail, vsLayouts.get(3));
        layoutStubs.put(R.id.vs_balance_pay, vsLayouts.get(2));
        layoutStubs.put(R.id.vs_cc_pay_invite, vsLayouts.get(4));
        layoutStubs.put(R.id.vs_empty_book, vsLayouts.get(5));
    }

    @Override
    public void showProgress() {
        // The dialog is built once and reused on later calls.
        if (progressDialog == null) progressDialog = new TFProgressDialog();
        progressDialog.setMessage(getString(R.string.generating_pdf));
        progressDialog.show(getSupportFragmentManager(), "dialog");
    }


    /****************************************************************************
     * 页面初始化相关
     ****************************************************************************/
    public void initViews() {
        mViewpager.addOnPageChangeListener(pageChangeListener);
        // Keeps three pages on each side of the current one alive, so nearby WebViews stay loaded.
        mViewpager.setOffscreenPageLimit(3);
        mViewpager.setPageMargin(10);
        eventCover.setOnTouchListener(this::handleCoverTouch);

    }


    private boolean handleCoverTouch(View v, MotionEvent event) {
        // Touches in the outer fifths are left alone, e.g. on a 1080 px screen x below 216 or
        // above 864 returns at once; the middle toggles the controls. Both paths return false,
        // leaving the event unconsumed.
        if (event.getRawX() < DensityUtil.getScreenWidth(this) / 5
                || event.getRawX() > DensityUtil.getScreenWidth(this) * 4 / 5) {
            return false;
        }
        // Any pending message 201 is dropped first, so showing the controls again restarts the
        // 5000 ms delay instead of stacking it.
        handler.removeMessages(201);
        if (!controlsVisible) {
            showControls();
            handler.sendEmptyMessageDelayed(201, 5000);
        } else {
            hideControls();
        }
        return false;
    }


    final void hideControls() {
        mPodReturn.setVisibility(View.GONE);
        mPodShare.setVisibility(View.GONE);
        mPodStoreMain.setVisibility(View.GONE);
        controlsVisible = false;
    }


    private void showControls() {
        mPodReturn.setVisibility(View.VISIBLE);
        mPodStoreMain.setVisibility(View.VISIBLE);
        switch (layoutType) {
            // Layout type 101 shows the controls without the share button.
            case 101:
                mPodShare.setVisibility(View.GONE);
                break;
            default:
                mPodShare.setVisibility(View.VISIBLE);

        }
        controlsVisible = true;
    }


    @Override
    public void hideProgress() {
        // Assumes showProgress ran first; with progressDialog still null this throws
        // NullPointerException.
        progressDialog.dismiss();
    }


    /**
     * 服务器访问成功后的数据处理入口
     */
    @Override
    public void onPodInfoLoaded(PodInfoResponse podInfoResponse) {
        ArrayList<PodPageObj> coverList = podInfoResponse.getCoverList();
        ArrayList<PodPageObj> content = podInfoResponse.getPageList();
        // The last cover entry is the back cover and the rest are front covers, e.g. three entries
        // give two front covers; an empty cover list makes get(-1) throw.
        PodPageObj back = coverList.get(coverList.size() - 1);
        List<PodPageObj> covers = coverList.subList(0, coverList.size() - 1);

        // coverCount counts front covers only, and pageCount counts body pages only.
        coverCount = covers.size();
        pageCount = content.size();
        ArrayList<PodPageObj> pages = new ArrayList<>();
        pages.addAll(covers);//封面
        pages.addAll(prepareHtmlPages(content));//正文
        pages.add(back); //封底

        adapter = new PodAdapter(this, pages, displayMode);


        int screenWidth = DensityUtil.getScreenWidth(this);
        int screenHeight = DensityUtil.getScreenHeight(this);
        // scale fits the page width to the screen width; the ViewPager height is the page height
        // at that scale, truncated to whole pixels.
        float scale = screenWidth / podInfoResponse.getWidth();
        adapter.setPageMetrics(podInfoResponse.getContentWidth(), podInfoResponse.getContentHeight(),
                podInfoResponse.getWidth(), podInfoResponse.getHeight(),
                podInfoResponse.getContentPaddingX(), podInfoResponse.getContentPaddingY(),
                scale, screenWidth, screenHeight);
        ViewGroup.LayoutParams pageLayoutParams = mViewpager.getLayoutParams();
        pageLayoutParams.width = screenWidth;
        pageLayoutParams.height = (int) (podInfoResponse.getHeight() * scale);
        mViewpager.setLayoutParams(pageLayoutParams);
        mViewpager.setAdapter(adapter);


        // Covers plus back cover plus body pages equal the adapter's item count, e.g. 3 + 10 gives
        // 13.
        setupSeekBar(coverList.size() + content.size());
    }


    // 非在线模式下把正文页写入本地html文件
    private ArrayList<PodPageObj> prepareHtmlPages(ArrayList<PodPageObj> pages) {
        // Only non-zero display modes write files; in mode 0 the list is returned untouched.
        if (displayMode != 0) {
            int size = pages.size();
            for (int i = 0; i < size; i++) {
                PodPageObj obj = pages.get(i);
                // Root-relative image paths become file URLs before hashing, so the file name
                // comes from the rewritten content, which is also stored back on the page.
                obj.setContent(obj.getContent().replace("<img src=\"/", "<img src=\"file:////"));
                String id = FileHasher.hash(obj.getContent());
                File file = FileCache.getFile(id + ".html");
                try {
                    FileOutputStream fos = new FileOutputStream(file);
                    // Bytes use the platform default charset; an IOException is printed and the
                    // loop goes on to the remaining pages.
                    fos.write(obj.getContent().getBytes());
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return pages;
    }


    @Override
    public void onBookLoaded(BookObj book) {
        this.book = book;
    }

    private void setupSeekBar(int pages) {
        totalPages = pages;
        podSeekBar.setOnSeekBarChangeListener(this);
        // Progress runs from 0 to totalPages - 1, one step per page.
        podSeekBar.setMax(totalPages - 1);
        // The hint dialog exists only when there are body pages, which is why the seek handlers
        // check it for null.
        if (pageCount > 0)
            seekHint = new CatalogTipDialog(this, pageCount, mPodStoreMain);
    }


    public void prePage(View view) {
        if (mViewpager == null) return;
        // Does nothing before the adapter exists, when it is empty, or on the first page.
        if (adapter == null || adapter.getCount() <= 0 || mViewpager.getCurrentItem() == 0)
            return;
        mViewpager.setCurrentItem(mViewpager.getCurrentItem() - 1);
    }


    public void nextPage(View view) {
        if (mViewpager == null) return;

        // Same guards as prePage, with the last page as the stop.
        if (adapter == null || adapter.getCount() <= 0
                || mViewpager.getCurrentItem() == adapter.getCount() - 1)
            return;
        mViewpager.setCurrentItem(mViewpager.getCurrentItem() + 1);
    }


    public void setBookMark(View view) {
        // Bookmarks work only in display mode 0 and after the pages have loaded.
        if (adapter == null || displayMode != 0) return;
        // Tapping on the bookmarked page clears it to -1, and tapping on any other page replaces
        // the single stored bookmark. The toast shows the page 1-based, e.g. item 4 reads as 5.
        if (bookmarkPage == mViewpager.getCurrentItem()) {
            bookmarkPage = -1;
            UserPrefs.putInt("pod_" + podId, bookmarkPage);
            showToast(R.string.lable_pod_delete_bookmark);
        } else {
            bookmarkPage = mViewpager.getCurrentItem();
            UserPrefs.putInt("pod_" + podId, bookmarkPage);
            showToast(String.format(getString(R.string.lable_pod_add_bookmark), bookmarkPage + 1));
        }

        updateBookmarkIcon();
    }


    public void onReturn(View view) {
        finish();
    }


    public void onMenuClick(View view) {
        presenter.showMenu(book, bookIndex);
    }


    final void updateBookmarkIcon() {
        // Outside mode 0 the icon is hidden; otherwise it shows as set only while the current page
        // is the bookmarked one.
        if (displayMode != 0) {
            mBookmark.setVisibility(View.GONE);
        } else {
            if (bookmarkPage == mViewpager.getCurrentItem()) {
                mBookmark.setImageResource(R.drawable.ic_loacl_bookmark_yes);
            } else {
                mBookmark.setImageResource(R.drawable.ic_loacl_bookmark);
            }
        }
    }


    /****************************************************************************
     * Presenter
     ****************************************************************************/
    public void setPresenter(PodPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // The hint is hidden while the thumb is dragged.
        if (seekHint != null) seekHint.hide();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Moves to the page one past the progress value, e.g. progress 0 opens item 1, then shows
        // the hint again.
        mViewpager.setCurrentItem(seekBar.getProgress() + 1);
        if (seekHint != null) seekHint.show();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (layoutStubs != null)
            layoutStubs.clear();
    }
}
