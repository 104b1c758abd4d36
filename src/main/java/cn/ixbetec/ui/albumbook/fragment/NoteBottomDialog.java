/*
 * Shows a bottom sheet for a notebook work with copy, delete and cancel buttons. ButterKnife binds
 * them in createDialog and routes them to onClick. The book arrives through newInstance's
 * arguments as a plain BookObj, and copy and delete only act when it is a NotebookExtObj; for any
 * other book they do nothing. Copy records statistics and shows progress, and on success posts an
 * AlbumBottomDialog.BookOperationEvent. Delete asks for confirmation and posts a BookDeletedEvent
 * on success. The binding made in createDialog is released in onDestroyView.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.ixbetec.R;
import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.api2.IxbeTecApi;
import cn.ixbetec.event.book.BookDeletedEvent;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.statistics.StatisticsClickInfo;
import cn.ixbetec.ui.calendar.bean.NotebookExtObj;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.group.base.BaseDialogFragment;
import cn.ixbetec.ui.views.photoview.XFramelayout;

import com.raizlabs.android.dbflow.config.FlowManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 作品上的更多对话框
 */
public class NoteBottomDialog extends BaseDialogFragment {

    protected IxbeTecApi apiService;
    /**
     * Set by createDialog and released in onDestroyView, so onDestroyView relies on onCreateDialog
     * having run first.
     */
    Unbinder unbinder;
    /**
     * These three fields are filled by NoteBottomDialog_ViewBinding from the inflated content
     * view.
     */
    @BindView(R.id.xfl_copy_book)
    XFramelayout     xflCopyBook;
    @BindView(R.id.xfl_delete)
    XFramelayout     xflDelete;
    @BindView(R.id.xfl_cancle)
    XFramelayout     xflCancle;
    private   Dialog dialog;
    /**
     * Typed as BookObj, so copyBook and showDeleteDialog check for NotebookExtObj before reading
     * extra ids or types.
     */
    private   BookObj bookObj;

    public static NoteBottomDialog newInstance(BookObj bookObj) {
        NoteBottomDialog fragment = new NoteBottomDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("book_obj", bookObj);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns silently unless the book is a NotebookExtObj. It copies with the extra id and
     * ixbetec type and appends "(1)" to the title. The click is recorded before the request, so
     * it counts even when the copy fails.
     */
    public void copyBook() {
        if (bookObj instanceof NotebookExtObj) {
            NotebookExtObj notebookExtObj = (NotebookExtObj) bookObj;
            long bookId = notebookExtObj.getExtraId();
            int bookType = notebookExtObj.getIxbetecType();
            String    title   = notebookExtObj.getTitle() + "(1)";
            final TFProgressDialog progressDialog = TFProgressDialog.newInstance("");
            // The statistics here report the extra id as text and use "5" as the third value,
            // where the calendar sheet uses "4".
            progressDialog.show(getFragmentManager(), "deleteDialog");

            //统计
            FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo(
                    "TF_BP_APP_C_058",
                    5,
                    "5",
                    String.valueOf(bookId)));

            apiService.copyBook(String.valueOf(bookId), String.valueOf(bookType), title)
                    .compose(RxUtils.SchedulerTransformers.io())
                    .subscribe(baseResponse -> {
                        // Only a response whose success() is true records the second statistics
                        // row and posts the copy event. Otherwise the user sees the failure toast.
                        if (baseResponse.success()) {
                            FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo(
                                    "TF_BP_APP_C_059",
                                    5,
                                    "5",
                                    String.valueOf(bookId)));
                            EventBus.getDefault().post(new AlbumBottomDialog.BookOperationEvent("复制"));
                            ToastUtil.showToast("复制成功");
                        } else {
                            ToastUtil.showToast("复制失败");
                        }
                        // The progress dialog is dismissed on every outcome, including errors.
                        progressDialog.dismiss();
                    }, throwable -> {
                        ToastUtil.showToast("复制失败");
                        progressDialog.dismiss();
                    });

        }
    }

    /**
     * One handler serves all three ids. Copy and delete start their work or show their dialog
     * before the sheet dismisses.
     */
    @OnClick({R.id.xfl_copy_book, R.id.xfl_delete, R.id.xfl_cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.xfl_copy_book:
                copyBook();
                dismiss();
                break;
            case R.id.xfl_delete:
                showDeleteDialog();
                dismiss();
                break;
            case R.id.xfl_cancle:
                dismiss();
                break;
        }
    }


    public NoteBottomDialog() {
        TFProgressDialog.newInstance("正在加载...");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast accepts any BookObj. The NotebookExtObj check happens later, inside each
        // action.
        bookObj = (BookObj) getArguments().getSerializable("book_obj");
        apiService = NetworkManager.getInstance().getService();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Only createDialog is called here, because the binding inside it also wires the click
        // handling.
        createDialog();
        return dialog;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calling unbind twice throws IllegalStateException, so this must run once for each
        // binding made in createDialog.
        unbinder.unbind();
    }

    /**
     * The confirm dialog closes as soon as the submit button is tapped, and no progress dialog is
     * shown while the request runs. The request body is the extra id and getBookType joined with
     * "$"; for example, 77 and 2 give "77$2". Copy uses getIxbetecType instead.
     */
    public void showDeleteDialog() {
        final TFDialog tfDialog = TFDialog.newInstance();
        tfDialog.setMessage("您真的要删除这个作品吗？");
        tfDialog.setPositiveButton(R.string.dialog_submit, v -> {
            tfDialog.dismiss();
            if (bookObj instanceof NotebookExtObj) {
                NotebookExtObj notebookExtObj = (NotebookExtObj) bookObj;
                String params = notebookExtObj.getExtraId() + "$" + notebookExtObj.getBookType();

                apiService.deleteOpenBook(params)
                        .compose(RxUtils.SchedulerTransformers.io())
                        .subscribe(baseResponse -> {
                            // Only a successful response records the delete statistic and posts
                            // BookDeletedEvent rather than a BookOperationEvent.
                            if (baseResponse.success()) {

                                //统计
                                FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo(
                                        "TF_BP_APP_C_066",
                                        5,
                                        "5",
                                        String.valueOf(notebookExtObj.getExtraId())));

                                ToastUtil.showToast("删除成功");
                                EventBus.getDefault().post(new BookDeletedEvent());

                            } else {
                                ToastUtil.showToast("删除失败");
                            }
                        }, throwable -> {

                        });
            }
        });
        tfDialog.setNegativeButton(R.string.dialog_cancel, v -> {
            tfDialog.dismiss();
        });
        // Uses the activity's support fragment manager, which outlives this sheet once onClick has
        // dismissed it.
        tfDialog.show(getActivity().getSupportFragmentManager(), "deleteRemoteNotebook dialog");
    }


    public void createDialog() {
        dialog = new Dialog(getActivity(), R.style.DialogStyle);
        LayoutInflater inflater   = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View           contentView = inflater.inflate(R.layout.dialog_note_book_more, null);
        // Binding fills the three button fields and installs their click listeners. The returned
        // handle is what onDestroyView releases.
        unbinder = ButterKnife.bind(this, contentView);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.DialogAnimation);
        window.setGravity(Gravity.BOTTOM);
        dialog.onWindowAttributesChanged(params);

    }

}
