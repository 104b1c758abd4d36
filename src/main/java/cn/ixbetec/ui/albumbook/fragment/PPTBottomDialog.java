/*
 * Shows a bottom sheet with cancel and delete for a CalendarBookObj, using the shared
 * dialog_bottom_other layout. onCreate loads the book and the API service, onCreateDialog builds
 * the window, and initViews wires the buttons. Delete asks for confirmation and then calls
 * deleteAlbum with an empty data id and a circle id of -1. A response that arrives posts an
 * AlbumBottomDialog.BookOperationEvent on the EventBus, and both dialogs close on success and on
 * error.
 */
package cn.ixbetec.ui.albumbook.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.ixbetec.R;
import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.api2.IxbeTecApi;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.ui.calendar.bean.CalendarBookObj;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.group.base.BaseDialogFragment;
import cn.ixbetec.ui.views.photoview.XFramelayout;

import org.greenrobot.eventbus.EventBus;

public class PPTBottomDialog extends BaseDialogFragment {

    private Dialog dialog;
    private View contentView;
    private XFramelayout cancelButton;
    private XFramelayout deleteButton;
    private IxbeTecApi apiService;
    /**
     * Read in onCreate from the "book_obj" argument that newInstance stores.
     */
    private CalendarBookObj bookObj;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiService = NetworkManager.getInstance().getService();
        bookObj = (CalendarBookObj) getArguments().getSerializable("book_obj");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        TFProgressDialog progressDialog = new TFProgressDialog();
        createDialog();
        // initViews needs the content view inflated by createDialog, so it runs second.
        initViews();
        return dialog;
    }

    private void createDialog() {
        dialog = new Dialog(getActivity(), R.style.DialogStyle);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.dialog_bottom_other, null, false);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width, wrap-content height and bottom gravity make the sheet span the bottom edge
        // of the screen.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.DialogAnimation);
        window.setGravity(Gravity.BOTTOM);
        dialog.onWindowAttributesChanged(params);

    }

    private void initViews() {

        cancelButton = (XFramelayout) contentView.findViewById(R.id.xfl_cancle);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        XFramelayout copyButton = (XFramelayout) contentView.findViewById(R.id.xfl_set_copy);

        deleteButton = (XFramelayout) contentView.findViewById(R.id.xfl_delete);
        deleteButton.setOnClickListener(view -> {
            // The confirm dialog is shown before the sheet dismisses and stays open on its own.
            showDeleteDialog();
            dismiss();
        });

    }


    public void showDeleteDialog() {
        // The id and type are captured when delete is tapped and used later inside the OK handler.
        long id = bookObj.getExtraId();
        int bookType = bookObj.getIxbetecType();

        final TFProgressDialog progressDialog = TFProgressDialog.newInstance("正在删除");
        final TFDialog tfDialog = TFDialog.newInstance();
        tfDialog.setMessage("确定删除这本照片书吗？");

        tfDialog.setPositiveButton(R.string.dialog_ok, v -> {
            // The progress dialog is shown through the confirm dialog's fragment manager, because
            // this sheet has been dismissed by then.
            progressDialog.show(tfDialog.getFragmentManager(), "deleteDialog");

            // For example, extra id 9 and type 3 send "9", "3", "", -1 and 1.
            apiService.deleteAlbum(String.valueOf(id), String.valueOf(bookType), "", -1L, 1)
                    .compose(RxUtils.SchedulerTransformers.io())
                    .subscribe(baseResponse -> {
                        // Any response that arrives counts as deleted. Only a stream error shows
                        // the failure toast.
                        ToastUtil.showToast("删除成功");
                        EventBus.getDefault().post(new AlbumBottomDialog.BookOperationEvent("删除"));
                        tfDialog.dismiss();
                        progressDialog.dismiss();
                    }, throwable -> {
                        ToastUtil.showToast("删除失败");
                        tfDialog.dismiss();
                        progressDialog.dismiss();
                    });

        });

        tfDialog.setNegativeButton(R.string.dialog_cancel, v -> {
            tfDialog.dismiss();
        });
        tfDialog.show(getFragmentManager(), "deleteBookDialog");
    }

    /**
     * Stores the book under "book_obj" in the arguments, where onCreate reads it back.
     */
    public static PPTBottomDialog newInstance(CalendarBookObj bookObj) {
        PPTBottomDialog fragment = new PPTBottomDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("book_obj", bookObj);
        fragment.setArguments(bundle);
        return fragment;
    }
}
