/*
 * Lets the user pick a template for a book. It reads extras from the Intent, requests the
 * available themes on load, shows them as horizontal cards with an auto-scrolling pager of the
 * selected theme's images, and saves the choice through the complete menu action. Loading stores
 * the whole response in themeItems and themeListMap inside flatMap, then lets only the first item
 * through; that item serves just to pick a default selection. Tapping a card refills themeImages
 * and creates the pager on first use if the load left it empty.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.support.api.models.PodThemeItem;
import cn.ixbetec.support.api.models.QueryThemeResponse;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.adapters.TemplateImageAdapter;
import cn.ixbetec.ui.adapters.LoopImageAdapter;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.views.recyclerview.divider.DividerItemDecoration;
import cn.ixbetec.ui.views.viewpager.AutoScrollViewPager;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

/**
 * des: 更换插页模板
 */
public class PodPageThemeActivity extends BasePresenterAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.autoViewpager)
    AutoScrollViewPager autoViewpager;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private LoopImageAdapter pagerAdapter;// AutoScrollViewPager的Adapter
    private TemplateImageAdapter templateAdapter;

    /** 保存每个主题对应的图片 Key:themeId Value:List<String>*/
    private SparseArray<List<String>> themeListMap = new SparseArray<>();

    /** 用于封装当前选中模板颜色的数据*/
    private List<String> themeImages = new ArrayList<>();

    /** List<PodThemeItem> themeItems用于封装内页使用的主题数据 RecyclerView 横向卡片数据来源*/
    private List<PodThemeItem> themeItems = new ArrayList<>();

    /**
     * 0 means none was passed in; loadThemes then takes the first theme's id.
     */
    private int themeId;
    private String bookId;
    private int bookType;
    private int podType;
    /**
     * Shown during load and save requests, and dismissed on their success and error paths.
     */
    private TFProgressDialog progressDialog;
    
    private void loadThemes() {
        // Dismissed either in the subscriber or in the error handler.
        progressDialog.show(getSupportFragmentManager(), "dialog");

        addSubscription(apiService
                .getThemeInfo(bookId, bookType,podType)
                .compose(RxUtils.applyIoSchedulers())
                .flatMap(new Func1<QueryThemeResponse, Observable<PodThemeItem>>() {
                    @Override
                    public Observable<PodThemeItem> call(QueryThemeResponse response) {
                        // The response replaces themeItems and fills themeListMap here, before
                        // anything is emitted. put overwrites an entry when two items share an id.
                        themeItems.clear();
                        themeItems.addAll(response.getDataList());
                        for (PodThemeItem item :themeItems){
                            List<String> themeList = item.getThemeList();
                            themeListMap.put(item.getThemeId(), themeList);
                        }
                        return Observable.from(themeItems);
                    }
                })
                .first()
                .subscribe(new Action1<PodThemeItem>() {
                    @Override
                    public void call(PodThemeItem item) {
                        // The emitted item is used only to supply the default id; the list and map
                        // were already filled in flatMap.
                        if (themeId == 0) {
                            themeId = item.getThemeId();
                        }
                        initRecycler();
                        templateAdapter.setSelectedThemeId(themeId);
                        templateAdapter.notifyDataSetChanged();

                        themeImages.clear();
                        themeImages.addAll(themeListMap.get(themeId));
                        // With no images the pager gets no adapter here; clickChangeTemplate
                        // creates it later if another theme has images.
                        if (themeImages.size() == 0) {
                            progressDialog.dismiss();
                            return;
                        }
                        initAutoViewPager(themeImages.size());
                        progressDialog.dismiss();
                    }
                }, e->{
                    progressDialog.dismiss();
                    showToast(R.string.state_error_timeout);
                })
        );
    }

    /**
     * 初始化主题列表RecyclerView*/
    private void initRecycler(){
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.HORIZONTAL);

        // The divider paints transparent, so it only adds a 10dp gap between cards.
        DividerItemDecoration divider = new DividerItemDecoration(this, manager.getOrientation());
        divider.setDividerSize(DisplayUtils.dpToPx(getResources(), 10.0f));
        Paint paint = new Paint();
        paint.setColor(Color.TRANSPARENT);
        divider.setPaint(paint);

        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(divider);

        // Constructed with themeItems, which flatMap has already filled.
        templateAdapter = new TemplateImageAdapter(this, themeItems);

        recyclerView.setAdapter(templateAdapter);
    }

    /**
     * 初始化AutoScrollViewPager*/
    private void initAutoViewPager(int cnt) {
        autoViewpager.setCycle(true);
        // Starts at a multiple of cnt far from zero. With cnt = 3, 1073741823 % 3 = 0, so the
        // start is 1073741823 itself. cnt must be positive, and both callers check for images
        // first.
        autoViewpager.setCurrentItem(1073741823 - 1073741823 % cnt);
        autoViewpager.setInterval(3000);
        autoViewpager.startAutoScroll();
        // This themeImages object is the same list that clickChangeTemplate later refills in
        // place.
        pagerAdapter = new LoopImageAdapter(themeImages);
        autoViewpager.setAdapter(pagerAdapter);
    }

    /**
     * RecyclerView ItemView 点击事件
     * @param view
     */
    @SuppressWarnings("unused")
    public void clickChangeTemplate(View view) {
        // The tapped card carries its PodThemeItem as a view tag under R.string.tag_obj.
        PodThemeItem tag = (PodThemeItem) view.getTag(R.string.tag_obj);

        // Re-tapping the selected theme is a no-op.
        if (themeId == tag.getThemeId()) {
            return;
        }

        themeId = tag.getThemeId();

        templateAdapter.setSelectedThemeId(themeId);

        // Only the adapter's reported focus position and the tapped item's index are notified, so
        // just those cards rebind.
        int focusPosition = templateAdapter.getFocusPosition();

        //刷新对应position的选中状态
        templateAdapter.notifyItemChanged(focusPosition);
        templateAdapter.notifyItemChanged(themeItems.indexOf(tag));

        // Refilled in place rather than replaced, since this is the list object handed to
        // LoopImageAdapter in initAutoViewPager.
        themeImages.clear();
        themeImages.addAll(themeListMap.get(themeId));

        // A null adapter means the load found no images. The pager is built only once the newly
        // selected theme has some; otherwise the existing adapter is told its data changed.
        if (pagerAdapter == null) {
            if (themeImages.size() > 0) {
                initAutoViewPager(themeImages.size());
            }
        } else {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    // ---------------------------------Activity  Life 进行重写--------------------------------//
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pod_insert_page);
        // Views must be bound before the toolbar becomes the action bar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setTitle("更换插页");
        Intent intent = getIntent();
        // Keys match those written by start(); missing ints default to 0.
        themeId = intent.getIntExtra("themeId", 0);
        bookId = intent.getStringExtra("bookId");
        bookType = intent.getIntExtra("bookType", 0);
        podType = intent.getIntExtra("podType", 0);

        // Must exist before loadThemes, which shows it at once.
        progressDialog = new TFProgressDialog();
        loadThemes();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the complete action saves; every item still reaches super.
        if (item.getItemId() == R.id.action_complete) {

            progressDialog.show(getSupportFragmentManager(), "dialog");

            if (item.getItemId() == R.id.action_complete) {
                addSubscription(apiService
                        .saveThemeInfo(bookId, String.valueOf(themeId), bookType)
                        .compose(RxUtils.applyIoSchedulers())
                        .subscribe(new Action1<BaseResponse>() {
                            @Override
                            public void call(BaseResponse response) {
                                progressDialog.dismiss();
                                // On success the themeId goes back to the caller with RESULT_OK
                                // and the screen closes. Any other response shows the timeout
                                // message and stays open.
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
        // Auto-scroll pauses with the screen and resumes in onResume.
        autoViewpager.stopAutoScroll();
    }

    @Override
    protected void onResume() {
        super.onResume();
        autoViewpager.startAutoScroll();
    }

    /**
     * 启动该Activity 的static方法
     * @param activity 调用启动方法的Activity
     * @param themeId 初始themeId
     * @param requestCode requestCode
     * @param bookId 书籍Id
     * @param bookType 书籍Type
     */
    public static void start(Activity activity,int themeId,int requestCode,String bookId,int bookType,int podType){
        // Launched for a result, so the caller gets the saved themeId under "themeId" with this
        // requestCode.
        Intent intent = new Intent(activity,PodPageThemeActivity.class);
        intent.putExtra("themeId",themeId);
        intent.putExtra("bookId",bookId);
        intent.putExtra("bookType",bookType);
        intent.putExtra("podType",podType);
        activity.startActivityForResult(intent,requestCode);
    }
}
