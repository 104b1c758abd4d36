/*
 * Lets the user choose a theme for a book from a horizontal list of TemplateImageAdapter items,
 * with an auto-scrolling pager that previews the chosen theme's page images. Book and theme ids
 * come from the launch intent, and themes are fetched through BookService behind a progress
 * dialog. The submit menu item sends the selected themeId through BookService. Choosing a theme
 * refills pageImages from themePages and notifies the existing pager adapter instead of building a
 * new one, so setupViewPager must have run first.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.adapters.TemplateImageAdapter;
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

public class PodPageThemeActivity extends BaseAppCompatActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.auto_viewpager)
    AutoScrollViewPager autoViewpager;

    /**
     * Keyed by themeId; each entry is copied into pageImages when that theme is chosen.
     */
    SparseArray<List<String>> themePages = new SparseArray<>();
    /**
     * Passed to the pager adapter in setupViewPager and refilled in place on each theme change,
     * just before that adapter is notified.
     */
    List<String> pageImages = new ArrayList<>();

    TemplateImageAdapter templateAdapter;
    List<PodThemeItem> themeItems = new ArrayList<>();

    @Bind(R.id.recyclerview_theme)
    RecyclerView recyclerView;

    /**
     * Selected theme. It starts from the launch extra (0 if absent) and is the value that submit
     * sends.
     */
    int themeId;
    private String bookId;
    private int bookType, podType;
    private ThemePagerAdapter pagerAdapter;

    TFProgressDialog progressDialog;

    /**
     * Opens the screen for a result under requestCode; onCreate reads the extras back.
     */
    public static void start(Activity activity, int themeId, int requestCode, String bookId, int bookType, int podType) {
        Intent intent = new Intent(activity, PodPageThemeActivity.class);
        intent.putExtra("themeId", themeId);
        intent.putExtra("bookId", bookId);
        intent.putExtra("bookType", bookType);
        intent.putExtra("podType", podType);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_page_theme);
        // Binding follows setContentView so the views exist, and precedes setSupportActionBar,
        // which needs toolbar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("更换插页");

        Intent intent = getIntent();
        // Absent int extras default to 0, and an absent bookId is null.
        themeId = intent.getIntExtra("themeId", 0);
        bookId = intent.getStringExtra("bookId");
        bookType = intent.getIntExtra("bookType", 0);
        podType = intent.getIntExtra("podType", 0);
        // Created before loadThemes, which shows it immediately.
        progressDialog = new TFProgressDialog();

        loadThemes();
    }

    /**
     * Builds a horizontal row of templates separated by a transparent 10dp divider, converted to
     * pixels for the screen density so the spacing matches across screens.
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

        templateAdapter = new TemplateImageAdapter(this, themeItems);
        recyclerView.setAdapter(templateAdapter);
    }

    private void setupViewPager(int infinitePageSize) {
        autoViewpager.setCycle(true);
        // Lands on a multiple of infinitePageSize near the middle of the int range, leaving room
        // to swipe both ways. With a size of 3, 1073741823 % 3 = 0, so the item is 1073741823
        // itself. A size of 0 throws ArithmeticException.
        autoViewpager.setCurrentItem((Integer.MAX_VALUE / 2) - (Integer.MAX_VALUE / 2) % infinitePageSize);
        // Advances every 3000 ms.
        autoViewpager.setInterval(3000L);
        autoViewpager.startAutoScroll();

        pagerAdapter = new ThemePagerAdapter(pageImages);
        autoViewpager.setAdapter(pagerAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_submit) {
            // Shown before the submit request; onSubmitFailed closes it on error.
            progressDialog.show(getSupportFragmentManager(), "dialog");
            if (item.getItemId() == R.id.menu_submit) {
                addSubscription(BookService.submitTheme(bookId, String.valueOf(themeId), bookType)
                        .a(RxSchedulers.ioToMain())
                        .a(new PageThemeSubscriber(this), this::onSubmitFailed));
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Error path of submit: it shows the generic failure message and closes the progress dialog.
     */
    private void onSubmitFailed(Throwable t) {
        showMessage(R.string.book_operate_failed);
        progressDialog.dismiss();
    }

    private void loadThemes() {
        // The dialog stays up for the fetch; onLoadFailed closes it on error.
        progressDialog.show(getSupportFragmentManager(), "dialog");
        addSubscription(BookService.fetchThemes(bookId, bookType, podType)
                .a(RxSchedulers.ioToMain())
                .c(new PageThemeLoadStartAction(this))
                .d()
                .a(new PageThemeLoadSuccessAction(this), this::onLoadFailed));
    }

    /**
     * Error path of the theme fetch, mirroring onSubmitFailed.
     */
    private void onLoadFailed(Throwable t) {
        progressDialog.dismiss();
        showMessage(R.string.book_operate_failed);
    }

    /**
     * The tag under R.string.tag_model holds the clicked PodThemeItem. Clicking the selected theme
     * again is ignored. Otherwise the new id goes to the adapter, and both the row it reports as
     * selected and the clicked row (found by its index in themeItems) are redrawn.
     */
    public void clickChangeTemplate(View view) {
        PodThemeItem item = (PodThemeItem) view.getTag(R.string.tag_model);
        if (themeId != item.getThemeId()) {
            themeId = item.getThemeId();//记录点击的themeId
            templateAdapter.setSelectedThemeId(themeId);
            //更改当前view
            int lastPosition = templateAdapter.getSelectedPosition();
            templateAdapter.notifyItemChanged(lastPosition);
            int currentPosition = themeItems.indexOf(item);
            templateAdapter.notifyItemChanged(currentPosition);
            //更新themPage的page
            pageImages.clear();
            // Requires an entry in themePages for the new themeId.
            pageImages.addAll(themePages.get(themeId));
            // Notifies the adapter created in setupViewPager, so that method must have run before
            // any click.
            pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Scrolling runs only while the activity is in the foreground; onResume restarts it,
        // including right after onCreate.
        autoViewpager.stopAutoScroll();
    }

    @Override
    protected void onResume() {
        super.onResume();
        autoViewpager.startAutoScroll();
    }
}
