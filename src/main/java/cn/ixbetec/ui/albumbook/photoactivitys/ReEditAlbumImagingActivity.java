/*
 * Reopens the photo picker for an existing book. start passes the book's remote ID, a limit of 200
 * and an edit flag. onCreate reads these before the inherited setup, asks PhotoBookPresenter to
 * load the book, and reqData loads the book's photo groups into the picker. In edit mode clickOver
 * uploads the chosen photos and, on success, closes the upload dialog and opens the book preview.
 * toggleMode shows that dialog and showPreview dismisses it; both find it by the same fragment
 * tag.
 */
package cn.ixbetec.ui.albumbook.photoactivitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import cn.ixbetec.R;
import cn.ixbetec.calendar.presenter.BookApi;
import cn.ixbetec.calendar.presenter.EditView;
import cn.ixbetec.calendar.presenter.impl.PhotoBookPresenter;
import cn.ixbetec.support.api.models.circle.PhotoGroupItem;
import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.support.api.models.db.PhotoModelSelectable;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.ui.albumbook.AlbumBookPreviewActivity;
import cn.ixbetec.ui.albumbook.UploadPhotoFragment;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

import java.io.File;
import java.util.List;

public class ReEditAlbumImagingActivity extends PhotoingSelectionActivity implements EditView {
  protected BookApi presenter = new PhotoBookPresenter(this);
  public String remoteId = "";
  boolean isEdit;
  public static void start(Context context, String remoteId, boolean isEdit) {
    Intent intent = new Intent(context, ReEditAlbumImagingActivity.class);
    intent.putExtra("remoteId", remoteId);
    intent.putExtra("max_count", 200);
    intent.putExtra("is_edit", isEdit);
    context.startActivity(intent);
  }
  private void logSelectableImages(List<PhotoGroupItem> groups) {
    // Flattens the non-null, non-empty groups into their PhotoModelSelectable images, clears local
    // paths whose files are gone and logs the count. So besides logging, it changes those models
    // in place; a group whose image list is null ends in the error log.
    Observable.from(groups)
      .filter(group -> group != null)
      .filter(group -> group.getImgList().size()>0)
      .flatMap(group -> Observable.from(group.getImgList()))
      .filter(imageBase -> imageBase instanceof PhotoModelSelectable)
      .map(imageBase -> clearMissingLocalPath((PhotoModel) imageBase))
      .toList()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(photos ->    Timber.tag("TEST").d("PhotoModel size : " + photos.size())

        , throwable -> Timber.tag("ERROR").e(throwable));
  }
  @Override public void clickOver(View view) {
    if (isEdit) {
      // A visible progressDialog makes the click do nothing.
      if (progressDialog.isVisible()) {
        return;
      }
      List<PhotoModel> selectedPhotos = photosAdapter.getSelectedPhotos();

      // On success the upload dialog is closed, the preview opens for the returned book ID and
      // this screen finishes; on failure a toast is shown, the error is logged and the screen
      // stays.
      presenter.uploadPhotos(selectedPhotos, bookObj -> {
              showPreview();

            AlbumBookPreviewActivity.start(this, String.valueOf(bookObj.getId()));
            finish();
      }, throwable -> {
        ToastUtil.showToast("数据错误");
        LogUtils2.logErrorWithTrace(tag, "error", throwable);
      });
    }
  }
  @Override public void onCreate(Bundle savedInstanceState) {
    // The extras are read before super.onCreate, so they are already set when the inherited setup
    // runs. With an empty remoteId the screen finishes, but super.onCreate still runs, as Android
    // requires.
    remoteId = getIntent().getStringExtra("remoteId");
    isEdit = getIntent().getBooleanExtra("is_edit", false);
    if (TextUtils.isEmpty(remoteId)) {
      finish();
    } else {
      // Book type 11 is passed; the success callback is empty, so only a failure shows anything.
      presenter.loadGeneralBook(remoteId, 11, generalBookObj -> {}, throwable -> {

        ToastUtil.showToast("加载书信息失败");
        LogUtils2.logErrorWithTrace(tag, "error", throwable);
      });
    }
    super.onCreate(savedInstanceState);
  }
  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    // 返回键直接关闭当前页面
    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
      finish();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
  /**
   * 加载书中的分组照片。
   */
  @Override protected void reqData() {
    presenter.loadGroupItems(remoteId, photoGroupItems -> {
      if (progressDialog != null) {
        progressDialog.dismiss();
      }
      setPhotoGroups(photoGroupItems);

      logSelectableImages(photoGroupItems);
    }, throwable -> {
      ToastUtil.showToast("发生了一个错误");
      LogUtils2.logErrorWithTrace(tag, "error", throwable);
    });
  }
  @Override public void showPreview() {
    Fragment fragment = getSupportFragmentManager().findFragmentByTag("uploadPendingDialog");
    // Only the non-cancelable dialog shown by toggleMode is dismissed here, and it is then also
    // removed from the fragment manager.
    if (fragment != null && fragment instanceof BottomSheetDialogFragment) {
      BottomSheetDialogFragment fragmentIns = (BottomSheetDialogFragment) fragment;
      if (!fragmentIns.isCancelable()) {
        fragmentIns.dismiss();
        getSupportFragmentManager().beginTransaction().remove(fragment).commit();
      }
    }
  }
  @Override public void toggleMode() {
    UploadPhotoFragment dialog = UploadPhotoFragment.newInstance();
    dialog.setCancelable(false);
    dialog.setListener(this);
    dialog.show(getSupportFragmentManager(), "uploadPendingDialog");
  }

  // 本地文件已不存在时清空本地路径
  static PhotoModel clearMissingLocalPath(PhotoModel model) {
    // Empty paths are left alone; a non-empty path whose file no longer exists on the device
    // becomes an empty string.
    if (!TextUtils.isEmpty(model.getLocalPath()) && !new File(model.getLocalPath()).exists()) {
      model.setLocalPath("");
    }
    return model;
  }

  /**
   * These EditView callbacks, like save, confirmExit, resetView and updateUi below, have empty
   * bodies.
   */
  @Override public void edit() {

  }

  @Override public void switchPage(int position) {

  }

  /**
   * Replaces the inherited toolbar setup: no action bar is set, and only tv_all_photo is made
   * visible.
   */
  @Override protected void setupToolbar(Toolbar toolbar) {
    findViewById(R.id.tv_all_photo).setVisibility(View.VISIBLE);
  }

  @Override public void showBar() {
    // Closes the upload dialog, then asks the presenter to refresh the books.
    showPreview();
    presenter.refreshBooks();
  }

  @Override public void hideBar() {

  }

  @Override public void save() {

  }

  @Override public void confirmExit() {

  }

  @Override public void resetView() {

  }

  @Override public void updateUi() {

  }
}
