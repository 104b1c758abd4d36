/*
 * Shows a bottom sheet of actions for one book: edit permissions, open or start its recording,
 * apply for sale or withdrawal, copy, delete and cancel. The fragment must be built through
 * newInstance, because onCreate reads the book from the "book_obj" argument and fetches the API
 * service, and onCreateDialog then builds and binds the views. Every click goes through onClick.
 * Requests run through SchedulerTransformers.io() and report back with toasts, dialogs or EventBus
 * posts. The sale flow shares bookObj's right and sale status with sendPublishRequest, which can
 * re-enter applySaleStatus once the right has been reset.
 */
package cn.ixbetec.ui.albumbook.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.ixbetec.R;
import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.api2.IxbeTecApi;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.support.utils.statistics.StatisticsClickInfo;
import cn.ixbetec.ui.activities.RecordDetailActivity;
import cn.ixbetec.ui.activities.StartRecordActivity;
import cn.ixbetec.ui.crowdfunding.beans.ActivitiesBookObj;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.group.base.BaseDialogFragment;
import cn.ixbetec.ui.myworks.TimeBookPermissionActivity;
import cn.ixbetec.ui.views.photoview.XFramelayout;
import cn.ixbetec.event.book.BookDeleteEvent;

import com.raizlabs.android.dbflow.config.FlowManager;

import com.nineoldandroids.view.ViewHelper;

import org.greenrobot.eventbus.EventBus;

public class TimeBottomDialog extends BaseDialogFragment {
    private Dialog dialog;
    /**
     * Filled in onCreate from the arguments; the sale flow changes its right and sale status in
     * place, so later clicks see the updated values.
     */
    private BookObj bookObj;
    /**
     * One instance per fragment, reused for every sale-status request; applySaleStatus sets its
     * message before each show.
     */
    private TFProgressDialog progressDialog = TFProgressDialog.newInstance("正在加载...");
    /**
     * Assigned when initDialog binds the content view and released in onDestroyView.
     */
    Unbinder unbinder;

    @BindView(R.id.xfl_set_permission)
    XFramelayout xflSetPermission;
    @BindView(R.id.xfl_copy_word)
    XFramelayout xflCopyWord;
    @BindView(R.id.tv_apply_sale)
    TextView tvApplySale;
    @BindView(R.id.xfl_apply_sale)
    XFramelayout xflApplySale;
    @BindView(R.id.xfl_copy_book)
    XFramelayout xflCopyBook;
    @BindView(R.id.xfl_delete)
    XFramelayout xflDelete;
    @BindView(R.id.xfl_cancle)
    XFramelayout xflCancle;
    /**
     * Set in onCreate; every request in this class goes through it.
     */
    protected IxbeTecApi apiService;

    /**
     * Builds a plain Dialog around an inflated layout rather than a fragment view. Binding comes
     * first so that tvApplySale exists when the last line sets its label. bookObj must already be
     * set, which onCreate does before onCreateDialog runs.
     */
    private void initDialog() {
        dialog = new Dialog(getActivity(), R.style.DialogStyle);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.dialog_time_book_more, null);
        unbinder = ButterKnife.bind(this, contentView);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full width and content height, pinned to the bottom with the slide animation style.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.DialogAnimation);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog.onWindowAttributesChanged(lp);
        updateSaleStatusText(bookObj.getSaleStatus());
    }

    private String getActivityDataId() {
        // Only ActivitiesBookObj carries a data id; for any other book the delete request gets an
        // empty string.
        return bookObj instanceof ActivitiesBookObj ? ((ActivitiesBookObj) bookObj).getDataId() : "";
    }

    //向服务器发送发布请求
    private void sendPublishRequest() {
        // Opens the book with right 0. On success the local right becomes 0, so re-entering
        // applySaleStatus with state 0 skips the confirmation and sends the status update straight
        // away.
        addSubscription(apiService.openBookWithRight(bookObj.getBookId(), 0, bookObj.getBookType()).compose(SchedulerTransformers.io()).subscribe(baseResponse -> {
            if (baseResponse.success()) {
                bookObj.setRight(0);

                applySaleStatus(0, bookObj.getBookId());
            } else {
                // A failed response shows the server's info text.
                Toast.makeText(getActivity(), ((BaseResponse) baseResponse).info, Toast.LENGTH_SHORT).show();
            }
        }, throwable -> {
            Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
        }));
    }


    /**
     * Maps the sale status to a label and opacity: 1 and 4 give apply_grounding, 2 gives
     * review_begin at half opacity, and 3 gives apply_sale_status_down. Any other value leaves the
     * label as the layout defined it.
     */
    private void updateSaleStatusText(int sale) {
        switch (sale) {
            case 1:
                tvApplySale.setText(getActivity().getString(R.string.apply_grounding));
                ViewHelper.setAlpha(tvApplySale, 1);
                break;
            case 2:
                tvApplySale.setText(getActivity().getString(R.string.review_begin));
                ViewHelper.setAlpha(tvApplySale, 0.5f);
                break;
            case 3:
                tvApplySale.setText(getActivity().getString(R.string.apply_sale_status_down));
                ViewHelper.setAlpha(tvApplySale, 1);
                break;
            case 4:
                tvApplySale.setText(getActivity().getString(R.string.apply_grounding));
                ViewHelper.setAlpha(tvApplySale, 1);
                break;
        }
    }

    /**
     * Stores the book under "book_obj", the key onCreate reads back.
     */
    public static TimeBottomDialog newInstance(BookObj obj) {

        TimeBottomDialog fragment = new TimeBottomDialog();
        Bundle args = new Bundle();
        args.putSerializable("book_obj", obj);
        fragment.setArguments(args);

        return fragment;
    }


    /**
     * Does nothing without a book. Otherwise it asks for confirmation, then sends the id, the type
     * as a string and the activity data id.
     */
    public void showDeleteConfirm() {
        if (bookObj == null) {
            return;
        }
        TFDialog tfDialog = TFDialog.newInstance();
        tfDialog.setTitle(R.string.dialog_title);
        tfDialog.setMessage("确定删除?");
        tfDialog.setPositiveButton(R.string.dialog_submit, view -> {
            tfDialog.dismiss();
            addSubscription(apiService.deleteAlbumBook(bookObj.getBookId(), String.valueOf(bookObj.getBookType()), getActivityDataId()).compose(SchedulerTransformers.io())
                            .subscribe(result -> {
                                if (result.success()) {
                                    // On success it records a click statistic and posts
                                    // BookDeleteEvent for subscribers to react to.
                                    FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_066", 5, "1", bookObj.getBookId()));
                                    ToastUtil.showToast("删除成功");
                                    EventBus.getDefault().post(new BookDeleteEvent());
                                } else {
                                    ToastUtil.showToast("删除失败");
                                }
                            },
                            throwable -> {
                                // Only an ApiResponseException shows its message; any other error
                                // passes without feedback.
                                if (throwable instanceof ApiResponseException) {
                                    ToastUtil.showToast(throwable.getLocalizedMessage());
                                }
                            }));
        });
        tfDialog.setNegativeButton(R.string.dialog_cancle, view1 -> tfDialog.dismiss());
        // Uses the activity's fragment manager, so the confirmation stays up after onClick
        // dismisses this sheet right after showing it.
        tfDialog.show(getActivity().getSupportFragmentManager(), "");
    }

    /**
     * A single handler for all six bound views, dispatched by view id.
     */
    @OnClick({R.id.xfl_set_permission, R.id.xfl_copy_word, R.id.xfl_apply_sale, R.id.xfl_copy_book, R.id.xfl_delete, R.id.xfl_cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.xfl_set_permission:
                //编辑权限
                FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_064", 5, "1", bookObj.getBookId()));
                TimeBookPermissionActivity.start(getContext(), bookObj);
                dismiss();
                break;
            case R.id.xfl_copy_word:
                // With an empty resource key a new recording starts, passing author id, mapped
                // type, raw type, a flag of 0 when sale status is 3 and 1 otherwise, and the
                // current right. With a key, the existing record detail opens instead.
                if (TextUtils.isEmpty(bookObj.getResourceKey().getResourceKey())) {
                    StartRecordActivity.startRecordWithRight(getActivity(), bookObj.getAuthor().getUserId(), bookObj.getBookId(),
                            BookTypeUtil.mapBookType(bookObj.getBookType()), bookObj.getBookType(),
                            (bookObj.getSaleStatus() == 3 ? 0 : 1), bookObj.getRight());
                } else {
                    RecordDetailActivity.launch(getActivity(), bookObj.getResourceKey(), bookObj.getBookId(), bookObj.getBookType(), bookObj.getRight());
                }
                dismiss();
                break;
            case R.id.xfl_apply_sale:
                if (bookObj == null) {
                    return;
                }

                // Status 1 or 4 requests going on sale (state 0), and status 3 requests withdrawal
                // (state 1). Any other status, for example 2, does nothing here and leaves the
                // sheet open.
                if (bookObj.getSaleStatus() == 1 || bookObj.getSaleStatus() == 4) {
                    FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_062", 5, "1", bookObj.getBookId()));
                    applySaleStatus(0, bookObj.getBookId());
                } else if (bookObj.getSaleStatus() == 3) {
                    applySaleStatus(1, bookObj.getBookId());
                }
                break;
            case R.id.xfl_copy_book:
                //复制书籍
                FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_058", 5, "1", bookObj.getBookId()));
                copyBook();
                dismiss();
                break;
            case R.id.xfl_delete:
                //删除书籍
                showDeleteConfirm();
                // Dismissing right away is fine because the confirmation lives on the activity's
                // manager.
                dismiss();
                break;
            case R.id.xfl_cancle:
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is only non-null when the fragment came from newInstance or had
        // setArguments called.
        bookObj = (BookObj) getArguments().getSerializable("book_obj");
        apiService= NetworkManager.getInstance().getService();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        new TFProgressDialog();
        initDialog();
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so tvApplySale is null after this.
        unbinder.unbind();
    }

    /**
     * The id goes through Long.parseLong and back to a string, so a non-numeric id throws
     * NumberFormatException before any request. Type 21 is sent as 19 and every other type as 0.
     * The title gets "(1)" appended, so "Trip" becomes "Trip(1)".
     */
    public void copyBook() {
        long copyBookId = Long.parseLong(bookObj.getBookId());
        int copyBookType = bookObj.getBookType() == 21 ? 19 : 0; //id、类型、书名
        String copyTitle = bookObj.getTitle() + "(1)";
        TFProgressDialog tfProgressDialog = TFProgressDialog.newInstance("");
        // Shown before the request and dismissed in both the success and error callbacks.
        tfProgressDialog.show(getFragmentManager(), "deleteDialog");
        apiService.copyBook(String.valueOf(copyBookId), String.valueOf(copyBookType), copyTitle)
                .compose(SchedulerTransformers.io())
                .subscribe(bookCreateResponse -> {
                    if (bookCreateResponse.success()) {
                        //成功
                        FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_059", 5, "1", bookObj.getBookId()));
                        // Posts AlbumBottomDialog.CopyBookEvent for subscribers.
                        EventBus.getDefault().post(new AlbumBottomDialog.CopyBookEvent("复制"));
                        ToastUtil.showToast("复制成功");
                    } else {
                        ToastUtil.showToast("复制失败");
                    }
                    tfProgressDialog.dismiss();
                },
                throwable -> {
                    //失败
                    ToastUtil.showToast("复制失败");
                    tfProgressDialog.dismiss();
                });
    }

    /**
     * State 0 requests going on sale and state 1 requests withdrawal, as the progress messages and
     * label updates below show.
     */
    private void applySaleStatus(final int state, final String bookId) {

        // When state is 0 and right is 1 or 2, the user is asked to confirm.
        // sendPublishRequest then sets right to 0 and calls back in with state 0, which takes the
        // else branch.
        if (state == 0 && (bookObj.getRight() == 1 || bookObj.getRight() == 2)) {
            TFDialog tfDialog = TFDialog.newInstance();
            tfDialog.setTitle(R.string.apply_grounding);
            tfDialog.setMessage(R.string.publish_permission_dialog_title);
            tfDialog.setPositiveButton(R.string.dialog_submit, view -> {
                tfDialog.dismiss();
                sendPublishRequest();
            });
            tfDialog.setNegativeButton(R.string.dialog_cancle, view1 -> tfDialog.dismiss());
            tfDialog.show(getActivity().getSupportFragmentManager(), "");
        } else {
            if (state == 0) {
                // The message follows the state; any other state keeps whatever message the dialog
                // last had.
                progressDialog.setDefaultMessage(getActivity().getString(R.string.apply_sale_status_up_begin));
            } else if (state == 1) {
                progressDialog.setDefaultMessage(getActivity().getString(R.string.apply_sale_status_down_begin));

            }
            progressDialog.show(getActivity().getSupportFragmentManager(), "dialog");
            addSubscription(apiService.updateBookStatus(bookId, String.valueOf(bookObj.getBookType()), state)
                            .compose(SchedulerTransformers.io())
                            .doOnCompleted(() -> {
                                dismiss();
                            })
                            .subscribe(saleStateEntity -> {
                                        dismiss();
                                        progressDialog.dismiss();
                                        // State 0 moves the book to status 2 with the review_begin
                                        // label at half opacity, matching updateSaleStatusText(2).
                                        // State 1 only changes the label.
                                        if (saleStateEntity.success()) {
                                            if (state == 0) {
                                                tvApplySale.setText(getActivity().getString(R.string.review_begin));

                                                bookObj.setSaleStatus(2);
                                                ViewHelper.setAlpha(tvApplySale, 0.5f);



                                            } else if (state == 1) {
                                                tvApplySale.setText(getActivity().getString(R.string.apply_grounding));


                                            }
                                        }
                                        // The server's info text is shown whether or not the
                                        // update succeeded.
                                        Toast.makeText(getActivity(), ((BaseResponse) saleStateEntity).info, Toast.LENGTH_SHORT).show();
                                    }
                                    , throwable -> {
                                        dismiss();
                                        progressDialog.dismiss();
                                        Log.v("PreviewTimeBookActivity", "applySaleStatusNew:", throwable);
                                        // An ApiResponseException opens a dialog with the server's
                                        // info; other errors are only logged.
                                        if (throwable instanceof ApiResponseException) {
                                            TFDialog errorDialog = TFDialog.newInstance();
                                            errorDialog.setMessage(((BaseResponse) ((ApiResponseException) throwable).getResponse()).info);
                                            errorDialog.show(getActivity().getSupportFragmentManager(), "");
                                            progressDialog.setCancelable(true);
                                        }
                                    }));
        }
    }
}
