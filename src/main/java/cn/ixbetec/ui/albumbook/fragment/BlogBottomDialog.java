/*
 * Bottom sheet with cancel and delete actions for one book passed in the arguments. onCreate reads
 * the book and the API service, and onCreateDialog builds a full-width dialog anchored to the
 * bottom and wires the buttons. Delete opens a confirmation dialog whose OK button sends the
 * delete request and, on success, posts a BookOperationEvent.
 */
package cn.ixbetec.ui.albumbook.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.ixbetec.R;
import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.api2.IxbeTecApi;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.crowdfunding.beans.ActivitiesBookObj;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.group.base.BaseDialogFragment;
import cn.ixbetec.ui.views.photoview.XFramelayout;

import org.greenrobot.eventbus.EventBus;

public class BlogBottomDialog extends BaseDialogFragment {

    private XFramelayout cancelLayout;
    private XFramelayout deleteLayout;
    private BookObj book;
    private IxbeTecApi dataManager;
    private View contentView;
    private Dialog dialog;

    /**
     * Width matches the parent and height wraps the content. The window sits at the bottom edge
     * with DialogAnimation, and a touch outside cancels it.
     */
    private void createDialog() {
        dialog = new Dialog(getActivity(), R.style.DialogStyle);
        contentView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_bottom_other, null, false);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.DialogAnimation);  //添加动画
        window.setGravity(Gravity.BOTTOM);
        dialog.onWindowAttributesChanged(params);
    }

    private void initViews() {
        cancelLayout = ((XFramelayout) contentView.findViewById(R.id.xfl_cancle));
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        XFramelayout copyLayout = ((XFramelayout) contentView.findViewById(R.id.xfl_set_copy));

        deleteLayout = ((XFramelayout) contentView.findViewById(R.id.xfl_delete));
        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // deleteBook only shows the confirmation dialog; no request is sent until its OK
                // button is pressed.
                deleteBook();
                dismiss();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataManager = NetworkManager.getInstance().getService();
        // Requires the "book_obj" argument written by newInstance, from which deleteBook reads the
        // id and type.
        book = (BookObj) getArguments().getSerializable("book_obj");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        TFProgressDialog progressDialog = new TFProgressDialog();
        createDialog();
        initViews();
        return dialog;
    }

    public static BlogBottomDialog newInstance(BookObj book) {
        BlogBottomDialog dialog = new BlogBottomDialog();
        Bundle args = new Bundle();
        args.putSerializable("book_obj", book);
        dialog.setArguments(args);
        return dialog;
    }

    public void deleteBook() {
        // Id and type are read once, when the confirmation is built, and the OK handler uses these
        // copies.
        final String bookId = book.getBookId();
        final int bookType = book.getBookType();
        TFProgressDialog progressDialog;
        progressDialog = TFProgressDialog.newInstance("正在删除");
        TFDialog dialog = TFDialog.newInstance();
        dialog.setMessage("确定删除这本照片书吗？");
        dialog.setPositiveButton(R.string.dialog_ok, (View.OnClickListener) view -> {
            progressDialog.show(dialog.getFragmentManager(), "deleteDialog");

            // The type is sent as a string and the data id comes from getDataId2; the two -1
            // arguments are fixed. On success, BookOperationEvent("删除") is posted. Both dialogs
            // close on success and on error.
            dataManager.deleteAlbum(bookId,   String.valueOf(bookType) ,  getDataId2(), -1L, -1)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(response -> {
                        ToastUtil.showToast("删除成功");
                        EventBus.getDefault().post(new AlbumBottomDialog.BookOperationEvent("删除"));
                        dialog.dismiss();
                        progressDialog.dismiss();
                    }, error -> {
                        ToastUtil.showToast("删除失败");
                        dialog.dismiss();
                        progressDialog.dismiss();
                    });
        });

        dialog.setNegativeButton(R.string.dialog_cancel, view -> dialog.dismiss());
        dialog.show(getFragmentManager(), "deleteBookDialog");
    }

    /**
     * Only an ActivitiesBookObj carries a data id; any other BookObj yields an empty string.
     */
    private String getDataId2() {
        return book instanceof ActivitiesBookObj ? ((ActivitiesBookObj)book).getDataId() : "";
    }
}
