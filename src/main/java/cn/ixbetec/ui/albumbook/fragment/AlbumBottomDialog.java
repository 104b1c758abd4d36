/*
 * Bottom action sheet for one album book, offering apply-for-sale, change size, permission, delete
 * and copy. onCreate reads the book id from the arguments and builds an AlbumBookPresenter bound
 * to this fragment as its EditView. Each onResume reloads the book through loadBook, which fills
 * book and relabels the sale row. onClick records statistics for several actions, starts the
 * chosen action and dismisses the sheet. Sale and lock changes go through the network service and
 * report back with toasts, while copy and delete post a BookOperationEvent on EventBus.
 */
package cn.ixbetec.ui.albumbook.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.ixbetec.R;
import cn.ixbetec.calendar.presenter.BookApi;
import cn.ixbetec.calendar.presenter.EditView;
import cn.ixbetec.calendar.presenter.impl.AlbumBookPresenter;
import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.api2.IxbeTecApi;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.mvp.model.bean.GeneralBookObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.support.utils.statistics.StatisticsClickInfo;
import cn.ixbetec.ui.albumbook.AlbumBookChangeSizeActivity;
import cn.ixbetec.ui.albumbook.AlbumBookPermissionActivity;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.group.base.BaseDialogFragment;
import cn.ixbetec.ui.views.photoview.XFramelayout;

import com.raizlabs.android.dbflow.config.FlowManager;

import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AlbumBottomDialog extends BaseDialogFragment implements View.OnClickListener,EditView{
    /**
     * Filled by loadBook once the presenter answers. applySale, changeShelveStatus and
     * updateLockState read it, so they need that load to have completed.
     */
    GeneralBookObj book;
    XFramelayout cancelLayout;
    XFramelayout applySaleLayout;
    XFramelayout replaceTopicLayout;
    XFramelayout setPermissionLayout;
    XFramelayout deleteLayout;
    TextView applySaleText;
    List<BookObj> bookList;
    BookApi presenter;
    String bookId;
    private TFProgressDialog progressDialog;

    private Dialog dialog;
    private View contentView;
    protected IxbeTecApi dataManager;
    private EditView listener;
    private View copyBookLayout;
    /**
     * pageCount and bookTitle are set only through setPageCount and setBookTitle and are used by
     * copyBook. pageCount stays 0 if it is never set.
     */
    private int pageCount;
    private String bookTitle;
    /**
     * Last "islock" value read by getLockState. It keeps its previous value when parsing fails.
     */
    int lockState=0;

    /**
     * Builds the dialog that onCreateDialog returns: full width, wrapped height, anchored at the
     * bottom with DialogAnimation, and cancelled by a touch outside.
     */
    private void initDialog() {
        dialog = new Dialog(getActivity(), R.style.DialogStyle);
        contentView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_mine_book, null, false);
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

    /**
     * Must run after initDialog, because every view is looked up in contentView. All six clickable
     * rows route their clicks to onClick.
     */
    private void initViews() {
        cancelLayout = ((XFramelayout) contentView.findViewById(R.id.xfl_cancle));
        cancelLayout.setOnClickListener(this);
        applySaleLayout = ((XFramelayout) contentView.findViewById(R.id.xfl_apply_sale));
        applySaleLayout.setOnClickListener(this);
        applySaleText = ((TextView) contentView.findViewById(R.id.tv_apply_sale));
        replaceTopicLayout = ((XFramelayout) contentView.findViewById(R.id.xfl_replace_topic));
        replaceTopicLayout.setOnClickListener(this);
        setPermissionLayout = ((XFramelayout) contentView.findViewById(R.id.xfl_set_permission));
        setPermissionLayout.setOnClickListener(this);
        deleteLayout = ((XFramelayout) contentView.findViewById(R.id.xfl_delete));
        deleteLayout.setOnClickListener(this);
        copyBookLayout = contentView.findViewById(R.id.xfl_copy_book);
        copyBookLayout.setOnClickListener(this);
    }

    /**
     * Reads "islock" from the book's extra through JSONObject. While book is null it returns the last
     * stored value, which starts at 0.
     */
    private int getLockState(){
        //从extra中获取是否锁住
        if (book != null) {
            try {
                JSONObject extraObj = new JSONObject(book.getExtra());
                lockState = extraObj.getInt("islock");
            } catch (org.json.JSONException e) {
                e.printStackTrace();
            }
        }
        return lockState;
    }

    /**
     * Any exception thrown while dismissing is printed and dropped.
     */
    private void dismissProgress() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so book and the sale label are refreshed each time the fragment
        // returns to the foreground.
        loadBookData();
    }

    private void loadBookData() {
        // TextUtils.isEmpty is true for both null and an empty id, so the null check that follows
        // always passes.
        if (TextUtils.isEmpty(bookId)) {
            ToastUtil.showToast("数据错误");
            return;
        }
        if(bookId!=null)
        loadBook(bookId);
    }



    private void changeBookSize() {
        // runIfOffShelf repeats this isEditable check before it starts the size activity. The
        // non-editable branch only shows a notice that the book is under review.
        if(presenter.isEditable()) {
            runIfOffShelf(() -> AlbumBookChangeSizeActivity.start(getContext(), bookId, 7, 11));
        }else {
            TFDialog dialog = TFDialog.newInstance();
            dialog.setTitle("提示");
            dialog.setMessage("正在审核中，不能修改任何信息！");
            dialog.show(getFragmentManager(), "editDialog");
            dialog.setPositiveButton(R.string.dialog_ok, (View.OnClickListener) view -> dialog.dismiss());
        }

    }

    @Override
    public void onClick(View v) {
        // Each branch compares against the rows found in initViews. Statistics rows are inserted
        // through DBFlow before the matching action starts.
        if(v.equals(cancelLayout)){
            dismiss();
        }else if(v.equals(applySaleLayout)){
            applySale();
            dismiss();
        }else if (v.equals(replaceTopicLayout)){
            FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_060",5,"3",bookId));
            changeBookSize();
            dismiss();
        }else if(v.equals(setPermissionLayout)){
            FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_064",5,"3",bookId));
            AlbumBookPermissionActivity.start(getContext(), bookId);
            dismiss();

        }else if(v.equals(deleteLayout)){
            // The sheet is dismissed before the listener is called. onCreateDialog sets the
            // listener to this fragment, so unless setListener is called again later, this lands
            // in resetView.
            dismiss();
            if(this.listener==null){
                return;
            }
            this.listener.resetView();
        }else if(v.equals(copyBookLayout)){
            FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_058",5,"3",bookId));
            copyBook();
            dismiss();
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataManager = NetworkManager.getInstance().getService();
        // The presenter receives this fragment as its EditView. loadBook, resetView,
        // changeBookSize and runIfOffShelf all go through it.
        presenter = new AlbumBookPresenter(this);
        // bookList is read from "book_obj" only while it is still unset. bookId comes from
        // "bookId", which newInstance writes.
        if(bookList==null) {
            bookList = (List<BookObj>) getArguments().getSerializable("book_obj");
        }
        int position = getArguments().getInt("position");
        bookId = getArguments().getString("bookId");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        new TFProgressDialog();
        // The fragment becomes its own listener, so the delete row reaches resetView below.
        setListener(this);
        initDialog();
        initViews();
        return dialog;
    }

    public void setListener(EditView listener){
        this.listener = listener;
    }

    @Override
    public void resetView() {
        // hasChanges decides whether deletion is offered; when it is false, a toast says a book
        // already on sale cannot be deleted. On OK, the progress dialog opens and
        // presenter.loadBookList runs with two callbacks. The success callback records a
        // statistic, posts BookOperationEvent("删除") and closes both dialogs. The error callback
        // shows a failure toast and also closes both dialogs.
        if(presenter.hasChanges()) {
            TFProgressDialog progressDialog;
            progressDialog = TFProgressDialog.newInstance("正在删除");
            TFDialog dialog = TFDialog.newInstance();
            dialog.setMessage("确定删除这本照片书吗？");
            dialog.setPositiveButton(R.string.dialog_ok, (View.OnClickListener) view -> {
                progressDialog.show(dialog.getFragmentManager(), "deleteDialog");
                presenter.loadBookList((v) -> {
                        ToastUtil.showToast("删除成功");
                        FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_066",5,"3",bookId));
                        EventBus.getDefault().post(new BookOperationEvent("删除"));
                        dialog.dismiss();
                        progressDialog.dismiss();
                }, (e) -> {
                        ToastUtil.showToast("删除失败");
                        dialog.dismiss();
                        progressDialog.dismiss();
                });
            });
            dialog.setNegativeButton(R.string.dialog_cancel, view -> dialog.dismiss());
            dialog.show(getFragmentManager(), "deleteBookDialog");
        }else {
            ToastUtil.showToast("已经上架的书不能删除");
            return;
        }
    }

    public void applySale() {
        // bookShelve: 2=正在审核中，4=已下架
        if (book.getBookShelve() == 2) {
            ToastUtil.showToast("正在审核中");
        } else if (book.getBookShelve() == 3) {
            changeShelveStatus(1);
        } else {
            FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_062",5,"3",bookId));
            try {
                // getLockState parses extra on every call, so this condition may parse it twice.
                if(getLockState()==1 ||getLockState()==2){
                    TFDialog dialog = TFDialog.newInstance();
                    dialog.setTitleRes(R.string.publish_permission_dialog_title );
                    dialog.setPositiveButton(R.string.dialog_submit, view -> {
                        dialog.dismiss();
                        updateLockState(0, null);
                    });
                    dialog.setNegativeButton(R.string.dialog_cancle, view -> {
                        dialog.dismiss();
                    });
                    // Any exception from building or showing this dialog is caught and printed
                    // below.
                    dialog.show(getActivity().getSupportFragmentManager(), "changeRightDialog");
                }else{
                    //申请上架
                    changeShelveStatus(0);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends operateAlbum with the book id, 11 and state. The progress dialog opens on
     * subscription, and the response is delayed by one second. On success, the local bookShelve
     * becomes 2 for state 0 and 0 for any other state. Example: after a successful state 0 call, a
     * later applySale hits case 2 and only shows the under-review toast. The progress dialog
     * closes on error or completion, not in the success handler.
     */
    private void changeShelveStatus(int state) {
        addSubscription(dataManager.operateAlbum(String.valueOf(book.getId()), 11, state)
                .doOnSubscribe(() -> showProgress())
                .delay(1L, TimeUnit.SECONDS)
                .compose(RxUtils.applySchedulers())
                .subscribe((response) -> {
                    if (response.success()) {
                        if (state == 0) {
                            book.setBookShelve(2);
                            ToastUtil.showToast(response.info);
                        } else {
                            book.setBookShelve(0);
                            ToastUtil.showToast(response.info);
                        }
                    } else {
                        ToastUtil.showToast(response.info);
                    }
                }, (e) -> {
                    // ApiResponseException messages are shown as they are; any other error gets
                    // the generic sale-failure toast.
                    if (e instanceof ApiResponseException) {
                        ToastUtil.showToast(e.getMessage());
                    } else {
                        ToastUtil.showToast("上架失败");
                    }
                    dismissProgress();

                }, () -> {
                    dismissProgress();
                }));

    }

    /**
     * A single progress dialog is created lazily and reused by later calls.
     */
    private void showProgress() {
        if (progressDialog == null) {
            progressDialog = TFProgressDialog.newInstance("加载中");
        }
        progressDialog.show(getActivity().getSupportFragmentManager(), "progressDialog");
    }

    private void loadBook(String bookId) {
        // The book is fetched with 11 as the second argument. Besides storing the result, the
        // success callback saves its author to UserPrefs.
        presenter.loadGeneralBook(bookId, 11, (result) -> {
            book = result;
            UserPrefs.setBookAuthor(result.getBookAuthor());
            // Only states 2, 3 and 4 change the sale label. Any other value keeps the text from
            // the layout or from an earlier load.
            switch (book.getBookShelve()) {
                case 2:
                    applySaleText.setText(R.string.review_begin);
                    break;
                case 3:
                    applySaleText.setText(R.string.apply_grounding);
                    break;
                case 4:
                    applySaleText.setText("已下架");
                    break;
                default:
                    break;
            }
        }, (e) -> {
            ToastUtil.showToast("数据错误");
        });
    }

    /**
     * Sends the current bookId and pageCount, plus bookTitle with "(1)" appended. A title never
     * set through setBookTitle becomes "null(1)" through string concatenation. A successful
     * response records a statistic and posts BookOperationEvent("复制"). A failed response or an
     * error shows the failure toast, and the progress dialog closes in every outcome.
     */
    public void copyBook() {
        TFProgressDialog dialog = TFProgressDialog.newInstance("");
        dialog.show(getFragmentManager(), "deleteDialog");
        dataManager.copyBook(
                String.valueOf(bookId),
                String.valueOf(pageCount),
                bookTitle+"(1)").compose(RxUtils.applySchedulers()).subscribe(response -> {
                    if (response.success()) {
                        FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_059", 5, "3", bookId));
                        EventBus.getDefault().post(new BookOperationEvent("复制"));
                        ToastUtil.showToast("复制成功");
                    } else {
                        ToastUtil.showToast("复制失败");
                    }
                    dialog.dismiss();
                }, error -> {
                    ToastUtil.showToast("复制失败");
                    dialog.dismiss();
                });
    }

    /**
     * EventBus payload carrying the action text, "删除" or "复制", as posted by resetView, copyBook
     * and BlogBottomDialog.deleteBook.
     */
    public static class BookOperationEvent {
        String action;

        public BookOperationEvent(String action) {
            this.action = action;
        }

        public String getAction() {
            return action;
        }
    }

    /**
     * Stores the list, position and bookId in the arguments that onCreate reads back. The list
     * must be Serializable at runtime, because it is cast for putSerializable.
     */
    public static AlbumBottomDialog newInstance(List<BookObj> book, int position,String bookId){
            AlbumBottomDialog dialog= new AlbumBottomDialog();
            Bundle args = new Bundle();
            args.putSerializable("book_obj",(Serializable)book);
            args.putInt("position", position);
            args.putString("bookId",bookId);
            dialog.setArguments(args);
            return dialog;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setBookTitle(String bookTitle) {
        this.bookTitle = bookTitle;
    }



    /**
     * Calls the action only when presenter.isEditable() returns true. Otherwise a notice dialog is
     * shown and the action is dropped.
     */
    private void runIfOffShelf(Action0 runWhenOffShelf) {
        if (presenter.isEditable()) {
            runWhenOffShelf.call();
        } else {
            TFDialog dialog = TFDialog.newInstance();
            dialog.setTitle("提示");
            dialog.setMessage("只有未上架的书才可以进行次操作");
            dialog.show(getFragmentManager(), "editDialog");
            dialog.setPositiveButton(R.string.dialog_ok, (View.OnClickListener) view -> dialog.dismiss());
        }
    }

    /**
     * The new "islock" is written into book's extra on the io scheduler before the request is
     * sent. The local extra therefore changes even if the update fails. A JSONException from JSONObject becomes an
     * error, which ends in the failure toast.
     */
    private void updateLockState(int lockState, final Action1<BaseResponse> result) {
        // book.getExtra() is taken when the chain is built. Results are observed on the main
        // thread, where a success response and a failed one get different toasts. The other
        // updateBookInfo fields are sent from book unchanged.
        addSubscription(Observable.just(book.getExtra())
                .observeOn(Schedulers.io()).flatMap((extra) -> {
                    try {
                        JSONObject wrapper = new JSONObject(extra);
                        wrapper.put("islock", lockState);
                        book.setExtra(wrapper.toString()); //更新锁定状态
                        return dataManager.updateBookInfo(
                                String.valueOf(book.getId())
                                , book.getBookId(),
                                String.valueOf(11)
                                , "11", book.getBookCover()
                                , book.getBookAuthor()
                                , book.getAuthorAvatar()
                                , book.getBookTitle()
                                , book.getBookSummary()
                                , ""
                                , book.getExtra());
                    } catch (JSONException e) {
                        return Observable.error(e);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe((BaseResponse response) -> {
                    if(response.success()){
                        ToastUtil.showToast("更新权限成功");
                    }else{
                        ToastUtil.showToast(response.info);
                    }
                }, (e) -> {
                    ToastUtil.showToast("更新权限失败");
                }));
    }

    // 以下是UI界面

    @Override
    public void hideBar() {

    }

    /**
     * Keeps nothing, so the subscriptions passed in by changeShelveStatus and updateLockState are
     * not stored anywhere.
     */
    @Override
    public void addSubscription(Subscription subscription) {

    }

    @Override
    public AppCompatActivity getActivity2() {
        return null;
    }

    @Override
    public void edit() {

    }

    @Override
    public void switchPage(int pageNum) {

    }



    @Override
    public void showBar() {

    }

    @Override
    public void showPreview() {

    }

    @Override
    public void save() {

    }

    @Override
    public void toggleMode() {

    }

    @Override
    public void confirmExit() {

    }

    @Override
    public void updateUi() {

    }

    /**
     * Posted after a book was copied or deleted ("复制", "删除"), so book lists reload.
     */
    public static class CopyBookEvent {
        private final String action;

        public CopyBookEvent(String action) {
            this.action = action;
        }

        public String getAction() {
            return action;
        }
    }
}
