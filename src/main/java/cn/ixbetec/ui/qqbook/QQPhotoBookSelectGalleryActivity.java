/*
 * Lets the user choose QQ albums and submit them for import. onCreate builds the view and calls
 * reqData, which loads the album list into both the view and listAdapter; the state view's retry
 * runs reqData again. The next-step menu item checks the selection, asking for at least one album
 * and confirming above 1000 photos, then calls importGallery. importGallery serializes the chosen
 * album entries into a JSON array and sends it. The importing flag stays set while that request is
 * in flight, so repeated next-step taps do not start a second import.
 */
package cn.ixbetec.ui.qqbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.qqbook.event.QQPhotoBookActionFactory;
import cn.ixbetec.ui.qqbook.responses.QQPhotoItemAdapter;
import cn.ixbetec.ui.qqbook.responses.QQPhotoListResponseAdapter;
import cn.ixbetec.ui.qqbook.views.QQPhotoBookSelectGalleryView;
import cn.ixbetec.widget.stateview.StateView;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.List;

/**
 * 选择相册
 */
public class QQPhotoBookSelectGalleryActivity extends BasePresenterAppCompatActivity
        implements Toolbar.OnMenuItemClickListener,
        StateView.OnRetryListener {
    public QQPhotoBookSelectGalleryView galleryView;
    private QQPhotoListResponseAdapter listAdapter;
    /**
     * Set before the import request and cleared on each outcome: response, error or serialization
     * failure.
     */
    private boolean importing = false;//是否在导入

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        galleryView = new QQPhotoBookSelectGalleryView();
        galleryView.setActivity(this);
        setContentView(galleryView.getRootView());
        galleryView.setupToolbar("选择相册", this);
        reqData();
        galleryView.getStateView().setOnRetryListener(this);

    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_nextstep:
                // An empty selection is rejected first; only then is the photo total checked.
                if (galleryView.getSelectedPositions().size() < 1) {
                    showNotSelectedTip();
                    return true;
                }
                // More than 1000 photos only triggers a confirmation dialog, which can still
                // continue the import.
                if (galleryView.getSelectedPhotoCount() > 1000) {
                    showTooManyPhotosDialog();
                    return true;
                }
                if (!importing) {
                    importGallery(galleryView.getSelectedPositions());
                }
                return true;
        }
        return false;
    }

    private void showNotSelectedTip() {
        TFDialog dialog = TFDialog.newInstance().setMessage("您还没有选择需要导入的相册,请选择!");
        View.OnClickListener listener = view -> dialog.dismiss();
        dialog.setPositiveButton(R.string.dialog_ok, listener);
        dialog.show(getSupportFragmentManager(), "notSelectedGallery");
    }

    private void showTooManyPhotosDialog() {
        TFDialog dialog = TFDialog.newInstance().setMessage("您所选择的相册照片数超过1000张,会导致上传等待时间较长");
        // "继续" proceeds with the same selection straight after dismissing the dialog.
        dialog.setNegativeButton("继续", view -> {
            dialog.dismiss();
            importGallery(galleryView.getSelectedPositions());
        });
        dialog.setPositiveButton("重新选择", view -> dialog.dismiss());
        dialog.show(getSupportFragmentManager(), "tips");
    }

    public static void launch(Context mContext) {
        mContext.startActivity(new Intent(mContext,
                QQPhotoBookSelectGalleryActivity.class));
    }

    /**
     * Positions index into listAdapter's data list, so reqData must have loaded it first. Each
     * entry is cast to QQPhotoItemAdapter and serialized with LoganSquare. For positions [0, 2],
     * the builder grows to "[a,b," and dropping the last comma gives "[a,b]".
     */
    private void importGallery(List<Integer> positions) {
        try {
            importing = true;
            StringBuilder builder = new StringBuilder("[");
            for (int i : positions) {
                QQPhotoItemAdapter itemAdapter = (QQPhotoItemAdapter) listAdapter.getDataList().get(i);
                builder.append(LoganSquare.serialize(itemAdapter)).append(",");
            }
            builder.deleteCharAt(builder.length() - 1);
            builder.append("]");
            LogUtils2.logInfo(tag, builder.toString());
            addSubscription(apiService.importQqPhoto(builder.toString())
                    .compose(SchedulerTransformers.io())
                    .subscribe(qqPhotoBookImportResponse -> {
                        importing = false;
                        if (qqPhotoBookImportResponse.success()) {
                            // A progress of at most 1 opens the progress screen. Larger values are
                            // handed with the error code to QQPhotoBookActionFactory. Either way a
                            // successful response closes this screen.
                            if (qqPhotoBookImportResponse.getProgress() <= 1) {
                                QQPhotoImportProgressActivity.launch(this);
                            } else {
                                QQPhotoBookActionFactory.create(qqPhotoBookImportResponse.getErrorCode()).perform(this);
                            }
                            finish();
                        }else {
                            showMessage2(qqPhotoBookImportResponse.info);
                        }

                    }, throwable -> {
                        importing = false;
                        LogUtils2.logErrorWithTrace(tag, "error", throwable);
                    }));
        } catch (IOException e) {
            importing = false;
            showMessage2("出错啦");
            LogUtils2.logErrorWithTrace(tag, "error", e);
        }
    }

    private void reqData() {
        addSubscription(apiService.getQqAlbumList()
                .compose(SchedulerTransformers.io())
                .subscribe(qqPhotoListResponseAdapter -> {
                    // Stored even when the response reports failure, so listAdapter always
                    // reflects the last response received.
                    listAdapter = qqPhotoListResponseAdapter;
                    if (qqPhotoListResponseAdapter.success()) {
                        galleryView.setupGallery(qqPhotoListResponseAdapter.getRealDataList());
                        galleryView.getStateView().showContent();
                    } else {
                        // Error 9913 also opens authorization with update set to false; the state
                        // view still receives the server's info text as its title.
                        if (qqPhotoListResponseAdapter.getErrorCode() == 9913) {
                            QQPhotoBookAuthorizationActivity.start(this, false);
                        }
                        galleryView.getStateView().setTitle(qqPhotoListResponseAdapter.info);
                        galleryView.getStateView().setContentDescription("腾讯服务器暂时不可用");
                    }

                }, throwable -> {
                    LogUtils2.logErrorWithTrace(tag, "error", throwable);
                    // Request or parse errors put the state view into its error display, whose
                    // retry calls onRetry and reloads the list.
                    galleryView.getStateView().showError(throwable);
                }));
    }

    @Override
    public void onRetry() {
        reqData();
    }
}
