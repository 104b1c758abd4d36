/*
 * Gives the photo picker a cloud book-making flow, driven by a BookApi presenter that calls back
 * through the EditView methods of this activity. setupToolbar reads the "bookTag" extra into
 * selectedTag and closes the screen when it is absent, and clickDone and updateUi check that same
 * field. clickDone sends the selected photos to presenter.deletePhotos. toggleMode opens a
 * non-cancelable upload sheet with this activity as its listener, and showPreview removes that
 * sheet again. transGroups turns the picked photo groups into a PublishPreviewObj kept in the
 * PublishSession singleton, and save asks the presenter to reload books, then opens the album
 * preview and finishes.
 */
package cn.ixbetec.ui.albumbook;

import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.ixbetec.R;
import cn.ixbetec.calendar.presenter.BookApi;
import cn.ixbetec.calendar.presenter.EditView;
import cn.ixbetec.calendar.presenter.impl.AlbumBookPresenter;
import cn.ixbetec.calendar.presenter.impl.PhotoBookPresenter;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.support.api.models.ImgObj;
import cn.ixbetec.support.api.models.PublishPreviewObj;
import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.ui.albumbook.photo.PhotoHelper;
import cn.ixbetec.ui.albumbook.photo.PublishSession;
import cn.ixbetec.ui.albumbook.models.SerializeTagWrapper;
import cn.ixbetec.ui.dialogs.TFProgressDialog;

import rx.Observable;
import rx.functions.Func1;
import rx.observables.GroupedObservable;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectPhotoWithCloudActivity extends SelectPhotoActivity implements EditView {

    /**
     * Built during field initialisation with this activity as its view, so the presenter's results
     * come back into the EditView methods below.
     */
    protected BookApi presenter = new PhotoBookPresenter(this);

    /**
     * Filled from the "bookTag" intent extra in setupToolbar; while null, clickDone closes the
     * screen and updateUi does nothing.
     */
    private SerializeTagWrapper selectedTag;

    /**
     * Created by the first save and only shown again on later saves; it is dismissed on save
     * failure, and the activity finishes on success.
     */
    private TFProgressDialog savingDialog;

    /**
     * Overridden with an empty body, so this screen starts no bucket loading of its own.
     */
    @Override
    protected void loadBuckets() {

    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        findViewById(R.id.tv_all_photo).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_category).setVisibility(View.GONE);

        selectedTag = getIntent().getParcelableExtra("bookTag");
        // Without a tag there is no book type to work with, so the screen reports an error and
        // closes before any presenter call.
        if (selectedTag == null) {
            showMessage2("数据错误");
            finish();
            return;
        }

        // Runs only after the null check, so getTag() is read from a tag that is known to exist.
        presenter.updateBookStatus(selectedTag.getTag().getType(), 7);
    }

    @Override
    public void clickDone(View view) {
        // Ignores taps while the progress dialog is showing, so a second tap cannot start another
        // request.
        if (progressDialog.isVisible()) {
            return;
        }

        if (selectedTag == null) {
            showMessage2("数据错误");
            finish();
            return;
        }

        // On failure the upload sheet is removed through showPreview before the error is logged.
        presenter.deletePhotos(adapter.getSelectedPhotos(), e -> {
            showPreview();
            LogUtils2.logErrorWithTrace(tag, "error", e);
        });
    }

    @Override
    public void edit() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("CreateBookSuccessDialog");
        if (fragment != null) {
            // Hides and then removes the success dialog in two separate transactions.
            getSupportFragmentManager().beginTransaction().hide(fragment).commit();
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
    }

    @Override
    public void showPreview() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("uploadPendingDialog");
        if (fragment != null && fragment instanceof BottomSheetDialogFragment) {
            BottomSheetDialogFragment sheetDialog = (BottomSheetDialogFragment) fragment;
            // Only a non-cancelable sheet is removed, which is how toggleMode creates it, so other
            // sheets with this tag are left alone.
            if (!sheetDialog.isCancelable()) {
                sheetDialog.dismiss();
                getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }
        }
    }

    @Override
    public void save() {
        if (savingDialog == null) {
            savingDialog = TFProgressDialog.newInstance("正在保存");
            savingDialog.show(getSupportFragmentManager(), "progressDialog");
        } else {
            getSupportFragmentManager().beginTransaction().show(savingDialog).commit();
        }
        // On success the response is cast to BaseResponse and its dataId opens the album preview
        // before this screen finishes. On failure only the saving dialog is dismissed, so the user
        // stays here and can try again.
        presenter.reloadBooks(response -> {
            ToastUtil.showToast("保存成功");
            AlbumBookPreviewActivity.start(getActivity2(), ((BaseResponse) response).dataId);
            finish();
        }, e -> {
            if (savingDialog!=null){
                savingDialog.dismiss();
            }
            ToastUtil.showToast("保存失败");
        });
    }

    @Override
    public void toggleMode() {
        // The tag "uploadPendingDialog" is the one showPreview looks up. setCancelable(false) is
        // what lets showPreview recognise the sheet and remove it.
        UploadPhotoFragment pending = UploadPhotoFragment.newInstance();
        pending.setCancelable(false);
        pending.setListener(this);
        pending.show(getSupportFragmentManager(), "uploadPendingDialog");
    }

    @Override
    public void resetView() {

    }

    @Override
    public void updateUi() {
        if (selectedTag != null) {
            // On success, the cover and title of the created book are read from the presenter to
            // fill the success dialog.
            presenter.createBook(null, response -> {
                TFOBookModel book = ((AlbumBookPresenter) presenter).getTfoBook();
                setupCreateBookDialog(book.getBookCover(), book.getBookTitle());
                LogUtils2.logDebug(tag, "create book ok");
            }, e -> LogUtils2.logErrorWithTrace(tag, "error", e));
        }
    }

    /**
     * Reached from the upload sheet's cancel confirmation; removes the sheet first, then asks the
     * presenter to refresh.
     */
    @Override
    public void showBar() {
        showPreview();
        presenter.refreshBooks();
    }

    @Override
    public void hideBar() {
        presenter.dismissDialog();
    }

    @Override
    protected void transGroups(Collection<GroupedObservable<String, PhotoModel>> newSelectedGroups, int tagType) {
        // concatMap handles the groups one after another in their given order. Each group becomes
        // one publish resource keyed by the group key of its first image. An empty group gives an
        // empty list, so list.get(0) throws and the error handler below runs.
        addSubscription(Observable.from(newSelectedGroups)
                .concatMap((Func1<GroupedObservable<String, PhotoModel>, Observable<List<ImgObj>>>)
                        this::groupToImgObjs)
                .map(list -> PhotoHelper.buildPublishResource(list, list.get(0).getGroupKey()))
                .toList()
                .map(resourceObjList -> {
                    PublishPreviewObj obj = new PublishPreviewObj();
                    obj.setIsCover(1);
                    obj.setPodType(8);
                    obj.setTag(tagType);
                    // Reverses the group order, so groups A, B, C become resources C, B, A in the
                    // preview object.
                    Collections.reverse(resourceObjList);
                    obj.setResourceObjs(resourceObjList);
                    // Stores the preview in the shared session, where later publish steps can read
                    // it.
                    PublishSession.getInstance().setPreviewObj(obj);
                    return obj;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // The progress dialog is dismissed on both the success path and the error
                    // path.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    LogUtils2.logDebug(tag, "data : " + data.toString());
                }, throwable -> {
                    Log.d(tag, "transGroup: " + throwable.getMessage());
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(this, "一键成书失败, 请重试！", Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * Tags every photo's ImgObj with its group's key. Photos whose thumbnail file is not on disk
     * are also pushed into the PublishSession.
     */
    private Observable<List<ImgObj>> groupToImgObjs(GroupedObservable<String, PhotoModel> group) {
        return group.map(photoModel -> {
            File f = new File(photoModel.getThumbPath());
            if (!f.exists()) {
                PublishSession.getInstance().pushPhoto(photoModel);
            }
            ImgObj imgObj = photoModel.getImgObj();
            imgObj.setGroupKey(group.getKey());
            photoModel.getTempUri();
            return imgObj;
        }).toList();
    }

    private void setupCreateBookDialog(String coverImg, String bookTitle) {
        CreateBookSuccessDialog dialog = CreateBookSuccessDialog.newInstance(coverImg, bookTitle);
        dialog.show(getSupportFragmentManager(), "CreateBookSuccessDialog");
        // The callback is attached right after show, so the dialog calls back into this activity.
        dialog.setCallback(this);
    }

    @Override
    public void confirmExit() {

    }

    @Override
    public void switchPage(int currentItem) {

    }
}
