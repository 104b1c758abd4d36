/*
 * Shows a bottom-anchored action sheet for one book passed in through its arguments, offering
 * edit, publish permission, sale application or withdrawal, delete, copy and cancel. onCreate
 * reads the book and the API service, and onCreateDialog builds the window, binds the views, sets
 * the sale label and shows or hides buttons by the book's source. onClick sends each tap to its
 * action, and most actions end by dismissing the sheet. For a sale request the book's right is
 * checked first: a right of 1 or 2 leads to a confirm prompt and revokePermission, which sets the
 * right to 0 and calls applySaleStatus again so the request goes through. The shared book object
 * is changed in place along the way.
 */
package cn.ixbetec.ui.albumbook.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.support.utils.statistics.StatisticsClickInfo;
import cn.ixbetec.ui.activities.RecordDetailActivity;
import cn.ixbetec.ui.activities.StartRecordActivity;
import cn.ixbetec.ui.crowdfunding.beans.ActivitiesBookObj;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.group.base.BaseDialogFragment;
import cn.ixbetec.ui.myworks.WeChatPermissionActivity;
import cn.ixbetec.ui.views.photoview.XFramelayout;
import cn.ixbetec.event.book.BookDeleteEvent;

import com.raizlabs.android.dbflow.config.FlowManager;

import com.nineoldandroids.view.ViewHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信故事书更多操作
 */

public class WeChatBottomDialog extends BaseDialogFragment {
    @BindView(R.id.xfl_set_permission)
    XFramelayout xflSetPermission;
    @BindView(R.id.xfl_copy_word)
    XFramelayout xflCopyWord;
    @BindView(R.id.tv_apply_sale)
    TextView tvApplySale;

    /**
     * Set in showMoreDialog and released in onDestroyView, so onDestroyView depends on
     * onCreateDialog having run first.
     */
    Unbinder binder;
    @BindView(R.id.xfl_apply_sale)
    XFramelayout xflApplySale;
    @BindView(R.id.xfl_delete)
    XFramelayout xflDelete;
    @BindView(R.id.xfl_cancle)
    XFramelayout xflCancle;
    @BindView(R.id.xfl_copy_book)
    XFramelayout xflCopyBook;
    @BindView(R.id.xfl_send_friend)
    XFramelayout xflSendFriend;

    /**
     * Built by showMoreDialog and returned from onCreateDialog, so this fragment hosts a dialog it
     * builds itself.
     */
    private Dialog moreDialog;
    /**
     * Comes from the arguments in onCreate. revokePermission and applySaleStatus change its right
     * and sale status, and the second pass through applySaleStatus reads those changes.
     */
    private BookObj book;
    protected IxbeTecApi bookApi;

    /**
     * Stores the book under "book_obj", the key that onCreate reads back, so the book survives the
     * fragment being recreated.
     */
    public static WeChatBottomDialog newInstance(BookObj book) {
        WeChatBottomDialog dialog = new WeChatBottomDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("book_obj", book);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is only filled when the fragment is built through newInstance.
        book = (BookObj) getArguments().getSerializable("book_obj");
        bookApi = NetworkManager.getInstance().getService();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // showMoreDialog must run first, because it binds the views that updateButtonVisibility
        // changes.
        showMoreDialog();
        updateButtonVisibility();
        return moreDialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
    }

    private void showMoreDialog() {
        moreDialog = new Dialog(getActivity(), R.style.DialogStyle);
        View moreView = ((LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_wechat_book_more, null);
        // Binds the fields and click handlers to the inflated view before it becomes the content,
        // and keeps the Unbinder for onDestroyView.
        binder = ButterKnife.bind(this, moreView);
        moreDialog.setContentView(moreView);
        moreDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = moreDialog.getWindow();
        // Makes the window full width and as tall as its content, pins it to the bottom edge and
        // applies the dialog animation style.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.DialogAnimation);
        dialogWindow.setGravity(Gravity.BOTTOM);
        moreDialog.onWindowAttributesChanged(lp);

        // The label reflects the sale status at build time. Later changes come from
        // applySaleStatus.
        updateSaleStatusView(book.getSaleStatus());
    }

    /**
     * Returns the activity data id only for an ActivitiesBookObj and an empty string for any other
     * book. The result is passed to deleteAlbumBook.
     */
    private String getActivityDataId() {
        String dataId = "";
        if (book instanceof ActivitiesBookObj) {
            dataId = ((ActivitiesBookObj) book).getDataId();
        }
        return dataId;
    }

    /**
     * A WeChat-helper book shows copy only among these five rows. Other books show edit,
     * permission and sale, plus copy unless the book is generating or has no id. For example,
     * genStatus 1 with id "12" hides copy. Send-to-friend is hidden in both branches.
     */
    private void updateButtonVisibility() {
        if (book.fromWeChatHelper()) {
            xflCopyWord.setVisibility(View.GONE);
            xflSetPermission.setVisibility(View.GONE);
            xflApplySale.setVisibility(View.GONE);
            xflCopyBook.setVisibility(View.VISIBLE);
            xflSendFriend.setVisibility(View.GONE);
        } else {
            xflCopyWord.setVisibility(View.VISIBLE);
            xflSetPermission.setVisibility(View.VISIBLE);
            xflApplySale.setVisibility(View.VISIBLE);
            xflCopyBook.setVisibility(book.getGenStatus() == 1 || TextUtils.isEmpty(book.getBookId()) ? View.GONE : View.VISIBLE);
            xflSendFriend.setVisibility(View.GONE);
        }
    }

    /**
     * Status 1 or 4 shows the apply label at full opacity, 2 shows the review label dimmed to
     * half, and 3 shows the withdraw label. Any other value leaves the label as inflated.
     */
    private void updateSaleStatusView(int saleState) {
        switch (saleState) {
            case 1:
            case 4:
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
        }
    }

    /**
     * On success the rights drop to 0, so the repeated applySaleStatus(...) skips the
     * permission prompt and sends the request.
     */
    private void revokePermission() {
        // Sends a right of 0 for this book and runs the request through RxUtils.io. The
        // subscription is kept through addSubscription.
        addSubscription(bookApi.openBookWithRight(book.getBookId(), 0, book.getBookType())
                .compose(RxUtils.io())
                .subscribe(response -> {
                    if (response.success()) {
                        book.setRight(0);
                        // A book on sale (status 3) retries as a withdrawal (1), and any other
                        // status retries as an application (0).
                        applySaleStatus(book.getSaleStatus() == 3 ? 1 : 0, book.getBookId());
                    } else {
                        Toast.makeText(getActivity(), response.info, Toast.LENGTH_SHORT).show();
                    }
                }, e -> Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show())
        );
    }

    /**
     * Created once per fragment. applySaleStatus sets its message before each use.
     */
    private TFProgressDialog progressDialog = TFProgressDialog.newInstance("正在加载...");

    @OnClick({R.id.xfl_cancle, R.id.xfl_copy_word, R.id.xfl_set_permission, R.id.xfl_apply_sale, R.id.xfl_delete,
            R.id.xfl_copy_book, R.id.xfl_send_friend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.xfl_cancle:
                dismiss();
                break;
            case R.id.xfl_copy_word: //编辑
                // With no resource key the record screen opens, and it gets 0 when the book is on
                // sale (status 3) or 1 otherwise. With a key the detail screen opens instead.
                if (TextUtils.isEmpty(book.getResourceKey().getResourceKey())) {
                    StartRecordActivity.startRecordWithRight(getActivity(),
                            book.getAuthor().getUserId(),
                            book.getBookId(),
                            BookTypeUtil.toRecordType(book.getBookType()),
                            book.getBookType(),
                            book.getSaleStatus() == 3 ? 0 : 1,
                            book.getRight());
                } else {
                    RecordDetailActivity.launch(getActivity(), book.getResourceKey(), book.getBookId(), book.getBookType(), book.getRight());
                }
                dismiss();
                break;
            case R.id.xfl_set_permission://设置发布权限
                // Saves a click statistics row locally through DBFlow before opening the
                // permission screen.
                FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(
                        new StatisticsClickInfo("TF_BP_APP_C_064", 5, "2", book.getBookId()));
                WeChatPermissionActivity.start(getActivity(), book);
                dismiss();
                break;
            case R.id.xfl_apply_sale: //申请上架
                // The guard sits inside the sale case only, so the other actions assume book is
                // non-null.
                if (book == null) {
                    return;
                }
                // A book still generating (genStatus 1 or 2) cannot be listed. Status 2 matches no
                // branch, so the tap does nothing and the sheet stays open. The other branches
                // leave dismissal to applySaleStatus.
                if (book.getGenStatus() == 1 || book.getGenStatus() == 2) {
                    ToastUtil.showToast("微信书正在更新中,不能申请上架");
                    break;
                } else if (book.getSaleStatus() == 1 || book.getSaleStatus() == 4) {
                    FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(
                            new StatisticsClickInfo("TF_BP_APP_C_062", 5, "2", book.getBookId()));
                    applySaleStatus(0, book.getBookId());
                } else if (book.getSaleStatus() == 3) {
                    applySaleStatus(1, book.getBookId());
                }
                break;
            case R.id.xfl_delete:
                // The confirm dialog goes on the activity's fragment manager, and this sheet
                // closes right after it is shown.
                showDeleteConfirm();
                dismiss();
                break;
            case R.id.xfl_copy_book:
                FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(
                        new StatisticsClickInfo("TF_BP_APP_C_058", 5, "2", book.getBookId()));
                copyBook();
                dismiss();
                break;
            case R.id.xfl_send_friend:
                dismiss();
                break;
        }
    }

    /**
     * Asks for confirmation first. On confirm it checks the generation status again, then calls
     * deleteAlbumBook with the id, the type as a string and the activity data id.
     */
    public void showDeleteConfirm() {
        if (book == null) return;
        final TFDialog dialog = TFDialog.newInstance();
        dialog.setTitle(R.string.dialog_title);
        dialog.setMessage("确定删除?");
        dialog.setPositiveButton(R.string.dialog_submit, v -> {
            dialog.dismiss();
            // Checked at confirm time, not when the sheet was opened.
            if (book.getGenStatus() == 1 || book.getGenStatus() == 2) {
                ToastUtil.showToast("微信书正在更新中,不能删除");
                return;
            }
            addSubscription(bookApi.deleteAlbumBook(book.getBookId(), String.valueOf(book.getBookType()), getActivityDataId())
                    .compose(RxUtils.io())
                    .subscribe(response -> {
                        if (response.success()) {
                            FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(
                                    new StatisticsClickInfo("TF_BP_APP_C_066", 5, "2", book.getBookId()));
                            ToastUtil.showToast("删除成功");
                            // Tells EventBus subscribers that a book was deleted.
                            EventBus.getDefault().post(new BookDeleteEvent());
                        } else {
                            ToastUtil.showToast("删除失败");
                        }
                    }, e -> {
                        // Errors other than ApiResponseException show no message.
                        if (e instanceof ApiResponseException) ToastUtil.showToast(e.getLocalizedMessage());
                    }));
        });
        dialog.setNegativeButton(R.string.dialog_cancle, v -> dialog.dismiss());
        dialog.show(getActivity().getSupportFragmentManager(), "");
    }

    public void copyBook() {
        // The book id must parse as a decimal long. Otherwise the exception is thrown before any
        // dialog appears.
        long bookId = Long.parseLong(book.getBookId());
        // For example, a title of "Trip" becomes "Trip(1)".
        String newBookName = book.getTitle() + "(1)";
        TFProgressDialog dialog = TFProgressDialog.newInstance("");
        dialog.show(getFragmentManager(), "deleteDialog");
        // The progress dialog is dismissed on success, failure and error alike.
        bookApi.copyBook(String.valueOf(bookId), String.valueOf(2), newBookName)
                .compose(RxUtils.io())
                .subscribe(response -> {
                    if (response.success()) {
                        FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(
                                new StatisticsClickInfo("TF_BP_APP_C_059", 5, "2", book.getBookId()));
                        // Tells subscribers through EventBus that a copy was made.
                        EventBus.getDefault().post(new AlbumBottomDialog.CopyBookEvent("复制"));
                        ToastUtil.showToast("复制成功");
                    } else {
                        ToastUtil.showToast("复制失败");
                    }
                    dialog.dismiss();
                }, e -> {
                    ToastUtil.showToast("复制失败");
                    dialog.dismiss();
                });
    }

    /**
     * A status of 0 applies for sale and 1 withdraws. With a right of 1 or 2 it only asks to reset
     * the permission, and confirming leads back here through revokePermission. Any other right
     * sends operateAlbum at once.
     */
    private void applySaleStatus(int status, String bookId) {
        if (book.getRight() == 1 || book.getRight() == 2) {
            final TFDialog dialog = TFDialog.newInstance();
            dialog.setTitle(R.string.apply_grounding);
            dialog.setMessage(R.string.publish_permission_dialog_title);
            dialog.setPositiveButton(R.string.dialog_submit, v -> {
                dialog.dismiss();
                revokePermission();
            });
            dialog.setNegativeButton(R.string.dialog_cancle, v -> dialog.dismiss());
            dialog.show(getActivity().getSupportFragmentManager(), "");
        } else {
            if (status == 0) {
                progressDialog.setDefaultMessage(getActivity().getString(R.string.apply_sale_status_up_begin));
            } else if (status == 1) {
                progressDialog.setDefaultMessage(getActivity().getString(R.string.apply_sale_status_down_begin));
            }
            progressDialog.show(getActivity().getSupportFragmentManager(), "dialog");
            addSubscription(bookApi.operateAlbum(bookId, book.getBookType(), status)
                    .compose(RxUtils.io())
                    .subscribe(response -> {
                        // The sheet and the progress dialog close before the response is checked.
                        dismiss();
                        progressDialog.dismiss();
                        if (response.success()) {
                            // When an application succeeds, the local status moves to 2 (under
                            // review) and the label is dimmed to match updateSaleStatusView. A
                            // successful withdrawal changes only the label text.
                            if (status == 0) {
                                tvApplySale.setText(getActivity().getString(R.string.review_begin));
                                book.setSaleStatus(2);
                                ViewHelper.setAlpha(tvApplySale, 0.5f);
                            } else if (status == 1) {
                                tvApplySale.setText(getActivity().getString(R.string.apply_grounding));
                            }
                        }
                        // Shows the server's info text whether or not the request succeeded.
                        Toast.makeText(getActivity(), response.info, Toast.LENGTH_SHORT).show();
                    }, e -> {
                        dismiss();
                        progressDialog.dismiss();
                        Log.v("PreviewTimeBookActivity", "applySaleStatusNew:", e);
                        // Other errors are only logged.
                        if (e instanceof ApiResponseException) ToastUtil.showToast(e.getMessage());
                    }));
        }
    }
}
