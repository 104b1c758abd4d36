/*
 * Lets the user pick a theme for a book. On creation it reads the book and the current theme from
 * the launching Intent, fetches the available themes, and shows them as a horizontal card list
 * with an auto-scrolling image pager for the selected theme. themeItems feeds the card adapter,
 * themeListMap maps each theme id to its images, and themeImages holds the selected theme's images
 * for the pager; tapping a card swaps those images. The complete menu action sends the chosen
 * themeId to the server and, on success, returns it to the caller through setResult before
 * finishing.
 */
package cn.ixbetec.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.support.api.models.PodThemeItem;
import cn.ixbetec.support.api.models.QueryThemeResponse;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.adapters.CircleThemeAdapter;
import cn.ixbetec.ui.adapters.LoopImageAdapter;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.views.recyclerview.divider.DividerItemDecoration;
import cn.ixbetec.ui.views.viewpager.AutoScrollViewPager;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

public class PodCircleThemeActivity extends BasePresenterAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.autoViewpager)
    AutoScrollViewPager autoViewpager;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_hide_arrow)
    ImageView ivHideArrow;
    @BindView(R.id.ll_themes_list)
    LinearLayout llThemesList;



    private LoopImageAdapter pagerAdapter;// AutoScrollViewPager的Adapter
    private CircleThemeAdapter circleAdapter;

    /**
     * 保存每个主题对应的图片 Key:themeId Value:List<String>
     */
    private SparseArray<List<String>> themeListMap = new SparseArray<>();

    /**
     * 用于封装当前选中模板颜色的数据
     */
    private List<String> themeImages = new ArrayList<>();

    /**
     * List<PodThemeItem>用于封装内页使用的主题数据
     * RecyclerView 横向卡片数据来源
     */
    private List<PodThemeItem> themeItems = new ArrayList<>();

    /**
     * Selected theme id. 0, the Intent default, means none was given, and loadThemes replaces it
     * with the first loaded theme's id.
     */
    private int themeId;
    /**
     * Book identity and pod type come from the Intent. All three go to getThemeInfo, and bookId
     * and bookType also go to saveThemeInfo.
     */
    private String bookId;
    private int bookType;
    private int podType;
    /**
     * Shown while a load or save request runs, and dismissed on each success and error path of
     * both.
     */
    private TFProgressDialog progressDialog;

    /**
     * 加载Items数据
     */
    private void loadThemes() {
        // The dialog is shown before subscribing and is dismissed either in doOnCompleted or in
        // the error handler.
        progressDialog.show(getSupportFragmentManager(), "dialog");
        addSubscription(apiService
                .getThemeInfo(bookId, bookType, podType)
                .compose(RxUtils.applyIoSchedulers())
                .flatMap(new Func1<QueryThemeResponse, Observable<PodThemeItem>>() {
                    @Override
                    public Observable<PodThemeItem> call(QueryThemeResponse response) {
                        return Observable.from(response.getDataList());
                    }
                })
                .map(new Func1<PodThemeItem, PodThemeItem>() {
                    @Override
                    public PodThemeItem call(PodThemeItem item) {
                        // 第一张图作为缩略图
                        item.setThumImage(item.getThemeList().remove(0));
                        return item;
                    }
                })
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        // With no theme passed in, the first loaded theme becomes the selection.
                        if (themeId == 0) {
                            themeId = themeItems.get(0).getThemeId();
                        }
                        initRecycler();
                        circleAdapter.setSelectedThemeId(themeId);
                        circleAdapter.notifyDataSetChanged();

                        themeImages.clear();
                        themeImages.addAll(themeListMap.get(themeId));
                        // A theme with no images leaves the pager without an adapter;
                        // initAutoViewPager also needs a nonzero count for its modulo.
                        if (themeImages.size() == 0) {
                            progressDialog.dismiss();
                            return;
                        }
                        initAutoViewPager(themeImages.size());
                        progressDialog.dismiss();
                    }
                })
                .subscribe(new Action1<PodThemeItem>() {
                    @Override
                    public void call(PodThemeItem item) {
                        // Each theme's image list is recorded under its id for lookups on later
                        // card taps, and the item itself feeds the card adapter.
                        themeListMap.append(item.getThemeId(), item.getThemeList());
                        themeItems.add(item);
                    }
                }, e -> {
                    progressDialog.dismiss();
                    showToast(R.string.state_error_timeout);
                }));
    }

    /**
     * 初始化主题列表RecyclerView
     */
    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.HORIZONTAL);
        // The divider paints transparent, so it only adds a 10dp gap between the horizontal cards.
        DividerItemDecoration divider = new DividerItemDecoration(this, manager.getOrientation());
        divider.setDividerSize(DisplayUtils.dpToPx(getResources(), 10.0f));
        Paint paint = new Paint();
        paint.setColor(Color.TRANSPARENT);
        divider.setPaint(paint);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(divider);
        // The adapter is constructed with themeItems, which the subscriber has already filled; the
        // caller sets the selected id afterwards.
        circleAdapter = new CircleThemeAdapter(this, themeItems);
        recyclerView.setAdapter(circleAdapter);
    }

    /**
     * 初始化AutoScrollViewPager
     */
    private void initAutoViewPager(int cnt) {
        autoViewpager.setCycle(true);
        // Starts at a multiple of cnt far from zero. With cnt = 4, 1073741823 % 4 = 3, giving
        // 1073741820, and 1073741820 % 4 = 0. cnt must be positive, which the caller ensures by
        // checking for an empty list first.
        autoViewpager.setCurrentItem(1073741823 - 1073741823 % cnt);
        autoViewpager.setInterval(3000);
        autoViewpager.startAutoScroll();
        pagerAdapter = new LoopImageAdapter(themeImages);
        autoViewpager.setAdapter(pagerAdapter);
    }

    /**
     * RecyclerView ItemView 点击事件
     *
     * @param view
     */
    @SuppressWarnings("unused")
    public void clickChangeTemplate(View view) {
        // The tapped card carries its PodThemeItem as a view tag under R.string.tag_obj.
        PodThemeItem tag = (PodThemeItem) view.getTag(R.string.tag_obj);

        // Tapping the theme that is already selected changes nothing.
        if (themeId == tag.getThemeId()) {
            return;
        }

        themeId = tag.getThemeId();
        circleAdapter.setSelectedThemeId(themeId);

        // Only the position the adapter reports as focused and the tapped item's index are
        // notified, so just those cards rebind instead of the whole list.
        int focusPosition = circleAdapter.getFocusPosition();

        //刷新对应position的选中状态
        circleAdapter.notifyItemChanged(focusPosition);
        circleAdapter.notifyItemChanged(themeItems.indexOf(tag));

        themeImages.clear();
        themeImages.addAll(themeListMap.get(themeId));


        // A fresh adapter is set on each change; the cycle, interval and start position from
        // initAutoViewPager are not reapplied on this path.
        pagerAdapter = new LoopImageAdapter(themeImages);
        autoViewpager.setAdapter(pagerAdapter);
    }

    /**
     * Hiding or showing affects only the theme list container; the pager and selection are left as
     * they are.
     */
    public void clickHideThemes(View view){
        llThemesList.setVisibility(View.GONE);
    }
    public void clickShowThemes(View view){
        llThemesList.setVisibility(View.VISIBLE);
    }

    // ---------------------------------Activity  Life 进行重写--------------------------------//
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pod_circle_theme);
        // Views must be bound before the toolbar can be installed as the action bar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setTitle("更换主题");
        Intent intent = getIntent();
        // Extras are read with the same keys that start() writes; missing ints default to 0.
        themeId = intent.getIntExtra("themeId", 0);
        bookId = intent.getStringExtra("bookId");
        bookType = intent.getIntExtra("bookType", 0);
        podType = intent.getIntExtra("podType", 0);

        // The dialog has to exist before loadThemes runs, because loadThemes shows it immediately.
        progressDialog = new TFProgressDialog();
        loadThemes();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the adapter and data list references after super.onDestroy; themeListMap is
        // emptied but kept.
        pagerAdapter = null;
        themeItems.clear();
        themeItems = null;
        themeImages.clear();
        themeImages = null;
        themeListMap.clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the complete action triggers a save; every item, this one included, still reaches
        // super.
        if (item.getItemId() == R.id.action_complete) {

            progressDialog.show(getSupportFragmentManager(), "dialog");

            if (item.getItemId() == R.id.action_complete) {
                // Sends the current themeId as a string together with the book identity.
                addSubscription(apiService
                        .saveThemeInfo(bookId, String.valueOf(themeId), bookType)
                        .compose(RxUtils.applyIoSchedulers())
                        .subscribe(new Action1<BaseResponse>() {
                            @Override
                            public void call(BaseResponse response) {
                                progressDialog.dismiss();
                                // On success the chosen themeId goes back to the caller in the
                                // result Intent with RESULT_OK. A response without success keeps
                                // the screen open and shows the timeout message.
                                if (response.success()) {
                                    showMessage2("修改成功");
                                    Intent intent = new Intent();
                                    intent.putExtra("themeId", themeId);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }else {
                                    showToast(R.string.state_error_timeout);
                                }
                            }
                        }, e->{
                            showToast(R.string.state_error_timeout);
                            progressDialog.dismiss();
                        }));
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Auto-scroll stops while the screen is paused and restarts in onResume.
        autoViewpager.stopAutoScroll();
    }

    @Override
    protected void onResume() {
        super.onResume();
        autoViewpager.startAutoScroll();
    }

    /**
     * 启动该Activity 的static方法
     *
     * @param activity    调用启动方法的Activity
     * @param themeId     初始themeId
     * @param requestCode requestCode
     * @param bookId      书籍Id
     * @param bookType    书籍Type
     */
    public static void start(Activity activity, int themeId, int requestCode, String bookId, int bookType, int podType) {
        // Launches for a result, so after a successful save the caller receives the new themeId
        // under "themeId" in onActivityResult with this requestCode.
        Intent intent = new Intent(activity, PodCircleThemeActivity.class);
        intent.putExtra("themeId", themeId);
        intent.putExtra("bookId", bookId);
        intent.putExtra("bookType", bookType);
        intent.putExtra("podType", podType);
        activity.startActivityForResult(intent, requestCode);
    }
}
