/*
 * Reopens an existing book's photos for editing. onCreate takes the book's remoteId, finishing
 * when it is empty, and loads the book. reqData then loads the book's photo groups, shows them and
 * refreshes the count label, and clickDone uploads the selected photos, shows the preview and
 * finishes. Photos whose local file is gone get an empty local path.
 */
package cn.ixbetec.ui.albumbook;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.circle.PhotoGroupItem;
import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.support.api.models.db.PhotoModelSelectable;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ToastUtil;

import rx.Observable;

import java.io.File;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * 重新编辑已有书籍的图片
 */
public class ReEditAlbumImagesActivity extends SelectPhotoWithCloudActivity {

    public String remoteId = "";
    
    /**
     * Counts every selectable photo across non-null, non-empty groups; for example, groups [null,
     * empty, 3 photos] give "已选3/可选" followed by maxCount. clearMissingLocalPath changes the
     * models in place.
     */
    private void refreshSelectCount(List<PhotoGroupItem> group) {
        Observable.from(group)
                // 无效数据过滤
                .filter(item -> item != null)
                // 过滤没有内容的分组
                .filter(item -> item.getImgList().size() > 0)
                .flatMap(photoGroupItem -> Observable.from(photoGroupItem.getImgList()))
                .filter(item -> item instanceof PhotoModelSelectable)
                // 本地文件已不存在时清空本地路径
                .map(ReEditAlbumImagesActivity::clearMissingLocalPath)
                // 组装成列表类型
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(photoModelSelectables -> {
                    AndroidSchedulers.class.getName();
                    Timber.tag("TEST").d("PhotoModel size : " + photoModelSelectables.size());
                    tvSelCount.setText("已选" + photoModelSelectables.size() + "/可选" + maxCount);
                }, throwable -> Timber.tag("ERROR").e(throwable));
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        // 显示"全部照片"，隐藏"相册分类"
        findViewById(R.id.tv_all_photo).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_category).setVisibility(View.GONE);
    }

    @Override
    public void clickDone(View view) {
        // Taps are ignored while the progress dialog is visible. Otherwise every selected photo is
        // uploaded; only success leaves the screen, and failure shows a toast and logs the error.
        if (progressDialog.isVisible()) {
            return;
        }
        List imagePaths = adapter.getSelectedPhotos();
        presenter.uploadPhotos(imagePaths, response -> {
            showPreview();
            finish();
        }, throwable -> {
            ToastUtil.showToast("数据错误");
            LogUtils2.logErrorWithTrace(tag, "error", throwable);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so remoteId is already set while the base class's onCreate
        // runs; a null or empty id finishes the activity without loading.
        remoteId = getIntent()
                .getStringExtra("remoteId");
        if (TextUtils.isEmpty(remoteId)) {
            finish();
        } else {
            presenter.loadGeneralBook(
                    remoteId,
                    11,
                    bookObj -> {},
                    throwable -> {
                        ToastUtil.showToast("加载书信息失败");
                        LogUtils2.logErrorWithTrace(tag, "error", throwable);
                    }
            );
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void reqData() {
        presenter.loadGroupItems(
                remoteId,
                photoGroupItems -> {
                    // Dismisses the progress dialog, when there is one, before the groups are
                    // shown.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    showPhotoGroups(photoGroupItems);
                    refreshSelectCount(photoGroupItems);
                },
                throwable -> {
                    ToastUtil.showToast("发生了一个错误");
                    LogUtils2.logErrorWithTrace(tag, "error", throwable);
                }
        );
    }

    /**
     * Leaves empty paths alone; a non-empty path whose file no longer exists, such as a deleted
     * "/sdcard/a.jpg", becomes "". The same model object is returned.
     */
    static PhotoModel clearMissingLocalPath(PhotoModel model) {
        if (!TextUtils.isEmpty(model.getLocalPath()) && !new File(model.getLocalPath()).exists()) {
            model.setLocalPath("");
        }
        return model;
    }
}
