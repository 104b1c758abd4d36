/*
 * Shows a bottom sheet for a calendar book with cancel, copy and delete actions, driven by the
 * CalendarBookObj that newInstance stores in the arguments. onCreate reads that book and the API
 * service, then onCreateDialog builds the window and wires the buttons, so both have run before
 * any click handler touches bookObj or apiService. Copy and delete each send a request on the IO
 * scheduler and show a progress dialog while it runs. On success each records a statistics row and
 * posts an AlbumBottomDialog.BookOperationEvent on the EventBus. The sheet dismisses itself right
 * after a copy or delete click, while the dialogs those actions opened stay on screen.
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
import cn.ixbetec.support.utils.statistics.StatisticsClickInfo;
import cn.ixbetec.ui.calendar.bean.CalendarBookObj;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.group.base.BaseDialogFragment;
import cn.ixbetec.ui.views.photoview.XFramelayout;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class CalendarBottomDialog extends BaseDialogFragment {

    /**
     * Built fresh by createDialog on every onCreateDialog call and returned as this fragment's
     * dialog.
     */
    private Dialog dialog;
    private View contentView;
    private XFramelayout cancelButton;
    private XFramelayout copyButton;
    private XFramelayout deleteButton;
    private IxbeTecApi apiService;
    /**
     * Read from the "book_obj" argument; every action takes its ids, types and title from it.
     */
    private CalendarBookObj bookObj;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiService = NetworkManager.getInstance().getService();
        // The cast relies on newInstance having stored a CalendarBookObj under this key.
        bookObj = (CalendarBookObj) getArguments().getSerializable("book_obj");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        TFProgressDialog progressDialog = new TFProgressDialog();
        // createDialog must run before initViews, because initViews looks the buttons up in the
        // content view that createDialog inflates.
        createDialog();
        initViews();
        return dialog;
    }

    private void createDialog() {
        dialog = new Dialog(getActivity(), R.style.DialogStyle);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.dialog_bottom_calendar, null, false);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width and wrap-content height, together with the BOTTOM gravity set below, make the
        // sheet span the bottom edge of the screen.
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

        copyButton = (XFramelayout) contentView.findViewById(R.id.xfl_set_copy);
        // The click is recorded before copyBook starts, so it counts even when the copy request
        // later fails.
        copyButton.setOnClickListener(view -> {
                    //统计
                    FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo(
                            "TF_BP_APP_C_058",
                            5,
                            "4",
                            bookObj.getBookId()));

                    copyBook();
                    // copyBook has already shown its progress dialog and subscribed before the
                    // sheet is dismissed.
                    dismiss();
                }
        );

        deleteButton = (XFramelayout) contentView.findViewById(R.id.xfl_delete);
        deleteButton.setOnClickListener(view -> {
            // The confirm dialog is its own fragment, so it stays open after this sheet dismisses.
            showDeleteDialog();
            dismiss();
        });

        // Only book types 405 and 406 show the copy button. For any other type it is GONE, so
        // copyBook cannot be reached from this sheet.
        if (bookObj.getBookType() == 405 || bookObj.getBookType() == 406) {
            copyButton.setVisibility(View.VISIBLE);
        } else {
            copyButton.setVisibility(View.GONE);
        }
    }


    /**
     * Asks for confirmation and then deletes through deleteOpenBook. The id and type are captured
     * when the delete button is tapped. The progress dialog is shown through the confirm dialog's
     * own fragment manager, because by the time OK is tapped this sheet has been dismissed.
     */
    public void showDeleteDialog() {
        long id = bookObj.getExtraId();
        int bookType = bookObj.getBookType();
        final TFProgressDialog progressDialog = TFProgressDialog.newInstance("正在删除");
        final TFDialog tfDialog = TFDialog.newInstance();
        tfDialog.setMessage("确定删除这本照片书吗？");

        tfDialog.setPositiveButton(R.string.dialog_ok, v -> {
            progressDialog.show(tfDialog.getFragmentManager(), "deleteDialog");
            // Joins the extra id and the book type with "$". For example, extra id 123 and type
            // 405 give "123$405".
            String params = String.format(Locale.CHINESE, "%s$%s", id, bookType);
            apiService.deleteOpenBook(params).compose(RxUtils.SchedulerTransformers.io())
                    .subscribe(baseResponse -> {
                        // Any response that arrives takes this path. Only an error in the stream
                        // leads to the failure toast.
                        ToastUtil.showToast("删除成功");
                        FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo(
                                "TF_BP_APP_C_066", 5, "4", bookObj.getBookId()));

                        EventBus.getDefault().post(new AlbumBottomDialog.BookOperationEvent("删除"));
                        // Both dialogs are closed on the success path and on the failure path
                        // alike.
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
     * The copy uses the extra id and the ixbetec type, while delete sends the book type. The
     * title gets "(1)" appended, so "Trip" becomes "Trip(1)". The statistics record getBookId()
     * instead.
     */
    public void copyBook() {
        long bookId = bookObj.getExtraId();
        int bookType = bookObj.getIxbetecType();
        String title = bookObj.getTitle() + "(1)";

        final TFProgressDialog progressDialog = TFProgressDialog.newInstance("");
        // The caller dismisses the sheet as soon as this method returns, while the request is
        // still running.
        progressDialog.show(getFragmentManager(), "deleteDialog");
        apiService.copyBook(String.valueOf(bookId), String.valueOf(bookType), title)
                .compose(RxUtils.SchedulerTransformers.io())
                .subscribe(baseResponse -> {
                    // Only a response whose success() is true records the second statistics row
                    // and posts the copy event. Every other response just shows the failure toast.
                    if (baseResponse.success()) {
                        FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo(
                                "TF_BP_APP_C_059", 5, "4", bookObj.getBookId()));

                        EventBus.getDefault().post(new AlbumBottomDialog.BookOperationEvent("复制"));
                        ToastUtil.showToast("复制成功");
                    } else {
                        ToastUtil.showToast("复制失败");
                    }
                    // The progress dialog closes whatever the outcome.
                    progressDialog.dismiss();
                }, throwable -> {
                    ToastUtil.showToast("复制失败");
                    progressDialog.dismiss();
                });

    }

    /**
     * Stores the book in the fragment arguments, which Android keeps across fragment recreation,
     * so onCreate can read it back under the same key.
     */
    public static CalendarBottomDialog newInstance(CalendarBookObj bookObj) {
        CalendarBottomDialog fragment = new CalendarBottomDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("book_obj", bookObj);
        fragment.setArguments(bundle);
        return fragment;
    }
}
