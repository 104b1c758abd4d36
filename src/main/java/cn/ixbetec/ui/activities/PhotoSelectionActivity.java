/*
 * Extends the shared photo picker so that photos handed in by the caller start out selected, and
 * returns the chosen set as ImgObj results. onCreate reads the preselected list from the intent.
 * onPhotosReady converts those entries to PhotoModels off the main thread, shows them as selected,
 * and then scheduleReload adds a photo that was just taken. clickDone copies every selected photo
 * into the PublishSession instance, starts the compression service and finishes with the list
 * under "result_select_image_list". The static start methods write the intent extras and need an
 * Activity context.
 */
package cn.ixbetec.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.calendar.presenter.PhotoDataSource;
import cn.ixbetec.support.api.models.ImgObj;
import cn.ixbetec.support.api.models.circle.PhotoGroupItem;
import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.support.mvp.model.AlbumBookModel;
import cn.ixbetec.ui.albumbook.SelectPhotoActivity;
import cn.ixbetec.ui.albumbook.photo.PublishSession;
import cn.ixbetec.ui.albumbook.service.CompressPicService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

public class PhotoSelectionActivity extends SelectPhotoActivity implements ScrollListener {
    /**
     * Replaced in onCreate by the intent's list, which is null when that extra is absent;
     * onPhotosReady checks for null.
     */
    List<PhotoModel> selectedPhotos = new ArrayList<>();
    /**
     * Looks up the PhotoModel for each preselected entry by id, local path and url.
     */
    private PhotoDataSource albumModel = new AlbumBookModel();

    @Override
    protected void onPhotosReady() {
        // With a non-empty preselection, each element is cast to ImgObj and mapped on the io
        // scheduler, and the whole list is shown on the main thread. An empty result or any error,
        // including a failed cast, shows nothing and skips scheduleReload. With no preselection
        // scheduleReload runs directly.
        if (null != selectedPhotos && selectedPhotos.size() != 0) {
            addSubscription(
                    Observable.from(selectedPhotos)
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .cast(ImgObj.class)
                            .map(new Func1<ImgObj, PhotoModel>() {
                                @Override
                                public PhotoModel call(ImgObj imgObj) {
                                    return albumModel.getPhotoModel(imgObj.getId(), imgObj.getLocalPath(), imgObj.getUrl());
                                }
                            })
                            .toList()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<List<PhotoModel>>() {
                                @Override
                                public void call(List<PhotoModel> photoModels) {
                                    if (null != photoModels && photoModels.size() > 0) {
                                        showSelectedPhotos(photoModels);
                                        scheduleReload();
                                    }
                                }
                            }, throwable -> {
                            })
            );
        } else {
            scheduleReload();
        }
    }

    /**
     * Acts only when the inherited photoCaptured flag is set. It takes the first image of the
     * first group in the adapter's data as the new capture, appends it to the current selection
     * and shows the result. It then clears the flag so the same photo is not added twice.
     */
    public void scheduleReload() {
        if (photoCaptured) {
            List<PhotoModel> selectedPhotos = adapter.getSelectedPhotos();
            PhotoModel newPhoto = (PhotoModel) ((PhotoGroupItem) adapter.getData().get(0)).getImgList().get(0);
            selectedPhotos.add(newPhoto);
            showSelectedPhotos(selectedPhotos);
            photoCaptured = false;
        }
    }

    @Override
    public void clickDone(View v) {
        // Taps are ignored while the progress dialog is showing.
        if (progressDialog.isVisible()) {
            return;
        }
        List<ImgObj> list = new ArrayList<>();
        PublishSession publishSession = PublishSession.getInstance();
        for (PhotoModel photoModel : adapter.getSelectedPhotos()) {
            list.add(photoModel.getImgObj());
            publishSession.pushPhoto(photoModel);
        }
        // With nothing selected the loop above added nothing, so only the message is shown and the
        // screen stays open.
        if (list.size() == 0) {
            showMessage2("请选择图片");
        } else {
            // The compression service starts before the result is set and the screen closes.
            CompressPicService.startCompressService(PhotoSelectionActivity.this);
            Intent returnIntent = new Intent();
            returnIntent.putParcelableArrayListExtra("result_select_image_list", (ArrayList<? extends Parcelable>) list);
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("title_name"));

        // Runs after super.onCreate, so the base class's own onCreate still sees the empty default
        // list.
        selectedPhotos = getIntent().getParcelableArrayListExtra("sel_image_list");

        tvSuggest.setVisibility(View.GONE);

    }

    /**
     * Shorthand for the full start method with photoFlag false, so the take_photo extra is false.
     */
    public static void start(Context context, String titleName, List<? extends PhotoModel> selImageList,
                             int maxCount, boolean directReturn, int requestCode,
                             boolean showCountFlag) {
        start(context, titleName, selImageList, maxCount, directReturn, requestCode, false, showCountFlag);
    }

    public static void start(Context context, String titleName, List<? extends PhotoModel> selImageList,
                             int maxCount, boolean directReturn, int requestCode,
                             boolean photoFlag, boolean showCountFlag) {
        Intent intent = new Intent(context, PhotoSelectionActivity.class);
        intent.putExtra("title_name", titleName);
        intent.putParcelableArrayListExtra("sel_image_list", (ArrayList<? extends Parcelable>) selImageList);
        intent.putExtra("max_count", maxCount);
        intent.putExtra("direct_return", directReturn);
        intent.putExtra("take_photo", photoFlag);
        intent.putExtra("show_count_flag", showCountFlag);
        // context is cast to Activity, so a non-Activity context throws ClassCastException; the
        // result comes back to that activity under requestCode.
        ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, null);
    }

}
