/*
 * Photo picker screen that can open with some photos already chosen. onCreate reads the chosen
 * list from the intent after the inherited setup has run. When the inherited photo load finishes,
 * onPhotosLoaded turns each chosen item into a PhotoModel through AlbumBookModel on an IO thread,
 * then marks those photos selected on the main thread. The two static starters write the intent
 * extras: one for a normal titled selection, one for a shadow list.
 */
package cn.ixbetec.ui.albumbook.photoactivitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;

import cn.ixbetec.calendar.presenter.PhotoDataSource;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.support.api.models.ImgObj;
import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.support.mvp.model.AlbumBookModel;
import cn.ixbetec.ui.albumbook.models.SerializeTagWrapper;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择照片界面
 */
public class PhotoingSelectionActivity extends SelectingPhotoActivity implements ScrollListener {
  List<PhotoModel> selectedPhotos = new ArrayList<>();
  /**
   * Source of the PhotoModel lookups made in onPhotosLoaded.
   */
  private PhotoDataSource model = new AlbumBookModel();
  /**
   * 将传入的已选照片转换为 PhotoModel 后刷新选中状态
   */
  @Override protected void onPhotosLoaded() {
    // The list is null when the intent had no sel_image_list, as with startShadow. It is filled
    // only after super.onCreate returns, so a call before that sees the initial empty list.
    if (selectedPhotos == null || selectedPhotos.size() == 0) {
      return;
    }
    addSubscription(Observable.from(selectedPhotos)
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .cast(ImgObj.class)
        .map(new Func1<ImgObj, PhotoModel>() {
          @Override public PhotoModel call(ImgObj imgObj) {
            return model.getPhotoModel(imgObj.getId(), imgObj.getLocalPath(),imgObj.getUrl());
          }
        }).toList()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<List<PhotoModel>>() {
          @Override public void call(List<PhotoModel> photoModels) {
            // An empty result leaves the inherited selection untouched.
            if (photoModels!=null&&photoModels.size()>0){
              refreshSelectedPhotos(photoModels);
            }
          }
        }, new Action1<Throwable>() {
          @Override public void call(Throwable throwable) {

          }
        }));
  }
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    selectedPhotos = getIntent().getParcelableArrayListExtra("sel_image_list");
  }
  public static void startWithTitle(Context context, String title, List<? extends PhotoModel> selImages, boolean directReturn, int extraShow, boolean takePhoto, boolean showCountFlag, SerializeTagWrapper bookTag) {
    Intent intent = new Intent(context, PhotoingSelectionActivity.class);
    intent.putExtra("title_name", title);
    // selImages is cast to ArrayList before it is stored, so callers must pass an ArrayList.
    intent.putParcelableArrayListExtra("sel_image_list", (ArrayList<? extends Parcelable>) selImages);
    intent.putExtra("direct_return", directReturn);
    intent.putExtra("take_photo", takePhoto);
    intent.putExtra("show_count_flag", showCountFlag);
    intent.putExtra("extra_show", extraShow);
    intent.putExtra("bookTag", bookTag);
    ContextCompat.startActivity(context, intent, null);
  }
  public static void startShadow(Context context, List<? extends PhotoModel> shadowImages, int extraShow, int albumIndexForAllAlbum) {
    Intent intent = new Intent(context, PhotoingSelectionActivity.class);
    // shadowImages must likewise be an ArrayList; no sel_image_list is written, so onPhotosLoaded
    // returns early for this start.
    intent.putParcelableArrayListExtra("shadow_image_list", (ArrayList<? extends Parcelable>) shadowImages);
    intent.putExtra("extra_show", extraShow);
    intent.putExtra("album_index_For_all_album", albumIndexForAllAlbum);
    ContextCompat.startActivity(context, intent, null);
  }
}
