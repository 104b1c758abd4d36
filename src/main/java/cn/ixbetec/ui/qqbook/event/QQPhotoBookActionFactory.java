/*
 * Maps an integer code to the action the guide screen runs when its button is pressed. create
 * picks a builder for each code, and each builder returns an anonymous action whose perform does
 * the work later against the given activity. The work is one of these: launch a selection or
 * authorization screen, show a confirm dialog, call getQqAlbum and open the import progress
 * screen, or show a toast and finish. Unknown codes yield an action that does nothing.
 */
package cn.ixbetec.ui.qqbook.event;

import android.support.v7.app.AppCompatActivity;

import cn.ixbetec.R;
import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.support.api.models.QQPhotoBookImportResponse;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.qqbook.QQPhotoBookAuthorizationActivity;
import cn.ixbetec.ui.qqbook.QQPhotoBookSelectGalleryActivity;
import cn.ixbetec.ui.qqbook.QQPhotoBookSelectPhotoActivity;
import cn.ixbetec.ui.qqbook.QQPhotoImportProgressActivity;

public class QQPhotoBookActionFactory {
    /**
     * Codes 9902 and 9906 share one action. Any code not listed, such as 0, gets the no-op action,
     * so callers never receive null.
     */
    public static QQPhotoBookAction create(int errorCode) {
        LogUtils2.logDebug("CreateQQBookEventFactory", "handle event id : " + errorCode);
        QQPhotoBookAction action;
        switch (errorCode) {
            case 9901:
                action = createAuthorizationDialogAction();
                break;
            case 9902:
            case 9906:
                action = createSelectGalleryAction();
                break;
            case 9904:
                action = createImportProgressAction();
                break;
            case 9903:
                action = createSelectPhotoAction();
                break;
            case 9911:
                action = createServerUnavailableAction();
                break;
            case 9912:
                // This toast appears when create is called, before perform runs. The other toasts
                // appear inside perform.
                ToastUtil.showToast("没有相册书数据");
                // falls through to the authorization action
            case 9905:
                action = new QQPhotoBookAction() {
                    @Override
                    public void perform(AppCompatActivity activity) {
                        QQPhotoBookAuthorizationActivity.start(activity, false);
                    }
                };
                break;
            default:
                action = createNoOpAction();
        }
        return action;
    }

    private static QQPhotoBookAction createNoOpAction() {
        return new QQPhotoBookAction() {
            @Override
            public void perform(AppCompatActivity activity) {
            }
        };
    }

    private static QQPhotoBookAction createServerUnavailableAction() {
        return new QQPhotoBookAction() {
            @Override
            public void perform(AppCompatActivity activity) {
                ToastUtil.showToast("腾讯服务器暂时不可用,请稍后再试");
                activity.finish();
            }
        };
    }

    private static QQPhotoBookAction createAuthorizationDialogAction() {
        return new QQPhotoBookAction() {
            @Override
            public void perform(AppCompatActivity activity) {
                // Cancel only dismisses the dialog. The positive button opens the authorization
                // screen with false and then dismisses. The dialog is shown with an empty fragment
                // tag.
                TFDialog dialog = TFDialog.newInstance();
                dialog.setTitle(R.string.confirm_title);
                dialog.setMessage(R.string.qq_authorization_dialog_msg);
                dialog.setNegativeButton(R.string.dialog_cancle, view -> dialog.dismiss());
                dialog.setPositiveButton(R.string.qq_authorization_dialog_positive_button, view -> {
                    QQPhotoBookAuthorizationActivity.start(activity, false);
                    dialog.dismiss();
                });
                dialog.show(activity.getSupportFragmentManager(), "");
            }
        };
    }

    private static QQPhotoBookAction createImportProgressAction() {
        return new QQPhotoBookAction() {
            @Override
            public void perform(AppCompatActivity activity) {
                // The request is subscribed and the activity is finished at once, without waiting
                // for a reply. Later the success callback launches the progress screen from that
                // activity, and a failure is only logged.
                NetworkManager.getInstance().getService()
                        .getQqAlbum()
                        .compose(SchedulerTransformers.io()).subscribe(
                        (QQPhotoBookImportResponse response) -> {
                            if (response.success()) {
                                QQPhotoImportProgressActivity.launch(activity);
                            } else {
                                // An unsuccessful response shows the server's info text as a
                                // toast.
                                ToastUtil.showToast(response.info);
                            }
                        }, (Throwable e) -> {
                            LogUtils2.logErrorWithTrace("ERROR", "error", e);
                        }
                );
                activity.finish();
            }
        };
    }

    private static QQPhotoBookAction createSelectGalleryAction() {
        return new QQPhotoBookAction() {
            @Override
            public void perform(AppCompatActivity activity) {
                QQPhotoBookSelectGalleryActivity.launch(activity);
                // The current activity is closed after gallery selection is launched.
                activity.finish();
            }
        };
    }

    private static QQPhotoBookAction createSelectPhotoAction() {
        return new QQPhotoBookAction() {
            @Override
            public void perform(AppCompatActivity activity) {
                // Unlike gallery selection, this leaves the current activity open. The second
                // argument is an empty string.
                QQPhotoBookSelectPhotoActivity.launch(activity, "");
            }
        };
    }
}
