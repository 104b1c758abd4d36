/*
 * Marked deprecated. Shows a confirmation screen for one book with a print button and a publish
 * button. Print asks the server for the book's print status and acts on the returned code (8800 to
 * 8805). Publish first checks rights, summary and category, then asks the server to change sale
 * status. The complete menu item posts BookPlaceholder and IdNameHolder and closes; IdNameHolder
 * makes PreviewTimeBookActivity fetch its book again. One progress dialog is created in onCreate
 * and reused by every request.
 */
package cn.ixbetec.ui.book;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import cn.ixbetec.R;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.event.IdNameHolder;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.activities.PublishEditActivity;
import cn.ixbetec.ui.activities.SplitPrintActivity;
import cn.ixbetec.ui.book.error.BookException;
import cn.ixbetec.ui.book.label.BookPlaceholder;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.order.responses.LessResponse;
import cn.ixbetec.ui.order.views.CartPrintPropertyDialog;

import org.greenrobot.eventbus.EventBus;

@Deprecated public class PublishConfirmActivity extends BasePresenterAppCompatActivity implements View.OnClickListener
{

    /**
     * Created in onCreate and set to null in onDestroy.
     */
    PublishConfirmActivityView view;

    /**
     * Read from the "book::obj" extra in onCreate, which calls getTagName on it at once, so the
     * extra must be present.
     */
    private BookObj bookObj;
    /**
     * Shared by every request. Each path sets its own message before showing it, except printBook,
     * which shows whatever message was set last.
     */
    private TFProgressDialog progressDialog;
    /**
     * Single-button dialog reused for the 8803 and 8804 messages. Its message is replaced before
     * each show.
     */
    private TFDialog dialog;
    /**
     * Set to 0 in onCreate and passed unchanged to the print-property dialog and to
     * SplitPrintActivity.
     */
    private int printType;

    private void bindClickListeners()
    {
        view.btnPrint.setOnClickListener(this);
        view.btnPublish.setOnClickListener(this);
    }

    /**
     * Checks run in order, and only the first match acts. Rights 1 or 2 show a confirm dialog.
     * Then an empty summary gets a reminder, then an empty category. Otherwise the sale-status
     * request is sent. Confirming the dialog only opens rights; the user must tap publish again to
     * go on.
     */
    private void applyPublish() throws BookException
    {
        if (bookObj == null) {
            throw new BookException("书的数据异常");
        }
        if (bookObj.getRight()==1 ||bookObj.getRight()==2){
            TFDialog dialog = TFDialog.newInstance();
            dialog.setTitle(R.string.apply_grounding);
            dialog.setMessage(R.string.publish_permission_dialog_title);
            dialog.setPositiveButton(R.string.dialog_submit, v->{
                dialog.dismiss();
                requestGrounding();
            });
            dialog.setNegativeButton(R.string.dialog_cancle,v->{
                dialog.dismiss();
            });
            dialog.show(getSupportFragmentManager(),"");
        }else if(TextUtils.isEmpty(bookObj.getSummary())){
            showToast(R.string.please_after_complete_summary_apply);
        }else if(TextUtils.isEmpty(bookObj.getTagName())){
            showToast(R.string.please_after_select_category_apply);
        }else {
            progressDialog.setDefaultMessage(getString(R.string.apply_sale_status_up_begin));
            progressDialog.show(getSupportFragmentManager(), "dialog");
            // The local sale status becomes 0 before the request and stays 0 whichever way the
            // request ends.
            bookObj.setSaleStatus(0);
            addSubscription(apiService.updateBookStatus(bookObj.getBookId(), String.valueOf(bookObj.getBookType()), bookObj.getSaleStatus())
                    .compose(SchedulerTransformers.io())
                    .subscribe(baseResponse -> {
                        progressDialog.dismiss();
                        showMessage2(baseResponse.info);


                        }, error -> {
                        progressDialog.dismiss();
                        LogUtils2.logErrorWithTrace(tag, "error", error);
                        if (error instanceof ApiResponseException) {
                            ToastUtil.showToast(error.getLocalizedMessage());
                        }
                    }));
        }
    }

    /**
     * Requests right 0 for the book. On success, the local copy is updated too, so the next
     * applyPublish moves past the rights check to the summary and category checks.
     */
    private void requestGrounding() {
        progressDialog.setDefaultMessage(getString(R.string.loading));
        progressDialog.show(getSupportFragmentManager(), "dialog");
        addSubscription(apiService.openBookWithRight(bookObj.getBookId(), 0, bookObj.getBookType())
                .compose(SchedulerTransformers.io())
                .subscribe(baseResponse -> {
                    progressDialog.dismiss();
                    if (baseResponse.success()) {
                        bookObj.setRight(0);
                    } else {
                        showMessage2(baseResponse.info);
                    }
                }, throwable -> {
                    progressDialog.dismiss();
                    showMessage2("请求失败");

                }));
    }

    /**
     * A null book raises BookException, which onClick shows as a message. The progress dialog is
     * dismissed before handlePrintCode runs, so codes that send a second request do so without it
     * showing again.
     */
    private void printBook() throws BookException
    {
        if (bookObj == null) {
            throw new BookException("书的数据异常");
        }
        progressDialog.show(getSupportFragmentManager(), "dialog");
        addSubscription(apiService.getPrintStatusByType(bookObj.getBookId(), String.valueOf(bookObj.getBookType()))
                .compose(SchedulerTransformers.io())
                .subscribe(lessResponse -> {
                    progressDialog.dismiss();
                    if (lessResponse.success()) {
                        handlePrintCode(lessResponse);
                    } else {
                        showMessage2(lessResponse.info);
                    }

                }, throwable -> {
                    progressDialog.dismiss();
                    showMessage2("服务器返回失败");
                }));
    }

    /**
     * Sends the same print-status request again and passes its data list, together with printCode,
     * to CartPrintPropertyDialog. The book's page count and template id are sent as strings.
     */
    private void printWithCode(int printCode)
    {
        addSubscription(apiService.getPrintStatusByType(bookObj.getBookId(), String.valueOf(bookObj.getBookType()))
                .compose(SchedulerTransformers.io())
                .subscribe(lessResponse -> {
                    progressDialog.dismiss();
                    if (lessResponse.success()) {
                        progressDialog.dismiss();
                        CartPrintPropertyDialog.newInstance(null, null, lessResponse.getDataList(), bookObj.getBookId(), String.valueOf(bookObj.getBookType()), 0, printCode, bookObj.getCoverImage(),
                                bookObj.getTitle(), String.valueOf(bookObj.getTotalPage()), String.valueOf(bookObj.getTemplateId()), printType).show(getSupportFragmentManager(), "minebookV2");
                    } else {
                        showMessage2(lessResponse.info);
                    }
                }, throwable -> {
                    progressDialog.dismiss();
                    showMessage2("服务器返回失败");

                }));
    }

    /**
     * BookException messages are shown to the user. Any other Throwable is only logged, so the
     * screen stays open.
     */
    @Override public void onClick(View v)
    {
        try {
            switch (v.getId()) {
                case R.id.btn_print:
                    printBook();
                    break;

                case R.id.btn_publish:
                    applyPublish();
                    break;

            }
        } catch (BookException e) {
            showMessage2(e.getMessage());
        } catch (Throwable throwable) {
            LogUtils2.logErrorWithTrace(tag, "error", throwable);
        }
    }

    /**
     * The view must be attached before listeners are bound. A cover URL is optional and loaded
     * only when non-empty.
     */
    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        view = new PublishConfirmActivityView();
        view.setActivity(this);
        setContentView(view.createView());
        view.initToolbar("发布时光书");
        String url = getIntent().getStringExtra("cover");
        if (!TextUtils.isEmpty(url)) {
            view.loadCover(url);

        }
        bookObj = getIntent().getParcelableExtra("book::obj");
        bindClickListeners();
        progressDialog = TFProgressDialog.newInstance("");
        dialog = TFDialog.newInstance();
        dialog.setPositiveButton("确定", v -> {
            dialog.dismiss();
        });
        view.setTagLabel(bookObj.getTagName());
        printType = 0;
    }

    @Override public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_activity_modify_time_book, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override protected void onDestroy()
    {
        super.onDestroy();
        view.clear();
        view = null;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item)
    {
        // Posts both events before finish, so subscribers refresh while this screen closes.
        if (item.getItemId() == R.id.menu_complete) {
            EventBus.getDefault().post(new BookPlaceholder());
            EventBus.getDefault().post(new IdNameHolder());
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Acts on the server's print code. For example, 8802 with pageCount 12 formats the limit
     * message with the book label and "12". A type-0 book whose podType is not 8 gets cancel and
     * add-content buttons, the latter opening PublishEditActivity with 5. A podType of 8 gets the
     * cannot-print message, and such books get only an OK button. Codes 8800 and 8801 open the
     * print dialog. 8805 opens SplitPrintActivity, with a null cover or title replaced by "".
     * Unknown codes do nothing.
     */
    private void handlePrintCode(LessResponse lessResponse)
    {
        switch (lessResponse.getPrintCode()) {
            case 8800:
                printWithCode(8800);

                break;

            case 8801:
                printWithCode(8801);

                break;

            case 8802:
                progressDialog.dismiss();
                TFDialog dialog = TFDialog.newInstance();
                dialog.setMessage(String.format(getString(R.string.cart_print_code_limit_less), "时光书", String.valueOf(lessResponse.getPageCount())));
                if (bookObj.getBookType() == 0 && bookObj.getPodType() != 8) {
                    dialog.setNegativeButton("取消", view -> dialog.dismiss());
                    dialog.setPositiveButton("添加内容", view -> {
                        PublishEditActivity.startPublishWithTitle(this, 5, bookObj.getBookId(), bookObj.getTitle());
                    });
                } else {
                    if (bookObj.getPodType() == 8) {
                        dialog.setMessage(String.format(getString(R.string.cart_print_code_limit_less_can_not_print), "时光书", String.valueOf(lessResponse.getPageCount())));
                    }
                    dialog.setPositiveButton("确定", view -> dialog.dismiss());
                }
                dialog.show(getSupportFragmentManager(), "dialog");
                break;

            case 8803:
                progressDialog.dismiss();
                this.dialog.setMessage(String.format(getString(R.string.cart_print_code_limit_more), String.valueOf(lessResponse.getPageCount())));
                this.dialog.show(getSupportFragmentManager(), "dialog");
                break;

            case 8804:
                progressDialog.dismiss();
                this.dialog.setMessage(getString(R.string.cart_print_code_limit_had_delete));
                this.dialog.show(getSupportFragmentManager(), "dialog");
                break;

            case 8805:
                progressDialog.dismiss();
                SplitPrintActivity
                        .startWithBookInfo(this, BookTypeUtil.fromBookType(bookObj.getBookType()), bookObj.getBookId(), String.valueOf(bookObj.getBookType()), bookObj.getCoverImage() == null ? "" :
                                        bookObj.getCoverImage(),
                                bookObj.getTitle() == null ? "" : bookObj.getTitle(), String.valueOf(bookObj.getTemplateId()), UserPrefs.getUsername(),
                                bookObj.getTotalPage() + "",
                                printType, 0);
                break;

            default:
                break;
        }
    }
}
