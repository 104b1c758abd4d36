/*
 * Full-screen photo preview with a horizontal thumbnail strip and a checkbox that adds the shown
 * photo to the selection or removes it. onCreate copies all photos and the chosen ones out of the
 * shared PhotoSelection, so a caller must fill it before open4result. The pager and the strip
 * share the photos list and follow each other: a page change scrolls and highlights the strip, and
 * a thumbnail click moves the pager. Back and the home button both go through close, which returns
 * the selection with RESULT_OK.
 */
package cn.ixbetec.ui.albumbook.photoactivitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.ui.albumbook.adapters.PhotosViewFragmentPagerAdapter;
import cn.ixbetec.ui.albumbook.adapters.PreviewPictureAdapter;
import cn.ixbetec.ui.albumbook.photo.PhotoSelection;
import cn.ixbetec.ui.views.BigPictureViewPager;

import java.util.ArrayList;
import java.util.List;

public class PreviewPictureActivity extends BasePresenterAppCompatActivity implements
    PreviewPictureAdapter.OnPictureClickListener{
  @BindView(R.id.toolbar) Toolbar mToolbar;
  @BindView(R.id.cb_sel) CheckBox mCbSel;
  @BindView(R.id.view_pager) BigPictureViewPager viewPager;
  @BindView(R.id.my_recycler) RecyclerView mPreviewRv;

  private List<PhotoModel> photos = new ArrayList<>(10);
  /**
   * Working copy of the chosen photos; indexOf and remove find entries through PhotoModel
   * equality.
   */
  private ArrayList<PhotoModel> selectedPhotos = new ArrayList<>(10);

  private PhotosViewFragmentPagerAdapter pagerAdapter;
  PreviewPictureAdapter adapter;
  private LinearLayoutManager layoutManager;
  private int currentIndex = 0;

  /**
   * The limit applies only when max_count was passed, which open4result always does; with a limit
   * of 3 and 3 photos chosen it shows a toast and returns false.
   */
  private boolean canSelectMore() {
    if (getIntent().hasExtra("max_count")) {
      int maxCount = getIntent().getIntExtra("max_count", 1000000);
      if (selectedPhotos.size() >= maxCount) {
        ToastUtil.showToast("最多只能选" + maxCount + "张照片");
        return false;
      }
    }
    return true;
  }

  private void setupViews() {
    currentIndex = getIntent().getIntExtra("data_index", 0);
    ((DefaultItemAnimator) mPreviewRv.getItemAnimator()).setSupportsChangeAnimations(false);
    adapter = new PreviewPictureAdapter(this, photos);
    adapter.setSelectedPosition(currentIndex);
    layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    mPreviewRv.setLayoutManager(layoutManager);
    mPreviewRv.setAdapter(adapter);
    ((LinearLayoutManager) mPreviewRv.getLayoutManager()).scrollToPositionWithOffset(currentIndex, 0);

    pagerAdapter = new PhotosViewFragmentPagerAdapter(getSupportFragmentManager(), photos);
    viewPager.setAdapter(pagerAdapter);
    viewPager.setCurrentItem(currentIndex);

    // ui update
    if (currentIndex < photos.size()) {
      // The bounds check covers an empty photo list or a data_index past its end.
      updateSelection(photos.get(currentIndex));
    }
    adapter.setOnPictureClickListener(this::onPictureClick);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override public void onPageSelected(int position) {
        // Keeps the checkbox, the strip scroll and the highlighted thumbnail in step with the page
        // now shown.
        updateSelection(photos.get(position));
        ((LinearLayoutManager) mPreviewRv.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        adapter.setSelectedPosition(position);
        adapter.refresh();
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });
  }

  /**
   * @param dataIndex 要预览的条目索引
   * @param maxSelCount 最多可选张数
   * @param open4ResultCode 打开结果的请求码
   */
  public static void open4result(Activity activity, int dataIndex, int maxSelCount, int open4ResultCode) {
    Intent intent = new Intent(activity, PreviewPictureActivity.class);
    intent.putExtra("data_index", dataIndex);
    intent.putExtra("max_count", maxSelCount);
    activity.startActivityForResult(intent, open4ResultCode);
  }

  public void clickSelect(View view) {
    int index = viewPager.getCurrentItem();
    CheckBox selCb = (CheckBox) view;
    // The CheckBox has already toggled when the click arrives, so isChecked is the new state. Over
    // the limit it is set back to unchecked and nothing is added.
    if (selCb.isChecked()) {
      if (!canSelectMore()) {
        selCb.setChecked(false);
        return;
      }
      selectedPhotos.add(photos.get(index));
    } else {
      selectedPhotos.remove(photos.get(index));
    }
  }

  public void close() {
    // Despite its name, localPaths holds photo IDs. Photos with an ID add only the ID to
    // result_select_image_id_list; photos without one go whole into select_photos. Choosing A with
    // ID 7 and B with an empty ID returns ["7"] and [B].
    ArrayList<String> localPaths = new ArrayList<>();
    int selSize = selectedPhotos.size();
    ArrayList<PhotoModel> selPhotos = new ArrayList<>();
    for (int i = 0; i < selSize; i++) {
      PhotoModel item = selectedPhotos.get(i);
      String photoId = item.getPhotoId();
      if (TextUtils.isEmpty(photoId)) {
        selPhotos.add(item);
      } else {
        localPaths.add(photoId);
      }
    }

    Intent intent = new Intent();
    intent.putStringArrayListExtra("result_select_image_id_list", localPaths);
    intent.putParcelableArrayListExtra("select_photos", selPhotos);
    setResult(Activity.RESULT_OK, intent);
    finish();
  }

  @Override public void onBackPressed() {
    close();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_preview_picture);
    ButterKnife.bind(this);
    setupToolbar(mToolbar);

    photos.addAll(PhotoSelection.getInstance().getPhotos());
    selectedPhotos.addAll(PhotoSelection.getInstance().getChosen());

    setupViews();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    viewPager.clearOnPageChangeListeners();
    // Clears the shared PhotoSelection once the screen closes, so the caller has to fill it again
    // before the next open. A screen recreated after a rotation still reads it.
    if (isFinishing()) {
      PhotoSelection.getInstance().clear();
    }
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        close();
        return true;
    }

    return super.onOptionsItemSelected(item);
  }

  protected void setupToolbar(Toolbar toolbar) {
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle("");
  }

  public void updateSelection(PhotoModel photo) {

    // Only the enabled state from this branch survives: membership in selectedPhotos then decides
    // checked. A shadow photo not in selectedPhotos therefore shows unchecked and disabled.
    if (photo.isShadow()) {
      mCbSel.setChecked(true);
      mCbSel.setEnabled(false);
    } else {
      mCbSel.setChecked(false);
      mCbSel.setEnabled(true);
    }
    int index = selectedPhotos.indexOf(photo);
    if (-1 == index) {
      mCbSel.setChecked(false);
    } else {
      mCbSel.setChecked(true);
    }
  }

  @Override public void onPictureClick(View view, int position) {
    // Jumps without smooth scrolling; if the page changes, onPageSelected updates the checkbox and
    // the strip.
    viewPager.setCurrentItem(position, false);
    adapter.setSelectedPosition(position);
  }
}
