/*
 * Lets the user pick a theme for a book from a horizontal list of theme items, with an
 * auto-scrolling pager above it that previews the chosen theme's page images. The book and theme
 * ids come from the launch intent, and the themes are fetched through BookService while a progress
 * dialog shows. Tapping an item records its themeId, refreshes the affected rows and rebuilds the
 * pager from that theme's entry in themePages. The submit menu item sends the current themeId for
 * the book through BookService, auto-scroll pauses with the activity, and onDestroy releases the
 * lists.
 */
package cn.ixbetec.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.adapters.CircleThemeAdapter;
import cn.ixbetec.adapters.ThemePagerAdapter;
import cn.ixbetec.api.models.PodThemeItem;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.common.utils.DensityUtil;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.recyclerview.divider.DividerItemDecoration;
import cn.ixbetec.views.viewpager.AutoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class PodCircleThemeActivity extends BaseAppCompatActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.auto_viewpager)
    AutoScrollViewPager autoViewpager;

    /**
     * Keyed by themeId; clickChangeTemplate copies the entry for the chosen theme into pageImages.
     */
    SparseArray<List<String>> themePages = new SparseArray<>();
    /**
     * Handed to each new ThemePagerAdapter and refilled in place on every theme change.
     */
    List<String> pageImages = new ArrayList<>();

    CircleThemeAdapter circleThemeAdapter;
    /**
     * Backing list for CircleThemeAdapter, built in setupRecycler; an item's index here is the row
     * position that is notified when it is selected.
     */
    List<PodThemeItem> themeItems = new ArrayList<>();

    @Bind(R.id.recyclerview_theme)
    RecyclerView recyclerView;

    /**
     * Currently selected theme. It starts from the launch extra (0 if absent) and is the value
     * that submit sends.
     */
    int themeId;
    private String bookId;
    private int bookType, podType;
    private ThemePagerAdapter themePagerAdapter;

    TFProgressDialog progressDialog;

    @Bind(R.id.iv_hideArrow)
    ImageView ivHideArrow;
    @Bind(R.id.ll_themes_list)
    LinearLayout llThemesList;

    /**
     * Launches the screen for a result, so the caller receives it under requestCode; the four
     * values travel as intent extras that onCreate reads back.
     */
    public static void start(Activity activity, int themeId, int requestCode, String bookId, int bookType, int podType) {
        Intent intent = new Intent(activity, PodCircleThemeActivity.class);
        intent.putExtra("themeId", themeId);
        intent.putExtra("bookId", bookId);
        intent.putExtra("bookType", bookType);
        intent.putExtra("podType", podType);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_theme);
        // Binding must follow setContentView so the views exist, and must precede
        // setSupportActionBar, which needs toolbar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("更换主题");

        Intent intent = getIntent();
        // Missing int extras default to 0, and a missing bookId stays null.
        themeId = intent.getIntExtra("themeId", 0);
        bookId = intent.getStringExtra("bookId");
        bookType = intent.getIntExtra("bookType", 0);
        podType = intent.getIntExtra("podType", 0);

        // The dialog must exist before loadThemes runs, because loadThemes shows it at once.
        progressDialog = new TFProgressDialog();

        loadThemes();
    }

    /**
     * Lays the theme items out in one horizontal row. The divider is transparent and 10dp
     * converted to pixels for the screen density, so items are spaced apart without a visible
     * line.
     */
    final void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, layoutManager.getOrientation());
        itemDecoration.setDividerSize(DensityUtil.dipToPx(getResources(), 10.0F));
        Paint paint = new Paint();
        paint.setColor(Color.TRANSPARENT);
        itemDecoration.setPaint(paint);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(itemDecoration);

        circleThemeAdapter = new CircleThemeAdapter(this, themeItems);
        recyclerView.setAdapter(circleThemeAdapter);
    }

    private void setupViewPager(int infinitePageSize) {
        autoViewpager.setCycle(true);
        // Starts at a multiple of infinitePageSize near the middle of the int range, which leaves
        // room to swipe both ways. With a size of 4, 1073741823 % 4 = 3, so the item is
        // 1073741820. A size of 0 throws ArithmeticException.
        autoViewpager.setCurrentItem((Integer.MAX_VALUE / 2) - (Integer.MAX_VALUE / 2) % infinitePageSize);
        // Auto-advances every 3000 ms.
        autoViewpager.setInterval(3000L);
        autoViewpager.startAutoScroll();
        themePagerAdapter = new ThemePagerAdapter(pageImages);
        autoViewpager.setAdapter(themePagerAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_submit) {
            // The dialog is shown before the submit request; onSubmitFailed closes it on error.
            progressDialog.show(getSupportFragmentManager(), "dialog");
            if (item.getItemId() == R.id.menu_submit) {
                addSubscription(BookService.submitTheme(bookId, String.valueOf(themeId), bookType)
                        .a(RxSchedulers.ioToMain())
                        .a(new ThemeListSubscriber(this), this::onSubmitFailed));
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Error path of the submit call: it shows a generic failure message and closes the progress
     * dialog opened in onOptionsItemSelected.
     */
    private void onSubmitFailed(Throwable t) {
        showMessage(R.string.book_operate_failed);
        progressDialog.dismiss();
    }

    private void loadThemes() {
        progressDialog.show(getSupportFragmentManager(), "dialog");
        addSubscription(BookService.fetchThemes(bookId, bookType, podType)
                .a(RxSchedulers.ioToMain())
                .c(new ThemeLoadStartAction(this))
                .e(new ThemeLoadFinishAction(this))
                .a(new ThemeLoadNextAction(this))
                .a(new ThemeLoadSuccessAction(this), this::onLoadFailed));
    }

    /**
     * Error path of the theme fetch: it closes the dialog that loadThemes opened and shows the
     * same failure message as submit.
     */
    private void onLoadFailed(Throwable t) {
        progressDialog.dismiss();
        showMessage(R.string.book_operate_failed);
    }

    /**
     * The clicked view carries its PodThemeItem under the tag key R.string.tag_model. Clicking the
     * theme that is already selected does nothing. Otherwise the adapter receives the new id, both
     * the row it reports as focused and the clicked row are redrawn, and the pager is rebuilt.
     */
    public void clickChangeTemplate(View view) {
        PodThemeItem item = (PodThemeItem) view.getTag(R.string.tag_model);
        if (themeId != item.getThemeId()) {//点击不同的主题
            themeId = item.getThemeId();//记录点击的themeId
            circleThemeAdapter.setSelectedThemeId(themeId);
            //更改当前view
            int lastPosition = circleThemeAdapter.getFocusPosition();
            circleThemeAdapter.notifyItemChanged(lastPosition);
            int currentPosition = themeItems.indexOf(item);
            circleThemeAdapter.notifyItemChanged(currentPosition);
            //更新themPage的page
            pageImages.clear();
            // themePages must hold an entry for every themeId that can be clicked here.
            pageImages.addAll(themePages.get(themeId));
            // A fresh adapter is set so the pager rebuilds its pages from the refilled list.
            themePagerAdapter = new ThemePagerAdapter(pageImages);
            autoViewpager.setAdapter(themePagerAdapter);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Auto-scroll runs only while the screen is in the foreground; onResume restarts it,
        // including right after onCreate.
        autoViewpager.stopAutoScroll();
    }

    @Override
    protected void onResume() {
        super.onResume();
        autoViewpager.startAutoScroll();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // After destroy, themeItems and pageImages are null, so no later code path may use them.
        themePagerAdapter = null;
        themeItems.clear();
        themeItems = null;
        pageImages.clear();
        pageImages = null;
        themePages.clear();
    }

    /***
     * 显示隐藏主题列表
     * @param view
     */
    public void clickShowThemes(View view) {
        llThemesList.setVisibility(View.VISIBLE);
    }

    public void clickHideThemes(View view) {
        // GONE, unlike INVISIBLE, also frees the layout space the list took.
        llThemesList.setVisibility(View.GONE);
    }
}
