/*
 * Photo picker built on SelectPhotoActivity that a caller starts for a result, passing title,
 * preselected photos and options as extras. onCreate sets the title and keeps the preselected
 * PhotoModels. onSelectionReady feeds them through SelectedImageFunc, using Schedulers.io() for
 * the work and the main-thread scheduler for delivery, into SelectedImagesAction. clickDone
 * returns the adapter's current selection as ImgObj items under result_select_image_list.
 */
package cn.ixbetec.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import cn.ixbetec.albumbook.SelectPhotoActivity;
import cn.ixbetec.api.models.ImgObj;
import cn.ixbetec.api.models.db.PhotoModel;
import cn.ixbetec.managers.listeners.ActionCallback;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhotoSelectionActivity extends SelectPhotoActivity implements ActionCallback {

    /**
     * Replaced in onCreate by the sel_image_list extra, so it becomes null when the caller passed
     * no list.
     */
    List<PhotoModel> selectedPhotos = new ArrayList<>();


    /**
     * Same as startWithCountFlag with takePhoto false.
     */
    public static void start(Context context, String title, List<PhotoModel> list, int maxCount, boolean directReturn, int requestCode,boolean showCountFlag) {
        startWithCountFlag(context, title, list, maxCount, directReturn, requestCode,false,showCountFlag);
    }

    /**
     * context must be an Activity because the result comes back through startActivityForResult.
     * list must be an ArrayList for the cast to succeed.
     */
    public static void startWithCountFlag(Context context, String title, List<PhotoModel> list, int maxCount, boolean directReturn, int requestCode, boolean takePhoto, boolean showCountFlag) {
        Intent intent = new Intent(context, PhotoSelectionActivity.class);
        intent.putExtra("title_name", title);
        intent.putParcelableArrayListExtra("sel_image_list", (ArrayList<? extends Parcelable>) list);
        intent.putExtra("max_count", maxCount);
        intent.putExtra("direct_return", directReturn);
        intent.putExtra("take_photo", takePhoto);
        intent.putExtra("show_count_flag", showCountFlag);
        ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle(getIntent().getStringExtra("title_name"));
        selectedPhotos = getIntent().getParcelableArrayListExtra("sel_image_list");
        tvSuggest.setVisibility(View.GONE);
    }

    @Override
    protected void onSelectionReady() {
        // Nothing to restore when the preselection is null or empty.
        if (selectedPhotos ==null||selectedPhotos.size()==0)return;
        addSubscription(Observable.a(selectedPhotos).b(Schedulers.io()).a(Schedulers.io())
                .a(ImgObj.class)
                .e(new SelectedImageFunc(this))
                .i()
                .a(AndroidSchedulers.mainThread())
                .a(new SelectedImagesAction(this)
                        , PhotoSelectionActivity::onCreateBookError));
    }

    // errors while restoring the selection are ignored
    static  void onCreateBookError(Throwable e) {

    }

    /**
     * The result reflects the adapter's selection at this moment, not selectedPhotos. Each photo
     * is converted with getImgObj.
     */
    @Override
    public void clickDone(View v) {
        List<ImgObj> list = new ArrayList<>();
        for (PhotoModel photoModel : adapter.getSelectedPhotos() ){
            list.add(photoModel.getImgObj());
        }
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("result_select_image_list", (ArrayList<? extends Parcelable>) list);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
