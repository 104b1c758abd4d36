/*
 * Shows the user's books as tabbed groups and reloads them every time the screen resumes. Each
 * load asks the presenter for the book list and files every book into one of 12 groups whose slot
 * index matches tabNames. Groups that have books are placed before empty ones, and the result is
 * shown in a ViewPager of MineBookListFragment pages and a two-column tag grid. The chosen tab
 * name is saved to UserPrefs in onPause and restored by name after each load; onCreate and
 * onDestroy clear it. EventBus handlers reload the list after delete, copy or edit events, jump to
 * a page picked in the tag grid, and open an order page.
 */
package cn.ixbetec.ui.mine.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.calendar.presenter.BookCalendarApi;
import cn.ixbetec.calendar.presenter.BookTagView;
import cn.ixbetec.calendar.presenter.impl.CalendarBookPresenter;
import cn.ixbetec.event.BookHolder;
import cn.ixbetec.open.event.edit.EditPodBookEvent;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.BookTagItem;
import cn.ixbetec.support.api.models.MineBookObj;
import cn.ixbetec.support.api.models.PhotoBookExtObj;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.WeakObjectCache;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.albumbook.fragment.AlbumBottomDialog;
import cn.ixbetec.ui.book.TimeBookSubjectActivity;
import cn.ixbetec.ui.calendar.bean.CalendarBookObj;
import cn.ixbetec.ui.calendar.bean.NotebookExtObj;
import cn.ixbetec.ui.crowdfunding.CrowdfundingActivity;
import cn.ixbetec.ui.crowdfunding.beans.ActivitiesBookObj;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.dialogs.ShareDialog;
import cn.ixbetec.ui.mine.adapter.BookTagAdapter;
import cn.ixbetec.ui.mine.fragments.MineBookListFragment;
import cn.ixbetec.ui.mine.model.CollectCounter;
import cn.ixbetec.ui.order.WebOrderActivity;
import cn.ixbetec.ui.order.event.LessResponseHolder;
import cn.ixbetec.ui.order.event.ViewHolder;
import cn.ixbetec.ui.order.responses.LessResponse;
import cn.ixbetec.ui.views.DecoratorViewPager;
import cn.ixbetec.ui.views.stateview.TFStateView;
import cn.ixbetec.net.error.ApiResponseException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的时光书
 */
public class MineBookActivity extends BasePresenterAppCompatActivity implements BookTagView, ScrollListener {

    /**
     * The presenter is given this activity as its view; loadBooks passes success and error lambdas
     * to it directly.
     */
    BookCalendarApi presenter = new CalendarBookPresenter(this);
    private BookPagerAdapter pagerAdapter;
    /**
     * The list the pager and tag grid are built from. It is refilled in place from sortedBooks, so
     * the list object handed to the tag adapter stays the same one.
     */
    private List<MineBookObj> bookList = new ArrayList<>();
    /**
     * Rebuilt on every load with one group per tabNames slot, so groupedBooks.get(n) always holds
     * the books for tabNames[n].
     */
    private List<MineBookObj> groupedBooks = new ArrayList<>();
    /**
     * The same group objects as groupedBooks, reordered with non-empty groups first. Its order
     * matches bookList and the pager pages.
     */
    private List<MineBookObj> sortedBooks = new ArrayList<>();
    private MenuItem addMenuItem;
    /**
     * Set by updateAddType from the current tab just before use. Any value other than 0 is passed
     * to TimeBookSubjectActivity.
     */
    private int addType = 0; //创建书的类型, 0 时进入众筹页面

    @BindView(R.id.stateView)
    TFStateView mStateView;
    @BindView(R.id.tabs)
    TabLayout mTabs; //书本切换的tab
    @BindView(R.id.viewpager)
    DecoratorViewPager mViewpager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_clickDownOrUp)
    ImageView ivClickDownOrUp;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;

    private TFProgressDialog progressDialog;
    private int screenWidth;
    private BookTagAdapter tagAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minebook);

        ButterKnife.bind(this);
        //清除记录
        UserPrefs.setMinebookTagName("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Read later by the tab layout listener to decide whether the tabs fit without scrolling.
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        progressDialog = TFProgressDialog.newInstance(getString(R.string.loading));
        mStateView.showLoading();

        // Slots are filled out of order, but all 12 get a name. The index of each name is the
        // group slot that loadBooks sorts books into.
        tabNames[0] = "全部";
        tabNames[1] = "时光书";
        tabNames[9] = "圈时光书";
        tabNames[10] = "圈照片书";
        tabNames[2] = "照片书";
        tabNames[3] = "微信书";
        tabNames[5] = "QQ相册书";
        tabNames[11] = "时光甄选";
        tabNames[8] = "时光台历";
        tabNames[4] = "博客书";
        tabNames[7] = "时光记事本";
        tabNames[6] = "PPT内容书";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_activity_itv, menu);
        addMenuItem = menu.findItem(R.id.action_add);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        //清除记录
        UserPrefs.setMinebookTagName("");
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LessResponseHolder holder) {
        if (holder != null && holder.success) {
            // A successful response opens the order page only when its code is neither 3 nor 4.
            // Otherwise the response's info text is shown as a toast.
            if (holder.response.success() && holder.code != 3 && holder.code != 4) {
                //跳转到支付页面
                WebOrderActivity.openOrderById(this, holder.response.getOrderId());
            } else {
                ToastUtil.showToast(holder.response.info);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_add) {
            onAddClicked();
        }

        return super.onOptionsItemSelected(item);
    }

    private void onAddClicked() {
        // Pager position i shows bookList.get(i), because the pages are built from bookList in
        // order.
        updateAddType(bookList.get(mViewpager.getCurrentItem()));
        if (addType == 0) {
            CrowdfundingActivity.start(this, false);
        } else {
            TimeBookSubjectActivity.start(this, addType);
        }
    }

    @Override
    protected void onPause() {
        // sortedBooks has the same order as the pager, so the current page index also indexes it
        // here.
        if (sortedBooks.size() > 0) {
            //记录当前页面的名称
            UserPrefs.setMinebookTagName(sortedBooks.get(mViewpager.getCurrentItem()).getName());
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // onResume also follows onCreate, so this one call covers both the first load and every
        // later refresh. The page type is always -1.
        loadBooks(UserPrefs.getUserUid(), -1);
        super.onResume();
    }

    private void loadBooks(String uid, int pageType) {
        // Dismissed in setupViewPager after a successful load, or in the error handler.
        showProgress();
        presenter.loadTimeBook(uid, pageType, response -> {
            LogUtils2.logDebug(tag, "book size : " + response.getDataList().size());
            List<BookObj> dataList = response.getDataList();
            // Starts each group empty, in tabNames order, so the slot indexes used below line up
            // with the tab names.
            groupedBooks.clear();
            for (String name : tabNames) {
                groupedBooks.add(new MineBookObj(name, new ArrayList<>()));
            }
            for (BookObj obj : dataList) {
                //第0个索引为全部, 添加所有数据
                groupedBooks.get(0).getDataList().add(obj);
                // Books of this type go only to slot 11 (时光甄选). The continue skips the type checks
                // below.
                if (obj instanceof ActivitiesBookObj) { //时光甄选
                    groupedBooks.get(11).getDataList().add(obj);
                    continue;
                }
                if (obj instanceof CalendarBookObj) {
                    CalendarBookObj calendarObj = (CalendarBookObj) obj;
                    // For ixbetecType 2, the "type" read from getExtra() picks slot 9 (value 0)
                    // or slot 10 (value 1). Any other value, or a JSONException, leaves the book only in
                    // "全部".
                    if (calendarObj.getIxbetecType() == 2) {
                        try {
                            int type = new JSONObject(((CalendarBookObj) obj).getExtra()).getInt("type");
                            switch (type) {
                                case 0: //圈时光
                                    groupedBooks.get(9).getDataList().add(obj);
                                    break;
                                case 1: //圈照片
                                    groupedBooks.get(10).getDataList().add(obj);
                                    break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (calendarObj.getIxbetecType() == 17) { //ppt
                        groupedBooks.get(6).getDataList().add(obj);
                    } else {
                        groupedBooks.get(8).getDataList().add(obj);
                    }
                } else if (obj instanceof NotebookExtObj) {
                    groupedBooks.get(7).getDataList().add(obj);
                } else if (obj instanceof PhotoBookExtObj) { //照片书
                    groupedBooks.get(2).getDataList().add(obj);
                } else {

                    // Maps the plain book type to a slot: 0 and 21 go to slot 1, 1 to slot 3, 4 to
                    // slot 5, 5 to slot 4, 11 to slot 2, and 52 to slot 7. Any other type appears
                    // only under 全部.
                    switch (obj.getBookType()) {
                        case 0:
                            groupedBooks.get(1).getDataList().add(obj);
                            break;
                        case 1:
                            groupedBooks.get(3).getDataList().add(obj);
                            break;
                        case 4:
                            groupedBooks.get(5).getDataList().add(obj);
                            break;
                        case 5:
                            groupedBooks.get(4).getDataList().add(obj);
                            break;
                        case 11:
                            groupedBooks.get(2).getDataList().add(obj);
                            break;
                        case 21:
                            groupedBooks.get(1).getDataList().add(obj);
                            break;
                        case 52:
                            groupedBooks.get(7).getDataList().add(obj);
                            break;
                    }
                }
            }

            // Two passes keep tabNames order within each half. Example: if only slots 0, 2 and 8
            // hold books, the order is 全部, 照片书, 时光台历, then 时光书, 微信书 and the other empty groups.
            sortedBooks.clear();
            for (MineBookObj obj : groupedBooks) {
                if (obj.getDataList().size() > 0) {
                    sortedBooks.add(obj);
                }
            }
            for (MineBookObj obj : groupedBooks) {
                if (obj.getDataList().size() == 0) {
                    sortedBooks.add(obj);
                }
            }
            // The argument is not read. showBookTags builds the screen from sortedBooks.
            showBookTags(new ArrayList<>());
        }, e -> {
            // Only API errors show a toast. Every error shows the error state, with a retry that
            // repeats the same uid and page type.
            if (e instanceof ApiResponseException) {
                ToastUtil.showToast(e.getMessage());
            }
            dismissProgress();
            mStateView.showError(e);
            mStateView.setOnRetryListener(() -> loadBooks(uid, pageType));
            LogUtils2.logErrorWithTrace(tag, "error", e);
        });

    }

    public static void start(Context context) {
        Intent starter = new Intent(context, MineBookActivity.class);
        context.startActivity(starter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CollectCounter event) {
        // The event's count is used directly as the pager index. Choosing a tag also collapses the
        // tag panel.
        int index = event.getCount();
        mViewpager.setCurrentItem(index);
        groupCollapsed = true;
        ivClickDownOrUp.setImageDrawable(getResources().getDrawable(R.drawable.ic_click_down));
        llGroup.setVisibility(View.INVISIBLE);
    }

    /**
     * No thread mode is given, so this runs on the posting thread. It builds and shows dialogs,
     * which needs the main thread.
     */
    @Subscribe
    public void onEvent(final BookHolder event) {
        // The cast needs the event's book to be a CalendarBookObj; any other type makes it throw.
        final CalendarBookObj book = (CalendarBookObj) event.getBook();
        switch (event.getId()) {
            case R.id.del:
                AlertDialog.Builder builder = new AlertDialog.Builder(MineBookActivity.this);
                builder.setMessage("确认删除？")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletes by the book's extra id with a "$2" suffix. A successful response
                        // reloads the list; errors are only logged.
                        appComponent.deleteOpenBook(book.getExtraId() + "$2")
                                .compose(RxUtils.io())
                                .subscribe(response -> {
                                    ToastUtil.showToast(response.info);
                                    if (response.success()) {
                                        loadBooks(UserPrefs.getUserUid(), -1);
                                    }
                                }, e -> Log.e(tag, e.getLocalizedMessage()));
                    }
                }).show();
                break;
            case R.id.share:
                // The share link is built from the circleId in the book's extra JSON and the
                // book's extra id.
                String extra = book.getExtra();
                try {
                    // If reading circleId from the book's extra throws JSONException, nothing is shared.
                    int circleId = new JSONObject(extra).getInt("circleId");
                    new ShareDialog(this).showShareLink("我的圈作品《" + book.getTitle() + "》", "我创建了一本《" + book.getTitle() + "》，里面有我的照片和故事，快来围观啦", book.getCoverImage(), "http://m.photobook.example/group/" + circleId + "/book/" + book.getExtraId() + "/pod");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EditPodBookEvent event) {
        // Only edit events of type 3 reload the list and close the event. Other types are ignored
        // here.
        if (event.getType() == 3) {
            loadBooks(UserPrefs.getUserUid(), -1);
            event.close();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AlbumBottomDialog.BookOperationEvent event) {
        // Only the delete (删除) and copy (复制) actions change the list, so only they trigger a
        // reload.
        if (event.getAction().equals("删除") || event.getAction().equals("复制")) {
            loadBooks(UserPrefs.getUserUid(), -1);
        }
    }

    /**
     * groupCollapsed starts true. Expanding slides the tag panel from its measured height to 0
     * over 200 ms, using the shared animatorSet. Collapsing hides it at once without animation.
     */
    public void clickDownOrUp(View view) {
        if (groupCollapsed) {
            ivClickDownOrUp.setImageDrawable(getResources().getDrawable(R.drawable.ic_click_up));
            ObjectAnimator animator = ObjectAnimator.ofFloat(llGroup, "translationY", llGroup.getMeasuredHeight(), 0);
            animatorSet.setInterpolator(new AccelerateInterpolator());
            animatorSet.setDuration(200);
            animatorSet.playTogether(animator);
            animatorSet.start();
            llGroup.setVisibility(View.VISIBLE);
            groupCollapsed = false;
        } else {
            groupCollapsed = true;
            ivClickDownOrUp.setImageDrawable(getResources().getDrawable(R.drawable.ic_click_down));
            llGroup.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Wraps the clicked view in a ViewHolder and posts it to the default EventBus for a subscriber
     * to handle.
     */
    public void doDialogItemClick(View view) {
        EventBus.getDefault().post(new ViewHolder(view));
    }

    /**
     * Maps a tab name to the creation type. Both 全部 and 时光书 give 2. Names not listed, such as 圈时光书
     * or 时光甄选, give 0, so the add action opens the crowdfunding page.
     */
    private void updateAddType(MineBookObj mineBookObj) {
        switch (mineBookObj.getName()) {
            case "全部":
                addType = 2;
                break;
            case "时光书":
                addType = 2;
                break;
            case "照片书":
                addType = 8;
                break;
            case "微信书":
                addType = 3;
                break;
            case "QQ相册书":
                addType = 6;
                break;
            case "时光台历":
                addType = 99;
                break;
            case "时光记事本":
                addType = 52;
                break;
            case "博客书":
                addType = 7;
                break;
            default:
                addType = 0;
                break;
        }
    }


    /**
     * Used as the last step of loadBooks. Setting the offscreen limit to the page count keeps
     * every group's fragment alive.
     */
    @Override
    public void showBookTags(List<BookTagItem> bookTagItem) {
        bookList.clear();
        bookList.addAll(sortedBooks);
        mViewpager.setOffscreenPageLimit(bookList.size());
        setupViewPager();
        setupRecyclerView(bookList);
    }

    @Override
    public void onLessonsLoaded(LessResponse lessonsResponse) {

    }

    @Override
    public void onLessonsSaved(LessResponse lessonsResponse) {

    }

    @Override
    public void onLessonsDeleted(LessResponse lessonsResponse) {

    }

    @Override
    public void onBookLoaded(BookObj obj) {

    }

    @Override
    public void showError(Throwable exception) {

    }

    /**
     * The first call creates the adapter and a fragment per group. Later calls reuse those
     * fragments and refresh them in place. This works because every load produces exactly 12
     * groups, so bookList.get(i) exists for each fragment i.
     */
    private void setupViewPager() {
        if (pagerAdapter == null) {
            pagerAdapter = new BookPagerAdapter(getSupportFragmentManager());
            for (MineBookObj mineBookObj : bookList) {
                // Each group is cached under its name, the same string the fragment is created
                // with.
                WeakObjectCache.getInstance().put(mineBookObj.getName(), mineBookObj);
                pagerAdapter.addFragment(MineBookListFragment.newInstance(mineBookObj.getName()), mineBookObj.getName());
            }

            mViewpager.setNestedParent((ViewGroup) mViewpager.getParent());
            mViewpager.setAdapter(pagerAdapter);
            mTabs.setupWithViewPager(mViewpager);
            mTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
            mTabs.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // 40 dp is converted to pixels and rounded. Example: at density 3 that is 120
                    // px; 120 plus tabs 900 px wide is 1020, which is under a 1080 px screen, so
                    // the tabs switch to fixed, full-width mode. The listener stays attached and
                    // runs on every layout pass.
                    if ((int) (getResources().getDisplayMetrics().density * (40) + 0.5F) + mTabs.getMeasuredWidth() < screenWidth) {
                        mTabs.setTabMode(TabLayout.MODE_FIXED);
                        ViewGroup.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        mTabs.setLayoutParams(lp);
                    }
                }
            });

            mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Tabs with one of these names hide the add action; all other tabs show it.
                    if (bookList.get(position).getName().equals("圈作品")
                            || bookList.get(position).getName().equals("博客书") || bookList.get(position).getName().equals("圈时光书")
                            || bookList.get(position).getName().equals("圈照片书") || bookList.get(position).getName().equals("PPT内容书")) {
                        addMenuItem.setVisible(false);
                    } else {
                        addMenuItem.setVisible(true);
                    }
                    if (position == 0 || position == mViewpager.getChildCount() - 1) {
                        mViewpager.setIntercepted(true);
                    } else {
                        mViewpager.setIntercepted(false);
                    }

                    // Keeps the highlighted tag in the grid in step with the selected page.
                    if (tagAdapter != null) {
                        tagAdapter.setSelectedPosition(position);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            // Titles are rebuilt from bookList because group order can change between loads. Page
            // i gets group i's data and name, and notifyDataSetChanged refreshes the tab labels.
            List<String> titles = pagerAdapter.getTitles();
            titles.clear();
            List<MineBookListFragment> fragments = pagerAdapter.getFragments();
            for (int i = 0; i < fragments.size(); i++) {
                fragments.get(i).refreshList(bookList.get(i));
                titles.add(bookList.get(i).getName());
            }
            pagerAdapter.notifyDataSetChanged();
        }
        dismissProgress();

        //选择原始索引
        String minebookTagName = UserPrefs.getMinebookTagName();
        for (int i = 0; i < sortedBooks.size(); i++) {
            if (sortedBooks.get(i).getName().equals(minebookTagName)) {
                mViewpager.setCurrentItem(i);
                return;
            }
        }
    }

    /**
     * The adapter is created only once. Later loads change the contents of the same bookList
     * object that is passed in here.
     */
    private void setupRecyclerView(List<MineBookObj> bookList) {
        if (tagAdapter == null) {
            GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
            tagAdapter = new BookTagAdapter(this, bookList);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(tagAdapter);
        }
    }

    private void showProgress() {
        // progressDialog is normally created in onCreate. If it is null, it is created here with a
        // fixed label.
        if (null == progressDialog) {
            progressDialog = TFProgressDialog.newInstance("加载中");
        }
        progressDialog.show(getSupportFragmentManager(), "progressDialog");
    }

    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Keeps two parallel lists: fragments.get(i) is page i and titles.get(i) is its tab label.
     * getTitles returns the live list, which setupViewPager clears and refills.
     */
    static class BookPagerAdapter extends FragmentPagerAdapter {
        private final List<MineBookListFragment> fragments = new ArrayList<>();
        private List<String> titles = new ArrayList<>();

        public BookPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(MineBookListFragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        public List<MineBookListFragment> getFragments() {
            return fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        public List<String> getTitles() {
            return titles;
        }
    }

    /**
     * true means the tag panel is hidden. It is flipped by clickDownOrUp and set by the
     * CollectCounter handler.
     */
    private boolean groupCollapsed = true;
    String[] tabNames = new String[12];
    /**
     * One set is reused for every expand animation in clickDownOrUp.
     */
    AnimatorSet animatorSet = new AnimatorSet();
}
