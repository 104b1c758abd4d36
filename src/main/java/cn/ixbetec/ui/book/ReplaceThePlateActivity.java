/*
 * Lets the user pick a new format for a book and save it. onCreate reads the book id, book type
 * and pod type from the intent, builds the horizontal list and then calls reqData, which loads the
 * formats, marks and previews the current one, and fills the list. Tapping an item moves the
 * selection and the preview, and the complete menu item sends selectedFormatId through
 * commitReplacement. Only a successful save returns RESULT_OK to the caller and closes the screen.
 * selectedFormatId is the state shared by the tap handler, reqData and commitReplacement.
 */
package cn.ixbetec.ui.book;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.mvp.model.bean.QueryFormatInfoObj;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.book.adapters.BookPlateListAdapter;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.views.recyclerview.divider.DividerItemDecoration;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 更换版式
 */
public class ReplaceThePlateActivity extends BasePresenterAppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_preview_plate)
    ImageView mIvPreviewPlate;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private static final String EXTRA_BOOK_ID = "bookId";
    private static final String EXTRA_BOOK_TYPE = "bookType";
    private static final String EXTRA_POD_TYPE = "podType";

    private String bookId = "";
    private int bookType;//书籍分类
    private int podType;//podtype
    private BookPlateListAdapter adapter;
    TFProgressDialog progressDialog;
    /**
     * Set when a list item is tapped, and also to the current format found in reqData.
     */
    private int selectedFormatId;


    /**
     * Lists formats left to right, and the 10 dp divider is painted transparent, so it acts only
     * as a gap between items.
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, layoutManager.getOrientation());
        itemDecoration.setDividerSize(DisplayUtils.dpToPx(getResources(), 10.0f));
        Paint paint = new Paint();
        paint.setColor(Color.TRANSPARENT);
        itemDecoration.setPaint(paint);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(itemDecoration);

        adapter = new BookPlateListAdapter();
        // The lambda's adapter parameter hides the field, so the field is reached through
        // ReplaceThePlateActivity.this, and notifyDataSetChanged rebinds every row so that both
        // the old and the new selection redraw.
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            QueryFormatInfoObj obj = (QueryFormatInfoObj) adapter.getData().get(position);
            selectedFormatId = obj.getFormatId();
            ReplaceThePlateActivity.this.adapter.setSelectedFormatId(obj.getFormatId());
            ReplaceThePlateActivity.this.adapter.notifyDataSetChanged();
            DrawableRequestBuilder requestBuilder = Glide.with(ReplaceThePlateActivity.this)
                    .load(obj.getImgUrl());

            requestBuilder.error(R.drawable.book_default_bg);
            requestBuilder.into(mIvPreviewPlate);
        });


        mRecyclerView.setAdapter(adapter);
    }

    private void commitReplacement() {
        progressDialog.show(getSupportFragmentManager(), "dialog");
        // Saves selectedFormatId for the book, and podType is not sent. If no format was current
        // and none was tapped, the id sent is still 0, the field's starting value.
        addSubscription(apiService.saveFormat(bookId, bookType, selectedFormatId)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    progressDialog.dismiss();
                    ToastUtil.showToast(response.info);
                    // RESULT_OK reaches the activity that called start, through its
                    // onActivityResult with the given request code.
                    setResult(RESULT_OK);
                    finish();
                }, throwable -> {
                    Log.e(tag, "reqData: ", throwable);
                    ToastUtil.showToast(throwable.getLocalizedMessage());
                    // On failure the screen stays open with the same selection, so the user can
                    // press complete again.
                    progressDialog.dismiss();
                }));
    }

    /**
     * Opens this screen for a result, and the caller checks for RESULT_OK with requestCode to know
     * that the format was saved.
     */
    public static void start(Activity activity, String bookId, int bookType, int podType, int requestCode) {
        Intent starter = new Intent(activity, ReplaceThePlateActivity.class);
        starter.putExtra(EXTRA_BOOK_ID, bookId);
        starter.putExtra(EXTRA_BOOK_TYPE, bookType);
        starter.putExtra(EXTRA_POD_TYPE, podType);
        activity.startActivityForResult(starter, requestCode);
    }


    private void reqData() {
        progressDialog.show(getSupportFragmentManager(), "dialog");
        addSubscription(apiService.getFormatInfo(bookId, bookType, podType)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    progressDialog.dismiss();
                    List<QueryFormatInfoObj> data = response.getData();
                    // If several formats have isCurrentFormat set to 1, the last one sets both the
                    // selection and the preview, and if none does, selectedFormatId is left
                    // unchanged.
                    for (QueryFormatInfoObj obj : data) {
                        if (obj.getIsCurrentFormat() == 1) {
                            selectedFormatId = obj.getFormatId();
                            adapter.setSelectedFormatId(obj.getFormatId());
                            DrawableRequestBuilder requestBuilder = Glide.with(
                                    ReplaceThePlateActivity.this)
                                    .load(obj.getImgUrl());
                            requestBuilder.error(R.drawable.book_default_bg);
                            requestBuilder.into(mIvPreviewPlate);
                        }
                    }
                    // The adapter gets the selected id before setNewData, so the id is already set
                    // when the new rows are bound.
                    adapter.setNewData(data);
                }, throwable -> {
                    Log.e(tag, "reqData: ", throwable);
                    ToastUtil.showToast(throwable.getLocalizedMessage());
                    progressDialog.dismiss();
                }));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the complete item saves, and every item, this one included, still goes on to the
        // superclass.
        if (item.getItemId() == R.id.action_complete) {
            commitReplacement();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace_the_plate);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setTitle("更换版式");


        // Missing extras give 0 for both types.
        bookType = getIntent().getIntExtra(EXTRA_BOOK_TYPE, 0);
        podType = getIntent().getIntExtra(EXTRA_POD_TYPE, 0);
        bookId = getIntent().getStringExtra(EXTRA_BOOK_ID);

        // The dialog is built before setupRecyclerView and reqData because reqData shows it at
        // once, and reqData's response handler needs the adapter that setupRecyclerView creates.
        progressDialog = new TFProgressDialog();
        progressDialog.setDefaultMessage(getString(R.string.loading));

        setupRecyclerView();
        reqData();
    }
}
